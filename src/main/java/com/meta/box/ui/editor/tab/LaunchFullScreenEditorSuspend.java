/*
 * Coroutine body that opens FullScreenEditorActivity from the editor fragment. invoke creates a
 * fresh instance through create and runs invokeSuspend once, which starts the activity without
 * suspending.
 */
package com.meta.box.ui.editor.tab;

import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * 打开全屏编辑器页面
 */
@DebugMetadata(c = "com.meta.box.ui.editor.tab.EditorMainFragment$initRoleView$4$1", f = "EditorMainFragment.kt", l = {}, m = "invokeSuspend")
public final class LaunchFullScreenEditorSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The fragment whose context and startActivity launch the editor.
    public final EditorMainFragment fragment;

    public LaunchFullScreenEditorSuspend(EditorMainFragment editorMainFragment, Continuation<? super LaunchFullScreenEditorSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = editorMainFragment;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LaunchFullScreenEditorSuspend) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so the activity is not started.
        kotlin.ResultKt.throwOnFailure(obj);
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        this.fragment.startActivity(new Intent(this.fragment.requireContext(), FullScreenEditorActivity.class));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The fragment is copied into each new instance along with the given continuation.
        return (Continuation<Unit>) (Continuation) (new LaunchFullScreenEditorSuspend(this.fragment, (Continuation) continuation));
    }
}
