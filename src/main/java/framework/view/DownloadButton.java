/*
 * Custom FrameLayout that inflates download_btn and offers setters for its label, progress bar and
 * state icon. Every constructor inflates and then binds, so the three child views are assigned
 * before any setter can run. setState maps a DownloadState to an icon and a visibility:
 * Downloading shows the pause icon, Pause shows the downloaded icon, and Other clears the icon and
 * hides it.
 */
package framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import pj.ishuaji.R;

/**
 * 下载按钮
 * */
public final class DownloadButton extends FrameLayout {
	
	public DownloadButton(Context context) {
		super(context);
		// context is kept so that setText(int) can look up string resources.
		this.context = context;
		inflateLayout();
		bindViews();
	}
	
	public DownloadButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflateLayout();
		bindViews();
	}
	
	public DownloadButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflateLayout();
		bindViews();
	}

	public final void setProgress(int progress) {
		progressBar.setProgress(progress);
	}

	/**
	 * Hiding uses GONE, so the bar takes no space in the layout.
	 */
	public final void setProgreesVisibility(boolean isVisibility) {
		if (isVisibility) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}
	
	public final void setProgressFore(int foreId) {
	}
	
	/**
	 * A null state throws from the switch on the enum.
	 */
	public final void setState(DownloadState state) {
		switch (state) {
		case Downloading:
			stateIcon.setImageResource(R.drawable.status_pause);
			stateIcon.setVisibility(View.VISIBLE);
			break;
		case Pause:
			stateIcon.setImageResource(R.drawable.status_downloaded);
			stateIcon.setVisibility(View.VISIBLE);
			break;
		case Other:
			stateIcon.setImageResource(android.R.color.transparent);
			stateIcon.setVisibility(View.GONE);
			break;
		}
	}
	
	public final void setStateImg(int resId) {
		stateIcon.setImageResource(resId);
	}

	public final void setStateVisibility(boolean isVisibility) {
		if (isVisibility) {
			stateIcon.setVisibility(View.VISIBLE);
		} else {
			stateIcon.setVisibility(View.GONE);
		}
	}

	public final void setText(int resId) {
		final CharSequence text  = context.getString(resId);
		textView.setText(text);
	}
	
	public final void setText(String text) {
		textView.setText(text);
	}
	
	private Context context;
	private ImageView stateIcon;
	private TextView textView;
	private ProgressBar progressBar;
	
	/**
	 * 简单视图初始化
	 * */
	private void inflateLayout() {
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated with a null parent, so the root's layout_ attributes from XML are not applied
		// when it is added.
		addView(inflater.inflate(R.layout.download_btn, null));
	}
	
	/**
	 * 简单视图绑定
	 * */
	private void bindViews() {
		// findViewById searches the inflated child, so these ids must exist in download_btn.
		textView = (TextView) findViewById(R.id.download_btn_txt);
		progressBar = (ProgressBar) findViewById(R.id.progress_line);
		stateIcon = (ImageView) findViewById(R.id.download_state_ico);
	}

}
