/*
 * Gathers the ids of the app's dimension resources, the sizes, spacings and text sizes that
 * layouts and code look up by id, all starting with 0x7f0b, package byte 0x7f and type byte 0x0b.
 * The 127 constants cover every entry from 0x0000 to 0x007e once, yet the file lists them by
 * family and not by number: the txtSize_ group declared early holds 0x0047 to 0x004e, while the
 * later dimen_ groups fill 0x0014 to 0x003d. Several families have near-identical names with
 * different ids, such as titlebar_height at 0x0000 and dimen_titlebar_height at 0x001d, so
 * choosing the wrong one quietly reads another size.
 */
package pj.ishuaji;

/**
 * Every field is a constant int, so it can serve in switch labels and annotations, and javac
 * copies each value into the classes that read it.
 */
public final class R$dimen {
        /**
         *标题栏高度
         */

        public static final int titlebar_height=0x7f0b0000;
        /**
         *底部导航栏高度
         */

        public static final int bottombar_height=0x7f0b0001;
        /**
         *可视化编辑栏，各个控件间Margin，灵活设置。
         */

        public static final int view_space_microest=0x7f0b0002;

        /**
         * view_space_micro is entry 0x0003; with view_space_microest at 0x0002, the seven
         * view_space_ ids rise one at a time from 0x0002 to 0x0008, smallest name first.
         */
        public static final int view_space_micro=0x7f0b0003;

        /**
         * view_space_small, 0x0004, is a different resource from viewSpace_small at 0x0041 and
         * dimen_viewSpace_small at 0x0020, despite the shared word.
         */
        public static final int view_space_small=0x7f0b0004;

        /**
         * view_space_medium is entry 0x0005, the middle of the seven view_space_ ids.
         */
        public static final int view_space_medium=0x7f0b0005;

        /**
         * view_space_big is entry 0x0006, separate from viewSpace_big at 0x0043 and
         * dimen_viewSpace_big at 0x0022.
         */
        public static final int view_space_big=0x7f0b0006;

        public static final int view_space_large=0x7f0b0007;

        /**
         * view_space_largest, 0x0008, closes the run; the next entry, 0x0009, is txt_size_micro.
         */
        public static final int view_space_largest=0x7f0b0008;
        /**
         * 可视化编辑栏，文字大小，灵活设置。
         */

        public static final int txt_size_micro=0x7f0b0009;

        /**
         * txt_size_small, 0x000a, comes right after txt_size_micro at 0x0009; the five txt_size_
         * ids end with txt_size_large at 0x000d.
         */
        public static final int txt_size_small=0x7f0b000a;

        public static final int txt_size_medium=0x7f0b000b;

        /**
         * txt_size_big is entry 0x000c, distinct from txtSize_big at 0x004b and
         * dimen_commonTxt_big at 0x0017.
         */
        public static final int txt_size_big=0x7f0b000c;

        public static final int txt_size_large=0x7f0b000d;

        /**
         * txt_A starts a run of six ids, 0x000e through 0x0013, taken in order from txt_A to
         * txt_F.
         */
        public static final int txt_A=0x7f0b000e;

        public static final int txt_B=0x7f0b000f;

        public static final int txt_C=0x7f0b0010;

        public static final int txt_D=0x7f0b0011;

        public static final int txt_E=0x7f0b0012;

        /**
         * txt_F, 0x0013, is the last id before the dimen_commonTxt_ entries, which begin at
         * 0x0014.
         */
        public static final int txt_F=0x7f0b0013;
        /**
         *整个应用程序字体大小
         */

        public static final int txtSize_micro=0x7f0b0047;

        /**
         * txtSize_smallest is entry 0x0048. This txtSize_ family, 0x0047 to 0x004e, is separate
         * from txt_size_ at 0x0009 to 0x000d and dimen_commonTxt_ at 0x0014 to 0x0018, so the same
         * word, small for instance, maps to three different ids.
         */
        public static final int txtSize_smallest=0x7f0b0048;

        /**
         * txtSize_small, 0x0049, sits between txtSize_smallest at 0x0048 and txtSize_default at
         * 0x004a.
         */
        public static final int txtSize_small=0x7f0b0049;
        /**
         * 默认层次
         */

        public static final int txtSize_default=0x7f0b004a;

        /**
         * txtSize_big is entry 0x004b, and txtSize_biggest follows at 0x004c.
         */
        public static final int txtSize_big=0x7f0b004b;

        public static final int txtSize_biggest=0x7f0b004c;
        /**
         * 特殊用途字体大小
         */

        public static final int txtSize_huge=0x7f0b004d;
        /**
         * 特殊用途字体大小
         */

        public static final int txtSize_superhuge=0x7f0b004e;
        /**
         * 对话框宽度
         */

        public static final int dialog_widthXL=0x7f0b004f;
        /**
         * 对话框宽度
         */

        public static final int dialog_width=0x7f0b0050;
        /**
         * 对话框标题字体Size
         */

        public static final int dialog_title_txtSize=0x7f0b0051;
        /**
         * 对话框内容字体Size
         */

        public static final int dialog_content_txtSize=0x7f0b0052;
        /**
         * 对话框小字字体Size
         */

        public static final int dialog_content_txtSize_small=0x7f0b0053;
        /**
         * 对话框按钮大小
         */

        public static final int btn_large_width=0x7f0b0054;
        /**
         * 对话框按钮大小
         */

        public static final int btn_large_heigth=0x7f0b0055;
        /**
         * 对话框按钮大小
         */

        public static final int btn_micro_width=0x7f0b0056;
        /**
         * 对话框按钮大小
         */

        public static final int btn_micro_height=0x7f0b0057;
        /**
         * 对话框按钮大小
         */

        public static final int btn_min_height=0x7f0b0058;
        /**
         * 按钮上字体大小
         */

        public static final int btn_txtSize=0x7f0b0059;
        /**
         * 大图标尺寸
         */

        public static final int item_iconSize_large=0x7f0b005a;
        /**
         * 图标尺寸
         */

        public static final int item_iconSize_big=0x7f0b005b;
        /**
         * 图标尺寸
         */

        public static final int item_iconSize_medium=0x7f0b005c;
        /**
         * 图标尺寸
         */

        public static final int item_iconSize_small=0x7f0b005d;
        /**
         * 图标尺寸
         */

        public static final int item_iconSize_micro=0x7f0b005e;
        /**
         * 图标尺寸
         */

        public static final int item_iconSize_mocroest=0x7f0b005f;
        /**
         * 设置列表项，主要文字大小
         */

        public static final int item_txtSize_main=0x7f0b0060;
        /**
         * 设置列表项，次要文字大小
         */

        public static final int item_txtSize_vice=0x7f0b0061;
        /**
         * item默认固定高度
         */

        public static final int item_height_default=0x7f0b0062;
        /**
         * 标题栏按钮图标大小
         */

        public static final int titlebar_iconSize=0x7f0b0063;
        /**
         * 标题栏按钮文字大小
         */

        public static final int titlebar_txtSize=0x7f0b0064;
        /**
         *小闪存环形大小
         */

        public static final int progressbarCircleSize=0x7f0b0065;
        /**
         *横向进度条长
         */

        public static final int progressBarHorizontal_width=0x7f0b0066;
        /**
         *横向进度条高
         */

        public static final int progressBarHorizontal_height=0x7f0b0067;
        /**
         *滑动菜单的高度
         */

        public static final int menu_height=0x7f0b0068;
        /**
         *shadow宽度
         */

        public static final int shadow_width=0x7f0b0069;
        /**
         *删除、收藏等操作框大小
         */

        public static final int itemList_width=0x7f0b006a;
        /**
         *删除、收藏等操作框大小
         */

        public static final int itemList_height=0x7f0b006b;
        /**
         *固定内容栏的宽度
         */

        public static final int itemFrame_width=0x7f0b006c;
        /**
         *小工具提示区域高度
         */

        public static final int widget_noData_height=0x7f0b006d;

        /**
         * garbage_width is entry 0x006e, and garbage_height follows at 0x006f.
         */
        public static final int garbage_width=0x7f0b006e;

        /**
         * garbage_height, 0x006f, comes directly before clean_listview_height at 0x0070.
         */
        public static final int garbage_height=0x7f0b006f;
        /**
         *闪存列表默认高度，其他列表参考此高度
         */

        public static final int clean_listview_height=0x7f0b0070;
        /**
         * 滑动菜单的CustomView(SlideMenu中使用)
         */

        public static final int widget_slidermenu_width=0x7f0b0071;
        /**
         * CirclePageIndicator 默认常量
         */

        public static final int default_circle_indicator_radius=0x7f0b0072;
        /**
         *Default line width for stroke
         */

        public static final int default_circle_indicator_stroke_width=0x7f0b0073;
        /**
         *Default line width
         */

        public static final int default_line_indicator_line_width=0x7f0b0074;
        /**
         *Default gap width
         */

        public static final int default_line_indicator_gap_width=0x7f0b0075;
        /**
         *Default line width for stroke
         */

        public static final int default_line_indicator_stroke_width=0x7f0b0076;
        /**
         *Default clip padding
         */

        public static final int default_title_indicator_clip_padding=0x7f0b0077;
        /**
         *Default footer line height
         */

        public static final int default_title_indicator_footer_line_height=0x7f0b0078;
        /**
         *Default footer indicator height
         */

        public static final int default_title_indicator_footer_indicator_height=0x7f0b0079;
        /**
         *Default footer indicator line padding
         */

        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0b007a;
        /**
         *Default footer padding
         */

        public static final int default_title_indicator_footer_padding=0x7f0b007b;
        /**
         *Default text size
         */

        public static final int default_title_indicator_text_size=0x7f0b007c;
        /**
         *Default title padding
         */

        public static final int default_title_indicator_title_padding=0x7f0b007d;
        /**
         *Default top padding
         */

        public static final int default_title_indicator_top_padding=0x7f0b007e;
        /**
         *空间用尺寸
         */

        public static final int dimen_progressCircle=0x7f0b0024;
        /**
         *空间用尺寸
         */

        public static final int dimen_progressBar_width=0x7f0b0025;
        /**
         *空间用尺寸
         */

        public static final int dimen_progressBar_height=0x7f0b0026;
        /**
         *空间用尺寸
         */

        public static final int dimen_viewSpace_smallest=0x7f0b001f;
        /**
         *空间用尺寸
         */

        public static final int dimen_viewSpace_small=0x7f0b0020;
        /**
         *空间用尺寸
         */

        public static final int dimen_viewSpace_default=0x7f0b0021;
        /**
         *空间用尺寸
         */

        public static final int dimen_viewSpace_big=0x7f0b0022;
        /**
         *空间用尺寸
         */

        public static final int dimen_viewSapce_biggest=0x7f0b0023;
        /**
         *按钮用尺寸
         */

        public static final int dimen_btnWidth_small=0x7f0b0027;

        /**
         * dimen_btnWidth_default is entry 0x0028, inside the button size run 0x0027 to 0x002c:
         * three widths first, then three heights.
         */
        public static final int dimen_btnWidth_default=0x7f0b0028;

        public static final int dimen_btnWidth_big=0x7f0b0029;

        /**
         * dimen_btnHeight_small, 0x002a, starts the three button heights, right after
         * dimen_btnWidth_big at 0x0029.
         */
        public static final int dimen_btnHeight_small=0x7f0b002a;

        public static final int dimen_btnHeight_default=0x7f0b002b;

        /**
         * dimen_btnHeight_big, 0x002c, ends the button size run; the following ids, 0x002d to
         * 0x0033, belong to the dimen_actflash_ entries declared further down.
         */
        public static final int dimen_btnHeight_big=0x7f0b002c;

        /**
         * dimen_btnTxt_small jumps to 0x0034, one past dimen_actflash_item_subTxt_size at 0x0033.
         */
        public static final int dimen_btnTxt_small=0x7f0b0034;

        /**
         * dimen_btnTxt_detault is entry 0x0035, the middle of the three button-text ids, and is
         * referenced by exactly this spelling.
         */
        public static final int dimen_btnTxt_detault=0x7f0b0035;

        /**
         * dimen_btnTxt_big, 0x0036, is followed by dimen_checkbox at 0x0037.
         */
        public static final int dimen_btnTxt_big=0x7f0b0036;
        /**
         *字体用尺寸
         */

        public static final int dimen_commonTxt_smallest=0x7f0b0014;
        /**
         *字体用尺寸
         */

        public static final int dimen_commonTxt_small=0x7f0b0015;
        /**
         *字体用尺寸
         */

        public static final int dimen_commonTxt_default=0x7f0b0016;
        /**
         *字体用尺寸
         */

        public static final int dimen_commonTxt_big=0x7f0b0017;
        /**
         *字体用尺寸
         */

        public static final int dimen_commonTxt_biggest=0x7f0b0018;
        /**
         *LOGO大小
         */

        public static final int dimen_titlebar_Logo=0x7f0b0019;
        /**
         *标题 附属按钮大小
         */

        public static final int dimen_titlebar_btnBack_width=0x7f0b001a;
        /**
         *标题 附属按钮大小
         */

        public static final int dimen_titlebar_btnBack_height=0x7f0b001b;
        /**
         *标题 附属按钮大小
         */

        public static final int dimen_titlebar_btnExtra=0x7f0b001c;
        /**
         *标题 整体title 样式
         */

        public static final int dimen_titlebar_height=0x7f0b001d;
        /**
         *标题 整体title 样式
         */

        public static final int dimen_titlebar_txt=0x7f0b001e;
        /**
         *空间用尺寸
         */

        public static final int dimen_checkbox=0x7f0b0037;
        /**
         *空间用尺寸
         */

        public static final int dimen_dialog_width=0x7f0b0038;
        /**
         *空间用尺寸
         */

        public static final int dimen_itemIcon_large=0x7f0b0039;
        /**
         *空间用尺寸
         */

        public static final int dimen_itemIcon_medium=0x7f0b003a;
        /**
         *空间用尺寸
         */

        public static final int dimen_itemIcon_small=0x7f0b003b;
        /**
         *空间用尺寸
         */

        public static final int dimen_noDownload_width=0x7f0b003c;
        /**
         *空间用尺寸
         */

        public static final int dimen_succesTag=0x7f0b003d;
        /**
         *ProtectionItem
         */

        public static final int dimen_actflash_item_inside_height=0x7f0b002e;
        /**
         *空间用尺寸
         */

        public static final int dimen_actflash_item_arrow_wah=0x7f0b0030;
        /**
         *空间用尺寸
         */

        public static final int dimen_actflash_item_icon_wah=0x7f0b002f;
        /**
         *ProtectionItem
         */

        public static final int dimen_actflash_item_outside_height=0x7f0b002d;
        /**
         *空间用尺寸
         */

        public static final int dimen_actflash_item_subTxt_size=0x7f0b0033;
        /**
         *空间用尺寸
         */

        public static final int dimen_actflash_item_mainTxt_size=0x7f0b0032;
        /**
         *空间用尺寸
         */

        public static final int dimen_actflash_item_newitemIcon_wah=0x7f0b0031;

        /**
         * widget_noDownload_width is entry 0x003e, while dimen_noDownload_width is 0x003c; the two
         * are separate resources, so changing one size leaves the other as it was.
         */
        public static final int widget_noDownload_width=0x7f0b003e;
        /**
         *空间用尺寸
         */

        public static final int viewSpace_smallest=0x7f0b003f;
        /**
         *空间用尺寸
         */

        public static final int viewSpace_smalle=0x7f0b0040;
        /**
         *空间用尺寸
         */

        public static final int viewSpace_small=0x7f0b0041;
        /**
         *空间用尺寸
         */

        public static final int viewSpace_default=0x7f0b0042;
        /**
         *空间用尺寸
         */

        public static final int viewSpace_big=0x7f0b0043;
        /**
         *空间用尺寸
         */

        public static final int viewSpace_biggest=0x7f0b0044;
        /**
         *空间用尺寸
         */

        public static final int viewSpace_huge=0x7f0b0045;
        /**
         *空间用尺寸
         */

        public static final int viewSpace_lineHeight=0x7f0b0046;
}
