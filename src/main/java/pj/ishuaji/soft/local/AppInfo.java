package pj.ishuaji.soft.local;

/**
 * Plain data holder for one listed app; fields are package-private and have no accessors.
 */
final class AppInfo {
	/**
	 * app名称
	 */
	String label;
	/**
	 * app大小
	 */
	String size;
	/**
	 *data大小
	 */
	long dataSize;
	/**
	 * app位置
	 */
	String path;
	/**
	 * app包名
	 */
	String packageName;
	/**
	 * 最近使用时间 
	 */
	long lastModified;
	InstallState state;
}
