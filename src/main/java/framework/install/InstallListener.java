package framework.install;

/**
 * 批量转移应用到Data区域的进度。
 * */
public interface InstallListener {
	void onProgress(AppEntry app, int done, int total);

	void onCount(int count);

	void onError(InstallError error);
}
