/*
 * Coroutine body that switches the editor fragment's avatar loading indicator between its loading
 * and loaded states. invoke builds a fresh instance through create and runs invokeSuspend once
 * with Unit. The body never suspends, so the whole switch happens in one step. Each branch writes
 * the fragment's avatarGameLaunchSuccess flag and then passes that same flag to
 * setRoleEditBtnEnable, so the role edit button is off while loading and on once loading ends.
 */
package com.meta.box.ui.editor.tab;

import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.handlers.CommonUtils;

@DebugMetadata(c = "com.meta.box.ui.editor.tab.EditorMainFragment$initRoleView$3$1", f = "EditorMainFragment.kt", l = {}, m = "invokeSuspend")
public final class AvatarLoadingSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // True takes the branch that shows the loading text and runs its animator; false takes the
    // branch that hides them.
    public final boolean loading;
    public final EditorMainFragment fragment;

    public AvatarLoadingSuspend(boolean loading, EditorMainFragment editorMainFragment, Continuation<? super AvatarLoadingSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.loading = loading;
        this.fragment = editorMainFragment;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AvatarLoadingSuspend) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.loading) {
            TextView textView = this.fragment.getBinding().tvUserAvatarLoading;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvUserAvatarLoading");
            CommonUtils.setVisibleAnimatedDefault(textView, false, false, 3);
            // Checking isStarted keeps an animator that is already going from being restarted from
            // the beginning.
            if (!this.fragment.getUserAvatarLoadingAnimator().isStarted()) {
                this.fragment.getUserAvatarLoadingAnimator().start();
            }
            this.fragment.getAvatarGameLaunchSuccess().set(false);
            EditorMainFragment editorMainFragment = this.fragment;
            // The button state is read back from the flag just set, so the button and the flag
            // cannot disagree.
            editorMainFragment.setRoleEditBtnEnable(editorMainFragment.getAvatarGameLaunchSuccess().get());
        } else {
            TextView textView2 = this.fragment.getBinding().tvUserAvatarLoading;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvUserAvatarLoading");
            CommonUtils.hide(textView2);
            // Only a running animator is cancelled; an idle one is left alone.
            if (this.fragment.getUserAvatarLoadingAnimator().isRunning()) {
                this.fragment.getUserAvatarLoadingAnimator().cancel();
            }
            this.fragment.getAvatarGameLaunchSuccess().set(true);
            EditorMainFragment editorMainFragment2 = this.fragment;
            editorMainFragment2.setRoleEditBtnEnable(editorMainFragment2.getAvatarGameLaunchSuccess().get());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Both captured fields are copied into the new instance, so each launch runs with its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new AvatarLoadingSuspend(this.loading, this.fragment, (Continuation) continuation);
    }
}
