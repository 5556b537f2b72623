/*
 * Runs the comment tab: star rating, comment input, two sort toggles, a list paged by scrolling,
 * and loading and no-network views. initView binds the views, creates the CommentPager presenter
 * with this fragment as its host, and creates a Timer and a data listener. The presenter later
 * calls back through the CommentHost methods. Fields such as pageIndex, sortOrder,
 * commentPresenter and the views are package-visible so those posted runnables can read and change
 * them. onDestroyView and onDestroy both remove the listener, cancel the timer and detach the text
 * watcher. Null checks make a second run harmless.
 */
package co.jaldera.gamecenter.view.detail;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;

import co.jaldera.framework.async.TaskQueue;
import cn.seltavex.framework.view.NoScrollListView;
import co.jaldera.gamecenter.R;
import co.jaldera.gamecenter.page.PageType;
import co.jaldera.gamecenter.view.common.BaseFragment;
import co.jaldera.gamecenter.view.common.listener.BundleListener;
import co.jaldera.gamecenter.view.rating.store.CommentStore;
import co.jaldera.gamecenter.view.rating.store.CommentStoreImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Comment tab with rating, posting, sorting and a paged list. Each presenter callback only hands a
 * runnable to post.
 */
public final class CommentFragment extends BaseFragment implements View.OnClickListener,
    View.OnTouchListener, CommentHost {

  private CommentStore commentStore;
  private CommentTextWatcher textWatcher;
  CommentPager commentPresenter;
  Handler uiHandler;
  RatingBar ratingBar;
  NoScrollListView commentList;
  ScrollView scrollView;
  EditText inputEdit;
  Button gradeButton;
  Button publishButton;
  private BundleListener dataListener;
  private View reviewsSortBg;
  CommentAdapter commentAdapter;
  View loadingView;
  private View timeSortBg;

  /**
   * pageIndex and sortOrder are passed on every presenter fetch. sortOrder starts as time, so
   * initView selects the time toggle first.
   */
  int pageIndex;
  CommentSortOrder sortOrder;

  View grayLoadingView;
  View bottomBar;
  Timer timer;
  View bottomLoadingView;
  View bottomTextView;
  View noNetView;
  {
    // Instance initializers run before any lifecycle method, so uiHandler and sortOrder exist
    // before initView reads them.
    sortOrder = CommentSortOrder.time;
    uiHandler = new HideLoadingHandler(this);
  }

  private String getInputText() {
    return inputEdit.getText().toString().trim();
  }

  final long getAppId() {
    // Returns 0 when there is no parent fragment or the parent is not a DetailHost; otherwise it
    // returns the parent's detail id.
    Fragment p = getParentFragment();
    if(p != null && p instanceof DetailHost) {
      return ((DetailHost)p).getDetailId();
    }
    return 0L;
  }

  // shows a rating the user already gave and locks the rating controls
  final void showUserRating(int rating) {
    // A rating of 0 means none was given, so the bar and button stay editable.
    if (rating != 0) {
      ratingBar.setRating(rating);
      gradeButton.setText("已评");
      gradeButton.setClickable(false);
      ratingBar.setIsIndicator(true);
    }
  }

  final void showToast2(String message) {
    post(new ToastRunnable(this, message));
  }

  final TimerTask newTimerTask() {
    return new CommentTimerTask(this);
  }

  @Override
  protected final TaskQueue getPresenter() {
    return commentPresenter;
  }

  @Override
  public final void onRatingUpdated(int rating) {
    post(new PageLoadTask(this, rating));
  }

  @Override
  public final void onCommentsFetched(List comments, boolean reset) {
    post(new ListUpdateTask(this, reset, comments));
  }

  @Override
  public final void onCommentsLoaded(int page, CommentPage totalPage) {
    post(new RatingRunnable(this, totalPage, page));
  }

  final void loadPage(int page) {
    // Both calls use the parent's id. The rating is requested before the page reload.
    pageIndex = page;
    commentPresenter.fetchRate(getAppId());
    commentPresenter.reloadPage(getAppId(), pageIndex, sortOrder);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.gc_frag_detail_comment, container, false);
  }

  @Override
  public final void onClick(View v) {
    // Creates the adapter on first click if nothing has set it yet, starting with an empty list
    // and the presenter.
    if(commentAdapter == null) {
      commentAdapter = new CommentAdapter(getActivity(), new ArrayList(), commentPresenter);
    }
    if (v == gradeButton) {
      int score = 0;
      // Maps half-star steps up to whole stars. For example, 0.5 and 1.0 give 1, and 4.5 and 5.0
      // give 5. A rating of 0 leaves score at 0.
      if (ratingBar.getRating() == 0.5 || ratingBar.getRating() == 1.0) {
        score = 1;
      } else if(ratingBar.getRating() == 1.5 || ratingBar.getRating() == 2.0) {
        score = 2;
      } else if(ratingBar.getRating() == 2.5 || ratingBar.getRating() == 3.0) {
        score = 3;
      } else if(ratingBar.getRating() == 3.5 || ratingBar.getRating() == 4.0) {
        score = 4;
      } else if(ratingBar.getRating() == 4.5 || ratingBar.getRating() == 5.0) {
        score = 5;
      }
      // the value sent is one above the star score
      score++;
      // Reports only when a star was chosen. For example, 3.5 stars gives a score of 4, which is
      // sent as 5.
      if (score - 1 != 0) {
        commentPresenter.reportComment(getAppId(), score);
      }
    } else if (v == timeSortBg) {
      // Clicking the toggle that is already active does nothing, so no second refresh is
      // requested.
      if (!timeSortBg.isSelected()) {
        timeSortBg.setSelected(true);
        reviewsSortBg.setSelected(false);
        sortOrder = CommentSortOrder.time;
        commentPresenter.refreshPage(getAppId(), pageIndex, sortOrder);
      }
    } else if (v == reviewsSortBg) {
      // Mirror of the time toggle. Only a real change flips both selections, switches sortOrder
      // and refreshes.
      if (!reviewsSortBg.isSelected()) {
        reviewsSortBg.setSelected(true);
        timeSortBg.setSelected(false);
        sortOrder = CommentSortOrder.reviews;
        commentPresenter.refreshPage(getAppId(), pageIndex, sortOrder);
      }


    } else if (v == publishButton) {
      // Blank or whitespace-only input is ignored, because getInputText trims. Trimmed lengths of
      // 1 to 2 or above 200 show a toast. Only 3 to 200 characters reach submitComment.
      if (!TextUtils.isEmpty(getInputText()) && getInputText().length() != 0) {
        if(getInputText().length() < 3) {
          showToast2("字数不给力,多加几个吧");
        } else if (getInputText().length() > 200) {
          showToast2("字数太多了,减少几个吧");
        } else {
          commentPresenter.submitComment(getAppId(), pageIndex, getInputText());
        }
      }
    } else if(v == noNetView) {
        // Tapping the no-network view retries both the rating and the current page with the
        // current sort.
        commentPresenter.fetchRate(getAppId());
        commentPresenter.reloadPage(getAppId(), pageIndex, sortOrder);
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    removeListener(dataListener, false);

    // Nulling the timer and the watcher after release lets onDestroyView and onDestroy both run
    // this cleanup without touching them twice.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    if (textWatcher != null) {
      inputEdit.removeTextChangedListener(textWatcher);
      textWatcher = null;
    }
  }

  @Override
  protected final PageType getPageType() {
    return PageType.Detail;
  }

  @Override public final void onDestroyView() {
    super.onDestroyView();

    removeListener(dataListener, false);
    if(timer != null) {
      timer.cancel();
      timer = null;
    }
    if(textWatcher != null) {
      inputEdit.removeTextChangedListener(textWatcher);
      textWatcher = null;
    }
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    switch(event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        // scrolled to the bottom: load the next page if there is one
        if((scrollView.getHeight() + scrollView.getScrollY())
            == scrollView.getChildAt(0).getMeasuredHeight()) {
          // More pages are requested only while the presenter's page counter has not passed its
          // totalPages.
          if(commentPresenter.page <= commentPresenter.totalPages) {
            commentPresenter.loadPage(getAppId(), pageIndex, sortOrder);
          }
        }
        break;
    }
    // Returning false leaves the event unconsumed, so the ScrollView still scrolls normally.
    return false;
  }

  @Override
  protected final void initView(View content, Bundle savedInstanceState) {
    super.initView(content, savedInstanceState);
    textWatcher = new CommentTextWatcher(this);
    showLoadingView();
    loadingView = (View) content.findViewById(R.id.widget_loading);

    noNetView = content.findViewById(R.id.layout_no_net);
    noNetView.setOnClickListener(this);

    bottomLoadingView = content.findViewById(R.id.bottom_loading_view);
    bottomTextView = content.findViewById(R.id.bottom_txt_view);
    grayLoadingView = content.findViewById(R.id.gray_loading_view);

    bottomBar = content.findViewById(R.id.commment_bottom);

    gradeButton = (Button) content.findViewById(R.id.grade_btn);
    gradeButton.setOnClickListener(this);
    ratingBar = (RatingBar) content.findViewById(R.id.rb_grade);
    commentList = (NoScrollListView) content.findViewById(R.id.comment_list);

    scrollView = (ScrollView) content.findViewById(R.id.my_scroll_view);
    scrollView.setOnTouchListener(this);
    inputEdit = (EditText) content.findViewById(R.id.input_comment);
    inputEdit.addTextChangedListener(textWatcher);
    publishButton = (Button) content.findViewById(R.id.publish_comment);
    publishButton.setOnClickListener(this);
    publishButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.gc_shape_btn_gray_default));
    View sortLayout = content.findViewById(R.id.comment_sort_layout);
    timeSortBg = sortLayout.findViewById(R.id.time_sort_bg);
    timeSortBg.setOnClickListener(this);
    reviewsSortBg = sortLayout.findViewById(R.id.reviews_sort_bg);
    reviewsSortBg.setOnClickListener(this);
    // Applies the current sortOrder to the toggles, so a view rebuilt on the same fragment
    // instance shows the last chosen order.
    if(sortOrder == CommentSortOrder.time) {
      timeSortBg.setSelected(true);
    } else if(sortOrder == CommentSortOrder.reviews) {
      reviewsSortBg.setSelected(true);
    }
    // commentPresenter is null until this line, so the click and touch handlers depend on initView
    // having run.
    commentPresenter = new CommentPager(this, this);
    commentStore = CommentStoreImpl.getInstance(getActivity());
    // The timer is cancelled and nulled by either teardown method; newTimerTask supplies the tasks
    // meant for it.
    timer = new Timer();
    dataListener = new CommentDataListener(this);
    // Registered with the base class; both teardown methods remove it with the same false flag.
    addListener(dataListener, false);
  }

  @Override
  public final void showUuidEmptyError() {
    post(new ShowViewRunnable(this));
  }

  @Override
  public final void showLoadFailed() {
    post(new ShowStateRunnable(this));
  }

  @Override
  public final void showNoComments() {
    post(new ShowLoadedRunnable(this));
  }

  @Override
  public final void showBottomLoading() {
    post(new ShowRatingRunnable(this));
  }

  @Override
  public final void hideBottomLoading() {
    post(new HideLoadingToastRunnable(this));
  }

  @Override
  public final void showSpecialCharWarning() {
    post(new ShowSpecialCharWarning(this));
  }

  @Override
  public final void showLoginRequiredLogout() {
    post(new ShowLoginRequiredLogout(this));
  }

  @Override
  public final void showLoginRequired() {
    post(new ShowLoginRequired(this));
  }

  @Override
  public final void showDuplicateComment() {
    post(new ShowDuplicateComment(this));
  }

  @Override
  public final void onCommentPublished() {
    post(new CommentSucceeded(this));
  }

  @Override
  public final void onCommentsUpdated() {
    post(new RatingFailTask(this));
  }

  @Override
  public final void onSortChanged() {
    post(new RatingNotLoggedInTask(this));
  }

  @Override
  public final void onGradeSubmitted() {
    post(new RetryScheduleTask(this));
  }

  @Override
  public final void showSubmitError() {
    post(new LoadingShowTask(this));
  }

  @Override
  public final void hideLoadingView() {
    post(new EmptyStateTask(this));
  }

  @Override
  public final void showLoadingView() {
    post(new NetworkCheckTask(this));
  }

  @Override
  public final void onLoadCompleted() {
    post(new RatingSuccessTask(this));
  }
}
