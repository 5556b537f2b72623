/*
 * Base activity that fills @ActivityBind fields from the view hierarchy, gives subclasses a
 * main-thread handler for posting work, and sends load requests through HttpUtils tied to this
 * activity. onCreate is final: it runs injectViews, creates the handler and then calls init, which
 * subclasses override instead. Both finish and onDestroy call release. Release drops the handler,
 * so later post calls are ignored, and cancels this activity's pending requests.
 */
package co.jaldera.framework.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import co.jaldera.framework.async.LoadCallback;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.http.HttpUtils;

import java.lang.reflect.Field;

public abstract class BaseActivity extends FragmentActivity implements LoadCallback {
	private Handler							mainHandler;
	
	/**
	 * 初始化视图
	 */
	protected void injectViews() {
		// getDeclaredFields covers only the runtime class itself, so annotated fields declared in
		// intermediate superclasses are not filled.
		Field[] declaredFields = this.getClass().getDeclaredFields();
		if (declaredFields == null || declaredFields.length <= 0)
			return;
		for (Field field : declaredFields) {
			if (!field.isAnnotationPresent(ActivityBind.class))
				continue;
			ActivityBind bind = field.getAnnotation(ActivityBind.class);
			View view = findViewById(bind.viewId());
			try {
				field.setAccessible(true);
				// A missing view id makes findViewById return null, and the field is then set to
				// null rather than skipped.
				field.set(this, view);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 释放资源
	 */
	private void release() {
		mainHandler = null;
		HttpUtils.cancelRequests(this);
	}
	
	@Override
	public void finish() {
		super.finish();
		release();
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		injectViews();
		mainHandler = new Handler();
		// Subclass hook, called after views are injected and the handler exists, so init can use
		// both.
		init();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		release();
	}
	
	protected void init() {
	}
	
	//============= 暴露给外面的接口，可以安全调用 ==============
	
	/**
	 * 在主线程执行
	 */
	public final void post(Runnable r) {
		// After release the handler is null, so PostHelper silently drops the runnable.
		PostHelper.post(mainHandler, r);
	}
	
	public final void postDelayed(Runnable r, long delay) {
		PostHelper.postDelayed(mainHandler, r, delay);
	}
	
	@Override
	public final void load(String url, RequestParams params, TextCallback callback) {
		HttpUtils.request(this, url, params, callback);
	}
}
