/*
 * Callback that receives item data objects and action events; EMPTY holds one shared
 * EmptyItemCallback instance.
 */
package co.jaldera.gamecenter.view.download;

import co.jaldera.gamecenter.view.common.listener.ActionListener;

interface ItemCallback extends ActionListener {
	
	ItemCallback EMPTY = new EmptyItemCallback();

	void onData(Object data);
	
}
