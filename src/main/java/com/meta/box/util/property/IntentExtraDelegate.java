package com.meta.box.util.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.player.g_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class IntentExtraDelegate<T> {
    public final g_2 accessor;

    public IntentExtraDelegate(g_2 accessor) {
        this.accessor=accessor;
    }

    public T getValue(Activity thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        g_2 accessor = this.accessor;
        Intent intent = thisRef.getIntent();
        Bundle extras = intent!=null?intent.getExtras():null;
        // The property name is used as the extra key. extras is null when the activity has no
        // intent or no extras.
        return (T) ((Function2) accessor.a).invoke(extras, property.getName());
    }
}
