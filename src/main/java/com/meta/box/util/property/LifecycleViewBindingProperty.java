/*
 * Lazily builds a view binding for a ViewBindingHost and caches it until the host's
 * ViewBindingLifecycleOwner sends ON_DESTROY. At that point ClearOnDestroyObserver drops the
 * binding, so the next read builds a new one. Reads take an unlocked fast path, then re-check
 * under a lock.
 */
package com.meta.box.util.property;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class LifecycleViewBindingProperty<P extends ViewBindingHost, V extends ViewBinding> {
    public final Function0<V> viewFactory;
    public V binding;

    public LifecycleViewBindingProperty(Function0<? extends V> viewFactory) {
        this.viewFactory = (Function0<V>) (Function0) viewFactory;
    }

    public V getValue(P thisRef, KProperty<?> property) {
        try {
            Intrinsics.checkNotNullParameter(property, "property");
            V current = this.binding;
            if (current != null) {
                return current;
            }
            // Re-checks under the lock, because another thread may have cached a binding after the
            // unlocked read above.
            synchronized (this) {
                current = this.binding;
                if (current == null) {
                    Lifecycle lifecycle = thisRef.viewBindingLifecycleOwner().getLifecycle();
                    V viewBinding = this.viewFactory.invoke();
                    // On a destroyed lifecycle, the new binding is returned but not cached and no
                    // observer is added, so every such read builds a fresh binding.
                    if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                            lifecycle.addObserver(new ClearOnDestroyObserver(this));
                        } else {
                            // Off the main thread, runBlocking waits until the observer is
                            // attached on the main dispatcher. The binding is cached only once its
                            // clearing observer exists.
                            BuildersKt.runBlocking(Dispatchers.getMain(), new ObserverAttachContinuation(lifecycle, this, null));
                        }
                        this.binding = viewBinding;
                    }
                    return viewBinding;
                }
            }
            return current;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the property rather than the binding, so on ON_DESTROY it clears whatever binding is
     * cached at that moment.
     */
    public final static class ClearOnDestroyObserver implements LifecycleEventObserver{
        public final LifecycleViewBindingProperty<?, ?> property;

        public ClearOnDestroyObserver(LifecycleViewBindingProperty<?, ?> property) {
            Intrinsics.checkNotNullParameter(property, "property");
            this.property = property;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(event, "event");
            if(event == Lifecycle.Event.ON_DESTROY) {
                this.property.binding = null;
            }

        }
    }
}
