/*
 * A two-step continuation that first calls a two-argument block with the stored value and itself,
 * then returns the resumed result. label goes 0, 1, 2, and a call at 2 throws.
 */
package coroutines;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * 首次调用以 value 执行双参数 block，恢复后返回结果
 */
public final class ValueSuspendCoroutine extends RestrictedContinuationImpl {
    public int label;

    public final Function2 block;
    public final Object value;

    @Override
    public Object invokeSuspend(Object result) {
        switch(this.label) {
            case 0:
                // label moves to 1 before the block runs, so a resume from inside the block takes
                // the case 1 path.
                this.label = 1;
                kotlin.ResultKt.throwOnFailure(result);
                Function2 function = this.block;
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
                // The stored value is the first argument and this continuation the second; the
                // block's return value is passed back as is.
                return function.invoke(this.value, this);
            case 1:
                this.label = 2;
                kotlin.ResultKt.throwOnFailure(result);
                // A failed resume throws from the check before anything is returned.
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }

    public ValueSuspendCoroutine(Continuation create, Function2 block, Object value) {
        super(create);
        this.block = block;
        this.value = value;
    }
}
