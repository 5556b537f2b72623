/*
 * Callbacks for stepping to the next or previous item and for selecting a fragment.
 */
package co.jaldera.gamecenter.view.common.listener;

import co.jaldera.gamecenter.view.common.BaseFragment;

public interface ItemListener {
    void onNext();
    void onPrevious();    
    void onSelect(BaseFragment f);
}
