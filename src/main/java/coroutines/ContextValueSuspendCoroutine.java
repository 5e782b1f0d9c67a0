/*
 * A context-carrying continuation that first calls a two-argument block with the stored value and
 * itself, then returns the resumed result. The coroutine context goes to ContinuationImpl, and
 * label steps from 0 to 2.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * 带上下文的续体：首次调用以 value 执行双参数 block，恢复后返回结果
 */
public final class ContextValueSuspendCoroutine extends ContinuationImpl {
    public int label;

    public final Function2 block;
    public final Object value;

    @Override
    public Object invokeSuspend(Object result) {
        switch(this.label) {
            case 0:
                // Advancing label before the call keeps a resume triggered inside the block from
                // running it again.
                this.label = 1;
                kotlin.ResultKt.throwOnFailure(result);
                Function2 function = this.block;
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
                // value comes first and this continuation second, and the block's return, a value
                // or a suspension marker, is returned unchanged.
                return function.invoke(this.value, this);
            case 1:
                this.label = 2;
                kotlin.ResultKt.throwOnFailure(result);
                return result;
            default:
                // Any call after the resumed step, with label at 2, always throws.
                throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }

    public ContextValueSuspendCoroutine(Continuation create, CoroutineContext coroutineContext, Function2 block, Object value) {
        super(create, coroutineContext);
        this.block = block;
        this.value = value;
    }
}
