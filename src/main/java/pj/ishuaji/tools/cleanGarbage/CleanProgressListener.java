package pj.ishuaji.tools.cleanGarbage;

/**
 * Receives scan and clean progress events, plus messages to show.
 */
interface CleanProgressListener {
	
	/**
	 * 进行扫描开始
	 */
	void onScanStart();
	
	/**
	 * 扫描成功完成
	 */
	void onScanFinish();
	
	/**
	 * 完成清理
	 */
	void onCleanFinish();
	
	/**
	 * 显示提示信息
	 * @param message
	 */
	void showMessage(String message);
}
