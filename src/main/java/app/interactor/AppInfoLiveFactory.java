/*
 * Singleton Kotlin Function0 whose invoke returns a new empty MutableLiveData; ArchiveInteractor
 * passes it to a lazy holder, so the app-info LiveData is built once, on first access.
 */
package app.interactor;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AppInfoLiveFactory extends Lambda implements Function0 {
    public static final AppInfoLiveFactory INSTANCE;
    
    static {
        INSTANCE = new AppInfoLiveFactory();
    }
    
    public AppInfoLiveFactory() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
