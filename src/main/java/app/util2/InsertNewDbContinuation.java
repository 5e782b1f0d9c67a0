/*
 * Continuation object for the suspend function AppInfoMerger.saveMergedApp: the saved fields keep
 * locals across suspension points, label records where to resume, and result holds the value
 * delivered on resumption. invokeSuspend stores that value and calls saveMergedApp again with
 * placeholder arguments and this object.
 */
package app.util2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.meta.box.util.OldDatabaseUtil", f = "OldDatabaseUtil.kt", l = {116, 117, 119, 120}, m = "insetNewDb")
public final class InsertNewDbContinuation extends ContinuationImpl {
    public Object savedObject0;
    public Object savedObject1;
    public Object savedObject2;
    public long savedLong0;
    public long savedLong1;
    public long savedLong2;
    public Object result;
    public int label;
    public final AppInfoMerger owner;

    public InsertNewDbContinuation(
            AppInfoMerger appInfoMerger,
            Continuation<? super InsertNewDbContinuation> continuation
    ) {
        super((Continuation<Object>) continuation);
        this.owner = appInfoMerger;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the flag Kotlin's coroutine state machines test to
        // recognise a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return owner.saveMergedApp(null, null, null, 0L, 0L, 0L, this);
    }
}
