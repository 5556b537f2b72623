/*
 * Rebinds the current rows when the fragment reports an item change; does nothing before an
 * adapter exists.
 */
package co.jaldera.gamecenter.view.collection;

final class RefreshRunnable implements Runnable {
	final CollectionFragment fragment;
	RefreshRunnable(CollectionFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final void run() {
		if(fragment.adapter != null){
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
