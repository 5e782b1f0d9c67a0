/*
 * Carries one progress event, with its from-type stored as index, and applies it as onProgress to
 * each DownloadCallback handed in by LifecycleCallback.forEach. InstallListener.onProgress creates
 * one object per target-package progress update.
 */
package app.interactor;

import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.model.game.MetaAppInfoEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ProgressAction extends Lambda implements Function1 {
    public final MetaAppInfoEntity entity;
    public final float progress;
    public final int index;
    
    public ProgressAction(final MetaAppInfoEntity entity, final float progress, final int index) {
        super(1);
        this.entity = entity;
        this.progress = progress;
        this.index = index;
    }
    
    @Override
    public final Object invoke(final Object o) {
        ((GameDownloaderInteractor.DownloadCallback)o).onProgress(this.entity, this.progress, this.index);
        return Unit.INSTANCE;
    }
}
