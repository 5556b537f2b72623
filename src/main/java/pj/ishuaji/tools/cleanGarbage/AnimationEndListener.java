/*
 * Waits for an animation on the garbage screen and acts only when it ends: it hides the shrink
 * view and shows the pager view. Start and repeat events are ignored.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    
    final ActNewCleanGarbage activity;
    
    AnimationEndListener(ActNewCleanGarbage activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
        
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
        //动画结束,切换显示的视图
        activity.shrinkView.setVisibility(View.GONE);
        activity.pagerView.setVisibility(View.VISIBLE);
    }
}
