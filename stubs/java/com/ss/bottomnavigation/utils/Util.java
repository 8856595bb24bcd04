// Stand-in for the bottom-navigation library, which no registry serves: the helper that
// LayoutParamsHelper calls.
package com.ss.bottomnavigation.utils;

import android.content.res.Resources;

public class Util {

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
