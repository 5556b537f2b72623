/*
 * Callbacks for load start, detail JSON, comment JSON and the share value.
 */
package pj.ishuaji.rom.detail;

public interface RomDetailListener {
	void onLoadStart();

	void onDetailLoaded(String jsonString);

	void onCommentsLoaded(String jsonString);

	void onShareUrlLoaded(String jsonString);
}
