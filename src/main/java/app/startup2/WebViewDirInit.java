/*
 * On API 28 and above, passes the application, its package name, the current process name and the
 * suffix setter to WebViewDataDirFixer.
 */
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
    public final StartupProject project;

    @Override
    public Object invoke() {
        // The SDK check matches the API level at which WebView.setDataDirectorySuffix exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application application = this.project.getApplication();
            String packageName = this.project.getApplication().getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "application.packageName");
            // The suffix setter is handed to the fixer as a function instead of being called here.
            WebViewDataDirFixer.fixDataDir(application, packageName, this.project.getProcessName(), WebViewDataDirSuffix.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public WebViewDirInit(StartupProject startupProject) {
        super(0);
        this.project = startupProject;
    }
}
