/*
 * Exposes login state, permission checks, and the app's name and package.
 */
package app.session;

public interface AppEnvironment {
    boolean isLoggedIn();

    boolean hasPermission(String permission);

    String getAppName();

    String getPackageName();
}
