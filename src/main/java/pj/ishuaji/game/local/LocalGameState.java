/*
 * Lists the three states that choose a local game row's background, label and tap action.
 */
package pj.ishuaji.game.local;

enum LocalGameState {
  Default,
  Install,
  UnDownload
}
