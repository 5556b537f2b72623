/*
 * Receives the result of downloading the first screenshot. On success it records the file path on
 * the fragment so sharing attaches it; every other event is ignored, which leaves imagePath null
 * after a failure.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.DownloadCallback;

final class ImageDownloadCallback implements DownloadCallback {
	
	final DetailFragment fragment;
	private final String path;
	
	ImageDownloadCallback(DetailFragment fragment, String path) {
		this.fragment = fragment;
		this.path = path;
	}

	@Override
	public void onSuccess() {
		fragment.imagePath = path;
	}

	@Override
	public void onProgress(long loaded, long total, int speed,String url, String localPath) {
	}

	@Override
	public void onFailure(String msg) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onCancel() {
	}

}
