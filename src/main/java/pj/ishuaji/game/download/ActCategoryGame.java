/*
 * Shows a full-width list of fixed game categories and reports the user's choice back to the
 * activity that started it. onCreate builds the list and binds it to CategoryAdapter, and
 * CategoryItemListener handles clicks. The back key ends the screen through finishWithResult. That
 * method compares the shared static FragGameNet.categoryFilter with the value captured when this
 * activity was created, and from that returns either a canceled or an OK result.
 */
package pj.ishuaji.game.download;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import pj.ishuaji.R;

public class ActCategoryGame extends Activity{

	CategoryAdapter adapter;
	private ListView listView;
	/**
	 * Captured when the instance is constructed, before any selection, so finishWithResult can
	 * tell whether the shared filter has changed since.
	 */
	private GameCategory currentCategory = FragGameNet.categoryFilter;
	GameCategory selectedCategory = null;
	private String emptyText = "";


	
	final void finishWithResult(){
		// An unchanged filter means nothing new was picked, so the caller gets RESULT_CANCELED
		// with no intent. Otherwise it gets RESULT_OK, which carries the label under "name" only
		// when selectedCategory is non-null.
		if (currentCategory.equals(FragGameNet.categoryFilter)){
			setResult(RESULT_CANCELED);
		}else{
			if (selectedCategory!=null){
				Intent intent = new Intent();
				intent.putExtra("name", selectedCategory.label);
				setResult(RESULT_OK, intent);
			}else{
				setResult(RESULT_OK);
			}
		}
		finish();
		// Passing 0, 0 suppresses the closing transition animation.
		overridePendingTransition(0, 0);
	}
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_category);  
        
        Display display = getWindowManager().getDefaultDisplay();

        getWindow().getAttributes().width = display.getWidth();
        
		listView = (ListView)findViewById(R.id.list);
		TextView textView = (TextView)findViewById(R.id.title);
		textView.setText("请选择分类");
		
		LinkedList<GameCategory> gameCategories = new LinkedList<GameCategory>() ;
		GameCategory g;

		// Entries are added in display order, with the third argument running from 0 to 10. The
		// first entry alone uses id -1.
		g=new GameCategory(-1, "全部", 0);
		gameCategories.add(g);
		
		g=new GameCategory(29, "网游", 1);
		gameCategories.add(g);

		g=new GameCategory(30, "塔防", 2);
		gameCategories.add(g);

		g=new GameCategory(31, "棋牌", 3);
		gameCategories.add(g);
		
		g=new GameCategory(32, "体育", 4);
		gameCategories.add(g);
		
		g=new GameCategory(33, "角色", 5);
		gameCategories.add(g);
		
		g=new GameCategory(34, "动作", 6);
		gameCategories.add(g);
		
		g=new GameCategory(35, "益智", 7);
		gameCategories.add(g);
		
		g=new GameCategory(36, "经营", 8);
		gameCategories.add(g);
		
		g=new GameCategory(37, "射击", 9);
		gameCategories.add(g);
		
		g=new GameCategory(38, "冒险", 10);
		gameCategories.add(g);
		
		categories  = gameCategories;
	    // Besides the list, the adapter receives the group of the filter currently in effect.
	    adapter = new CategoryAdapter(this, this, categories, FragGameNet.categoryFilter.group);
	    listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CategoryItemListener(this));
    }
	List categories;
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed through finishWithResult so the caller gets the computed result rather
		// than the default canceled one. Returning true stops the default back handling.
		if (keyCode== KeyEvent.KEYCODE_BACK){
				finishWithResult();
				return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
}
