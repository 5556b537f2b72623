package co.jaldera.framework.async;

import co.jaldera.framework.utils.TextCallback;

import com.loopj.android.http.RequestParams;

final class NoOpLoadCallback implements LoadCallback {

	@Override
	public final void load(String url, RequestParams requestParams, TextCallback callback) {
	}
}
