/*
 * Builds the ts query endpoint from the build-time BASE_URL plus a fixed path, evaluated anew on
 * each invocation.
 */
package app.metaverse;

import com.meta.box.BuildConfig;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TsQueryUrlProvider extends Lambda<String> implements Function0<String> {
    public static final TsQueryUrlProvider INSTANCE = new TsQueryUrlProvider();

    public TsQueryUrlProvider() {
        super(0);
    }

    @Override
    public String invoke() {
        return BuildConfig.BASE_URL + "mgs/ts/query";
    }
}
