package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces;

import android.content.pm.Signature;

import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;

import java.io.File;
import java.util.Set;

/**
 * Installs a game while its APK downloads: tells the zip downloader which entries come first and
 * which are rebuilt as files of their own (dex, native libraries, signature), prepares those
 * files as they arrive and checks them at the end.
 */
public interface INetInstaller {
    INetInstaller setPackageName(String packageName);

    INetInstaller setBaseApkDir(File baseApkDir);

    boolean addZipPreChunkFilter(String name);

    int addZipChunkPriority(String name);

    File addZipRebuildFilter(String name);

    void whenZipPreChunkComplete(Set<String> set);

    void localPrepare(File file);

    void onRebuildComplete(File file);

    void forceCheck() throws __ErrorCodeException__;

    File getBaseApk();

    Signature[] getSig();
}
