/*
 * A LiveData that rejects a null initial value and whose getValue throws NullPointerException when
 * the stored value is null.
 */
package com.meta.box.util;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public class NonNullLiveData<T> extends MutableLiveData<T> {

    public NonNullLiveData(T value) {
        super(value);

        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public T getValue() {
        T value = super.getValue();

        Intrinsics.checkNotNull(value);

        return value;
    }
}
