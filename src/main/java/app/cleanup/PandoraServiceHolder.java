/*
 * Static holder whose service Lazy resolves TTaiInteractor through PandoraServiceFactory on the
 * first getValue.
 */
package app.cleanup;

import app.util2.PackageUtils;
import kotlin.Lazy;

public final class PandoraServiceHolder {

    public static final PandoraServiceHolder INSTANCE = null;
    public static final Lazy service = kotlin.LazyKt.lazy(PandoraServiceFactory.INSTANCE);
}
