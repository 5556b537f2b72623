/*
 * Receives either a loaded PageType or a text message.
 */
package co.jaldera.gamecenter.view.common.listener;

import co.jaldera.gamecenter.page.PageType;

public interface DataListener {
    void onData(PageType data);
    
    void onMessage(String msg);
}
