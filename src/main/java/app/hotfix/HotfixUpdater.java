/*
 * Periodically asks a server whether a newer hotfix package exists, downloads it into the app data
 * directory and records what it holds. scheduleCheck derives a delay from the cached last check
 * time and cooldown, then runs a background block that builds the query and sends the request. The
 * block passes the reply to handleResponse and, in a finally step, saves the check time and
 * schedules itself again, so each run arranges the next one. handleResponse compares the offered
 * url and the local file hash with the stored info to skip repeat downloads, downloads under a
 * class-wide lock, checks the zip and writes fresh info, reporting an analytics event at each
 * stage.
 */
package app.hotfix;

import app.bridge.ProcessHost;
import kotlin.ResultKt;
import app.event.EventBuilder;
import app.hotfix2.LoaderUtilsKt;
import timber.log.Timber;
import app.util.view.TextViewExt;
import app.util2.PackageUtils;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;

import kotlin.collections.ArraysKt;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HotfixUpdater {
    /**
     * One hour, 3,600,000 ms: the cooldown used when neither the cache file nor the server gives
     * one.
     */
    public static final long CHECK_INTERVAL_MS;
    /**
     * Floor for every computed wait, 15,000 ms, so even an overdue check waits this long.
     */
    public static final long MIN_WAIT_MS;
    /**
     * Static, so downloads from all instances of this class run one at a time.
     */
    public static final Object LOCK;
    public final ProcessHost env;
    public final Lazy cacheInfoFile;
    public final Lazy hotfixFile;
    public final Lazy hotfixInfoFile;
    public final Lazy userId;
    public final Lazy serverHost;
    public final Lazy currentVersion;

    static {
        TimeUnit timeUnit = TimeUnit.HOURS;
        CHECK_INTERVAL_MS = timeUnit.toMillis(1L);
        MIN_WAIT_MS = TimeUnit.SECONDS.toMillis(15L);
        LOCK = new Object();
    }

    public HotfixUpdater(ProcessHost processHost) {
        Intrinsics.checkNotNullParameter(processHost, "env");
        this.env = processHost;
        // The cache info file holds the last check time and cooldown, the hotfix file is the
        // downloaded package, and its info file records the url and hash it came from; all three
        // sit in env.dataDir.
        this.cacheInfoFile = PackageUtils.createLazy(() -> new File(this.env.dataDir, "l2t.r5t.t2e"));
        this.hotfixFile = PackageUtils.createLazy(() -> new File(this.env.dataDir, "p4n.h4x"));
        this.hotfixInfoFile = PackageUtils.createLazy(() -> new File(this.env.dataDir, "p4n.h4x.i2o"));
        this.userId = PackageUtils.createLazy(() -> this.env.settings.getUserId());
        this.serverHost = PackageUtils.createLazy(() -> this.env.settings.getServerHost());
        // A non-blank value here switches requests to the kernel endpoint.
        this.currentVersion = PackageUtils.createLazy(() -> this.env.settings.getString("control_meta_version_version"));
    }

    public static final String getCurrentVersion(HotfixUpdater hotfixUpdater) {
        return (String) hotfixUpdater.currentVersion.getValue();
    }

    /**
     * Acts only on return_code 200 (a missing code reads as 404) and a data object carrying a url.
     * Example: stored info {url U, hash H}, a local file hashing to H and a reply offering U again
     * means no download; a new url or a changed file starts one. Any throwable is rethrown
     * unchecked.
     */
    public static final void handleResponse(HotfixUpdater hotfixUpdater, JSONObject jSONObject) {
        try {
            Objects.requireNonNull(hotfixUpdater);
            int intValue = ((Number) hotfixUpdater.valueOrDefault(new JsonIntReader(jSONObject), "return_code", 404)).intValue();
            Timber.Forest.d("%s %s", "META-VERSE::", ArraysKt.joinToString(new Object[]{"respCode:", Integer.valueOf(intValue)}, ", ", "", "", -1, "...", null));
            if (intValue != 200) {
                return;
            }
            JSONObject jSONObject2 = (JSONObject) hotfixUpdater.valueOrDefault(new JsonGetObjectFunction(jSONObject), "data", null);
            if (jSONObject2 != null) {
                String str = (String) hotfixUpdater.valueOrDefault(new JsonGetStringFallback(jSONObject2), "url", null);
                if (str == null) {
                    return;
                }
                // An unreadable info file yields placeholder url and hash fields instead of an
                // exception.
                JSONObject readHotfixInfo = hotfixUpdater.readHotfixInfo();
                Object hashResult;
                try {
                    hashResult = LoaderUtilsKt.fileHash(hotfixUpdater.getHotfixFile());
                } catch (Throwable th) {
                    hashResult = ResultKt.createFailure(th);
                }
                // If hashing throws, the literal unknown is compared instead.
                if (hashResult instanceof Result.Failure) {
                    hashResult = "unknown";
                }
                String str2 = (String) hashResult;
                // skip the download when the same file is already present
                if (Intrinsics.areEqual((String) hotfixUpdater.valueOrDefault(new JsonGetStringFunction(readHotfixInfo), "url", null), str) && Intrinsics.areEqual((String) hotfixUpdater.valueOrDefault(new JsonGetStringAdapter(readHotfixInfo), "hash", null), str2)) {
                    Timber.Forest.d("%s %s", "META-VERSE::", ArraysKt.joinToString(new Object[]{"no need to download again", str, str2}, ", ", "", "", -1, "...", null));
                    return;
                }
                Timber.Forest logChannel;
                // The start and complete events and the download itself are all inside the lock;
                // the complete event carries success and the elapsed time in ms.
                synchronized (LOCK) {
                    HotfixEvents hotfixEvents = HotfixEvents.INSTANCE;
                    EventBuilder newEvent = HotfixEvents.newEvent(HotfixEvents.DOWNLOAD_START);
                    Objects.requireNonNull(hotfixUpdater.env);
                    newEvent.putParam("module", "a01.x4i.p2h.api");
                    newEvent.putParam("hotfix_key", hotfixUpdater.env.pendingTag);
                    HotfixEvents.send(newEvent);
                    long currentTimeMillis = System.currentTimeMillis();
                    Object downloadFile;
                    try {
                        downloadFile = LoaderUtilsKt.download(str, hotfixUpdater.getHotfixFile(), 3);
                    } catch (Throwable th) {
                        downloadFile = ResultKt.createFailure(th);
                    }
                    // A thrown download counts as failed, and a failed download returns before the
                    // zip check, leaving the info file unchanged.
                    if (downloadFile instanceof Result.Failure) {
                        downloadFile = Boolean.FALSE;
                    }
                    boolean booleanValue = ((Boolean) downloadFile).booleanValue();
                    HotfixEvents hotfixEvents2 = HotfixEvents.INSTANCE;
                    EventBuilder newEvent2 = HotfixEvents.newEvent(HotfixEvents.DOWNLOAD_COMPLETE);
                    Objects.requireNonNull(hotfixUpdater.env);
                    newEvent2.putParam("module", "a01.x4i.p2h.api");
                    newEvent2.putParam("hotfix_key", hotfixUpdater.env.pendingTag);
                    newEvent2.putParam("succeeded", Boolean.valueOf(booleanValue));
                    newEvent2.putParam("time_cost_ms", Long.valueOf(System.currentTimeMillis() - currentTimeMillis));
                    HotfixEvents.send(newEvent2);
                    logChannel = Timber.Forest;
                    logChannel.d("%s %s", "META-VERSE::", ArraysKt.joinToString(new Object[]{"download hotfix file:", Boolean.valueOf(booleanValue)}, ", ", "", "", -1, "...", null));
                    if (!booleanValue) {
                        return;
                    }
                }
                boolean isValidZip = LoaderUtilsKt.isValidZip(hotfixUpdater.getHotfixFile());
                logChannel.d("%s %s", "META-VERSE::", ArraysKt.joinToString(new Object[]{"zipValid hotfix file:", Boolean.valueOf(isValidZip)}, ", ", "", "", -1, "...", null));
                EventBuilder newEvent3 = HotfixEvents.newEvent(HotfixEvents.DOWNLOAD_ZIP_CHECK);
                Objects.requireNonNull(hotfixUpdater.env);
                newEvent3.putParam("module", "a01.x4i.p2h.api");
                newEvent3.putParam("hotfix_key", hotfixUpdater.env.pendingTag);
                newEvent3.putParam("valid", Boolean.valueOf(isValidZip));
                HotfixEvents.send(newEvent3);
                // Only a valid zip records its url with the hash of the file now on disk, so a
                // later reply with the same url and an unchanged file is skipped.
                if (isValidZip) {
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("url", str);
                    jSONObject3.put("hash", LoaderUtilsKt.fileHash(hotfixUpdater.getHotfixFile()));
                    LoaderUtilsKt.writeJson(jSONObject3, (File) hotfixUpdater.hotfixInfoFile.getValue());
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Writes the check time and, only when positive, the cooldown, so the -1 passed after a failed
     * request keeps the previous cooldown. It builds on readCacheInfo, so an unreadable cache is
     * replaced by the defaults plus this timestamp.
     */
    public static final void saveCheckTime(HotfixUpdater hotfixUpdater, long j, long j2) {
        try {
            JSONObject readCacheInfo = hotfixUpdater.readCacheInfo();
            readCacheInfo.put("timestamp", j);
            if (j2 > 0) {
                readCacheInfo.put("cd", j2);
            }
            LoaderUtilsKt.writeJson(readCacheInfo, (File) hotfixUpdater.cacheInfoFile.getValue());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A host containing the marker string gets /module/getInfo, and any other host gets
     * /hotfix/module/getInfo.
     */
    public static final String getInfoUrl(HotfixUpdater hotfixUpdater) {
        return StringsKt.contains(hotfixUpdater.getServerHost(), "pre-hotfix.example", false)
                ? hotfixUpdater.getServerHost() + "/module/getInfo"
                : hotfixUpdater.getServerHost() + "/hotfix/module/getInfo";
    }

    public final File getHotfixFile() {
        return (File) this.hotfixFile.getValue();
    }

    public final JSONObject readHotfixInfo() throws JSONException {
        Object result;
        try {
            result = LoaderUtilsKt.readJsonFile((File) this.hotfixInfoFile.getValue());
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            JSONObject jSONObject = new JSONObject();
            result = jSONObject;
            jSONObject.put("url", "");
            jSONObject.put("hash", "");
        }
        return (JSONObject) result;
    }

    public final JSONObject readCacheInfo() {
        try {
            Object result;
            try {
                result = LoaderUtilsKt.readJsonFile((File) this.cacheInfoFile.getValue());
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // A missing or unreadable cache acts as a check at time 0 with a one-hour cooldown,
            // which makes the first computed wait MIN_WAIT_MS.
            if (result instanceof Result.Failure) {
                JSONObject jSONObject = new JSONObject();
                result = jSONObject;
                jSONObject.put("timestamp", 0L);
                jSONObject.put("cd", CHECK_INTERVAL_MS);
            }
            return (JSONObject) result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final String getServerHost() {
        return (String) this.serverHost.getValue();
    }

    /**
     * Reads the timestamp field of the JSON held in the hotfix zip comment; any failure gives 0.
     */
    public final long readLastTimestamp() {
        long j = 0;
        try {
            j = new JSONObject(LoaderUtilsKt.readZipComment(getHotfixFile())).getLong("timestamp");
        } catch (Throwable ignored) {
        }
        return j;
    }

    public final void scheduleCheck() {
        long currentTimeMillis = System.currentTimeMillis() - ((Number) valueOrDefault(new JsonTimestampReader(readCacheInfo()), "timestamp", 0L)).longValue();
        // Example: a check 1,200,000 ms ago with cd 3,600,000 waits max(15,000, 2,400,000) =
        // 2,400,000 ms; a check two hours old leaves a negative remainder, so the wait is 15,000
        // ms.
        final long max = Math.max(MIN_WAIT_MS, ((Number) valueOrDefault(new JsonLongReader(readCacheInfo()), "cd", Long.valueOf(CHECK_INTERVAL_MS))).longValue() - currentTimeMillis);
        Timber.Forest.d("%s %s", "META-VERSE::", ArraysKt.joinToString(new Object[]{"wait:", Long.valueOf(max), "lastDelta:", Long.valueOf(currentTimeMillis)}, ", ", "", "", -1, "...", null));
        Function0<Unit> block = () -> {
            // Stays -1 when the request fails or throws, so saveCheckTime keeps the stored
            // cooldown.
            long j = -1;
            try {
                String infoUrl = HotfixUpdater.getInfoUrl(this);
                // Hash of the default info URL, taken before any switch to the kernel endpoint, so
                // events carry the default URL's hash.
                int hashCode2 = infoUrl.hashCode();
                String versionName = this.env.config.getVersionName();
                Objects.requireNonNull(this.env);
                String str2 = "appVersion=" + versionName + "&module=a01.x4i.p2h.api&key=" + this.env.pendingTag + "&userId="
                        + (String) this.userId.getValue();
                // A non-blank kernel version adds kernelABVersion to the arguments, switches to
                // getInfoKernel and reports the version; that event is sent on its builder, so it
                // carries no shared params.
                if (!StringsKt.isBlank(HotfixUpdater.getCurrentVersion(this))) {
                    HotfixEvents hotfixEvents = HotfixEvents.INSTANCE;
                    EventBuilder kernelEvent = HotfixEvents.newEvent(HotfixEvents.KERNEL_VERSION);
                    kernelEvent.putParam("kernelVersion", HotfixUpdater.getCurrentVersion(this));
                    kernelEvent.send();
                    str2 = str2 + "&kernelABVersion=" + HotfixUpdater.getCurrentVersion(this);
                    infoUrl = this.getServerHost() + "/hotfix/module/getInfoKernel";
                }
                TextViewExt.logInfo("url:", infoUrl, "args:", str2, "url hash:", Integer.valueOf(hashCode2));
                HotfixEvents hotfixEvents = HotfixEvents.INSTANCE;
                EventBuilder newEvent = HotfixEvents.newEvent(HotfixEvents.REQUEST_START);
                Objects.requireNonNull(this.env);
                newEvent.putParam("module", "a01.x4i.p2h.api");
                newEvent.putParam("hotfix_key", this.env.pendingTag);
                newEvent.putParam("url_hash", hashCode2);
                HotfixEvents.send(newEvent);
                // A null result counts as a failed request.
                JSONObject a2 = LoaderUtilsKt.openGet(infoUrl, LoaderUtilsKt.getDefaultHeaders(), str2).readJson();
                EventBuilder newEvent2 = HotfixEvents.newEvent(HotfixEvents.REQUEST_COMPLETE);
                Objects.requireNonNull(this.env);
                newEvent2.putParam("module", "a01.x4i.p2h.api");
                newEvent2.putParam("hotfix_key", this.env.pendingTag);
                newEvent2.putParam("url_hash", hashCode2);
                if (a2 != null) {
                    TextViewExt.logWarning("request result:", a2.toString());
                    // The cooldown from the reply, one hour when absent, sets the next wait once
                    // saveCheckTime stores it.
                    j = ((Number) this.valueOrDefault(new JsonCdReader(a2), "cd", Long.valueOf(HotfixUpdater.CHECK_INTERVAL_MS))).longValue();
                    newEvent2.putParam("succeeded", Boolean.TRUE);
                    newEvent2.putParam("code", this.valueOrDefault(new JsonIntReader(a2), "return_code", 404));
                    newEvent2.putParam("cd", Long.valueOf(j));
                    // handleResponse runs before the complete event is sent, so if it throws, that
                    // event is lost, but the finally step still runs.
                    HotfixUpdater.handleResponse(this, a2);
                } else {
                    newEvent2.putParam("succeeded", Boolean.FALSE);
                    TextViewExt.logWarning("request failed:", infoUrl);
                    j = -1;
                }
                HotfixEvents.send(newEvent2);
            } finally {
                // Runs even when the request or handling throws, so each run saves a time and
                // schedules the next check.
                HotfixUpdater.saveCheckTime(this, System.currentTimeMillis(), j);
                this.scheduleCheck();
            }
            return Unit.INSTANCE;
        };
        ExecutorService executorService = LoaderUtilsKt.executor;
        LoaderUtilsKt.runDelayed(max, TimeUnit.MILLISECONDS, block);
    }

    /**
     * Applies the reader to the key and returns the fallback if it throws anything, such as
     * JSONException for a missing key or wrong type; a null from the reader is returned as is.
     */
    public final <T> T valueOrDefault(Function1<? super String, ? extends T> function1, String str, T t) {
        Object result;
        try {
            result = function1.invoke(str);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            return t;
        }
        return (T) result;
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping; the RuntimeException return type
     * lets callers write throw sneakyThrow(t) to end a path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
