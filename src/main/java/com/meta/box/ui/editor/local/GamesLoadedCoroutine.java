/*
 * Carries one emission of the games LiveData, a pair of page params and a template list, from the
 * fragment's observer into EditorLocalFragment.onCallback on the view's lifecycle scope. The
 * fragment and the pair are captured at construction and copied into each new instance made by
 * create. The body has no suspension points, so it completes in one step and returns Unit.
 */
package com.meta.box.ui.editor.local;

import com.meta.box.data.model.editor.EditorTemplate;

import app.data2.PageParams;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.ui.editor.local.EditorLocalFragment$initData$1$1", f = "EditorLocalFragment.kt", l = {}, m = "invokeSuspend")
public final class GamesLoadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorLocalFragment fragment;
    // Stored under the ArrayList type through a cast; the constructor accepts a pair typed with
    // any ArrayList subtype.
    public final Pair<PageParams, ArrayList<EditorTemplate>> pair;

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failed resume result before onCallback is reached.
        kotlin.ResultKt.throwOnFailure(object);
        EditorLocalFragment fragment = this.fragment;
        Pair<PageParams, ArrayList<EditorTemplate>> pair = this.pair;
        // A null pair throws here, with the message "it", rather than inside onCallback.
        Intrinsics.checkNotNullExpressionValue(pair, "it");
        fragment.onCallback(pair);
        return Unit.INSTANCE;
    }

    public GamesLoadedCoroutine(EditorLocalFragment fragment, Pair<PageParams, ? extends ArrayList<EditorTemplate>> pair, Continuation<? super GamesLoadedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.pair = (Pair<PageParams, ArrayList<EditorTemplate>>) (Pair) pair;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GamesLoadedCoroutine(this.fragment, this.pair, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        EditorLocalFragment fragment = this.fragment;
        Pair<PageParams, ArrayList<EditorTemplate>> pair = this.pair;
        // The new instance is not used; the body runs here directly.
        new GamesLoadedCoroutine(fragment, pair, continuation);
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure result, so this check always passes; it matches the start of
        // invokeSuspend.
        kotlin.ResultKt.throwOnFailure(unit);
        Intrinsics.checkNotNullExpressionValue(pair, "it");
        fragment.onCallback(pair);
        return unit;
    }
}
