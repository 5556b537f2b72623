/*
 * Local-tab fragment that lists downloaded ROMs. A RomDownloader built in onViewCreated loads the
 * list and reports through the RomListListener methods. Each of those posts a runnable to a
 * main-looper handler that switches between the loading, list and empty layouts. Taps open
 * ActRomDetail for the row's ROM, long presses open a DownloadTaskDialog for its download task,
 * and the empty view's refresh button asks the host activity, as a CountListener, to update.
 * onDestroyView points the downloader's listener at NO_OP so late results stop reaching this
 * fragment.
 */
package pj.ishuaji.rom.download;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import framework.view.DownloadTaskDialog;

import java.util.List;

import cn.seltavex.framework.download.DownloadTask;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.download.DownloadManager;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.rom.detail.ActRomDetail;

public final class FragDownloadRomLocal extends Fragment implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, RomListListener {

	/**
	 * 下载控制
	 */
	RomDownloader controller;

	/**
	 * refreshButton
	 */
	private View refreshButton;
	/**
	 * 主线程Handler
	 */
	private Handler handler;

	@Override
	public final void onLoadStart() {
		// Listener calls can arrive after the view is destroyed; a null view means nothing is
		// posted.
		View view = getView();
		if (view != null) {
			View listLayout = view.findViewById(R.id.rom_list_with_content);
			View emptyTextView = view.findViewById(R.id.rom_list_empty_text);
			View emptyLoadingLayout = view
					.findViewById(R.id.rom_list_empty_loading);
			// The views are looked up now and handed to the posted runnable, which runs on the
			// main looper.
			this.handler.post(new ShowLoadingRunnable(this, emptyTextView,
					emptyLoadingLayout, listLayout));
		}
	}

	@Override
	public final void onLoaded(List data) {
		View view = getView();
		if (view != null) {
			View listLayout = view.findViewById(R.id.rom_list_with_content);
			View emptyTextView = view.findViewById(R.id.rom_list_empty_text);
			View emptyLoadingLayout = view
					.findViewById(R.id.rom_list_empty_loading);
			ListView list = (ListView) view
					.findViewById(R.id.rom_details_comment_list);
			this.handler.post(new ShowListRunnable(this, list, data,
					emptyLoadingLayout, listLayout, emptyTextView));
		}
	}

	@Override
	public final void onEnd() {
		View view = getView();
		if (view != null) {
			View listLayout = view.findViewById(R.id.rom_list_with_content);
			View emptyTextView = view.findViewById(R.id.rom_list_empty_text);
			View emptyLoadingLayout = view
					.findViewById(R.id.rom_list_empty_loading);
			this.handler.post(new ShowEmptyRunnable(this, emptyTextView,
					listLayout, emptyLoadingLayout));
		}
	}

	@Override
	public final void onClick(View v) {
		// The cast requires the host activity to implement CountListener, as ActDownloadRom does.
		if (v == this.refreshButton) {
			((CountListener) this.controller.activity).onUpdate();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_download_rom_local, container,
				false);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Stops the downloader from calling back into a fragment that no longer has a view.
		this.controller.helper = RomListListener.NO_OP;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The list's adapter must be a LocalRomAdapter, otherwise this cast fails.
		RomItem item = ((LocalRomAdapter) parent.getAdapter()).getRomItem(position);

		RomDownloader controller = this.controller;

		Intent targetIntent = new Intent();
		targetIntent.setClass(controller.activity, ActRomDetail.class);
		targetIntent.putExtra("id", item.romId);
		targetIntent.putExtra("iconUrl", item.iconUrl);
		targetIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		controller.activity.startActivity(targetIntent);
		controller.activity.overridePendingTransition(0, 0);
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		RomItem rom = ((LocalRomAdapter) parent.getAdapter()).getRomItem(position);

		DownloadManager manager = ((SoftApplication) getActivity()
				.getApplication()).getDownloadManager();
		DownloadTask task = manager.getTask(rom.romId, TaskType.Rom);

		DownloadTaskDialog dialog = new DownloadTaskDialog(getActivity(), task,
				manager);
		dialog.setListener(new LocalRefreshListener(this));
		dialog.show();
		// Returning true consumes the long press, so onItemClick does not also fire.
		return true;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reloads on every resume so the list stays current; on first display this runs after the
		// load in onViewCreated.
		this.controller.loadRomList();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.controller = new RomDownloader(getActivity());
		// Bound to the main looper explicitly, so posts reach the UI thread whichever thread the
		// downloader calls back on.
		this.handler = new Handler(getActivity().getMainLooper());

		this.refreshButton = view.findViewById(R.id.rom_list_empty_button);
		this.refreshButton.setOnClickListener(this);

		RomDownloader controller = this.controller;
		RomListListener helper = this;

		if (helper != null) {
			// Registered before loadRomList so that the first results reach this fragment.
			controller.helper = helper;
		}
		this.controller.loadRomList();
	}
}
