package com.veldevia.multitouch;

public final class R {
    public static final class drawable {
        public static final int bordernew=0x7f02006f;
        public static final int close=0x7f0200f6;
        public static final int ic_launcher=0x7f02025f;
        public static final int pointer=0x7f020535;
        public static final int rotation=0x7f020674;
    }
    public static final class id {
        public static final int clipart=0x7f0d0123;
        public static final int del=0x7f0d0126;
        public static final int image=0x7f0d0077;
        public static final int rotate=0x7f0d0124;
        public static final int sacle=0x7f0d0125;
    }
    public static final class layout {
        public static final int clipart=0x7f03002f;
    }
    public static final class string {
        public static final int app_name=0x7f070078;
        public static final int hello_world=0x7f07008b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f09000b;
        public static final int AppTheme=0x7f090024;
    }
}
