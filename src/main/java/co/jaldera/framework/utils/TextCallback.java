package co.jaldera.framework.utils;

/**
 * Text-based callback of a request. 
 * <p>
 * The {@link #onSuccess(String)} gives the response body as a string.
 */
public abstract class TextCallback {
	/**
	 * HttpUtils and TextResponseHandler put this in place of a null callback, so onSuccess and
	 * onEmpty need no null check.
	 */
	public static TextCallback DEFAULT = new NoOpTextCallback();

	/**
	 * Callback that is invoked for a successful request with a non-empty body. 
	 * 
	 * @param xml the response body as a string.
	 */
	public abstract void onSuccess(String xml);

	/**
	 * Callback that is invoked when the url is empty, the response body is
	 * empty or the request fails.
	 */
	public abstract void onEmpty();
}
