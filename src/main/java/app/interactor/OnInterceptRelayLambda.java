/*
 * Behaves the same as OnInterceptLambda: applied to a download callback, it calls onIntercept with
 * the app info and intercept code fixed at construction.
 */
package app.interactor;

import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.model.game.MetaAppInfoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnInterceptRelayLambda extends Lambda implements Function1 {
    public final MetaAppInfoEntity appInfo;
    public final int interceptCode;

    public OnInterceptRelayLambda(MetaAppInfoEntity appInfo, int interceptCode) {
        super(1);
        this.appInfo = appInfo;
        this.interceptCode = interceptCode;
    }

    @Override
    public Object invoke(Object value) {
        GameDownloaderInteractor.DownloadCallback callback = (GameDownloaderInteractor.DownloadCallback) value;
        // A null callback fails this check, so onIntercept is never reached with a null receiver.
        Intrinsics.checkNotNullParameter(callback, "$this$dispatchOnMainThread");
        callback.onIntercept(this.appInfo, this.interceptCode);
        return Unit.INSTANCE;
    }
}
