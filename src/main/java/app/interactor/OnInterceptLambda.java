/*
 * Lambda that, given a download callback, reports an intercept for one app with an intercept code.
 * Both the app and the code are captured at construction, so every callback it is applied to gets
 * the same pair.
 */
package app.interactor;

import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.model.game.MetaAppInfoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnInterceptLambda extends Lambda implements Function1 {
    public final MetaAppInfoEntity appInfo;
    public final int interceptCode;

    public OnInterceptLambda(MetaAppInfoEntity appInfo, int interceptCode) {
        super(1);
        this.appInfo = appInfo;
        this.interceptCode = interceptCode;
    }

    @Override
    public Object invoke(Object value) {
        GameDownloaderInteractor.DownloadCallback callback = (GameDownloaderInteractor.DownloadCallback) value;
        // Throws for a null callback before onIntercept is called.
        Intrinsics.checkNotNullParameter(callback, "$this$dispatchOnMainThread");
        callback.onIntercept(this.appInfo, this.interceptCode);
        return Unit.INSTANCE;
    }
}
