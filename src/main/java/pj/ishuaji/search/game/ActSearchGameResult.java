/*
 * Result screen for a game keyword. start records the keyword as the app's channel id, opens this
 * screen with the keyword and the attachment flag, and finishes the caller, so back does not
 * return to the search form. onCreate puts the keyword in the title in green. The back button, the
 * close button and the back key all finish the screen with a scale fade.
 */
package pj.ishuaji.search.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

public class ActSearchGameResult extends FragmentActivity implements View.OnClickListener{
	
	/**
	 * Fallback that FragGameSearch uses when the intent lacks the _isSearchAttachment extra.
	 */
	static boolean isSearchAttachment = false;

	private View backButton;
	private View closeButton;
	

	
	private void closeWithAnimation(){
		this.finish();
		this.overridePendingTransition(R.anim.zjy_fadein_scale, R.anim.zjy_fadeout_scale);
	}
	
	
	public static void start(Activity activity, String keyword, boolean isSearchAttachment){
		SoftApplication.instance2.setChannelId(keyword);
		Intent intent = new Intent(activity, ActSearchGameResult.class);
		intent.putExtra("searchinfo", keyword);
		intent.putExtra("_isSearchAttachment", isSearchAttachment);
		activity.startActivity(intent);
		activity.finish();
		activity.overridePendingTransition(2130968610, 2130968611);
	}
	
	@Override
	public void onClick(View v) {
		if(v==backButton || v==closeButton){
			closeWithAnimation();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated before setContentView so the title can be set on the detached tree; the buttons
		// are looked up afterwards through the activity.
		View root = getLayoutInflater().inflate(R.layout.activity_search_result_game, null);
		root.findViewById(R.id.actback).setVisibility(View.VISIBLE);
		View titleView = root.findViewById(R.id.titlebar);
		CharSequence s = "全部";
		String info = this.getIntent().getExtras().getString("searchinfo");
		if(info!=null && info.trim().length()!=0){
			// The keyword starts at index 3, after two characters and a quote. For "abc" the span
			// covers indices 3 to 6, which is exactly the keyword.
			s = "关于"+'"'+info+'"'+"的搜索结果";
			SpannableStringBuilder ssb = new SpannableStringBuilder(s);
			ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#66cc33"));
			ssb.setSpan(fcs, 3, info.length()+3-0, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			s = ssb;
		}
		TextView text = (TextView) titleView.findViewById(R.id.acttitletext);
		text.setText(s);
		this.setContentView(root);

		backButton = this.findViewById(R.id.actback);
		backButton.setOnClickListener(this);
		closeButton = this.findViewById(R.id.actclose);
		closeButton.setOnClickListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			closeWithAnimation();
		}
		return super.onKeyDown(keyCode, event);
	}
}
