/*
 * Immutable wrapper around a single game package name, using the default identity-based equality.
 */
package app.analytics.event;

public final class GamePackage {
    public final String gamePkg;

    public GamePackage(String gamePkg) {
        this.gamePkg = gamePkg;
    }
}
