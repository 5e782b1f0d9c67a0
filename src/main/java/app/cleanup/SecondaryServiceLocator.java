/*
 * Holds a UserPrivilegeInteractor from Koin that is resolved on the first getService call, with
 * every later call returning the same instance.
 */
package app.cleanup;

import app.interactor.UserPrivilegeInteractor;
import app.util2.PackageUtils;

import kotlin.Lazy;
import kotlin.Lazy;

/**
 * 次级服务定位器
 */
public final class SecondaryServiceLocator {
    public static final SecondaryServiceLocator INSTANCE = null;
    public static final Lazy service = kotlin.LazyKt.lazy(SecondaryServiceLocator$Getter.INSTANCE);

    public static final UserPrivilegeInteractor getService() {
        return (UserPrivilegeInteractor) ((Lazy) service).getValue();
    }
}
