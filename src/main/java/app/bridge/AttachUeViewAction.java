/*
 * A deferred action that, when invoked, attaches a given view to the engine for a FragmentActivity
 * through MetaVerseCore.bridge().attachUEView.
 */
package app.bridge;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meta.verse.lib.MetaVerseCore;

public final class AttachUeViewAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final FragmentActivity activity;
    public final View view;

    public AttachUeViewAction(FragmentActivity activity, View view) {
        // Arity 0: the action runs with no arguments, because the activity and view are captured
        // at construction.
        super(0);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public kotlin.Unit invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        MetaVerseCore.bridge().attachUEView(this.activity, this.view);
    }
}
