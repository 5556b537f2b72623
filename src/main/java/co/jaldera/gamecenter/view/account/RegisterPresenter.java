/*
 * Drives registration. loadCaptcha picks a new random id, stores it in uuid and shows the captcha
 * image requested with that id as ssid. register queues a RegisterTask, which sends the same uuid,
 * so the id of the captcha loaded last goes with the registration.
 */
package co.jaldera.gamecenter.view.account;

import android.widget.ImageView;

import co.jaldera.framework.async.TaskQueue;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.imageloader.ImageLoader;
import co.jaldera.gamecenter.GameCenterApp;

import java.util.UUID;

final class RegisterPresenter extends TaskQueue {

	RegistView view = RegistView.EMPTY;
	/**
	 * Null until loadCaptcha runs; RegisterTask reads it only when it sends the request.
	 */
	String uuid = null;

	RegisterPresenter(RegistFragment view) {
		super(view);
		this.view = view;
	}

	final void loadCaptcha(ImageView captcha) {
		if (captcha != null) {
			uuid = UUID.randomUUID().toString();
			RequestParams params = GameCenterApp.instance.buildParams(false);
			params.put("ssid", uuid);
			String url = "http://accounts.service.example/captcha.jpg" + "?"	+ params.toString();
			ImageLoader.getInstance(GameCenterApp.instance).display(url, captcha);
		}
	}

	final void register(String password, String captcha) {
		enqueue(new RegisterTask(this, this, captcha, password));
	}
}
