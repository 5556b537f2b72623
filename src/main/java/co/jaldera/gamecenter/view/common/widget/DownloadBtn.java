/*
 * A compound button that shows a download's state: it inflates its own layout into itself, caches
 * the label, the state icon and five progress bars, and lets callers drive it through four
 * setters. setImgState picks the icon and the label, setProgressState picks which single progress
 * bar is visible, setProgress writes one value into every bar, and setProgressText replaces the
 * label with a percentage. Every constructor inflates before it looks up the children, so the
 * setters find the cached views filled in once construction has finished.
 */
package co.jaldera.gamecenter.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.ResourceIds;
import co.jaldera.gamecenter.ResourceLayouts;
import co.jaldera.gamecenter.StringResources;

public final class DownloadBtn extends FrameLayout {

	private TextView stateText;
	private ProgressBar beforeProgress, pauseProgress, continueProgress,
			installProgress, openProgress;
	private ImageView stateImage;
	/**
	 * Used for the string lookups in setImgState; it is the same context handed to the superclass
	 * constructor.
	 */
	private Context context;

	public DownloadBtn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Inflation must come before findViews, since the lookups search the children that
		// inflation adds; the other two constructors keep the same order.
		inflateView();
		findViews();
	}

	public DownloadBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflateView();
		findViews();
	}

	public DownloadBtn(Context context) {
		super(context);
		this.context = context;
		inflateView();
		findViews();
	}

	/**
	 * Inflates the layout with a null parent, so the layout root's own layout_* attributes are not
	 * applied, then adds it as the single child with the FrameLayout's default layout params.
	 */
	private void inflateView() {
		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		View rootView = inflater.inflate(
				ResourceLayouts.gc_download_btn_view, null);
		this.addView(rootView);
	}

	/**
	 * findViewById returns null for an id that is not in the inflated layout, so such a field
	 * stays null and the setters would throw NullPointerException when they use it.
	 */
	private void findViews() {
		stateText = (TextView) this.findViewById(ResourceIds.downloadBtn_stateTxt);
		beforeProgress = (ProgressBar) this
				.findViewById(ResourceIds.downloadBtn_progressBar_befor);
		pauseProgress = (ProgressBar) this
				.findViewById(ResourceIds.downloadBtn_progressBar_pause);
		continueProgress = (ProgressBar) this
				.findViewById(ResourceIds.downloadBtn_progressBar_continue);
		installProgress = (ProgressBar) this
				.findViewById(ResourceIds.downloadBtn_progressBar_install);
		openProgress = (ProgressBar) this
				.findViewById(ResourceIds.downloadBtn_progressBar_open);
		stateImage = (ImageView) this.findViewById(ResourceIds.downloadBtn_stateImg);

	}

	public final void setImgState(ButtonState state) {
		// Made visible first so that a state with an icon undoes the GONE left by an earlier
		// Installing or Fail.
		stateImage.setVisibility(VISIBLE);
		switch (state) {
			case Before:
				stateImage.setImageResource(R.drawable.gc_downloadbtn_down);
				stateText.setText(context.getString(StringResources.frag_detail_down_befor));
				break;
			case Ready:
				stateImage.setImageResource(R.drawable.gc_downloadbtn_ready);
				stateText.setText(context.getString(StringResources.frag_detail_down_ready));
				break;
			// Downloading and Pause change only the icon and keep the current label, leaving the
			// text to setProgressText.
			case Downloading:
				stateImage.setImageResource(R.drawable.gc_downloadbtn_pause);
				break;
			case Pause:
				stateImage.setImageResource(R.drawable.gc_download_continue);
				break;
			case Download:
				stateImage.setImageResource(R.drawable.gc_download_install);
				stateText.setText(context.getString(StringResources.frag_detail_down_install));
				break;
			case installed:
				stateImage.setImageResource(R.drawable.gc_download_open);
				stateText.setText(context.getString(StringResources.frag_detail_down_open));
				break;
			// Installing and Fail hide the icon and show text only.
			case Installing:
				stateImage.setVisibility(GONE);
				stateText.setText(context.getString(StringResources.frag_detail_down_installing));
				break;
			case Fail:
				stateImage.setVisibility(GONE);
				stateText.setText(context.getString(StringResources.frag_detail_down_fail));
				break;
			default:
				break;
		}
	}

	/**
	 * Every bar gets the same value, so whichever one setProgressState shows next already displays
	 * the current progress.
	 */
	public final void setProgress(int value) {
		beforeProgress.setProgress(value);
		pauseProgress.setProgress(value);
		continueProgress.setProgress(value);
		installProgress.setProgress(value);
		openProgress.setProgress(value);
	}

	/**
	 * Exactly one of the five bars stays visible for each listed state; Before, Ready, Installing
	 * and Fail all share the first bar. A state outside these cases leaves visibility as it was,
	 * and a null state throws NullPointerException at the switch.
	 */
	public final void setProgressState(ButtonState state) {
		switch (state) {
			case Before:
				beforeProgress.setVisibility(VISIBLE);
				pauseProgress.setVisibility(GONE);
				continueProgress.setVisibility(GONE);
				installProgress.setVisibility(GONE);
				openProgress.setVisibility(GONE);
				break;
			case Ready:
				beforeProgress.setVisibility(VISIBLE);
				pauseProgress.setVisibility(GONE);
				continueProgress.setVisibility(GONE);
				installProgress.setVisibility(GONE);
				openProgress.setVisibility(GONE);
				break;
			case Downloading:
				beforeProgress.setVisibility(GONE);
				pauseProgress.setVisibility(VISIBLE);
				continueProgress.setVisibility(GONE);
				installProgress.setVisibility(GONE);
				openProgress.setVisibility(GONE);
				break;
			case Pause:
				beforeProgress.setVisibility(GONE);
				pauseProgress.setVisibility(GONE);
				continueProgress.setVisibility(VISIBLE);
				installProgress.setVisibility(GONE);
				openProgress.setVisibility(GONE);
				break;
			case Download:
				beforeProgress.setVisibility(GONE);
				pauseProgress.setVisibility(GONE);
				continueProgress.setVisibility(GONE);
				installProgress.setVisibility(VISIBLE);
				openProgress.setVisibility(GONE);
				break;
			case installed:
				beforeProgress.setVisibility(GONE);
				pauseProgress.setVisibility(GONE);
				continueProgress.setVisibility(GONE);
				installProgress.setVisibility(GONE);
				openProgress.setVisibility(VISIBLE);
				break;
			case Installing:
				beforeProgress.setVisibility(VISIBLE);
				pauseProgress.setVisibility(GONE);
				continueProgress.setVisibility(GONE);
				installProgress.setVisibility(GONE);
				openProgress.setVisibility(GONE);
				break;
			case Fail:
				beforeProgress.setVisibility(VISIBLE);
				pauseProgress.setVisibility(GONE);
				continueProgress.setVisibility(GONE);
				installProgress.setVisibility(GONE);
				openProgress.setVisibility(GONE);
				break;
			default:
				break;
		}

	}

	/**
	 * Overwrites whatever label setImgState set, so the later of the two calls wins; for example
	 * 42 is shown as 42%.
	 */
	public final void setProgressText(int progress) {
		stateText.setText(new StringBuilder().append(progress).append("%").toString());

	}
}
