// Stand-in for the bottom-navigation library, which no registry serves: the listener MainActivity
// gives to BottomNavigation.
package com.ss.bottomnavigation.events;

public interface OnSelectedItemChangeListener {

    /** Called with the view id of the TabItem that became selected. */
    void onSelectedItemChanged(int id);
}
