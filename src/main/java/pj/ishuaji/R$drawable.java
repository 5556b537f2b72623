/*
 * Holds the integer identifiers of the pj.ishuaji package's drawable resources, one public static
 * final int per drawable name. Other code passes these numbers to Android APIs that take a
 * drawable resource ID, such as View.setBackgroundResource(int). The class has no methods and no
 * mutable state, so nothing must be called or set up before a value is read. Every value has the
 * high half 0x7f02, and the low half runs with no gaps from 0x0000 to 0x02cf. That low half
 * follows the names sorted by character code, so it equals the number of names that sort before a
 * given field.
 */
package pj.ishuaji;

/**
 * Declared final so no subclass can add or shadow names. Every member is static, so the implicit
 * constructor is never needed to read a value. Each field is a compile-time constant, so javac
 * copies its number into every class that reads it, and a class compiled against one value keeps
 * that number until it is recompiled. The fields can also serve as case labels in a switch in
 * other classes.
 */
public final class R$drawable {
    /**
     * Android resource IDs use the layout 0xPPTTEEEE. Here 0x7f is the package byte of the
     * application's own resources (the framework's android.R uses 0x01), 0x02 is the type slot
     * that every drawable here shares, and 0x0000 is the entry index. act_all_apk has entry 0
     * because no other name in the class sorts before it.
     */
    public static final int act_all_apk=0x7f020000;
    public static final int act_all_backtag=0x7f020001;
    public static final int act_all_backup=0x7f020002;
    public static final int act_all_btnarrow_left_default=0x7f020003;
    public static final int act_all_btnarrow_left_pressed=0x7f020004;
    public static final int act_all_btnarrow_right_default=0x7f020005;
    public static final int act_all_btnarrow_right_pressed=0x7f020006;
    /**
     * Names are ordered by character code, and '2' (0x32) is lower than '_' (0x5f). So
     * act_all_checkbox2_checked gets 0x7f020007 and comes ahead of act_all_checkbox_checked at
     * 0x7f020009, even though the shorter stem reads as the base name.
     */
    public static final int act_all_checkbox2_checked=0x7f020007;
    public static final int act_all_checkbox2_unchecked=0x7f020008;
    public static final int act_all_checkbox_checked=0x7f020009;
    public static final int act_all_checkbox_unchecked=0x7f02000a;
    public static final int act_all_dir=0x7f02000b;
    public static final int act_all_icon=0x7f02000c;
    public static final int act_all_item_bg=0x7f02000d;
    public static final int act_all_networkerror_default=0x7f02000e;
    public static final int act_all_networkerror_pressed=0x7f02000f;
    public static final int act_all_progressbar_fg=0x7f020010;
    public static final int act_all_radiobtn_selected=0x7f020011;
    public static final int act_all_radiobtn_unselected=0x7f020012;
    public static final int act_all_success_tag=0x7f020013;
    public static final int act_all_zip=0x7f020014;
    /**
     * The entry index is the low 16 bits, value & 0xFFFF. For act_battery_call that is 0x15, or
     * 21, which is exactly the count of act_all_ names above it. So the numbering has no gaps up
     * to here.
     */
    public static final int act_battery_call=0x7f020015;
    public static final int act_battery_charging=0x7f020016;
    public static final int act_battery_last=0x7f020017;
    public static final int act_battery_music=0x7f020018;
    public static final int act_battery_net=0x7f020019;
    public static final int act_battery_status=0x7f02001a;
    public static final int act_battery_temperatory=0x7f02001b;
    public static final int act_battery_video=0x7f02001c;
    public static final int act_category_listview=0x7f02001d;
    public static final int act_commucation_bg=0x7f02001e;
    /**
     * act_flash_ names sort after act_commucation_bg because 'f' follows 'c' at the fifth
     * character. The values keep climbing by one: 0x7f02001e for the last 'c' name, then
     * 0x7f02001f.
     */
    public static final int act_flash_item_new_green=0x7f02001f;
    public static final int act_flash_phone_img=0x7f020020;
    public static final int act_flash_reboot_img=0x7f020021;
    public static final int act_flash_rom_img=0x7f020022;
    public static final int act_flash_root_img_new=0x7f020023;
    public static final int act_introduction_img1=0x7f020024;
    public static final int act_introduction_img2=0x7f020025;
    /**
     * act_rest_default (0x7f020026) sits one below act_rest_pressed (0x7f020027) because 'd' sorts
     * before 'p'. Every adjacent _default/_pressed pair in the class shows the same spacing.
     */
    public static final int act_rest_default=0x7f020026;
    public static final int act_rest_pressed=0x7f020027;
    public static final int act_superuser_prepare_appicon=0x7f020028;
    public static final int act_superuser_prepare_img=0x7f020029;
    /**
     * act_tools_reboot_img is 0x7f02002f, entry 47. The indexes are dense and follow name order,
     * so a name inserted ahead of this one can keep that order only if this value and every later
     * one rise by one. Any code that stores raw numbers instead of reading these fields would then
     * point at a different drawable.
     */
    public static final int act_tools_backup_img=0x7f02002a;
    public static final int act_tools_battery_img=0x7f02002b;
    public static final int act_tools_deleteapp_img=0x7f02002c;
    public static final int act_tools_flashsystem_img=0x7f02002d;
    public static final int act_tools_garbage_img=0x7f02002e;
    public static final int act_tools_reboot_img=0x7f02002f;
    public static final int act_tools_softmove_img=0x7f020030;
    public static final int act_tools_toolkit_img=0x7f020031;
    /**
     * A name that is a prefix of another sorts first. That puts bar before bar_bg, and battery
     * (0x7f020034) ahead of battery_icon, battery_off and battery_on.
     */
    public static final int bar=0x7f020032;
    public static final int bar_bg=0x7f020033;
    public static final int battery=0x7f020034;
    public static final int battery_icon=0x7f020035;
    public static final int battery_off=0x7f020036;
    public static final int battery_on=0x7f020037;
    public static final int bbs_splash=0x7f020038;
    public static final int bg=0x7f020039;
    /**
     * Each bottombar_ pair ends in _checked and _unchecked, and 'c' sorts before 'u'. So the
     * checked image always has the lower ID: bottombar_download_checked is 0x7f02003b and
     * bottombar_download_unchecked is 0x7f02003c. bottombar_new and bottombar_separate fall
     * between the pairs by spelling.
     */
    public static final int bottombar_bg=0x7f02003a;
    public static final int bottombar_download_checked=0x7f02003b;
    public static final int bottombar_download_unchecked=0x7f02003c;
    public static final int bottombar_flash_checked=0x7f02003d;
    public static final int bottombar_flash_unchecked=0x7f02003e;
    public static final int bottombar_new=0x7f02003f;
    public static final int bottombar_separate=0x7f020040;
    public static final int bottombar_show_checked=0x7f020041;
    public static final int bottombar_show_unchecked=0x7f020042;
    public static final int bottombar_tool_checked=0x7f020043;
    public static final int bottombar_tool_unchecked=0x7f020044;
    /**
     * The digit suffixes 1 and 2 sort in numeric order here only because both are single digits.
     * btn_act_soft_category1 is 0x7f020045 and btn_act_soft_category2 is 0x7f020046.
     */
    public static final int btn_act_soft_category1=0x7f020045;
    public static final int btn_act_soft_category2=0x7f020046;
    public static final int btn_battery_normal=0x7f020047;
    public static final int btn_battery_press=0x7f020048;
    public static final int btn_chg_grid=0x7f020049;
    public static final int btn_choose_default=0x7f02004a;
    public static final int btn_choose_pressed=0x7f02004b;
    /**
     * Where a stem has both a _default and a _pressed image, the default one is always one below,
     * since 'd' precedes 'p'. For example, btn_classify_left_default is 0x7f02004c and
     * btn_classify_left_pressed is 0x7f02004d. The left, medium and right stems then follow in
     * alphabetical order.
     */
    public static final int btn_classify_left_default=0x7f02004c;
    public static final int btn_classify_left_pressed=0x7f02004d;
    public static final int btn_classify_medium_default=0x7f02004e;
    public static final int btn_classify_medium_pressed=0x7f02004f;
    public static final int btn_classify_right_default=0x7f020050;
    public static final int btn_classify_right_pressed=0x7f020051;
    /**
     * The bare name btn_countine (0x7f020052) comes before its two suffixed forms because it is a
     * prefix of both. Position always comes from the characters as spelled.
     */
    public static final int btn_countine=0x7f020052;
    public static final int btn_countine_defailt=0x7f020053;
    public static final int btn_countine_pressed=0x7f020054;
    public static final int btn_detail_normal=0x7f020055;
    public static final int btn_detail_pressed=0x7f020056;
    public static final int btn_download_default=0x7f020057;
    public static final int btn_download_normal=0x7f020058;
    public static final int btn_download_pressed=0x7f020059;
    public static final int btn_download_selected=0x7f02005a;
    public static final int btn_feedback_default=0x7f02005b;
    public static final int btn_feedback_pressed=0x7f02005c;
    /**
     * btn_game_bg (0x7f02005d) precedes btn_gamecenter_default because '_' is lower than 'c'.
     * btn_gamemarket_bg (0x7f020060) follows the gamecenter pair because 'c' is lower than 'm'.
     */
    public static final int btn_game_bg=0x7f02005d;
    public static final int btn_gamecenter_default=0x7f02005e;
    public static final int btn_gamecenter_pressed=0x7f02005f;
    public static final int btn_gamemarket_bg=0x7f020060;
    public static final int btn_install_default=0x7f020061;
    public static final int btn_install_pressed=0x7f020062;
    /**
     * Here the digit ends the name rather than the stem. btn_item_default2 and btn_item_pressed2
     * are still ordered by 'd' before 'p', giving 0x7f020063 and 0x7f020064.
     */
    public static final int btn_item_default2=0x7f020063;
    public static final int btn_item_pressed2=0x7f020064;
    public static final int btn_launch_default=0x7f020065;
    public static final int btn_launch_pressed=0x7f020066;
    public static final int btn_local_default=0x7f020067;
    public static final int btn_local_pressed=0x7f020068;
    public static final int btn_more_normal=0x7f020069;
    public static final int btn_more_selected=0x7f02006a;
    /**
     * btn_normal2_default through btn_normal7_pressed (0x7f02006b to 0x7f020076) all come before
     * btn_normal_default (0x7f020077). Digits sort below '_', the same rule that ordered the
     * checkbox names.
     */
    public static final int btn_normal2_default=0x7f02006b;
    public static final int btn_normal2_pressed=0x7f02006c;
    public static final int btn_normal3_default=0x7f02006d;
    public static final int btn_normal3_pressed=0x7f02006e;
    public static final int btn_normal4_default=0x7f02006f;
    public static final int btn_normal4_pressed=0x7f020070;
    public static final int btn_normal5_default=0x7f020071;
    public static final int btn_normal5_pressed=0x7f020072;
    public static final int btn_normal6_default=0x7f020073;
    public static final int btn_normal6_pressed=0x7f020074;
    public static final int btn_normal7_default=0x7f020075;
    public static final int btn_normal7_pressed=0x7f020076;
    public static final int btn_normal_default=0x7f020077;
    public static final int btn_normal_pressed=0x7f020078;
    /**
     * btn_pasuing_selected (0x7f020079) sorts before btn_pausing_normal (0x7f02007a) because, as
     * spelled, 's' precedes 'u' in the third letter of the stem.
     */
    public static final int btn_pasuing_selected=0x7f020079;
    public static final int btn_pausing_normal=0x7f02007a;
    public static final int btn_reset_fontsize_normal=0x7f02007b;
    public static final int btn_restore=0x7f02007c;
    public static final int btn_root_normal=0x7f02007d;
    public static final int btn_root_press=0x7f02007e;
    public static final int btn_search_normal=0x7f02007f;
    public static final int btn_softmaket_bg=0x7f020080;
    public static final int btn_switch_default=0x7f020081;
    public static final int btn_switch_pressed=0x7f020082;
    public static final int btn_sysinfo_bg=0x7f020083;
    public static final int btn_sysinfo_normal=0x7f020084;
    public static final int btn_sysinfo_press=0x7f020085;
    public static final int btn_temperature_bg=0x7f020086;
    /**
     * btn_test_select (0x7f020088) comes one before btn_test_selector (0x7f020089) because it is a
     * prefix of the longer name. btn_test_normal precedes both since 'n' is lower than 's'.
     */
    public static final int btn_test_normal=0x7f020087;
    public static final int btn_test_select=0x7f020088;
    public static final int btn_test_selector=0x7f020089;
    public static final int btn_title_normal=0x7f02008a;
    public static final int btn_title_pressed=0x7f02008b;
    public static final int btn_top_normal=0x7f02008c;
    public static final int btn_top_selected=0x7f02008d;
    /**
     * btn_waiting is a prefix of btn_waiting_default and btn_waiting_pressed, so it takes the
     * lowest of the three values, 0x7f02008e.
     */
    public static final int btn_waiting=0x7f02008e;
    public static final int btn_waiting_default=0x7f02008f;
    public static final int btn_waiting_pressed=0x7f020090;
    public static final int circle_btn_green=0x7f020091;
    public static final int circle_btn_normal=0x7f020092;
    public static final int clickrank=0x7f020093;
    public static final int color=0x7f020094;
    public static final int community_selector=0x7f020095;
    public static final int cpu=0x7f020096;
    public static final int cpu_icon=0x7f020097;
    public static final int default_apk_preview=0x7f020098;
    public static final int default_preview_icon=0x7f020099;
    public static final int default_preview_list=0x7f02009a;
    public static final int default_soft=0x7f02009b;
    /**
     * The detail_ names run btn_click, btn_normal, danger, safe, in plain letter order.
     * detail_danger is 0x7f02009f and detail_safe is 0x7f0200a0, one apart.
     */
    public static final int detail_bg=0x7f02009c;
    public static final int detail_btn_click=0x7f02009d;
    public static final int detail_btn_normal=0x7f02009e;
    public static final int detail_danger=0x7f02009f;
    public static final int detail_safe=0x7f0200a0;
    public static final int divider=0x7f0200a1;
    public static final int edittext_bg=0x7f0200a2;
    public static final int exit_selector=0x7f0200a3;
    /**
     * All gc_ names form one unbroken run from 0x7f0200a4 to 0x7f02017d, 218 entries, because they
     * share that prefix and no other name sorts inside it. Within the run, gc_anim_list_loading
     * precedes its _mini and _small variants as their prefix.
     */
    public static final int gc_anim_list_loading=0x7f0200a4;
    public static final int gc_anim_list_mini_loading=0x7f0200a5;
    public static final int gc_anim_list_small_loading=0x7f0200a6;
    public static final int gc_arrow_right_default=0x7f0200a7;
    public static final int gc_arrow_right_selected=0x7f0200a8;
    /**
     * gc_bad_normal (0x7f0200a9) and gc_bad_pressed (0x7f0200aa) sort by 'n' before 'p'.
     * gc_border_item_category follows because 'o' is higher than 'a'.
     */
    public static final int gc_bad_normal=0x7f0200a9;
    public static final int gc_bad_pressed=0x7f0200aa;
    public static final int gc_border_item_category=0x7f0200ab;
    public static final int gc_bottombar_category_default=0x7f0200ac;
    public static final int gc_bottombar_category_selected=0x7f0200ad;
    public static final int gc_bottombar_game_default=0x7f0200ae;
    public static final int gc_bottombar_game_selected=0x7f0200af;
    public static final int gc_bottombar_home_default=0x7f0200b0;
    public static final int gc_bottombar_home_selected=0x7f0200b1;
    public static final int gc_bottombar_rank_default=0x7f0200b2;
    public static final int gc_bottombar_rank_selected=0x7f0200b3;
    public static final int gc_bottombar_soft_default=0x7f0200b4;
    public static final int gc_bottombar_soft_selected=0x7f0200b5;
    /**
     * The gc_btn_ names are ordered by the word after the prefix: back, crack, download, manager,
     * mustplay, newgame, search. Paired names keep _default one below _selected, as with
     * gc_btn_back at 0x7f0200b6 and 0x7f0200b7.
     */
    public static final int gc_btn_back_default=0x7f0200b6;
    public static final int gc_btn_back_selected=0x7f0200b7;
    public static final int gc_btn_crack=0x7f0200b8;
    public static final int gc_btn_download_bg=0x7f0200b9;
    public static final int gc_btn_manager_default=0x7f0200ba;
    public static final int gc_btn_manager_selected=0x7f0200bb;
    public static final int gc_btn_mustplay=0x7f0200bc;
    public static final int gc_btn_newgame=0x7f0200bd;
    public static final int gc_btn_search_default=0x7f0200be;
    public static final int gc_btn_search_selected=0x7f0200bf;
    public static final int gc_captcha_loading=0x7f0200c0;
    public static final int gc_collection_normal=0x7f0200c1;
    public static final int gc_collection_pressed=0x7f0200c2;
    public static final int gc_comment_bg_default=0x7f0200c3;
    public static final int gc_comment_bg_selected=0x7f0200c4;
    public static final int gc_default_banner_bg=0x7f0200c5;
    public static final int gc_default_item_bg=0x7f0200c6;
    public static final int gc_detail_share_normal=0x7f0200c7;
    public static final int gc_detail_share_pressed=0x7f0200c8;
    public static final int gc_detail_title_bg=0x7f0200c9;
    public static final int gc_download_continue=0x7f0200ca;
    public static final int gc_download_install=0x7f0200cb;
    public static final int gc_download_open=0x7f0200cc;
    public static final int gc_downloadbtn_down=0x7f0200cd;
    public static final int gc_downloadbtn_pause=0x7f0200ce;
    public static final int gc_downloadbtn_ready=0x7f0200cf;
    /**
     * gc_first, gc_second, gc_third and gc_fourth are ordered by spelling, not by the ordinal in
     * the name. gc_fourth is 0x7f0200d1, right after gc_first, while gc_second is 0x7f020139 and
     * gc_third is 0x7f020177.
     */
    public static final int gc_first=0x7f0200d0;
    public static final int gc_fourth=0x7f0200d1;
    public static final int gc_gallery_indicator_default=0x7f0200d2;
    public static final int gc_gallery_indicator_selected=0x7f0200d3;
    public static final int gc_good_normal=0x7f0200d4;
    public static final int gc_good_pressed=0x7f0200d5;
    public static final int gc_group_bg=0x7f0200d6;
    public static final int gc_high_preview=0x7f0200d7;
    public static final int gc_history_img=0x7f0200d8;
    /**
     * gc_ic_launcher is 0x7f0200d9, entry 0xd9, which is 217. So 217 drawable names sort before
     * it, and gc_ic_launcher_big follows at 0x7f0200da as the longer name.
     */
    public static final int gc_ic_launcher=0x7f0200d9;
    public static final int gc_ic_launcher_big=0x7f0200da;
    public static final int gc_icon_mark=0x7f0200db;
    public static final int gc_icon_notify_download=0x7f0200dc;
    public static final int gc_icon_notify_install=0x7f0200dd;
    public static final int gc_icon_notify_pause=0x7f0200de;
    public static final int gc_introduc_close_normal=0x7f0200df;
    public static final int gc_introduc_close_pressed=0x7f0200e0;
    public static final int gc_introduc_open_normal=0x7f0200e1;
    public static final int gc_introduc_opne_pressed=0x7f0200e2;
    public static final int gc_item_delete_default=0x7f0200e3;
    public static final int gc_item_delete_selected=0x7f0200e4;
    public static final int gc_item_detail_default=0x7f0200e5;
    public static final int gc_item_uninstall_default=0x7f0200e6;
    public static final int gc_item_uninstall_selected=0x7f0200e7;
    /**
     * gc_layer_ratingbar_small precedes gc_layer_ratingbar_spacing_small because 'm' is lower than
     * 'p' at the second letter. big and micro come first by their opening letters.
     */
    public static final int gc_layer_ratingbar_big=0x7f0200e8;
    public static final int gc_layer_ratingbar_micro=0x7f0200e9;
    public static final int gc_layer_ratingbar_small=0x7f0200ea;
    public static final int gc_layer_ratingbar_spacing_small=0x7f0200eb;
    /**
     * The twelve frames use two-digit numbers, so character order matches numeric order and the
     * values climb by one. gc_loading_anim_01_mini is 0x7f0200ec, and adding 11 gives 0x7f0200f7,
     * which is gc_loading_anim_12_mini.
     */
    public static final int gc_loading_anim_01_mini=0x7f0200ec;
    public static final int gc_loading_anim_02_mini=0x7f0200ed;
    public static final int gc_loading_anim_03_mini=0x7f0200ee;
    public static final int gc_loading_anim_04_mini=0x7f0200ef;
    public static final int gc_loading_anim_05_mini=0x7f0200f0;
    public static final int gc_loading_anim_06_mini=0x7f0200f1;
    public static final int gc_loading_anim_07_mini=0x7f0200f2;
    public static final int gc_loading_anim_08_mini=0x7f0200f3;
    public static final int gc_loading_anim_09_mini=0x7f0200f4;
    public static final int gc_loading_anim_10_mini=0x7f0200f5;
    public static final int gc_loading_anim_11_mini=0x7f0200f6;
    public static final int gc_loading_anim_12_mini=0x7f0200f7;
    /**
     * These twelve frames run from 0x7f0200f8 to 0x7f020103. The low half carries from 0xff to
     * 0x100 between frames 08 and 09 without skipping, so it counts as one 16-bit index, not as
     * separate bytes.
     */
    public static final int gc_loading_anim_small_01=0x7f0200f8;
    public static final int gc_loading_anim_small_02=0x7f0200f9;
    public static final int gc_loading_anim_small_03=0x7f0200fa;
    public static final int gc_loading_anim_small_04=0x7f0200fb;
    public static final int gc_loading_anim_small_05=0x7f0200fc;
    public static final int gc_loading_anim_small_06=0x7f0200fd;
    public static final int gc_loading_anim_small_07=0x7f0200fe;
    public static final int gc_loading_anim_small_08=0x7f0200ff;
    public static final int gc_loading_anim_small_09=0x7f020100;
    public static final int gc_loading_anim_small_10=0x7f020101;
    public static final int gc_loading_anim_small_11=0x7f020102;
    public static final int gc_loading_anim_small_12=0x7f020103;
    /**
     * gc_luncher_bg follows every gc_loading_ name because 'u' is higher than 'o' at the second
     * letter after the prefix.
     */
    public static final int gc_luncher_bg=0x7f020104;
    /**
     * The gc_menu_ entries come in _default/_selected pairs, ordered about, collection, game,
     * package, setting, suggestion, update. Each pair's default image is the lower value, e.g.
     * 0x7f020105 and 0x7f020106 for about.
     */
    public static final int gc_menu_about_default=0x7f020105;
    public static final int gc_menu_about_selected=0x7f020106;
    public static final int gc_menu_collection_default=0x7f020107;
    public static final int gc_menu_collection_selected=0x7f020108;
    public static final int gc_menu_game_default=0x7f020109;
    public static final int gc_menu_game_selected=0x7f02010a;
    public static final int gc_menu_package_default=0x7f02010b;
    public static final int gc_menu_package_selected=0x7f02010c;
    public static final int gc_menu_setting_default=0x7f02010d;
    public static final int gc_menu_setting_selected=0x7f02010e;
    public static final int gc_menu_suggestion_default=0x7f02010f;
    public static final int gc_menu_suggestion_selected=0x7f020110;
    public static final int gc_menu_update_default=0x7f020111;
    public static final int gc_menu_update_selected=0x7f020112;
    public static final int gc_mygame_shortcut_icon=0x7f020113;
    public static final int gc_no_data_list=0x7f020114;
    public static final int gc_no_network=0x7f020115;
    /**
     * The gc_other_loading3_ frames number 23, from 0x7f020116 to 0x7f02012c (0x12c − 0x116 = 22,
     * plus one). Two-digit padding keeps frame 10 after frame 09.
     */
    public static final int gc_other_loading3_01=0x7f020116;
    public static final int gc_other_loading3_02=0x7f020117;
    public static final int gc_other_loading3_03=0x7f020118;
    public static final int gc_other_loading3_04=0x7f020119;
    public static final int gc_other_loading3_05=0x7f02011a;
    public static final int gc_other_loading3_06=0x7f02011b;
    public static final int gc_other_loading3_07=0x7f02011c;
    public static final int gc_other_loading3_08=0x7f02011d;
    public static final int gc_other_loading3_09=0x7f02011e;
    public static final int gc_other_loading3_10=0x7f02011f;
    public static final int gc_other_loading3_11=0x7f020120;
    public static final int gc_other_loading3_12=0x7f020121;
    public static final int gc_other_loading3_13=0x7f020122;
    public static final int gc_other_loading3_14=0x7f020123;
    public static final int gc_other_loading3_15=0x7f020124;
    public static final int gc_other_loading3_16=0x7f020125;
    public static final int gc_other_loading3_17=0x7f020126;
    public static final int gc_other_loading3_18=0x7f020127;
    public static final int gc_other_loading3_19=0x7f020128;
    public static final int gc_other_loading3_20=0x7f020129;
    public static final int gc_other_loading3_21=0x7f02012a;
    public static final int gc_other_loading3_22=0x7f02012b;
    public static final int gc_other_loading3_23=0x7f02012c;
    public static final int gc_progressbar_color=0x7f02012d;
    public static final int gc_push_icon=0x7f02012e;
    /**
     * _selected sorts before _unselected ('s' below 'u'), and gc_ratingbar_small2_ sorts ahead of
     * gc_ratingbar_small_ because '2' is below '_'. So small2_selected is 0x7f020133 and
     * small_selected is 0x7f020135.
     */
    public static final int gc_ratingbar_big_selected=0x7f02012f;
    public static final int gc_ratingbar_big_unselected=0x7f020130;
    public static final int gc_ratingbar_micro_selected=0x7f020131;
    public static final int gc_ratingbar_micro_unselected=0x7f020132;
    public static final int gc_ratingbar_small2_selected=0x7f020133;
    public static final int gc_ratingbar_small2_unselected=0x7f020134;
    public static final int gc_ratingbar_small_selected=0x7f020135;
    public static final int gc_ratingbar_small_unselected=0x7f020136;
    /**
     * gc_search_default (0x7f020137) precedes gc_search_delete (0x7f020138): both start with "de",
     * and 'f' is lower than 'l'.
     */
    public static final int gc_search_default=0x7f020137;
    public static final int gc_search_delete=0x7f020138;
    public static final int gc_second=0x7f020139;
    /**
     * The gc_selector_ names are sorted by the word after the prefix, from arrow_right to
     * titlebar_menu. This run covers 0x7f02013a to 0x7f02015f, 38 entries.
     */
    public static final int gc_selector_arrow_right=0x7f02013a;
    public static final int gc_selector_bottombar_category=0x7f02013b;
    public static final int gc_selector_bottombar_game=0x7f02013c;
    public static final int gc_selector_bottombar_home=0x7f02013d;
    public static final int gc_selector_bottombar_rank=0x7f02013e;
    public static final int gc_selector_bottombar_soft=0x7f02013f;
    public static final int gc_selector_btn_d_green=0x7f020140;
    public static final int gc_selector_btn_green=0x7f020141;
    public static final int gc_selector_btn_manager=0x7f020142;
    public static final int gc_selector_btn_red=0x7f020143;
    public static final int gc_selector_btn_search=0x7f020144;
    public static final int gc_selector_btn_white=0x7f020145;
    public static final int gc_selector_comment_bad_btn=0x7f020146;
    public static final int gc_selector_comment_bg=0x7f020147;
    public static final int gc_selector_comment_good_btn=0x7f020148;
    public static final int gc_selector_comment_sort_bg=0x7f020149;
    public static final int gc_selector_detail_share_btn=0x7f02014a;
    public static final int gc_selector_gallery_indicator=0x7f02014b;
    public static final int gc_selector_indicator_line=0x7f02014c;
    public static final int gc_selector_introduc_close_btn=0x7f02014d;
    public static final int gc_selector_introduc_open_btn=0x7f02014e;
    public static final int gc_selector_item_delete=0x7f02014f;
    public static final int gc_selector_item_manager=0x7f020150;
    /**
     * gc_selector_item_setting_bottom, _normal and _top are in letter order b, n, t. That leaves
     * the middle row's name between the two end rows, at 0x7f020152.
     */
    public static final int gc_selector_item_setting_bottom=0x7f020151;
    public static final int gc_selector_item_setting_normal=0x7f020152;
    public static final int gc_selector_item_setting_top=0x7f020153;
    public static final int gc_selector_item_uninstall=0x7f020154;
    public static final int gc_selector_menu_about=0x7f020155;
    public static final int gc_selector_menu_bg=0x7f020156;
    public static final int gc_selector_menu_collection=0x7f020157;
    public static final int gc_selector_menu_game=0x7f020158;
    public static final int gc_selector_menu_package=0x7f020159;
    public static final int gc_selector_menu_setting=0x7f02015a;
    public static final int gc_selector_menu_suggestion=0x7f02015b;
    public static final int gc_selector_menu_upgrade=0x7f02015c;
    public static final int gc_selector_setting_toggle=0x7f02015d;
    public static final int gc_selector_titlebar_back=0x7f02015e;
    public static final int gc_selector_titlebar_menu=0x7f02015f;
    /**
     * The gc_shape_ names run from 0x7f020160 to 0x7f020176. Within gc_shape_btn_, the colours
     * d_green, gray, green, red, white sort by spelling, so d_green comes before gray.
     */
    public static final int gc_shape_btn_d_green_default=0x7f020160;
    public static final int gc_shape_btn_d_green_selected=0x7f020161;
    public static final int gc_shape_btn_gray_default=0x7f020162;
    public static final int gc_shape_btn_green_default=0x7f020163;
    public static final int gc_shape_btn_green_selected=0x7f020164;
    public static final int gc_shape_btn_red_default=0x7f020165;
    public static final int gc_shape_btn_red_selected=0x7f020166;
    public static final int gc_shape_btn_white_default=0x7f020167;
    public static final int gc_shape_detail_background=0x7f020168;
    public static final int gc_shape_detail_background2=0x7f020169;
    public static final int gc_shape_detail_comment_rate_bg=0x7f02016a;
    public static final int gc_shape_detail_download_bg=0x7f02016b;
    public static final int gc_shape_detail_setting_bottom_rate_bg=0x7f02016c;
    public static final int gc_shape_detail_setting_normal_rate_bg=0x7f02016d;
    public static final int gc_shape_detail_setting_top_rate_normal=0x7f02016e;
    public static final int gc_shape_dialog_panel=0x7f02016f;
    public static final int gc_shape_dialog_title=0x7f020170;
    public static final int gc_shape_notify_button_bg=0x7f020171;
    public static final int gc_shape_setting_bottomrate_press=0x7f020172;
    public static final int gc_shape_setting_normalrate_press=0x7f020173;
    public static final int gc_shape_setting_toprate_press=0x7f020174;
    public static final int gc_shape_textview_bg=0x7f020175;
    public static final int gc_shape_textview_click_bg=0x7f020176;
    public static final int gc_third=0x7f020177;
    public static final int gc_titlebar_bg=0x7f020178;
    public static final int gc_titlebar_menu_default=0x7f020179;
    public static final int gc_titlebar_menu_selected=0x7f02017a;
    /**
     * gc_toggle_btn_close (0x7f02017b) comes before gc_toggle_btn_open (0x7f02017c) because 'c' is
     * lower than 'o'.
     */
    public static final int gc_toggle_btn_close=0x7f02017b;
    public static final int gc_toggle_btn_open=0x7f02017c;
    /**
     * gc_wide_preview closes the gc_ run at entry 0x17d, which is 381. The next name, glin, sorts
     * after every gc_ name because 'l' is higher than 'c'.
     */
    public static final int gc_wide_preview=0x7f02017d;
    public static final int glin=0x7f02017e;
    public static final int graglin=0x7f02017f;
    public static final int group_classify_bg=0x7f020180;
    /**
     * ic_launcher (0x7f020181) and the other ic_ names come before icon (0x7f020189) because '_'
     * (0x5f) is lower than 'o' (0x6f) at the third character. icon in turn precedes icon_antutu
     * because it is a prefix of it.
     */
    public static final int ic_launcher=0x7f020181;
    public static final int ic_power_system=0x7f020182;
    public static final int ic_settings_bluetooth=0x7f020183;
    public static final int ic_settings_cell_standby=0x7f020184;
    public static final int ic_settings_display=0x7f020185;
    public static final int ic_settings_phone_idle=0x7f020186;
    public static final int ic_settings_voice_calls=0x7f020187;
    public static final int ic_settings_wifi=0x7f020188;
    public static final int icon=0x7f020189;
    public static final int icon_antutu=0x7f02018a;
    public static final int icon_clean=0x7f02018b;
    public static final int icon_manger=0x7f02018c;
    public static final int icon_market=0x7f02018d;
    public static final int img_video=0x7f02018e;
    public static final int introduce_line1=0x7f02018f;
    public static final int introduce_line2=0x7f020190;
    public static final int introduce_line3=0x7f020191;
    public static final int introduce_line4=0x7f020192;
    public static final int introduce_ok=0x7f020193;
    /**
     * item_count_bg (0x7f020194) is a prefix of item_count_bg2, so it takes the lower value.
     * line_sep_vertical and line_sep_vertical2 below follow the same rule.
     */
    public static final int item_count_bg=0x7f020194;
    public static final int item_count_bg2=0x7f020195;
    public static final int line_sep_horizontal=0x7f020196;
    public static final int line_sep_vertical=0x7f020197;
    public static final int line_sep_vertical2=0x7f020198;
    public static final int list_selected=0x7f020199;
    /**
     * The three-digit names loading_001 to loading_003 sort ahead of loading_01. After
     * "loading_0", the next character is '0' in loading_001 but '1' in loading_01.
     */
    public static final int loading_001=0x7f02019a;
    public static final int loading_002=0x7f02019b;
    public static final int loading_003=0x7f02019c;
    /**
     * The sixteen two-digit loading_ frames run from 0x7f02019d to 0x7f0201ac (0x1ac − 0x19d = 15,
     * plus one), in numeric order thanks to the padding.
     */
    public static final int loading_01=0x7f02019d;
    public static final int loading_02=0x7f02019e;
    public static final int loading_03=0x7f02019f;
    public static final int loading_04=0x7f0201a0;
    public static final int loading_05=0x7f0201a1;
    public static final int loading_06=0x7f0201a2;
    public static final int loading_07=0x7f0201a3;
    public static final int loading_08=0x7f0201a4;
    public static final int loading_09=0x7f0201a5;
    public static final int loading_10=0x7f0201a6;
    public static final int loading_11=0x7f0201a7;
    public static final int loading_12=0x7f0201a8;
    public static final int loading_13=0x7f0201a9;
    public static final int loading_14=0x7f0201aa;
    public static final int loading_15=0x7f0201ab;
    public static final int loading_16=0x7f0201ac;
    /**
     * Digits sort below letters, so all sixteen numbered frames come before loading_animation
     * (0x7f0201ad). loading_animation precedes loading_animation3 because it is that name's
     * prefix.
     */
    public static final int loading_animation=0x7f0201ad;
    public static final int loading_animation3=0x7f0201ae;
    public static final int logo=0x7f0201af;
    /**
     * Each menu_ base name comes one before its _press variant because it is a prefix, e.g.
     * menu_commuity at 0x7f0201b1 and menu_commuity_press at 0x7f0201b2.
     */
    public static final int menu_bg=0x7f0201b0;
    public static final int menu_commuity=0x7f0201b1;
    public static final int menu_commuity_press=0x7f0201b2;
    public static final int menu_exit=0x7f0201b3;
    public static final int menu_exit_press=0x7f0201b4;
    public static final int menu_setting=0x7f0201b5;
    public static final int menu_setting_press=0x7f0201b6;
    public static final int menu_split=0x7f0201b7;
    public static final int no_download=0x7f0201b8;
    public static final int no_root=0x7f0201b9;
    /**
     * other_cacheapk precedes other_cachefile because 'a' is lower than 'f' after "other_cache".
     */
    public static final int other_cacheapk=0x7f0201ba;
    public static final int other_cachefile=0x7f0201bb;
    public static final int other_cross=0x7f0201bc;
    /**
     * The eighteen other_loading3_ frames (0x7f0201bd to 0x7f0201ce) come before other_loading_01
     * because '3' is lower than '_'. The five other_loading_ frames then follow at 0x7f0201cf to
     * 0x7f0201d3.
     */
    public static final int other_loading3_01=0x7f0201bd;
    public static final int other_loading3_02=0x7f0201be;
    public static final int other_loading3_03=0x7f0201bf;
    public static final int other_loading3_04=0x7f0201c0;
    public static final int other_loading3_05=0x7f0201c1;
    public static final int other_loading3_06=0x7f0201c2;
    public static final int other_loading3_07=0x7f0201c3;
    public static final int other_loading3_08=0x7f0201c4;
    public static final int other_loading3_09=0x7f0201c5;
    public static final int other_loading3_10=0x7f0201c6;
    public static final int other_loading3_11=0x7f0201c7;
    public static final int other_loading3_12=0x7f0201c8;
    public static final int other_loading3_13=0x7f0201c9;
    public static final int other_loading3_14=0x7f0201ca;
    public static final int other_loading3_15=0x7f0201cb;
    public static final int other_loading3_16=0x7f0201cc;
    public static final int other_loading3_17=0x7f0201cd;
    public static final int other_loading3_18=0x7f0201ce;
    public static final int other_loading_01=0x7f0201cf;
    public static final int other_loading_02=0x7f0201d0;
    public static final int other_loading_03=0x7f0201d1;
    public static final int other_loading_04=0x7f0201d2;
    public static final int other_loading_05=0x7f0201d3;
    /**
     * other_networkerror_default and _pressed keep the usual default-then-pressed order.
     * other_tick follows at 0x7f0201d6 because 'n' is lower than 't'.
     */
    public static final int other_networkerror_default=0x7f0201d4;
    public static final int other_networkerror_pressed=0x7f0201d5;
    public static final int other_tick=0x7f0201d6;
    /**
     * The p series is not padded, so its IDs follow character order rather than numeric order. p0
     * is 0x7f0201d7, then p01 to p07, then p1 at 0x7f0201df and p10 at 0x7f0201e0. Adding 2 to p0
     * gives p02 (0x7f0201d9), not p2 (0x7f0201ea), so frame IDs must be read from the named
     * fields, not computed.
     */
    public static final int p0=0x7f0201d7;
    public static final int p01=0x7f0201d8;
    public static final int p02=0x7f0201d9;
    public static final int p03=0x7f0201da;
    public static final int p04=0x7f0201db;
    public static final int p05=0x7f0201dc;
    public static final int p06=0x7f0201dd;
    public static final int p07=0x7f0201de;
    public static final int p1=0x7f0201df;
    public static final int p10=0x7f0201e0;
    public static final int p11=0x7f0201e1;
    public static final int p12=0x7f0201e2;
    public static final int p13=0x7f0201e3;
    public static final int p14=0x7f0201e4;
    public static final int p15=0x7f0201e5;
    public static final int p16=0x7f0201e6;
    public static final int p17=0x7f0201e7;
    public static final int p18=0x7f0201e8;
    public static final int p19=0x7f0201e9;
    /**
     * p2 comes directly after p19 (0x7f0201e9), and p20 to p29 follow p2. The same pattern repeats
     * for each leading digit up to 9: p3 is 0x7f0201f5, right after p29 at 0x7f0201f4.
     */
    public static final int p2=0x7f0201ea;
    public static final int p20=0x7f0201eb;
    public static final int p21=0x7f0201ec;
    public static final int p22=0x7f0201ed;
    public static final int p23=0x7f0201ee;
    public static final int p24=0x7f0201ef;
    public static final int p25=0x7f0201f0;
    public static final int p26=0x7f0201f1;
    public static final int p27=0x7f0201f2;
    public static final int p28=0x7f0201f3;
    public static final int p29=0x7f0201f4;
    public static final int p3=0x7f0201f5;
    public static final int p30=0x7f0201f6;
    public static final int p31=0x7f0201f7;
    public static final int p32=0x7f0201f8;
    public static final int p33=0x7f0201f9;
    public static final int p34=0x7f0201fa;
    public static final int p35=0x7f0201fb;
    public static final int p36=0x7f0201fc;
    public static final int p37=0x7f0201fd;
    public static final int p38=0x7f0201fe;
    public static final int p39=0x7f0201ff;
    /**
     * p4 is 0x7f020200, one above p39 at 0x7f0201ff. The low half carries from 0x1ff to 0x200
     * without a gap, as it did earlier at 0xff to 0x100.
     */
    public static final int p4=0x7f020200;
    public static final int p40=0x7f020201;
    public static final int p41=0x7f020202;
    public static final int p42=0x7f020203;
    public static final int p43=0x7f020204;
    public static final int p44=0x7f020205;
    public static final int p45=0x7f020206;
    public static final int p46=0x7f020207;
    public static final int p47=0x7f020208;
    public static final int p48=0x7f020209;
    public static final int p49=0x7f02020a;
    public static final int p5=0x7f02020b;
    public static final int p50=0x7f02020c;
    public static final int p51=0x7f02020d;
    public static final int p52=0x7f02020e;
    public static final int p53=0x7f02020f;
    public static final int p54=0x7f020210;
    public static final int p55=0x7f020211;
    public static final int p56=0x7f020212;
    public static final int p57=0x7f020213;
    public static final int p58=0x7f020214;
    public static final int p59=0x7f020215;
    public static final int p6=0x7f020216;
    public static final int p60=0x7f020217;
    public static final int p61=0x7f020218;
    public static final int p62=0x7f020219;
    public static final int p63=0x7f02021a;
    public static final int p64=0x7f02021b;
    public static final int p65=0x7f02021c;
    public static final int p66=0x7f02021d;
    public static final int p67=0x7f02021e;
    public static final int p68=0x7f02021f;
    public static final int p69=0x7f020220;
    public static final int p7=0x7f020221;
    public static final int p70=0x7f020222;
    public static final int p71=0x7f020223;
    public static final int p72=0x7f020224;
    public static final int p73=0x7f020225;
    public static final int p74=0x7f020226;
    public static final int p75=0x7f020227;
    public static final int p76=0x7f020228;
    public static final int p77=0x7f020229;
    public static final int p78=0x7f02022a;
    public static final int p79=0x7f02022b;
    public static final int p8=0x7f02022c;
    public static final int p80=0x7f02022d;
    public static final int p81=0x7f02022e;
    public static final int p82=0x7f02022f;
    public static final int p83=0x7f020230;
    public static final int p84=0x7f020231;
    public static final int p85=0x7f020232;
    public static final int p86=0x7f020233;
    public static final int p87=0x7f020234;
    public static final int p88=0x7f020235;
    public static final int p89=0x7f020236;
    /**
     * Comparing the values does not reproduce the numbers in the names. p9 (0x7f020237) is greater
     * than p89 (0x7f020236) and smaller than p90 (0x7f020238).
     */
    public static final int p9=0x7f020237;
    public static final int p90=0x7f020238;
    public static final int p91=0x7f020239;
    public static final int p92=0x7f02023a;
    public static final int p93=0x7f02023b;
    public static final int p94=0x7f02023c;
    public static final int p95=0x7f02023d;
    public static final int p96=0x7f02023e;
    public static final int p97=0x7f02023f;
    public static final int p98=0x7f020240;
    /**
     * p99 (0x7f020241) ends the p series. From p0 at 0x7f0201d7 this covers 0x241 − 0x1d7 + 1 =
     * 107 fields: p0, p01 to p07, and p1 to p99.
     */
    public static final int p99=0x7f020241;
    /**
     * pic01 to pic06 sort after every p name because 'i' is higher than any digit. The two-digit
     * padding keeps them in numeric order from 0x7f020242 to 0x7f020247.
     */
    public static final int pic01=0x7f020242;
    public static final int pic02=0x7f020243;
    public static final int pic03=0x7f020244;
    public static final int pic04=0x7f020245;
    public static final int pic05=0x7f020246;
    public static final int pic06=0x7f020247;
    /**
     * point is a prefix of pointed, and pointed of pointed_larger, so the three take consecutive
     * values from 0x7f020248 in that order. unpointed and unpointed_larger further down follow the
     * same rule.
     */
    public static final int point=0x7f020248;
    public static final int pointed=0x7f020249;
    public static final int pointed_larger=0x7f02024a;
    public static final int radio_button=0x7f02024b;
    public static final int rank=0x7f02024c;
    /**
     * rank_first, rank_second and rank_third happen to fall in ordinal order because 'f', 's' and
     * 't' ascend. rankselector comes after all three because '_' is lower than 's'.
     */
    public static final int rank_first=0x7f02024d;
    public static final int rank_second=0x7f02024e;
    public static final int rank_third=0x7f02024f;
    public static final int rankselector=0x7f020250;
    public static final int rating_bar_full=0x7f020251;
    public static final int rating_bar_larger_full=0x7f020252;
    public static final int rest=0x7f020253;
    /**
     * root_pingyin follows rest because 'o' is higher than 'e' at the second character.
     */
    public static final int root_pingyin=0x7f020254;
    /**
     * s1 and s2 come before every selector_ name because digits sort below 'e'.
     */
    public static final int s1=0x7f020255;
    public static final int s2=0x7f020256;
    /**
     * The selector_ names form one run of 47 entries, from 0x7f020257 to 0x7f020285, starting with
     * the selector_act_ group because 'a' is the lowest letter after the prefix.
     */
    public static final int selector_act_all_btn_black=0x7f020257;
    public static final int selector_act_all_btn_blue=0x7f020258;
    public static final int selector_act_all_btnarrow_left=0x7f020259;
    public static final int selector_act_all_btnarrow_right=0x7f02025a;
    public static final int selector_act_all_checkbox=0x7f02025b;
    public static final int selector_act_all_detailbtn=0x7f02025c;
    public static final int selector_act_all_networkerror=0x7f02025d;
    public static final int selector_act_all_radiobtn=0x7f02025e;
    public static final int selector_act_rest=0x7f02025f;
    public static final int selector_act_soft_category=0x7f020260;
    public static final int selector_act_soft_download=0x7f020261;
    public static final int selector_actdetail_btn=0x7f020262;
    public static final int selector_battery_btn=0x7f020263;
    public static final int selector_bottombar_downloadbtn=0x7f020264;
    public static final int selector_bottombar_flashbtn=0x7f020265;
    public static final int selector_bottombar_showbtn=0x7f020266;
    public static final int selector_bottombar_toolbtn=0x7f020267;
    public static final int selector_btn_choose_left=0x7f020268;
    public static final int selector_btn_classify_left=0x7f020269;
    public static final int selector_btn_classify_medium=0x7f02026a;
    public static final int selector_btn_classify_right=0x7f02026b;
    public static final int selector_btn_continue=0x7f02026c;
    public static final int selector_btn_detail=0x7f02026d;
    public static final int selector_btn_download=0x7f02026e;
    public static final int selector_btn_feedback=0x7f02026f;
    public static final int selector_btn_gamecenter=0x7f020270;
    public static final int selector_btn_install=0x7f020271;
    public static final int selector_btn_item2=0x7f020272;
    public static final int selector_btn_launch=0x7f020273;
    public static final int selector_btn_local=0x7f020274;
    public static final int selector_btn_menu_title=0x7f020275;
    /**
     * The bare stem selector_btn_normal (0x7f020276) comes before selector_btn_normal2 because it
     * is a prefix of it. btn_normal_default, by contrast, came after btn_normal7_pressed, because
     * there '_' competes with the digits and loses.
     */
    public static final int selector_btn_normal=0x7f020276;
    public static final int selector_btn_normal2=0x7f020277;
    public static final int selector_btn_normal3=0x7f020278;
    public static final int selector_btn_normal5=0x7f020279;
    public static final int selector_btn_normal6=0x7f02027a;
    public static final int selector_btn_normal7=0x7f02027b;
    public static final int selector_btn_pause=0x7f02027c;
    public static final int selector_btn_switch=0x7f02027d;
    public static final int selector_btn_waiting=0x7f02027e;
    public static final int selector_guide_btn=0x7f02027f;
    public static final int selector_item_bg=0x7f020280;
    public static final int selector_other_networkerror=0x7f020281;
    public static final int selector_progress=0x7f020282;
    public static final int selector_root_btn=0x7f020283;
    public static final int selector_setting=0x7f020284;
    public static final int selector_sysinfo_btn=0x7f020285;
    public static final int seperate_dots=0x7f020286;
    public static final int setting_arrow=0x7f020287;
    public static final int setting_menu_selector=0x7f020288;
    /**
     * setting_normal (0x7f020289) precedes setting_press (0x7f02028a) because 'n' is lower than
     * 'p'. setting_menu_selector sorts ahead of both on 'm'.
     */
    public static final int setting_normal=0x7f020289;
    public static final int setting_press=0x7f02028a;
    public static final int shape_compelete_dialog=0x7f02028b;
    public static final int shape_edittext=0x7f02028c;
    public static final int shape_textview=0x7f02028d;
    public static final int share_weibo=0x7f02028e;
    public static final int showshow_logo=0x7f02028f;
    public static final int softgamedetail_textview=0x7f020290;
    public static final int solution_clean_bg=0x7f020291;
    public static final int solution_reboot_bg=0x7f020292;
    public static final int solution_reset_dangertemp=0x7f020293;
    public static final int solution_rest_bg=0x7f020294;
    /**
     * speed_down_arrow (0x7f020295) sorts before speed_up_arrow (0x7f020296) because 'd' is lower
     * than 'u'.
     */
    public static final int speed_down_arrow=0x7f020295;
    public static final int speed_up_arrow=0x7f020296;
    public static final int splash_animation=0x7f020297;
    public static final int splash_bg=0x7f020298;
    public static final int sysinfo_battery=0x7f020299;
    public static final int sysinfo_color=0x7f02029a;
    public static final int sysinfo_cpu=0x7f02029b;
    public static final int sysinfo_point=0x7f02029c;
    /**
     * tag_gray precedes tag_green because 'a' is lower than 'r' at the second letter. tag_new2
     * follows both on 'n'.
     */
    public static final int tag_gray=0x7f02029d;
    public static final int tag_green=0x7f02029e;
    public static final int tag_new2=0x7f02029f;
    public static final int titlebar_arrow_default=0x7f0202a0;
    public static final int titlebar_bg=0x7f0202a1;
    public static final int titlebar_bgxml=0x7f0202a2;
    /**
     * The 24 names with this prefix run from 0x7f0202a3 to 0x7f0202ba (0x2ba − 0x2a3 = 23, plus
     * one), with the common_ names before the update_ names.
     */
    public static final int umeng_common_gradient_green=0x7f0202a3;
    public static final int umeng_common_gradient_orange=0x7f0202a4;
    public static final int umeng_common_gradient_red=0x7f0202a5;
    /**
     * Within the check names, "off" sorts before "on" because 'f' is lower than 'n'. Inside each
     * group, focused_holo, holo and pressed_holo fall in f, h, p order, e.g. 0x7f0202a6,
     * 0x7f0202a7 and 0x7f0202a8 for off.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0202a6;
    public static final int umeng_update_btn_check_off_holo_light=0x7f0202a7;
    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0202a8;
    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0202a9;
    public static final int umeng_update_btn_check_on_holo_light=0x7f0202aa;
    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0202ab;
    public static final int umeng_update_button_cancel_bg_focused=0x7f0202ac;
    public static final int umeng_update_button_cancel_bg_normal=0x7f0202ad;
    public static final int umeng_update_button_cancel_bg_selector=0x7f0202ae;
    public static final int umeng_update_button_cancel_bg_tap=0x7f0202af;
    public static final int umeng_update_button_check_selector=0x7f0202b0;
    public static final int umeng_update_button_close_bg_selector=0x7f0202b1;
    public static final int umeng_update_button_ok_bg_focused=0x7f0202b2;
    public static final int umeng_update_button_ok_bg_normal=0x7f0202b3;
    public static final int umeng_update_button_ok_bg_selector=0x7f0202b4;
    public static final int umeng_update_button_ok_bg_tap=0x7f0202b5;
    public static final int umeng_update_close_bg_normal=0x7f0202b6;
    public static final int umeng_update_close_bg_tap=0x7f0202b7;
    public static final int umeng_update_dialog_bg=0x7f0202b8;
    public static final int umeng_update_title_bg=0x7f0202b9;
    public static final int umeng_update_wifi_disable=0x7f0202ba;
    /**
     * unpointed sorts after the block above because 'm' is lower than 'n' at the second character.
     */
    public static final int unpointed=0x7f0202bb;
    public static final int unpointed_larger=0x7f0202bc;
    public static final int user_point_bg=0x7f0202bd;
    /**
     * The four view_downloadbtn_state_ names are in letter order continue, download, open, pause,
     * at 0x7f0202be to 0x7f0202c1.
     */
    public static final int view_downloadbtn_state_continue=0x7f0202be;
    public static final int view_downloadbtn_state_download=0x7f0202bf;
    public static final int view_downloadbtn_state_open=0x7f0202c0;
    public static final int view_downloadbtn_state_pause=0x7f0202c1;
    /**
     * vpi__tab_indicator comes first among the vpi__ names because 'i' is lower than 's' and 'u'.
     * The three selected images (0x7f0202c3 to 0x7f0202c5) precede the three unselected ones
     * (0x7f0202c6 to 0x7f0202c8).
     */
    public static final int vpi__tab_indicator=0x7f0202c2;
    public static final int vpi__tab_selected_focused_holo=0x7f0202c3;
    public static final int vpi__tab_selected_holo=0x7f0202c4;
    public static final int vpi__tab_selected_pressed_holo=0x7f0202c5;
    public static final int vpi__tab_unselected_focused_holo=0x7f0202c6;
    public static final int vpi__tab_unselected_holo=0x7f0202c7;
    public static final int vpi__tab_unselected_pressed_holo=0x7f0202c8;
    /**
     * The w_bg_ names come before wheel_bg because '_' (0x5f) is lower than 'h' (0x68) at the
     * second character.
     */
    public static final int w_bg_a=0x7f0202c9;
    public static final int w_bg_b1=0x7f0202ca;
    public static final int w_bg_b2=0x7f0202cb;
    public static final int w_bg_left=0x7f0202cc;
    public static final int w_bg_right=0x7f0202cd;
    public static final int wheel_bg=0x7f0202ce;
    /**
     * wheel_val holds the highest value, 0x7f0202cf. Its entry is 0x2cf, or 719, so the class
     * defines 720 drawable constants, and any drawable ID outside 0x7f020000 to 0x7f0202cf matches
     * no field here.
     */
    public static final int wheel_val=0x7f0202cf;
}
