package app.lifecycle;

import java.io.File;

/**
 * Either method may return null; ApkHashProvider does so for missing or empty input.
 */
public interface HashProvider {
    String getFileHash(File file);

    String getPackageHash(String str);
}
