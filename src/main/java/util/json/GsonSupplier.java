/*
 * A no-argument Kotlin function object whose shared INSTANCE builds a new Gson on each invoke.
 * JsonUtils passes it to PackageUtils.createLazy.
 */
package util.json;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonSupplier extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonSupplier INSTANCE = new GsonSupplier();

    public GsonSupplier() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
