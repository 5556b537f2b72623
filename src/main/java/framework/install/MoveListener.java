package framework.install;

/**
 * 批量转移应用到SDCard区域的进度。
 * */
public interface MoveListener {
	void onProgress(AppEntry app, int done, int total);

	void onFinished(int count);

	void onError(MoveError error);
}
