/*
 * Turns the text reply to a LoginTask's request into a view outcome. On code 1 with parsable user
 * data, it saves the account and reports success; otherwise it shows the server message or a retry
 * error. Every path, including an empty reply, ends by hiding the loading widget and removing the
 * task from its queue.
 */
package co.jaldera.gamecenter.view.account;

import android.text.TextUtils;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;
import co.jaldera.gamecenter.utils.account.AccountManager;
import co.jaldera.gamecenter.utils.account.UserInfo;

import org.json.JSONObject;

import java.net.URLDecoder;

final class LoginCallback extends TextCallback {

    final LoginTask task;

    LoginCallback(LoginTask task) {
        this.task = task;
    }

    @Override
    public final void onEmpty() {
        task.presenter.view.onRetry();
        task.presenter.view.showEmpty();
        task.removeFromQueue();
    }

    @Override
    public final void onSuccess(String content) {
        content = ResponseParser.parse(content);
        try {
            // 这里开始根据传回的信息做处理
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("code") && jsonObject.getInt("code") == 1) {
                // Parsing also takes the typed password; a null result counts as a retry error.
                UserInfo userInfo = UserInfo.fromJson(jsonObject, task.pwd);// 最后传入用户的密码
                if (userInfo != null) {
                    // 保存用户信息
                    String ssid = jsonObject.getString("ssid");// 成功才拿出ssid
                    AccountManager.getInstance().saveUser(userInfo, ssid);
                    task.presenter.view.onLoginSuccess();
                } else {
                    task.presenter.view.onRetry();
                }
            } else {
                if (jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                    // The message is URL-decoded; for example, bad%20pwd becomes bad pwd.
                    String errText = URLDecoder.decode(jsonObject.getString("msg"));
                    task.presenter.view.onError(errText);
                } else {
                    task.presenter.view.onRetry();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            task.presenter.view.onRetry();
        }
        task.presenter.view.showEmpty();
        task.removeFromQueue();
    }

}
