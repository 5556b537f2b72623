/*
 * Holds only int constants, grouped by name prefix: title bars, download states, each fragment
 * screen, validation errors, an update dialog, the app name and dialog buttons. Every field is
 * public static final with a literal initializer, so each is a compile-time constant that the Java
 * compiler copies into every class that reads it. Changing a number therefore means recompiling
 * those classes as well. The values cover 2131230720 through 2131230907 with no gap and no repeat.
 * The lowest of them, 2131230720 to 2131230756, are declared after all the others.
 */
package co.jaldera.gamecenter;

/**
 * The class has no methods and no computed fields. Java does not reject two fields holding the
 * same number, so keeping values distinct is done by hand when editing. Two equal constants used
 * as case labels in one switch would fail to compile.
 */
public final class StringResources {
	/**
	 * The title bar group counts up by one, from 2131230757 here to 2131230779 at titlebar_crack,
	 * 23 entries in all.
	 */
	public static final int titlebar_home = 2131230757;
	public static final int titlebar_category = 2131230758;
	public static final int titlebar_rank = 2131230759;
	public static final int titlebar_game = 2131230760;
	public static final int titlebar_soft = 2131230761;
	public static final int titlebar_manager = 2131230762;
	public static final int titlebar_login = 2131230763;
	public static final int titlebar_registery = 2131230764;
	public static final int titlebar_center = 2131230765;
	public static final int titlebar_edit_info = 2131230766;
	public static final int titlebar_protection = 2131230767;
	public static final int titlebar_forget = 2131230768;
	public static final int titlebar_verify_answer = 2131230769;
	public static final int titlebar_modify_pwd = 2131230770;
	public static final int titlebar_modify_pwd_success = 2131230771;
	public static final int titlebar_about = 2131230772;
	public static final int titlebar_suggestion = 2131230773;
	public static final int titlebar_setting = 2131230774;
	public static final int titlebar_collection = 2131230775;
	public static final int titlebar_pkgcollection = 2131230776;
	public static final int titlebar_willplay = 2131230777;
	public static final int titlebar_newest = 2131230778;
	public static final int titlebar_crack = 2131230779;
	/**
	 * Takes 2131230780, the number right after titlebar_crack, so the title bar run and this
	 * loading text form one unbroken sequence.
	 */
	public static final int widget_loading_txt = 2131230780;
	
    /**
     * The seven download-button states occupy 2131230781 to 2131230787. As constant expressions
     * they can serve directly as switch case labels when mapping a state to its text.
     */
    public static final int btn_download_state_pause = 2131230781;
	public static final int btn_download_state_downloading = 2131230782;
	public static final int btn_download_state_complete = 2131230783;
	public static final int btn_download_state_waiting = 2131230784;
	public static final int btn_download_state_unknown = 2131230785;
	public static final int btn_download_state_installed = 2131230786;
	public static final int btn_download_state_delete = 2131230787;

	/**
	 * Detail screen entries continue the run at 2131230788. This group and the download steps
	 * below end at 2131230802 with frag_detail_comment_txt.
	 */
	public static final int frag_detail_tag_content= 2131230788;
	public static final int frag_detail_tag_comment_format = 2131230789;
	public static final int frag_detail_download_count_format = 2131230790;
	public static final int frag_detail_grade_count_format = 2131230791;
	public static final int frag_detail_version_txt = 2131230792;
	public static final int frag_detail_category = 2131230793;
    public static final int frag_detail_content_introduction = 2131230794;
    
    /**
     * The seven download-step entries take 2131230795 to 2131230801. These numbers differ from
     * those of the seven btn_download_state fields, so the two sets cannot be swapped by value.
     */
    public static final int frag_detail_down_befor = 2131230795;
    public static final int frag_detail_down_ready = 2131230796;
    public static final int frag_detail_down_pause_and_continue = 2131230797;
    public static final int frag_detail_down_install = 2131230798;
    public static final int frag_detail_down_open = 2131230799;
    public static final int frag_detail_down_fail = 2131230800;
    public static final int frag_detail_down_installing = 2131230801;
    
    public static final int frag_detail_comment_txt = 2131230802;
    /**
     * Manager entries run from 2131230803 to 2131230808, directly after the detail comment text at
     * 2131230802.
     */
    public static final int frag_manager_tag_complete = 2131230803;
    public static final int frag_manager_tag_downloading = 2131230804;
    public static final int frag_manager_btn_login = 2131230805;
    public static final int frag_manager_btn_registery = 2131230806;
    public static final int frag_manager_btn_center = 2131230807;
    public static final int frag_manager_btn_logout = 2131230808;
    
    /**
     * Login entries take 2131230809 through 2131230815.
     */
    public static final int frag_login_btn_login = 2131230809;
    public static final int frag_login_btn_registery = 2131230810;
    public static final int frag_login_txt_account = 2131230811;
    public static final int frag_login_txt_pwd = 2131230812;
    public static final int frag_login_state_logining = 2131230813;
    public static final int frag_login_cb_remember_pwd = 2131230814;
    public static final int frag_login_cb_txt_find = 2131230815;
    
    public static final int frag_regist_txt_password = 2131230816;
    public static final int frag_regist_hint_password = 2131230817;
    public static final int frag_regist_txt_captcha = 2131230818;
    public static final int frag_regist_txt_change = 2131230819;
    public static final int frag_regist_txt_agreement = 2131230820;
    public static final int frag_regist_txt_next = 2131230821;
    /**
     * The two rank entries, 2131230822 and 2131230823, sit between registration fields, so numeric
     * order here does not follow name prefixes. frag_regist_error_not_agree resumes at 2131230824.
     */
    public static final int frag_rank_catalog_all = 2131230822;
    public static final int frag_rank_catalog_ol = 2131230823;
    public static final int frag_regist_error_not_agree = 2131230824;
    public static final int frag_software_download = 2131230825;
    /**
     * frag_software_Up and frag_software_New keep the mixed case of their names. Java field names
     * are case-sensitive, so references must match exactly.
     */
    public static final int frag_software_Up = 2131230826;
    public static final int frag_software_New = 2131230827;
    public static final int frag_category_detail_title = 2131230828;
    
    /**
     * Edit-info entries run from 2131230829 to 2131230836.
     */
    public static final int frag_edit_info_txt_name = 2131230829;
    public static final int frag_edit_info_hint_name = 2131230830;
    public static final int frag_edit_info_txt_agreement = 2131230831;
    public static final int frag_edit_info_txt_job = 2131230832;
    public static final int frag_edit_info_txt_sex = 2131230833;
    public static final int frag_edit_info_txt_male = 2131230834;
    public static final int frag_edit_info_txt_female = 2131230835;
    public static final int frag_edit_info_txt_next = 2131230836;
    
    /**
     * Registration-success entries take the four numbers 2131230837 to 2131230840.
     */
    public static final int frag_regist_success_txt_registSuccess = 2131230837;
    public static final int frag_regist_success_txt_uuid = 2131230838;
    public static final int frag_regist_success_txt_pwd = 2131230839;
    public static final int frag_regist_success_btn_confirm = 2131230840;
    
    /**
     * The fourteen account center entries run from 2131230841 to 2131230854, with paired state
     * values such as _state_set and _state_unset declared next to each other.
     */
    public static final int frag_account_center_txt_id = 2131230841;
    public static final int frag_account_center_txt_protection = 2131230842;
    public static final int frag_account_center_txt_protection_state_unset = 2131230843;
    public static final int frag_account_center_txt_protection_state_set = 2131230844;
    public static final int frag_account_center_btn_protection = 2131230845;
    public static final int frag_account_center_txt_type = 2131230846;
    public static final int frag_account_center_txt_type_state_jaldera = 2131230847;
    public static final int frag_account_center_txt_name = 2131230848;
    public static final int frag_account_center_txt_sex = 2131230849;
    public static final int frag_account_center_txt_sex_state_male = 2131230850;
    public static final int frag_account_center_txt_sex_state_female = 2131230851;
    public static final int frag_account_center_txt_job = 2131230852;
    public static final int frag_account_center_btn_state_modifiable = 2131230853;
    public static final int frag_account_center_btn_state_unmodifiable = 2131230854;
    
    /**
     * From here to frag_modify_pwd_success_btn_confirm, the protection, forget, verify-answer and
     * modify-password entries share one run, 2131230855 to 2131230872, in that order.
     */
    public static final int frag_protection_txt_question = 2131230855;
    public static final int frag_protection_txt_answer = 2131230856;
    public static final int frag_protection_txt_warning = 2131230857;
    public static final int frag_protection_btn_confirm = 2131230858;
    public static final int frag_protection_txt_modify_success = 2131230859;
    public static final int frag_forget_uuid_txt_uuid = 2131230860;
    public static final int frag_forget_btn_confirm = 2131230861;
    public static final int frag_verify_answer_txt_question = 2131230862;
    public static final int frag_verify_answer_txt_answer = 2131230863;
    public static final int frag_verify_answer_btn_confirm = 2131230864;
    public static final int frag_modify_pwd_txt_uuid_format = 2131230865;
    public static final int frag_modify_pwd_txt_pwd = 2131230866;
    public static final int frag_modify_pwd_hint_pwd = 2131230867;
    public static final int frag_modify_pwd_success_txt_success = 2131230868;
    public static final int frag_modify_pwd_success_txt_uuid = 2131230869;
    public static final int frag_modify_pwd_success_txt_pwd = 2131230870;
    public static final int frag_modify_pwd_success_hint = 2131230871;
    public static final int frag_modify_pwd_success_btn_confirm = 2131230872;
    
    /**
     * Menu entries take 2131230873 to 2131230880.
     */
    public static final int frag_menu_txt_manager = 2131230873;
    public static final int frag_menu_txt_external = 2131230874;
    public static final int frag_menu_txt_game = 2131230875;
    public static final int frag_menu_txt_package = 2131230876;
    public static final int frag_menu_txt_collection = 2131230877;
    public static final int frag_menu_txt_more = 2131230878;
    public static final int frag_menu_txt_suggeston = 2131230879;
    public static final int frag_menu_txt_about = 2131230880;
    
    /**
     * Suggestion entries run from 2131230881 to 2131230886. The four error_suggestion values that
     * follow continue at 2131230887, apart from the other error_ fields near the end of the class.
     */
    public static final int frag_suggestion_txt_suggestion = 2131230881;
    public static final int frag_suggestion_txt_suggestion_content = 2131230882;
    public static final int frag_suggestion_txt_email = 2131230883;
    public static final int frag_suggestion_txt_email_content = 2131230884;
    public static final int frag_suggestion_btn_submit = 2131230885;
    public static final int frag_suggestion_btn_submit_success = 2131230886;
    
    public static final int error_suggestion_content_empty = 2131230887;
    public static final int error_suggestion_email_empty = 2131230888;
    public static final int error_suggestion_notemail = 2131230889;
    public static final int error_suggestion = 2131230890;
    
    /**
     * Setting entries run from 2131230891 to 2131230900. The three success texts below continue at
     * 2131230901.
     */
    public static final int frag_setting_txt_defaultinstall = 2131230891;
    public static final int frag_setting_txt_defaultinstall_detail = 2131230892;
    public static final int frag_setting_txt_autoinstall = 2131230893;
    public static final int frag_setting_txt_autoinstall_detail = 2131230894;
    public static final int frag_setting_txt_autoremove = 2131230895;
    public static final int frag_setting_txt_cleancash = 2131230896;
    public static final int frag_setting_txt_cleancash_detail = 2131230897;
    public static final int frag_setting_txt_cleantmpfile = 2131230898;
    public static final int frag_setting_txt_cleantmpfile_detail = 2131230899;
    public static final int frag_setting_txt_twowidget = 2131230900;
    
    public static final int frag_setting_txt_cleancash_success = 2131230901;
    public static final int frag_setting_txt_cleantmp_success = 2131230902;
    public static final int frag_setting_txt_shortcut_addsuccess = 2131230903;
    
    /**
     * The about entries end the ascending run at 2131230907, the highest value in the class. Every
     * field after this block holds a lower number.
     */
    public static final int frag_about_txt_version = 2131230904;
    public static final int frag_about_txt_gamecenter = 2131230905;
    public static final int frag_about_txt_content = 2131230906;
    public static final int frag_about_txt_address = 2131230907;
    
    //和友盟相关///////////////////////////////////////////////////////////////////////////
    /**
     * Common, values for 'umeng_common' 
     */
	public static final int umeng_common_info_interrupt = 2131230722;
	/**
	 * The umeng_common values are declared out of numeric order. The interrupt entry above holds
	 * 2131230722 while this field holds 2131230721. Cancel, at 2131230725, comes before pause and
	 * continue at 2131230723 and 2131230724.
	 */
	public static final int umeng_common_action_info_exist = 2131230721;
	public static final int umeng_common_action_cancel = 2131230725;
	public static final int umeng_common_action_pause = 2131230723;
	public static final int umeng_common_action_continue = 2131230724;
	public static final int umeng_common_download_notification_prefix = 2131230726;
	public static final int umeng_common_start_download_notification = 2131230727;
	public static final int umeng_common_start_patch_notification = 2131230728;
	public static final int umeng_common_network_break_alert = 2131230729;
	public static final int umeng_common_download_failed = 2131230730;
	public static final int umeng_common_download_finish = 2131230731;
	public static final int umeng_common_patch_finish = 2131230732;

	/**
	 * umeng_common_icon takes 2131230733, ending the umeng_common run that starts at 2131230721.
	 */
	public static final int umeng_common_icon = 2131230733;
	
	/**
	 * UmengUpdate, values for 'umeng_update'
	 */
	public static final int UMBreak_Network = 2131230734;
	/**
	 * Together with UMBreak_Network above, the UM-prefixed entries use a different naming style
	 * from the rest. Their numbers still continue without a break, 2131230734 through 2131230747.
	 */
	public static final int UMUpdateTitle = 2131230735;
	public static final int UMNewVersion = 2131230736;
	public static final int UMUpdateContent = 2131230737;
	public static final int UMUpdateSize = 2131230738;
	public static final int UMTargetSize = 2131230739;
	public static final int UMGprsCondition = 2131230740;
	public static final int UMUpdateNow = 2131230741;
	public static final int UMAppUpdate = 2131230742;
	public static final int UMNotNow = 2131230743;
	public static final int UMIgnore = 2131230744;
	public static final int UMToast_IsUpdating = 2131230745;
	public static final int UMDialog_InstallAPK = 2131230746;
	public static final int UMUpdateCheck = 2131230747;
	
	
	
	/**
	 * app_name holds 2131230720, the lowest value in the class, although it is declared near the
	 * end.
	 */
	public static final int app_name = 2131230720;
    
	/**
	 * The generic error, toast and dialog-button entries fill 2131230748 to 2131230756. That is
	 * the space between the UM block and titlebar_home at 2131230757.
	 */
	public static final int error_unknown = 2131230748;
	public static final int error_uuid_empty = 2131230749;
	public static final int error_pwd_empty = 2131230750;
	public static final int error_captcha_empty = 2131230751;
	public static final int error_answer_empty = 2131230752;
	public static final int error_name_empty = 2131230753;
	public static final int toast_exit = 2131230754;
	public static final int dialog_btn_negative_default = 2131230755;
	/**
	 * As the last declaration at 2131230756, this sits one below titlebar_home, so the whole range
	 * closes without a hole.
	 */
	public static final int dialog_btn_positive_default = 2131230756;
}
