/*
 * Base fragment that, once its view exists, fills annotated fields with views found by id, creates
 * a Handler, then hands off to the subclass's initView. Both view and fragment teardown clear that
 * Handler and stop the subclass's task queue. Posts are forwarded only while attached; loads and
 * toasts go through the host activity.
 */
package co.jaldera.framework.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import co.jaldera.framework.async.LoadCallback;
import co.jaldera.framework.async.TaskQueue;
import com.loopj.android.http.RequestParams;
import co.jaldera.framework.utils.TextCallback;
import co.jaldera.framework.utils.common.ToastUtils;
import co.jaldera.framework.utils.http.HttpUtils;

import java.lang.reflect.Field;

public abstract class BaseHappensFragment extends Fragment implements LoadCallback {
	public Handler																								handler;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		release();
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding runs before initView, so subclasses can use their annotated fields there.
		injectViews(view, savedInstanceState);
		handler = new Handler();
		initView(view, savedInstanceState);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		release();
	}
	
	/**
	 * Fragment是否仍附加在界面上
	 */
	public final boolean isAttached() {
		return !isDetached() && !isRemoving();
	}
	
	public void injectViews(View layoutView, Bundle savedInstanceState) {
		// Only fields declared on the concrete subclass are scanned, not inherited ones.
		Field[] declaredFields = this.getClass().getDeclaredFields();
		if (declaredFields == null || declaredFields.length <= 0) return;
		for (Field field : declaredFields) {
			if (!field.isAnnotationPresent(FragmentBind.class)) continue;
			FragmentBind fragmentBind = field.getAnnotation(FragmentBind.class);
			// findViewById returns null for an id absent from this layout, and that null is
			// assigned.
			View view = layoutView.findViewById(fragmentBind.viewId());
			try {
				field.setAccessible(true);
				field.set(this, view);
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	abstract protected void initView(View view, Bundle savedInstanceState);
	
	protected abstract TaskQueue getPresenter();
	
	public void release() {
		// This runs from both onDestroyView and onDestroy, so stop() may be called twice.
		handler = null;
		if (getPresenter() != null) getPresenter().stop();
	}
	
	public final void post(Runnable r) {
		// Runnables are dropped while the fragment is detached or being removed.
		if (!isAttached()) return;
		PostHelper.post(handler, r);
	}
	
	public final void showToast(int resId) {
		ToastUtils.show(this.getActivity(), resId);
	}
	
	public final void showToast(String content) {
		ToastUtils.show(this.getActivity(), content);
	}
	
	@Override
	public final void load(String url, RequestParams params, TextCallback callback) {
		HttpUtils.request(this.getActivity(), url, params, callback);
	}
}
