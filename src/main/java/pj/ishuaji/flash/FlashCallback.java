package pj.ishuaji.flash;

/** 刷机控制器事件回调接口。 */
public interface FlashCallback {

	/** 后台待完成任务数量。 */
	void onPendingCount(int count);

	void onProgress(int overall);

	/** 环境检查通过（设备已 Root）。 */
	void onSuccess();

	/** 环境检查失败（未 Root）。 */
	void onFailure();
}
