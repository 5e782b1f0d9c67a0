/*
 * Coroutine body that opens FullScreenEditorActivity from the fragment it was built with. invoke
 * first calls create to make a fresh copy bound to the same fragment and the new continuation,
 * then runs invokeSuspend on that copy. invokeSuspend rethrows a failed result, starts the
 * activity with an explicit intent and returns Unit without ever suspending.
 */
package com.meta.box.ui.editor.tab;

import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.ui.editor.tab.EditorMainTransitionFragment$initRoleView$7$1", f = "EditorMainTransitionFragment.kt", l = {}, m = "invokeSuspend")
public final class LaunchFullScreenEditor extends SuspendLambda implements Function2 {
    public final EditorMainTransitionFragment this$0;

    public LaunchFullScreenEditor(EditorMainTransitionFragment editorMainTransitionFragment, Continuation<? super LaunchFullScreenEditor> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = editorMainTransitionFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The fragment reference passes into the new instance, so each run launches from the same
        // fragment.
        return (Continuation<Unit>) (Continuation) new LaunchFullScreenEditor(this.this$0, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((LaunchFullScreenEditor) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // requireContext throws when the fragment is not attached, so this body must run while the
        // fragment is still attached.
        Intent intent = new Intent(this.this$0.requireContext(), (Class<?>) FullScreenEditorActivity.class);
        this.this$0.startActivity(intent);
        return Unit.INSTANCE;
    }
}
