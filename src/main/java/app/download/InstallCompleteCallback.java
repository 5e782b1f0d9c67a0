/*
 * Handles completion of a download that must then be installed into the virtual app environment.
 * An interruption only calls interrupt. On success it retries accepting the package through
 * installer.retryUntil with InstallAcceptTask, then calls onSucceed with the downloaded file. Any
 * failure on that path, and any download failure, ends in one onFailed call with a code, a reason
 * and a detail text. Two shared refs carry state between the accept attempts and this method: the
 * result code, which starts as the downloader's code, and a rollback flag that decides whether the
 * downloaded APK and the download cache are removed.
 */
package app.download;

import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.BeforeCompleteException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.StorageNotEnoughException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.ZipRebuildException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCacheCleanup;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import kotlin.ResultKt;
import android.util.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import timber.log.Timber;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class InstallCompleteCallback implements IDownloadComplete {
    public final Function0 interrupt;
    public final VirtualDownloader installer;
    public final String packageName;
    public final Function1 onSucceed;
    public final File downloadFile;
    public final Function3 onFailed;
    /**
     * Holder values are read only when on runs, not at construction.
     */
    public final VirtualDownloader.Holder sigGetter;
    public final VirtualDownloader.Holder downloadedApkFile;

    public InstallCompleteCallback(
            Function0 interrupt,
            VirtualDownloader installer,
            String packageName,
            Function1 onSucceed,
            File downloadFile,
            Function3 onFailed,
            VirtualDownloader.Holder sigGetter,
            VirtualDownloader.Holder downloadedApkFile
    ) {
        this.interrupt = interrupt;
        this.installer = installer;
        this.packageName = packageName;
        this.onSucceed = onSucceed;
        this.downloadFile = downloadFile;
        this.onFailed = onFailed;
        this.sigGetter = sigGetter;
        this.downloadedApkFile = downloadedApkFile;
    }

    @Override
    public final void on(boolean succeeded, boolean interruptNow, Throwable e, long code, IDownloadCacheCleanup cleanup) {
        Function0 interrupt = this.interrupt;
        VirtualDownloader installer = this.installer;
        String packageName = this.packageName;
        Function1 onSucceed = this.onSucceed;
        File downloadFile = this.downloadFile;
        Function3 onFailed = this.onFailed;
        VirtualDownloader.Holder sigGetter = this.sigGetter;
        VirtualDownloader.Holder downloadedApkFile = this.downloadedApkFile;
        Intrinsics.checkNotNullParameter(interrupt, "$interrupt");
        Intrinsics.checkNotNullParameter(installer, "this$0");
        Intrinsics.checkNotNullParameter(packageName, "$packageName");
        Intrinsics.checkNotNullParameter(onSucceed, "$onSucceed");
        Intrinsics.checkNotNullParameter(onFailed, "$onFailed");
        Intrinsics.checkNotNullParameter(sigGetter, "$sigGetter");
        Intrinsics.checkNotNullParameter(downloadedApkFile, "$downloadedApkFile");
        Intrinsics.checkNotNullParameter(cleanup, "cleanup");
        // The code is logged in hex, so a code of 255 appears as "code ff".
        Object[] args = new Object[]{succeeded, interruptNow, code, e};
        String status = String.format(Locale.ENGLISH, "succeeded %s interrupt %s code %x %s", Arrays.copyOf(args, 4));
        Intrinsics.checkNotNullExpressionValue(status, "format(locale, format, *args)");
        // resultCode and rollbackDownload are refs so that InstallAcceptTask can change them from
        // inside the retry; resultCode starts as the downloader's code.
        LongRef resultCode = new LongRef();
        resultCode.element = code;
        BooleanRef rollbackDownload = new BooleanRef();
        Object[] logArgs = new Object[]{status};
        Timber.Forest.i("whenComplete %s", logArgs);
        if (interruptNow) {
            interrupt.invoke();
        } else {
            // message is a shared scratch string. Each branch below replaces it with the
            // throwable's message only when that message is non-null, so otherwise it stays empty.
            String message = "";
            if (succeeded) {
                try {
                    // The install is accepted with up to 3 attempts, 50 ms apart.
                    if (!installer.retryUntil(3, 50L,
                            new InstallAcceptTask(packageName, sigGetter, resultCode, rollbackDownload))) {
                        // -20 means every attempt returned false without throwing. The exception
                        // thrown next is caught just below, so this path still ends in onFailed.
                        resultCode.element = -20L;
                        rollbackDownload.element = true;
                        throw new Exception("install accept " + packageName + " failed");
                    }
                    Intrinsics.checkNotNullExpressionValue(downloadFile, "downloadFile");
                    // onSucceed runs inside the same try, so an exception from it is also turned
                    // into an onFailed call instead of escaping.
                    onSucceed.invoke(downloadFile);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    // Only a failed accept sets the flag; an exception from onSucceed leaves the
                    // downloaded files in place.
                    if (rollbackDownload.element) {
                        try {
                            File apkFile = (File) downloadedApkFile.value;
                            if (apkFile != null) {
                                apkFile.delete();
                            }
                        } catch (Throwable cleanupError) {
                            // Cleanup errors are captured into a discarded failure value so the
                            // rest of the cleanup and the onFailed call still run.
                            ResultKt.createFailure(cleanupError);
                        }
                        try {
                            cleanup.cleanup();
                        } catch (Throwable cleanupError) {
                            ResultKt.createFailure(cleanupError);
                        }
                    }
                    // The detail depends on how accept failed. -20 gives "call accept return
                    // false, " plus the process and APK descriptions joined by '-'. -21 gives the
                    // accept exception's message, or "call accept throw error", followed by the
                    // same descriptions. Any other code means onSucceed threw, reported as
                    // "CallOnSucceedError" with its message or "call onSucceed throw error".
                    long failCode = resultCode.element;
                    String reason = "InstallVirtualError";
                    String detail;
                    if (failCode == -20L) {
                        StringBuilder builder = new StringBuilder("call accept return false, ")
                                .append(installer.describeProcess()).append('-');
                        Intrinsics.checkNotNullExpressionValue(downloadFile, "downloadFile");
                        detail = builder.append(installer.describeApk(downloadFile)).toString();
                    } else if (failCode == -21L) {
                        StringBuilder builder = new StringBuilder();
                        String errorMessage = throwable.getMessage();
                        if (errorMessage != null) {
                            message = errorMessage;
                        }
                        StringBuilder described = builder.append(message.length() == 0
                                ? "call accept throw error" : message).append(", ")
                                .append(installer.describeProcess()).append('-');
                        Intrinsics.checkNotNullExpressionValue(downloadFile, "downloadFile");
                        detail = described.append(installer.describeApk(downloadFile)).toString();
                    } else {
                        String errorMessage = throwable.getMessage();
                        if (errorMessage != null) {
                            message = errorMessage;
                        }
                        detail = message.length() == 0 ? "call onSucceed throw error" : message;
                        reason = "CallOnSucceedError";
                    }
                    long reportedCode = resultCode.element;
                    // A result code of zero is reported as -1; for example, an onSucceed failure
                    // after a download that completed with code 0 reports -1.
                    onFailed.invoke(reportedCode == 0L ? -1L : reportedCode, reason, detail);
                }
            } else {
                long failCode;
                // A storage shortage always reports the fixed code 1233334; otherwise the
                // downloader's code is kept, with 0 turned into -1.
                if (e instanceof StorageNotEnoughException) {
                    failCode = 1233334L;
                } else {
                    failCode = resultCode.element;
                    if (failCode == 0L) {
                        failCode = -1L;
                    }
                }
                resultCode.element = failCode;
                // A zip rebuild failure removes the downloaded APK and clears the download cache,
                // swallowing each step's error so the failure is still reported.
                if (e instanceof ZipRebuildException) {
                    try {
                        File apkFile = (File) downloadedApkFile.value;
                        if (apkFile != null) {
                            apkFile.delete();
                        }
                    } catch (Throwable cleanupError) {
                        ResultKt.createFailure(cleanupError);
                    }
                    try {
                        cleanup.cleanup();
                    } catch (Throwable cleanupError) {
                        ResultKt.createFailure(cleanupError);
                    }
                }
                // BeforeCompleteException is checked before the general error-code case. Its
                // detail is the message, or "unknown" when empty, followed by the process
                // description.
                if (e instanceof BeforeCompleteException) {
                    Long boxedCode = resultCode.element;
                    BeforeCompleteException beforeComplete = (BeforeCompleteException) e;
                    String rawReason = beforeComplete.errorReason();
                    Intrinsics.checkNotNullExpressionValue(rawReason, "e.errorReason()");
                    StringBuilder cause = new StringBuilder();
                    String errorMessage = beforeComplete.getMessage();
                    if (errorMessage != null) {
                        message = errorMessage;
                    }
                    onFailed.invoke(boxedCode, rawReason,
                            cause.append(message.length() == 0 ? "unknown" : message).append(", ")
                                    .append(installer.describeProcess()).toString());
                } else {
                    String unknown = "unknow";
                    // Otherwise reason and detail follow the same rules as in
                    // ApkDownloadListener2: "unknow" for a null throwable or an empty message,
                    // errorReason for error-code exceptions and the simple class name for the
                    // rest.
                    Pair pair;
                    if (e == null) {
                        pair = new Pair("unknow", "unknow");
                    } else if (e instanceof __ErrorCodeException__) {
                        __ErrorCodeException__ errorCodeException = (__ErrorCodeException__) e;
                        String rawReason = errorCodeException.errorReason();
                        String errorMessage = errorCodeException.getMessage();
                        if (errorMessage != null) {
                            message = errorMessage;
                        }
                        String detail = message.length() == 0 ? unknown : message;
                        pair = new Pair(rawReason, detail);
                    } else {
                        String rawReason = e.getClass().getSimpleName();
                        String errorMessage = e.getMessage();
                        if (errorMessage != null) {
                            message = errorMessage;
                        }
                        String detail = message.length() == 0 ? unknown : message;
                        pair = new Pair(rawReason, detail);
                    }
                    String rawReason = (String) pair.first;
                    String detail = (String) pair.second;
                    // Unlike the success path, the code here was already normalized above, so a
                    // zero never reaches onFailed.
                    onFailed.invoke(resultCode.element, rawReason, detail);
                }
            }
        }
    }
}
