/*
 * Drives the install of a downloaded APK through callbacks on its zip entries. Library entries are
 * seen first, and the ABI is chosen from their folder names. After that, entries get a download
 * priority and are routed into one of three rebuild zips under baseApkDir/packageName. Each
 * rebuilt zip is then processed (dex optimisation, library unzip or signature read) and deleted.
 * forceCheck verifies dex and library output, clearing caches and retrying once, and getSig lazily
 * falls back to reading signatures from base.apk. Call setForceFullLib before setPackageName, and
 * set the package name and base directory before any entry callback.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r;

import android.content.pm.Signature;
import android.text.TextUtils;

import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.Dex2OatException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.UnzipLibSoException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.h4r.Blacklist;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.ILibSo;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.INetInstaller;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils.ApkFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils.ClassesDex;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils.LibSo;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils.MetaInf;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils.Utils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class NetInstaller implements INetInstaller {

    /**
     * Volatile makes each write by a setter or callback visible to reads on other threads.
     */
    private volatile String packageName = null;
    private volatile File baseApkDir = null;
    private volatile String abi = null;
    private volatile Signature[] sig = null;
    /**
     * Derived in setPackageName; when true, every library entry keeps priority 1 whatever the ABI.
     */
    private volatile boolean fullLib = false;
    /**
     * Not volatile and read only by setPackageName, so changing it afterwards has no effect on
     * fullLib.
     */
    private boolean forceFullLib = false;

    /*
     * ERROR_CODE只是标记某段代码错误
     * 无特殊含义
     */
    private static final long ERROR_CODE = 6;

    private static final String BASE_APK = "base.apk";

    /*
     * 特殊的rebuild zipPrepare文件
     */
    private static final String LIB_SO_REBUILD_ZIP_FILE_NAME = "libSo.zip";
    /**
     * Dex entries are rebuilt into base.apk itself, which is the same file getBaseApk returns and
     * the name onRebuildComplete matches for dex2oat.
     */
    private static final String CLASSES_DEX_REBUILD_ZIP_FILE_NAME = BASE_APK;
    private static final String SIG_FILE_NAME = "sig.zip";

    public INetInstaller setForceFullLib(boolean forceFullLib) {
        this.forceFullLib = forceFullLib;
        return this;
    }

    @Override
    public INetInstaller setPackageName(String packageName) {
        this.packageName = packageName;
        // Computed once here from the force flag or the FullLib blacklist entry for this package.
        this.fullLib = this.forceFullLib || Blacklist.FullLib.is(packageName);
        return this;
    }

    @Override
    public INetInstaller setBaseApkDir(File baseApkDir) {
        this.baseApkDir = baseApkDir;
        return this;
    }

    @Override
    public boolean addZipPreChunkFilter(String name) {
        // Only library entries take part in the pre-chunk stage, which is where the ABI is
        // decided.
        return ApkFilter.isType(name, ApkFilter.FileType.LIB);
    }

    @Override
    public int addZipChunkPriority(String name) {
        // Dex outranks libraries (2 over 1), other entries get 0, and unneeded libraries get -1.
        // For example, with abi arm64-v8a, lib/armeabi-v7a/libfoo.so gets -1 unless fullLib is
        // set.
        if (ApkFilter.isType(name, ApkFilter.FileType.CLASSES_DEX)) {
            return 2;
        }
        if (ApkFilter.isType(name, ApkFilter.FileType.LIB)) {
            if (this.fullLib) {
                return 1;
            }
            // An empty abi means no ABI has been resolved, so every library is kept rather than
            // guessing.
            if (TextUtils.isEmpty(this.abi)) {
                return 1;
            }
            if (ApkFilter.isLibMatchAbi(name, this.abi)) {
                return 1;
            }
            // 用不上的文件暂时不需要存
            return -1;
        }
        return 0;
    }

    @Override
    public File addZipRebuildFilter(String name) {
        // Unlike addZipChunkPriority, this ignores fullLib: once abi is set, non-matching
        // libraries get no target file and fall through to null.
        if (ApkFilter.isType(name, ApkFilter.FileType.CLASSES_DEX)) {
            return new File(this.baseApkDir,
                    this.packageName + "/" + CLASSES_DEX_REBUILD_ZIP_FILE_NAME);
        } else if (ApkFilter.isType(name, ApkFilter.FileType.LIB)) {
            if (TextUtils.isEmpty(this.abi)) {
                return new File(this.baseApkDir, this.packageName + "/" + LIB_SO_REBUILD_ZIP_FILE_NAME);
            }
            if (ApkFilter.isLibMatchAbi(name, this.abi)) {
                return new File(this.baseApkDir, this.packageName + "/" + LIB_SO_REBUILD_ZIP_FILE_NAME);
            }
        } else if (ApkFilter.isType(name, ApkFilter.FileType.SIGNATURE)) {
            return new File(this.baseApkDir, this.packageName + "/" + SIG_FILE_NAME);
        }
        return null;
    }

    @Override
    public void whenZipPreChunkComplete(Set<String> set) {
        Set<String> libNames = new HashSet<>();
        // Keeps only the folder between the first and second slash. For lib/arm64-v8a/libx.so, s
        // is 4 and e is 13, giving arm64-v8a. A name without a second slash makes substring throw.
        for (String name : set) {
            //这里只看xxx.so所在的文件夹
            int s = name.indexOf("/") + 1;
            int e = name.indexOf("/", s);
            String so = name.substring(s, e);
            libNames.add(so);
        }

        Timber.Forest.d("<h4xd6d> getAbi \nset:%s \nlibNames:%s", libNames, set);
        // The chosen ABI drives later priority and rebuild decisions, so this must run before
        // those callbacks to filter libraries.
        abi = Utils.getAbi(libNames);
    }

    @Override
    public void localPrepare(File file) {
        Timber.Forest.e("not ready");
    }

    @Override
    public void onRebuildComplete(File file) {
        try {
            // The file name picks the step. A file with any other name is only deleted by the
            // finally block.
            if (file.getName().equals(CLASSES_DEX_REBUILD_ZIP_FILE_NAME)) {
                long ins = System.currentTimeMillis();
                Timber.Forest.i("<h4xd6d> dex2oat begin");

                // The optimisation output directory sits two levels above baseApkDir; forceCheck
                // uses the same path.
                File optDir = new File(this.baseApkDir, "../../opt");
                boolean res = ClassesDex.instance.opt(this.packageName, this.baseApkDir, optDir);
                // A dex2oat failure only prints a stack trace and returns normally, unlike the
                // library branch, which throws.
                if (!res) {
                    new RuntimeException("dex2oat failed").printStackTrace();
                    return;
                }
            } else if (file.getName().equals(LIB_SO_REBUILD_ZIP_FILE_NAME)) {
                long ins = System.currentTimeMillis();
                Timber.Forest.i("<h4xd6d> unzip lib begin");

                boolean res = LibSo.instance.unzip(this.packageName, LIB_SO_REBUILD_ZIP_FILE_NAME, this.baseApkDir);
                if (!res) {
                    throw new RuntimeException("unzip lib so failed");
                }
                Timber.Forest.i("<h4xd6d> unzip lib complete with %s ms", System.currentTimeMillis() - ins);
            } else if (file.getName().equals(SIG_FILE_NAME)) {
                long ins = System.currentTimeMillis();
                Timber.Forest.i("<h4xd6d> get sig begin");

                // Signatures must be read here, before the finally block deletes sig.zip.
                this.sig = MetaInf.createSignature(file);
                Timber.Forest.i("<h4xd6d> get sig complete with %s ms", System.currentTimeMillis() - ins);
            }
        } finally {
            // Runs in every branch, so each rebuilt file is removed after processing, base.apk
            // included, and even when a step threw.
            boolean b = file.delete();
            Timber.Forest.i("<h4xd6d> delete %s %s", file, b);
        }
    }

    @Override
    public void forceCheck() throws __ErrorCodeException__ {
        File file2 = new File(this.baseApkDir, "../../opt");
        // Each check runs at most twice, with a cache clear between tries. A second dex failure is
        // only printed, while a second library failure throws UnzipLibSoException.
        if (!ClassesDex.instance.finalCheck(this.packageName, this.baseApkDir, file2)) {
            ClassesDex.instance.clearCache(this.packageName, file2);
            if (!ClassesDex.instance.finalCheck(this.packageName, this.baseApkDir, file2)) {
                new Dex2OatException("final dex2oat check failed", ERROR_CODE).printStackTrace();
            }
        }
        ILibSo inst = LibSo.instance;
        if (!inst.finalCheck(this.packageName, BASE_APK, this.baseApkDir)) {
            inst.clearCache(this.packageName, this.baseApkDir);
            if (!inst.finalCheck(this.packageName, BASE_APK, this.baseApkDir)) {
                throw new UnzipLibSoException("final unzip check failed", ERROR_CODE);
            }
        }

        // sig stays null when no sig.zip was rebuilt; the fallback then parses base.apk.
        if (this.sig == null) {
            this.sig = MetaInf.createSignature(getBaseApk());
        }

    }

    @Override
    public File getBaseApk() {
        //package/base.apk
        return new File(this.baseApkDir, this.packageName + "/" + BASE_APK);
    }

    @Override
    public Signature[] getSig() {
        // Lazily filled on first call; later calls return the cached array, or retry if parsing
        // gave null.
        if (this.sig == null) {
            this.sig = MetaInf.createSignature(getBaseApk());
        }
        return this.sig;
    }
}
