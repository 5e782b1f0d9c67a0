/*
 * Shows one view out of a set keyed by state values. addState registers a view and shows it at
 * once when its state equals the initial state. updateState shows the view for a state and hides
 * every other registered view with the default animation. The map is cleared when the observed
 * lifecycle reaches ON_DESTROY.
 */
package com.meta.box.ui.base;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.handlers.CommonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatefulView<State> implements LifecycleObserver {

    private final State initState;

    private final Map<State, View> states;

    public StatefulView(LifecycleOwner lifecycleOwner, State initState) {
        this.initState = initState;
        this.states = new LinkedHashMap<>();
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * If bit 2 of mask is set, the given initial state is replaced with null.
     */
    public StatefulView(LifecycleOwner lifecycleOwner, Object initState, int mask, DefaultConstructorMarker marker) {
        this(lifecycleOwner, (State) ((mask & 2) != 0 ? null : initState));
    }

    public final void addState(State state, View view) {
        states.put(state, view);
        if (Intrinsics.areEqual(state, initState)) {
            updateState(state);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroyView() {
        states.clear();
    }

    public final void updateState(State state) {
        View view = states.get(state);
        if (view == null) {
            // States without a registered view are ignored, and visibility stays as it was.
            return;
        }
        for (View item : states.values()) {
            if (!Intrinsics.areEqual(item, view)) {
                CommonUtils.setVisibleAnimatedDefault(item, false, false, 2);
            }
        }
        CommonUtils.setVisibleAnimatedDefault(view, true, false, 2);
    }
}
