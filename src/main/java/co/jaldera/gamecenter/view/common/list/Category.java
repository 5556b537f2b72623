package co.jaldera.gamecenter.view.common.list;

/**
 * The source of a list page; PageLoadTask picks the request from it.
 */
public enum Category {
	Rank_TOTAL,
	Rank_MMO,
	Soft_Download,
	Soft_Up,
	Soft_New,
	GAME_CATEGORY_DOWNLOAD,
	GAME_CATEGORY_UP,
	GAME_CATEOGRY_NEW,
	Search,
	Online_Game,
	Collection,
	Newest,
	Crack,
	MustPlay,
	Unknown
}
