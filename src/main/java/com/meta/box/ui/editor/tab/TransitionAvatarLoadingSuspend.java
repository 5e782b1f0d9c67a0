/*
 * Coroutine body that toggles the avatar loading indicator on the transition fragment. When
 * loading it shows the text and starts the animator; otherwise it hides the text and cancels a
 * running animator. Unlike AvatarLoadingSuspend, it only writes avatarGameLaunchSuccess and leaves
 * the role edit button as it is. invoke builds a fresh instance through create and runs the body
 * once with Unit.
 */
package com.meta.box.ui.editor.tab;

import android.widget.TextView;

import ho.CoroutineScope;

import app.crash.f_2;

import mn.Unit;

import pn.Continuation;

import rn.DebugMetadata;
import rn.SuspendLambda;

import xn.Function2;

import yn.Intrinsics;

import app.ui.handlers.CommonUtils;

@DebugMetadata(c = "com.meta.box.ui.editor.tab.EditorMainTransitionFragment$initRoleView$6$1", f = "EditorMainTransitionFragment.kt", l = {}, m = "invokeSuspend")
public final class TransitionAvatarLoadingSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Chooses the branch: true shows the loading text, false hides it.
    public final boolean loading;
    public final EditorMainTransitionFragment fragment;

    public TransitionAvatarLoadingSuspend(boolean loading, EditorMainTransitionFragment editorMainTransitionFragment, Continuation<? super TransitionAvatarLoadingSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.loading = loading;
        this.fragment = editorMainTransitionFragment;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((TransitionAvatarLoadingSuspend) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.r(obj);
        if (this.loading) {
            TextView textView = this.fragment.getBinding().tvUserAvatarLoading;
            Intrinsics.e(textView, "binding.tvUserAvatarLoading");
            CommonUtils.setVisibleAnimatedDefault(textView, false, false, 3);
            // The isStarted guard keeps an animator that is already going from starting over.
            if (!this.fragment.getUserAvatarLoadingAnimator().isStarted()) {
                this.fragment.getUserAvatarLoadingAnimator().start();
            }
            // False while the avatar is still loading.
            this.fragment.avatarGameLaunchSuccess.set(false);
        } else {
            TextView textView2 = this.fragment.getBinding().tvUserAvatarLoading;
            Intrinsics.e(textView2, "binding.tvUserAvatarLoading");
            CommonUtils.hide(textView2);
            // Only a running animator is cancelled.
            if (this.fragment.getUserAvatarLoadingAnimator().isRunning()) {
                this.fragment.getUserAvatarLoadingAnimator().cancel();
            }
            // True once loading has ended.
            this.fragment.avatarGameLaunchSuccess.set(true);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Both captured fields are copied into the new instance, so each launch has its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new TransitionAvatarLoadingSuspend(this.loading, this.fragment, (Continuation) continuation);
    }
}
