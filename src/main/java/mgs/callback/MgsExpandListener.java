/*
 * Two requests from an expanded view: close it, or show quit-game.
 */
package mgs.callback;

public interface MgsExpandListener {
    void closeExpandView();

    void showQuitGame();
}
