/*
 * Receiver for a move's progress values, its errors and a count.
 */
package pj.ishuaji.softmove;

import framework.install.MoveError;

public interface MoveCallback {
	void onProgress(int progress);

	void onError(MoveError error);

	void onCount(int count);
}
