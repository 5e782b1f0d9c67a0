/*
 * The same two-step continuation as the one-argument form, but built on ContinuationImpl with an
 * explicit coroutine context passed to the superclass.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * 带上下文的续体：首次调用执行单参数 block，恢复后返回结果
 */
public final class ContextSuspendCoroutine extends ContinuationImpl {

    public int label;

    public final Function1 block;

    @Override
    public Object invokeSuspend(Object result) {
        switch(this.label) {
            case 0:
                // Setting label first means a resume caused by the block lands in case 1 and never
                // runs the block twice.
                this.label = 1;
                kotlin.ResultKt.throwOnFailure(result);
                Function1 function = this.block;
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 1);
                // The block receives only this continuation, and whatever it returns, a value or a
                // suspension marker, goes back to the caller unchanged.
                return function.invoke(this);
            case 1:
                this.label = 2;
                kotlin.ResultKt.throwOnFailure(result);
                // The resumed result is returned after the failure check, and the machine ends at
                // label 2.
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }

    public ContextSuspendCoroutine(Continuation create, CoroutineContext coroutineContext, Function1 block) {
        super(create, coroutineContext);
        this.block = block;
    }
}
