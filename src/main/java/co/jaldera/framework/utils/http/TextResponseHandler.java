package co.jaldera.framework.utils.http;

import co.jaldera.framework.utils.TextCallback;

import org.apache.http.Header;

final class TextResponseHandler extends com.a.a.a.f {
	private final TextCallback callback;
	
	public TextResponseHandler(final TextCallback callback) {
		this.callback = null == callback ? TextCallback.DEFAULT : callback;
	}

	@Override
	public final void a(int statusCode, Header[] headers, byte[] responseBody) {
		// The base handling runs before the callback.
		super.a(statusCode, headers, responseBody);
		// A null or zero-length body reports onEmpty, never onSuccess with an empty string.
		if (null != responseBody && responseBody.length > 0)
			callback.onSuccess(new String(responseBody));
		else
			callback.onEmpty();
	}

	@Override
	public final void a(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		super.a(statusCode, headers, responseBody, error);
		// A failure reports onEmpty and discards the status, body and error.
		callback.onEmpty();
	}
}
