package co.jaldera.framework.utils;

final class NoOpTextCallback extends TextCallback {

	@Override
	public final void onSuccess(String xml) {
	}

	@Override
	public final void onEmpty() {
	}
}
