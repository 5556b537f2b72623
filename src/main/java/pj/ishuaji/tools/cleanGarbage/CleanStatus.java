package pj.ishuaji.tools.cleanGarbage;

/**
 * Outcomes passed to ScanCallback.onResult when a scan ends.
 */
public enum CleanStatus {
	
	/**
	 * 未root
	 */
	Unroot,
	
	/**
	 * 已经在进行清理
	 */
	Operating,
	
	/**
	 * SD卡不存在
	 */
	NoSDCard,
	
	JustClean,
	
	/**
	 * 未知
	 */
	Unknown
}
