/*
 * A property delegate that reads an Activity intent extra keyed by the property name, using the
 * reader's read function.
 */
package com.meta.box.util.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class IntentExtraDelegate<T> {
    public final BundleReader accessor;

    public IntentExtraDelegate(BundleReader accessor) {
        this.accessor=accessor;
    }

    public T getValue(Activity thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        BundleReader accessor = this.accessor;
        Intent intent = thisRef.getIntent();
        // A missing intent gives null extras instead of a NullPointerException, so read also
        // receives null in that case.
        Bundle extras = intent!=null?intent.getExtras():null;
        return (T) accessor.read.invoke(extras, property.getName());
    }
}
