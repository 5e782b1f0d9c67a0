/*
 * Marker interface with no methods; its nested Listener is empty as well.
 */
package app.player;

public interface MediaSourceMarker {
    public static interface Listener {}
}
