/*
 * Builds FrameLayout parameters for the two children of a tab item: a 24 dp square icon and a
 * full-width text line, both centred horizontally. Each method takes a mode integer and applies
 * that mode's margins for modes 0 and 1. Any other mode returns null, so callers must pass one of
 * those two values.
 */
package com.ss.bottomnavigation.utils;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LayoutParamsHelper {

    public static FrameLayout.LayoutParams getTabItemIconLayoutParams(int bottomNavigationType) {

        FrameLayout.LayoutParams layoutParams;

        int width = Util.dpToPx(24);
        int height = Util.dpToPx(24);
        layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;


        // Mode 1 places the icon 8 dp from the top, and mode 0 places it 16 dp down.
        switch (bottomNavigationType) {
            case 1:
                layoutParams.topMargin = Util.dpToPx(8);
                break;
            case 0:
                layoutParams.topMargin = Util.dpToPx(16);
                break;
            default:
                layoutParams = null;
        }

        return layoutParams;

    }

    public static FrameLayout.LayoutParams getTabItemTextLayoutParams(int bottomNavigationType) {

        FrameLayout.LayoutParams layoutParams;

        // MATCH_PARENT width less the 12 dp side margins set below gives the label the tab's width
        // minus 24 dp.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;


        switch (bottomNavigationType) {
            case 1:
                layoutParams.bottomMargin = Util.dpToPx(0);
                layoutParams.rightMargin = Util.dpToPx(12);
                layoutParams.leftMargin = Util.dpToPx(12);
                // In mode 1 the top margin is the 24 dp icon height plus the icon's own 8 dp top
                // margin, so the text starts at the icon's lower edge. Mode 0 uses 24 + 6 = 30 dp.
                layoutParams.topMargin = Util.dpToPx(24) + Util.dpToPx(8);
                break;
            case 0:
                layoutParams.bottomMargin = Util.dpToPx(0);
                layoutParams.rightMargin = Util.dpToPx(12);
                layoutParams.leftMargin = Util.dpToPx(12);
                layoutParams.topMargin = Util.dpToPx(24) + Util.dpToPx(6);
                break;
            default:
                layoutParams = null;
        }

        return layoutParams;

    }
}
