/*
 * Hosts a two-tab screen that switches between a game list fragment and a software list fragment
 * inside a custom navigation bar. setupContent inflates the bar, wires every clickable view to
 * onClick and picks the first tab from the "Type" intent extra. currentType records the visible
 * tab, and search, local-list and activity-result handling all branch on it. A category chosen in
 * another activity comes back through onActivityResult, which updates the title and reloads the
 * visible fragment. Count callbacks post badge updaters through a main-thread Handler.
 */
package pj.ishuaji.game.download;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pj.ishuaji.R;
import pj.ishuaji.download.TaskType;
import pj.ishuaji.downloading.ActDownloading;
import pj.ishuaji.game.local.ActLocalGame;
import pj.ishuaji.search.ActSearch;
import pj.ishuaji.soft.download.FragSoftNet;
import pj.ishuaji.soft.local.ActLocalSoft;
import pj.ishuaji.view.ActivityType;
import pj.ishuaji.view.MenuBaseActivity;

public final class ActDownloadGame  extends MenuBaseActivity implements PositionListener{

	/**
	 * Static, so the last chosen category label outlives this instance and is shown again as the
	 * title when the screen is set up anew.
	 */
	private static String categoryName = "全部";
	
	private GameListPresenter tabController;
	
	private View softTab;
	private View gameTab;
	private View backButton;
	private View closeButton;

	private TaskType currentType = TaskType.Game;
	
	/**
	 * Created together with the activity on the main thread, so runnables posted to it run on that
	 * thread.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Shows the game list container, hides the software one, marks the tab buttons and refreshes
	 * the presenter's completed count for games.
	 */
	private void showGameTab() {
		findViewById(R.id.act_download_list_soft).setVisibility(View.GONE);
		findViewById(R.id.act_download_list_game).setVisibility(View.VISIBLE);
		gameTab .setSelected(true);
		softTab .setSelected(false);
		
		currentType = TaskType.Game;
		
		final TextView returnButton = (TextView)findViewById(R.id.return_btn);
		returnButton.setText("游戏"); 

		tabController.updateCompletedCount(TaskType.Game);
	}
	/**
	 * Does the reverse of showGameTab: it shows the software list, selects the right tab, sets
	 * currentType to Soft and refreshes the software completed count.
	 */
	private void onSuccess() {
		findViewById(R.id.act_download_list_soft).setVisibility(View.VISIBLE);
		findViewById(R.id.act_download_list_game).setVisibility(View.GONE);
		gameTab .setSelected(false);
		softTab .setSelected(true);
		
		currentType = TaskType.Soft;

		final TextView returnButton = (TextView)findViewById(R.id.return_btn);
		returnButton.setText("软件"); 

		tabController.updateCompletedCount(TaskType.Soft);
	}
	
	@Override
	protected final void setupContent() {
		final LayoutInflater layoutInflater = getLayoutInflater();
		// Views are configured on the detached layout first. Once setContentView attaches it, the
		// tab, close and back views are looked up through the activity.
		final View myLayout = layoutInflater.inflate(R.layout.app_navigation_bar, null);
		
		
		myLayout.findViewById(R.id.close_btn).setVisibility(View.VISIBLE);
		final TextView returnButton = (TextView)myLayout.findViewById(R.id.return_btn);
		myLayout.findViewById(R.id.close_btn).setVisibility(View.GONE);
		
		returnButton.setText(R.string.app_name);
		final Button tabLeft = (Button)myLayout.findViewById(R.id.tabLeft);
		tabLeft.setBackgroundResource(R.drawable.tab_list_bg);
		tabLeft.setText(R.string.app_name); 
		
		// The tab pair container ends up hidden, but its left and right buttons are still wired
		// below as the game and software tabs.
		final View tabControl = myLayout.findViewById(R.id.tabControl); 
		tabControl.setVisibility(View.GONE);
		
		final Button tabRight = (Button)myLayout.findViewById(R.id.tabRight);
		tabRight.setText(R.string.app_softs); 
		tabRight.setBackgroundResource(R.drawable.tab_list_bg);
		
		final ImageView searchIcon = (ImageView) myLayout.findViewById(R.id.btn_navigation_bar__search); 
		
		searchIcon.setImageResource(R.drawable.icon_search);
		searchIcon.setVisibility(View.VISIBLE);
		searchIcon.setOnClickListener(this);
		
		final ImageView localIcon = (ImageView) myLayout.findViewById(R.id.btn_navigation_bar__local); 
		localIcon.setImageResource(R.drawable.icon_local);
		localIcon.setOnClickListener(this);
		
		final ImageView downloadIcon = (ImageView) myLayout.findViewById(R.id.btn_navigation_bar__download); 
		downloadIcon.setImageResource(R.drawable.icon_download);
		downloadIcon.setOnClickListener(this);
		
		// Kept in fields rather than locals so they stay reachable after setup.
		progressText = (TextView)myLayout.findViewById(R.id.downloadProgress);
		sizeText = (TextView)myLayout.findViewById(R.id.networkFlow);
		
		setContentView(myLayout);

		//初始化控件
		softTab = findViewById(R.id.tabRight);
		softTab .setOnClickListener(this);
		gameTab = findViewById(R.id.tabLeft);
		gameTab.setOnClickListener(this);
		
		closeButton = findViewById(R.id.close_btn);
		closeButton.setOnClickListener(this);
		
		backButton = findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		
		TextView tempText =(TextView)findViewById(R.id.title);
		tempText.setText(categoryName);
		
		// Must exist before showGameTab or onSuccess run, because both call updateCompletedCount
		// on it.
		tabController = new GameListPresenter(this, this);

		// No extra or "Game" opens the game tab; an unknown value leaves both tabs untouched
		String destTab = getIntent().getStringExtra(COMMAND);
		if (destTab!=null && !destTab.equals(GAME)){
			if (destTab.equals(SOFT)){
				onSuccess();
			}
		}else{
			showGameTab();
		}
	}
	TextView progressText, sizeText; 

	@Override
	public final void onCountChanged(int downloadingCount) {
		// Posting through the handler runs the badge update on the main thread, whichever thread
		// reports the count.
		DownloadBadgeUpdater t = new DownloadBadgeUpdater(this, downloadingCount);
		handler.post(t);
	}

	@Override
	protected final ActivityType getActivityType() {
		return ActivityType.ActDownload;
	}

	@Override
	public final void onPositionChanged(int count) {
		// Same main-thread posting as onCountChanged, but for the second badge.
		SecondBadgeUpdater t = new SecondBadgeUpdater(this, count);
		handler.post(t);
	}
	@Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		// Any returned intent overwrites the stored label and the visible tab's title, and an
		// intent without "name" stores null. A canceled ActCategoryGame sends no intent, so title
		// and label stay as they were.
		if (data!=null){
			String g = data.getStringExtra("name");
			categoryName = g;
			switch (currentType){
			case Game:
				TextView tempText =(TextView)findViewById(R.id.title);
				tempText.setText(g);
				break;
			case Soft:
				tempText =(TextView)findViewById(R.id.title_soft);
				tempText.setText(g);
				break;
			default:
				break;
			}
			
		}
		GameListPresenter presenter = tabController;
		TaskType type = currentType;
		// The reload depends only on RESULT_OK, not on requestCode or data. For example, an OK
		// result with no label still reloads the current tab's fragment.
		if (resultCode == RESULT_OK){
			FragmentManager fragmentManager = presenter.activity.getSupportFragmentManager();
			switch (type){
			case Game:
				((FragGameNet) fragmentManager.findFragmentById(R.id.act_download_list_game)).reload();
				break;
			case Soft:
				((FragSoftNet) fragmentManager.findFragmentById(R.id.act_download_list_soft)).reload();
				break;
			default:
				break;
			}
		}
    }
	@Override
	public final void onClick(View v) {
		// The base class handles the click first. Tab buttons are then matched by identity and the
		// remaining views by id.
		super.onClick(v);
		if (v == gameTab){
			showGameTab();
		}else if (v == softTab){
			onSuccess();
		}else if (v.getId() == R.id.btn_navigation_bar__search){
			GameListPresenter presenter = tabController;
			TaskType type = currentType;
			switch (type){
			case Game:
				// Search is started with 1 from the game tab and 0 from the software tab.
				ActSearch.start(presenter.activity, 1);
				break;
			case Soft:
				ActSearch.start(presenter.activity, 0);
				break;
			default:
				break;
			}
		}else if (v.getId() == R.id.btn_navigation_bar__local){
			GameListPresenter presenter = tabController;
			TaskType type = currentType;
			// Both tabs open their local list with isMyResource false. The start uses the
			// no-animation flag followed by an explicit transition pair, and the download icon
			// does the same.
			Intent intent = new Intent();
			switch (type){
			case Game:
				intent.setClass(presenter.activity, ActLocalGame.class);
				intent.putExtra("isMyResource", false);
				break;
			case Soft:
				intent.setClass(presenter.activity, ActLocalSoft.class);
				intent.putExtra("isMyResource", false);
				break;
			default:
				break;
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			presenter.activity.startActivity(intent);
			presenter.activity.overridePendingTransition(2130968610, 2130968611);
		}else if (v.getId() == R.id.btn_navigation_bar__download){
			GameListPresenter presenter = tabController;
			Intent intent = new Intent();
			intent.setClass(presenter.activity, ActDownloading.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			presenter.activity.startActivity(intent);
			presenter.activity.overridePendingTransition(2130968610, 2130968611);
		}
	}
	
	@Override
	protected final void onDestroy() {
		super.onDestroy();
		GameListPresenter t = tabController;
	}
	/**
	 * The intent extra key read in setupContent; its values GAME and SOFT choose the tab shown
	 * first.
	 */
	private static final String COMMAND = "Type";
	private static final String GAME = "Game";
	private static final String SOFT = "Soft";
}
