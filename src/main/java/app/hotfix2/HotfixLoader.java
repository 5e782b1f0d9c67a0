/*
 * Loads one module's plugin APK from a directory under HotfixConfig.baseDir. In the process of
 * type H, load() either reuses the installed copy or installs a new one: it picks the patch zip,
 * the APK packed in the host's assets, or the current copy by comparing their "timestamp" values,
 * then loads its dex, extracts native libraries for the detected ABI and saves state files. Other
 * processes only reuse what is already installed. The whole step runs under LoaderUtilsKt.syncSelf
 * on metaFile, and the store (a PluginLoader) carries the timestamp and file entries from step to
 * step. prepareResources then builds a Resources object from the plugin APK, which
 * requireResources and ResourceContext hand out.
 */
package app.hotfix2;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

import com.meta.bridge.PluginArchiveInfoContentProvider;
import com.meta.p4n.tags.enums.initialize.ProcessType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.event.EventBuilder;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.lifecycle.VirtualCore;
import app.hotfix.report.HotfixEvents;

public final class HotfixLoader {
    public static final Logger2 logger = LoaderUtilsKt.createLogger("sub-loader");
    /**
     * Per-module PluginLoader rooted at moduleDir; holds the installed timestamp, the registered
     * file entries and the dex loading used by every load path below.
     */
    public final PluginLoader store;
    /**
     * Turns the store into a key string; it is called lazily by PatchLoader and again each time
     * load() reports its completion event.
     */
    public final Function1<PluginLoader, String> hotfixKeyProvider;
    public final PatchLoader patchLoader;
    /**
     * File "c2r.l2k" in moduleDir, passed to LoaderUtilsKt.syncSelf as the file the whole load
     * step is run against.
     */
    public final File metaFile;
    public final File moduleDir;
    public final String moduleName;
    /**
     * Stays null until prepareResources finishes, so requireResources and ResourceContext throw if
     * they are used before that.
     */
    public Resources resources;
    public final ResourceContext context;

    /**
     * Mutable flags written inside LoadAction and read in load()'s finally block, so the
     * completion event can report the outcome even when loading throws.
     */
    public static final class LoadState {
        public boolean loaded;
        public boolean firstLoad;
    }

    /**
     * HotfixConfig.baseDir and HotfixConfig.hostName must be set before construction; if either is
     * null, an uninitialized-property exception is thrown.
     */
    public HotfixLoader(String moduleName, Function1<? super PluginLoader, String> getHotfixKey) {
        Intrinsics.checkNotNullParameter(getHotfixKey, "getHotfixKey");
        this.moduleName = moduleName;
        this.hotfixKeyProvider = (Function1<PluginLoader, String>) getHotfixKey;
        File root = HotfixConfig.baseDir;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        this.moduleDir = new File(root, moduleName);
        this.store = new PluginLoader(this.moduleDir);
        this.metaFile = new File(this.moduleDir, "c2r.l2k");
        String appVersionName = HotfixConfig.hostName;
        if (appVersionName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_appVersionName");
            throw null;
        }
        // Defers the key lookup until PatchLoader invokes it, so the key reflects the store's
        // state at that moment and not at construction time.
        final class HotfixKeyAction extends Lambda implements Function0 {
            HotfixKeyAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                return (String) HotfixLoader.this.hotfixKeyProvider.invoke(HotfixLoader.this.store);
            }
        }
        this.patchLoader = new PatchLoader(moduleName, appVersionName, this.moduleDir, new HotfixKeyAction());
        // Created eagerly, but its asset and resource getters only work once prepareResources has
        // set resources.
        this.context = new ResourceContext();
    }

    public final File getPluginFile() {
        return this.store.getPluginApkFile();
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved before the check, and
     * the added separator stops "/d/mod" from matching "/d/mod2/x". For example, base "/d/m" and
     * file "/d/m/../x" resolve to "/d/x", which gives false; the base directory itself also gives
     * false.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String base = baseDir.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    public final Resources requireResources() {
        Resources res = this.resources;
        if (res != null) {
            return res;
        }
        Intrinsics.throwUninitializedPropertyAccessException("res");
        throw null;
    }

    /**
     * Reports a start event, runs LoadAction under syncSelf, then logs the result, schedules
     * ProcessTask in process H and reports a completion event in the finally block; any exception
     * from LoadAction still leaves load() after that block.
     */
    public final void load() {
        EventBuilder startEvent = HotfixEvents.createEvent(HotfixEvents.hotfixModuleLoadStart);
        startEvent.putParam("module", this.moduleName);
        HotfixEvents.reportCommonParams(startEvent);
        long startTime = System.currentTimeMillis();
        // Allocated before the try block so the finally block can read whatever LoadAction managed
        // to set before a failure.
        final LoadState state = new LoadState();
        try {
            final class LoadAction extends Lambda implements Function1 {
                LoadAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object object) {
                    try {
                        invoke((File) object);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                }

                /**
                 * Erased generic cast that rethrows checked exceptions from invoke(File) through
                 * Function1.invoke, which declares none, without wrapping them.
                 */
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable x) throws T {
                    throw (T) x;
                }

                public final void invoke(File it) throws Exception {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Only the H process installs files; it first checks whether the installed
                    // copy can still be used.
                    if (VirtualCore.INSTANCE.getProcessType() == ProcessType.H) {
                        boolean upToDate = false;
                        // The install counts as up to date only when checkLoadable succeeds and
                        // the stored timestamp is at least the patch zip's. An unreadable patch
                        // timestamp stays 0, so any loadable install then counts as current;
                        // stored 5 against patch 7 forces a reinstall.
                        if (HotfixLoader.this.checkLoadable()) {
                            long storeTimestamp = HotfixLoader.this.store.timestamp;
                            long patchTimestamp = 0L;
                            try {
                                patchTimestamp = new JSONObject(LoaderUtilsKt.readText(HotfixLoader.this.patchLoader.zipFile))
                                        .getLong("timestamp");
                            } catch (Throwable ignored) {
                            }
                            upToDate = storeTimestamp >= patchTimestamp;
                        }
                        if (upToDate) {
                            HotfixLoader.this.extractPlugin();
                            HotfixLoader.this.prepareResources();
                            HotfixLoader.logger.logInfo("pre check load");
                        } else {
                            // The host copy is re-extracted from the host APK entry
                            // "assets/api/<moduleName>" on every reinstall, after the previous
                            // file is deleted.
                            File hostFile = new File(HotfixLoader.this.moduleDir, HotfixLoader.this.moduleName + "-p.host");
                            hostFile.delete();
                            if (!FileCrypto.extractEntry(HotfixConfig.getHost(), "assets/api/" + HotfixLoader.this.moduleName, hostFile)) {
                                throw new Exception("save file failed: " + hostFile);
                            }
                            PatchLoader manager = HotfixLoader.this.patchLoader;
                            // The patch zip is used only when its computed hash equals the "hash"
                            // in the patch metadata; a hashing failure is ignored and the host
                            // copy is used instead.
                            JSONObject info = manager.loadMeta();
                            Object expectedHash = manager.readOrNull(new HashStringReader(info), "hash");
                            String actualHash = "";
                            try {
                                actualHash = LoaderUtilsKt.fileHash(manager.zipFile);
                            } catch (Throwable ignored) {
                            }
                            File zipFile;
                            if (Intrinsics.areEqual(expectedHash, actualHash)) {
                                zipFile = manager.zipFile;
                            } else {
                                zipFile = null;
                            }
                            if (zipFile == null) {
                                zipFile = hostFile;
                            }
                            HotfixLoader.logger.logInfo("currUsingPluginApk:", zipFile);
                            long hostTimestamp = 0L;
                            try {
                                hostTimestamp = new JSONObject(LoaderUtilsKt.readText(hostFile)).getLong("timestamp");
                            } catch (Throwable ignored) {
                            }
                            long usingTimestamp = 0L;
                            try {
                                usingTimestamp = new JSONObject(LoaderUtilsKt.readText(zipFile)).getLong("timestamp");
                            } catch (Throwable ignored) {
                            }
                            // The host copy replaces the chosen file only when its timestamp is
                            // strictly newer. With host 10 and patch 10 the patch is kept, and
                            // unreadable timestamps count as 0.
                            if (hostTimestamp > usingTimestamp) {
                                HotfixLoader.logger.logInfo("change!!");
                            } else {
                                hostFile = zipFile;
                            }
                            HotfixLoader.logger.logInfo("final using", hostFile);
                            // Defaults to Long.MAX_VALUE when the chosen file's timestamp cannot
                            // be read, so later up-to-date checks compare the stored value as
                            // greater than or equal to any patch timestamp.
                            long finalTimestamp = Long.MAX_VALUE;
                            try {
                                finalTimestamp = new JSONObject(LoaderUtilsKt.readText(hostFile)).getLong("timestamp");
                            } catch (Throwable ignored) {
                            }
                            HotfixLoader.this.store.timestamp = finalTimestamp;
                            // The chosen file is copied to "p4n.apk" in the store; the old copy is
                            // deleted first.
                            File apkCopy = HotfixLoader.this.store.resolveFile("p4n.apk");
                            apkCopy.delete();
                            HotfixLoader.logger.logInfo("copy", LoaderUtilsKt.copyFileOrDir(hostFile, apkCopy));
                            // Both the APK copy and the host APK are registered as file entries
                            // before loadDex runs.
                            HotfixLoader.this.store.createFileEntry(apkCopy);
                            HotfixLoader.this.store.createFileEntry(HotfixConfig.getHost());
                            if (!HotfixLoader.this.store.loadDex()) {
                                throw new Exception("load dex failed");
                            }

                            // Find the ABI directory of the host APK whose entry matches the CRC of an installed native library.
                            String abiDir = null;
                            ZipFile hostZip = new ZipFile(HotfixConfig.getHost());
                            Throwable hostError = null;
                            try {
                                // Only the first file that the bottom-up walk of nativeLibraryDir
                                // yields is used, because an if is used here and not a loop. Its
                                // name and CRC32 identify the matching host zip entry.
                                Pair<String, Long> nativeLib = null;
                                File nativeLibDir = new File(HotfixConfig.getContext().getApplicationInfo().nativeLibraryDir);
                                Iterator<File> libFiles = FilesKt.walk(nativeLibDir, FileWalkDirection.BOTTOM_UP).iterator();
                                if (libFiles.hasNext()) {
                                    File libFile = libFiles.next();
                                    CRC32 crc = new CRC32();
                                    FileInputStream libStream = new FileInputStream(libFile);
                                    Throwable libError = null;
                                    try {
                                        // The library is read in 16 KiB chunks so the whole file
                                        // never has to be in memory for the CRC.
                                        byte[] buf = new byte[16384];
                                        while (true) {
                                            int bytesRead = libStream.read(buf);
                                            if (bytesRead == -1) {
                                                break;
                                            }
                                            crc.update(buf, 0, bytesRead);
                                        }
                                    } catch (Throwable e) {
                                        libError = e;
                                        throw e;
                                    } finally {
                                        CloseableKt.closeFinally(libStream, libError);
                                    }
                                    nativeLib = new Pair<>(libFile.getName(), crc.getValue());
                                }
                                if (nativeLib != null) {
                                    String libName = nativeLib.getFirst();
                                    long libCrc = nativeLib.getSecond();
                                    Enumeration<? extends ZipEntry> entries = hostZip.entries();
                                    while (entries.hasMoreElements()) {
                                        ZipEntry entry = entries.nextElement();
                                        String name = entry.getName();
                                        // An entry matches only if its name ends with the library
                                        // name and its stored CRC equals the computed one, so a
                                        // same-named library from another ABI with different
                                        // content is not chosen.
                                        if (StringsKt.endsWith(name, libName, false) && entry.getCrc() == libCrc) {
                                            // The ABI directory is the name up to the first
                                            // occurrence of the library name; for example,
                                            // "lib/arm64-v8a/libx.so" with "libx.so" gives
                                            // "lib/arm64-v8a/".
                                            abiDir = name.substring(0, StringsKt.indexOf(name, libName, 0, false));
                                            break;
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                hostError = e;
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(hostZip, hostError);
                            }
                            // Used when no native library was found or no host entry matched.
                            if (abiDir == null) {
                                abiDir = "lib/armeabi-v7a/";
                            }
                            HotfixLoader.logger.logInfo("abi", abiDir);

                            // Copies every plugin entry under the ABI directory to the same
                            // relative path in the store and registers each copied file.
                            ZipFile pluginZip = new ZipFile(HotfixLoader.this.getPluginFile());
                            Throwable pluginError = null;
                            try {
                                Enumeration<? extends ZipEntry> entries = pluginZip.entries();
                                while (entries.hasMoreElements()) {
                                    ZipEntry ze = entries.nextElement();
                                    String name = ze.getName();
                                    if (!StringsKt.startsWith(name, abiDir, false)) {
                                        continue;
                                    }
                                    File target = HotfixLoader.this.store.resolveFile(ze.getName());
                                    // Entries whose resolved target falls outside moduleDir, such
                                    // as names with "../", are logged and not written.
                                    if (!HotfixLoader.isInsideDir(HotfixLoader.this.moduleDir, target)) {
                                        HotfixLoader.logger.logInfo("skip entry", name);
                                        continue;
                                    }
                                    InputStream inStream = pluginZip.getInputStream(ze);
                                    Throwable streamError = null;
                                    try {
                                        Intrinsics.checkNotNullExpressionValue(inStream, "inStream");
                                        LoaderUtilsKt.saveToFile(inStream, target, true);
                                        HotfixLoader.this.store.createFileEntry(target);
                                    } catch (Throwable e) {
                                        streamError = e;
                                        throw e;
                                    } finally {
                                        CloseableKt.closeFinally(inStream, streamError);
                                    }
                                }
                            } catch (Throwable e) {
                                pluginError = e;
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(pluginZip, pluginError);
                            }
                            // Runs only after the native libraries are in place, the same order
                            // the up-to-date path uses.
                            HotfixLoader.this.extractPlugin();
                            HotfixLoader.this.prepareResources();

                            // Saves the state: the timestamp JSON goes to store.c2rDir and the
                            // file list to "i2o". A null hostApk or pluginApk makes checkNotNull
                            // throw, and any failure here turns into "save info failed".
                            PluginLoader pluginLoader = HotfixLoader.this.store;
                            boolean saved;
                            try {
                                pluginLoader.checkState();
                                JSONObject timestampJson = new JSONObject();
                                timestampJson.put("timestamp", pluginLoader.timestamp);
                                LoaderUtilsKt.writeString(timestampJson.toString(), pluginLoader.c2rDir);
                                JSONObject filesJson = new JSONObject();
                                JSONArray files = new JSONArray();
                                // Holds every entry from the files map, then hostApk and pluginApk
                                // added separately.
                                for (PluginLoader.FileEntry entry : pluginLoader.files.values()) {
                                    files.put(entry.toJson());
                                }
                                PluginLoader.FileEntry hostApk = pluginLoader.hostApk;
                                Intrinsics.checkNotNull(hostApk);
                                files.put(hostApk.toJson());
                                PluginLoader.FileEntry pluginApk = pluginLoader.pluginApk;
                                Intrinsics.checkNotNull(pluginApk);
                                files.put(pluginApk.toJson());
                                filesJson.put("files", files);
                                LoaderUtilsKt.writeString(filesJson.toString(), pluginLoader.resolveFile("i2o"));
                                saved = true;
                            } catch (Throwable e) {
                                e.printStackTrace();
                                saved = false;
                            }
                            if (!saved) {
                                throw new Exception("save info failed");
                            }
                            HotfixLoader.logger.logInfo("first load");
                            state.firstLoad = true;
                        }
                        // Reached after either branch without an exception, so the H process
                        // reports success.
                        state.loaded = true;
                    } else if (HotfixLoader.this.checkLoadable()) {
                        HotfixLoader.this.extractPlugin();
                        HotfixLoader.this.prepareResources();
                        HotfixLoader.logger.logInfo("pre check load");
                        state.loaded = true;
                    } else {
                        state.loaded = false;
                    }
                    if (!state.loaded) {
                        throw new Exception("only host can writeFile");
                    }
                    // Only in non-H processes, "a4e.l2k" is created on LoaderUtilsKt.executor
                    // without waiting for it; an IOException there is only printed.
                    if (VirtualCore.INSTANCE.getProcessType() != ProcessType.H) {
                        final File mla = HotfixLoader.this.store.resolveFile("a4e.l2k");
                        LoaderUtilsKt.executor.execute(() -> {
                            try {
                                mla.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }
            }
            LoaderUtilsKt.syncSelf(this.metaFile, new LoadAction());
        } finally {
            // costTime goes into the completion event, while logWithCost is given startTime.
            long costTime = System.currentTimeMillis() - startTime;
            logger.logWithCost(startTime, "load " + this.moduleName + ' ' + (state.loaded ? "succeeded" : "failed"));
            // ProcessTask is handed to runInProcess for ProcessType.H, whether or not loading
            // succeeded.
            LoaderUtilsKt.runInProcess(ProcessType.H, new ProcessTask());
            EventBuilder completeEvent = HotfixEvents.createEvent(HotfixEvents.hotfixModuleLoadComplete);
            completeEvent.putParam("module", this.moduleName);
            // The hotfix key is computed again here from the store's current state.
            completeEvent.putParam("hotfix_key", this.hotfixKeyProvider.invoke(this.store));
            completeEvent.putParam("succeeded", state.loaded);
            completeEvent.putParam("first", state.firstLoad);
            completeEvent.putParam("time_cost_ms", costTime);
            HotfixEvents.reportCommonParams(completeEvent);
        }
    }

    /**
     * Schedules LaunchCallback to run 10 seconds later and asks patchLoader to schedule its check.
     */
    final class ProcessTask extends Lambda implements Function0 {
        ProcessTask() {
            super(0);
        }

        @Override
        public Object invoke() {
            LoaderUtilsKt.runDelayed(10L, TimeUnit.SECONDS, new LaunchCallback(HotfixLoader.this));
            HotfixLoader.this.patchLoader.scheduleCheck();
            return Unit.INSTANCE;
        }
    }

    /**
     * Gets the plugin APK's PackageInfo, points its ApplicationInfo at the plugin file, builds
     * Resources through PackageManager and maps each of the plugin's activity names to those
     * resources in HotfixConfig.resourcesCache.
     */
    public final void prepareResources() throws PackageManager.NameNotFoundException, IOException {
        PackageManager pm = HotfixConfig.getContext().getPackageManager();
        long startTime = System.currentTimeMillis();
        Context context = HotfixConfig.getContext();
        String canonicalPath = getPluginFile().getCanonicalPath();
        VirtualCore virtualCore = VirtualCore.INSTANCE;
        timber.log.Timber.Forest.d("getPluginArchiveInfo " + virtualCore.getProcessType(), new Object[0]);
        PackageInfo pkgArchiveInfo;
        if (virtualCore.getProcessType() == ProcessType.H) {
            pkgArchiveInfo = PluginArchiveInfoContentProvider.packageInfo;
            // In the H process the parsed info is cached in PluginArchiveInfoContentProvider's
            // static fields and parsed again only when the canonical path differs or nothing is
            // cached.
            if (!Intrinsics.areEqual(canonicalPath, PluginArchiveInfoContentProvider.cachedPackageName) || pkgArchiveInfo == null) {
                pkgArchiveInfo = PluginArchiveInfoContentProvider.getPluginArchiveInfo(context, canonicalPath);
                PluginArchiveInfoContentProvider.packageInfo = pkgArchiveInfo;
                PluginArchiveInfoContentProvider.cachedPackageName = canonicalPath;
            }
        } else {
            // Ask the host process for the parsed archive; parse it locally if that yields nothing.
            Object result;
            try {
                // Other processes ask PluginArchiveInfoContentProvider through
                // ContentResolver.call; a thrown exception is kept as a Result failure and treated
                // like a null answer.
                Bundle bundle = context.getContentResolver().call(PluginArchiveInfoContentProvider.getArchiveInfoUri(context),
                        "METHOD_NAME_GET_PLUGIN_PACKAGE_INFO", canonicalPath, null);
                if (bundle != null) {
                    result = (PackageInfo) bundle.getParcelable("KEY_PLUGIN_PACKAGE_INFO");
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // A failure or missing Parcelable leaves null, which leads to parsing the APK locally.
            pkgArchiveInfo = (PackageInfo) (result instanceof Result.Failure ? null : result);
            if (pkgArchiveInfo == null) {
                pkgArchiveInfo = PluginArchiveInfoContentProvider.getPluginArchiveInfo(context, canonicalPath);
            }
        }
        timber.log.Timber.Forest.d("cost time: " + (System.currentTimeMillis() - startTime) + ' ' + VirtualCore.INSTANCE.getProcessType(),
                new Object[0]);
        // Uses the host's dataDir, clears nativeLibraryDir and sets both source paths to the
        // plugin file, so getResourcesForApplication loads resources from the plugin APK.
        pkgArchiveInfo.applicationInfo.dataDir = HotfixConfig.getContext().getApplicationInfo().dataDir;
        ApplicationInfo applicationInfo = pkgArchiveInfo.applicationInfo;
        applicationInfo.nativeLibraryDir = null;
        applicationInfo.sourceDir = getPluginFile().getCanonicalPath();
        pkgArchiveInfo.applicationInfo.publicSourceDir = getPluginFile().getCanonicalPath();
        Resources resourcesForApplication = pm.getResourcesForApplication(pkgArchiveInfo.applicationInfo);
        Intrinsics.checkNotNullExpressionValue(resourcesForApplication, "pm.getResourcesForApplic\u2026hiveInfo.applicationInfo)");
        this.resources = resourcesForApplication;
        String prefix = "create resources for " + this.moduleName + ": ";
        // Logs the asset locales as a check that the new resources can be used.
        String[] locales = requireResources().getAssets().getLocales();
        logger.logInfo(prefix + ArraysKt.joinToString(locales, ", ", "", "", -1, "...", null));
        // Every activity name maps to the same Resources object; when the APK declares no
        // activities, nothing is cached.
        ActivityInfo[] activityInfoArr = pkgArchiveInfo.activities;
        if (activityInfoArr != null) {
            for (ActivityInfo activityInfo : activityInfoArr) {
                HotfixConfig.resourcesCache.put(activityInfo.name, requireResources());
            }
        }
    }

    /**
     * The zip is closed as soon as the EnvInjector constructor returns, so EnvInjector has to
     * finish all reads of the zip inside its constructor.
     */
    public final void extractPlugin() throws IOException, JSONException {
        ZipFile pluginZip = new ZipFile(getPluginFile());
        Throwable th = null;
        try {
            new EnvInjector(this, pluginZip);
        } catch (Throwable e) {
            th = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(pluginZip, th);
        }
    }

    /**
     * Needs both the current state to load from the store and its dex to load; any failure is
     * printed and reported as false instead of being thrown.
     */
    public final boolean checkLoadable() {
        try {
            if (!this.store.loadCurrent()) {
                throw new Exception("load failed: " + this.store.c2rDir);
            }
            if (!this.store.loadDex()) {
                throw new Exception("load dex failed: " + this.store.pluginApk);
            }
            return true;
        } catch (Throwable e2) {
            e2.printStackTrace();
            return false;
        }
    }

    public final ResourceContext getContext() {
        return this.context;
    }

    /**
     * Wraps the host context but serves assets and resources from the plugin.
     * getApplicationContext returns this wrapper, so code that asks for the application context
     * still sees the plugin resources.
     */
    public final class ResourceContext extends ContextWrapper {
        public ResourceContext() {
            super(HotfixConfig.getContext());
        }

        @Override
        public AssetManager getAssets() {
            AssetManager assets = HotfixLoader.this.requireResources().getAssets();
            Intrinsics.checkNotNullExpressionValue(assets, "res.assets");
            return assets;
        }

        @Override
        public Resources getResources() {
            return HotfixLoader.this.requireResources();
        }

        @Override
        public Context getApplicationContext() {
            return this;
        }
    }
}
