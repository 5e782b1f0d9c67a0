/*
 * Lambda that, given a download callback, reports download progress for one app. The progress
 * value and step are fixed at construction and are the same for every callback it is applied to.
 */
package app.interactor;

import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.model.game.MetaAppInfoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnProgressLambda extends Lambda implements Function1 {
    public final MetaAppInfoEntity appInfo;
    public final float progress;
    public final int step;

    public OnProgressLambda(MetaAppInfoEntity appInfo, float progress, int step) {
        super(1);
        this.appInfo = appInfo;
        this.progress = progress;
        this.step = step;
    }

    @Override
    public Object invoke(Object value) {
        GameDownloaderInteractor.DownloadCallback callback = (GameDownloaderInteractor.DownloadCallback) value;
        Intrinsics.checkNotNullParameter(callback, "$this$dispatchOnMainThread");
        // progress and step are forwarded as captured, so a callback called later still sees the
        // values from when this lambda was built, not newer ones.
        callback.onProgress(this.appInfo, this.progress, this.step);
        return Unit.INSTANCE;
    }
}
