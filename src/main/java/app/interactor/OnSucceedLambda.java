/*
 * Lambda that, given a download callback, reports a finished download for one app. It passes the
 * app info, the resulting file and an index, all captured when the lambda was built.
 */
package app.interactor;

import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.model.game.MetaAppInfoEntity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnSucceedLambda extends Lambda implements Function1 {
    public final MetaAppInfoEntity appInfo;
    public final File file;
    public final int index;

    public OnSucceedLambda(MetaAppInfoEntity appInfo, File file, int index) {
        super(1);
        this.appInfo = appInfo;
        this.file = file;
        this.index = index;
    }

    @Override
    public Object invoke(Object value) {
        GameDownloaderInteractor.DownloadCallback callback = (GameDownloaderInteractor.DownloadCallback) value;
        Intrinsics.checkNotNullParameter(callback, "$this$dispatchOnMainThread");
        // The file and index are forwarded unchanged; this lambda does not check whether the file
        // exists or is non-null.
        callback.onSucceed(this.appInfo, this.file, this.index);
        return Unit.INSTANCE;
    }
}
