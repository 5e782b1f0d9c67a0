package app.startup2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lifecycle.ActivityRecordCallbacks;
import lifecycle.ActivityRecorder;
import app.startup.StartupProject;

public final class ActivityLifecycleRegister extends Lambda implements Function0 {
    public final StartupProject $this_installService;

    @Override
    public Object invoke() {
        ActivityRecorder activityRecorder = ActivityRecorder.INSTANCE;
        this.$this_installService.getApplication().registerActivityLifecycleCallbacks(new ActivityRecordCallbacks());
        return Unit.INSTANCE;
    }

    public ActivityLifecycleRegister(StartupProject startupProject) {
        super(0);
        this.$this_installService = startupProject;
    }
}
