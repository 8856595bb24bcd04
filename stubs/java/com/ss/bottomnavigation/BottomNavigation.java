// Stand-in for the bottom-navigation library, which no registry serves: a row of TabItem
// children, one selected at a time; a tap selects a tab and tells the listener its id.
package com.ss.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.bottomnavigation.events.OnSelectedItemChangeListener;

public class BottomNavigation extends LinearLayout {

    private OnSelectedItemChangeListener listener;
    private int selected = -1;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    /** Selects the tab at this index once the view is attached, so a listener set later hears it. */
    public void setDefaultItem(int index) {
        post(() -> select(index));
    }

    public void setTypeface(Typeface typeface) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TabItem) {
                ((TabItem) getChildAt(i)).setTypeface(typeface);
            }
        }
    }

    public void setOnSelectedItemChangeListener(OnSelectedItemChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return generateDefaultLayoutParams();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> select(indexOfChild(v)));
    }

    private void select(int index) {
        if (index == selected || index < 0 || index >= getChildCount()) {
            return;
        }
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (listener != null) {
            listener.onSelectedItemChanged(getChildAt(index).getId());
        }
    }
}
