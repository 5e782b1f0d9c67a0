/*
 * A property delegate that reads a Fragment argument keyed by the property name. The fragment's
 * arguments Bundle, which may be null, goes straight to the reader's read function.
 */
package com.meta.box.util.property;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FragmentArgumentDelegate<T> {
    public final BundleReader accessor;

    public FragmentArgumentDelegate(BundleReader accessor) {
        this.accessor = accessor;
    }

    public T getValue(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        BundleReader accessor = this.accessor;
        Bundle arguments = thisRef.getArguments();
        return (T) accessor.read.invoke(arguments, property.getName());
    }
}
