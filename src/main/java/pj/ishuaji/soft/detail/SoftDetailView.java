/*
 * Callbacks through which SoftDetailController reports loading, a JSON body or a LoadError.
 */
package pj.ishuaji.soft.detail;

// 软件详情加载状态的回调接口
public interface SoftDetailView {

	void showLoading();

	void showResult(String result);

	void showError(LoadError error);

}
