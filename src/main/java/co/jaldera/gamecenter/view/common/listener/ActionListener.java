/*
 * Callbacks for load, clear and hide events, with EMPTY6 as a shared instance whose methods do
 * nothing.
 */
package co.jaldera.gamecenter.view.common.listener;

public interface ActionListener {
    
    void onLoad();
    
    void onClear();
    
    void onHidden();
    
    static final ActionListener EMPTY6 = new NoOpActionListener();
}
