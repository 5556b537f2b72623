/*
 * Second step of picking a phone by hand: lists the models of the maker chosen in ActFacList and,
 * on a tap, saves the maker and model and opens ActDownloadRom. onCreate reads the maker's sort id
 * and name from the intent and asks SortListLoader for that id. The reply returns through
 * onDevListLoaded and is posted to the UI thread as a DevListUpdater, which fills devNames and
 * builds the rows. The back button, the back area and the back key all reopen ActFacList and close
 * this screen without animation.
 */
package pj.ishuaji.rom.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;
import pj.ishuaji.rom.download.ActDownloadRom;

public class ActDevList extends BaseActivity implements View.OnClickListener, ListLoadListener {
	/**
	 * Intent extra keys that ActFacList.openDevList uses to pass the maker's sort id and name.
	 */
	public static String sortIdExtra = "sortid";
	public static String sortNameExtra = "sortname";

	/**
	 * DevItemClickListener sets sortId to the chosen model name before openDownloadRomActivity
	 * stores it.
	 */
	String sortId;
	String sortName;
	/**
	 * DevListUpdater fills this list by appending; nothing here clears it.
	 */
	List devNames;
	TextView[] nameViews;
	View[] itemViews;
	SortListLoader presenter;
	protected TextView titleView;
	protected ImageView backButton;
	protected ImageView menuButton;
	protected ImageView helpButton;
	private View backArea;
	FrameworkConfig session;
	private SoftApplication app;

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			openFacList();
		} else if (v == backArea) {
			openFacList();
		}
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.act_rom_other_dev_list);

		// The wait text stays visible until DevListUpdater hides it.
		this.findViewById(R.id.tv_wait).setVisibility(View.VISIBLE);
		this.devNames = new ArrayList();
		this.presenter = new SortListLoader(this, this);
		this.session = FrameworkConfig.getInstance(this);
		this.app = ((SoftApplication) this.getApplication());

		Intent intent = getIntent();
		String facSortId = intent.getStringExtra(sortIdExtra);
		sortName = intent.getStringExtra(sortNameExtra);
		presenter.loadSortList(facSortId);

		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);
		menuButton = (ImageView) findViewById(R.id.menu_button);
		menuButton.setOnClickListener(this);
		helpButton = (ImageView) findViewById(R.id.help_button);
		helpButton.setOnClickListener(this);
		titleView.setText(getString(R.string.other_select_model));
		backArea = findViewById(R.id.back_area);
		backArea.setOnClickListener(this);
	}

	final void openFacList() {
		Intent intent = new Intent();
		intent.setClass(this, ActFacList.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		finish();
		overridePendingTransition(0, 0);
	}

	// 保存所选机型后打开ROM下载页
	final void openDownloadRomActivity() {
		AppSettings settings = SharedPrefsSettings.getInstance(this);
		settings.setOtherDevice(sortId);
		settings.setOtherFac(sortName);
		// Setting the flag to false makes RomLoadTask send this maker and model instead of null
		// values.
		settings.setReadMobileTypeFromDevice(false);
		Intent intent = new Intent();
		intent.setClass(this, ActDownloadRom.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onSortListLoaded(String json) {
		List sortIds = new ArrayList();
		try {
			JSONObject object = new JSONObject(json);
			JSONArray list = object.getJSONArray("result");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				sortIds.add(String.valueOf(item.getInt("sortid")));

				// Each parsed id is requested as soon as it is read. sortIds.get(i) is the id
				// added in the same pass, and each reply arrives through onDevListLoaded.
				presenter.loadSortList((String) sortIds.get(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onDevListLoaded(String json) {
		this.runOnUiThread(new DevListUpdater(this, json));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is KeyEvent.KEYCODE_BACK. Returning true consumes the event, so the default
		// back handling does not also run.
		if (keyCode == 4) {
			openFacList();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
