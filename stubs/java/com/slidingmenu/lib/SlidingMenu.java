/*
 * Stand-in for the SlidingMenu library (com.slidingmenu.lib.SlidingMenu; no jar of it is served):
 * only the members the app calls. The menu lies behind the content on the left; toggle() shows it
 * (the content moves right by the behind width) or hides it; a horizontal swipe does the same when
 * the touch mode is full screen, and a tap on the moved content hides it.
 */
package com.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout behind;
	private final FrameLayout above;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_FULLSCREEN;
	private int behindWidth;
	private float fadeDegree;
	private boolean menuShowing;
	private float downX;
	private final int swipeSlop;

	public SlidingMenu(Activity activity) {
		super(activity);
		behind = new FrameLayout(activity);
		above = new FrameLayout(activity);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.GONE);
		swipeSlop = ViewConfiguration.get(activity).getScaledTouchSlop() * 4;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		this.touchModeAbove = touchMode;
	}

	public void setBehindWidth(int width) {
		behindWidth = width;
		behind.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	/** Puts the activity's content above the menu (SLIDING_CONTENT). */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			above.addView(child);
		}
		content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutResId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void toggle() {
		menuShowing = !menuShowing;
		behind.setVisibility(menuShowing ? View.VISIBLE : View.GONE);
		behind.setAlpha(menuShowing ? 1f : 1f - fadeDegree);
		above.setTranslationX(menuShowing ? behindWidth : 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			// a tap on the moved content closes the menu
			return menuShowing && downX > behindWidth;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (!menuShowing && touchModeAbove == TOUCHMODE_FULLSCREEN && mode == LEFT && dx > swipeSlop) {
				toggle();
				return true;
			}
			if (menuShowing && dx < -swipeSlop) {
				toggle();
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && menuShowing && ev.getX() > behindWidth) {
			toggle();
		}
		return true;
	}
}
