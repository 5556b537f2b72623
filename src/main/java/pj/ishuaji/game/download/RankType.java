package pj.ishuaji.game.download;

/**
 * Sort orders that a list load reports along with its results.
 */
enum RankType {
	All,
	Latest,
	Ranked
}
