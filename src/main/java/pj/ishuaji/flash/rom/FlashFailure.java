package pj.ishuaji.flash.rom;

/**
 * Failure causes reported through onStatusChanged. Unknown covers any other cause.
 */
public enum FlashFailure {

	/**
	 * Unroot
	 */
	UnRoot,

	/**
	 * SDCard不存在
	 */
	NoSDCard,

	/**
	 * SDCard容量不足
	 */
	NoStroage,

	/**
	 * Unknown Failure
	 */
	Unknown;

}
