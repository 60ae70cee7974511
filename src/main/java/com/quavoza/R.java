package com.quavoza;

public final class R {
    public static final class attr {
        public static final int layoutManager=0x7f0100f5;
        public static final int spanCount=0x7f0100f6;
        public static final int reverseLayout=0x7f0100f7;
        public static final int stackFromEnd=0x7f0100f8;
    }
    public static final class color {
        public static final int accent_color=0x7f0d0004;
        public static final int alphabet_background_border_color=0x7f0d0007;
        public static final int alphabet_background_color=0x7f0d0008;
        public static final int alphabet_text_color=0x7f0d0009;
        public static final int alphabet_text_selected_color=0x7f0d000a;
        public static final int primary_color=0x7f0d005a;
        public static final int primary_color_dark=0x7f0d005b;
    }
    public static final class dimen {
        public static final int alphabet_padding=0x7f080054;
        public static final int alphabet_width=0x7f080055;
        public static final int empty_space=0x7f080091;
        public static final int font_large=0x7f080093;
        public static final int font_medium=0x7f080094;
        public static final int font_small=0x7f080095;
        public static final int font_x_large=0x7f080096;
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f08009b;
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f08009c;
        public static final int item_touch_helper_swipe_escape_velocity=0x7f08009d;
        public static final int large_space=0x7f08009e;
        public static final int line_space=0x7f08009f;
        public static final int medium_space=0x7f0800a0;
        public static final int small_space=0x7f0800a6;
        public static final int xlarge_space=0x7f0800b7;
        public static final int xxlarge_space=0x7f0800b8;
    }
    public static final class drawable {
        public static final int alphabet_background_color=0x7f020054;
        public static final int bubble=0x7f020056;
        public static final int handle=0x7f020097;
    }
    public static final class id {
        public static final int alphabet=0x7f0e00aa;
        public static final int fastscroller_bubble=0x7f0e00a8;
        public static final int fastscroller_handle=0x7f0e00a9;
        public static final int item_touch_helper_previous_elevation=0x7f0e0005;
        public static final int tv_word=0x7f0e00d9;
    }
    public static final class layout {
        public static final int fast_scroller=0x7f040034;
        public static final int item_alphabet_layout=0x7f04004c;
    }
    public static final class string {
        public static final int app_name=0x7f07004b;
    }
    public static final class styleable {
        /** Attribute ids for RecyclerView; the RecyclerView_* constants are indexes into this array. */
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100f1, 0x7f0100f5, 0x7f0100f6,
            0x7f0100f7, 0x7f0100f8
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }
}
