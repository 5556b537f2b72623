/*
 * Adapts the library's request handle to Cancelable. cancel asks for a running request to be
 * interrupted, and does nothing when no request was sent, as after an empty url.
 */
package co.jaldera.framework.utils.http;

import co.jaldera.framework.utils.Cancelable;

final class RequestHandle implements Cancelable { 
	private final com.loopj.android.http.RequestHandle request; 
	RequestHandle(com.loopj.android.http.RequestHandle request) {
		this.request = request; 
	}
	
	/**
	 * Cancel task.
	 */
	@Override
	public final void cancel() {
		if (null != request) {
			request.cancel(true);
		}
	} 
}
