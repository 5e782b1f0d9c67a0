/*
 * Runs one step of coroutine work that hands a fetched block list, a tab name and a block id to
 * GameCircleMainViewModel.updateBlockTabs. The values are captured at construction. invoke and
 * create each build a fresh instance bound to the given completion. invokeSuspend does the work
 * and finishes with Unit without suspending.
 */
package com.meta.box.ui.community.main;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.community.Block;

import app.crash.CrashReporter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.ui.community.main.GameCircleMainViewModel$fetchBlockTabList$1$1$1", f = "GameCircleMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateBlockTabsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameCircleMainViewModel viewModel;
    public final DataResult<List<Block>> result;
    public final String tabName;
    public final Long blockId;

    @Override
    public Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // The captured values are copied into a new instance so that each call runs with its own
        // completion.
        UpdateBlockTabsContinuation copy = new UpdateBlockTabsContinuation(
                this.viewModel,
                this.result,
                this.tabName,
                this.blockId,
                continuation
        );
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    public UpdateBlockTabsContinuation(GameCircleMainViewModel viewModel, DataResult<? extends List<Block>> result, String tabName, Long blockId, Continuation<? super UpdateBlockTabsContinuation> continuation) {
        // The arity of 2 matches the two-argument Function2 form, which takes a scope and a
        // completion.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.result = (DataResult<List<Block>>) (DataResult) result;
        this.tabName = tabName;
        this.blockId = blockId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateBlockTabsContinuation(
                this.viewModel,
                this.result,
                this.tabName,
                this.blockId,
                (Continuation) completion
        );
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The resumed value goes through CrashReporter.throwOnFailure before any work, so the
        // update runs only if that call returns.
        CrashReporter.throwOnFailure(value);
        // No null checks are made here on the result's data, the tab name or the block id; all
        // three pass to updateBlockTabs unchanged.
        this.viewModel.updateBlockTabs(
                this.result.getData(),
                this.tabName,
                this.blockId
        );
        return Unit.INSTANCE;
    }
}
