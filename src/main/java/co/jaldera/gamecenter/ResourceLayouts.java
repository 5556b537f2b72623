/*
 * Holds integer identifiers for layout resources, one public static final int per layout name, for
 * other code to reference. Some fields get their value inline and are compile-time constants. The
 * rest are blank finals that the static initializer at the end assigns once, when the class is
 * first initialized. Read in declaration order, every value is distinct and rises by one from
 * 0x7f0300b4 to 0x7f030103, then jumps to the last three entries.
 */
package co.jaldera.gamecenter;

/**
 * The class is final and holds only static fields, so callers read it as a table of constants, for
 * example ResourceLayouts.gc_frag_home.
 */
public final class ResourceLayouts {
		/**
		 * Blank final: its value is set in the static block, so it is not a constant expression.
		 * Each read goes through the field at run time and first triggers class initialization. It
		 * also cannot serve as a switch case label.
		 */
		public static final int gc_act_main;
		/**
		 * Inline initializer makes this a compile-time constant. Its value is copied into each
		 * class that uses it, so changing it here does not reach callers until they are
		 * recompiled.
		 */
		public static final int gc_adapter_detail_comment=0x7f0300b5;
		public static final int gc_category_item=0x7f0300b6;
		public static final int gc_comment_sort_view=0x7f0300b7;
		public static final int gc_dialog_basic;
		public static final int gc_download_btn_view;
		public static final int gc_frag_about;
		public static final int gc_frag_account_center;
		public static final int gc_frag_account_center_item=0x7f0300bc;
		public static final int gc_frag_category;
		public static final int gc_frag_category_detail;
		public static final int gc_frag_collection;
		public static final int gc_frag_crack;
		public static final int gc_frag_detail;
		public static final int gc_frag_detail_comment;
		public static final int gc_frag_detail_content;
		public static final int gc_frag_developing;
		public static final int gc_frag_editinfo;
		public static final int gc_frag_forget;
		public static final int gc_frag_gallery;
		public static final int gc_frag_gridview_default;
		public static final int gc_frag_gridview_no_scroll;
		public static final int gc_frag_home;
		public static final int gc_frag_listview_default;
		public static final int gc_frag_listview_no_scroll;
		public static final int gc_frag_login;
		public static final int gc_frag_manager;
		public static final int gc_frag_manager_child;
		public static final int gc_frag_modify_pwd;
		public static final int gc_frag_modify_pwd_success;
		public static final int gc_frag_newest;
		public static final int gc_frag_online;
		public static final int gc_frag_pkgmanage;
		public static final int gc_frag_protection;
		public static final int gc_frag_rank;
		public static final int gc_frag_regist;
		public static final int gc_frag_regist_success;
		public static final int gc_frag_search;
		public static final int gc_frag_search_result;
		public static final int gc_frag_setting;
		public static final int gc_frag_slidingmenu;
		public static final int gc_frag_slidingmenu_container;
		/**
		 * 0x7f0300de fills the slot between gc_frag_slidingmenu_container (0x7f0300dd) and
		 * gc_frag_software (0x7f0300df). Inline and static-block values interleave into one
		 * sequence, so a new value must not reuse any number already taken in either group.
		 */
		public static final int gc_frag_slidingmenu_item=0x7f0300de;
		public static final int gc_frag_software;
		public static final int gc_frag_suggestion;
		public static final int gc_frag_verify_answer;
		public static final int gc_frag_willplay;
		public static final int gc_gallery_indicator;
		public static final int gc_item_collection_expandable;
		public static final int gc_item_detail_comment=0x7f0300e5;
		public static final int gc_item_detail_img;
		public static final int gc_item_gridview_net_banner;
		public static final int gc_item_gridview_net_default;
		public static final int gc_item_listview_comment;
		public static final int gc_item_listview_local_complete;
		public static final int gc_item_listview_local_complete_child;
		public static final int gc_item_listview_local_downloading;
		public static final int gc_item_listview_local_downloading_child;
		public static final int gc_item_listview_local_pkgmanage_child;
		public static final int gc_item_listview_net_default;
		/**
		 * Takes 0x7f0300f0, between gc_item_listview_net_default (0x7f0300ef) and
		 * gc_item_listview_pkgmanage (0x7f0300f1).
		 */
		public static final int gc_item_listview_net_default_bk=0x7f0300f0;
		public static final int gc_item_listview_pkgmanage;
		public static final int gc_item_seartch_history;
		public static final int gc_item_wallplay_gridview;
		public static final int gc_notification;
		public static final int gc_spinner_regist_work;
		public static final int gc_spinner_regist_work_item;
		/**
		 * From here to gc_widget_titlebar every field is inline, continuing the run from
		 * 0x7f0300f7 to 0x7f030103.
		 */
		public static final int gc_widget_bottom_loading_view=0x7f0300f7;
		public static final int gc_widget_bottom_txt=0x7f0300f8;
		public static final int gc_widget_bottombar=0x7f0300f9;
		public static final int gc_widget_classifybar=0x7f0300fa;
		public static final int gc_widget_gray_loading=0x7f0300fb;
		public static final int gc_widget_loading=0x7f0300fc;
		public static final int gc_widget_loading_fullscreen=0x7f0300fd;
		public static final int gc_widget_multicolor_line=0x7f0300fe;
		public static final int gc_widget_no_collection=0x7f0300ff;
		public static final int gc_widget_no_download_fullscreen=0x7f030100;
		public static final int gc_widget_no_net=0x7f030101;
		public static final int gc_widget_small_loading=0x7f030102;
		public static final int gc_widget_titlebar=0x7f030103;
		/**
		 * The run breaks here: 0x7f030103 jumps to 0x7f03010f, and 0x7f030110 is skipped before
		 * the last two entries.
		 */
		public static final int slidingmenumain=0x7f03010f;
		public static final int umeng_common_download_notification=0x7f030111;
		public static final int umeng_update_dialog=0x7f030112;

		static {
			gc_act_main=0x7f0300b4;
			gc_dialog_basic=0x7f0300b8;
			gc_download_btn_view=0x7f0300b9;
			gc_frag_about=0x7f0300ba;
			gc_frag_account_center=0x7f0300bb;
			gc_frag_category=0x7f0300bd;
			gc_frag_category_detail=0x7f0300be;
			gc_frag_collection=0x7f0300bf;
			gc_frag_crack=0x7f0300c0;
			gc_frag_detail=0x7f0300c1;
			gc_frag_detail_comment=0x7f0300c2;
			gc_frag_detail_content=0x7f0300c3;
			gc_frag_developing=0x7f0300c4;
			gc_frag_editinfo=0x7f0300c5;
			gc_frag_forget=0x7f0300c6;
			gc_frag_gallery=0x7f0300c7;
			gc_frag_gridview_default=0x7f0300c8;
			gc_frag_gridview_no_scroll=0x7f0300c9;
			gc_frag_home=0x7f0300ca;
			gc_frag_listview_default=0x7f0300cb;
			gc_frag_listview_no_scroll=0x7f0300cc;
			gc_frag_login=0x7f0300cd;
			gc_frag_manager=0x7f0300ce;
			gc_frag_manager_child=0x7f0300cf;
			gc_frag_modify_pwd=0x7f0300d0;
			gc_frag_modify_pwd_success=0x7f0300d1;
			gc_frag_newest=0x7f0300d2;
			gc_frag_online=0x7f0300d3;
			gc_frag_pkgmanage=0x7f0300d4;
			gc_frag_protection=0x7f0300d5;
			gc_frag_rank=0x7f0300d6;
			gc_frag_regist=0x7f0300d7;
			gc_frag_regist_success=0x7f0300d8;
			gc_frag_search=0x7f0300d9;
			gc_frag_search_result=0x7f0300da;
			gc_frag_setting=0x7f0300db;
			gc_frag_slidingmenu=0x7f0300dc;
			gc_frag_slidingmenu_container=0x7f0300dd;
			// Jumps from 0x7f0300dd to 0x7f0300df because the inline gc_frag_slidingmenu_item
			// holds 0x7f0300de.
			gc_frag_software=0x7f0300df;
			gc_frag_suggestion=0x7f0300e0;
			gc_frag_verify_answer=0x7f0300e1;
			gc_frag_willplay=0x7f0300e2;
			gc_gallery_indicator=0x7f0300e3;
			gc_item_collection_expandable=0x7f0300e4;
			// Skips 0x7f0300e5, which the inline gc_item_detail_comment holds.
			gc_item_detail_img=0x7f0300e6;
			gc_item_gridview_net_banner=0x7f0300e7;
			gc_item_gridview_net_default=0x7f0300e8;
			gc_item_listview_comment=0x7f0300e9;
			gc_item_listview_local_complete=0x7f0300ea;
			gc_item_listview_local_complete_child=0x7f0300eb;
			gc_item_listview_local_downloading=0x7f0300ec;
			gc_item_listview_local_downloading_child=0x7f0300ed;
			gc_item_listview_local_pkgmanage_child=0x7f0300ee;
			gc_item_listview_net_default=0x7f0300ef;
			gc_item_listview_pkgmanage=0x7f0300f1;
			gc_item_seartch_history=0x7f0300f2;
			gc_item_wallplay_gridview=0x7f0300f3;
			gc_notification=0x7f0300f4;
			gc_spinner_regist_work=0x7f0300f5;
			// Last assignment, 0x7f0300f6; the inline gc_widget_bottom_loading_view continues at
			// 0x7f0300f7.
			gc_spinner_regist_work_item=0x7f0300f6;
		}
}
