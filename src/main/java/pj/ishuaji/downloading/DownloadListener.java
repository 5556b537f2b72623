/*
 * Callbacks that report changes to the download list and the results of loading it.
 */
package pj.ishuaji.downloading;

import java.util.List;

interface DownloadListener {
	void onStart2();
	void onUpdated(List tasks);
	void onDownloadingEmpty();
	void onError();
	void onAllEmpty();
	void onLoaded(List loaded);
}
