/*
 * A continuation state machine that calls a one-argument block with itself on the first step and
 * returns the resumed result on the second. label counts the steps taken.
 */
package coroutines;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * 首次调用执行单参数 block，恢复后返回结果
 */
public final class OneArgSuspendCoroutine extends RestrictedContinuationImpl {
    public int label;

    public final Function1 block;

    @Override
    public Object invokeSuspend(Object result) {
        switch(this.label) {
            case 0:
                // label is advanced before the block runs, so a resume triggered by the block
                // enters case 1 instead of running the block again.
                this.label = 1;
                kotlin.ResultKt.throwOnFailure(result);
                Function1 function = this.block;
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 1);
                // The block's return value, whether a real value or a suspension marker, is passed
                // straight back to the caller.
                result = function.invoke(this);
                break;
            case 1:
                // 恢复后的调用
                this.label = 2;
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                // A third call, with label already at 2, always throws.
                throw new IllegalStateException("This coroutine had already completed".toString());
        }

        return result;
    }

    public OneArgSuspendCoroutine(Continuation create, Function1 block) {
        super(create);
        this.block = block;
    }
}
