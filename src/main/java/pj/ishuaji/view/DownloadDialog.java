/*
 * Modal, non-cancelable dialog that downloads one file through the application's DownloadManager
 * and shows its progress. show() registers the dialog as a DownloadObserver and starts a
 * VerifyTask on a background thread, which reuses, checks or recreates the task. The manager's
 * callbacks are filtered to this dialog's task id and the Dialog task type. They are then posted
 * as small Runnables to a main-looper Handler, which update the views or end the dialog. The
 * overridden dismiss() also unregisters the observer. The outcome goes to a DownloadListener whose
 * EMPTY default makes completion install the file directly.
 */
package pj.ishuaji.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.seltavex.framework.download.DownloadStatus;
import cn.seltavex.framework.download.DownloadTask;
import cn.seltavex.framework.download2.DownloadObserver;
import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;

public final class DownloadDialog extends Dialog implements
		android.view.View.OnClickListener, DownloadObserver {
	/**
	 * Both constructors set this to false. As a result, show() always displays the dialog, and
	 * VerifyTask marks a new task as attached instead of dismissing the dialog.
	 */
	final boolean dismissOnComplete;
	final java.lang.String filePath;
	/**
	 * Derived from the display name's hashCode() and widened from int to long, so dialogs opened
	 * with the same name address the same task in the manager.
	 */
	final long taskId;
	final java.lang.String url;
	final Context context;
	/**
	 * Counts Back presses. The first press only warns; the second stops and deletes the download.
	 */
	private int backPressCount = 0;
	android.widget.Button actionButton;
	private Button cancelButton;
	/**
	 * Receives the final outcome. While it is still EMPTY, DismissTask installs the downloaded
	 * file itself.
	 */
	DownloadListener listener;
	TextView sizeText;
	TextView percentText;
	ProgressBar progressBar;
	final String fileName;
	/**
	 * Handler on the main looper. Every view update that comes from observer callbacks or the
	 * verification thread is posted through it.
	 */
	private final Handler handler;
	final DownloadManager downloadManager;
	private final SizeFormatter sizeFormatter;
	/**
	 * Optional referer that VerifyTask passes to DownloadTaskFactory when it creates a new task.
	 * It stays null unless the five-argument String constructor supplies one.
	 */
	String referer;

	/**
	 * Convenience form without a referer.
	 */
	public DownloadDialog(Context context, String name, final String url,
			final String filePath) {
		this(context, name, url, filePath, (byte) 0);
	}

	private DownloadDialog(Context context, String name, final String url,
			final String filePath, byte flag) {
		super(context, 2131296414);
		listener = DownloadListener.EMPTY;
		referer = null;

		setContentView(2130903166);
		// Not cancelable, so the dialog closes only through its buttons, the double Back press, or
		// the completion and failure tasks.
		setCancelable(false);
		dismissOnComplete = false;
		this.taskId = name.hashCode();
		fileName = name;
		this.url = url;
		this.context = context;
		this.filePath = filePath;
		this.handler = new Handler(context.getMainLooper());
		downloadManager = ((SoftApplication) context.getApplicationContext())
				.getDownloadManager();
		this.sizeFormatter = SizeFormatter.getInstance();
		initViews(name);
		// When the manager already holds a non-error task for this id, the views are filled from
		// it at once instead of waiting for the first progress callback.
		if (hasActiveTask()) {
			refreshProgress();
		}
	}

	/**
	 * Same setup as the private constructor, except that it also stores the given referer for
	 * VerifyTask to forward.
	 */
	public DownloadDialog(Context context, String name, final String url,
			final String filePath, String referer) {
		super(context, 2131296414);
		this.listener = DownloadListener.EMPTY;
		this.referer = null;

		setContentView(2130903166);
		setCancelable(false);
		dismissOnComplete = false;
		this.taskId = name.hashCode();
		fileName = name;
		this.url = url;
		this.context = context;
		this.filePath = filePath;
		handler = new Handler(context.getMainLooper());
		downloadManager = ((SoftApplication) context.getApplicationContext())
				.getDownloadManager();
		this.sizeFormatter = SizeFormatter.getInstance();
		this.referer = referer;
		initViews(name);
		if (hasActiveTask()) {
			refreshProgress();
		}
	}

	/**
	 * Callable from any thread, including VerifyTask's worker thread. Both the dismissal and the
	 * listener call happen on the main thread through DismissTask.
	 */
	final void onCompleted() {
		handler.post(new DismissTask(this));
	}

	private void initViews(String name) {
		((android.widget.TextView) findViewById(2131165294)).setText(context
				.getString(2131231575, name));
		sizeText = (android.widget.TextView) findViewById(2131165887);
		sizeText.setText("");
		percentText = (android.widget.TextView) findViewById(2131165407);
		percentText.setText("");
		progressBar = (android.widget.ProgressBar) findViewById(2131165886);
		actionButton = (android.widget.Button) findViewById(2131165408);
		actionButton.setOnClickListener(this);
		(cancelButton = (android.widget.Button) findViewById(2131165888))
				.setOnClickListener(this);
	}

	/**
	 * Posts a ProgressUpdateTask so the views are touched only on the main looper's thread.
	 */
	private void updateProgress(String title, final int arg) {
		handler.post(new ProgressUpdateTask(this, title, arg));
	}

	final void onCancelled() {
		handler.post(new CancelTask(this));
	}

	/**
	 * Runs VerifyTask on a new thread because it may open a network connection. VerifyTask calls
	 * this method again to recheck after deleting a task whose file length did not match.
	 */
	final void checkExistingFile() {
		new Thread(new VerifyTask(this)).start();
	}

	/**
	 * True when the manager has a task for this id and type whose status is anything other than
	 * Error.
	 */
	private boolean hasActiveTask() {
		return downloadManager.getTask(taskId, TaskType.Dialog) != null
				&& downloadManager.getTask(taskId, TaskType.Dialog).status != DownloadStatus.Error;
	}

	private void refreshProgress() {
		long fraction = 0L;
		DownloadTask task = downloadManager
				.getTask(taskId, TaskType.Dialog);
		if (task != null) {
			// Integer percent of the bytes downloaded, and a zero total yields 0 instead of
			// dividing by zero. For example, 3,500,000 of 7,000,000 bytes gives 350,000,000 /
			// 7,000,000 = 50.
			int percentage = (int) (task.totalBytes == 0 ? fraction
					: task.downloadedBytes * 100 / task.totalBytes);
			// The size label is the downloaded byte count formatted in megabytes by SizeFormatter,
			// followed by the literal text MB.
			String representation = new StringBuilder(String.valueOf(sizeFormatter.format(
					task.downloadedBytes, SizeUnit.MB))).append("MB").toString();
			sizeText.setText(representation);
			percentText.setText(new StringBuilder(String.valueOf(percentage))
					.append("%").toString());
			progressBar.setProgress(percentage);
		}
	}

	public final void setListener(DownloadListener newListener) {
		if (newListener != null) {
			this.listener = newListener;
		}
	}

	/**
	 * The manager reports events for any task, so each callback first drops events whose id or
	 * type differs from this dialog's.
	 */
	@Override
	public final void onStart(DownloadTask task) {
		long fraction = 0L;
		if (task.id != taskId
				|| DownloadManager.typeOf(task) != TaskType.Dialog) {
			return;
		}
		int percentage = (int) (task.totalBytes == 0 ? fraction
				: task.downloadedBytes * 100 / task.totalBytes);
		String representation = new StringBuilder(String.valueOf(sizeFormatter.format(
				task.downloadedBytes, SizeUnit.MB))).append("MB").toString();
		updateProgress(representation, percentage);
	}

	/**
	 * Uses the same percent and size computation as refreshProgress, but hands the result to
	 * updateProgress for posting.
	 */
	@Override
	public final void onProgress(DownloadTask task) {
		long fraction = 0L;
		if (task.id != taskId
				|| DownloadManager.typeOf(task) != TaskType.Dialog) {
			return;
		}
		int percentage = (int) (task.totalBytes == 0 ? fraction
				: task.downloadedBytes * 100 / task.totalBytes);
		String representation = new StringBuilder(String.valueOf(sizeFormatter.format(
				task.downloadedBytes, SizeUnit.MB))).append("MB").toString();
		updateProgress(representation, percentage);
	}

	/**
	 * A matching completion goes to onCompleted, which posts DismissTask.
	 */
	@Override
	public final void onComplete(DownloadTask task) {
		if (task.id != taskId
				|| DownloadManager.typeOf(task) != TaskType.Dialog) {
			return;
		} else {
			onCompleted();
			return;
		}
	}

	/**
	 * No action is taken for cancel events.
	 */
	@Override
	public final void onCancel(DownloadTask task) {
	}

	/**
	 * Overridden so that every dismissal, including those from the posted tasks, also removes this
	 * observer from the manager.
	 */
	@Override
	public final void dismiss() {
		super.dismiss();
		downloadManager.removeListener(this);
	}

	/**
	 * A matching error goes through onCancelled, which posts CancelTask. That task shows a toast
	 * and calls listener.onCancel, not onError.
	 */
	@Override
	public final void onError(DownloadTask task) {
		if (task.id != taskId
				|| DownloadManager.typeOf(task) != TaskType.Dialog) {
			return;
		} else {
			onCancelled();
			return;
		}
	}

	/**
	 * A pause posts ResetButtonTask, which sets the action button back to the label that restarts
	 * the task on the next click.
	 */
	@Override
	public final void onPause(DownloadTask task) {
		if (task.id != taskId
				|| DownloadManager.typeOf(task) != TaskType.Dialog) {
			return;
		} else {
			handler.post(new ResetButtonTask(this));
			return;
		}
	}

	/**
	 * The action button's current text decides what a click does: the label set by
	 * ProgressUpdateTask pauses the task, and the label set by ResetButtonTask restarts it. Both
	 * branches switch the button to a third label until the next callback changes it again.
	 */
	@Override
	public final void onClick(android.view.View v) {
		if (v == actionButton) {
			String value = actionButton.getText().toString();
			if (value.equalsIgnoreCase(context.getString(2131231582))) {
				actionButton.setText(2131231583);
				downloadManager.pauseTask(taskId, TaskType.Dialog);
			} else if (value.equalsIgnoreCase(context.getString(2131231584))) {
				actionButton.setText(2131231583);
				downloadManager.startTask(taskId, TaskType.Dialog);
			}
		} else if (v == cancelButton) {
			// Cancel closes the dialog but neither deletes nor pauses the task. It only sets the
			// task's detached flag, which VerifyTask and StartDownloadTask clear when they reuse
			// the task.
			dismiss();
			DownloadTask task = downloadManager
					.getTask(taskId, TaskType.Dialog);
			if (task != null) {
				task.detached = true;
			}
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		boolean handled;
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			// The first Back press only shows a warning toast. The second press, and any later
			// one, deletes the task and posts FailTask, which dismisses the dialog and calls
			// listener.onError.
			backPressCount++;
			if (backPressCount >= 2) {
				downloadManager.deleteTaskAndNotify(taskId, TaskType.Dialog);
				handler.post(new FailTask(this));
			} else {
				Toast.makeText(context, "再按一次，将停止下载...", 0).show();
			}
			handled = true;
		} else if (keyCode == android.view.KeyEvent.KEYCODE_SEARCH) {
			// The Search key is consumed and does nothing.
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * The verification thread is started and the observer is registered on every call to show().
	 */
	@Override
	public final void show() {
		if (hasActiveTask() || !dismissOnComplete) {
			super.show();
		}

		checkExistingFile();
		downloadManager.addListener(this);
	}
}
