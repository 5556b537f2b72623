/*
 * Hosts the local software screen. onCreate builds a layout with a title bar and two tabs, sends
 * back, close and tab clicks to this activity, and creates a LocalSoftPresenter, which registers a
 * download listener. Back and close, whether tapped or sent by the hardware back key, all exit
 * through presenter.close. onDestroy detaches the presenter by swapping in the no-op callback and
 * removing its listener from the application-wide download manager.
 */
package pj.ishuaji.soft.local;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import framework.view.dialog.BaseActivity;

public final class ActLocalSoft extends BaseActivity
  implements View.OnClickListener
{
  private View backButton;
  private View closeButton;
  private boolean myResource;
  private LocalSoftPresenter presenter;
  private View firstTab;
  private View secondTab;
  
  /**
   * Tab taps only flip the selected flags so that one tab is selected at a time. Tapping the tab
   * that is already selected does nothing.
   */
  public final void onClick(View paramView)
  {
    if ((paramView == this.backButton) || (paramView == this.closeButton))
    {
      this.presenter.close();
      return;
    }
    if (paramView == this.firstTab)
    {
      if (!this.firstTab.isSelected())
      {
        this.firstTab.setSelected(true);
        this.secondTab.setSelected(false);
        return;
      }
    }
    else if ((paramView == this.secondTab) && (!this.secondTab.isSelected()))
    {
      this.firstTab.setSelected(false);
      this.secondTab.setSelected(true);
    }
  }
  
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.presenter = new LocalSoftPresenter(this);
    this.myResource = getIntent().getBooleanExtra("isMyResource", false);
    View local = getLayoutInflater().inflate(2130903101, null);
    View tmpTitle = local.findViewById(2131166226);
    tmpTitle.findViewById(2131166294).setVisibility(View.VISIBLE);
    TextView title = (TextView)tmpTitle.findViewById(2131166296);
    getIntent().getStringExtra("username");
    // The fixed title text is set only when isMyResource is false; otherwise the layout's own
    // title stays.
    if (!this.myResource)
      title.setText("我的软件");
    View tabLocalSoft = local.findViewById(2131166328);
    tabLocalSoft.findViewById(2131166215).setVisibility(View.GONE);
    TextView one = (TextView)tabLocalSoft.findViewById(2131166213);
    one.setText(2131231132);
    one.setSelected(true);
    TextView secondTab = (TextView)tabLocalSoft.findViewById(2131166063);
    secondTab.setText(2131231133);
    setContentView(local);
    this.backButton = findViewById(2131166294);
    this.backButton.setOnClickListener(this);
    this.closeButton = findViewById(2131166295);
    this.closeButton.setOnClickListener(this);
    this.firstTab = findViewById(2131166328).findViewById(2131166213);
    this.firstTab.setOnClickListener(this);
    this.secondTab = findViewById(2131166328).findViewById(2131166063);
    this.secondTab.setOnClickListener(this);
  }
  
  protected final void onDestroy()
  {
    super.onDestroy();
    this.presenter.callback = LocalSoftCallback.NO_OP;
    this.presenter.downloadManager.removeListener(this.presenter.downloadListener);
  }
  
  public final boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is the back key. It is consumed and routed through close, so the exit transition
    // runs.
    if (paramInt == 4)
    {
      this.presenter.close();
      return true;
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
}
