/*
 * Starts a network load for the current sort using the shared static filters, but only while the
 * fragment is active and not already refreshing. The fragment is passed to the loader as its
 * callback.
 */
package pj.ishuaji.game.download;

final class LoadDispatcher implements Runnable {
	final FragGameNet fragment;

	LoadDispatcher(FragGameNet fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.active && !fragment.refreshing) {
			// Ranked loads pass the week filter. All and Latest pass the sort itself instead, and
			// any other sort starts nothing.
			switch (FragGameNet.currentSort) {
				case Ranked:
					fragment.loader.runLoad(FragGameNet.sortFilter.id, FragGameNet.categoryFilter.id, FragGameNet.weekFilter.id, fragment); // 排行
					break;
				case All:// 全部
				case Latest:// 最新
					fragment.loader.runSortedLoad(FragGameNet.currentSort, FragGameNet.sortFilter.id, FragGameNet.categoryFilter.id, fragment);
					break;
				default:
					break;
			}
		}
	}
}
