/*
 * Activity that shows software search results under a title naming the query, with back and close
 * buttons. The back key and both buttons leave through the same exit animation. The static start
 * method records the query as the channel id and passes it with the attachment flag as extras. It
 * then finishes the calling activity, so the results screen replaces the caller instead of
 * stacking on it. onCreate reads the query extra back to build the title.
 */
package pj.ishuaji.search.soft;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

public class ActSearchSoftResult extends FragmentActivity implements
		View.OnClickListener {

	private View backButton;
	private View closeButton;

	/**
	 * Finish comes first, then the transition is overridden, so leaving plays the back-in and
	 * back-out animations instead of the default ones.
	 */
	private void exit() {
		finish();
		this.overridePendingTransition(R.anim.exit_back_in, R.anim.exit_back_out);
	}

	public static void start(Activity activity,String info,boolean isPickAttach) {
		SoftApplication.instance2.setChannelId(info);
		Intent intent = new Intent(activity, ActSearchSoftResult.class);
		intent.putExtra("searchinfo", info);
		intent.putExtra("_isPickAttachment", isPickAttach);
		activity.startActivity(intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.exit_out, R.anim.exit_in);
	}

	@Override
	public void onClick(View v) {
		if (v == this.backButton || v == this.closeButton) {
			this.exit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View main = inflater.inflate(R.layout.act_search_soft_result, null);
		main.findViewById(R.id.search_back).setVisibility(View.VISIBLE);
		View title = main.findViewById(R.id.title);
		TextView subtitleView = (TextView) title.findViewById(R.id.titleText);
		String info = this.getIntent().getExtras().getString("searchinfo");
		// A null, empty or blank query keeps this fixed default title.
		CharSequence charSequence = "全部";
		if (info != null && info.trim().length() != 0) {

			String text = "关于\"" + info + "\"的搜索结果";
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			ForegroundColorSpan span = new ForegroundColorSpan(
					Color.parseColor("#66cc33"));
			// The span starts at 3, the length of the two-character prefix plus the opening quote,
			// and covers the query. For example, the query "qq" colors characters 3 to 5 of the
			// title.
			builder.setSpan(span, 3, 3 + info.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			charSequence = builder;
		}
		subtitleView.setText(charSequence);
		setContentView(main);

		backButton = findViewById(R.id.search_back);
		backButton.setOnClickListener(this);
		closeButton = findViewById(R.id.search_close);
		closeButton.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back runs the custom exit, and the key is still passed on to the superclass afterwards.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			exit();
		}
		
		return super.onKeyDown(keyCode, event);
	}

}
