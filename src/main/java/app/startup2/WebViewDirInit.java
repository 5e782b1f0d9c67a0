package app.startup2;

import android.app.Application;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.startup.StartupProject;
import app.util2.WebViewDataDirFixer;

public final class WebViewDirInit extends Lambda implements Function0 {
    public final StartupProject $this_installService;

    @Override
    public Object invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application application = this.$this_installService.getApplication();
            String packageName = this.$this_installService.getApplication().getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "application.packageName");
            WebViewDataDirFixer.fixDataDir(application, packageName, this.$this_installService.getProcessName(), WebViewDataDirSuffix.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public WebViewDirInit(StartupProject startupProject) {
        super(0);
        this.$this_installService = startupProject;
    }
}
