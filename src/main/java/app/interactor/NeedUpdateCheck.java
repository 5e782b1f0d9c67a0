/*
 * Suspend block that ArchiveInteractor.needUpdate runs on the IO dispatcher to compare the
 * installed game against the entity's hashes. invoke and create both build fresh instances
 * carrying the same entity, so each run starts clean. invokeSuspend returns the Boolean directly
 * without suspending.
 */
package app.interactor;

import com.meta.box.data.model.game.MetaAppInfoEntity;

import app.crash.CrashReporter;
import app.lifecycle.VirtualCore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.meta.box.data.interactor.ArchiveInteractor$needUpdate$2", f = "ArchiveInteractor.kt", l = {}, m = "invokeSuspend")
public final class NeedUpdateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MetaAppInfoEntity entity;

    @Override
    public Object invoke(final Object o, final Object o2) {
        return new NeedUpdateCheck(this.entity, (Continuation)o2).invokeSuspend(Unit.INSTANCE);
    }
    
    public NeedUpdateCheck(final MetaAppInfoEntity entity, final Continuation<? super NeedUpdateCheck> continuation) {
        super(2, (Continuation)continuation);
        this.entity = entity;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new NeedUpdateCheck(this.entity, (Continuation)continuation);
    }

    // an update is needed when the installed copy matches neither known central directory SHA-1
    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows a failure passed in as the resume value before any work is done.
        CrashReporter.throwOnFailure(o);
        boolean result = false;
        // A game not installed in VirtualCore gives false.
        if (VirtualCore.INSTANCE.isAppInstalled(this.entity.getPackageName())) {
            final String cachedCentralDirectorySHA1 = VirtualCore.INSTANCE.getComponentService().getPackageHash(this.entity.getPackageName());
            // Example: for stored hash H and entity hashes A and B, H equal to A or to B gives
            // false, and H different from both gives true. A null stored hash equals only a null
            // entity value.
            result = !Intrinsics.areEqual(cachedCentralDirectorySHA1, this.entity.getCentralDirectorySHA1()) &&
                    !Intrinsics.areEqual(cachedCentralDirectorySHA1, this.entity.getCaCentralDirectorySHA1());
        }

        return result;

    }
}
