package co.jaldera.gamecenter.view.common.widget;

/**
 * The states a DownloadBtn shows.
 */
public enum ButtonState {
	Before, Ready, Download, Downloading, Pause, Installing, installed, Fail
}
