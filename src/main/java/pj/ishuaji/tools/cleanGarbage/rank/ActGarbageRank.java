/*
 * Hosts the junk-cleaning rank screen: a title bar with back and link buttons, and a two-button
 * tab bar whose left tab ranks by count and right tab by size. A tab click writes the choice into
 * SoftApplication.instance2 as mode 1 or 2, then swaps a fresh FragGarbageRankByCount into the
 * same container. That fragment reads the mode in onStart to decide what to request and which
 * cache slots to use, so setMode has to run before the transaction is committed. Every exit path
 * (back button, link button, hardware back key) finishes without a transition animation.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import framework.view.dialog.BaseActivity;

import pj.ishuaji.R;
import pj.ishuaji.SoftApplication;

public final class ActGarbageRank extends BaseActivity implements OnClickListener {
  private View backButton;
  private View closeButton;
  private View countTab;
  private View sizeTab;

  /**
   * Shared by the click handler and onKeyDown; calling overridePendingTransition(0, 0) right after
   * finish suppresses the close animation, matching start().
   */
  private void closeActivity() {
    finish();
    overridePendingTransition(0, 0);
  }


  /**
   * Launches the screen from any Activity with an explicit intent and no opening animation.
   */
  public static void start(Activity activity) {
    Intent intent = new Intent();
    intent.setClass(activity, ActGarbageRank.class);
    activity.startActivity(intent);
    activity.overridePendingTransition(0, 0);
  }

  @Override
  public final void onClick(View v) {
    FragmentTransaction transaction;
    if (v == countTab) {
      // The mode is written even when the tab is already selected, so a repeat tap keeps mode 1
      // and commits no transaction.
      SoftApplication.instance2.setMode(1);
      if (!countTab.isSelected()) {
        countTab.setSelected(true);
        sizeTab.setSelected(false);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fra_garbage_rank_by_count, new FragGarbageRankByCount());
        transaction.commit();
      }
    } else if (v == sizeTab) {
      SoftApplication.instance2.setMode(2);
      if (!sizeTab.isSelected()) {
        countTab.setSelected(false);
        sizeTab.setSelected(true);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fra_garbage_rank_by_count, new FragGarbageRankByCount());
        transaction.commit();
      }
    } else if (v == backButton || v == closeButton) {
      closeActivity();
    }
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout is inflated and its title and tab labels are set before setContentView, so the
    // findViewById calls below resolve against it.
    View layout = getLayoutInflater().inflate(R.layout.act_garbage_rank, null);
    ((TextView) layout.findViewById(R.id.layout_comm_lotab_title)).setText(R.string.rank_title);
    layout.findViewById(R.id.layout_comm_lotab_back_button).setVisibility(View.VISIBLE);
    View tabbar = layout.findViewById(R.id.layout_twobtn_tabbar);
    Button firstButton = (Button) tabbar.findViewById(R.id.layout_twobtn_button_left);
    firstButton.setText(R.string.rank_tab_count);
    // The count tab starts out selected, so a first tap on it commits nothing.
    firstButton.setSelected(true);
    ((Button) tabbar.findViewById(R.id.layout_twobtn_button_right)).setText(R.string.rank_tab_size);
    ((Button) tabbar.findViewById(R.id.layout_twobtn_button_right_arrow)).setVisibility(View.GONE);
    setContentView(layout);

    countTab = findViewById(R.id.layout_twobtn_tabbar).findViewById(R.id.layout_twobtn_button_left);
    countTab.setOnClickListener(this);
    sizeTab = findViewById(R.id.layout_twobtn_tabbar).findViewById(R.id.layout_twobtn_button_right);
    sizeTab.setOnClickListener(this);
    backButton = findViewById(R.id.layout_comm_lotab_back_button);
    backButton.setOnClickListener(this);
    closeButton = findViewById(R.id.layout_comm_lotab_link);
    closeButton.setOnClickListener(this);
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      closeActivity();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

}
