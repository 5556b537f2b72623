/*
 * Task queue owned by SettingFragment; it keeps the fragment as the result view and its activity
 * as context for the clean tasks it enqueues on itself.
 */
package co.jaldera.gamecenter.view.setting;

import android.content.Context;

import co.jaldera.framework.async.TaskQueue;

public final class SettingPresenter extends TaskQueue {

	Context context;
	SettingView view;
	
	public SettingPresenter(SettingFragment owner) {
		super(owner);
		this.view = owner;
		this.context = owner.getActivity();
	}

	/**
	 * 清理缓存大小
	 */
	final void cleanTempFiles() {
		this.enqueue(new CleanCashTask(this, this));
	}

	/**
	 * 清理临时文件
	 */
	final void cleanCashFiles() {
		this.enqueue(new CleanTmpTask(this, this));
	}
}
