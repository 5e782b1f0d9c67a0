/*
 * Backs a developer settings screen from a single state flow that holds the current environment
 * type, the list of setting rows and a password gate result. The UI observes flows derived from
 * that state. Typed text goes through checkPassword into a debounced flow that compares it with
 * PASSWORD and rewrites the gate result. Environment changes are pushed into every SelectEnvItem
 * row and can be written as a JSON map to the DevEnvHolder file. Toggle and single-select rows are
 * replaced by index and fire their callbacks, and generateMetaAppInfo records a local APK in the
 * database inside a transaction.
 */
package com.meta.box.ui.developer.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import androidx.room.withTransaction
import app.cleanup.BuildConfigOverrides
import app.data.local.findAndroidAppByPackage
import app.developer.DeveloperEnvViewModelState
import app.kv.DataStores
import app.util2.GsonHolder
import app.util2.PermissionIntents
import com.meta.box.BuildConfig
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.ActionItem
import com.meta.box.data.model.ApkInfo
import com.meta.box.data.model.BooleanSelectConfigItem
import com.meta.box.data.model.DevEnvType
import com.meta.box.data.model.DeveloperItem
import com.meta.box.data.model.GroupItem
import com.meta.box.data.model.JumpItem
import com.meta.box.data.model.SelectEnvItem
import com.meta.box.data.model.SingleSelectConfigItem
import com.meta.box.data.model.SpaceItem
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.party.R
import env.DevEnvHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pandora.PandoraPrefs
import timber.log.Timber
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter

/**
 * The state is seeded once, at construction, from the developer store, so later store changes are
 * not picked up until a new instance is made.
 */
class DeveloperEnvViewModel(
    private val metaKV: DataStores,
    private val db: AppDatabase
): ViewModel() {

    // 内部可变状态，只能在ViewModel内部访问
    private val state = MutableStateFlow(
        DeveloperEnvViewModelState(
            envType = metaKV.developerStore.devEnvType,
            items = provideDeveloperItem(),
            passwordResult =  (if (metaKV.developerStore.needPassWordOpenDeveloper) {
                // The Triple holds (show password input, can edit, message), so a locked screen
                // shows the input with editing off and asks for the password.
                Triple(true, false, "请输入密码")
            } else {
                Triple(false, true, "")
            }),
        )
    )

    /**
     * distinctUntilChanged keeps row or password updates from re-emitting the same environment
     * type to collectors.
     */
    val devEnvUisState = state.map { it.envType }.distinctUntilChanged()

    /**
     * This emits whenever the state is set to a new value, including changes that touch only the
     * password result.
     */
    val itemsUiState = state.map { it.items }

    /**
     * Being a StateFlow, it drops a value equal to the current one, so submitting the same text
     * twice does not run the check again.
     */
    private val input = MutableStateFlow("")

    /**
     * Only text left unchanged for 200 ms and at least six characters long gets through; for
     * example, "12345" is ignored and nothing is emitted. This is a cold flow, so each collector
     * runs the check and the state write on its own.
     */
    val passwordResult = input.debounce(200)
        .filter { it.length >= 6 }
        .flatMapLatest {
            // A match clears needPassWordOpenDeveloper, so the next ViewModel starts unlocked
            // through the branch above.
            state.value = if (it == PASSWORD) {
                metaKV.developerStore.needPassWordOpenDeveloper = false
                state.value.copy(
                    passwordResult = Triple(false, true, "")
                )
            } else {
                state.value.copy(
                    passwordResult = Triple(true, false, "密码错误")
                )
            }
            // The inner flow follows the state's password result after the check, and
            // flatMapLatest cancels it when newer input arrives.
            state.map { current -> current.passwordResult }
        }


    /**
     * canInputPassword 是否显示密码输入框
     * canEdit 是否可以编辑
     * msg 提示消息
     */
    fun isNeedPassword() = state.value.passwordResult.first

    /**
     * Null or empty text is ignored, so clearing the field leaves the last checked input in place.
     */
    fun checkPassword(text: String?) {
        if (text.isNullOrEmpty()) return
        input.value = text
    }

    /**
     * Selecting the current type returns at once, and in that case nothing is written to the file
     * even when needSaveLocal is true.
     */
    fun changeDevEnvType(type: DevEnvType, needSaveLocal: Boolean = false) {
        if (state.value.envType == type) return
        val newItemList = state.value.items.map {
            if (it is SelectEnvItem) {
                // Each environment row is notified before it is swapped for a copy carrying the
                // new type; other rows are kept as they are.
                it.onEnvTypeChanged(type)
                it.copy(curEnvType = type)
            } else {
                it
            }
        }
        // The state is updated before the file write, so a failed write does not undo the
        // on-screen change.
        state.value = state.value.copy(envType = type, items = newItemList)

        if (needSaveLocal) {
            val itemList = newItemList.filterIsInstance<SelectEnvItem>()
            val file = DevEnvHolder.devEnvFile()
            file.parentFile.mkdirs()
            // The JSON object maps each row's mmkvKey to its curValue, for example "BASE_URL" to
            // the selected URL; because it is a HashMap, a repeated key would keep only the last
            // row's value.
            val map = itemList.associateTo(HashMap()) { it.mmkvKey to it.curValue }
            Timber.d("saveDevEnvType: env:$type,  map:$map")
            val absolutePath = file.absolutePath
            val json = GsonHolder.gson.toJson(map)
            val pathFile = File(absolutePath)
            if (!pathFile.parentFile.exists()) {
                pathFile.parentFile.mkdirs()
            }
            val targetFile = File(absolutePath)
            if (!targetFile.exists()) {
                try {
                    // A failed create is only logged, and the write below is still attempted.
                    if (!targetFile.createNewFile()) {
                        Timber.d("p", "create new file fail")
                    }
                } catch (e: Exception) {
                    Timber.d(e.message)
                }
            }
            // FileWriter with append false truncates the file, so it holds only the latest map; a
            // write error is logged and swallowed, and the closes after the failing line are
            // skipped.
            runCatching {
                val writer = FileWriter(targetFile, false)
                val bufferedWriter = BufferedWriter(writer)
                bufferedWriter.write(json)
                bufferedWriter.close()
                writer.close()
            }.exceptionOrNull()?.let {
                Timber.d("p", "write file", it.message)
            }
        }
    }

    /**
     * The list order is the order on screen, and the SpaceItem entries are spacers and dividers.
     * Each environment row gets the current type, the key it edits and the MMKV store that holds
     * that key.
     */
    private fun provideDeveloperItem(): List<DeveloperItem> {
        val curEnv = metaKV.developerStore.devEnvType
        val devEnvZh = "环境(重启生效)"
        return arrayListOf(
            SpaceItem.GraySpace,
            GroupItem(devEnvZh),
            SpaceItem.DIVIDER,

            SelectEnvItem.GlobalEnv(
                curEnv,
                "KEY_CUR_DEV_ENV_TYPE",
                metaKV.developerStore.mmkv
            ),
            SpaceItem.DIVIDER,
            SelectEnvItem.BaseUrlEnv(
                curEnv,
                "BASE_URL",
                metaKV.historyStore.mmkv
            ),
            SpaceItem.DIVIDER,
            SelectEnvItem.MVHotFixUrlEnv(
                curEnv,
                "META_VERSE_HOTFIX_URL",
                metaKV.historyStore.mmkv
            ),

            SpaceItem.DIVIDER,
            SelectEnvItem.MWHotfixUrlEnv(
                curEnv,
                "key_core_hot_fix_url",
                metaKV.gameListStore.mmkv
            ),
            SpaceItem.DIVIDER,
            SelectEnvItem.MWRoomUrlEnv(
                curEnv,
                "key_verse_room_url",
                metaKV.gameListStore.mmkv
            ),
            SpaceItem.DIVIDER,
            SelectEnvItem.TorviVanEnv(
                curEnv,
                "key_mw_engine_env",
                metaKV.gameListStore.mmkv
            ),
            SpaceItem.DIVIDER,

            SelectEnvItem.MWAvatarUrlEnv(
                curEnv,
                "key_mw_avatar_query_url",
                metaKV.gameListStore.mmkv
            ),
            SpaceItem.DIVIDER,
            SpaceItem.DIVIDER,

            SelectEnvItem.MWAvatarResoureceDownloadUrlEnv(
                curEnv,
                "key_mw_avatar_download_url",
                metaKV.gameListStore.mmkv
            ),
            SpaceItem.DIVIDER,
            SelectEnvItem.PandoraEnv(
                curEnv,
                "PANDORA_ENV_TYPE",
                metaKV.historyStore.mmkv
            ),

            SpaceItem.DIVIDER,
            SelectEnvItem.MSGEnv(
                curEnv,
                "MGS_ENV_TYPE",
                metaKV.historyStore.mmkv
            ),
            SpaceItem.DIVIDER,

            SelectEnvItem.ModAdDexEnv(
                curEnv,
                "MOD_AD_DEX_ENV_TYPE",
                metaKV.historyStore.mmkv
            ),
            SpaceItem.GraySpace,
            BooleanSelectConfigItem(
                "打洞下载",
                !BuildConfig.IS_DOWNLOAD_FULL_LIB,
                onChanged = {
                    BuildConfigOverrides.writeField("IS_DOWNLOAD_FULL_LIB", !it)
                }
            ),
            SpaceItem.DIVIDER,
            BooleanSelectConfigItem(
                "日志",
                BuildConfig.LOG_DEBUG,
                onChanged = {
                    BuildConfigOverrides.writeField("LOG_DEBUG", it)
                    Timber.uprootAll()
                    if (it) {
                        // uprootAll runs first, so turning logging off leaves no tree planted and
                        // turning it on leaves exactly one DebugTree.
                        Timber.plant(Timber.DebugTree())
                    }
                }
            ),
            SpaceItem.DIVIDER,
            BooleanSelectConfigItem(
                "埋点悬浮窗口",
                metaKV.developerStore.mmkv.getBoolean("key_open_shoe_event_toggle", false),
                2,
                onChanged = {
                    metaKV.developerStore.mmkv.putBoolean("key_open_shoe_event_toggle", it)
                }
            ),
            SpaceItem.DIVIDER,
            BooleanSelectConfigItem(
                "显示Crash日志",
                if (BuildConfig.CRASH_SHOW) true else PandoraPrefs.isDeveloperEnabled(),
                enable = PandoraPrefs.isDeveloperEnabled(),
                onChanged = {
                    BuildConfigOverrides.writeField("CRASH_SHOW", it)
                }
            ),
            SpaceItem.GraySpace,
            ActionItem("安装本地Apk", 1),
            SpaceItem.DIVIDER,
            JumpItem(
                "BuildConfig",
                R.id.devBuildConfigFragment
            ),
            SpaceItem.DIVIDER,
            JumpItem(
                "本地开关配置",
                R.id.devPandoraToggleFragment
            ),
            SpaceItem.DIVIDER,
            JumpItem(
                "Demo",
                R.id.devDemoFragment
            ),
            SpaceItem.DIVIDER,
            JumpItem(
                "MetaVerse",
                R.id.devMetaVerse
            ),
            SpaceItem.DIVIDER,
            JumpItem(
                "系统应用详情页",
                -1,
                clickAction = {
                    PermissionIntents.openAppDetailsSettings(it.requireContext())
                }
            ),
            SpaceItem.DIVIDER,
            JumpItem(
                "应用权限管理页",
                -1,
                clickAction = {
                    PermissionIntents.openPermissionSettings(it.requireContext())
                }
            ),
            SpaceItem.DIVIDER,
            JumpItem(
                "老开发者页面",
                R.id.developerFragment
            ),
            SpaceItem.GraySpace,
        )
    }

    /**
     * 这里完成插入数据库的操作
     */
    suspend fun generateMetaAppInfo(it: ApkInfo): MetaAppInfoEntity = db.withTransaction {
        // Running the lookup and the insert in one transaction keeps them together against other
        // Room transactions.
        val appDao = db.metaAppDao()
        var item = appDao.findAndroidAppByPackage(it.packageName)
        // A package that is already recorded is returned unchanged, with no new id or icon file.
        if (item != null) {
            Timber.d("loadSdcardApk had installed")
            return@withTransaction item
        }
        item = MetaAppInfoEntity(
            appName = it.appName,
            appVersionName = it.versionName,
            appVersionCode = it.versionCode,
            fileSize = it.fileSize,
            packageName = it.packageName,
            installEnvStatus = "VIRTUAL",
            briefIntro = "警告警告！！！！！这个是本地安装的"
        )

        val playingDao = db.metaMyGameDao()
        val maxId = playingDao.findMaxGameId()
        val minId = playingDao.findMinGameId()
        Timber.d("loadSdcardApk minId:$minId, maxId:$maxId")
        // Elvis binds tighter than <, so this reads as (minId ?: 0) < 0. For example, minId -3
        // gives id -4, while a null or positive minId gives -1, which keeps local installs
        // negative and below the existing ids; maxId is only logged.
        item.id = if (minId ?: 0L < 0L) minId!!.minus(1) else -1L
        // This package always gets a fixed id, which replaces the computed one.
        if (it.packageName == "com.meta.game.yongchuangpre.meta") {
            item.id = 335801L
        }
        item.diskApkPath = it.localPath
        it.icon?.apply {
            // The icon is saved next to the APK as "appName-versionName-packageName.webp" at
            // quality 100 and overwrites any file already at that path.
            val imageFile = File(File(it.localPath).parent, "${it.appName}-${it.versionName}-${it.packageName}.webp")
            FileOutputStream(imageFile).use { os ->
                if (this is BitmapDrawable) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, os)
                } else {
                    toBitmap().compress(Bitmap.CompressFormat.WEBP, 100, os)
                }
            }
            // A leading slash is enforced so the value below takes the form "file:/path".
            val file = imageFile.absolutePath.run {
                if (!startsWith('/'))
                    "/$this"
                else
                    this
            }
            // When the ApkInfo has no icon, iconUrl is left as the entity's default.
            item.iconUrl = "file:$file"
        }
        Timber.d("loadSdcardApk id:${item.id}, icon:${item.iconUrl}")
        // The record is inserted only for new packages, inside the same transaction as the lookup.
        appDao.insertAppInfo(item)
        return@withTransaction item
    }

    /**
     * Rows are found with indexOf, which uses equals, so a stale row that is no longer in the list
     * matches nothing, and then neither the callback nor the state changes.
     */
    fun updateBooleanItem(
        data: BooleanSelectConfigItem,
        newValue: Boolean
    ) {
        // update may run its lambda more than once when another write races it, which would repeat
        // the onChanged side effect.
        state.update { currentState ->
            val newItems = currentState.items.toMutableList()
            val index = newItems.indexOf(data)
            if (index >= 0) {
                // The callback runs before the row is replaced, so it sees the new value while the
                // old row is still in the list.
                data.onChanged(newValue)
                newItems[index] = data.copy(isTrue = newValue)
            }
            currentState.copy(items = newItems)
        }
    }

    fun updateSingleSelectConfigItem(
        data: SingleSelectConfigItem,
        msgEnv: String?
    ) {
        // An empty or null selection is ignored and leaves both the row and its setting unchanged.
        if (msgEnv.isNullOrEmpty()) return
        state.update { currentState ->
            val newItems = currentState.items.toMutableList()
            val index = newItems.indexOf(data)
            if (index >= 0) {
                val item= data.copy(curSelectTxt = msgEnv)
                // The callback runs on the updated copy, and it runs only when the original row is
                // still present.
                item.onChanged(msgEnv)
                newItems[index] = item
            }
            currentState.copy(items = newItems)
        }
    }

    companion object {
        /**
         * Only debounced input of six or more characters is compared with this, so a shorter value
         * could never match.
         */
        private const val PASSWORD = "<DEV_PASSWORD>"
    }
}
