/*
 * Empty marker type passed to FullScreenAdapter; ActFullScreen implements it.
 */
package pj.ishuaji.game.detail;

interface ScreenHost {
}
