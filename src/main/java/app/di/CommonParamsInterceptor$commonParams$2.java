/*
 * Supplies the CommonParams object for CommonParamsInterceptor's lazy field by reading it from the
 * root scope of the globally started Koin, so no scope has to be passed in.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CommonParamsInterceptor$commonParams$2 extends Lambda<CommonParams> implements Function0<CommonParams> {
    public static final CommonParamsInterceptor$commonParams$2 INSTANCE = new CommonParamsInterceptor$commonParams$2();

    public CommonParamsInterceptor$commonParams$2() {
        super(0);
    }

    @Override // functions.Function0
    public CommonParams invoke() {
        org.koin.core.Koin application = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // If this runs before startKoin, getOrNull yields null, and the lookup fails with this
        // exception instead.
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (CommonParams) application.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CommonParams.class), null, null);
    }
}
