/*
 * Stored download failure that LifecycleCallback.forEach applies to each registered
 * DownloadCallback, calling onFailed with the saved entity, error code and type.
 * InstallListener.onFailed builds one per target-package failure, and a non-DownloadCallback
 * argument throws ClassCastException.
 */
package app.interactor;

import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.model.game.MetaAppInfoEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class InstallFailedAction extends Lambda implements Function1 {
    public final MetaAppInfoEntity entity;
    public final long errorCode;
    public final int errorType;
    
    public InstallFailedAction(final MetaAppInfoEntity entity, final long errorCode, final int errorType) {
        super(1);
        this.entity = entity;
        this.errorCode = errorCode;
        this.errorType = errorType;
    }
    
    @Override
    public final Object invoke(final Object o) {
        ((GameDownloaderInteractor.DownloadCallback)o).onFailed(this.entity, this.errorCode, this.errorType);
        return Unit.INSTANCE;
    }
}
