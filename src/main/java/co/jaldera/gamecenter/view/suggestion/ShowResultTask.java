/*
 * Runnable posted by SuggestionFragment.postResult that ends the loading state and reports a
 * message to the user.
 */
package co.jaldera.gamecenter.view.suggestion;

import android.view.View;

//隐藏加载视图并显示提示信息
final class ShowResultTask implements Runnable {

    final SuggestionFragment owner;
    private final Object result;

    ShowResultTask(SuggestionFragment owner, Object result) {
        this.owner = owner;
        this.result = result;
    }

    @Override public final void run() {
        owner.loadingView.setVisibility(View.INVISIBLE);
        // A String is shown as text and an Integer, such as a StringResources id, goes to the int
        // overload. Any other value, including null, only hides the loading view.
        if (result instanceof String) {
            owner.showToast((String) result);
        } else if (result instanceof Integer) {
            owner.showToast(((Integer) result).intValue());
        }
    }
}
