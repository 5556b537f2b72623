/*
 * Fragment that lists downloaded games still present on the device. Its controller starts a
 * LocalGameLoader thread on each resume and whenever a task dialog is confirmed. The loader
 * reports from that thread through this fragment's LocalGameListCallback methods. Each of these
 * methods looks up the current layouts and posts a view-switching Runnable to a handler on the
 * main looper. A tap opens the game's detail screen. A long tap opens a download-task dialog
 * unless the screen is in my-resource mode. The download button opens the download-management
 * activity.
 */
package pj.ishuaji.game.local;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.seltavex.framework.download.DownloadTask;

import framework.view.DownloadTaskDialog;

import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.game.detail.ActGameDetail;
import pj.ishuaji.game.download.ActDownloadGame;
import pj.ishuaji.game.download.DownloadUtil;

public final class FragGameLocal extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, LocalGameListCallback {

	/**
	 * Created in onViewCreated; the callbacks and click handlers below rely on onViewCreated
	 * having run first.
	 */
	LocalGameController controller;
	/**
	 * Bound to the main looper so that callbacks from the loader thread can post their UI work to
	 * it.
	 */
	Handler handler;
	DownloadManager downloadManager;

	private View downloadButton;

	@Override
	public final void onLoadStart() {
		// The callbacks run on the loader thread, so a fragment that is no longer alive or has
		// lost its view is skipped instead of posting work for layouts that are gone.
		if (!DownloadUtil.isFragmentAlive(this)) {
			return;
		}

		final Fragment f = this;
		final View view = f.getView();
		if (view == null) {
			return;
		}

		// 异步线程中,且是当前的Fragment才更改Handler的运行队列
		View loadingView = view.findViewById(R.id.loadinglayout);
		View contentView = view.findViewById(R.id.defaultContent);
		View errorView = view.findViewById(R.id.errorlayout);
		handler.post(new EmptyViewSwitch(this, loadingView, errorView, contentView));
	}

	@Override
	public final void onLoadSuccess(List list) {
		if (!DownloadUtil.isFragmentAlive(this)) {
			return;
		}

		final Fragment f = this;
		final View view = f.getView();
		if (view == null) {
			return;
		}

		// 异步线程中,且是当前的Fragment才更改Handler的运行队列
		View loadingView = view.findViewById(R.id.loadinglayout);
		View contentView = view.findViewById(R.id.defaultContent);
		View errorView = view.findViewById(R.id.errorlayout);
		ListView localListView = (ListView) view.findViewById(R.id.smart_list_view);

		// errorView and loadingView fill ListShowTask's loading and error slots in that order, and
		// both views are hidden there.
		handler.post(new ListShowTask(this, localListView, list, errorView, loadingView, contentView));
	}

	@Override
	public final void onLoadFinish() {
		if (!DownloadUtil.isFragmentAlive(this)) {
			return;
		}

		final Fragment f = this;
		final View view = f.getView();
		if (view == null) {
			return;
		}

		// 异步线程中,且是当前的Fragment才更改Handler的运行队列
		View loadingView = view.findViewById(R.id.loadinglayout);
		View contentView = view.findViewById(R.id.defaultContent);
		View errorView = view.findViewById(R.id.errorlayout);
		// The arguments fill LoadingStateSwitch's loading, error and content slots in this order.
		// So when no game was found, the content layout is hidden and the error layout is shown.
		handler.post(new LoadingStateSwitch(this, loadingView, contentView, errorView));
	}

	@Override
	public final void onClick(View v) {
		// Only the download button is handled; clicks on other views are ignored.
		if (v == downloadButton) {
			Intent intent = new Intent();
			intent.setClass(controller.activity, ActDownloadGame.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			controller.activity.startActivity(intent);
			controller.activity.overridePendingTransition(2130968610, 2130968611);
			return;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the layout's root parameters are not resolved against the
		// container.
		View root = inflater.inflate(R.layout.layout_fragment_local_game, null);
		TextView textView = (TextView) root.findViewById(2131165408);
		// The view set to the not-found tip has the same id that onViewCreated later uses for
		// downloadButton.
		textView.setText(R.string.tip_local_load_not_found);
		return root;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// With the callback reset to EMPTY, a load thread that is still running after the view is
		// gone calls no-op methods instead of this fragment.
		controller.callback = LocalGameListCallback.EMPTY;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Adapter listAdapter = parent.getAdapter();
		// The item at the tapped position is cast to LocalGameItem, and its gameId is passed as
		// the gameid extra.
		LocalGameItem item = (LocalGameItem) listAdapter.getItem(position);
		Intent intent = new Intent();
		intent.setClass(controller.activity, ActGameDetail.class);
		intent.putExtra("gameid", item.gameId);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		controller.activity.startActivity(intent);
		controller.activity.overridePendingTransition(2130968610, 2130968611);
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// In my-resource mode a long tap is consumed without opening the dialog.
		if (controller.myResourceOnly) {
			return true;
		}

		Adapter listAdapter = parent.getAdapter();
		LocalGameItem item = (LocalGameItem) listAdapter.getItem(position);

		DownloadManager dm = SoftApplication.instance2.getDownloadManager();
		// The dialog works on the download manager's game task with this id, and ReloadCallback
		// reloads the list after the dialog is confirmed.
		DownloadTask task = dm.getTask(item.gameId, TaskType.Game);
		DownloadTaskDialog dialog = new DownloadTaskDialog(getActivity(), task, dm);
		dialog.setListener(new ReloadCallback(this));
		dialog.show();
		return true;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reloading on every resume picks up downloads that finished or were removed while the
		// screen was hidden.
		controller.loadGames();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Each time the view is created, a new controller is built, and that controller registers
		// its own download listener.
		controller = new LocalGameController(getActivity());
		Intent intent = getActivity().getIntent();
		controller.myResourceOnly = intent.getBooleanExtra("isMyResource", false);

		handler = new Handler(getActivity().getMainLooper());
		downloadManager = SoftApplication.instance2.getDownloadManager();

		downloadButton = view.findViewById(2131165408);
		downloadButton.setOnClickListener(this);

		// A load reports to this fragment only after this assignment; until then the controller's
		// callback is EMPTY.
		if (this != null) {
			controller.callback = this;
		}
	}
}
