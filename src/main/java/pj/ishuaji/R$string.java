/*
 * Maps string resource entries to fixed int identifiers, one public static final int per entry,
 * each preceded by a comment that names its entry, such as string/app_name. Other code passes
 * these numbers to Android resource lookups such as getString instead of hard-coding text. The
 * class holds no other state and has no methods. No field depends on another field or on any call
 * order. Order in the file does not follow numeric value: pjbasketUrl (2131230976) is declared
 * before visitHtml (2131230975), and several later blocks run in falling order, such as
 * clean_garbage_sceanfinish 2131231691 down to clean_garbage_totalcount 2131231687, so nothing
 * here can be found by position or by searching the values as a sorted run.
 */
package pj.ishuaji;

/**
 * The class is final and has only static final int fields, each set from a literal, so every field
 * is a compile-time constant that javac copies into any class that reads it. Changing a value here
 * does not reach already compiled callers until they are compiled again; for example, a class that
 * used app_name keeps 2131230720 in its own bytecode. Because the class declares no constructor,
 * it gets the default one, but an instance would carry no state and would add nothing over reading
 * the fields statically.
 */
public final class R$string
{
	// string/app_name
	public static final  int  app_name = 2131230720;
	// string/umeng_common_action_info_exist
	public static final  int  umeng_common_action_info_exist = 2131230721;
	// string/umeng_common_info_interrupt
	public static final  int  umeng_common_info_interrupt = 2131230722;
	// string/umeng_common_action_pause
	public static final  int  umeng_common_action_pause = 2131230723;
	// string/umeng_common_action_continue
	public static final  int  umeng_common_action_continue = 2131230724;
	// string/umeng_common_action_cancel
	public static final  int  umeng_common_action_cancel = 2131230725;
	// string/umeng_common_download_notification_prefix
	public static final  int  umeng_common_download_notification_prefix = 2131230726;
	// string/umeng_common_start_download_notification
	public static final  int  umeng_common_start_download_notification = 2131230727;
	// string/umeng_common_start_patch_notification
	public static final  int  umeng_common_start_patch_notification = 2131230728;
	// string/umeng_common_network_break_alert
	public static final  int  umeng_common_network_break_alert = 2131230729;
	// string/umeng_common_download_failed
	public static final  int  umeng_common_download_failed = 2131230730;
	// string/umeng_common_download_finish
	public static final  int  umeng_common_download_finish = 2131230731;
	// string/umeng_common_patch_finish
	public static final  int  umeng_common_patch_finish = 2131230732;
	// string/umeng_common_icon
	public static final  int  umeng_common_icon = 2131230733;
	// string/UMBreak_Network
	public static final  int  UMBreak_Network = 2131230734;
	// string/UMUpdateTitle
	public static final  int  UMUpdateTitle = 2131230735;
	// string/UMNewVersion
	public static final  int  UMNewVersion = 2131230736;
	// string/UMUpdateContent
	public static final  int  UMUpdateContent = 2131230737;
	// string/UMUpdateSize
	public static final  int  UMUpdateSize = 2131230738;
	// string/UMTargetSize
	public static final  int  UMTargetSize = 2131230739;
	// string/UMGprsCondition
	public static final  int  UMGprsCondition = 2131230740;
	// string/UMUpdateNow
	public static final  int  UMUpdateNow = 2131230741;
	// string/UMAppUpdate
	public static final  int  UMAppUpdate = 2131230742;
	// string/UMNotNow
	public static final  int  UMNotNow = 2131230743;
	// string/UMIgnore
	public static final  int  UMIgnore = 2131230744;
	// string/UMToast_IsUpdating
	public static final  int  UMToast_IsUpdating = 2131230745;
	// string/UMDialog_InstallAPK
	public static final  int  UMDialog_InstallAPK = 2131230746;
	// string/UMUpdateCheck
	public static final  int  UMUpdateCheck = 2131230747;
	// string/error_unknown
	public static final  int  error_unknown = 2131230748;
	// string/error_uuid_empty
	public static final  int  error_uuid_empty = 2131230749;
	// string/error_pwd_empty
	public static final  int  error_pwd_empty = 2131230750;
	// string/error_captcha_empty
	public static final  int  error_captcha_empty = 2131230751;
	// string/error_answer_empty
	public static final  int  error_answer_empty = 2131230752;
	// string/error_name_empty
	public static final  int  error_name_empty = 2131230753;
	// string/toast_exit
	public static final  int  toast_exit = 2131230754;
	// string/dialog_btn_negative_default
	public static final  int  dialog_btn_negative_default = 2131230755;
	// string/dialog_btn_positive_default
	public static final  int  dialog_btn_positive_default = 2131230756;
	// string/titlebar_home
	public static final  int  titlebar_home = 2131230757;
	// string/titlebar_category
	public static final  int  titlebar_category = 2131230758;
	// string/titlebar_rank
	public static final  int  titlebar_rank = 2131230759;
	// string/titlebar_game
	public static final  int  titlebar_game = 2131230760;
	// string/titlebar_soft
	public static final  int  titlebar_soft = 2131230761;
	// string/titlebar_manager
	public static final  int  titlebar_manager = 2131230762;
	// string/titlebar_login
	public static final  int  titlebar_login = 2131230763;
	// string/titlebar_registery
	public static final  int  titlebar_registery = 2131230764;
	// string/titlebar_center
	public static final  int  titlebar_center = 2131230765;
	// string/titlebar_edit_info
	public static final  int  titlebar_edit_info = 2131230766;
	// string/titlebar_protection
	public static final  int  titlebar_protection = 2131230767;
	// string/titlebar_forget
	public static final  int  titlebar_forget = 2131230768;
	// string/titlebar_verify_answer
	public static final  int  titlebar_verify_answer = 2131230769;
	// string/titlebar_modify_pwd
	public static final  int  titlebar_modify_pwd = 2131230770;
	// string/titlebar_modify_pwd_success
	public static final  int  titlebar_modify_pwd_success = 2131230771;
	// string/titlebar_about
	public static final  int  titlebar_about = 2131230772;
	// string/titlebar_suggestion
	public static final  int  titlebar_suggestion = 2131230773;
	// string/titlebar_setting
	public static final  int  titlebar_setting = 2131230774;
	// string/titlebar_collection
	public static final  int  titlebar_collection = 2131230775;
	// string/titlebar_pkgcollection
	public static final  int  titlebar_pkgcollection = 2131230776;
	// string/titlebar_willplay
	public static final  int  titlebar_willplay = 2131230777;
	// string/titlebar_newest
	public static final  int  titlebar_newest = 2131230778;
	// string/titlebar_crack
	public static final  int  titlebar_crack = 2131230779;
	// string/widget_loading_txt
	public static final  int  widget_loading_txt = 2131230780;
	// string/btn_download_state_pause
	public static final  int  btn_download_state_pause = 2131230781;
	// string/btn_download_state_downloading
	public static final  int  btn_download_state_downloading = 2131230782;
	// string/btn_download_state_complete
	public static final  int  btn_download_state_complete = 2131230783;
	// string/btn_download_state_waiting
	public static final  int  btn_download_state_waiting = 2131230784;
	// string/btn_download_state_unknown
	public static final  int  btn_download_state_unknown = 2131230785;
	// string/btn_download_state_installed
	public static final  int  btn_download_state_installed = 2131230786;
	// string/btn_download_state_delete
	public static final  int  btn_download_state_delete = 2131230787;
	// string/frag_detail_tag_content
	public static final  int  frag_detail_tag_content = 2131230788;
	// string/frag_detail_tag_comment_format
	public static final  int  frag_detail_tag_comment_format = 2131230789;
	// string/frag_detail_download_count_format
	public static final  int  frag_detail_download_count_format = 2131230790;
	// string/frag_detail_grade_count_format
	public static final  int  frag_detail_grade_count_format = 2131230791;
	// string/frag_detail_version_txt
	public static final  int  frag_detail_version_txt = 2131230792;
	// string/frag_detail_category
	public static final  int  frag_detail_category = 2131230793;
	// string/frag_detail_content_introduction
	public static final  int  frag_detail_content_introduction = 2131230794;
	// string/frag_detail_down_befor
	public static final  int  frag_detail_down_befor = 2131230795;
	// string/frag_detail_down_ready
	public static final  int  frag_detail_down_ready = 2131230796;
	// string/frag_detail_down_pause_and_continue
	public static final  int  frag_detail_down_pause_and_continue = 2131230797;
	// string/frag_detail_down_install
	public static final  int  frag_detail_down_install = 2131230798;
	// string/frag_detail_down_open
	public static final  int  frag_detail_down_open = 2131230799;
	// string/frag_detail_down_fail
	public static final  int  frag_detail_down_fail = 2131230800;
	// string/frag_detail_down_installing
	public static final  int  frag_detail_down_installing = 2131230801;
	// string/frag_detail_comment_txt
	public static final  int  frag_detail_comment_txt = 2131230802;
	// string/frag_manager_tag_complete
	public static final  int  frag_manager_tag_complete = 2131230803;
	// string/frag_manager_tag_downloading
	public static final  int  frag_manager_tag_downloading = 2131230804;
	// string/frag_manager_btn_login
	public static final  int  frag_manager_btn_login = 2131230805;
	// string/frag_manager_btn_registery
	public static final  int  frag_manager_btn_registery = 2131230806;
	// string/frag_manager_btn_center
	public static final  int  frag_manager_btn_center = 2131230807;
	// string/frag_manager_btn_logout
	public static final  int  frag_manager_btn_logout = 2131230808;
	// string/frag_login_btn_login
	public static final  int  frag_login_btn_login = 2131230809;
	// string/frag_login_btn_registery
	public static final  int  frag_login_btn_registery = 2131230810;
	// string/frag_login_txt_account
	public static final  int  frag_login_txt_account = 2131230811;
	// string/frag_login_txt_pwd
	public static final  int  frag_login_txt_pwd = 2131230812;
	// string/frag_login_state_logining
	public static final  int  frag_login_state_logining = 2131230813;
	// string/frag_login_cb_remember_pwd
	public static final  int  frag_login_cb_remember_pwd = 2131230814;
	// string/frag_login_cb_txt_find
	public static final  int  frag_login_cb_txt_find = 2131230815;
	// string/frag_regist_txt_password
	public static final  int  frag_regist_txt_password = 2131230816;
	// string/frag_regist_hint_password
	public static final  int  frag_regist_hint_password = 2131230817;
	// string/frag_regist_txt_captcha
	public static final  int  frag_regist_txt_captcha = 2131230818;
	// string/frag_regist_txt_change
	public static final  int  frag_regist_txt_change = 2131230819;
	// string/frag_regist_txt_agreement
	public static final  int  frag_regist_txt_agreement = 2131230820;
	// string/frag_regist_txt_next
	public static final  int  frag_regist_txt_next = 2131230821;
	// string/frag_rank_catalog_all
	public static final  int  frag_rank_catalog_all = 2131230822;
	// string/frag_rank_catalog_ol
	public static final  int  frag_rank_catalog_ol = 2131230823;
	// string/frag_regist_error_not_agree
	public static final  int  frag_regist_error_not_agree = 2131230824;
	// string/frag_software_download
	public static final  int  frag_software_download = 2131230825;
	// string/frag_software_Up
	public static final  int  frag_software_Up = 2131230826;
	// string/frag_software_New
	public static final  int  frag_software_New = 2131230827;
	// string/frag_category_detail_title
	public static final  int  frag_category_detail_title = 2131230828;
	// string/frag_edit_info_txt_name
	public static final  int  frag_edit_info_txt_name = 2131230829;
	// string/frag_edit_info_hint_name
	public static final  int  frag_edit_info_hint_name = 2131230830;
	// string/frag_edit_info_txt_agreement
	public static final  int  frag_edit_info_txt_agreement = 2131230831;
	// string/frag_edit_info_txt_job
	public static final  int  frag_edit_info_txt_job = 2131230832;
	// string/frag_edit_info_txt_sex
	public static final  int  frag_edit_info_txt_sex = 2131230833;
	// string/frag_edit_info_txt_male
	public static final  int  frag_edit_info_txt_male = 2131230834;
	// string/frag_edit_info_txt_female
	public static final  int  frag_edit_info_txt_female = 2131230835;
	// string/frag_edit_info_txt_next
	public static final  int  frag_edit_info_txt_next = 2131230836;
	// string/frag_regist_success_txt_registSuccess
	public static final  int  frag_regist_success_txt_registSuccess = 2131230837;
	// string/frag_regist_success_txt_uuid
	public static final  int  frag_regist_success_txt_uuid = 2131230838;
	// string/frag_regist_success_txt_pwd
	public static final  int  frag_regist_success_txt_pwd = 2131230839;
	// string/frag_regist_success_btn_confirm
	public static final  int  frag_regist_success_btn_confirm = 2131230840;
	// string/frag_account_center_txt_id
	public static final  int  frag_account_center_txt_id = 2131230841;
	// string/frag_account_center_txt_protection
	public static final  int  frag_account_center_txt_protection = 2131230842;
	// string/frag_account_center_txt_protection_state_unset
	public static final  int  frag_account_center_txt_protection_state_unset = 2131230843;
	// string/frag_account_center_txt_protection_state_set
	public static final  int  frag_account_center_txt_protection_state_set = 2131230844;
	// string/frag_account_center_btn_protection
	public static final  int  frag_account_center_btn_protection = 2131230845;
	// string/frag_account_center_txt_type
	public static final  int  frag_account_center_txt_type = 2131230846;
	// string/frag_account_center_txt_type_state_jaldera
	public static final  int  frag_account_center_txt_type_state_jaldera = 2131230847;
	// string/frag_account_center_txt_name
	public static final  int  frag_account_center_txt_name = 2131230848;
	// string/frag_account_center_txt_sex
	public static final  int  frag_account_center_txt_sex = 2131230849;
	// string/frag_account_center_txt_sex_state_male
	public static final  int  frag_account_center_txt_sex_state_male = 2131230850;
	// string/frag_account_center_txt_sex_state_female
	public static final  int  frag_account_center_txt_sex_state_female = 2131230851;
	// string/frag_account_center_txt_job
	public static final  int  frag_account_center_txt_job = 2131230852;
	// string/frag_account_center_btn_state_modifiable
	public static final  int  frag_account_center_btn_state_modifiable = 2131230853;
	// string/frag_account_center_btn_state_unmodifiable
	public static final  int  frag_account_center_btn_state_unmodifiable = 2131230854;
	// string/frag_protection_txt_question
	public static final  int  frag_protection_txt_question = 2131230855;
	// string/frag_protection_txt_answer
	public static final  int  frag_protection_txt_answer = 2131230856;
	// string/frag_protection_txt_warning
	public static final  int  frag_protection_txt_warning = 2131230857;
	// string/frag_protection_btn_confirm
	public static final  int  frag_protection_btn_confirm = 2131230858;
	// string/frag_protection_txt_modify_success
	public static final  int  frag_protection_txt_modify_success = 2131230859;
	// string/frag_forget_uuid_txt_uuid
	public static final  int  frag_forget_uuid_txt_uuid = 2131230860;
	// string/frag_forget_btn_confirm
	public static final  int  frag_forget_btn_confirm = 2131230861;
	// string/frag_verify_answer_txt_question
	public static final  int  frag_verify_answer_txt_question = 2131230862;
	// string/frag_verify_answer_txt_answer
	public static final  int  frag_verify_answer_txt_answer = 2131230863;
	// string/frag_verify_answer_btn_confirm
	public static final  int  frag_verify_answer_btn_confirm = 2131230864;
	// string/frag_modify_pwd_txt_uuid_format
	public static final  int  frag_modify_pwd_txt_uuid_format = 2131230865;
	// string/frag_modify_pwd_txt_pwd
	public static final  int  frag_modify_pwd_txt_pwd = 2131230866;
	// string/frag_modify_pwd_hint_pwd
	public static final  int  frag_modify_pwd_hint_pwd = 2131230867;
	// string/frag_modify_pwd_success_txt_success
	public static final  int  frag_modify_pwd_success_txt_success = 2131230868;
	// string/frag_modify_pwd_success_txt_uuid
	public static final  int  frag_modify_pwd_success_txt_uuid = 2131230869;
	// string/frag_modify_pwd_success_txt_pwd
	public static final  int  frag_modify_pwd_success_txt_pwd = 2131230870;
	// string/frag_modify_pwd_success_hint
	public static final  int  frag_modify_pwd_success_hint = 2131230871;
	// string/frag_modify_pwd_success_btn_confirm
	public static final  int  frag_modify_pwd_success_btn_confirm = 2131230872;
	// string/frag_menu_txt_manager
	public static final  int  frag_menu_txt_manager = 2131230873;
	// string/frag_menu_txt_external
	public static final  int  frag_menu_txt_external = 2131230874;
	// string/frag_menu_txt_game
	public static final  int  frag_menu_txt_game = 2131230875;
	// string/frag_menu_txt_package
	public static final  int  frag_menu_txt_package = 2131230876;
	// string/frag_menu_txt_collection
	public static final  int  frag_menu_txt_collection = 2131230877;
	// string/frag_menu_txt_more
	public static final  int  frag_menu_txt_more = 2131230878;
	// string/frag_menu_txt_suggeston
	public static final  int  frag_menu_txt_suggeston = 2131230879;
	// string/frag_menu_txt_about
	public static final  int  frag_menu_txt_about = 2131230880;
	// string/frag_suggestion_txt_suggestion
	public static final  int  frag_suggestion_txt_suggestion = 2131230881;
	// string/frag_suggestion_txt_suggestion_content
	public static final  int  frag_suggestion_txt_suggestion_content = 2131230882;
	// string/frag_suggestion_txt_email
	public static final  int  frag_suggestion_txt_email = 2131230883;
	// string/frag_suggestion_txt_email_content
	public static final  int  frag_suggestion_txt_email_content = 2131230884;
	// string/frag_suggestion_btn_submit
	public static final  int  frag_suggestion_btn_submit = 2131230885;
	// string/frag_suggestion_btn_submit_success
	public static final  int  frag_suggestion_btn_submit_success = 2131230886;
	// string/error_suggestion_content_empty
	public static final  int  error_suggestion_content_empty = 2131230887;
	// string/error_suggestion_email_empty
	public static final  int  error_suggestion_email_empty = 2131230888;
	// string/error_suggestion_notemail
	public static final  int  error_suggestion_notemail = 2131230889;
	// string/error_suggestion
	public static final  int  error_suggestion = 2131230890;
	// string/frag_setting_txt_defaultinstall
	public static final  int  frag_setting_txt_defaultinstall = 2131230891;
	// string/frag_setting_txt_defaultinstall_detail
	public static final  int  frag_setting_txt_defaultinstall_detail = 2131230892;
	// string/frag_setting_txt_autoinstall
	public static final  int  frag_setting_txt_autoinstall = 2131230893;
	// string/frag_setting_txt_autoinstall_detail
	public static final  int  frag_setting_txt_autoinstall_detail = 2131230894;
	// string/frag_setting_txt_autoremove
	public static final  int  frag_setting_txt_autoremove = 2131230895;
	// string/frag_setting_txt_cleancash
	public static final  int  frag_setting_txt_cleancash = 2131230896;
	// string/frag_setting_txt_cleancash_detail
	public static final  int  frag_setting_txt_cleancash_detail = 2131230897;
	// string/frag_setting_txt_cleantmpfile
	public static final  int  frag_setting_txt_cleantmpfile = 2131230898;
	// string/frag_setting_txt_cleantmpfile_detail
	public static final  int  frag_setting_txt_cleantmpfile_detail = 2131230899;
	// string/frag_setting_txt_twowidget
	public static final  int  frag_setting_txt_twowidget = 2131230900;
	// string/frag_setting_txt_cleancash_success
	public static final  int  frag_setting_txt_cleancash_success = 2131230901;
	// string/frag_setting_txt_cleantmp_success
	public static final  int  frag_setting_txt_cleantmp_success = 2131230902;
	// string/frag_setting_txt_shortcut_addsuccess
	public static final  int  frag_setting_txt_shortcut_addsuccess = 2131230903;
	// string/frag_about_txt_version
	public static final  int  frag_about_txt_version = 2131230904;
	// string/frag_about_txt_gamecenter
	public static final  int  frag_about_txt_gamecenter = 2131230905;
	// string/frag_about_txt_content
	public static final  int  frag_about_txt_content = 2131230906;
	// string/frag_about_txt_address
	public static final  int  frag_about_txt_address = 2131230907;
	// string/gc_app_name
	public static final  int  gc_app_name = 2131230908;
	// string/gc_my_game
	public static final  int  gc_my_game = 2131230909;
	// string/game_shortcut_name
	public static final  int  game_shortcut_name = 2131230910;
	// string/notification_shorcut_content
	public static final  int  notification_shorcut_content = 2131230911;
	// string/freeDownload
	public static final  int  freeDownload = 2131230912;
	// string/openWifi
	public static final  int  openWifi = 2131230913;
	// string/has_updated
	public static final  int  has_updated = 2131230914;
	// string/reflash_setting
	public static final  int  reflash_setting = 2131230915;
	// string/reflash_setting_more
	public static final  int  reflash_setting_more = 2131230916;
	// string/manger_start
	public static final  int  manger_start = 2131230917;
	// string/noUserfulNetworkHint
	public static final  int  noUserfulNetworkHint = 2131230918;
	// string/other
	public static final  int  other = 2131230919;
	// string/error_connecting
	public static final  int  error_connecting = 2131230920;
	// string/advice
	public static final  int  advice = 2131230921;
	// string/get_jaldera_add
	public static final  int  get_jaldera_add = 2131230922;
	// string/visitPlayer
	public static final  int  visitPlayer = 2131230923;
	// string/share
	public static final  int  share = 2131230924;
	// string/noSDcardHintWhenDownload
	public static final  int  noSDcardHintWhenDownload = 2131230925;
	// string/rom_point
	public static final  int  rom_point = 2131230926;
	// string/hint
	public static final  int  hint = 2131230927;
	// string/updateHint
	public static final  int  updateHint = 2131230928;
	// string/costTime
	public static final  int  costTime = 2131230929;
	// string/rom_size
	public static final  int  rom_size = 2131230930;
	// string/rom_download
	public static final  int  rom_download = 2131230931;
	// string/rom_Upgrade
	public static final  int  rom_Upgrade = 2131230932;
	// string/romDetailTitle
	public static final  int  romDetailTitle = 2131230933;
	// string/notification_download_state_installing_title
	public static final  int  notification_download_state_installing_title = 2131230934;
	// string/startbatterywedigt
	public static final  int  startbatterywedigt = 2131230935;
	// string/please_input_sdcard
	public static final  int  please_input_sdcard = 2131230936;
	// string/load_more
	public static final  int  load_more = 2131230937;
	// string/nocomment
	public static final  int  nocomment = 2131230938;
	// string/catch_error
	public static final  int  catch_error = 2131230939;
	// string/catch_outofMemory
	public static final  int  catch_outofMemory = 2131230940;
	// string/commentWord
	public static final  int  commentWord = 2131230941;
	// string/commit
	public static final  int  commit = 2131230942;
	// string/userComment
	public static final  int  userComment = 2131230943;
	// string/detail
	public static final  int  detail = 2131230944;
	// string/comment
	public static final  int  comment = 2131230945;
	// string/fetchDataFailHint
	public static final  int  fetchDataFailHint = 2131230946;
	// string/ok
	public static final  int  ok = 2131230947;
	// string/cancel
	public static final  int  cancel = 2131230948;
	// string/goingon
	public static final  int  goingon = 2131230949;
	// string/act_game_detail_state_invalid
	public static final  int  act_game_detail_state_invalid = 2131230950;
	// string/evaluationLoadingHint
	public static final  int  evaluationLoadingHint = 2131230951;
	// string/act_local_game_title
	public static final  int  act_local_game_title = 2131230952;
	// string/act_local_game_downBtnName
	public static final  int  act_local_game_downBtnName = 2131230953;
	// string/act_local_game_collectBtnName
	public static final  int  act_local_game_collectBtnName = 2131230954;
	// string/act_local_game_downloadingBtnName
	public static final  int  act_local_game_downloadingBtnName = 2131230955;
	// string/notification_download_state_downloading_title
	public static final  int  notification_download_state_downloading_title = 2131230956;
	// string/notification_download_state_downloading_content_with_waiting
	public static final  int  notification_download_state_downloading_content_with_waiting = 2131230957;
	// string/notification_download_state_downloading_content_no_waiting
	public static final  int  notification_download_state_downloading_content_no_waiting = 2131230958;
	// string/notification_dialog_state_downloading_title
	public static final  int  notification_dialog_state_downloading_title = 2131230959;
	// string/notification_dialog_state_downloading_content
	public static final  int  notification_dialog_state_downloading_content = 2131230960;
	// string/notification_download_state_complete_title
	public static final  int  notification_download_state_complete_title = 2131230961;
	// string/notification_download_state_complete_content
	public static final  int  notification_download_state_complete_content = 2131230962;
	// string/toast_download_rom_state_start_content
	public static final  int  toast_download_rom_state_start_content = 2131230963;
	// string/toast_download_rom_state_complete_content
	public static final  int  toast_download_rom_state_complete_content = 2131230964;
	// string/toast_download_rom_state_fail_content
	public static final  int  toast_download_rom_state_fail_content = 2131230965;
	// string/set
	public static final  int  set = 2131230966;
	// string/exit
	public static final  int  exit = 2131230967;
	// string/clear
	public static final  int  clear = 2131230968;
	// string/aboutBody
	public static final  int  aboutBody = 2131230969;
	// string/imgCache
	public static final  int  imgCache = 2131230970;
	// string/deleteConfirm
	public static final  int  deleteConfirm = 2131230971;
	// string/checkVersion
	public static final  int  checkVersion = 2131230972;
	// string/aboutGB
	public static final  int  aboutGB = 2131230973;
	// string/noNeed2Upgrade
	public static final  int  noNeed2Upgrade = 2131230974;
	// string/pjbasketUrl
	public static final  int  pjbasketUrl = 2131230976;
	// string/visitHtml
	public static final  int  visitHtml = 2131230975;
	// string/upgradeHint
	public static final  int  upgradeHint = 2131230977;
	// string/imageCacheHint
	public static final  int  imageCacheHint = 2131230978;
	// string/imageCacheDeleteConfirm
	public static final  int  imageCacheDeleteConfirm = 2131230979;
	// string/imgCacheClear
	public static final  int  imgCacheClear = 2131230980;
	// string/imgCacheNoSDCardHint
	public static final  int  imgCacheNoSDCardHint = 2131230981;
	// string/exitAppHint
	public static final  int  exitAppHint = 2131230982;
	// string/exitLoadingTaskHint
	public static final  int  exitLoadingTaskHint = 2131230983;
	// string/exitConfirmHint
	public static final  int  exitConfirmHint = 2131230984;
	// string/downloadGoon
	public static final  int  downloadGoon = 2131230985;
	// string/nextTimeGoon
	public static final  int  nextTimeGoon = 2131230986;
	// string/askShortcut
	public static final  int  askShortcut = 2131230987;
	// string/nooryes
	public static final  int  nooryes = 2131230988;
	// string/cleanGarbage1
	public static final  int  cleanGarbage1 = 2131230989;
	// string/romVersion_List
	public static final  int  romVersion_List = 2131230990;
	// string/promptToExit
	public static final  int  promptToExit = 2131230991;
	// string/deleteBackupDirTitle
	public static final  int  deleteBackupDirTitle = 2131230992;
	// string/deleteBackupDirContent
	public static final  int  deleteBackupDirContent = 2131230993;
	// string/networkError
	public static final  int  networkError = 2131230994;
	// string/formated_batteryLevel
	public static final  int  formated_batteryLevel = 2131230995;
	// string/formated_bootUpTime
	public static final  int  formated_bootUpTime = 2131230996;
	// string/formated_temperatory
	public static final  int  formated_temperatory = 2131230997;
	// string/isRootDir
	public static final  int  isRootDir = 2131230998;
	// string/confirm
	public static final  int  confirm = 2131230999;
	// string/neverMind
	public static final  int  neverMind = 2131231000;
	// string/nextStep
	public static final  int  nextStep = 2131231001;
	// string/howToDo
	public static final  int  howToDo = 2131231002;
	// string/retry
	public static final  int  retry = 2131231003;
	// string/switchBatteryWidget
	public static final  int  switchBatteryWidget = 2131231004;
	// string/system
	public static final  int  system = 2131231005;
	// string/expectFullTime
	public static final  int  expectFullTime = 2131231006;
	// string/hasRootHint
	public static final  int  hasRootHint = 2131231007;
	// string/aboutConnect
	public static final  int  aboutConnect = 2131231008;
	// string/delete
	public static final  int  delete = 2131231063;
	// string/backupDirInfoTitle
	public static final  int  backupDirInfoTitle = 2131231057;
	// string/backupDirInfo_nameItem
	public static final  int  backupDirInfo_nameItem = 2131231058;
	// string/backupDirInfo_sizeItem
	public static final  int  backupDirInfo_sizeItem = 2131231059;
	// string/backupDirInfo_dateItem
	public static final  int  backupDirInfo_dateItem = 2131231060;
	// string/backupDirinfo_mobileVersionItem
	public static final  int  backupDirinfo_mobileVersionItem = 2131231061;
	// string/backupDirinfo_romVersionItem
	public static final  int  backupDirinfo_romVersionItem = 2131231062;
	// string/create_sortcut_setting
	public static final  int  create_sortcut_setting = 2131231051;
	// string/flashNotificationTitle
	public static final  int  flashNotificationTitle = 2131231009;
	// string/flashNotificationNoShare
	public static final  int  flashNotificationNoShare = 2131231010;
	// string/flashNotificationShare
	public static final  int  flashNotificationShare = 2131231011;
	// string/flashNotificationShareContent
	public static final  int  flashNotificationShareContent = 2131231012;
	// string/backupNotificationTitle
	public static final  int  backupNotificationTitle = 2131231013;
	// string/backupNotificationShare
	public static final  int  backupNotificationShare = 2131231014;
	// string/backupNotificationNoShare
	public static final  int  backupNotificationNoShare = 2131231015;
	// string/backupNotificationShareContent
	public static final  int  backupNotificationShareContent = 2131231016;
	// string/restoreNotificationTitle
	public static final  int  restoreNotificationTitle = 2131231017;
	// string/restoreNotificationShare
	public static final  int  restoreNotificationShare = 2131231018;
	// string/restoreNotificationNoShare
	public static final  int  restoreNotificationNoShare = 2131231019;
	// string/restoreNotificationShareContent
	public static final  int  restoreNotificationShareContent = 2131231020;
	// string/factoryResetNotificationTitle
	public static final  int  factoryResetNotificationTitle = 2131231021;
	// string/factoryResetNotificationNoShare
	public static final  int  factoryResetNotificationNoShare = 2131231022;
	// string/introdutionShareContent
	public static final  int  introdutionShareContent = 2131231023;
	// string/preparationTitle
	public static final  int  preparationTitle = 2131231024;
	// string/preparationContent
	public static final  int  preparationContent = 2131231025;
	// string/preparationContentLink
	public static final  int  preparationContentLink = 2131231026;
	// string/unknown
	public static final  int  unknown = 2131231027;
	// string/overheat
	public static final  int  overheat = 2131231028;
	// string/overvoltage
	public static final  int  overvoltage = 2131231029;
	// string/dead
	public static final  int  dead = 2131231030;
	// string/good
	public static final  int  good = 2131231031;
	// string/unrootContentNew1
	public static final  int  unrootContentNew1 = 2131231032;
	// string/unrootContentNew2
	public static final  int  unrootContentNew2 = 2131231033;
	// string/unrootContentNew3
	public static final  int  unrootContentNew3 = 2131231034;
	// string/unrootContentNew4
	public static final  int  unrootContentNew4 = 2131231035;
	// string/toRootStep
	public static final  int  toRootStep = 2131231036;
	// string/step1
	public static final  int  step1 = 2131231037;
	// string/step1_infor1
	public static final  int  step1_infor1 = 2131231038;
	// string/step2_infor1
	public static final  int  step2_infor1 = 2131231039;
	// string/step3_infor1
	public static final  int  step3_infor1 = 2131231040;
	// string/step1_detail1
	public static final  int  step1_detail1 = 2131231041;
	// string/step2_detail1
	public static final  int  step2_detail1 = 2131231042;
	// string/step3_detail1
	public static final  int  step3_detail1 = 2131231043;
	// string/step1_detail2
	public static final  int  step1_detail2 = 2131231044;
	// string/step1_detail3
	public static final  int  step1_detail3 = 2131231045;
	// string/step2
	public static final  int  step2 = 2131231046;
	// string/step3
	public static final  int  step3 = 2131231047;
	// string/unrootStep2GetRoot
	public static final  int  unrootStep2GetRoot = 2131231048;
	// string/unrootStep2ToRoot
	public static final  int  unrootStep2ToRoot = 2131231049;
	// string/clean_Garbage
	public static final  int  clean_Garbage = 2131231050;
	// string/clean_Garbage_Animation
	public static final  int  clean_Garbage_Animation = 2131231052;
	// string/start_page
	public static final  int  start_page = 2131231053;
	// string/add_list
	public static final  int  add_list = 2131231054;
	// string/add_list_nodownload
	public static final  int  add_list_nodownload = 2131231055;
	// string/donotshow
	public static final  int  donotshow = 2131231056;
	// string/restorePrivateDataNotification
	public static final  int  restorePrivateDataNotification = 2131231064;
	// string/restorePrivateDataNotificationTitle
	public static final  int  restorePrivateDataNotificationTitle = 2131231065;
	// string/restorePrivateDataNotifacationContent
	public static final  int  restorePrivateDataNotifacationContent = 2131231066;
	// string/restoreApkNotification
	public static final  int  restoreApkNotification = 2131231067;
	// string/restoreApkNotificationTitle
	public static final  int  restoreApkNotificationTitle = 2131231068;
	// string/restoreApkNotifacationContent
	public static final  int  restoreApkNotifacationContent = 2131231069;
	// string/flashTestSuccessNotificationTitle
	public static final  int  flashTestSuccessNotificationTitle = 2131231070;
	// string/flashTestSuccessNotificationContent
	public static final  int  flashTestSuccessNotificationContent = 2131231071;
	// string/flashTestFailNotificationTitle
	public static final  int  flashTestFailNotificationTitle = 2131231072;
	// string/flashTestFailNotificationContent
	public static final  int  flashTestFailNotificationContent = 2131231073;
	// string/act_downloading_title
	public static final  int  act_downloading_title = 2131231078;
	// string/act_downloading_state_downloading
	public static final  int  act_downloading_state_downloading = 2131231079;
	// string/act_downloading_state_pause
	public static final  int  act_downloading_state_pause = 2131231080;
	// string/act_downloading_state_waiting
	public static final  int  act_downloading_state_waiting = 2131231081;
	// string/act_downloading_state_complete
	public static final  int  act_downloading_state_complete = 2131231082;
	// string/act_downloading_tag_downloadingTemplate
	public static final  int  act_downloading_tag_downloadingTemplate = 2131231083;
	// string/act_downloading_tag_complete
	public static final  int  act_downloading_tag_complete = 2131231084;
	// string/widget_noData_content
	public static final  int  widget_noData_content = 2131231085;
	// string/widget_loading_more_content
	public static final  int  widget_loading_more_content = 2131231086;
	// string/dialog_battery_temp_report_title
	public static final  int  dialog_battery_temp_report_title = 2131231748;
	// string/dialog_battery_temp_report_reporttime
	public static final  int  dialog_battery_temp_report_reporttime = 2131231749;
	// string/dialog_battery_temp_report_hightemp
	public static final  int  dialog_battery_temp_report_hightemp = 2131231750;
	// string/dialog_battery_temp_report_lowtemp
	public static final  int  dialog_battery_temp_report_lowtemp = 2131231751;
	// string/dialog_battery_temp_report_health
	public static final  int  dialog_battery_temp_report_health = 2131231752;
	// string/dialog_battery_temp_report_top5
	public static final  int  dialog_battery_temp_report_top5 = 2131231753;
	// string/dialog_battery_temp_report_tips
	public static final  int  dialog_battery_temp_report_tips = 2131231754;
	// string/dialog_battery_temp_report_btn_detail
	public static final  int  dialog_battery_temp_report_btn_detail = 2131231755;
	// string/dialog_battery_temp_report_btn_close
	public static final  int  dialog_battery_temp_report_btn_close = 2131231756;
	// string/ActTempReportDetail_title1
	public static final  int  ActTempReportDetail_title1 = 2131231757;
	// string/ActTempReportDetail_title2
	public static final  int  ActTempReportDetail_title2 = 2131231758;
	// string/ActTempReportDetail_title3
	public static final  int  ActTempReportDetail_title3 = 2131231759;
	// string/ActTempReportDetail_state_clearFinish
	public static final  int  ActTempReportDetail_state_clearFinish = 2131231760;
	// string/ActTempReportDetail_btnCleanMemoryName
	public static final  int  ActTempReportDetail_btnCleanMemoryName = 2131231761;
	// string/act_garbage_rank_seperateTxt
	public static final  int  act_garbage_rank_seperateTxt = 2131231762;
	// string/act_garbage_rank_rankTemplate
	public static final  int  act_garbage_rank_rankTemplate = 2131231763;
	// string/act_garbage_rank_rankByCountDesc
	public static final  int  act_garbage_rank_rankByCountDesc = 2131231764;
	// string/act_garbage_rank_rankBySizeDesc
	public static final  int  act_garbage_rank_rankBySizeDesc = 2131231765;
	// string/act_garbage_rank_btnShareName
	public static final  int  act_garbage_rank_btnShareName = 2131231766;
	// string/act_garbage_rank_btnBackName
	public static final  int  act_garbage_rank_btnBackName = 2131231767;
	// string/act_garbage_rank_title
	public static final  int  act_garbage_rank_title = 2131231768;
	// string/act_garbage_rank_sortByCountBtnName
	public static final  int  act_garbage_rank_sortByCountBtnName = 2131231769;
	// string/act_garbage_rank_sortBySizeBtnName
	public static final  int  act_garbage_rank_sortBySizeBtnName = 2131231770;
	// string/act_restmode_canclebtn
	public static final  int  act_restmode_canclebtn = 2131231779;
	// string/act_restmode_checkbox
	public static final  int  act_restmode_checkbox = 2131231777;
	// string/act_restmode_content1
	public static final  int  act_restmode_content1 = 2131231773;
	// string/act_restmode_content2
	public static final  int  act_restmode_content2 = 2131231774;
	// string/act_restmode_content2_other
	public static final  int  act_restmode_content2_other = 2131231775;
	// string/act_restmode_content3
	public static final  int  act_restmode_content3 = 2131231776;
	// string/act_restmode_restbtn
	public static final  int  act_restmode_restbtn = 2131231778;
	// string/act_restmode_title
	public static final  int  act_restmode_title = 2131231771;
	// string/act_restmode_title2
	public static final  int  act_restmode_title2 = 2131231772;
	// string/act_restmode_wakeupbtn
	public static final  int  act_restmode_wakeupbtn = 2131231780;
	// string/dialog_highTempSolutions_hint1Template
	public static final  int  dialog_highTempSolutions_hint1Template = 2131231782;
	// string/dialog_highTempSolutions_hint2Template
	public static final  int  dialog_highTempSolutions_hint2Template = 2131231783;
	// string/dialog_highTempSolutions_solution_rest_hint
	public static final  int  dialog_highTempSolutions_solution_rest_hint = 2131231784;
	// string/dialog_highTempSolutions_solution_clean_hint
	public static final  int  dialog_highTempSolutions_solution_clean_hint = 2131231785;
	// string/dialog_highTempSolutions_solution_reboot_hint
	public static final  int  dialog_highTempSolutions_solution_reboot_hint = 2131231786;
	// string/dialog_highTempSolutions_solution_resettemp_hint
	public static final  int  dialog_highTempSolutions_solution_resettemp_hint = 2131231787;
	// string/dialog_highTempSolutions_rest
	public static final  int  dialog_highTempSolutions_rest = 2131231788;
	// string/dialog_highTempSolutions_title
	public static final  int  dialog_highTempSolutions_title = 2131231781;
	// string/dialog_highTempSolutions_btnConfirm_clean
	public static final  int  dialog_highTempSolutions_btnConfirm_clean = 2131231789;
	// string/dialog_highTempSolutions_btnConfirm_reboot
	public static final  int  dialog_highTempSolutions_btnConfirm_reboot = 2131231790;
	// string/dialog_highTempSolutions_btnConfirm_setting
	public static final  int  dialog_highTempSolutions_btnConfirm_setting = 2131231791;
	// string/dialog_highTempSolutions_btnConfirm_rest
	public static final  int  dialog_highTempSolutions_btnConfirm_rest = 2131231792;
	// string/dialog_highTempSolutions_state_unRoot
	public static final  int  dialog_highTempSolutions_state_unRoot = 2131231793;
	// string/refresh_normal
	public static final  int  refresh_normal = 2131231794;
	// string/refresh_cpu
	public static final  int  refresh_cpu = 2131231795;
	// string/power_screen
	public static final  int  power_screen = 2131231796;
	// string/power_wifi
	public static final  int  power_wifi = 2131231797;
	// string/power_bluetooth
	public static final  int  power_bluetooth = 2131231798;
	// string/power_cell
	public static final  int  power_cell = 2131231799;
	// string/power_phone
	public static final  int  power_phone = 2131231800;
	// string/power_idle
	public static final  int  power_idle = 2131231801;
	// string/process_kernel_label
	public static final  int  process_kernel_label = 2131231802;
	// string/process_mediaserver_label
	public static final  int  process_mediaserver_label = 2131231803;
	// string/battery_history_days
	public static final  int  battery_history_days = 2131231804;
	// string/battery_history_hours
	public static final  int  battery_history_hours = 2131231805;
	// string/battery_history_minutes
	public static final  int  battery_history_minutes = 2131231806;
	// string/battery_history_seconds
	public static final  int  battery_history_seconds = 2131231807;
	// string/battery_info_status_charging_ac
	public static final  int  battery_info_status_charging_ac = 2131231808;
	// string/battery_info_status_charging_usb
	public static final  int  battery_info_status_charging_usb = 2131231809;
	// string/battery_info_status_discharging
	public static final  int  battery_info_status_discharging = 2131231810;
	// string/battery_info_status_not_charging
	public static final  int  battery_info_status_not_charging = 2131231811;
	// string/battery_info_status_full
	public static final  int  battery_info_status_full = 2131231812;
	// string/battery_info_status_unknown
	public static final  int  battery_info_status_unknown = 2131231813;
	// string/battery_info_status_charging
	public static final  int  battery_info_status_charging = 2131231814;
	// string/clean_garbage_sceanfinish
	public static final  int  clean_garbage_sceanfinish = 2131231691;
	// string/clean_garbage_sceaning
	public static final  int  clean_garbage_sceaning = 2131231690;
	// string/clean_garbage_start
	public static final  int  clean_garbage_start = 2131231689;
	// string/clean_garbage_totalshare
	public static final  int  clean_garbage_totalshare = 2131231688;
	// string/clean_garbage_totalcount
	public static final  int  clean_garbage_totalcount = 2131231687;
	// string/softmove_new_btncancel
	public static final  int  softmove_new_btncancel = 2131231686;
	// string/softmove_new_btncomplete
	public static final  int  softmove_new_btncomplete = 2131231685;
	// string/softmove_new_btnmanage
	public static final  int  softmove_new_btnmanage = 2131231684;
	// string/softmove_new_btnnotmove
	public static final  int  softmove_new_btnnotmove = 2131231683;
	// string/softmove_new_btnmove
	public static final  int  softmove_new_btnmove = 2131231682;
	// string/softmove_new_complete_tips
	public static final  int  softmove_new_complete_tips = 2131231681;
	// string/softmove_new_complete_content
	public static final  int  softmove_new_complete_content = 2131231680;
	// string/softmove_new_moving
	public static final  int  softmove_new_moving = 2131231679;
	// string/softmove_new_tips
	public static final  int  softmove_new_tips = 2131231678;
	// string/softmove_new_content
	public static final  int  softmove_new_content = 2131231677;
	// string/softmove_new_title
	public static final  int  softmove_new_title = 2131231676;
	// string/menu_commucation
	public static final  int  menu_commucation = 2131231673;
	// string/menu_setting
	public static final  int  menu_setting = 2131231674;
	// string/menu_exit
	public static final  int  menu_exit = 2131231675;
	// string/dialog_clean_report_title
	public static final  int  dialog_clean_report_title = 2131231668;
	// string/dialog_clean_report_timeTxt
	public static final  int  dialog_clean_report_timeTxt = 2131231669;
	// string/dialog_clean_report_appGarbageTxt
	public static final  int  dialog_clean_report_appGarbageTxt = 2131231670;
	// string/dialog_clean_report_storeGarbageTxt
	public static final  int  dialog_clean_report_storeGarbageTxt = 2131231671;
	// string/dialog_clean_report_allGarbageTxt
	public static final  int  dialog_clean_report_allGarbageTxt = 2131231672;
	// string/dialog_flash_test_title
	public static final  int  dialog_flash_test_title = 2131231658;
	// string/dialog_flash_test_normal
	public static final  int  dialog_flash_test_normal = 2131231659;
	// string/dialog_flash_test_profession
	public static final  int  dialog_flash_test_profession = 2131231660;
	// string/dialog_flash_test_content1
	public static final  int  dialog_flash_test_content1 = 2131231661;
	// string/dialog_flash_test_content2
	public static final  int  dialog_flash_test_content2 = 2131231662;
	// string/dialog_flash_test_content3
	public static final  int  dialog_flash_test_content3 = 2131231663;
	// string/dialog_flash_test_testtime
	public static final  int  dialog_flash_test_testtime = 2131231664;
	// string/dialog_flash_test_testresult
	public static final  int  dialog_flash_test_testresult = 2131231665;
	// string/dialog_flash_test_confirm
	public static final  int  dialog_flash_test_confirm = 2131231666;
	// string/dialog_flash_test_cancle
	public static final  int  dialog_flash_test_cancle = 2131231667;
	// string/actcleansortcut_sceanmainTxt
	public static final  int  actcleansortcut_sceanmainTxt = 2131231656;
	// string/actcleansortcut_sceanTickTxtcpmplete
	public static final  int  actcleansortcut_sceanTickTxtcpmplete = 2131231653;
	// string/actcleansortcut_garbageTitlecpmplete
	public static final  int  actcleansortcut_garbageTitlecpmplete = 2131231654;
	// string/actcleansortcut_garbageTitlestart
	public static final  int  actcleansortcut_garbageTitlestart = 2131231655;
	// string/actcleansortcut_garbagelot
	public static final  int  actcleansortcut_garbagelot = 2131231652;
	// string/actcleansortcut_garbagemid
	public static final  int  actcleansortcut_garbagemid = 2131231651;
	// string/actcleansortcut_garbagelit
	public static final  int  actcleansortcut_garbagelit = 2131231650;
	// string/actcleansortcut_garbagefew
	public static final  int  actcleansortcut_garbagefew = 2131231649;
	// string/actcleansortcut_isrunning4
	public static final  int  actcleansortcut_isrunning4 = 2131231648;
	// string/actcleansortcut_isrunning3
	public static final  int  actcleansortcut_isrunning3 = 2131231647;
	// string/actcleansortcut_isrunning2
	public static final  int  actcleansortcut_isrunning2 = 2131231646;
	// string/actcleansortcut_isrunning1
	public static final  int  actcleansortcut_isrunning1 = 2131231645;
	// string/actcleansortcut_boxingrone
	public static final  int  actcleansortcut_boxingrone = 2131231644;
	// string/actcleansortcut_dontclickanymore
	public static final  int  actcleansortcut_dontclickanymore = 2131231643;
	// string/actcleansortcut_handisbusy
	public static final  int  actcleansortcut_handisbusy = 2131231642;
	// string/actcleansortcut_boxisupset
	public static final  int  actcleansortcut_boxisupset = 2131231641;
	// string/actcleansortcut_cleanlater
	public static final  int  actcleansortcut_cleanlater = 2131231640;
	// string/actcleansortcut_justclean
	public static final  int  actcleansortcut_justclean = 2131231639;
	// string/actcleansortcut_itisclean
	public static final  int  actcleansortcut_itisclean = 2131231638;
	// string/actcleansortcut_garbagecontent
	public static final  int  actcleansortcut_garbagecontent = 2131231657;
	// string/actmove2sdcard_tips
	public static final  int  actmove2sdcard_tips = 2131231634;
	// string/actmove2sdcard_hardmove
	public static final  int  actmove2sdcard_hardmove = 2131231637;
	// string/actmove2sdcard_complete
	public static final  int  actmove2sdcard_complete = 2131231636;
	// string/actmove2sdcard_movedtotal
	public static final  int  actmove2sdcard_movedtotal = 2131231635;
	// string/actmove2sdcard_checksdcard
	public static final  int  actmove2sdcard_checksdcard = 2131231632;
	// string/actmove2sdcard_title
	public static final  int  actmove2sdcard_title = 2131231633;
	// string/actmove2system_complete
	public static final  int  actmove2system_complete = 2131231631;
	// string/actmove2system_movedtotal
	public static final  int  actmove2system_movedtotal = 2131231630;
	// string/actmove2system_tips
	public static final  int  actmove2system_tips = 2131231629;
	// string/actmove2system_title
	public static final  int  actmove2system_title = 2131231628;
	// string/act_softmove_versiontoolow
	public static final  int  act_softmove_versiontoolow = 2131231627;
	// string/act_softmove_nostorage
	public static final  int  act_softmove_nostorage = 2131231626;
	// string/act_softmove_sdcardtab_btn
	public static final  int  act_softmove_sdcardtab_btn = 2131231625;
	// string/act_softmove_systab_btn
	public static final  int  act_softmove_systab_btn = 2131231624;
	// string/act_softmove_noselected
	public static final  int  act_softmove_noselected = 2131231623;
	// string/act_softmove_extrestorage
	public static final  int  act_softmove_extrestorage = 2131231622;
	// string/act_softmove_sdcardtext
	public static final  int  act_softmove_sdcardtext = 2131231621;
	// string/act_softmove_systemtext
	public static final  int  act_softmove_systemtext = 2131231620;
	// string/act_softmove_selectall
	public static final  int  act_softmove_selectall = 2131231619;
	// string/act_softmove_selectnone
	public static final  int  act_softmove_selectnone = 2131231618;
	// string/act_softmove_nosystemsoft
	public static final  int  act_softmove_nosystemsoft = 2131231616;
	// string/act_softmove_nosdcardsoft
	public static final  int  act_softmove_nosdcardsoft = 2131231617;
	// string/act_softmove_sdcardsoft
	public static final  int  act_softmove_sdcardsoft = 2131231615;
	// string/act_softmove_systemsoft
	public static final  int  act_softmove_systemsoft = 2131231614;
	// string/act_softmove_title
	public static final  int  act_softmove_title = 2131231613;
	// string/dialog_deleteapk_hintTop_number
	public static final  int  dialog_deleteapk_hintTop_number = 2131231122;
	// string/act_scanning_autoClean
	public static final  int  act_scanning_autoClean = 2131231600;
	// string/act_scanning_statementTxt1
	public static final  int  act_scanning_statementTxt1 = 2131231599;
	// string/act_scanning_scanFail
	public static final  int  act_scanning_scanFail = 2131231598;
	// string/act_scanning_progress2
	public static final  int  act_scanning_progress2 = 2131231597;
	// string/act_scanning_progress
	public static final  int  act_scanning_progress = 2131231596;
	// string/act_scanning_title
	public static final  int  act_scanning_title = 2131231595;
	// string/act_scanResult_cleanSortCutName
	public static final  int  act_scanResult_cleanSortCutName = 2131231594;
	// string/act_scanResult_cleanBtnName
	public static final  int  act_scanResult_cleanBtnName = 2131231593;
	// string/act_scanResult_fileCacheSizeLabel
	public static final  int  act_scanResult_fileCacheSizeLabel = 2131231592;
	// string/act_scanResult_apkCacheSizeLabel
	public static final  int  act_scanResult_apkCacheSizeLabel = 2131231591;
	// string/act_scanResult_fileCacheCountTemplate
	public static final  int  act_scanResult_fileCacheCountTemplate = 2131231590;
	// string/act_scanResult_apkCacheCountTemplate
	public static final  int  act_scanResult_apkCacheCountTemplate = 2131231589;
	// string/act_scanResult_totalCacheSizeLabel2
	public static final  int  act_scanResult_totalCacheSizeLabel2 = 2131231588;
	// string/act_scanResult_totalCacheSizeLabel1
	public static final  int  act_scanResult_totalCacheSizeLabel1 = 2131231587;
	// string/act_scanResult_totalCacheSizeLabel0
	public static final  int  act_scanResult_totalCacheSizeLabel0 = 2131231586;
	// string/act_scanResult_title
	public static final  int  act_scanResult_title = 2131231585;
	// string/act_cleaning_error_unknown
	public static final  int  act_cleaning_error_unknown = 2131231608;
	// string/act_cleaning_error_notScan
	public static final  int  act_cleaning_error_notScan = 2131231607;
	// string/act_cleaning_error_unRoot
	public static final  int  act_cleaning_error_unRoot = 2131231606;
	// string/act_cleaning_error_noSDCard
	public static final  int  act_cleaning_error_noSDCard = 2131231605;
	// string/act_cleaning_hint
	public static final  int  act_cleaning_hint = 2131231604;
	// string/act_cleaning_progressTemplate
	public static final  int  act_cleaning_progressTemplate = 2131231603;
	// string/act_cleaning_progress
	public static final  int  act_cleaning_progress = 2131231602;
	// string/act_cleaning_title
	public static final  int  act_cleaning_title = 2131231601;
	// string/dialog_download_pauseBtnName
	public static final  int  dialog_download_pauseBtnName = 2131231581;
	// string/dialog_download_hideBtnName
	public static final  int  dialog_download_hideBtnName = 2131231580;
	// string/dialog_download_error_network
	public static final  int  dialog_download_error_network = 2131231579;
	// string/dialog_download_error_interrupt
	public static final  int  dialog_download_error_interrupt = 2131231578;
	// string/dialog_download_percentageTemplate
	public static final  int  dialog_download_percentageTemplate = 2131231577;
	// string/dialog_download_sizeTemplate
	public static final  int  dialog_download_sizeTemplate = 2131231576;
	// string/dialog_download_downBtn_state_pause
	public static final  int  dialog_download_downBtn_state_pause = 2131231584;
	// string/dialog_download_downBtn_state_operating
	public static final  int  dialog_download_downBtn_state_operating = 2131231583;
	// string/dialog_download_downBtn_state_downloading
	public static final  int  dialog_download_downBtn_state_downloading = 2131231582;
	// string/dialog_download_titleTemplate
	public static final  int  dialog_download_titleTemplate = 2131231575;
	// string/dialog_flashReport_btnCancelName
	public static final  int  dialog_flashReport_btnCancelName = 2131231574;
	// string/dialog_flashReport_btnConfirmName
	public static final  int  dialog_flashReport_btnConfirmName = 2131231573;
	// string/dialog_flashReport_costTime_state_wifi
	public static final  int  dialog_flashReport_costTime_state_wifi = 2131231572;
	// string/dialog_flashReport_costTime_state_3g
	public static final  int  dialog_flashReport_costTime_state_3g = 2131231571;
	// string/dialog_flashReport_costTime_state_2g
	public static final  int  dialog_flashReport_costTime_state_2g = 2131231570;
	// string/dialog_flashReport_costTimeLabelName
	public static final  int  dialog_flashReport_costTimeLabelName = 2131231569;
	// string/dialog_flashReport_option_backupApks
	public static final  int  dialog_flashReport_option_backupApks = 2131231568;
	// string/dialog_flashReport_option_backupSystem
	public static final  int  dialog_flashReport_option_backupSystem = 2131231567;
	// string/dialog_flashReport_option_backupPrivate
	public static final  int  dialog_flashReport_option_backupPrivate = 2131231566;
	// string/dialog_flashReport_warning
	public static final  int  dialog_flashReport_warning = 2131231565;
	// string/dialog_flashReport_optionsLabelName
	public static final  int  dialog_flashReport_optionsLabelName = 2131231564;
	// string/dialog_flashReport_currentMobileTypeLabelName
	public static final  int  dialog_flashReport_currentMobileTypeLabelName = 2131231563;
	// string/dialog_flashReport_romMobileTypeLabelName
	public static final  int  dialog_flashReport_romMobileTypeLabelName = 2131231562;
	// string/dialog_flashReport_romZipLabelName
	public static final  int  dialog_flashReport_romZipLabelName = 2131231561;
	// string/dialog_flashReport_timeLabelName
	public static final  int  dialog_flashReport_timeLabelName = 2131231560;
	// string/dialog_flashReport_title
	public static final  int  dialog_flashReport_title = 2131231559;
	// string/other_list
	public static final  int  other_list = 2131231535;
	// string/dia_gomikc_info
	public static final  int  dia_gomikc_info = 2131231536;
	// string/frag_download_rom_latestVersionTemplate
	public static final  int  frag_download_rom_latestVersionTemplate = 2131231255;
	// string/frag_download_rom_otherMobileBtnName
	public static final  int  frag_download_rom_otherMobileBtnName = 2131231256;
	// string/getRootStep
	public static final  int  getRootStep = 2131231252;
	// string/needRooTTitle
	public static final  int  needRooTTitle = 2131231251;
	// string/frag_download_rom_noRomHint
	public static final  int  frag_download_rom_noRomHint = 2131231253;
	// string/frag_download_rom_currentVersionTemplate
	public static final  int  frag_download_rom_currentVersionTemplate = 2131231254;
	// string/act_romSelection_switchBnName
	public static final  int  act_romSelection_switchBnName = 2131231186;
	// string/act_romSelection_downloadBtnName
	public static final  int  act_romSelection_downloadBtnName = 2131231185;
	// string/act_romSelection_go2TopBtnName
	public static final  int  act_romSelection_go2TopBtnName = 2131231184;
	// string/act_romSelection_currentPathTemplate
	public static final  int  act_romSelection_currentPathTemplate = 2131231183;
	// string/act_romSelection_onlineItemName
	public static final  int  act_romSelection_onlineItemName = 2131231182;
	// string/act_romSelection_localItemName
	public static final  int  act_romSelection_localItemName = 2131231181;
	// string/act_patchSelection_go2TopBtnName
	public static final  int  act_patchSelection_go2TopBtnName = 2131231190;
	// string/act_patchSelection_currentPathTemplate
	public static final  int  act_patchSelection_currentPathTemplate = 2131231189;
	// string/act_patchSelection_onlineItemName
	public static final  int  act_patchSelection_onlineItemName = 2131231188;
	// string/act_patchSelection_localItemName
	public static final  int  act_patchSelection_localItemName = 2131231187;
	// string/notification_title_fastInstall
	public static final  int  notification_title_fastInstall = 2131231191;
	// string/notification_title_fastInstallFail
	public static final  int  notification_title_fastInstallFail = 2131231192;
	// string/notification_title_fastInstalling
	public static final  int  notification_title_fastInstalling = 2131231193;
	// string/notification_content_fastInstall
	public static final  int  notification_content_fastInstall = 2131231194;
	// string/notification_content_fastInstallFail
	public static final  int  notification_content_fastInstallFail = 2131231195;
	// string/notification_content_fastInstalling
	public static final  int  notification_content_fastInstalling = 2131231196;
	// string/notification_title_cleanGarbage
	public static final  int  notification_title_cleanGarbage = 2131231197;
	// string/notification_content_cleanGarbage
	public static final  int  notification_content_cleanGarbage = 2131231198;
	// string/act_flashRom_title
	public static final  int  act_flashRom_title = 2131231199;
	// string/act_flashRom_status_checkingEnv
	public static final  int  act_flashRom_status_checkingEnv = 2131231200;
	// string/act_flashRom_status_downloadingNeeded
	public static final  int  act_flashRom_status_downloadingNeeded = 2131231201;
	// string/act_flashRom_status_excuting
	public static final  int  act_flashRom_status_excuting = 2131231202;
	// string/act_flashRom_status_rebooting
	public static final  int  act_flashRom_status_rebooting = 2131231203;
	// string/act_flashRom_status_rebootFail
	public static final  int  act_flashRom_status_rebootFail = 2131231204;
	// string/act_flashRom_status_rootFail
	public static final  int  act_flashRom_status_rootFail = 2131231205;
	// string/act_flashRom_status_netError
	public static final  int  act_flashRom_status_netError = 2131231206;
	// string/act_flashRom_status_startBackupPrivate
	public static final  int  act_flashRom_status_startBackupPrivate = 2131231207;
	// string/act_flashRom_status_backupingContacts
	public static final  int  act_flashRom_status_backupingContacts = 2131231208;
	// string/act_flashRom_status_backupingCallLog
	public static final  int  act_flashRom_status_backupingCallLog = 2131231209;
	// string/act_flashRom_status_backupingSMS
	public static final  int  act_flashRom_status_backupingSMS = 2131231210;
	// string/act_flashRom_status_startBackupApk
	public static final  int  act_flashRom_status_startBackupApk = 2131231211;
	// string/act_flashRom_status_backupingApk
	public static final  int  act_flashRom_status_backupingApk = 2131231212;
	// string/act_flashRom_status_backupPrivateFail
	public static final  int  act_flashRom_status_backupPrivateFail = 2131231213;
	// string/act_flashRom_backupRemainTimeTemplate
	public static final  int  act_flashRom_backupRemainTimeTemplate = 2131231214;
	// string/act_flashRom_status_backupApkFail
	public static final  int  act_flashRom_status_backupApkFail = 2131231215;
	// string/act_flashRom_status_noSDCard
	public static final  int  act_flashRom_status_noSDCard = 2131231216;
	// string/act_flashRom_status_noStorage
	public static final  int  act_flashRom_status_noStorage = 2131231217;
	// string/act_flashRom_conditionFail
	public static final  int  act_flashRom_conditionFail = 2131231218;
	// string/act_flashRom_conditionPass
	public static final  int  act_flashRom_conditionPass = 2131231219;
	// string/act_flashRom_availStorageTemplate
	public static final  int  act_flashRom_availStorageTemplate = 2131231220;
	// string/act_flashRom_availBatteryTemplate
	public static final  int  act_flashRom_availBatteryTemplate = 2131231221;
	// string/act_flashPatch_status_checkingEnv
	public static final  int  act_flashPatch_status_checkingEnv = 2131231222;
	// string/act_flashPatch_status_rootFail
	public static final  int  act_flashPatch_status_rootFail = 2131231223;
	// string/act_flashPatch_status_startBackupApk
	public static final  int  act_flashPatch_status_startBackupApk = 2131231224;
	// string/act_flashPatch_status_backupingApk
	public static final  int  act_flashPatch_status_backupingApk = 2131231225;
	// string/act_flashPatch_status_backupApkFail
	public static final  int  act_flashPatch_status_backupApkFail = 2131231226;
	// string/act_flashPatch_status_noSDCard
	public static final  int  act_flashPatch_status_noSDCard = 2131231227;
	// string/act_flashPatch_status_noStorage
	public static final  int  act_flashPatch_status_noStorage = 2131231228;
	// string/act_flashPatch_backupRemainTimeTemplate
	public static final  int  act_flashPatch_backupRemainTimeTemplate = 2131231229;
	// string/act_flashPatch_conditionFail
	public static final  int  act_flashPatch_conditionFail = 2131231230;
	// string/act_flashPatch_conditionPass
	public static final  int  act_flashPatch_conditionPass = 2131231231;
	// string/act_flashPatch_availStorageTemplate
	public static final  int  act_flashPatch_availStorageTemplate = 2131231232;
	// string/act_flashPatch_availBatteryTemplate
	public static final  int  act_flashPatch_availBatteryTemplate = 2131231233;
	// string/act_backupandresotre_title
	public static final  int  act_backupandresotre_title = 2131231234;
	// string/act_backupandrestore_systemTag
	public static final  int  act_backupandrestore_systemTag = 2131231235;
	// string/act_backupandrestore_backupSys
	public static final  int  act_backupandrestore_backupSys = 2131231236;
	// string/act_backupandrestore_restoreSys
	public static final  int  act_backupandrestore_restoreSys = 2131231237;
	// string/act_backupandrestore_privateTag
	public static final  int  act_backupandrestore_privateTag = 2131231238;
	// string/act_backupandrestore_backupPrivate
	public static final  int  act_backupandrestore_backupPrivate = 2131231239;
	// string/act_backupandrestore_restorePrivate
	public static final  int  act_backupandrestore_restorePrivate = 2131231240;
	// string/act_backupandrestore_apkTag
	public static final  int  act_backupandrestore_apkTag = 2131231241;
	// string/act_backupandrestore_backupApk
	public static final  int  act_backupandrestore_backupApk = 2131231242;
	// string/act_backupandrestore_restoreApk
	public static final  int  act_backupandrestore_restoreApk = 2131231243;
	// string/act_backupandrestore_lastBackupTime
	public static final  int  act_backupandrestore_lastBackupTime = 2131231244;
	// string/act_backupandrestore_lastRestoreTime
	public static final  int  act_backupandrestore_lastRestoreTime = 2131231245;
	// string/act_backupandrestore_systemMaintainDetail
	public static final  int  act_backupandrestore_systemMaintainDetail = 2131231246;
	// string/act_backupandrestore_privateMaintainDetail
	public static final  int  act_backupandrestore_privateMaintainDetail = 2131231247;
	// string/act_backupandrestore_apkMaintainDetail
	public static final  int  act_backupandrestore_apkMaintainDetail = 2131231248;
	// string/act_backupandrestore_error_noBackupSys
	public static final  int  act_backupandrestore_error_noBackupSys = 2131231249;
	// string/act_backupandrestore_error_noRestoreSys
	public static final  int  act_backupandrestore_error_noRestoreSys = 2131231250;
	// string/act_restoreSys_status_checkingEnv
	public static final  int  act_restoreSys_status_checkingEnv = 2131231293;
	// string/act_restoreSys_status_downloadingNeeded
	public static final  int  act_restoreSys_status_downloadingNeeded = 2131231294;
	// string/act_restoreSys_status_excuting
	public static final  int  act_restoreSys_status_excuting = 2131231295;
	// string/act_restoreSys_status_rebooting
	public static final  int  act_restoreSys_status_rebooting = 2131231296;
	// string/act_restoreSys_status_rebootFail
	public static final  int  act_restoreSys_status_rebootFail = 2131231297;
	// string/act_restoreSys_status_rootFail
	public static final  int  act_restoreSys_status_rootFail = 2131231298;
	// string/act_restoreSys_status_netError
	public static final  int  act_restoreSys_status_netError = 2131231299;
	// string/act_restoreSys_conditionPass
	public static final  int  act_restoreSys_conditionPass = 2131231301;
	// string/act_restoreSys_conditionFail
	public static final  int  act_restoreSys_conditionFail = 2131231300;
	// string/act_restoreSys_availStorageTemplate
	public static final  int  act_restoreSys_availStorageTemplate = 2131231302;
	// string/act_restoreSys_availBatteryTemplate
	public static final  int  act_restoreSys_availBatteryTemplate = 2131231303;
	// string/act_backupSelection_title
	public static final  int  act_backupSelection_title = 2131231304;
	// string/act_backupSelection_backupCountTemplate
	public static final  int  act_backupSelection_backupCountTemplate = 2131231305;
	// string/act_backupSelection_status_noBackup
	public static final  int  act_backupSelection_status_noBackup = 2131231306;
	// string/act_backupSelection_selectBtnName
	public static final  int  act_backupSelection_selectBtnName = 2131231307;
	// string/act_backupSysOption_conditionFail
	public static final  int  act_backupSysOption_conditionFail = 2131231259;
	// string/act_backupSysOption_conditionPass
	public static final  int  act_backupSysOption_conditionPass = 2131231258;
	// string/act_backupSysOption_availStorageTemplate
	public static final  int  act_backupSysOption_availStorageTemplate = 2131231260;
	// string/act_backupSysOption_availBatteryTemplate
	public static final  int  act_backupSysOption_availBatteryTemplate = 2131231261;
	// string/act_backupSysOption_backupDetail
	public static final  int  act_backupSysOption_backupDetail = 2131231262;
	// string/act_backupSysOption_backupBtn
	public static final  int  act_backupSysOption_backupBtn = 2131231263;
	// string/act_backupSysOption_error_noSDCard
	public static final  int  act_backupSysOption_error_noSDCard = 2131231264;
	// string/act_backupSysOption_error_batteryTooLow
	public static final  int  act_backupSysOption_error_batteryTooLow = 2131231265;
	// string/act_backupSysOption_error_storageInsufficient
	public static final  int  act_backupSysOption_error_storageInsufficient = 2131231266;
	// string/act_backupSysOption_error_dirNameContainChinese
	public static final  int  act_backupSysOption_error_dirNameContainChinese = 2131231267;
	// string/act_backupSysOption_error_dirNameEmpty
	public static final  int  act_backupSysOption_error_dirNameEmpty = 2131231268;
	// string/act_backupSysOption_error_dirNameExist
	public static final  int  act_backupSysOption_error_dirNameExist = 2131231269;
	// string/act_backupSysOption_title
	public static final  int  act_backupSysOption_title = 2131231257;
	// string/act_backupSys_status_checkingEnv
	public static final  int  act_backupSys_status_checkingEnv = 2131231282;
	// string/act_backupSys_status_downloadingNeeded
	public static final  int  act_backupSys_status_downloadingNeeded = 2131231283;
	// string/act_backupSys_status_excuting
	public static final  int  act_backupSys_status_excuting = 2131231284;
	// string/act_backupSys_status_rebooting
	public static final  int  act_backupSys_status_rebooting = 2131231285;
	// string/act_backupSys_status_rebootFail
	public static final  int  act_backupSys_status_rebootFail = 2131231286;
	// string/act_backupSys_status_rootFail
	public static final  int  act_backupSys_status_rootFail = 2131231287;
	// string/act_backupSys_status_netError
	public static final  int  act_backupSys_status_netError = 2131231288;
	// string/act_backupSys_conditionPass
	public static final  int  act_backupSys_conditionPass = 2131231290;
	// string/act_backupSys_conditionFail
	public static final  int  act_backupSys_conditionFail = 2131231289;
	// string/act_backupSys_availStorageTemplate
	public static final  int  act_backupSys_availStorageTemplate = 2131231291;
	// string/act_backupSys_availBatteryTemplate
	public static final  int  act_backupSys_availBatteryTemplate = 2131231292;
	// string/act_restoreSysOption_title
	public static final  int  act_restoreSysOption_title = 2131231270;
	// string/act_restoreSysOption_availStorageTemplate
	public static final  int  act_restoreSysOption_availStorageTemplate = 2131231273;
	// string/act_restoreSysOption_availBatteryTemplate
	public static final  int  act_restoreSysOption_availBatteryTemplate = 2131231274;
	// string/act_restoreSysOption_conditionFail
	public static final  int  act_restoreSysOption_conditionFail = 2131231272;
	// string/act_restoreSysOption_conditionPass
	public static final  int  act_restoreSysOption_conditionPass = 2131231271;
	// string/act_restoreSysOption_backupDetail
	public static final  int  act_restoreSysOption_backupDetail = 2131231275;
	// string/act_restoreSysOption_restoreBtn
	public static final  int  act_restoreSysOption_restoreBtn = 2131231276;
	// string/act_restoreSysOption_pickBackupBtnName
	public static final  int  act_restoreSysOption_pickBackupBtnName = 2131231277;
	// string/act_restoreSysOption_error_noSDCard
	public static final  int  act_restoreSysOption_error_noSDCard = 2131231278;
	// string/act_restoreSysOption_error_batteryTooLow
	public static final  int  act_restoreSysOption_error_batteryTooLow = 2131231279;
	// string/act_restoreSysOption_error_storageInsufficient
	public static final  int  act_restoreSysOption_error_storageInsufficient = 2131231280;
	// string/act_restoreSysOption_error_dirNotPick
	public static final  int  act_restoreSysOption_error_dirNotPick = 2131231281;
	// string/act_restoreApkOption_title
	public static final  int  act_restoreApkOption_title = 2131231425;
	// string/act_restoreApkOption_countTemplate
	public static final  int  act_restoreApkOption_countTemplate = 2131231426;
	// string/act_restoreApkOption_hint_noData
	public static final  int  act_restoreApkOption_hint_noData = 2131231427;
	// string/act_restoreApkDetail_title
	public static final  int  act_restoreApkDetail_title = 2131231428;
	// string/act_restoreApkDetail_selectedApkTemplate
	public static final  int  act_restoreApkDetail_selectedApkTemplate = 2131231429;
	// string/act_restoreApkDetail_selectedBtnName
	public static final  int  act_restoreApkDetail_selectedBtnName = 2131231430;
	// string/act_restoreApkDetail_selectedBtnName2
	public static final  int  act_restoreApkDetail_selectedBtnName2 = 2131231431;
	// string/act_restoreApkDetail_restoreBtnName
	public static final  int  act_restoreApkDetail_restoreBtnName = 2131231432;
	// string/act_restoreApkDetail_hint_noSelected
	public static final  int  act_restoreApkDetail_hint_noSelected = 2131231433;
	// string/act_restoreApkDetail_hint_noData
	public static final  int  act_restoreApkDetail_hint_noData = 2131231434;
	// string/act_restoreApk_title
	public static final  int  act_restoreApk_title = 2131231435;
	// string/act_restoreApk_hint_prepartion
	public static final  int  act_restoreApk_hint_prepartion = 2131231436;
	// string/act_restoreApk_hint_backuping
	public static final  int  act_restoreApk_hint_backuping = 2131231437;
	// string/act_restoreApk_hint_restoreFail
	public static final  int  act_restoreApk_hint_restoreFail = 2131231438;
	// string/act_restoreApk_hint_noSDCard
	public static final  int  act_restoreApk_hint_noSDCard = 2131231439;
	// string/act_restoreApk_hint_unroot
	public static final  int  act_restoreApk_hint_unroot = 2131231440;
	// string/act_restoreApk_hint_success
	public static final  int  act_restoreApk_hint_success = 2131231441;
	// string/act_restoreApk_hint_noStorageTemplate
	public static final  int  act_restoreApk_hint_noStorageTemplate = 2131231442;
	// string/act_restoreApk_progressTemplate
	public static final  int  act_restoreApk_progressTemplate = 2131231443;
	// string/act_restoreApk_restoreCountTemplate
	public static final  int  act_restoreApk_restoreCountTemplate = 2131231444;
	// string/act_restoreApk_backBtnName
	public static final  int  act_restoreApk_backBtnName = 2131231445;
	// string/act_restorePrivate_title
	public static final  int  act_restorePrivate_title = 2131231470;
	// string/act_restorePrivate_status_restorePrivate
	public static final  int  act_restorePrivate_status_restorePrivate = 2131231471;
	// string/act_restorePrivate_status_restoreSuccess
	public static final  int  act_restorePrivate_status_restoreSuccess = 2131231472;
	// string/act_restorePrivate_tag_restoreContacts
	public static final  int  act_restorePrivate_tag_restoreContacts = 2131231473;
	// string/act_restorePrivate_tag_restoreCallLogs
	public static final  int  act_restorePrivate_tag_restoreCallLogs = 2131231474;
	// string/act_restorePrivate_tag_restoreSMS
	public static final  int  act_restorePrivate_tag_restoreSMS = 2131231475;
	// string/act_restorePrivate_progressTemplate
	public static final  int  act_restorePrivate_progressTemplate = 2131231476;
	// string/act_restorePrivate_costTimeTemplate
	public static final  int  act_restorePrivate_costTimeTemplate = 2131231477;
	// string/act_restorePrivate_remainTimeTemplate
	public static final  int  act_restorePrivate_remainTimeTemplate = 2131231478;
	// string/act_restorePrivate_status_waiting
	public static final  int  act_restorePrivate_status_waiting = 2131231479;
	// string/act_restorePrivate_totalTimeTemplate
	public static final  int  act_restorePrivate_totalTimeTemplate = 2131231480;
	// string/act_restorePrivate_overBtnName
	public static final  int  act_restorePrivate_overBtnName = 2131231481;
	// string/act_restorePrivate_error_noSDCard
	public static final  int  act_restorePrivate_error_noSDCard = 2131231482;
	// string/act_restorePrivate_error_readDataError
	public static final  int  act_restorePrivate_error_readDataError = 2131231483;
	// string/act_sysinfo_temperature
	public static final  int  act_sysinfo_temperature = 2131231484;
	// string/act_sysinfo_IOinfo
	public static final  int  act_sysinfo_IOinfo = 2131231485;
	// string/act_sysinfo_memory
	public static final  int  act_sysinfo_memory = 2131231486;
	// string/act_sysinfo_system
	public static final  int  act_sysinfo_system = 2131231487;
	// string/act_sysinfo_SDcard
	public static final  int  act_sysinfo_SDcard = 2131231488;
	// string/act_sysinfo_hardwareinfo
	public static final  int  act_sysinfo_hardwareinfo = 2131231489;
	// string/act_sysinfo_phonename
	public static final  int  act_sysinfo_phonename = 2131231490;
	// string/act_sysinfo_phonetype
	public static final  int  act_sysinfo_phonetype = 2131231491;
	// string/act_sysinfo_CPUhardware
	public static final  int  act_sysinfo_CPUhardware = 2131231492;
	// string/act_sysinfo_CPUtype
	public static final  int  act_sysinfo_CPUtype = 2131231493;
	// string/act_sysinfo_CPUrate
	public static final  int  act_sysinfo_CPUrate = 2131231494;
	// string/act_sysinfo_screen
	public static final  int  act_sysinfo_screen = 2131231495;
	// string/act_sysinfo_GPUoffer
	public static final  int  act_sysinfo_GPUoffer = 2131231496;
	// string/act_sysinfo_GPUrender
	public static final  int  act_sysinfo_GPUrender = 2131231497;
	// string/act_sysinfo_GPUversion
	public static final  int  act_sysinfo_GPUversion = 2131231498;
	// string/act_sysinfo_softwareinfo
	public static final  int  act_sysinfo_softwareinfo = 2131231499;
	// string/act_sysinfo_systemversion
	public static final  int  act_sysinfo_systemversion = 2131231500;
	// string/act_sysinfo_ROMversion
	public static final  int  act_sysinfo_ROMversion = 2131231501;
	// string/act_sysinfo_basebandversion
	public static final  int  act_sysinfo_basebandversion = 2131231502;
	// string/act_sysinfo_imei
	public static final  int  act_sysinfo_imei = 2131231503;
	// string/act_sysinfo_coreversion
	public static final  int  act_sysinfo_coreversion = 2131231504;
	// string/act_sysinfo_mhz
	public static final  int  act_sysinfo_mhz = 2131231505;
	// string/act_download_rom_title
	public static final  int  act_download_rom_title = 2131231506;
	// string/act_download_game_title
	public static final  int  act_download_game_title = 2131231507;
	// string/act_download_soft_title
	public static final  int  act_download_soft_title = 2131231508;
	// string/act_download_rom_netTag
	public static final  int  act_download_rom_netTag = 2131231509;
	// string/act_download_rom_localTag
	public static final  int  act_download_rom_localTag = 2131231510;
	// string/act_download_game_sortByAllBtnName
	public static final  int  act_download_game_sortByAllBtnName = 2131231511;
	// string/act_download_game_sortByLatestBtnName
	public static final  int  act_download_game_sortByLatestBtnName = 2131231512;
	// string/act_download_game_sortByRankBtnName
	public static final  int  act_download_game_sortByRankBtnName = 2131231513;
	// string/act_download_game_downCountTemplate
	public static final  int  act_download_game_downCountTemplate = 2131231514;
	// string/act_download_game_sizeTemplate
	public static final  int  act_download_game_sizeTemplate = 2131231515;
	// string/act_download_game_state_default
	public static final  int  act_download_game_state_default = 2131231516;
	// string/act_download_game_state_pause
	public static final  int  act_download_game_state_pause = 2131231517;
	// string/act_download_game_state_complete
	public static final  int  act_download_game_state_complete = 2131231518;
	// string/act_download_game_state_waiting
	public static final  int  act_download_game_state_waiting = 2131231519;
	// string/act_download_game_state_install
	public static final  int  act_download_game_state_install = 2131231520;
	// string/act_download_game_state_detail
	public static final  int  act_download_game_state_detail = 2131231521;
	// string/act_download_game_noData
	public static final  int  act_download_game_noData = 2131231522;
	// string/act_download_game_noSDCard
	public static final  int  act_download_game_noSDCard = 2131231523;
	// string/act_download_game_btnDownloadingName
	public static final  int  act_download_game_btnDownloadingName = 2131231524;
	// string/act_download_game_btnLocalName
	public static final  int  act_download_game_btnLocalName = 2131231525;
	// string/act_download_game_state_invalid
	public static final  int  act_download_game_state_invalid = 2131231526;
	// string/dialog_delete_title
	public static final  int  dialog_delete_title = 2131231527;
	// string/dialog_delete_content
	public static final  int  dialog_delete_content = 2131231528;
	// string/dialog_delete_confirmBtnName
	public static final  int  dialog_delete_confirmBtnName = 2131231529;
	// string/dialog_delete_cancelBtnName
	public static final  int  dialog_delete_cancelBtnName = 2131231530;
	// string/frag_download_rom_item_versionTemplate
	public static final  int  frag_download_rom_item_versionTemplate = 2131231531;
	// string/frag_download_rom_item_downCountTemplate
	public static final  int  frag_download_rom_item_downCountTemplate = 2131231532;
	// string/frag_download_rom_item_sizeTemplate
	public static final  int  frag_download_rom_item_sizeTemplate = 2131231533;
	// string/list_error
	public static final  int  list_error = 2131231534;
	// string/act_ringtonedetail_downloadinterrupt
	public static final  int  act_ringtonedetail_downloadinterrupt = 2131231548;
	// string/act_ringtonedetail_pause
	public static final  int  act_ringtonedetail_pause = 2131231549;
	// string/act_ringtonedetail_downloadfail
	public static final  int  act_ringtonedetail_downloadfail = 2131231550;
	// string/act_ringtonedetail_continue
	public static final  int  act_ringtonedetail_continue = 2131231551;
	// string/dialog_romInfo_title
	public static final  int  dialog_romInfo_title = 2131231552;
	// string/dialog_romInfo_mobileTypeLabelName
	public static final  int  dialog_romInfo_mobileTypeLabelName = 2131231553;
	// string/dialog_romInfo_systemVersionLableName
	public static final  int  dialog_romInfo_systemVersionLableName = 2131231554;
	// string/dialog_romInfo_basebandLabelName
	public static final  int  dialog_romInfo_basebandLabelName = 2131231555;
	// string/dialog_romInfo_hint
	public static final  int  dialog_romInfo_hint = 2131231556;
	// string/dialog_romInfo_btnConfirmName
	public static final  int  dialog_romInfo_btnConfirmName = 2131231557;
	// string/dialog_romInfo_btnCancelName
	public static final  int  dialog_romInfo_btnCancelName = 2131231558;
	// string/act_search_null
	public static final  int  act_search_null = 2131231830;
	// string/act_searchName_noFoundSearch
	public static final  int  act_searchName_noFoundSearch = 2131231831;
	// string/act_searchIndex_searchByName
	public static final  int  act_searchIndex_searchByName = 2131231832;
	// string/act_searchIndex_searchByLabel
	public static final  int  act_searchIndex_searchByLabel = 2131231833;
	// string/act_searchIndex_searchByRank
	public static final  int  act_searchIndex_searchByRank = 2131231834;
	// string/act_deleteSystemAppOption_title
	public static final  int  act_deleteSystemAppOption_title = 2131231378;
	// string/act_deleteSystemAppOption_selectedApkTemplate
	public static final  int  act_deleteSystemAppOption_selectedApkTemplate = 2131231379;
	// string/act_deleteSystemAppOption_backupBtnName
	public static final  int  act_deleteSystemAppOption_backupBtnName = 2131231380;
	// string/act_deleteSystemAppOption_selectedBtnName
	public static final  int  act_deleteSystemAppOption_selectedBtnName = 2131231381;
	// string/act_restoreSystemAppOption_title
	public static final  int  act_restoreSystemAppOption_title = 2131231382;
	// string/act_restoreSystemAppOption_selectedApkTemplate
	public static final  int  act_restoreSystemAppOption_selectedApkTemplate = 2131231383;
	// string/act_restoreSystemAppOption_backupBtnName
	public static final  int  act_restoreSystemAppOption_backupBtnName = 2131231384;
	// string/act_restoreSystemAppOption_selectedBtnName
	public static final  int  act_restoreSystemAppOption_selectedBtnName = 2131231385;
	// string/act_restoreSystemAppOption_selectedBtnName2
	public static final  int  act_restoreSystemAppOption_selectedBtnName2 = 2131231386;
	// string/act_deleteApk_title
	public static final  int  act_deleteApk_title = 2131231387;
	// string/act_deleteApk_hint_prepartion
	public static final  int  act_deleteApk_hint_prepartion = 2131231388;
	// string/act_deleteApk_progressTemplate
	public static final  int  act_deleteApk_progressTemplate = 2131231389;
	// string/act_deleteApk_hint_success
	public static final  int  act_deleteApk_hint_success = 2131231390;
	// string/act_deleteApk_backupCountTemplate
	public static final  int  act_deleteApk_backupCountTemplate = 2131231391;
	// string/act_deleteApk_backupDirTemplate
	public static final  int  act_deleteApk_backupDirTemplate = 2131231392;
	// string/act_deleteApk_hint_restore
	public static final  int  act_deleteApk_hint_restore = 2131231393;
	// string/act_deleteApk_backBtnName
	public static final  int  act_deleteApk_backBtnName = 2131231394;
	// string/act_deleteApk_progressing
	public static final  int  act_deleteApk_progressing = 2131231395;
	// string/act_deleteApk_hint_backuping
	public static final  int  act_deleteApk_hint_backuping = 2131231396;
	// string/act_deleteApk_hint_noSDcardSize
	public static final  int  act_deleteApk_hint_noSDcardSize = 2131231397;
	// string/act_deleteApk_hint_noRoot
	public static final  int  act_deleteApk_hint_noRoot = 2131231398;
	// string/act_deleteApk_hint_need2Del
	public static final  int  act_deleteApk_hint_need2Del = 2131231399;
	// string/act_deleteapk_openBtnName
	public static final  int  act_deleteapk_openBtnName = 2131231400;
	// string/act_restoreSelectApk_title
	public static final  int  act_restoreSelectApk_title = 2131231401;
	// string/act_restoreSelectApk_hint_prepartion
	public static final  int  act_restoreSelectApk_hint_prepartion = 2131231402;
	// string/act_restoreSelectApk_hint_backuping
	public static final  int  act_restoreSelectApk_hint_backuping = 2131231403;
	// string/act_restoreSelectApk_hint_restore
	public static final  int  act_restoreSelectApk_hint_restore = 2131231404;
	// string/act_restoreSelectApk_hint_success
	public static final  int  act_restoreSelectApk_hint_success = 2131231405;
	// string/act_restoreSelectApk_progressTemplate
	public static final  int  act_restoreSelectApk_progressTemplate = 2131231406;
	// string/act_restoreSelectApk_backupCountTemplate
	public static final  int  act_restoreSelectApk_backupCountTemplate = 2131231407;
	// string/act_restoreSelectApk_backupDirTemplate
	public static final  int  act_restoreSelectApk_backupDirTemplate = 2131231408;
	// string/act_restoreSelectApk_backBtnName
	public static final  int  act_restoreSelectApk_backBtnName = 2131231409;
	// string/act_restoreApk_hint_noRoot
	public static final  int  act_restoreApk_hint_noRoot = 2131231410;
	// string/act_restoreApk_hint_noSelect
	public static final  int  act_restoreApk_hint_noSelect = 2131231411;
	// string/act_backupApk_title
	public static final  int  act_backupApk_title = 2131231412;
	// string/act_backupApk_hint_prepartion
	public static final  int  act_backupApk_hint_prepartion = 2131231413;
	// string/act_backupApk_hint_backuping
	public static final  int  act_backupApk_hint_backuping = 2131231414;
	// string/act_backupApk_hint_backupFail
	public static final  int  act_backupApk_hint_backupFail = 2131231415;
	// string/act_backupApk_hint_noSDCard
	public static final  int  act_backupApk_hint_noSDCard = 2131231416;
	// string/act_backupApk_hint_unroot
	public static final  int  act_backupApk_hint_unroot = 2131231417;
	// string/act_backupApk_hint_restore
	public static final  int  act_backupApk_hint_restore = 2131231418;
	// string/act_backupApk_hint_success
	public static final  int  act_backupApk_hint_success = 2131231419;
	// string/act_backupApk_hint_noStorageTemplate
	public static final  int  act_backupApk_hint_noStorageTemplate = 2131231420;
	// string/act_backupApk_progressTemplate
	public static final  int  act_backupApk_progressTemplate = 2131231421;
	// string/act_backupApk_backupCountTemplate
	public static final  int  act_backupApk_backupCountTemplate = 2131231422;
	// string/act_backupApk_backupDirTemplate
	public static final  int  act_backupApk_backupDirTemplate = 2131231423;
	// string/act_backupApk_backBtnName
	public static final  int  act_backupApk_backBtnName = 2131231424;
	// string/act_backupPrivate_title
	public static final  int  act_backupPrivate_title = 2131231446;
	// string/act_backupPrivate_status_backupPrivate
	public static final  int  act_backupPrivate_status_backupPrivate = 2131231447;
	// string/act_backupPrivate_status_backupSuccess
	public static final  int  act_backupPrivate_status_backupSuccess = 2131231448;
	// string/act_backupPrivate_tag_backupContacts
	public static final  int  act_backupPrivate_tag_backupContacts = 2131231449;
	// string/act_backupPrivate_tag_backupCallLogs
	public static final  int  act_backupPrivate_tag_backupCallLogs = 2131231450;
	// string/act_backupPrivate_tag_backupSMS
	public static final  int  act_backupPrivate_tag_backupSMS = 2131231451;
	// string/act_backupPrivate_progressTemplate
	public static final  int  act_backupPrivate_progressTemplate = 2131231452;
	// string/act_backupPrivate_costTimeTemplate
	public static final  int  act_backupPrivate_costTimeTemplate = 2131231453;
	// string/act_backupPrivate_remainTimeTemplate
	public static final  int  act_backupPrivate_remainTimeTemplate = 2131231454;
	// string/act_backupPrivate_status_waiting
	public static final  int  act_backupPrivate_status_waiting = 2131231455;
	// string/act_backupPrivate_totalTimeTemplate
	public static final  int  act_backupPrivate_totalTimeTemplate = 2131231456;
	// string/act_backupPrivate_overBtnName
	public static final  int  act_backupPrivate_overBtnName = 2131231457;
	// string/act_backupPrivate_error_noSDCard
	public static final  int  act_backupPrivate_error_noSDCard = 2131231458;
	// string/act_backupPrivate_error_readDataError
	public static final  int  act_backupPrivate_error_readDataError = 2131231459;
	// string/act_restorePrivateOption_currentPrivateTag
	public static final  int  act_restorePrivateOption_currentPrivateTag = 2131231460;
	// string/act_restorePrivateOption_contactItemName
	public static final  int  act_restorePrivateOption_contactItemName = 2131231461;
	// string/act_restorePrivateOption_callLogItemName
	public static final  int  act_restorePrivateOption_callLogItemName = 2131231462;
	// string/act_restorePrivateOption_SMSItemName
	public static final  int  act_restorePrivateOption_SMSItemName = 2131231463;
	// string/act_restorePrivateOption_hint
	public static final  int  act_restorePrivateOption_hint = 2131231464;
	// string/act_restorePrivateOption_lastBackupTimeTemplate
	public static final  int  act_restorePrivateOption_lastBackupTimeTemplate = 2131231465;
	// string/act_restorePrivateOption_lastBackupDetailTemplate
	public static final  int  act_restorePrivateOption_lastBackupDetailTemplate = 2131231466;
	// string/act_restorePrivateOption_restorePrivateBtnName
	public static final  int  act_restorePrivateOption_restorePrivateBtnName = 2131231467;
	// string/act_restorePrivateOption_error_noSDCard
	public static final  int  act_restorePrivateOption_error_noSDCard = 2131231468;
	// string/act_restorePrivateOption_error_noBackup
	public static final  int  act_restorePrivateOption_error_noBackup = 2131231469;
	// string/act_backupPrivateOption_title
	public static final  int  act_backupPrivateOption_title = 2131231360;
	// string/act_backupPrivateOption_currentPrivateTag
	public static final  int  act_backupPrivateOption_currentPrivateTag = 2131231361;
	// string/act_backupPrivateOption_contactItemName
	public static final  int  act_backupPrivateOption_contactItemName = 2131231362;
	// string/act_backupPrivateOption_callLogItemName
	public static final  int  act_backupPrivateOption_callLogItemName = 2131231363;
	// string/act_backupPrivateOption_SMSItemName
	public static final  int  act_backupPrivateOption_SMSItemName = 2131231364;
	// string/act_backupPrivateOption_hint
	public static final  int  act_backupPrivateOption_hint = 2131231365;
	// string/act_backupPrivateOption_lastBackupTimeTemplate
	public static final  int  act_backupPrivateOption_lastBackupTimeTemplate = 2131231366;
	// string/act_backupPrivateOption_lastBackupDetailTemplate
	public static final  int  act_backupPrivateOption_lastBackupDetailTemplate = 2131231367;
	// string/act_backupPrivateOption_backupPrivateBtnName
	public static final  int  act_backupPrivateOption_backupPrivateBtnName = 2131231368;
	// string/act_backupApkOption_title
	public static final  int  act_backupApkOption_title = 2131231369;
	// string/act_backupApkOption_selectedApkTemplate
	public static final  int  act_backupApkOption_selectedApkTemplate = 2131231370;
	// string/act_backupApkOption_apkVersionTemplate
	public static final  int  act_backupApkOption_apkVersionTemplate = 2131231371;
	// string/act_backupApkOption_apkSizeTemplate
	public static final  int  act_backupApkOption_apkSizeTemplate = 2131231372;
	// string/act_backupApkOption_selectedBtnName
	public static final  int  act_backupApkOption_selectedBtnName = 2131231373;
	// string/act_backupApkOption_selectedBtnName2
	public static final  int  act_backupApkOption_selectedBtnName2 = 2131231374;
	// string/act_backupApkOption_backupBtnName
	public static final  int  act_backupApkOption_backupBtnName = 2131231375;
	// string/act_backupApkOption_hint_noSelected
	public static final  int  act_backupApkOption_hint_noSelected = 2131231376;
	// string/act_backupApkOption_hint_unroot
	public static final  int  act_backupApkOption_hint_unroot = 2131231377;
	// string/act_battery_title
	public static final  int  act_battery_title = 2131231308;
	// string/act_battery_lastValid
	public static final  int  act_battery_lastValid = 2131231309;
	// string/act_battery_callValid
	public static final  int  act_battery_callValid = 2131231310;
	// string/act_battery_netValid
	public static final  int  act_battery_netValid = 2131231311;
	// string/act_battery_videoValid
	public static final  int  act_battery_videoValid = 2131231312;
	// string/act_battery_musicValid
	public static final  int  act_battery_musicValid = 2131231313;
	// string/act_battery_batteryTemperatory
	public static final  int  act_battery_batteryTemperatory = 2131231314;
	// string/act_battery_status_charging
	public static final  int  act_battery_status_charging = 2131231315;
	// string/act_battery_status_chargeFull
	public static final  int  act_battery_status_chargeFull = 2131231316;
	// string/act_battery_status_full
	public static final  int  act_battery_status_full = 2131231317;
	// string/act_battery_health
	public static final  int  act_battery_health = 2131231318;
	// string/act_battery_health_good
	public static final  int  act_battery_health_good = 2131231319;
	// string/act_battery_health_votige
	public static final  int  act_battery_health_votige = 2131231320;
	// string/act_battery_health_heat
	public static final  int  act_battery_health_heat = 2131231321;
	// string/act_showshow_title
	public static final  int  act_showshow_title = 2131231322;
	// string/act_toolkit_title
	public static final  int  act_toolkit_title = 2131231323;
	// string/act_toolkit_rebootNormal
	public static final  int  act_toolkit_rebootNormal = 2131231324;
	// string/act_toolkit_rebootBootloader
	public static final  int  act_toolkit_rebootBootloader = 2131231325;
	// string/act_toolkit_rebootRecovery
	public static final  int  act_toolkit_rebootRecovery = 2131231326;
	// string/dialog_reboot_rebootHint
	public static final  int  dialog_reboot_rebootHint = 2131231327;
	// string/dialog_reboot_rebootFail
	public static final  int  dialog_reboot_rebootFail = 2131231328;
	// string/dialog_reboot_title
	public static final  int  dialog_reboot_title = 2131231329;
	// string/dialog_reboot_normalContent
	public static final  int  dialog_reboot_normalContent = 2131231330;
	// string/dialog_reboot_recoveryContent
	public static final  int  dialog_reboot_recoveryContent = 2131231331;
	// string/dialog_reboot_bootloaderContent
	public static final  int  dialog_reboot_bootloaderContent = 2131231332;
	// string/dialog_reboot_deleteEffect
	public static final  int  dialog_reboot_deleteEffect = 2131231333;
	// string/dialog_reboot_restoreEffect
	public static final  int  dialog_reboot_restoreEffect = 2131231334;
	// string/act_factoryResetPrepare_title
	public static final  int  act_factoryResetPrepare_title = 2131231335;
	// string/act_factoryResetPrepare_hint
	public static final  int  act_factoryResetPrepare_hint = 2131231336;
	// string/act_factoryResetPrepare_factoryResetBtnName
	public static final  int  act_factoryResetPrepare_factoryResetBtnName = 2131231337;
	// string/act_factoryResetPrepare_error_noStorage
	public static final  int  act_factoryResetPrepare_error_noStorage = 2131231338;
	// string/act_superuserPrepare_btnName
	public static final  int  act_superuserPrepare_btnName = 2131231339;
	// string/act_superuserPrepare_error_noStorage
	public static final  int  act_superuserPrepare_error_noStorage = 2131231340;
	// string/act_superuserPrepare_title
	public static final  int  act_superuserPrepare_title = 2131231341;
	// string/act_superuserPrepare_content
	public static final  int  act_superuserPrepare_content = 2131231342;
	// string/act_factoryReset_title
	public static final  int  act_factoryReset_title = 2131231343;
	// string/act_factoryReset_status_checkingEnv
	public static final  int  act_factoryReset_status_checkingEnv = 2131231344;
	// string/act_factoryReset_status_downloadingNeeded
	public static final  int  act_factoryReset_status_downloadingNeeded = 2131231345;
	// string/act_factoryReset_status_excuting
	public static final  int  act_factoryReset_status_excuting = 2131231346;
	// string/act_factoryReset_status_rebooting
	public static final  int  act_factoryReset_status_rebooting = 2131231347;
	// string/act_factoryReset_status_rebootFail
	public static final  int  act_factoryReset_status_rebootFail = 2131231348;
	// string/act_factoryReset_status_rootFail
	public static final  int  act_factoryReset_status_rootFail = 2131231349;
	// string/act_factoryReset_status_netError
	public static final  int  act_factoryReset_status_netError = 2131231350;
	// string/act_superuser_title
	public static final  int  act_superuser_title = 2131231351;
	// string/act_superuser_status_prepare
	public static final  int  act_superuser_status_prepare = 2131231352;
	// string/act_superuser_status_excuting
	public static final  int  act_superuser_status_excuting = 2131231353;
	// string/act_superuser_status_downloading
	public static final  int  act_superuser_status_downloading = 2131231354;
	// string/act_superuser_status_rebooting
	public static final  int  act_superuser_status_rebooting = 2131231355;
	// string/act_superuser_status_rebootFail
	public static final  int  act_superuser_status_rebootFail = 2131231356;
	// string/act_superuser_status_neterror
	public static final  int  act_superuser_status_neterror = 2131231357;
	// string/act_superuser_status_rootFail
	public static final  int  act_superuser_status_rootFail = 2131231358;
	// string/act_superuser_status_preinstall
	public static final  int  act_superuser_status_preinstall = 2131231359;
	// string/act_commucation_connecting
	public static final  int  act_commucation_connecting = 2131231074;
	// string/act_commucation_connected
	public static final  int  act_commucation_connected = 2131231075;
	// string/act_commucation_disconnect
	public static final  int  act_commucation_disconnect = 2131231076;
	// string/act_commucation_connectFail
	public static final  int  act_commucation_connectFail = 2131231077;
	// string/act_flash_title
	public static final  int  act_flash_title = 2131231087;
	// string/act_flash_rootItemStatus1
	public static final  int  act_flash_rootItemStatus1 = 2131231088;
	// string/act_flash_rootItemStatus2
	public static final  int  act_flash_rootItemStatus2 = 2131231089;
	// string/act_flash_rootItemStatus3
	public static final  int  act_flash_rootItemStatus3 = 2131231090;
	// string/act_flash_sysItemName
	public static final  int  act_flash_sysItemName = 2131231091;
	// string/act_flash_sysrootAndVer
	public static final  int  act_flash_sysrootAndVer = 2131231092;
	// string/act_flash_phoneItemName
	public static final  int  act_flash_phoneItemName = 2131231093;
	// string/act_flash_phoneItemLabel
	public static final  int  act_flash_phoneItemLabel = 2131231094;
	// string/act_flash_rootItemName
	public static final  int  act_flash_rootItemName = 2131231095;
	// string/act_flash_rootItemLabel
	public static final  int  act_flash_rootItemLabel = 2131231096;
	// string/act_flash_cleanItemName
	public static final  int  act_flash_cleanItemName = 2131231097;
	// string/act_flash_cleanItemLabel
	public static final  int  act_flash_cleanItemLabel = 2131231098;
	// string/act_flash_cleanItemLabel2
	public static final  int  act_flash_cleanItemLabel2 = 2131231099;
	// string/act_flash_cleanItemLabel3
	public static final  int  act_flash_cleanItemLabel3 = 2131231100;
	// string/act_flash_cleanItemLabel4
	public static final  int  act_flash_cleanItemLabel4 = 2131231101;
	// string/act_flash_romItemName
	public static final  int  act_flash_romItemName = 2131231102;
	// string/act_flash_romItemLabel
	public static final  int  act_flash_romItemLabel = 2131231103;
	// string/act_flash_tempertatureItemName
	public static final  int  act_flash_tempertatureItemName = 2131231104;
	// string/act_flash_tempertatureItemLabel
	public static final  int  act_flash_tempertatureItemLabel = 2131231105;
	// string/act_flash_mobileInfoItemName
	public static final  int  act_flash_mobileInfoItemName = 2131231106;
	// string/act_flash_mobileInfoItemLabel
	public static final  int  act_flash_mobileInfoItemLabel = 2131231107;
	// string/act_tools_title
	public static final  int  act_tools_title = 2131231108;
	// string/act_tools_backupItemName
	public static final  int  act_tools_backupItemName = 2131231109;
	// string/act_tools_sysinfoItemName
	public static final  int  act_tools_sysinfoItemName = 2131231110;
	// string/act_tools_rebootItemName
	public static final  int  act_tools_rebootItemName = 2131231111;
	// string/act_tools_rebootItemLabel
	public static final  int  act_tools_rebootItemLabel = 2131231112;
	// string/act_tools_factoryItemName
	public static final  int  act_tools_factoryItemName = 2131231113;
	// string/act_tools_factoryItemLabel
	public static final  int  act_tools_factoryItemLabel = 2131231114;
	// string/act_tools_deleteSysApkLabel
	public static final  int  act_tools_deleteSysApkLabel = 2131231115;
	// string/act_tools_error_noBackup
	public static final  int  act_tools_error_noBackup = 2131231116;
	// string/act_tools_deleteSystemItemName
	public static final  int  act_tools_deleteSystemItemName = 2131231117;
	// string/act_tools_softMoveItem_Label
	public static final  int  act_tools_softMoveItem_Label = 2131231118;
	// string/act_tools_softMoveItem_Label2
	public static final  int  act_tools_softMoveItem_Label2 = 2131231119;
	// string/act_tools_obtainSoftMoveCountHint
	public static final  int  act_tools_obtainSoftMoveCountHint = 2131231120;
	// string/act_tools_softMoveItem_name
	public static final  int  act_tools_softMoveItem_name = 2131231121;
	// string/act_local_soft_title
	public static final  int  act_local_soft_title = 2131231124;
	// string/act_deleteSystemAppOption_missSDcard
	public static final  int  act_deleteSystemAppOption_missSDcard = 2131231123;
	// string/dialog_expertModeInfo_title
	public static final  int  dialog_expertModeInfo_title = 2131231134;
	// string/dialog_expertModeInfo_content1
	public static final  int  dialog_expertModeInfo_content1 = 2131231135;
	// string/dialog_expertModeInfo_content2
	public static final  int  dialog_expertModeInfo_content2 = 2131231136;
	// string/dialog_expertModeInfo_content3
	public static final  int  dialog_expertModeInfo_content3 = 2131231137;
	// string/act_flashRomOption_title
	public static final  int  act_flashRomOption_title = 2131231138;
	// string/act_flashRomOption_conditionPass
	public static final  int  act_flashRomOption_conditionPass = 2131231139;
	// string/act_flashRomOption_conditionFail
	public static final  int  act_flashRomOption_conditionFail = 2131231140;
	// string/act_flashRomOption_availStorageTemplate
	public static final  int  act_flashRomOption_availStorageTemplate = 2131231141;
	// string/act_flashRomOption_availBatteryTemplate
	public static final  int  act_flashRomOption_availBatteryTemplate = 2131231142;
	// string/act_flashRomOption_pickBtnName
	public static final  int  act_flashRomOption_pickBtnName = 2131231143;
	// string/act_flashRomOption_backupPrivateOptionName
	public static final  int  act_flashRomOption_backupPrivateOptionName = 2131231144;
	// string/act_flashRomOption_backupPrivateOptionDetail
	public static final  int  act_flashRomOption_backupPrivateOptionDetail = 2131231145;
	// string/act_flashRomOption_backupSystemOptionName
	public static final  int  act_flashRomOption_backupSystemOptionName = 2131231146;
	// string/act_flashRomOption_backupSystemOptionDetail
	public static final  int  act_flashRomOption_backupSystemOptionDetail = 2131231147;
	// string/act_flashRomOption_backupApkOptionName
	public static final  int  act_flashRomOption_backupApkOptionName = 2131231148;
	// string/act_flashRomOption_backupApkOptionDetail
	public static final  int  act_flashRomOption_backupApkOptionDetail = 2131231149;
	// string/act_flashRomOption_flashBtnName1
	public static final  int  act_flashRomOption_flashBtnName1 = 2131231150;
	// string/act_flashRomOption_flashBtnName2
	public static final  int  act_flashRomOption_flashBtnName2 = 2131231151;
	// string/act_flashRomOption_flashBtnName3
	public static final  int  act_flashRomOption_flashBtnName3 = 2131231152;
	// string/act_flashRomOption_error_batteryTooLow
	public static final  int  act_flashRomOption_error_batteryTooLow = 2131231153;
	// string/act_flashRomOption_error_storageInsufficient
	public static final  int  act_flashRomOption_error_storageInsufficient = 2131231154;
	// string/act_flashRomOption_error_romInvalid
	public static final  int  act_flashRomOption_error_romInvalid = 2131231155;
	// string/act_flashRomOption_error_checkingRom
	public static final  int  act_flashRomOption_error_checkingRom = 2131231156;
	// string/act_flashRomOption_error_noSdCard
	public static final  int  act_flashRomOption_error_noSdCard = 2131231157;
	// string/act_flashRomOption_error_containChs
	public static final  int  act_flashRomOption_error_containChs = 2131231158;
	// string/act_flashRomOption_error_romValid
	public static final  int  act_flashRomOption_error_romValid = 2131231159;
	// string/act_flashRomOption_flashBtn_checking
	public static final  int  act_flashRomOption_flashBtn_checking = 2131231160;
	// string/act_flashPatchOption_title
	public static final  int  act_flashPatchOption_title = 2131231161;
	// string/act_flashPatchOption_conditionPass
	public static final  int  act_flashPatchOption_conditionPass = 2131231162;
	// string/act_flashPatchOption_conditionFail
	public static final  int  act_flashPatchOption_conditionFail = 2131231163;
	// string/act_flashPatchOption_availStorageTemplate
	public static final  int  act_flashPatchOption_availStorageTemplate = 2131231164;
	// string/act_flashPatchOption_availBatteryTemplate
	public static final  int  act_flashPatchOption_availBatteryTemplate = 2131231165;
	// string/act_flashPatchOption_pickBtnName
	public static final  int  act_flashPatchOption_pickBtnName = 2131231166;
	// string/act_flashPatchOption_backupPrivateOptionName
	public static final  int  act_flashPatchOption_backupPrivateOptionName = 2131231167;
	// string/act_flashPatchOption_backupPrivateOptionDetail
	public static final  int  act_flashPatchOption_backupPrivateOptionDetail = 2131231168;
	// string/act_flashPatchOption_backupSystemOptionName
	public static final  int  act_flashPatchOption_backupSystemOptionName = 2131231169;
	// string/act_flashPatchOption_backupSystemOptionDetail
	public static final  int  act_flashPatchOption_backupSystemOptionDetail = 2131231170;
	// string/act_flashPatchOption_backupApkOptionName
	public static final  int  act_flashPatchOption_backupApkOptionName = 2131231171;
	// string/act_flashPatchOption_backupApkOptionDetail
	public static final  int  act_flashPatchOption_backupApkOptionDetail = 2131231172;
	// string/act_flashPatchOption_flashBtnName1
	public static final  int  act_flashPatchOption_flashBtnName1 = 2131231173;
	// string/act_flashPatchOption_flashBtnName2
	public static final  int  act_flashPatchOption_flashBtnName2 = 2131231174;
	// string/act_flashPatchOption_error_batteryTooLow
	public static final  int  act_flashPatchOption_error_batteryTooLow = 2131231175;
	// string/act_flashPatchOption_error_storageInsufficient
	public static final  int  act_flashPatchOption_error_storageInsufficient = 2131231176;
	// string/act_flashPatchOption_error_romInvalid
	public static final  int  act_flashPatchOption_error_romInvalid = 2131231177;
	// string/act_flashPatchOption_error_checkingRom
	public static final  int  act_flashPatchOption_error_checkingRom = 2131231178;
	// string/act_flashPatchOption_error_noSdCard
	public static final  int  act_flashPatchOption_error_noSdCard = 2131231179;
	// string/act_flashPatchOption_error_containChs
	public static final  int  act_flashPatchOption_error_containChs = 2131231180;
	// string/act_local_soft_downBtnName
	public static final  int  act_local_soft_downBtnName = 2131231125;
	// string/act_local_soft_sizeTemplate
	public static final  int  act_local_soft_sizeTemplate = 2131231126;
	// string/act_local_soft_collectBtnName
	public static final  int  act_local_soft_collectBtnName = 2131231132;
	// string/act_local_soft_downloadingBtnName
	public static final  int  act_local_soft_downloadingBtnName = 2131231133;
	// string/act_download_sizeTemplate_label
	public static final  int  act_download_sizeTemplate_label = 2131231127;
	// string/act_download_downCountTemplate_label
	public static final  int  act_download_downCountTemplate_label = 2131231128;
	// string/act_download_likeCountTemplate_label
	public static final  int  act_download_likeCountTemplate_label = 2131231129;
	// string/act_download_cmtCountTemplate_label
	public static final  int  act_download_cmtCountTemplate_label = 2131231130;
	// string/act_download_userdownTemplate_label
	public static final  int  act_download_userdownTemplate_label = 2131231131;
	// string/act_download_soft_downCountTemplate
	public static final  int  act_download_soft_downCountTemplate = 2131231818;
	// string/act_download_soft_sortByAllBtnName
	public static final  int  act_download_soft_sortByAllBtnName = 2131231815;
	// string/act_download_soft_sortByLatestBtnName
	public static final  int  act_download_soft_sortByLatestBtnName = 2131231816;
	// string/act_download_soft_sortByRankBtnName
	public static final  int  act_download_soft_sortByRankBtnName = 2131231817;
	// string/act_download_soft_state_complete
	public static final  int  act_download_soft_state_complete = 2131231821;
	// string/act_download_soft_state_default
	public static final  int  act_download_soft_state_default = 2131231819;
	// string/act_download_soft_state_install
	public static final  int  act_download_soft_state_install = 2131231822;
	// string/act_download_soft_state_pause
	public static final  int  act_download_soft_state_pause = 2131231820;
	// string/act_download_soft_state_waiting
	public static final  int  act_download_soft_state_waiting = 2131231823;
	// string/act_download_soft_noSDCard
	public static final  int  act_download_soft_noSDCard = 2131231824;
	// string/act_download_soft_btnDownloadingName
	public static final  int  act_download_soft_btnDownloadingName = 2131231825;
	// string/act_download_soft_btnLocalName
	public static final  int  act_download_soft_btnLocalName = 2131231826;
	// string/act_search_hint
	public static final  int  act_search_hint = 2131231827;
	// string/act_search_forumcontent
	public static final  int  act_search_forumcontent = 2131231829;
	// string/act_search_forumname
	public static final  int  act_search_forumname = 2131231828;
	// string/act_advice_title
	public static final  int  act_advice_title = 2131231537;
	// string/act_advice_thanks2user
	public static final  int  act_advice_thanks2user = 2131231538;
	// string/act_advice_leavemsg
	public static final  int  act_advice_leavemsg = 2131231539;
	// string/act_advice_contact
	public static final  int  act_advice_contact = 2131231540;
	// string/act_advice_contact_hint
	public static final  int  act_advice_contact_hint = 2131231541;
	// string/act_advice_btn
	public static final  int  act_advice_btn = 2131231542;
	// string/act_advice_btn2
	public static final  int  act_advice_btn2 = 2131231543;
	// string/act_advice_nocontact
	public static final  int  act_advice_nocontact = 2131231544;
	// string/act_advice_noleavemsg
	public static final  int  act_advice_noleavemsg = 2131231545;
	// string/act_advice_nointernet
	public static final  int  act_advice_nointernet = 2131231546;
	// string/act_advice_msg
	public static final  int  act_advice_msg = 2131231547;
	// string/act_cleanComplete_title
	public static final  int  act_cleanComplete_title = 2131231609;
	// string/act_cleanComplete_hint
	public static final  int  act_cleanComplete_hint = 2131231610;
	// string/act_cleanComplete_completeBtnName
	public static final  int  act_cleanComplete_completeBtnName = 2131231611;
	// string/act_cleanComplete_createShortcutHint
	public static final  int  act_cleanComplete_createShortcutHint = 2131231612;
	// string/clean_garbage_detail
	public static final  int  clean_garbage_detail = 2131231697;
	// string/clean_garbage_detailTextview
	public static final  int  clean_garbage_detailTextview = 2131231698;
	// string/clean_garbage_finish
	public static final  int  clean_garbage_finish = 2131231696;
	// string/clean_garbage_deleting
	public static final  int  clean_garbage_deleting = 2131231699;
	// string/clean_garbage_process
	public static final  int  clean_garbage_process = 2131231700;
	// string/clean_garbage_statement2
	public static final  int  clean_garbage_statement2 = 2131231701;
	// string/clean_garbage_fittest
	public static final  int  clean_garbage_fittest = 2131231702;
	// string/clean_garbage_savespace
	public static final  int  clean_garbage_savespace = 2131231703;
	// string/clean_garbage_speedup
	public static final  int  clean_garbage_speedup = 2131231704;
	// string/clean_garbage_speedupcount
	public static final  int  clean_garbage_speedupcount = 2131231705;
	// string/clean_garbage_savespacecount
	public static final  int  clean_garbage_savespacecount = 2131231706;
	// string/clean_garbage_lasttime
	public static final  int  clean_garbage_lasttime = 2131231708;
	// string/clean_garbage_creatsortcut
	public static final  int  clean_garbage_creatsortcut = 2131231707;
	// string/clean_garbage_title
	public static final  int  clean_garbage_title = 2131231711;
	// string/clean_garbage_autoclean
	public static final  int  clean_garbage_autoclean = 2131231709;
	// string/clean_garbage_statement1
	public static final  int  clean_garbage_statement1 = 2131231710;
	// string/clean_garbage_doingwait
	public static final  int  clean_garbage_doingwait = 2131231712;
	// string/clean_garbage_delingwait
	public static final  int  clean_garbage_delingwait = 2131231713;
	// string/clean_garbage_clickdetail
	public static final  int  clean_garbage_clickdetail = 2131231714;
	// string/clean_garbage_checkthedetail
	public static final  int  clean_garbage_checkthedetail = 2131231715;
	// string/clean_garbage_hidethedetail
	public static final  int  clean_garbage_hidethedetail = 2131231716;
	// string/clean_garbage_onekeyclean
	public static final  int  clean_garbage_onekeyclean = 2131231717;
	// string/clean_garbage_mctitle
	public static final  int  clean_garbage_mctitle = 2131231718;
	// string/clean_garbage_mctitle2
	public static final  int  clean_garbage_mctitle2 = 2131231719;
	// string/clean_garbage_mctitle3
	public static final  int  clean_garbage_mctitle3 = 2131231720;
	// string/clean_garbage_close
	public static final  int  clean_garbage_close = 2131231721;
	// string/clean_garbage_appdetail
	public static final  int  clean_garbage_appdetail = 2131231722;
	// string/clean_garbage_mcdetail
	public static final  int  clean_garbage_mcdetail = 2131231723;
	// string/clean_garbage_apkremaindetail
	public static final  int  clean_garbage_apkremaindetail = 2131231724;
	// string/clean_garbage_apkinstalldetail
	public static final  int  clean_garbage_apkinstalldetail = 2131231725;
	// string/clean_garbage_musicdetail
	public static final  int  clean_garbage_musicdetail = 2131231726;
	// string/clean_garbage_videodetail
	public static final  int  clean_garbage_videodetail = 2131231727;
	// string/clean_garbage_more
	public static final  int  clean_garbage_more = 2131231728;
	// string/clean_garbage_apkRemain
	public static final  int  clean_garbage_apkRemain = 2131231729;
	// string/clean_garbage_apkRemainClean
	public static final  int  clean_garbage_apkRemainClean = 2131231730;
	// string/clean_garbage_apkInstall
	public static final  int  clean_garbage_apkInstall = 2131231731;
	// string/clean_garbage_apkInstallClean
	public static final  int  clean_garbage_apkInstallClean = 2131231732;
	// string/clean_garbage_music
	public static final  int  clean_garbage_music = 2131231733;
	// string/clean_garbage_musicClean
	public static final  int  clean_garbage_musicClean = 2131231734;
	// string/clean_garbage_video
	public static final  int  clean_garbage_video = 2131231735;
	// string/clean_garbage_videoClean
	public static final  int  clean_garbage_videoClean = 2131231736;
	// string/clean_garbage_filecache
	public static final  int  clean_garbage_filecache = 2131231737;
	// string/clean_garbage_filecacheClean
	public static final  int  clean_garbage_filecacheClean = 2131231738;
	// string/clean_garbage_apkcache
	public static final  int  clean_garbage_apkcache = 2131231739;
	// string/clean_garbage_apkcacheClean
	public static final  int  clean_garbage_apkcacheClean = 2131231740;
	// string/clean_garbage_begin_loveCleanRankings
	public static final  int  clean_garbage_begin_loveCleanRankings = 2131231741;
	// string/clean_garbage_begin_strongCleanRankings
	public static final  int  clean_garbage_begin_strongCleanRankings = 2131231742;
	// string/clean_garbage_begin_strongspeedCount
	public static final  int  clean_garbage_begin_strongspeedCount = 2131231744;
	// string/clean_garbage_begin_lastlovespeedCount
	public static final  int  clean_garbage_begin_lastlovespeedCount = 2131231745;
	// string/clean_garbage_begin_laststrongspeedCount
	public static final  int  clean_garbage_begin_laststrongspeedCount = 2131231746;
	// string/clean_garbage_begin_lastspeedCount_textview
	public static final  int  clean_garbage_begin_lastspeedCount_textview = 2131231747;
	// string/clean_garbage_begin_lovespeedCount
	public static final  int  clean_garbage_begin_lovespeedCount = 2131231743;
	// string/clean_garbage_sdcount
	public static final  int  clean_garbage_sdcount = 2131231692;
	// string/clean_garbage_all
	public static final  int  clean_garbage_all = 2131231694;
	// string/clean_garbage_allcount
	public static final  int  clean_garbage_allcount = 2131231695;
	// string/clean_garbage_memerycount
	public static final  int  clean_garbage_memerycount = 2131231693;
}
