/*
 * Side menu fragment: initView wires the six menu rows and the optional upgrade button to one
 * click listener, labels five of the rows, and shows external storage usage. onClick opens the
 * matching fragment or starts an Umeng update check, and onResume refreshes the update label.
 */
package co.jaldera.gamecenter.view.menu;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.jaldera.framework.async.TaskQueue;
import co.jaldera.gamecenter.AppConfig;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.GameCenterApp;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.StringResources;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.about.AboutFragment;
import co.jaldera.gamecenter.view.collection.CollectionFragment;
import co.jaldera.gamecenter.view.common.BaseFragment;
import co.jaldera.gamecenter.view.manager.ManagerFragment;
import co.jaldera.gamecenter.view.pkgmanage.PkgManageFragment;
import co.jaldera.gamecenter.view.setting.SettingFragment;
import co.jaldera.gamecenter.view.suggestion.SuggestionFragment;

import com.umeng.update.UmengUpdateAgent;

import java.text.DecimalFormat;

public final class FragMenu extends BaseFragment implements View.OnClickListener{

	private View gameButton;
	private View packageButton;
	private View collectionButton;
	private View suggestionButton;
	private View aboutButton;
	private View settingButton;
	private View upgradeButton;
	private TextView updateText;
	private ProgressBar progressBar;
	private TextView sdcardText;
	
	@Override
	protected final TaskQueue getPresenter() {
		return null;
	}

	@Override
	protected final void initView(View rootView, Bundle savedInstanceState) {
		gameButton = (View) rootView.findViewById(ResourceIds.btn_game);
		gameButton.setOnClickListener(this);
		
		packageButton = (View) rootView.findViewById(ResourceIds.btn_package);
		packageButton.setOnClickListener(this);
		
		collectionButton = (View) rootView.findViewById(ResourceIds.btn_collection);
		collectionButton.setOnClickListener(this);
		
		suggestionButton = (View) rootView.findViewById(ResourceIds.btn_suggestion);
		suggestionButton.setOnClickListener(this);
		
		aboutButton = (View) rootView.findViewById(ResourceIds.btn_about);
		aboutButton.setOnClickListener(this);
		
		settingButton = (View) rootView.findViewById(ResourceIds.btn_setting);
		settingButton.setOnClickListener(this);
		
		upgradeButton = rootView.findViewById(ResourceIds.btn_upgrade);
		// With updates disabled, updateText is never looked up and stays null, so onResume guards
		// it with the same flag.
		if (AppConfig.updateEnabled) {
			upgradeButton.setOnClickListener(this);
			updateText = (TextView) rootView.findViewById(ResourceIds.txt_update);
			upgradeButton.setVisibility(View.VISIBLE);
		} else {
			upgradeButton.setVisibility(View.GONE);
		}
		
		progressBar = (ProgressBar) rootView.findViewById(ResourceIds.progressBar);
        sdcardText = (TextView) rootView.findViewById(ResourceIds.txt_sdcardsize);
        StatFs statfs = new StatFs(
                Environment.getExternalStorageDirectory().getAbsolutePath());
        // The long cast on the block size makes the multiplication 64-bit, so large cards don't
        // overflow int; for example 4096-byte blocks times 1000 blocks gives 4,096,000 bytes.
        long total = (long) statfs.getBlockSize() * statfs.getBlockCount();
        // Holds used bytes: total blocks minus available blocks, times the block size; with 250 of
        // 1000 blocks available that is 750 × 4096 = 3,072,000.
        long free = (long) (statfs.getBlockCount() - statfs.getAvailableBlocks())
                * statfs.getBlockSize();
        int percentTemp = 0;
        // A zero total leaves the bar at 0 rather than dividing by zero; otherwise 3,072,000 × 100
        // / 4,096,000 gives 75.
        if (total != 0) {
        	percentTemp = (int) (free * 100 / total);
        }
        progressBar.setProgress(percentTemp);
        // Shows used then total, such as 2.9MB已用/3.9MB for the example above.
        sdcardText.setText(formatSize(free) + "已用/"
                + formatSize(total));
        
        
        
        // Each of the five rows shares one item layout, so its name and icon are filled in here by
        // looking up txt_name and img_preview inside that row; settingButton and upgradeButton are
        // not relabelled.
        TextView txtname = (TextView) gameButton.findViewById(ResourceIds.txt_name);
		ImageView imgpreview = (ImageView) gameButton.findViewById(ResourceIds.img_preview);
		txtname.setText(StringResources.frag_menu_txt_game);
		imgpreview.setImageResource(R.drawable.gc_selector_menu_game);
		
		TextView txtname2 = (TextView) packageButton.findViewById(ResourceIds.txt_name);
		ImageView imgpreview2 = (ImageView) packageButton.findViewById(ResourceIds.img_preview);
		txtname2.setText(StringResources.frag_menu_txt_package);
		imgpreview2.setImageResource(R.drawable.gc_selector_menu_package);
		
		TextView txtname3 = (TextView) collectionButton.findViewById(ResourceIds.txt_name);
		ImageView imgpreview3 = (ImageView) collectionButton.findViewById(ResourceIds.img_preview);
		txtname3.setText(StringResources.frag_menu_txt_collection);
		imgpreview3.setImageResource(R.drawable.gc_selector_menu_collection);
		
		TextView txtname4 = (TextView) suggestionButton.findViewById(ResourceIds.txt_name);
		ImageView imgpreview4 = (ImageView) suggestionButton.findViewById(ResourceIds.img_preview);
		txtname4.setText(StringResources.frag_menu_txt_suggeston);
		imgpreview4.setImageResource(R.drawable.gc_selector_menu_suggestion);
		
		TextView txtname5 = (TextView) aboutButton.findViewById(ResourceIds.txt_name);
		ImageView imgpreview5 = (ImageView) aboutButton.findViewById(ResourceIds.img_preview);
		txtname5.setText(StringResources.frag_menu_txt_about);
		imgpreview5.setImageResource(R.drawable.gc_selector_menu_about);
	}

	@Override
	protected final PageType getPageType() {
		return null;
	}

	@Override
	public final void onClick(View v) {
		// Branches compare view identity against the stored fields; the toast branch is reached
		// only by a view none of them match.
		if (v == gameButton) {
			openFragment(new ManagerFragment());
		} else if (v == aboutButton) {
			openFragment(new AboutFragment());
		} else if (v == suggestionButton) {
			openFragment(new SuggestionFragment());
		} else if (v == settingButton) {
			openFragment(new SettingFragment());
		} else if (v == collectionButton) {
			openFragment(new CollectionFragment());
		} else if (v == packageButton) {
			new PkgManageFragment();
			openFragment(new PkgManageFragment());
		} else if (v == upgradeButton) {
			// Lets the Umeng update check run on any network, not only Wi-Fi, before asking it to
			// check for this activity.
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.update(getActivity());
		} else {
			showToast("开发中...");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(ResourceLayouts.gc_frag_slidingmenu, container, false);
	}

	@Override 
	public final void onResume() {
		super.onResume();
		if (AppConfig.updateEnabled) {
			// Refreshed on every resume, so the label follows the latest result of
			// GameCenterApp.shouldShowUpdate.
			if (GameCenterApp.shouldShowUpdate()) {
				updateText.setText("可更新");
			} else {
				updateText.setText("已是最新版本");
			}
			
		}
	}
	
	/**
	 * Formats bytes with one decimal as GB at or above 2^30 bytes, else as MB in 2^20-byte units;
	 * 0 gives "0MB". For example 1,610,612,736 becomes 1.5GB and 3,072,000 becomes 2.9MB.
	 */
	private static String formatSize(long size) {
        String ret = "0MB";
        if (size != 0L) {
            if (size >= 0x40000000L) {
                ret = String.valueOf(new DecimalFormat("0.0")
                        .format((float) size / 1.0737418E9F))
                        + "GB";
            } else {
                ret = String.valueOf(new DecimalFormat("0.0")
                        .format((float) size / 1048576F)) + "MB";
            }
        }
        return ret;
    }
}
