/*
 * Reports a successful login to the Reyun Tracking SDK with the user's uuid, by listening for
 * LoginStatusEvent on the default EventBus. The static initializer builds the singleton and two
 * lazily resolved Koin dependencies. It subscribes only when the repository's trackingFlag is "ry"
 * or "all". When a LOGIN_SUCCESS event arrives, onEvent reads the current user info.
 */
package account;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.event.LoginStatusEvent;
import com.reyun.tracking.sdk.Tracking;

import app.interactor.AccountInteractor;
import app.interactor.DeviceInfo2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.PackageUtils;

public final class LoginTracker {
    public static final LoginTracker INSTANCE;
    public static final AtomicBoolean loginObserved;
    public static final Lazy userInfoLazy;
    public static final Lazy userRepositoryLazy;

    static {
        LoginTracker tracker = new LoginTracker();
        INSTANCE = tracker;
        loginObserved = new AtomicBoolean(false);
        userRepositoryLazy = PackageUtils.createLazy(UserRepositoryProvider.INSTANCE);
        userInfoLazy = PackageUtils.createLazy(UserInfoProvider.INSTANCE);
        // INSTANCE and userRepositoryLazy must already be set at this point, because
        // isChannelAllowed reads the repository through INSTANCE.
        if (tracker.isChannelAllowed()) {
            EventBus.getDefault().register(tracker);
        }
    }

    public final boolean isChannelAllowed() {
        for (String t : new String[]{"ry", "all"}) {
            String str = INSTANCE.getUserRepository().trackingFlag;
            // A null flag becomes the empty string, which matches neither accepted value, so the
            // method returns false.
            if (str == null) {
                str = "";
            }
            if (Intrinsics.areEqual(str, t)) {
                return true;
            }
        }
        return false;
    }

    public final DeviceInfo2 getUserRepository() {
        return (DeviceInfo2) userRepositoryLazy.getValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginStatusEvent loginStatusEvent) {
        String uuid;
        // Nothing is sent unless loginObserved is true, and a null user info or null uuid also
        // skips the call.
        if (loginObserved.get() && loginStatusEvent == LoginStatusEvent.LOGIN_SUCCESS) {
            MetaUserInfo value = ((AccountInteractor) userInfoLazy.getValue()).getUserInfo().getValue();
            if (value != null && (uuid = value.getUuid()) != null) {
                Tracking.setLoginSuccessBusiness(uuid);
            }
        }
    }
}
