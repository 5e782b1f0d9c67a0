/*
 * Singleton Function0 returning a fresh MutableLiveData per invoke; ArchiveInteractor's busy
 * holder calls it once through its lazy value.
 */
package app.interactor;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BusyLiveFactory extends Lambda implements Function0 {
    public static final BusyLiveFactory INSTANCE;
    
    static {
        INSTANCE = new BusyLiveFactory();
    }
    
    public BusyLiveFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
