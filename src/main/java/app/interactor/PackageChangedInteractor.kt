package app.interactor

import android.content.Context
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.util.extension.LifecycleCallback

/**
 * Keeps the package whose install the app is waiting for (and where the download came from), so
 * that the system package receiver can clean up after that install, and hands every package
 * broadcast to the listeners (action, package name) on the main thread.
 */
class PackageChangedInteractor(val context: Context) {

    @JvmField
    val lifecycleCallbackHolder: Lazy<LifecycleCallback<(String, String) -> Unit>> = lazy { LifecycleCallback() }

    @JvmField
    @Volatile
    var addedPackageName: String? = null

    @JvmField
    @Volatile
    var resIdBean: ResIdBean? = null

    @JvmField
    @Volatile
    var removedPackageName: String? = null

    /** The app starts the system install of [packageName]; its PACKAGE_ADDED is ours. */
    fun watchInstall(packageName: String, resIdBean: ResIdBean?) {
        addedPackageName = packageName
        this.resIdBean = resIdBean
    }

    fun onPackageChanged(packageName: String, resIdBean: ResIdBean?) = watchInstall(packageName, resIdBean)

    fun reset() {
        addedPackageName = null
        resIdBean = null
        removedPackageName = null
    }
}
