/*
 * Singleton Function0 that creates a new LifecycleCallback on each invoke; ArchiveInteractor keeps
 * one through a lazy holder as the registry it broadcasts download events to with forEach.
 */
package app.interactor;

import com.meta.box.util.extension.LifecycleCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CallbackFactory extends Lambda implements Function0 {
    public static final CallbackFactory INSTANCE;
    
    static {
        INSTANCE = new CallbackFactory();
    }
    
    public CallbackFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return new LifecycleCallback();
    }
}
