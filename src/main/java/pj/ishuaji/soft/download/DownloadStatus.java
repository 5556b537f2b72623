/*
 * Display states held in each list item's status field.
 */
package pj.ishuaji.soft.download;

enum DownloadStatus {
	Undownload, Downloading, Pause, Complete, Operating, Install
}
