/*
 * Failure kinds passed to SoftDetailView.showError; OTHERERROR covers exceptions thrown while
 * starting a fetch.
 */
package pj.ishuaji.soft.detail;

enum LoadError {

	NOINTERNET,//网络故障
	NOREQUEST,//网络请求得到错误的结果协议
	OTHERERROR;
}
