/*
 * Serves two unrelated roles through three untyped fields whose meaning depends on which interface
 * method runs. As a repository callback, the fields are a callback, an error helper and a request
 * state, replayed as three notifications. As a fragment-result listener, they are a lifecycle
 * owner, dialog params and an activity, and a matching result starts a coroutine that applies it.
 * Each method casts without checks, so the instance must be built with the types its role expects
 * or a ClassCastException follows.
 */
package app.callback;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.meta.box.ui.dialog.SetFragmentResultContinuation;
import com.meta.box.ui.dialog.SimpleSelectTxtDialogFragment;

import app.adconfig.CallbackSupport;
import app.callbacks.ErrorHelper;
import app.metaverse.CoroutineLauncher;
import app.state.RequestState;

import kotlin.jvm.internal.Intrinsics;

public final class DialogResultListener implements CallbackSupport.ResultCallback, FragmentResultListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogResultListener(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
        return;
    }

    @Override
    public void invoke(Object listener) {
        CommunityRepository repository = ((CommunityRepository) listener);
        CommunityRepository.Callback callback = ((CommunityRepository.Callback) this.first);
        ErrorHelper helper = ((ErrorHelper) this.second);
        RequestState state = ((RequestState) this.third);
        // The three notifications always run in this order with the same callback and helper; only
        // the second also receives the request state.
        repository.onHelperAttached(callback, helper);
        repository.onHelperWithRequest(callback, helper, state);
        repository.onHelperForType(callback, 2, helper);
        return;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        LifecycleOwner lifecycleOwner = ((LifecycleOwner) this.first);
        var params = ((SimpleSelectTxtDialogFragment.Params) this.second);
        var activity = ((FragmentActivity) this.third);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
        Intrinsics.checkNotNullParameter(params, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(result, "result");
        // Results delivered under any other request key are ignored.
        if (Intrinsics.areEqual(requestKey, "SimpleSelectTxtDialogFragment_Request_Key_Result")) {
            // The work is launched on the lifecycle owner's scope, so it is tied to that owner's
            // lifecycle rather than to this listener.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0, new SetFragmentResultContinuation(result, params, activity, null), 3, null);
        }
        return;
    }
}
