/*
 * A LiveData whose setValue arms a pending flag, and notifyObserver clears that flag atomically,
 * so one setValue leads to at most one onChanged call through it. observe logs when an observer is
 * already active, then wraps the observer in another Observer before registering it with the
 * parent.
 */
package com.meta.box.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SingleLiveData<T> extends MutableLiveData<T> {

    /**
     * Starts false, so notifyObserver delivers nothing until the first setValue. It is set by
     * setValue and cleared by the first successful compareAndSet.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (this.hasActiveObservers()) {
            Timber.d("Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new binding.VideoDownloadObserver(this, observer, 2));
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    // Delivers the value only once per setValue call
    public static void notifyObserver(SingleLiveData<?> liveData, Observer observer, Object value) {
        Intrinsics.checkNotNullParameter(liveData, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // Checking and clearing happen as one atomic step: after a single setValue, only the first
        // of two calls sees true.
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }

    }

    public AtomicBoolean getPending() {
        return this.pending;
    }
}
