package app.lifecycle;

import java.io.File;

/**
 * Either method may return null; ApkHashProvider does so for missing or empty input.
 */
public interface HashProvider {
    String getFileHash(File file);

    String getPackageHash(String packageName);

    /** The SHA-1 of the APK the container has installed for a package (null when not installed). */
    default String getInstalledSha1(String packageName) {
        return getPackageHash(packageName);
    }
}
