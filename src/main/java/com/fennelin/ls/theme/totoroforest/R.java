package com.fennelin.ls.theme.totoroforest;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int totoro_forest_battery=0x7f020001;
        public static final int totoro_forest_battery_border=0x7f020002;
        public static final int totoro_forest_battery_empty=0x7f020003;
        public static final int totoro_forest_bg1=0x7f020004;
        public static final int totoro_forest_bg2=0x7f020005;
        public static final int totoro_forest_bird1=0x7f020006;
        public static final int totoro_forest_bird2=0x7f020007;
        public static final int totoro_forest_bird3=0x7f020008;
        public static final int totoro_forest_bird4=0x7f020009;
        public static final int totoro_forest_blink1=0x7f02000a;
        public static final int totoro_forest_blink2=0x7f02000b;
        public static final int totoro_forest_blink3=0x7f02000c;
        public static final int totoro_forest_blink4=0x7f02000d;
        public static final int totoro_forest_chixiao11=0x7f02000e;
        public static final int totoro_forest_chixiao12=0x7f02000f;
        public static final int totoro_forest_chixiao13=0x7f020010;
        public static final int totoro_forest_chixiao14=0x7f020011;
        public static final int totoro_forest_chixiao15=0x7f020012;
        public static final int totoro_forest_chixiao16=0x7f020013;
        public static final int totoro_forest_chixiao17=0x7f020014;
        public static final int totoro_forest_chixiao18=0x7f020015;
        public static final int totoro_forest_chixiao19=0x7f020016;
        public static final int totoro_forest_chixiao20=0x7f020017;
        public static final int totoro_forest_fog1=0x7f020018;
        public static final int totoro_forest_fog2=0x7f020019;
        public static final int totoro_forest_guide_line=0x7f02001a;
        public static final int totoro_forest_guide_lock=0x7f02001b;
        public static final int totoro_forest_msg=0x7f02001c;
        public static final int totoro_forest_notice_long=0x7f02001d;
        public static final int totoro_forest_notice_short=0x7f02001e;
        public static final int totoro_forest_phone=0x7f02001f;
        public static final int totoro_forest_unlock1=0x7f020020;
        public static final int totoro_forest_unlock2=0x7f020021;
        public static final int totoro_forest_unlock3=0x7f020022;
        public static final int totoro_forest_unlock4=0x7f020023;
        public static final int totoro_forest_unlock5=0x7f020024;
        public static final int totoro_forest_unlock6=0x7f020025;
    }
    public static final class string {
        public static final int app_name=0x7f030000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f040000;
        public static final int AppTheme=0x7f040001;
    }
}
