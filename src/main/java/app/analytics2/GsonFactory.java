/*
 * Supplies a new default Gson for the lazily created gson field of ApiMonitor, shared by batch and
 * single uploads.
 */
package app.analytics2;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonFactory instance = new GsonFactory();

    public GsonFactory() {
        super(0);
    }

    @Override
    public Gson invoke() {
        return new Gson();
    }
}
