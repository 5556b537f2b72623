/*
 * Collects the ids of every color resource the app declares, all starting with 0x7f0c, package
 * byte 0x7f and color type byte 0x0c. The 99 constants use each entry number from 0x0000 to 0x0062
 * exactly once, but the declarations do not follow that order: transparent, declared first, is
 * entry 0x0002, while white below it is 0x0000. Entries whose comments speak of selectable or
 * skin-dependent text colors share the same type byte as plain colors, so nothing in an id tells
 * whether it names one color or a state list; only the resource behind it does.
 */
package pj.ishuaji;

/**
 * As compile-time constants the values are inlined by javac into each class that references them,
 * so code compiled against an older set keeps the older numbers until rebuilt. Moving or
 * regrouping the declarations changes no id, because each value is written out in full.
 */
public final class R$color {
        /**
         *组件中用到的颜色；1.透明字色 ,添加透明色
         */

        public static final int transparent=0x7f0c0002;
        /**
         *白颜色
         */

        public static final int white=0x7f0c0000;

        /**
         * dark_white is entry 0x0001, directly after white at 0x0000, even though transparent is
         * declared between them; find a color's id by its name, never by where its field sits.
         */
        public static final int dark_white=0x7f0c0001;
        /**
         *分隔线颜色
         */

        public static final int seperation=0x7f0c0003;
        /**
         *最浅绿色
         */

        public static final int lightest_green=0x7f0c0004;
        /**
         *浅绿色
         */

        public static final int light_green=0x7f0c0005;
        /**
         *绿色
         */

        public static final int green=0x7f0c0006;
        /**
         *绿色
         */

        public static final int green2=0x7f0c0007;
        /**
         *深绿色
         */

        public static final int dark_green=0x7f0c0008;
        /**
         *浅黑(灰)
         */

        public static final int light_black=0x7f0c0009;

        /**
         * black is entry 0x000a, and the 21 constants declared before the numbered series hold
         * exactly entries 0x0000 to 0x0014. Several names here have look-alikes further down with
         * their own ids: black 0x000a and color_black 0x002b, white 0x0000 and color_white 0x0028,
         * transparent 0x0002 and color_transparent 0x0037. Editing one color resource therefore
         * leaves its look-alike unchanged.
         */
        public static final int black=0x7f0c000a;
        /**
         *透明中黑
         */

        public static final int transparent_gray=0x7f0c000b;
        /**
         *红色
         */

        public static final int red=0x7f0c0014;
        /**
         *深红
         */

        public static final int dark_red=0x7f0c000f;
        /**
         *灰
         */

        public static final int gray=0x7f0c0010;
        /**
         *浅灰
         */

        public static final int gray2=0x7f0c0011;
        /**
         *深灰
         */

        public static final int gray3=0x7f0c0012;
        /**
         *详情页背景色
         */

        public static final int detail_bg=0x7f0c0013;
        /**
         *绿色
         */

        public static final int green3=0x7f0c000d;
        /**
         *蓝
         */

        public static final int blue=0x7f0c000e;
        /**
         *深黄
         */

        public static final int golden_yellow=0x7f0c000c;

        public static final int c1=0x7f0c0015;

        public static final int c2=0x7f0c0016;

        public static final int c3=0x7f0c0017;

        public static final int c4=0x7f0c0018;

        public static final int c5=0x7f0c0019;

        public static final int c6=0x7f0c001a;

        public static final int c7=0x7f0c001b;

        public static final int c8=0x7f0c001c;

        public static final int c9=0x7f0c001d;

        public static final int c10=0x7f0c001e;

        public static final int c11=0x7f0c001f;

        public static final int c12=0x7f0c0020;

        public static final int c13=0x7f0c0021;

        public static final int c14=0x7f0c0022;
        /**
         *菜单按钮选中色
         */

        public static final int menu_btn_selected=0x7f0c0023;
        /**
         *对话框标题颜色
         */

        public static final int dialog_title=0x7f0c0024;
        /**
         *对话框面板颜色
         */

        public static final int dialog_panel=0x7f0c0025;
        /**
         *SlidingMenu 按下颜色
         */

        public static final int setting_item_press=0x7f0c0026;
        /**
         *activity背景
         */

        public static final int act_bg=0x7f0c0043;

        /**
         * about_bg is entry 0x0027, the next number after setting_item_press at 0x0026, while
         * act_bg declared just above it jumps to 0x0043; act_bg and color_actBg at 0x003a are also
         * two separate entries.
         */
        public static final int about_bg=0x7f0c0027;
        /**
         *透明底，底部栏背景
         */

        public static final int widget_classify_bar2_bg_default=0x7f0c0047;
        /**
         *frame custom
         */

        public static final int frame=0x7f0c0045;
        /**
         *Background color for the dialog and the notification shade
         */

        public static final int dialogbg=0x7f0c0046;
        /**
         *完成标识色
         */

        public static final int transparent_compelete=0x7f0c0048;
        /**
         *透明绿色
         */

        public static final int transparent_green=0x7f0c0049;
        /**
         * Background color for views that use the Holo dark theme.
         */

        public static final int vpi__background_holo_dark=0x7f0c004a;
        /**
         * Background color for views that use the Holo light theme.
         */

        public static final int vpi__background_holo_light=0x7f0c004b;
        /**
         * Color for text/symbols over background_holo_dark. This may be disabled text, such as for an EditText hint. 灰
         */

        public static final int vpi__bright_foreground_holo_dark=0x7f0c004c;
        /**
         * Color for bright text/symbols in activated states. 深黑
         */

        public static final int vpi__bright_foreground_holo_light=0x7f0c004d;
        /**
         * Disabled version of bright_foreground_holo_dark.
         */

        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0c004e;
        /**
         * Disabled version of bright_foreground_holo_light. 浅灰
         */

        public static final int vpi__bright_foreground_disabled_holo_light=0x7f0c004f;
        /**
         *Default filled in color
         */

        public static final int default_circle_indicator_fill_color=0x7f0c0050;
        /**
         *Default background color
         */

        public static final int default_circle_indicator_page_color=0x7f0c0051;
        /**
         *Default stroke color
         */

        public static final int default_circle_indicator_stroke_color=0x7f0c0052;
        /**
         *Default selected color
         */

        public static final int default_line_indicator_selected_color=0x7f0c0053;
        /**
         *Default unselected color
         */

        public static final int default_line_indicator_unselected_color=0x7f0c0054;
        /**
         *Default footer color
         */

        public static final int default_title_indicator_footer_color=0x7f0c0055;
        /**
         *Default selected color
         */

        public static final int default_title_indicator_selected_color=0x7f0c0056;
        /**
         *Default text color
         */

        public static final int default_title_indicator_text_color=0x7f0c0057;
        /**
         *Default selected color
         */

        public static final int default_underline_indicator_selected_color=0x7f0c0058;
        /**
         *新版通用颜色，
         */

        public static final int color_green=0x7f0c0035;
        /**
         *深蓝色
         */

        public static final int color_darkBlue=0x7f0c0034;
        /**
         *蓝颜色
         */

        public static final int color_blue=0x7f0c0033;
        /**
         *红颜色
         */

        public static final int color_red=0x7f0c0032;
        /**
         *深灰颜色
         */

        public static final int color_darkGray=0x7f0c002e;
        /**
         *灰颜色
         */

        public static final int color_gray=0x7f0c002f;
        /**
         *淡灰颜色
         */

        public static final int color_lightestGray=0x7f0c0031;
        /**
         *深黑颜色
         */

        public static final int color_darkBlack=0x7f0c002a;
        /**
         *浅灰颜色
         */

        public static final int color_lightGray=0x7f0c0030;
        /**
         *浅黑颜色
         */

        public static final int color_lightBlack=0x7f0c002c;
        /**
         *最浅的黑色
         */

        public static final int color_lightestBlack=0x7f0c002d;
        /**
         *暗白色
         */

        public static final int color_darkWhite=0x7f0c0029;
        /**
         *纯白色
         */

        public static final int color_white=0x7f0c0028;
        /**
         *纯黑色
         */

        public static final int color_black=0x7f0c002b;
        /**
         *分隔线灰白色
         */

        public static final int color_itemDivide1=0x7f0c003e;
        /**
         *分隔线灰白色
         */

        public static final int color_itemDivide2=0x7f0c003f;
        /**
         *背景Activity
         */

        public static final int color_actBg=0x7f0c003a;
        /**
         *介绍Activity背景
         */

        public static final int color_actIntroBg=0x7f0c003b;
        /**
         *透明背景色
         */

        public static final int color_transparent_bg=0x7f0c0039;
        /**
         *透明灰
         */

        public static final int color_transparent_ff=0x7f0c0038;
        /**
         *透明色
         */

        public static final int color_transparent=0x7f0c0037;
        /**
         *透明灰
         */

        public static final int bg_fade_dark=0x7f0c0036;
        /**
         *最浅的黑色
         */

        public static final int lightest_black=0x7f0c0044;
        /**
         *深灰颜色
         */

        public static final int darker_gray=0x7f0c0042;
        /**
         *深灰颜色
         */

        public static final int dark_gray=0x7f0c0041;
        /**
         *橙色
         */

        public static final int orange=0x7f0c0040;
        /**
         *按钮颜色
         */

        public static final int color_btn=0x7f0c003c;
        /**
         *对话框背景
         */

        public static final int color_dialogBg=0x7f0c003d;
        /**
         *主按钮可选择颜色
         */

        public static final int gc_selector_btn_white_txt=0x7f0c0059;
        /**
         * 评论页排序按钮背景
         */

        public static final int gc_selector_comment_sort_txt_bg=0x7f0c005a;
        /**
         *闪存列表选择背景色
         */

        public static final int gc_selector_green_gray_txt=0x7f0c005b;
        /**
         *设置选项可选择颜色，详情等，绿黑相变
         */

        public static final int gc_selector_item_manage_txt=0x7f0c005c;
        /**
         *刷机按钮文字使用，按钮随皮肤变化
         */

        public static final int selector_brushbtn_text1=0x7f0c005d;
        /**
         *刷机按钮文字使用，按钮随皮肤变化
         */

        public static final int selector_brushbtn_text2=0x7f0c005e;
        /**
         *底部分类栏，选中为浅黑(灰)
         */

        public static final int selector_classify_bar_text=0x7f0c005f;
        /**
         *刷机列表项选择颜色
         */

        public static final int selector_flash_item=0x7f0c0060;

        /**
         * vpi__dark_theme and vpi__light_theme, entries 0x0061 and 0x0062, hold the two highest
         * color ids and are separate from vpi__background_holo_dark and vpi__background_holo_light
         * at 0x004a and 0x004b.
         */
        public static final int vpi__dark_theme=0x7f0c0061;

        /**
         * vpi__light_theme, 0x7f0c0062, is the top color entry: 0x62 is 98, so counting from zero
         * the type holds 99 entries, the same as the number of constants declared here.
         */
        public static final int vpi__light_theme=0x7f0c0062;
}
