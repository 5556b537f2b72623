package co.jaldera.gamecenter.view.setting;

/**
 * Ignores every result; backs SettingView.placeholder.
 */
final class DefaultSettingView implements SettingView {
	@Override
	public final void onResult(boolean result, Object data) {
	}
}
