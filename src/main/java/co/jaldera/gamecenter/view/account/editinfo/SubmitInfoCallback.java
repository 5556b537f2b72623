/*
 * Interprets the submit response and reports the outcome to the view. Whatever the outcome, the
 * task leaves the queue at the end, which also brings the form back.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import android.text.TextUtils;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;
import co.jaldera.gamecenter.utils.account.AccountHelper;

import java.net.URLDecoder;

import org.json.JSONObject;

final class SubmitInfoCallback extends TextCallback {
	
	final SubmitInfoTask task;

	SubmitInfoCallback(SubmitInfoTask task) {
		this.task = task;
	}
	
	@Override
	public final void onEmpty() {
		this.task.presenter.view.onRetry();
		this.task.removeFromQueue();
	}

	@Override
	public final void onSuccess(String result) 
	{
		SubmitInfoTask task = this.task;
		result = ResponseParser.parse(result);
		if(TextUtils.isEmpty(result))
		{
			task.presenter.view.onRetry();
		}
		else
		{
			try {
				JSONObject jsonObject = new JSONObject(result);
				// If code is 1, the account is refreshed and success is reported once that
				// finishes. Otherwise a non-empty msg is URL-decoded and shown, for example
				// "bad%20name" becomes "bad name". Anything else, including JSON that fails to
				// parse, shows the generic error.
				if(jsonObject.has("code") && jsonObject.getInt("code") == 1)
				{
				    AccountHelper.updateAccount(new SubmitSuccessCallback(task));
				}
				else if(jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg")))
				{
					String url = jsonObject.getString("msg");
					String msg = URLDecoder.decode(url);
					task.presenter.view.onError(msg);
				}
				else
				{
					task.presenter.view.onRetry();
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				task.presenter.view.onRetry();
			}
		}
		this.task.removeFromQueue();
	}
}
