/*
 * Callback that reports a success flag plus optional data; NO_OP ignores both.
 */
package co.jaldera.framework.view;

public interface ResultCallback {
	ResultCallback NO_OP = new NoOpCallback();
	
	// 通知调用界面结果
	void onResult(boolean result, Object data);
}
