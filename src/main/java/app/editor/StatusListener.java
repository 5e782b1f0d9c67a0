/*
 * Receives each status string dispatched for the current editor game.
 */
package app.editor;

public interface StatusListener {
    void onStatusChanged(String status);
}
