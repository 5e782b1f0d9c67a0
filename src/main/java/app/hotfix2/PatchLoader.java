/*
 * Asks a server, over and over, whether a patch archive exists for one module and app version. It
 * downloads the archive when the URL or file hash differs from what is on record and reports each
 * step as an analytics event. scheduleCheck reads the stored timestamp and cooldown and waits at
 * least 15 seconds before running CheckTask. CheckTask sends the request and passes the reply to
 * handleResponse. In a finally block it saves state and calls scheduleCheck again. Downloads are
 * serialized across instances by the static LOCK.
 */
package app.hotfix2;

import android.text.TextUtils;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.hotfix.report.HotfixEvents;
import app.util2.PackageUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class PatchLoader {
  public final String module;

  public final String appVersion;

  /**
   * Built once, on first access, from the constructor's supplier. It is sent as the key request
   * parameter and as the hotfix_key event parameter.
   */
  public final Lazy hotfixKey;

  /**
   * JSON holding timestamp, the last check time in epoch milliseconds, and cd, the cooldown in
   * milliseconds.
   */
  public final File stateFile;

  public final File zipFile;

  /**
   * JSON holding the url and hash of the last archive that passed the zip check.
   */
  public final File metaFile;

  public static final Logger2 logger;

  public static final long HOUR_MS;

  public static final long MIN_DELAY_MS;

  /**
   * Static, so only one download runs at a time across all PatchLoader instances.
   */
  public static final Object LOCK;

  public PatchLoader(String module, String appVersion, File moduleDir, Function0<String> hashProvider) {
    super();
    this.module = module;
    this.appVersion = appVersion;
    this.hotfixKey = PackageUtils.createLazy((Function0) (new HashProvider(hashProvider)));
    this.stateFile = new File(moduleDir, "l2t.r5t.t2e");
    this.zipFile = new File(moduleDir, "p4n.h4x");
    this.metaFile = new File(moduleDir, "p4n.h4x.i2o");
  }

  public final void scheduleCheck() {
    long now = System.currentTimeMillis();
    JSONObject state = this.loadState();
    // a missing or malformed value keeps its default
    Object last = 0L;
    try {
      // The reader throws when the key is missing, and the catch keeps the default.
      last = new TimestampReader(state).invoke("timestamp");
    } catch (Throwable e) {
    }
    // With timestamp 0, elapsed is the whole current epoch time, so the wait drops to the minimum.
    long elapsed = now - ((Number) last).longValue();
    Object cd = HOUR_MS;
    try {
      cd = new CdReader(state).invoke("cd");
    } catch (Throwable e) {
    }
    // Example: cd 3,600,000 ms and elapsed 3,000,000 ms give a wait of 600,000 ms. Once the
    // cooldown has passed, the difference is negative and the 15,000 ms floor applies.
    long wait = Math.max(MIN_DELAY_MS, ((Number) cd).longValue() - elapsed);
    logger.logInfo("wait:", wait, "lastDelta:", elapsed);
    Function0 task = new CheckTask();
    LoaderUtilsKt.runDelayed(wait, TimeUnit.MILLISECONDS, task);
  }

  /**
   * Called from CheckTask with the parsed reply. Only return_code 200 with a data object that
   * holds a url goes further. A missing return_code counts as 404, and any other missing field
   * ends the method without a download.
   */
  public static final void handleResponse(PatchLoader loader, JSONObject response) {
    try {
      Object codeValue = 404;
      try {
        codeValue = new IntFieldReader(response).invoke("return_code");
      } catch (Throwable e) {
      }
      int returnCode = ((Number) codeValue).intValue();
      logger.logInfo("h4x", response);
      if (returnCode == 200) {
        JSONObject hotfix = (JSONObject) loader.readOrNull(new JsonObjectReader(response), "data");
        if (hotfix != null) {
          String url = (String) loader.readOrNull(new UrlStringReader(hotfix), "url");
          if (url != null) {
            JSONObject meta = loader.loadMeta();
            // the same archive is already on disk
            if (Intrinsics.areEqual(loader.readOrNull(new StringFieldReader(meta), "url"), url)) {
              // If the archive cannot be hashed, expectedHash stays "unknown", the hashes do not
              // match and the archive is downloaded again.
              Object savedHash = loader.readOrNull(new HashStringReader(meta), "hash");
              String expectedHash = "unknown";
              try {
                expectedHash = LoaderUtilsKt.fileHash(loader.zipFile);
              } catch (Throwable e) {
              }
              if (Intrinsics.areEqual(savedHash, expectedHash)) {
                logger.logInfo("no need to download again", url);
                return;
              }
            }
            // Both the start and completion events for a download are sent while the lock is held.
            synchronized (LOCK) {
              HotfixEvents.reportCommonParams(loader.newEvent(HotfixEvents.hotfixDownloadStart));
              long start = System.currentTimeMillis();
              boolean downloaded;
              try {
                downloaded = LoaderUtilsKt.download(url, loader.zipFile, 3);
              } catch (Throwable e) {
                EventBuilder failedEvent = loader.newEvent(HotfixEvents.hotfixDownloadComplete);
                failedEvent.putParam("succeeded", Boolean.FALSE);
                failedEvent.putParam("time_cost_ms", System.currentTimeMillis() - start);
                HotfixEvents.reportCommonParams(failedEvent);
                logger.logInfo("download", "failed", loader.zipFile);
                // The exception leaves handleResponse. CheckTask's finally still saves state and
                // reschedules.
                throw e;
              }
              EventBuilder completeEvent = loader.newEvent(HotfixEvents.hotfixDownloadComplete);
              completeEvent.putParam("succeeded", downloaded);
              completeEvent.putParam("time_cost_ms", System.currentTimeMillis() - start);
              HotfixEvents.reportCommonParams(completeEvent);
              logger.logInfo("download", downloaded ? "ok" : "failed", loader.zipFile);
              // A failed download leaves metaFile untouched, so the next check compares against
              // the old record again.
              if (!downloaded) {
                return;
              }
            }
            // The zip check and the metadata write run after the lock is released.
            boolean valid = LoaderUtilsKt.isValidZip(loader.zipFile);
            logger.logError("invalid zip", loader.zipFile);
            EventBuilder checkEvent = loader.newEvent(HotfixEvents.hotfixDownloadZipCheck);
            checkEvent.putParam("valid", valid);
            HotfixEvents.reportCommonParams(checkEvent);
            // Metadata is written only for a valid archive. An invalid one leaves the old url and
            // hash in place, so a later check downloads it again.
            if (valid) {
              JSONObject newMeta = new JSONObject();
              newMeta.put("url", url);
              newMeta.put("hash", LoaderUtilsKt.fileHash(loader.zipFile));
              LoaderUtilsKt.writeJson(newMeta, loader.metaFile);
            }
          }
        }
      }
    } catch (Throwable e) {
      // Checked exceptions, such as a JSONException from put or an I/O error from writeJson,
      // escape unchecked.
      throw rethrow$(e);
    }
  }

  /**
   * Records the current time as the last check. The cooldown is replaced only when cdHotfix is
   * positive, so the -1 left by a failed request keeps the stored value.
   */
  public static final void saveState(PatchLoader loader, long cdHotfix) {
    try {
      JSONObject state = loader.loadState();
      state.put("timestamp", System.currentTimeMillis());
      if (cdHotfix > 0L) {
        state.put("cd", cdHotfix);
      }
      LoaderUtilsKt.writeJson(state, loader.stateFile);
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Tags an analytics event with this loader's module and hotfix key. Reading the key here runs
   * the lazy supplier if nothing has read it yet.
   */
  public final EventBuilder newEvent(EventDescriptor event) {
    EventBuilder builder = Pandora.instance.newEvent(event);
    builder.putParam("module", this.module);
    builder.putParam("hotfix_key", (String) this.hotfixKey.getValue());
    return builder;
  }

  public final void check() {
  }

  /**
   * Runs a reader and turns any exception, such as a missing key, into null. Callers treat null as
   * absent.
   */
  public final <T> T readOrNull(Function1<? super String, ? extends T> $this$readOrNull, String key) {
    try {
      return $this$readOrNull.invoke(key);
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * A missing or unreadable file gives a placeholder whose url is "unknown", so the url comparison
   * in handleResponse fails for any other url and a download follows.
   */
  public final JSONObject loadMeta() throws JSONException {
    try {
      return LoaderUtilsKt.readJsonFile(this.metaFile);
    } catch (Throwable e) {
      JSONObject obj = new JSONObject();
      obj.put("url", "unknown");
      obj.put("hash", "unknown");
      return obj;
    }
  }

  /**
   * Falls back to timestamp 0 and a one-hour cooldown, so a first run waits only the 15-second
   * minimum.
   */
  public final JSONObject loadState() {
    try {
      try {
        return LoaderUtilsKt.readJsonFile(this.stateFile);
      } catch (Throwable e) {
        JSONObject state = new JSONObject();
        state.put("timestamp", 0L);
        state.put("cd", HOUR_MS);
        return state;
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // HOUR_MS is the default cooldown; MIN_DELAY_MS is the shortest wait between checks.
    logger = LoaderUtilsKt.createLogger("hotfix-handler");
    HOUR_MS = TimeUnit.HOURS.toMillis(1);
    MIN_DELAY_MS = TimeUnit.SECONDS.toMillis(15);
    LOCK = new Object();
  }

  /**
   * Runs one server check, sending the loader's module, app version, hotfix key and user id as
   * query arguments. It always saves state and reschedules afterwards.
   */
  final class CheckTask extends Lambda implements Function0 {
    @Override
    public Object invoke() {
      long cdHotfix = -1L;
      try {
        // HotfixConfig.valueGet must already be set; otherwise getValueGet throws before any
        // request is made, and the finally still saves state and reschedules.
        String url = HotfixConfig.getValueGet().invoke("getRequestPrefix") + "/hotfix/module/getInfo";
        // Hashed from the first url, so events carry this value even when the kernel endpoint
        // replaces url below.
        int urlHash = url.hashCode();
        StringBuilder builder = new StringBuilder().append("appVersion=").append(PatchLoader.this.appVersion)
            .append("&module=").append(PatchLoader.this.module).append("&key=")
            .append((String) PatchLoader.this.hotfixKey.getValue()).append("&userId=");
        // A null or non-string user id is sent as "unknown".
        Object uuid = HotfixConfig.getValueGet().invoke("getUserUUID");
        String userId;
        if (uuid instanceof String) {
          userId = (String) uuid;
        } else {
          userId = null;
        }
        String args = builder.append(userId == null ? "unknown" : userId).toString();
        // For this one module, a non-empty control_kernel_version A/B value is sent as an event
        // and appended as kernelABVersion. It also switches the request to the getInfoKernel
        // endpoint.
        if (Intrinsics.areEqual(PatchLoader.this.module, "a00.x4i.p2h.api")) {
          Pandora pandora = Pandora.instance;
          String kernelAbValue = pandora.getAbValue("control_kernel_version", "");
          if (!TextUtils.isEmpty(kernelAbValue)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("kernelABVersion=");
            stringBuilder.append(kernelAbValue);
            String s = stringBuilder.toString();
            EventBuilder kernelEvent = pandora.newEvent(HotfixEvents.kernelVersion);
            kernelEvent.putParam("kernelVersion", kernelAbValue);
            kernelEvent.send();
            args = args + "&" + s;
            url = HotfixConfig.getValueGet().invoke("getRequestPrefix") + "/hotfix/module/getInfoKernel";
          }
        }
        logger.logInfo("url:", url);
        logger.logInfo("args:", args);
        logger.logInfo("url hash:", urlHash);
        EventBuilder startEvent = PatchLoader.this.newEvent(HotfixEvents.hotfixRequestStart);
        startEvent.putParam("url_hash", urlHash);
        HotfixEvents.reportCommonParams(startEvent);
        // readJson returns null for a non-2xx status, which takes the failure branch below.
        JSONObject response = LoaderUtilsKt.openGet(url, LoaderUtilsKt.getDefaultHeaders(), args).readJson();
        EventBuilder requestEvent = PatchLoader.this.newEvent(HotfixEvents.hotfixRequestComplete);
        requestEvent.putParam("url_hash", urlHash);
        if (response != null) {
          Object cd = HOUR_MS;
          try {
            // A reply without cd keeps one hour, so saveState stores 3,600,000 ms.
            cd = new LongFieldReader(response).invoke("cd");
          } catch (Throwable e) {
          }
          cdHotfix = ((Number) cd).longValue();
          requestEvent.putParam("succeeded", Boolean.TRUE);
          Object code = 404;
          try {
            // Read here only for the completion event; handleResponse reads return_code again on
            // its own.
            code = new ReturnCodeReader(response).invoke("return_code");
          } catch (Throwable e) {
          }
          requestEvent.putParam("code", code);
          requestEvent.putParam("cd", cdHotfix);
          // The download runs on this thread, so a slow download delays the rescheduling in
          // finally.
          PatchLoader.handleResponse(PatchLoader.this, response);
        } else {
          logger.logError("request failed:", url);
          requestEvent.putParam("succeeded", Boolean.FALSE);
        }

        // Not reached when handleResponse throws, so that case sends no completion event for the
        // request.
        HotfixEvents.reportCommonParams(requestEvent);
      } finally {
        // the cooldown is stored and the next check scheduled even when the request fails
        PatchLoader.saveState(PatchLoader.this, cdHotfix);
        PatchLoader.this.scheduleCheck();
      }
      return Unit.INSTANCE;
    }

    CheckTask() {
      super(0);
    }
  }
}
