/*
 * Shows the download screen: a titled page whose content container holds two fixed entries plus
 * one entry per listed app, with badge counts on the fixed entries. A ListLoader fetches the list
 * and calls back into showItems, showBadges, onSuccess and showLoading, sometimes from a
 * background thread. Each of these looks up its views, skips the update once the activity is
 * finishing, and posts a runnable to the handler so the view changes run on the activity's thread.
 * Clicking the try_load view starts the load again.
 */
package pj.ishuaji.download;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.view.ActivityType;
import pj.ishuaji.view.MenuBaseActivity;

/**
 * 应用下载界面
 */
public final class ActDownload extends MenuBaseActivity {

    /**
     * Created together with the activity, so it posts to the thread that builds the activity, the
     * UI thread; all four view updates go through it.
     */
    private final Handler handler = new Handler();
    private ListLoader loader;
    private View retryView;
    /**
     * Set by PopulateListRunnable and read by BadgeUpdateRunnable; both fields stay null until the
     * list has been shown once.
     */
    View softView;
    View gameView;

    @Override
    protected void setupContent() {
        final View myView = getLayoutInflater().inflate(R.layout.activity_common_with_title, null);
        final TextView title = (TextView) myView.findViewById(R.id.print_title);
        title.setText("下载");
        this.setContentView(myView);
        loader = new ListLoader(this);
        retryView = findViewById(R.id.try_load);
        retryView.setOnClickListener(this);
        loader.load();
    }

    /**
     * Passes try_load, error_view and loading_view in that order; PopulateListRunnable hides the
     * first two and shows the third.
     */
    final void showItems(final List items) {
        if (!isFinishing()) {
            final View loadingView = findViewById(R.id.loading_view);
            final View errorView = findViewById(R.id.error_view);
            final View tryLoadView = findViewById(R.id.try_load);
            final ViewGroup container = (ViewGroup) findViewById(R.id.content_container);
            this.handler.post(new PopulateListRunnable(this, items, container, tryLoadView, errorView, loadingView));
        }
    }

    /**
     * Badges are posted to the same handler after showItems has queued the list, so the views they
     * need are already stored.
     */
    final void showBadges(final ProbeResult result) {
        if (!isFinishing()) {
            this.handler.post(new BadgeUpdateRunnable(this, result));
        }
    }

    @Override
    protected ActivityType getActivityType() {
        return ActivityType.ActDownload;
    }

    final void onSuccess() {
        if (!isFinishing()) {
            final View loadingView = findViewById(R.id.loading_view);
            final View errorView = findViewById(R.id.error_view);
            final View tryLoadView = findViewById(R.id.try_load);
            this.handler.post(new ShowContentRunnable(this, loadingView, tryLoadView, errorView));
        }
    }

    final void showLoading() {
        if (!isFinishing()) {
            final View loadingView = findViewById(R.id.loading_view);
            final View errorView = findViewById(R.id.error_view);
            final View tryLoadView = findViewById(R.id.try_load);
            this.handler.post(new ShowLoadingRunnable(this, tryLoadView, errorView, loadingView));
        }
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        if (v == this.retryView)
            loader.load();
    }
}
