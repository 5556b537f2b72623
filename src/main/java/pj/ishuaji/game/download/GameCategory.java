/*
 * Filter value passed to the game list loader, built by factories for all categories (id -1), each
 * sort, and the week. Equality and hash use only id, so weekFilter (id 2, group 1) equals
 * forSort(All) (id 2, group 1) despite different labels.
 */
package pj.ishuaji.game.download;

final class GameCategory {
	final String label;
	final int id;
	final int group;

	GameCategory(int id, String label, int group) {
		this.id = id;
		this.label = label;
		this.group = group;
	}

	static GameCategory allFilter() {
		return new GameCategory(-1, "全部", 0);
	}

	/**
	 * Rank types not listed in the switch return null.
	 */
	static GameCategory forSort(RankType rankType) {
		GameCategory gameTag = null;
		switch (rankType) {
		case All:
			gameTag = new GameCategory(2, "评分", 1);
			break;
		case Latest:
			gameTag = new GameCategory(4, "最新", 0);
			break;
		case Ranked:
			gameTag = new GameCategory(3, "人气", 3);
			break;
		default:
			break;
		}
		return gameTag;
	}

	static GameCategory weekFilter() {
		return new GameCategory(2, "本周", 1);
	}

	@Override
	public final boolean equals(Object obj) {
		return obj instanceof GameCategory && this.id == ((GameCategory) obj).id;
	}

	@Override
	public final int hashCode() {
		return this.id;
	}
}
