/*
 * Three states that DownloadButton.setState turns into an icon choice.
 */
package framework.view;

public enum DownloadState {
	Downloading, Pause, Other
};
