/*
 * Shows two rank lists for the current mode, plus a report time and a hint: top entries with medal
 * icons and surrounding entries with numeric ranks. onStart builds a RankCache and a RankPresenter
 * and requests the rank type that matches the app mode. The presenter reports back through the
 * RankCallback methods, and each of these posts a Runnable task that works directly on this
 * fragment's package-private views and list fields. ApplyRankTask fills the lists from a live
 * response and LoadCachedRankTask from stored preferences; both end in displayRanks.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import cn.seltavex.framework.share.ShareIntentBuilder;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

public final class FragGarbageRankByCount extends Fragment implements OnClickListener, RankCallback {
	/**
	 * Both handlers are created in the constructor, so they post to the looper of the thread that
	 * constructs the fragment.
	 */
	private Handler uiHandler;
	private Handler loadHandler;
	TextView reportTimeText;
	View loadingView;
	View rankContainer;

	View countLabel;
	TextView hintText;
	private Button shareButton;
	private ImageView refreshButton;// 刷新按钮 
	private Button closeButton;// 关闭按钮 
	View emptyView;

	RankCache rankCache;// 缓存
	private RankPresenter rankPresenter;// 网络请求

	// 排行榜条目
	List topItems;// 排行（上榜）
	/**
	 * Raw lists of RankItem, replaced wholesale by the apply and cache tasks rather than changed
	 * in place.
	 */
	List surroundItems;// 周边排行（未上榜）
	String reportTime;// 更新时间

	public FragGarbageRankByCount() {
		uiHandler = new Handler();
		loadHandler = new Handler();
		topItems = new LinkedList();
		surroundItems = new LinkedList();
		reportTime = null;
	}

	/**
	 * Builds new adapters over the given lists only while the fragment is attached, not being
	 * removed, and its activity is not finishing, since getView() and getActivity() are used. The
	 * time text changes only when reportTime is set; otherwise it keeps its current text.
	 */
	public final void displayRanks(List topItems, List surroundItems) {
		boolean activityAttachedAndAlive = true;
		if (this == null) {
			activityAttachedAndAlive = false;
		} else {
			Activity activity = getActivity();
			if (isDetached() || isRemoving() || activity == null || activity.isFinishing()) {
				activityAttachedAndAlive = false;
			}
		}

		if (activityAttachedAndAlive) {
			((ListView) getView().findViewById(R.id.frag_garbage_rank_by_count_item1_listview)).setAdapter(new RankListAdapter(getActivity(), topItems, true));
			((ListView) getView().findViewById(R.id.frag_garbage_rank_by_count_item2_listview)).setAdapter(new RankListAdapter(getActivity(), surroundItems, false));
			if (reportTime != null) {
				reportTimeText.setText(getString(R.string.rank_count_description, new Object[] { reportTime }));
			}
		}
	}

	@Override
	public final void showCached() {
		uiHandler.post(new LoadCachedRankTask(this));
	}

	@Override
	public final void showLoading() {
		uiHandler.post(new ShowLoadingTask(this));
	}

	@Override
	public final void showError() {
		// Posted to loadHandler rather than uiHandler; RankPresenter.requestRank calls this first
		// on every request.
		loadHandler.post(new ShowErrorTask(this));
	}

	@Override
	public final void showResult(String result) {
		// The raw JSON is passed on unparsed; ApplyRankTask does all parsing when the handler runs
		// it.
		uiHandler.post(new ApplyRankTask(this, result));
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.titlebar_btn_refrash) {// 刷新按钮
			// Requests the type for the current mode, as onStart does, but leaves the hint text
			// unchanged.
			rankPresenter.requestRank(String.valueOf(SoftApplication.instance2.getMode()));
		} else if (view == shareButton) {// 分享按钮
			RankPresenter presenter = rankPresenter;
			// An empty or missing live share text falls back to the last one stored in
			// rankShareTemp; if neither exists the tap does nothing.
			if (presenter.share != null && presenter.share.length() != 0) {
				ShareIntentBuilder builder = ShareIntentBuilder.getBuilder();
				Intent intent = builder.createShareIntent("分享到...", URLDecoder.decode(presenter.share));
				presenter.context.startActivity(intent);
			} else {
				// 没有最新的分享内容时使用缓存的分享内容
				RankCache cache = presenter.cache;
				cache.shareText = cache.context.getSharedPreferences("rankShareTemp", Context.MODE_PRIVATE).getString("share", cache.shareText);
				String shareText = cache.shareText;
				if (shareText == null) {
					return;
				}
				ShareIntentBuilder builder = ShareIntentBuilder.getBuilder();
				Intent intent = builder.createShareIntent("分享到...", URLDecoder.decode(shareText));
				presenter.context.startActivity(intent);
			}
		} else if (view == closeButton) {// 关闭按钮 
			getActivity().finish();
			getActivity().overridePendingTransition(0, 0);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.frag_garbage_rank_by_count, container, false);
		reportTimeText = ((TextView) layout.findViewById(R.id.frag_garbage_rank_by_count_time));    // "更新时间"框
		hintText = ((TextView) layout.findViewById(R.id.frag_garbage_rank_by_count_hinttxt));
		loadingView = layout.findViewById(R.id.frag_garbage_rank_by_count_loading);
		countLabel = layout.findViewById(R.id.frag_garbage_rank_by_count_hint);
		rankContainer = layout.findViewById(R.id.frag_garbage_rank_by_count_container);
		shareButton = ((Button) layout.findViewById(R.id.frag_garbage_rank_by_count_share));
		shareButton.setOnClickListener(this);
		refreshButton = (ImageView) layout.findViewById(R.id.titlebar_btn_refrash);
		refreshButton.setOnClickListener(this);
		emptyView = layout.findViewById(R.id.titlebar);
		closeButton = (Button) layout.findViewById(R.id.titlebar_btn_close);
		closeButton.setOnClickListener(this);
		return layout;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// A new cache and presenter are made on each start, so every return to the foreground
		// issues a fresh request; a mode other than 1 or 2 requests nothing and leaves the hint as
		// it is.
		rankCache = new RankCache(getActivity());
		rankPresenter = new RankPresenter(getActivity(), this);
		if (SoftApplication.instance2.getMode() == 1) {
			rankPresenter.requestRank("1");
			hintText.setText(R.string.rank_count_hint);
		} else if (SoftApplication.instance2.getMode() == 2) {
			rankPresenter.requestRank("2");
			hintText.setText(R.string.rank_size_hint);
		}
	}

}
