package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces;

import java.io.File;

/**
 * The native libraries of an installed game, under baseApkDir/PACKAGE/lib/ABI/.
 */
public interface ILibSo {
    /**
     * Extracts the libraries of the archive baseApkDir/PACKAGE/zipName.
     */
    boolean unzip(String packageName, String zipName, File baseApkDir);

    /**
     * True when every library of the game's APK for the device's ABI is extracted whole.
     */
    boolean finalCheck(String packageName, String apkName, File baseApkDir);

    void clearCache(String packageName, File baseApkDir);
}
