/*
 * Entry screen for a search: start opens it with a type extra, and the search button reads the
 * trimmed input and passes the keyword on by that type. Type 1 goes to the game result screen,
 * type 0 to the software result screen, and a blank keyword shows a toast instead. The back and
 * close buttons finish the screen with a scale fade. onCreate must bind every button before clicks
 * arrive, since onClick tells them apart by comparing the clicked view with these fields.
 */
package pj.ishuaji.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import pj.ishuaji.R;
import pj.ishuaji.search.game.ActSearchGameResult;
import pj.ishuaji.search.soft.ActSearchSoftResult;

public class ActSearch extends Activity implements View.OnClickListener {
	
	
	private View backButton;
	private View cancelButton;
	private View clearButton;
	private View searchButton;
	private TextView searchInput;

	/**
	 * Always puts _isPickAttachment as false, so screens opened this way pass false on to the
	 * result screens.
	 */
	public static void start(Context context, int type) {
		Intent intent = new Intent();
		intent.setClass(context, ActSearch.class);
		intent.putExtra("type", type);
		intent.putExtra("_isPickAttachment", false);
		context.startActivity(intent);
	}

	private boolean isPickAttachment() {
		return getIntent().getBooleanExtra("_isPickAttachment", false);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton || v == cancelButton) {
			finish();
			overridePendingTransition(R.anim.zjy_fadein_scale,
					R.anim.zjy_fadeout_scale);
		} else if (v == searchButton) {
			String keyword = searchInput.getText().toString().trim();
			// A missing type extra reads as 0, so the software search runs.
			int type = getIntent().getIntExtra("type", 0);
			if (type == 1) {
				if (keyword == null || keyword.trim().length() == 0) {
					Toast.makeText(this, R.string.input_empty,Toast.LENGTH_SHORT).show();
				} else {
					ActSearchGameResult.start(this, keyword, isPickAttachment());
					
				}
			} else if (type == 0) {
				
				if (keyword == null || keyword.trim().length() == 0) {
					Toast.makeText(this, R.string.input_empty,Toast.LENGTH_SHORT).show();
				} else {
					ActSearchSoftResult.start(this, keyword, isPickAttachment());
				}
			} else if (type == 2) {
				if (keyword != null) {
					keyword.trim().length();
				}

			}
		} else if (v == clearButton) {
			
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fra_search);

		// Found once here; onClick reads its text on every search tap.
		searchInput = (TextView) this.findViewById(R.id.actSearchTypeSearchInput);
		backButton = this.findViewById(R.id.actback);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		TextView tips = (TextView) this.findViewById(R.id.acttitletext);
		tips.setText("搜索");
		cancelButton = this.findViewById(R.id.actclose);
		cancelButton.setOnClickListener(this);

		// 清空搜索框按钮
		clearButton = this.findViewById(R.id.actBtnSearchInputClear);
		clearButton.setOnClickListener(this);

		// 搜索按钮
		searchButton = this.findViewById(R.id.actSearchTypeSearchSearch);
		searchButton.setOnClickListener(this);
	}

}
