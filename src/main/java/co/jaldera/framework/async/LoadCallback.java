package co.jaldera.framework.async;

import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;

/**
 * A <code>LoadCallback</code> loads a url with optional request parameters
 * through {@link #load(String, RequestParams, TextCallback)}.
 * 
 * @see TaskQueue
 */
public interface LoadCallback { 
	/**
	 * Used for a null callback and after TaskQueue.stop(), so callers can call load without a null
	 * check.
	 */
	static final LoadCallback DEFAULT = new NoOpLoadCallback();
	void load(String url, RequestParams requestParams, TextCallback callback); 
}
