package co.jaldera.framework.utils.http;

import co.jaldera.framework.utils.Cancelable;

final class RequestHandle implements Cancelable { 
	private final com.a.a.a.h request; 
	RequestHandle(com.a.a.a.h request) {
		this.request = request; 
	}
	
	/**
	 * Cancel task.
	 */
	@Override
	public final void cancel() {
		// A null request means nothing was sent, as for an empty url, so cancel then does nothing.
		if (null != request) {
			if (null != request.a)
				request.a.cancel(true);
		}
	} 
}
