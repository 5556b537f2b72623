/*
 * Failure kinds of a detail load, passed to onDetailLoaded and acted on by ErrorStateRunnable.
 */
package pj.ishuaji.game.detail;

enum LoadState {
    NOINTERNET,
    NOREQUEST,
    OTHERERROR,
}
