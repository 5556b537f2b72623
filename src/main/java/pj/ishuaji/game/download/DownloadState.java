/*
 * Per-row game states that decide what tapping its button does.
 */
package pj.ishuaji.game.download;

enum DownloadState {
	Undownload, Downloading, Pause, Complete, Operating, Install
}
