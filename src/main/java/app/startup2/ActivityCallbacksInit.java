package app.startup2;

import app.analytics2.ActivityLifecycleTracker;
import app.analytics2.DeepLinkTracker;
import app.startup.StartupProject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCallbacksInit extends Lambda implements Function0 {
    public final /* synthetic */ StartupProject $context;

    public ActivityCallbacksInit(StartupProject startupProject) {
        super(0);
        this.$context = startupProject;
    }

    @Override
    public Object invoke() {
        DeepLinkTracker deepLinkTracker = new DeepLinkTracker();
        $context.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(deepLinkTracker));
        return kotlin.Unit.INSTANCE;
    }
}
