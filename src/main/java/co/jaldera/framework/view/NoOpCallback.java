/*
 * ResultCallback that ignores every result; a shared instance is exposed as ResultCallback.NO_OP.
 */
package co.jaldera.framework.view;

final class NoOpCallback implements ResultCallback {

	@Override
	public final void onResult(boolean result, Object data) {
	}

}
