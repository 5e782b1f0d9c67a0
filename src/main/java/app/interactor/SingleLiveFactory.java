/*
 * Singleton Function0 creating a new SingleLiveData per invoke; ArchiveInteractor builds its
 * current-download LiveData from it once through a lazy holder and casts the result back to
 * SingleLiveData.
 */
package app.interactor;

import com.meta.box.util.SingleLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SingleLiveFactory extends Lambda implements Function0 {
    public static final SingleLiveFactory INSTANCE;
    
    static {
        INSTANCE = new SingleLiveFactory();
    }
    
    public SingleLiveFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return new SingleLiveData();
    }
}
