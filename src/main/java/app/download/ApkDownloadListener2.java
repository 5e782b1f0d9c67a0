/*
 * Adapts the downloader's single completion callback into three caller-supplied functions for an
 * APK download: interrupt with no arguments, success with the target file, and failure with a
 * code, a reason and a detail text. The target file is fixed at construction. The flags are tested
 * in a fixed order, so exactly one of the three functions runs per completion.
 */
package app.download;

import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.StorageNotEnoughException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCacheCleanup;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;

import java.io.File;

import android.util.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ApkDownloadListener2 implements IDownloadComplete {
    public final Function0 interrupt;
    public final Function1 onSucceed;
    public final File apkFile;
    public final Function3 onFailed;

    public ApkDownloadListener2(Function0 interrupt, Function1 onSucceed, File apkFile, Function3 onFailed) {
        this.interrupt = interrupt;
        this.onSucceed = onSucceed;
        this.apkFile = apkFile;
        this.onFailed = onFailed;
    }

    @Override
    public final void on(boolean succeeded, boolean interrupted, Throwable e, long code, IDownloadCacheCleanup cleanup)
    {
        Function0 interrupt = this.interrupt;
        Function1 onSucceed = this.onSucceed;
        File file = this.apkFile;
        Function3 onFailed = this.onFailed;
        // An interruption wins even when succeeded is also true; success is checked only after it.
        if (interrupted) {
            interrupt.invoke();
        } else if (succeeded) {
            onSucceed.invoke(file);
        } else {
            Pair pair;
            // Reason and detail are built as a pair. A null throwable gives "unknow" for both, an
            // error-code exception supplies its own reason, and any other throwable uses its
            // simple class name. For example, an IOException with message "timeout" gives
            // ("IOException", "timeout").
            if (e == null) {
                pair = new Pair("unknow", "unknow");
            } else if (e instanceof __ErrorCodeException__) {
                String reason = ((__ErrorCodeException__)e).errorReason();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                // A null message was turned into an empty one just above, so both null and empty
                // messages become "unknow".
                boolean empty = message.length() == 0;
                pair = new Pair(reason, empty ? "unknow" : message);
            } else {
                String reason = e.getClass().getSimpleName();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                boolean empty = message.length() == 0;
                pair = new Pair(reason, empty ? "unknow" : message);
            }
            // The downloader's code is passed through unchanged, zero included, unless the
            // throwable is a storage shortage.
            String reason = (String)pair.first;
            String detail = (String)pair.second;
            // Storage shortage is reported with its own fixed code.
            onFailed.invoke(
                    e instanceof StorageNotEnoughException ? 1233334L : code,
                    reason, detail);
        }
    }
}
