/*
 * Captures a download-success event (entity, file, type). When invoked with a
 * GameDownloaderInteractor.DownloadCallback as its argument, it calls that callback's onSucceed
 * with the captured values.
 */
package app.interactor;

import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.model.game.MetaAppInfoEntity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadSucceedCallback extends Lambda implements Function1 {

    public final MetaAppInfoEntity entity;
    public final File file;
    public final int type;

    public DownloadSucceedCallback(MetaAppInfoEntity entity, File file, int type) {
        // Arity 1: invoke takes the callback as its single argument.
        super(1);
        this.entity = entity;
        this.file = file;
        this.type = type;
    }

    @Override
    public Object invoke(Object receiver) {
        GameDownloaderInteractor.DownloadCallback callback = (GameDownloaderInteractor.DownloadCallback) receiver;
        // Throws if the callback passed in is null, before onSucceed is reached.
        Intrinsics.checkNotNullParameter(callback, "$this$dispatch");
        callback.onSucceed(entity, file, type);
        return Unit.INSTANCE;
    }
}
