package com.ss.bottomnavigation;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int mode = 2130968972;
        public static final int tab_icon = 2130969120;
        public static final int tab_text = 2130969121;
        public static final int tab_text_color = 2130969122;
        public static final int unselected_tab_icon = 2130969189;
        public static final int unselected_tab_text_color = 2130969190;
    }

    public static final class color {
        private color() {}

        public static final int default_text_color = 2131099797;
    }

    public static final class dimen {
        private dimen() {}

        public static final int bottom_navigation_min_width = 2131165266;
        public static final int tab_item_icon_size = 2131165471;
        public static final int tab_item_text_size = 2131165472;
    }

    public static final class drawable {
        private drawable() {}

        public static final int tab_forground = 2131230970;
    }

    public static final class id {
        private id() {}

        public static final int phone = 2131362131;
        public static final int tablet = 2131362239;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131689503;
    }

    public static final class styleable {
        private styleable() {}

        public static final int TabItem_android_icon = 0;
        public static final int TabItem_android_layout = 1;
        public static final int TabItem_android_text = 2;
        public static final int BottomNavigation_mode = 0;
        public static final int TabItem_tab_icon = 3;
        public static final int TabItem_tab_text = 4;
        public static final int TabItem_tab_text_color = 5;
        public static final int TabItem_unselected_tab_icon = 6;
        public static final int TabItem_unselected_tab_text_color = 7;
        public static final int[] BottomNavigation = { 2130968972 };
        public static final int[] TabItem = { android.R.attr.icon, android.R.attr.layout, android.R.attr.text, 2130969120, 2130969121, 2130969122, 2130969189, 2130969190 };
    }
}
