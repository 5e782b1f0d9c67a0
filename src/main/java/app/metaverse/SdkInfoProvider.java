/*
 * Returns the app-wide coroutine scope as a plain Object; MetaVerseEnv casts it to CoroutineScope
 * when launching environment switches.
 */
package app.metaverse;

import coroutine.CoroutineScopes;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SdkInfoProvider extends Lambda<Object> implements Function0<Object> {
    public static final SdkInfoProvider INSTANCE = new SdkInfoProvider();

    public SdkInfoProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return CoroutineScopes.INSTANCE.appScope();
    }
}
