package co.jaldera.gamecenter.page;

import co.jaldera.gamecenter.StringResources;

/**
 * The pages of the game center. Each tells the host which bars and buttons it shows and which
 * title it has; a title resource of 0 keeps the current title.
 */
public enum PageType {
	Home(StringResources.titlebar_home, true, true, false),
	Category(StringResources.titlebar_category, true, true, false),
	CategoryDetail(0, false, true, false),
	Rank(StringResources.titlebar_rank, true, true, false),
	Game(StringResources.titlebar_game, true, true, false),
	Soft(StringResources.titlebar_soft, true, true, false),
	MustPlay(StringResources.titlebar_willplay, false, true, false),
	Newest(StringResources.titlebar_newest, false, true, false),
	Crack(StringResources.titlebar_crack, false, true, false),
	Detail(0, false, false, false),
	Search(0, false, false, false),
	SearchResult(0, false, true, false),
	Manager(StringResources.titlebar_manager, false, false, false),
	Login(StringResources.titlebar_login, false, false, false),
	Registery(StringResources.titlebar_registery, false, false, false),
	Center(StringResources.titlebar_center, false, false, false),
	EditInfo(StringResources.titlebar_edit_info, false, false, false),
	Protection(StringResources.titlebar_protection, false, false, false),
	Forget(StringResources.titlebar_forget, false, false, false),
	VerifyAnswer(StringResources.titlebar_verify_answer, false, false, false),
	ModifyPwd(StringResources.titlebar_modify_pwd, false, false, false),
	ModifyPwdSuccess(StringResources.titlebar_modify_pwd_success, false, false, false),
	About(StringResources.titlebar_about, false, false, false),
	Suggestion(StringResources.titlebar_suggestion, false, false, false),
	Setting(StringResources.titlebar_setting, false, false, false),
	Collection(StringResources.titlebar_collection, false, false, false),
	PkgManage(StringResources.titlebar_pkgcollection, false, false, true),
	Unknown(0, false, false, false);

	private final int titleRes;
	private final boolean bottomBar;
	private final boolean leftButton;
	private final boolean keys;

	PageType(int titleRes, boolean bottomBar, boolean leftButton, boolean keys) {
		this.titleRes = titleRes;
		this.bottomBar = bottomBar;
		this.leftButton = leftButton;
		this.keys = keys;
	}

	public int getTitleRes() {
		return titleRes;
	}

	public boolean hasBottomBar() {
		return bottomBar;
	}

	public boolean hasTitleBar() {
		return this != Unknown;
	}

	public boolean hasLeftButton() {
		return leftButton;
	}

	/**
	 * Pages that handle every key themselves.
	 */
	public boolean delegatesKeys() {
		return keys;
	}
}
