package app.lifecycle;

import java.io.File;

/**
 * Directory lookups; the per-package lookups take a package name.
 */
public interface PathService {
    File getAppDir(String packageName);

    File getLibDir(String packageName);

    File getRootDir();

    File getTempDir();

    File getUserDir(String packageName);
}
