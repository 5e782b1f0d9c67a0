package app.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the launch intent through delegate, then starts it through the package service. The
 * same userId is passed to both steps.
 */
public final class ProcessStartActivityTask extends Lambda implements Function0 {
    public final String packageName;
    public final int userId;

    public ProcessStartActivityTask(String packageName, int userId) {
        super(0);
        this.packageName = packageName;
        this.userId = userId;
    }

    @Override
    public Object invoke() {
        ActivityService packageService = VirtualCore.INSTANCE.getPackageService();
        return Integer.valueOf(packageService.startActivity(VirtualCore.INSTANCE.delegate.getLaunchIntent(packageName, userId), userId));
    }
}
