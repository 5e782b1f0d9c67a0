/*
 * Receives the Boolean install result of an update that ArchiveInteractor.startUpdate began and
 * continues the work on the IO dispatcher. It keeps the downloaded file, the interactor and the
 * app entity so the launched InstallUpdateContinuation has all of them.
 */
package app.interactor;

import com.meta.box.data.model.game.MetaAppInfoEntity;

import java.io.File;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UpdateResultHandler extends Lambda implements Function1 {
    public final File file;
    public final ArchiveInteractor archiveInteractor;
    public final MetaAppInfoEntity entity;
    
    public UpdateResultHandler(final File file, final ArchiveInteractor archiveInteractor, final MetaAppInfoEntity entity) {
        super(1);
        this.file = file;
        this.archiveInteractor = archiveInteractor;
        this.entity = entity;
    }
    
    @Override
    public final Object invoke(final Object o) {
        boolean succeeded = (Boolean) o;
        // invoke returns at once; the GlobalScope coroutine is not tied to any lifecycle and may
        // still run after this callback returns.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new InstallUpdateContinuation(this.file, this.archiveInteractor, succeeded, this.entity));
        return Unit.INSTANCE;
    }

}
