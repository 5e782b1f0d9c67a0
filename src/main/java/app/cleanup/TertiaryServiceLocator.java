/*
 * Holds a UserPrivilegeInteractor from Koin, resolved on the first getValue of service and reused
 * afterwards.
 */
package app.cleanup;

import app.util2.PackageUtils;

import kotlin.Lazy;

/**
 * 次级服务定位器
 */
public final class TertiaryServiceLocator {
    public static final TertiaryServiceLocator INSTANCE = null;
    public static final Lazy service = kotlin.LazyKt.lazy(TertiaryServiceLocator$Getter.INSTANCE);
}
