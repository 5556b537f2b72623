package co.jaldera.gamecenter.view.common.callback;

/**
 * The outcomes of a form page's request.
 */
public interface PageView {
    void onResult(Object result);

    void showError(String msg);

    void showUnknownError();

    void showLoading();
}
