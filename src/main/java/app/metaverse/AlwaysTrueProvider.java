/*
 * A no-argument function that returns Boolean.TRUE on every call, for use wherever a constant true
 * supplier is expected.
 */
package app.metaverse;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AlwaysTrueProvider INSTANCE = new AlwaysTrueProvider();

    public AlwaysTrueProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
