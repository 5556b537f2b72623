/*
 * Lists the ids of the custom XML attributes that the app's views read from layouts and styles,
 * each an attr resource under package byte 0x7f and type byte 0x01. The entry numbers run without
 * gaps and in declaration order, from 0x0000 at mode up to 0x002c at fadeLength, which makes 45
 * ids in all. A view reading its attribute set matches on these numbers, so each value has to
 * agree exactly with the packaged resource table.
 */
package pj.ishuaji;

/**
 * Every member is a public static final int with a constant initializer, so other classes get
 * copies of the values at compile time instead of reading this class at run time; reordering the
 * declarations changes no id, because each number is written out.
 */
public final class R$attr {
        /**
         * mode takes entry 0x0000, the first id of the attr type.
         */
        public static final int mode=0x7f010000;

        /**
         * viewAbove is entry 0x0001; with mode before it and viewBehind after it, the three
         * opening attributes hold consecutive ids.
         */
        public static final int viewAbove=0x7f010001;

        /**
         * viewBehind, entry 0x0002, is followed by behindOffset at 0x0003 and behindWidth at
         * 0x0004, the two width attributes whose comments say one of them is enough.
         */
        public static final int viewBehind=0x7f010002;
        /**
         *滑动菜单的宽度
         */

        public static final int behindOffset=0x7f010003;
        /**
         *滑动菜单的宽度，此属性优先与behindOffset设置，一般二者使用一个即可
         */

        public static final int behindWidth=0x7f010004;
        /**
         *滑动的过程中向右移动的比例
         */

        public static final int behindScrollScale=0x7f010005;
        /**
         *滑动方式：TOUCHMODE_FULLSCREEN     全屏中都可以滑动；
         *
         *TOUCHMODE_MARGIN          从边缘可以滑动；
         *
         *TOUCHMODE_NONE                 禁止滑动
         */

        public static final int touchModeAbove=0x7f010006;

        /**
         * touchModeBehind is entry 0x0007, right after touchModeAbove at 0x0006; they are separate
         * attributes with separate ids, so a value given for one is not seen when the other is
         * read.
         */
        public static final int touchModeBehind=0x7f010007;
        /**
         *内容页阴影图片
         */

        public static final int shadowDrawable=0x7f010008;
        /**
         *内容页阴影图片的大小
         */

        public static final int shadowWidth=0x7f010009;
        /**
         *滑动时阴影渐变效果
         */

        public static final int fadeEnabled=0x7f01000a;
        /**
         *渐变程度
         */

        public static final int fadeDegree=0x7f01000b;
        /**
         *是否将内容页截成图片显示
         */

        public static final int selectorEnabled=0x7f01000c;
        /**
         *图片
         */

        public static final int selectorDrawable=0x7f01000d;
        /**
         *是否居中
         */

        public static final int centered=0x7f01000e;
        /**
         *选中时的颜色
         */

        public static final int selectedColor=0x7f01000f;
        /**
         *边框的宽度
         */

        public static final int strokeWidth=0x7f010010;
        /**
         *未选择时的颜色
         */

        public static final int unselectedColor=0x7f010011;
        /**
         *CirclePageIndicator的样式
         */

        public static final int vpiCirclePageIndicatorStyle=0x7f010012;
        /**
         *IconPageIndicator的样式
         */

        public static final int vpiIconPageIndicatorStyle=0x7f010013;
        /**
         *LinePageIndicator的样式
         */

        public static final int vpiLinePageIndicatorStyle=0x7f010014;
        /**
         *TitlePageIndicator的样式
         */

        public static final int vpiTitlePageIndicatorStyle=0x7f010015;
        /**
         *TabPageIndicator的样式
         */

        public static final int vpiTabPageIndicatorStyle=0x7f010016;
        /**
         *UnderlinePageIndicator的样式
         */

        public static final int vpiUnderlinePageIndicatorStyle=0x7f010017;
        /**
         *填充颜色
         */

        public static final int fillColor=0x7f010018;
        /**
         *page indicator的颜色
         */

        public static final int pageColor=0x7f010019;
        /**
         *点的半径大小
         */

        public static final int radius=0x7f01001a;

        /**
         * snap takes entry 0x001b, between radius at 0x001a and strokeColor at 0x001c. R$bool has
         * its own default_circle_indicator_snap, a bool resource id, which cannot be used in place
         * of this attribute id.
         */
        public static final int snap=0x7f01001b;
        /**
         *边框的颜色
         */

        public static final int strokeColor=0x7f01001c;
        /**
         *线宽度
         */

        public static final int lineWidth=0x7f01001d;
        /**
         *点的间隔
         */

        public static final int gapWidth=0x7f01001e;
        /**
         *clip padding
         */

        public static final int clipPadding=0x7f01001f;
        /**
         *footer part color
         */

        public static final int footerColor=0x7f010020;
        /**
         *footer part line height
         */

        public static final int footerLineHeight=0x7f010021;
        /**
         *footer part indicator style
         */

        public static final int footerIndicatorStyle=0x7f010022;
        /**
         *footer part indicator height
         */

        public static final int footerIndicatorHeight=0x7f010023;
        /**
         *footer part indicator underline padding
         */

        public static final int footerIndicatorUnderlinePadding=0x7f010024;
        /**
         *footer part padding
         */

        public static final int footerPadding=0x7f010025;
        /**
         *title indicator line position
         */

        public static final int linePosition=0x7f010026;
        /**
         *bold if selected
         */

        public static final int selectedBold=0x7f010027;
        /**
         *text title padding start + end
         */

        public static final int titlePadding=0x7f010028;
        /**
         *text top padding
         */

        public static final int topPadding=0x7f010029;
        /**
         *indicates whether to fade the selected color incase of smooth scrolling
         */

        public static final int fades=0x7f01002a;
        /**
         *fading time delay

         */

        public static final int fadeDelay=0x7f01002b;
        /**
         *fading time length

         */

        public static final int fadeLength=0x7f01002c;
}
