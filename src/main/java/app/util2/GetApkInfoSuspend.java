/*
 * Coroutine body that loads APK info for one file by calling PackageUtils.getApkInfo with the
 * stored context and file. create builds a fresh instance holding the same context and file for
 * each start. invoke starts that instance with the given scope and continuation, and invokeSuspend
 * does the work.
 */
package app.util2;

import android.content.Context;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.util.PackageUtil$getApkInfo$2", f = "PackageUtil.kt", l = {}, m = "invokeSuspend")
public final class GetApkInfoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final File file;

    public GetApkInfoSuspend(Context context, File file, Continuation<? super GetApkInfoSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetApkInfoSuspend(this.context, this.file, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((GetApkInfoSuspend) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value before any work is done.
        ResultKt.throwOnFailure(obj);
        // The call runs directly with no suspension point, so it occupies whichever thread runs
        // this coroutine until it returns.
        return PackageUtils.getApkInfo(this.context, this.file);
    }
}
