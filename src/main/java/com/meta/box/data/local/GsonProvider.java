/*
 * Supplies the Gson for DatabaseConverters' lazy field. Each invoke builds a new Gson with default
 * settings and no custom adapters.
 */
package com.meta.box.data.local;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    public Gson invoke() {
        return new GsonBuilder().create();
    }
}
