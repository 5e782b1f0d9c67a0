/*
 * A shared no-op builder action that fits the taskBuildBlock parameter of
 * ApkDownloadStarter.startDownload; it leaves the builder untouched and returns Unit.
 */
package app.download;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBuilderAction extends Lambda implements Function1 {
    public static final IgnoreBuilderAction instance = new IgnoreBuilderAction();

    public IgnoreBuilderAction() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        IDownloadTaskBuilder builder = (IDownloadTaskBuilder)object;
        // A null builder is rejected before returning.
        Intrinsics.checkNotNullParameter(builder, "$this$null");
        return Unit.INSTANCE;
    }
}
