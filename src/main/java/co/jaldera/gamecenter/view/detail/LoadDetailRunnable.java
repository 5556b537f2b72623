/*
 * Deferred call that asks the fragment's presenter to load the given detail id; initView posts it
 * 300 ms late.
 */
package co.jaldera.gamecenter.view.detail;

final class LoadDetailRunnable implements Runnable {

	final DetailFragment fragment;
	private final long detailId;
	
	LoadDetailRunnable(DetailFragment fragment, long appId) {
		this.fragment = fragment;
		this.detailId = appId;
	}
	
	@Override
	public void run() {
		fragment.presenter.loadDetail(detailId);
	}

}
