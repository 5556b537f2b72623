/*
 * Receives change and toggle notifications carrying a disabled flag. BannerAdapter keeps its
 * fragment through this type for navigation, and EMPTY2 is an instance that ignores every call.
 */
package co.jaldera.gamecenter.view.common.listener;

import co.jaldera.gamecenter.view.common.BaseFragment;

public interface ViewListener  {
    void onChanged(BaseFragment f, boolean disabled);
    
    void onToggle(boolean disabled);
    
    static final ViewListener EMPTY2 = new NoOpViewListener();
}
