/*
 * Singleton Function0 returning a fresh MutableLiveData; ArchiveInteractor keeps one through a
 * lazy holder as the updating flag that startUpdate sets to true.
 */
package app.interactor;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UpdatingLiveFactory extends Lambda implements Function0 {
    public static final UpdatingLiveFactory INSTANCE;
    
    static {
        INSTANCE = new UpdatingLiveFactory();
    }
    
    public UpdatingLiveFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
