/*
 * Turns library responses into TextCallback calls. A non-empty body becomes a String for
 * onSuccess. A null body, an empty body or any failure, whatever the status code, goes to onEmpty.
 */
package co.jaldera.framework.utils.http;

import android.os.Looper;

import co.jaldera.framework.utils.TextCallback;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class TextResponseHandler extends AsyncHttpResponseHandler {
	private final TextCallback callback;
	
	public TextResponseHandler(final TextCallback callback) {
		// A request sent from a worker thread (the task queues have no looper) answers on the main
		// thread.
		super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
		this.callback = null == callback ? TextCallback.DEFAULT : callback;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// new String(bytes) decodes with the platform default charset, not with any charset named
		// in the response headers.
		if (null != responseBody && responseBody.length > 0)
			callback.onSuccess(new String(responseBody));
		else
			callback.onEmpty();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		callback.onEmpty();
	}
}
