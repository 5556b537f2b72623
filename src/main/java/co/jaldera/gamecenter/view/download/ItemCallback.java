package co.jaldera.gamecenter.view.download;

import co.jaldera.gamecenter.view.common.listener.ActionListener;
import co.jaldera.gamecenter.view.common.listener.ItemListener;

interface ItemCallback extends ActionListener, ItemListener {
	
	/**
	 * Shared default instance that every holder of this callback can reuse instead of null.
	 */
	ItemCallback DEFAULT4 = new EmptyItemCallback();
	
}
