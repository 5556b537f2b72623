/*
 * States passed to ScanEventDispatcher.dispatch, each mapped there to one callback.
 */
package pj.ishuaji.tools.cleanGarbage;

public enum ScanState {
    START, SCANING, FINISH, OPERATING, FAIL
}
