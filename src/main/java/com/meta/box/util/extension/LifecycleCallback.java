/*
 * Keeps a thread-safe multiset of callbacks and runs a block on each of them. The block runs
 * inline, on the main dispatcher, or for callbacks tied to a LifecycleOwner. observe must run on
 * the main thread: it adds the callback and removes one occurrence of it when the owner is
 * destroyed. post always launches on the main dispatcher, so its block runs later even when post
 * is called from the main thread.
 */
package com.meta.box.util.extension;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.view.RunMainThreadContinuation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.google.common.collect.ConcurrentHashMultiset;

public final class LifecycleCallback<Callback> {

    /**
     * Resolved on first use to the main Looper's thread, then compared with the current thread to
     * tell whether a caller is on the main thread.
     */
    public static final Lazy<Thread> mainThread = LazyKt.lazy(MainThreadSupplier.INSTANCE);

    public final Lazy callbacks = LazyKt.lazy(CallbackListSupplier.INSTANCE);

    public final ConcurrentHashMultiset<Callback> getCallbacks() {
        Object value = this.callbacks.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-callbacks>(...)");
        return (ConcurrentHashMultiset)value;
    }

    public final void add(Callback callback) {
        // A multiset counts duplicates, so a callback added twice is stored twice and forEach
        // invokes it twice.
        getCallbacks().add(callback, 1);
    }

    public final void remove(Callback callback) {
        // Removes a single occurrence, so a callback added twice stays registered until it has
        // been removed twice.
        getCallbacks().remove(callback, 1);
    }

    public final void forEach(Function1<? super Callback, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");

        // Iteration is over a concurrent multiset, so adds or removes from other threads during
        // the loop do not throw ConcurrentModificationException.
        for(Callback callback : getCallbacks()) {
            block.invoke(callback);
        }
    }

    public final void runOnMainThread(Function1<? super Callback, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Runnable runnable = () -> forEach(block);
        if (Intrinsics.areEqual(mainThread.getValue(), Thread.currentThread())) {
            // Already on the main thread, the blocks run synchronously before this method returns.
            runnable.run();
        } else {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RunMainThreadContinuation(runnable, null));
        }
    }

    public final void post(Function1<? super Callback, Unit> action) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PostContinuation(this, action, null));
    }

    public final void observe(LifecycleOwner owner, Callback callback) {
        try {
            if(!Intrinsics.areEqual(mainThread.getValue(), Thread.currentThread())) {
                throw new Exception("observe must main thread");
            } else if(owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                // An owner that is already destroyed gets nothing added, so no callback is left
                // registered for it.
                return;
            } else {
                LifecycleEventObserver observer = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        Intrinsics.checkNotNullParameter(source, "source");
                        Intrinsics.checkNotNullParameter(event, "event");
                        if(event == Lifecycle.Event.ON_DESTROY) {
                            owner.getLifecycle().removeObserver(this);
                            LifecycleCallback.this.remove(callback);
                        }

                    }
                };
                this.getCallbacks().add(callback, 1);
                owner.getLifecycle().addObserver(observer);
            }
        } catch (Throwable throwable) {
            // The exception thrown above is checked; rethrow lets it escape unchanged although
            // observe declares no throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The method never
        // returns; its RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
