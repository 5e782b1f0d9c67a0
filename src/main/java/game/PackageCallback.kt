package game

import app.lifecycle.VirtualCore
import timber.log.Timber

/**
 * Told whether a game an ad reported as not installed is in the container; when it is not, the
 * container's list of installed packages drops it.
 */
class PackageCallback(private val packageName: String) : (Boolean) -> Unit {

    override fun invoke(installed: Boolean) {
        Timber.d("ad game %s installed in container: %s", packageName, installed)
        if (!installed) {
            VirtualCore.installedPackages.remove(packageName)
        }
    }
}
