package app.hotfix;

import app.event.EventBuilder;
import kotlin.collections.ArraysKt;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import app.util.view.TextViewExt;
import app.util2.PackageUtils;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import app.bridge.ProcessHost;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util4.GlUtil;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.hotfix2.LoaderUtilsKt;
import app.hotfix2.FileCrypto;

import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HotfixLoader {
    public final ProcessHost env;

    public final Lazy hotfixConfig;

    public final Lazy pluginState;

    public HotfixLoader(ProcessHost env) {
        this.env = env;
        final class HotfixLoader2 extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new DexLoader(HotfixLoader.this.env);
            }

            public HotfixLoader2() {
                super(0);
            }
        }
        this.pluginState = PackageUtils.createLazy(new HotfixLoader2());
        final class HotfixLoader3 extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new HotfixUpdater(HotfixLoader.this.env);
            }

            public HotfixLoader3() {
                super(0);
            }
        }
        this.hotfixConfig = PackageUtils.createLazy(new HotfixLoader3());
    }

    public final HotfixUpdater getHotfixConfig() {
        return (HotfixUpdater) this.hotfixConfig.getValue();
    }

    public final DexLoader getPluginState() {
        return (DexLoader) this.pluginState.getValue();
    }

    public final void applyHotfix() {
        try {
            HotfixEvents hotfixEvents = HotfixEvents.INSTANCE;
            EventBuilder newEvent = HotfixEvents.newEvent(HotfixEvents.MODULE_LOAD_START);
            newEvent.putParam("module", "a01.x4i.p2h.api");
            HotfixEvents.send(newEvent);
            long currentTimeMillis = System.currentTimeMillis();
            boolean needHotfix;
            if (getHotfixConfig().readLastTimestamp() > getPluginState().loadTimestamp()) {
                Object[] args = {"META-VERSE::",
                        ArraysKt.joinToString(new Object[]{new StringBuilder("needHotfix:hotfix plugin is newer than current plugin :")
                        .append(getHotfixConfig().readLastTimestamp()).toString()}, ", ", "", "", -1, "...", null)};
                Timber.Forest.d("%s %s", args);
                needHotfix = true;
            } else {
                needHotfix = false;
            }
            if (needHotfix || !checkPreLoad()) {
                ProcessHost environment = this.env;
                try {
                    FileCrypto.extractEntry(environment.hostFile, (String) environment.lazyApiPath.getValue(), environment.apiFile);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                HotfixUpdater hotfixUpdater = getHotfixConfig();
                JSONObject hotfixInfo = hotfixUpdater.readHotfixInfo();
                JsonStringReader reader = new JsonStringReader(hotfixInfo);
                File file = null;
                String expectedHash = (String) hotfixUpdater.valueOrDefault(reader, "hash", null);
                Object hotfixHash;
                try {
                    hotfixHash = LoaderUtilsKt.fileHash(hotfixUpdater.getHotfixFile());
                } catch (Throwable th) {
                    hotfixHash = ResultKt.createFailure(th);
                }
                Throwable hashFailure = hotfixHash instanceof Result.Failure ? ((Result.Failure) hotfixHash).exception : null;
                // a hotfix that can't be hashed matches no stored hash, not even the empty one of no info
                if (Intrinsics.areEqual(expectedHash, (String) (hashFailure != null ? null : hotfixHash))) {
                    Object[] args = {"META-VERSE::",
                            ArraysKt.joinToString(new Object[]{"hotfix hit file:", hotfixUpdater.getHotfixFile()}, ", ", "", "", -1, "...", null)};
                    Timber.Forest.d("%s %s", args);
                    file = hotfixUpdater.getHotfixFile();
                }
                if (file == null) {
                    file = this.env.apiFile;
                }
                File apiFile = this.env.apiFile;
                long hostTimestamp = 0L;
                try {
                    String text = LoaderUtilsKt.readText(apiFile);
                    hostTimestamp = new JSONObject(text).getLong("timestamp");
                } catch (Throwable ignored) {
                    // a missing or unreadable timestamp counts as 0
                }
                long selectedTimestamp = 0L;
                try {
                    String text = LoaderUtilsKt.readText(file);
                    selectedTimestamp = new JSONObject(text).getLong("timestamp");
                } catch (Throwable ignored) {
                    // a missing or unreadable timestamp counts as 0
                }
                if (hostTimestamp > selectedTimestamp) {
                    Object[] args = {"META-VERSE::",
                            ArraysKt.joinToString(new Object[]{"realLoad use pluginInHost"}, ", ", "", "", -1, "...", null)};
                    Timber.Forest.d("%s %s", args);
                    file = this.env.apiFile;
                }
                DexLoader pluginState = getPluginState();
                Object[] replaceArgs = {"META-VERSE::",
                        ArraysKt.joinToString(new Object[]{"replacePlugin plugin " + file}, ", ", "", "", -1, "...", null)};
                Timber.Forest.d("%s %s", replaceArgs);
                Object timestamp;
                try {
                    String text = LoaderUtilsKt.readText(file);
                    timestamp = new JSONObject(text).getLong("timestamp");
                } catch (Throwable th) {
                    timestamp = ResultKt.createFailure(th);
                }
                pluginState.lastTimestamp = ((Number) (timestamp instanceof Result.Failure ? Long.valueOf(Long.MAX_VALUE) : timestamp)).longValue();
                Timber.Forest.d(new StringBuilder("replacePlugin plugin timestamp ").append(pluginState.lastTimestamp).toString(), new Object[0]);
                File versionDir = pluginState.getVersionDir();
                File pluginApk = new File(versionDir, "p4n.apk");
                pluginApk.getParentFile().mkdirs();
                Timber.Forest.d("replacePlugin copy " + pluginApk, new Object[0]);
                pluginApk.delete();
                if (LoaderUtilsKt.copyFileOrDir(file, pluginApk)) {
                    String name = pluginApk.getName();
                    String canonicalPath = pluginApk.getCanonicalPath();
                    long length = pluginApk.length();
                    String pluginHash = LoaderUtilsKt.fileHash(pluginApk);
                    pluginState.pendingDex = new DexLoader.DexFileInfo(name, canonicalPath, length, pluginHash);
                }
                Timber.Forest.d(new StringBuilder("replacePlugin pluginApkInfo ").append(pluginState.pendingDex).toString(), new Object[0]);
                ZipFile zipFile = new ZipFile(pluginApk);
                String libVersion;
                try {
                    InputStream inputStream = zipFile.getInputStream(zipFile.getEntry("assets/lib_version"));
                    String substring = LoaderUtilsKt.readString(inputStream, true).substring(2);
                    libVersion = StringsKt.trim(substring).toString();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        GlUtil.closeQuietly(zipFile, th);
                    }
                }
                GlUtil.closeQuietly(zipFile, null);
                pluginState.libVersion = libVersion;
                DexLoader hostState = getPluginState();
                File hostFile = this.env.hostFile;
                String hostName = hostFile.getName();
                String hostCanonicalPath = hostFile.getCanonicalPath();
                long hostLength = hostFile.length();
                String hostHash = LoaderUtilsKt.fileHash(hostFile);
                hostState.hostInfo = new DexLoader.DexFileInfo(hostName, hostCanonicalPath, hostLength, hostHash);
                Object[] hostArgs = {"META-VERSE::",
                        ArraysKt.joinToString(new Object[]{new StringBuilder("hostApkInfo hostApkInfo ").append(hostState.hostInfo)
                        .toString()}, ", ", "", "", -1, "...", null)};
                Timber.Forest logger = Timber.Forest;
                logger.d("%s %s", hostArgs);
                getPluginState().tryLoadDex();
                DexLoader savedState = getPluginState();
                if (savedState.lastTimestamp != 0L && savedState.pendingDex != null && savedState.hostInfo != null) {
                    JSONObject timestampJson = new JSONObject();
                    timestampJson.put("timestamp", savedState.lastTimestamp);
                    String timestampText = timestampJson.toString();
                    LoaderUtilsKt.writeString(timestampText, savedState.c2rDir);
                    logger.d("%s %s", "META-VERSE::",
                            ArraysKt.joinToString(new Object[]{"save saveDir true"}, ", ", "", "", -1, "...", null));
                    JSONObject pluginInfoJson = new JSONObject();
                    JSONArray filesArray = new JSONArray();
                    DexLoader.DexFileInfo pendingDex = savedState.pendingDex;
                    filesArray.put(pendingDex != null ? pendingDex.toJson() : "");
                    DexLoader.DexFileInfo hostInfo = savedState.hostInfo;
                    filesArray.put(hostInfo != null ? hostInfo.toJson() : "");
                    pluginInfoJson.put("files", filesArray);
                    String pluginInfoText = pluginInfoJson.toString();
                    File savedVersionDir = savedState.getVersionDir();
                    LoaderUtilsKt.writeString(pluginInfoText, new File(savedVersionDir, "i2o"));
                    logger.d("%s %s", "META-VERSE::",
                            ArraysKt.joinToString(new Object[]{"save savePluginInfo true"}, ", ", "", "", -1, "...", null));
                }
            }
            ProcessHost processHost = this.env;
            String version = getPluginState().getLibVersion();
            processHost.pendingTag = version;
            try {
                File[] listFiles = this.env.dataDir.listFiles();
                for (File dir : listFiles) {
                    if (dir.isDirectory() && !Intrinsics.areEqual(dir.getName(), String.valueOf(getPluginState().loadTimestamp()))) {
                        FilesKt.deleteRecursively(dir);
                    }
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            getHotfixConfig().readLastTimestamp();
            long timeCost = System.currentTimeMillis() - currentTimeMillis;
            HotfixEvents hotfixEvents2 = HotfixEvents.INSTANCE;
            EventBuilder newEvent2 = HotfixEvents.newEvent(HotfixEvents.MODULE_LOAD_COMPLETE);
            newEvent2.putParam("module", "a01.x4i.p2h.api");
            newEvent2.putParam("hotfix_key", this.env.pendingTag);
            newEvent2.putParam("succeeded", "true");
            newEvent2.putParam("time_cost_ms", timeCost);
            HotfixEvents.send(newEvent2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void initVersion() {
        HotfixEvents hotfixEvents = HotfixEvents.INSTANCE;
        EventBuilder newEvent = HotfixEvents.newEvent(HotfixEvents.MODULE_LOAD_START);
        newEvent.putParam("module", "a01.x4i.p2h.api");
        HotfixEvents.send(newEvent);
        checkPreLoad();
        ProcessHost processHost = this.env;
        String version = getPluginState().getLibVersion();
        processHost.pendingTag = version;
    }

    public final boolean checkPreLoad() {
        DexLoader pluginState = getPluginState();
        long loadTimestamp = pluginState.loadTimestamp();
        String hostPath = null;
        boolean preLoaded;
        if (loadTimestamp > 0L) {
            File versionDir = pluginState.getVersionDir();
            File file = new File(versionDir, "i2o");
            try {
                Object[] args = {"META-VERSE::",
                        ArraysKt.joinToString(new Object[]{"parsePluginInfo " + file}, ", ", "", "", -1, "...", null)};
                Timber.Forest.d("%s %s", args);
                if (file.length() > 0L) {
                    JSONArray filesArray = LoaderUtilsKt.readJson(file).getJSONArray("files");
                    int length = filesArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = filesArray.getJSONObject(i);
                        String name = jSONObject.getString("name");
                        String path = jSONObject.getString("path");
                        long size = jSONObject.getLong("size");
                        String hash = jSONObject.getString("hash");
                        DexLoader.DexFileInfo dexFileInfo = new DexLoader.DexFileInfo(name, path, size, hash);
                        if (StringsKt.endsWith(dexFileInfo.getName(), ".apk", false)) {
                            if (Intrinsics.areEqual(dexFileInfo.getName(), "p4n.apk")) {
                                pluginState.pendingDex = dexFileInfo;
                            } else {
                                pluginState.hostInfo = dexFileInfo;
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            DexLoader.DexFileInfo hostInfo = pluginState.hostInfo;
            if (hostInfo != null) {
                File hostInfoFile = hostInfo.getFile();
                if (hostInfoFile != null) {
                    hostPath = hostInfoFile.getAbsolutePath();
                }
            }
            Object absolutePath = this.env.hostFile.getAbsolutePath();
            // a null host path is compared against FALSE so that it never matches
            if (Intrinsics.areEqual(hostPath, absolutePath == null ? Boolean.FALSE : absolutePath)) {
                DexLoader.DexFileInfo savedHostInfo = pluginState.hostInfo;
                if (savedHostInfo != null && savedHostInfo.isIntact()) {
                    DexLoader.DexFileInfo pendingDex = pluginState.pendingDex;
                    preLoaded = pendingDex != null && pendingDex.isIntact();
                } else {
                    preLoaded = false;
                }
            } else {
                preLoaded = false;
            }
        } else {
            Object[] args = {"META-VERSE::",
                    ArraysKt.joinToString(new Object[]{"preLoad failed"}, ", ", "", "", -1, "...", null)};
            Timber.Forest.d("%s %s", args);
            FilesKt.deleteRecursively(pluginState.getVersionDir());
            pluginState.c2rDir.delete();
            pluginState.pendingDex = null;
            pluginState.hostInfo = null;
            preLoaded = false;
        }
        if (!preLoaded) {
            Object[] args = {"META-VERSE::",
                    ArraysKt.joinToString(new Object[]{"preCheckLoad preLoad failed"}, ", ", "", "", -1, "...", null)};
            Timber.Forest.d("%s %s", args);
            return false;
        }
        if (!getPluginState().tryLoadDex()) {
            Object[] args = {"META-VERSE::",
                    ArraysKt.joinToString(new Object[]{"preCheckLoad loadDex failed"}, ", ", "", "", -1, "...", null)};
            Timber.Forest.d("%s %s", args);
            return false;
        }
        return true;
    }

    // Rethrows checked exceptions such as IOException and JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
