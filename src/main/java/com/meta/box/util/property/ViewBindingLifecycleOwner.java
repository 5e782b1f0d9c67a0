/*
 * A LifecycleOwner whose registry is created lazily, already in the CREATED state. It ends only
 * when onDestroyView sends ON_DESTROY, which observers such as ClearOnDestroyObserver act on.
 */
package com.meta.box.util.property;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ViewBindingLifecycleOwner implements LifecycleOwner {
    private final Lazy lifecycleRegistryLazy;

    public ViewBindingLifecycleOwner() {
        this.lifecycleRegistryLazy = LazyKt.lazy(new Function0<LifecycleRegistry>() {
                @Override
                public final LifecycleRegistry invoke() {
                    LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(ViewBindingLifecycleOwner.this);
                    // Starting in CREATED means observers added later are brought up to CREATED,
                    // and destroyed checks treat the lifecycle as live until onDestroyView.
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    return lifecycleRegistry;
                }
            });
    }

    private LifecycleRegistry getLifecycleRegistry() {
        return (LifecycleRegistry)this.lifecycleRegistryLazy.getValue();
    }
    @Override
    public Lifecycle getLifecycle() {
        return this.getLifecycleRegistry();
    }
    public final void onDestroyView() {
        // Called before any getLifecycle, this first creates the registry in CREATED and then
        // destroys it.
        this.getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}
