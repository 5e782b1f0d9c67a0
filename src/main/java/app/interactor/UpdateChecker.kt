/*
 * Checks whether a downloaded update APK matches the MD5 given in update info. Creating a checker
 * launches UpdateInfoCoroutine with it in GlobalScope. updateInfo reads updateLazy at
 * construction, so both expose the same LiveData.
 */
package app.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.MetaApiService
import app.download.DownloadPaths
import app.util2.FileMd5Task
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateChecker(val repository: MetaApiService) {

    init {
        GlobalScope.launch { UpdateInfoCoroutine(this@UpdateChecker)() }
    }

    internal val updateLazy = lazy { MutableLiveData<UpdateInfo?>() }

    val updateInfo: LiveData<UpdateInfo?> = updateLazy.value

    suspend fun isApkMd5Match(result: DataResult<UpdateInfo>): Boolean {
        val apkFile = DownloadPaths.newApkFile
        val expected = result.data?.apkMd5
        // if no file, or no md5 descripted
        val shouldDownload = !apkFile.exists() || (expected == null).or((expected?.isEmpty() == true))
        if(shouldDownload) {
            return false
        }
        val md5: String? = withContext(Dispatchers.IO) { FileMd5Task(apkFile, null).invokeSuspend(Unit) as String? }
        // Hashing runs on IO; the match ignores case, and a null hash never matches.
        return expected.equals(md5, ignoreCase = true)
    }
}
