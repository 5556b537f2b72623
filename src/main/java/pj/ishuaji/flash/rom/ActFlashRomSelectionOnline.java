/*
 * Lists ROM files under a ROM folder on storage and hands a tapped file to an asynchronous
 * device-info read. The read is guarded by the loading flag, which ShowOptionDialogTask clears
 * after its dialog appears. There is no folder navigation: every entry is treated as a ROM, and
 * the back key always returns to the option screen. The refresh button moves the static
 * romRootPath to another volume's ROM folder and restarts this activity, so onCreate relists from
 * there.
 */
package pj.ishuaji.flash.rom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.storage.PathUtils;
import framework.device.BuildPropReader;
import framework.device.DeviceInfo;
import framework.device.DeviceInfoLoader;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.rom.download.ActDownloadRom;

public class ActFlashRomSelectionOnline extends BaseActivity implements OnClickListener, OnItemClickListener {
	
	/**
	 * Static, so the root chosen by refreshStorage survives the restart that refreshStorage
	 * performs.
	 */
	private static String romRootPath = new File("/sdcard/ishuaji/rom/").getAbsolutePath();

	private String currentPath;
	private View topBackButton, bottomBackButton;
	private View localTabButton;
	private View downloadButton;
	private View refreshButton;
	private RomFileInfo[] romItems;

	/**
	 * Goes back to the option screen reusing the launching intent, so its existing extras are
	 * kept.
	 */
	private void openRomOption() {
		Intent fromIntent = this.getIntent();
		fromIntent.setClass(this, ActFlashRomOption.class);
		fromIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(fromIntent);
		this.finish();
		overridePendingTransition(0, 0);
	}

	/**
	 * Package-visible so OptionDialogCallback can call it after the confirm dialog. Flash type 7
	 * is the value RomFlasher treats as an online ROM.
	 */
	void startRomOption(RomFileInfo romItem, DeviceInfo romInfo) {
		Intent fromIntent = this.getIntent();
		fromIntent.setClass(this, ActFlashRomOption.class);
		fromIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		fromIntent.putExtra("_data", romItem);
		fromIntent.putExtra("_romInfo", romInfo);
		fromIntent.putExtra("_flashType", 7);
		startActivity(fromIntent);
		this.finish();
		overridePendingTransition(0, 0);
	}
	
	private void refreshStorage() {
		FrameworkConfig.init(this);
		List<String> paths = FrameworkConfig.getStoragePaths();
		// Takes the first volume whose ROM path differs from the current one: with volumes A and B
		// and the root on A's ROM folder, B's becomes the root. Restarting with the same intent is
		// how the list is rebuilt, since the list is only built in onCreate. With fewer than two
		// volumes nothing happens.
		if (paths.size() >= 2) {
			for (String path : paths) {
				if (!romRootPath.equalsIgnoreCase(PathUtils.getRomPath(path))) {
					romRootPath = PathUtils.getRomPath(path);
					break;
				}
			}
			Intent fromIntent = this.getIntent();
			fromIntent.setClass(this, ActFlashRomSelectionOnline.class);
			fromIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(fromIntent);
			this.finish();
			overridePendingTransition(0, 0);
		} else {
			return;
		}
	}

	@Override
	public void onClick(View v) {
		if (v == topBackButton) {
			openRomOption();
		} else if (v == bottomBackButton) {
			openRomOption();
		} else if (v == localTabButton) {
			// Switching tabs replaces this activity with the local screen on the same intent.
			Intent fromIntent = this.getIntent();
			fromIntent.setClass(this, ActFlashRomSelectionLocal.class);
			fromIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(fromIntent);
			this.finish();
			overridePendingTransition(0, 0);
		} else if (v == downloadButton) {
			Intent intent = new Intent(this, ActDownloadRom.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
			overridePendingTransition(0, 0);
		} else if (v == refreshButton) {
			refreshStorage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View contentView = inflater.inflate(R.layout.view_romlist_online, null);
		contentView.findViewById(R.id.topBackButton).setVisibility(View.VISIBLE);
		String title = getString(R.string.act_title_select_rom);
		((TextView)contentView.findViewById(R.id.topTitle)).setText(title);

		currentPath = romRootPath;
		// currentPath stays at the root for the life of the activity and only feeds the title.
		romItems = RomFileInfo.listRomsIn(currentPath, true);

		ListView listView = (ListView)contentView.findViewById(R.id.romListView);
		listView.setAdapter(new RomListAdapter(this, romItems));
		listView.setOnItemClickListener(this);
		((TextView)contentView.findViewById(R.id.romListTitle)).setText(getString(R.string.info_rom_dir, currentPath));

		FrameworkConfig.init(this);
		// Refresh is offered only when extra storage exists and is ready.
		if (FrameworkConfig.hasExtraStorage()) {
			FrameworkConfig.init(this);
			if (FrameworkConfig.isExtraStorageReady()) {
				contentView.findViewById(R.id.refreshButton).setVisibility(View.VISIBLE);
			} else {
				contentView.findViewById(R.id.refreshButton).setVisibility(View.GONE);
			}
		} else {
			contentView.findViewById(R.id.refreshButton).setVisibility(View.GONE);
		}
		setContentView(contentView);

		topBackButton = findViewById(R.id.topBackButton);
		topBackButton.setOnClickListener(this);
		bottomBackButton = findViewById(R.id.bottomBackButton);
		bottomBackButton.setOnClickListener(this);
		localTabButton = findViewById(R.id.localTabButton);
		localTabButton.setOnClickListener(this);
		downloadButton = findViewById(R.id.downloadButton);
		downloadButton.setOnClickListener(this);
		refreshButton = findViewById(R.id.refreshButton);
		refreshButton.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RomFileInfo selected = romItems[position];

		// A second tap while a read is pending is dropped. ShowOptionDialogTask clears the flag
		// once its dialog is shown.
		if (!loading) {
			loading = true;
			DeviceInfoLoader reader = BuildPropReader.getInstance();
			reader.loadDeviceInfo(selected.filePath, new OnlineRomSelectionListener(this, selected));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			openRomOption();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	boolean loading = false;

	Handler handler = new Handler();

}
