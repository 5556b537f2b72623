/*
 * Receives the raw JSON replies for the maker-list and model-list requests.
 */
package pj.ishuaji.rom.other;

public interface ListLoadListener {
	public abstract void onSortListLoaded(String json);

	public abstract void onDevListLoaded(String json);
}
