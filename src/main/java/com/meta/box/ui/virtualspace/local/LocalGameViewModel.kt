/*
 * Builds the list of games a user can add, either from installed non-system packages or from APK
 * files found through MediaStore. It drops packages already stored in MyGameDao and keeps only
 * those named in the server's tag list. Results go out through listApk as a pair: LoadType.Loading
 * first, then Refresh with the final list, and Update after selection changes.
 * changeRightGameSelected and selectAllGame act on whatever list listApk currently holds, so
 * before a load they do nothing.
 */
package com.meta.box.ui.virtualspace.local

import app.analytics.Pandora
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.ApkInfo
import app.data.local.MyGameDao
import app.analytics2.EventNames
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import app.util2.ApkInfoMapper
import app.util2.PackageFilter
import app.util2.PackageUtils

class LocalGameViewModel(
    private val metaRepository: MetaApiService,
    private val metaMyGameDao: MyGameDao
) : ViewModel() {

    /**
     * Resolved from the Koin global container when the view model is built, so Koin must already
     * be started. getLocalApkInfo uses it, while checkCanGetSystemInstalledApk takes its own
     * context.
     */
    private val context: Context = GlobalContext.get().get()

    /**
     * The second element is the list shown to the user. LoadType tells observers whether it is a
     * loading placeholder, a fresh result or a selection update.
     */
    private val _listApk = MutableLiveData<Pair<LoadType, MutableList<ApkInfo>>>()
    val listApk: LiveData<Pair<LoadType, MutableList<ApkInfo>>> = _listApk

    /**
     * Example: with three items and position 1 unselected, item 1 is replaced by a selected copy
     * and the list is republished as Update. The list is changed in place, so observers get the
     * same list object back. A missing list or an out-of-range position does nothing.
     */
    fun changeRightGameSelected(position: Int) = viewModelScope.launch {
        val apkList = _listApk.value?.second ?: return@launch
        if (position < 0 || position >= apkList.size) return@launch
        val apkInfo = apkList[position].copy(
            isSelected = !apkList[position].isSelected
        )
        apkList.removeAt(position)
        apkList.add(position, apkInfo)
        _listApk.value = Pair(LoadType.Update, apkList)
    }

    /**
     * Returns true when at least one installed package has neither the system flag nor the
     * updated-system flag. It returns false when every listed package is a system app.
     */
    fun checkCanGetSystemInstalledApk(context: Context): Boolean {
        val pkgInfoList = context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
        val finalData = pkgInfoList.filter {
            // 过滤掉系统包
            (it.applicationInfo!!.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0
        }
        return finalData.isNotEmpty()
    }

    fun getLocalApkInfo(isNetworkScan: Boolean) = viewModelScope.launch {
        // An empty Loading list is published before the IO work, so observers can show progress
        // while the scan runs.
        _listApk.value = Pair(LoadType.Loading, ArrayList())
        val context = context
        var finalData = withContext(Dispatchers.IO) {
            if (isNetworkScan) {
                // 已安装的应用
                val packageManager = context.packageManager
                // Any exception from the package query becomes null and then an empty list, not a
                // crash.
                runCatching {
                    packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
                }.getOrNull()?.asSequence()
                    ?.filter(PackageFilter.INSTANCE)
                    ?.map(ApkInfoMapper(packageManager))
                    ?.toList()
                    .orEmpty()
            } else {
                // 扫描存储中的 apk 文件
                val externalUri = MediaStore.Files.getContentUri("external")
                val projection = arrayOf(
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.MIME_TYPE
                )
                // Matches file paths ending in ".apk" or ".apk.1".
                val selection =
                    "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%.apk' OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.apk.1')"
                // A null cursor from the query also ends as an empty list through orEmpty.
                context.contentResolver.query(
                    externalUri, projection, selection, null, null
                )?.use { cursor ->
                    val pathColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                    val sizeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
                    val mineColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
                    val apkInfoList = mutableListOf<ApkInfo>()
                    while (cursor.moveToNext()) {
                        val apkPath = cursor.getString(pathColumn)
                        val apkSize = cursor.getString(sizeColumn)
                        val apkType = cursor.getString(mineColumn)
                        val apk = File(apkPath)
                        timber.log.Timber.Forest.d("mineType: $apkType, path: $apkPath, size = $apkSize")
                        // Rows whose file no longer exists or is empty are skipped before the APK
                        // is parsed.
                        if (apk.exists() && apk.length() > 0) {
                            PackageUtils.getApkInfo(context, apk)?.let { apkInfo ->
                                val existApk =
                                    apkInfoList.find { it.packageName == apkInfo.packageName }
                                if (existApk == null) {
                                    apkInfoList.add(apkInfo)
                                } else if (apkInfo.versionCode > existApk.versionCode) {
                                    apkInfoList.remove(existApk)
                                    apkInfoList.add(apkInfo)
                                } else timber.log.Timber.Forest.d("same old version")
                            }
                        }
                    }
                    apkInfoList
                }.orEmpty()
            }
        }

        // Packages already saved as the user's games are removed. A null or empty result from the
        // DAO leaves the list unchanged.
        val mgdApp = metaMyGameDao.findAllGames()
        val mgdAppNames = mgdApp?.map { it.packageName }
        if (!mgdAppNames.isNullOrEmpty()) {
            finalData = finalData.filter { !mgdAppNames.contains(it.packageName) }.toMutableList()
        }

        // Package names are sent comma-joined, for example "a.b,c.d". Each emission replaces the
        // published list.
        metaRepository.getTagList(finalData.joinToString(",") { it.packageName }).collect {
            val list = it.data
            // The event's count is the size of the returned data, and its type is 0 for an
            // installed-app scan and 1 for a storage scan. Only entries whose package name appears
            // in that data are kept.
            if (it.isSuccess && !list.isNullOrEmpty()) {
                Pandora.instance.newEvent(
                    EventNames.eventVirtualSpaceLocalCanAddCount).putParams(
                    mapOf(
                        "count" to list.size,
                        "type" to if (isNetworkScan) 0 else 1
                    )
                ).send()
                val canAddList = finalData.filter { list.contains(it.packageName) }.toMutableList()
                _listApk.value = Pair(LoadType.Refresh, canAddList)
            } else {
                // A failed response or empty data still ends loading, with an empty Refresh list.
                _listApk.value = Pair(LoadType.Refresh, ArrayList())
            }
        }
    }

    fun selectAllGame(isAllSelect: Boolean) = viewModelScope.launch {
        // Unlike changeRightGameSelected, this builds a new list of copies with every item set to
        // the given selection state.
        val apkList = _listApk.value?.second?.mapTo(ArrayList()) { it.copy(isSelected = isAllSelect) } ?: return@launch
        _listApk.value = Pair(LoadType.Update, apkList)
    }
}
