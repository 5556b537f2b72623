/*
 * Callback interface with one method, onDone, which takes no arguments.
 */
package pj.ishuaji.tools.reboot;

interface RebootCallback {
	void onDone();
}
