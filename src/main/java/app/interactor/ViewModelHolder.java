/*
 * Holds a MetaApiService after checking that both constructor arguments are non-null; the context
 * is checked but not stored.
 */
package app.interactor;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import api.MetaApiService;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelHolder {

    public final MetaApiService repository;

    public ViewModelHolder(MetaApiService repository, Context context) {
        // Both checks throw on a null argument before any field is set.
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(context, "context");
        this.repository = repository;
        // created but not kept
        new MutableLiveData<>();
    }
}
