/*
 * Holds one intercept event's entity and type and replays it as onIntercept on each
 * DownloadCallback that LifecycleCallback.forEach passes in. InstallListener.onIntercept creates
 * one for each target-package intercept.
 */
package app.interactor;

import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.model.game.MetaAppInfoEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class InterceptAction extends Lambda implements Function1 {
    public final MetaAppInfoEntity entity;
    public final int interceptType;
    
    public InterceptAction(final MetaAppInfoEntity entity, final int interceptType) {
        super(1);
        this.entity = entity;
        this.interceptType = interceptType;
    }
    
    @Override
    public final Object invoke(final Object o) {
        ((GameDownloaderInteractor.DownloadCallback)o).onIntercept(this.entity, this.interceptType);
        return Unit.INSTANCE;
    }
}
