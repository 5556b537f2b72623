/*
 * First step of picking a phone by hand: requests the list of makers, shows one row per maker, and
 * on a tap opens ActDevList for that maker and closes itself. onCreate sends a FacListRequest
 * whose reply goes through SortListCallback to onSortListLoaded. That method parses the categories
 * and the reply code, then posts a FacListUpdater to the UI thread, which either builds the rows
 * or leaves the screen. onDevListLoaded does nothing here.
 */
package pj.ishuaji.rom.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.view.dialog.BaseActivity;
import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.ResourceCategory;
import pj.ishuaji.request.FacListRequest;

public class ActFacList extends BaseActivity implements View.OnClickListener, ListLoadListener {

	String sortId;
	String sortName;
	/**
	 * Set to ResourceCategory.categories once FacListUpdater handles a successful reply.
	 */
	Vector facList;
	TextView[] nameViews;
	View[] itemViews;
	SortListLoader presenter;
	FrameworkConfig session;
	protected TextView titleView;
	protected ImageView backButton;
	protected ImageView menuButton;
	protected ImageView helpButton;
	private View backArea;
	private SoftApplication app;

	final void goBack() {
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public final void onSortListLoaded(String json) {
		// This runs before the update is posted, and FacListUpdater later reads the makers from
		// ResourceCategory.categories.
		ResourceCategory.parseCategories(json);
		try {
			JSONObject obj = new JSONObject(json);
			// A missing or non-integer "code" throws and is posted as a failed reply.
			int result = obj.getInt("code");

			this.runOnUiThread(new FacListUpdater(this, result));
		} catch (JSONException e) {
			e.printStackTrace();
			// A code of 0 takes FacListUpdater's error path, which shows a toast and calls goBack.
			this.runOnUiThread(new FacListUpdater(this, 0));
		}
	}

	public final void openDevList(String sortId, String sortName) {
		Intent intent = new Intent(this, ActDevList.class);
		intent.putExtra(ActDevList.sortIdExtra, sortId);
		intent.putExtra(ActDevList.sortNameExtra, sortName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		this.startActivity(intent);
		// Because this screen finishes here, backing out of ActDevList goes through its
		// openFacList, which starts a new copy of this screen.
		this.finish();
		this.overridePendingTransition(0, 0);
	}

	@Override
	public final void onDevListLoaded(String json) {
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			goBack();
		} else if (v == backArea) {
			goBack();
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.act_rom_other_fac_list);
		this.findViewById(R.id.tv_wait).setVisibility(View.VISIBLE);

		this.session = FrameworkConfig.getInstance(this);
		this.app = ((SoftApplication) this.getApplication());
		this.presenter = new SortListLoader(this, this);
		// The reply arrives through SortListCallback into onSortListLoaded, not onDevListLoaded.
		new FacListRequest(presenter.activity).fetchAsync(new SortListCallback(presenter));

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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is KeyEvent.KEYCODE_BACK. Unlike ActDevList, the event still goes on to the
		// superclass after goBack.
		if (keyCode == 4) {
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}

}
