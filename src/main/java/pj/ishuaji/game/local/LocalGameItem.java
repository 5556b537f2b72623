/*
 * Holds the per-row data for one local game, which LocalGameAdapter displays and
 * LocalGameClickListener acts on.
 */
package pj.ishuaji.game.local;

final class LocalGameItem {

    String title;
    String size;
    long gameId;
    String packageName;
    String iconUrl;
    LocalGameState state;

}
