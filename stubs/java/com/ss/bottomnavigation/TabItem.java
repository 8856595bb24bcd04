// Stand-in for the bottom-navigation library, which no registry serves: one tab, an icon above
// a label, read from android:icon and android:text.
package com.ss.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.bottomnavigation.utils.LayoutParamsHelper;

public class TabItem extends FrameLayout {

    private static final int MODE = 1;

    private final ImageView icon;
    private final TextView text;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        text = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabItem);
        icon.setImageDrawable(a.getDrawable(R.styleable.TabItem_android_icon));
        text.setText(a.getText(R.styleable.TabItem_android_text));
        a.recycle();
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(icon, LayoutParamsHelper.getTabItemIconLayoutParams(MODE));
        addView(text, LayoutParamsHelper.getTabItemTextLayoutParams(MODE));
        setSelected(false);
    }

    void setTypeface(Typeface typeface) {
        text.setTypeface(typeface);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        text.setTextColor(selected ? 0xFF212121 : 0xFF9E9E9E);
        icon.setAlpha(selected ? 1f : 0.5f);
    }
}
