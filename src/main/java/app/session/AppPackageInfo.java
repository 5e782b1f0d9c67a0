/*
 * Exposes a package name and its version string.
 */
package app.session;

public interface AppPackageInfo {
    String packageName();

    String getVersion();
}
