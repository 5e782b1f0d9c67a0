package app.packages

import app.lifecycle.VirtualCore
import java.io.File

object WelfareStatReporter {

    /**
     * The packages the container holds on disk, read without starting it: each folder of its app
     * dir that keeps an APK.
     */
    fun getInstalledPackages(): List<String> {
        val appsDir = VirtualCore.getStorageService().getAppDir("").absoluteFile
        return appsDir.listFiles()?.filter { File(it, "base.apk").isFile }?.map { it.name }.orEmpty()
    }
}
