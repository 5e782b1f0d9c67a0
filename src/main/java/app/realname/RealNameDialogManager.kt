/*
 * Keeps real-name overlay windows on top across activity changes and opens the main screen for the
 * real-name, login and return-to-game flows. onActivityResumed records the resumed activity and
 * reads the process-wide window view list once through reflection. If dialogs are pending, it
 * calls each one's onDismiss and then re-adds or re-orders their views through checkDialogVisible,
 * which onCycleCheck repeats. The shared state is resumedActivity, allWindowViews and
 * pendingDialogs. resumedActivity must be set before any method that reads it, and setApplication
 * must have run or the jump methods return at once.
 */
package app.realname

import com.meta.box.ui.main.MainActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.meta.box.data.model.LoginSource
import app.kv.DataStores
import app.dalraria.LockController
import org.koin.core.context.GlobalContext
import app.session.SessionInfo

@SuppressLint("StaticFieldLeak")
object RealNameDialogManager {

    /**
     * Exposes the object itself as a static field for Java callers.
     */
    @JvmField val instance = this

    /**
     * Resolved from Koin on first access; clearLastGame is its only reader here.
     */
    private val storeLazy by lazy { GlobalContext.get().get<DataStores>() }
    private val store: DataStores get() = storeLazy

    /**
     * While this is null, checkAndLaunchRealName, jumpToGamePackage and jumpToLogin return without
     * doing anything.
     */
    private var application: Application? = null

    fun getApplication(): Application? = application

    /**
     * Views re-shown on the resumed activity by onActivityResumed and onCycleCheck; only
     * dismissPendingDialogs empties it.
     */
    @JvmField val pendingDialogs = arrayListOf<FloatingWindow>()

    /**
     * Reading this before the first onActivityResumed throws UninitializedPropertyAccessException.
     * dismissPendingDialogs, checkDialogVisible and jumpToGamePackage read it, and so does
     * jumpToLogin when the session has no token.
     */
    lateinit var resumedActivity: Activity

    /** The last resumed Activity, as the overlay dialogs read it. */
    fun getActivity(): Activity = resumedActivity

    /**
     * 所有 WindowManagerGlobal#mViews, 为了兼容性，加上异常处理
     */
    @JvmField var allWindowViews: List<@JvmSuppressWildcards View>? = null

    /**
     * When set and isReady, checkAndLaunchRealName only calls reset on it and opens nothing.
     */
    var authListener: SessionInfo? = null

    var onDismissCallback: (() -> Unit)? = null

    /** Run after a real-name dialog reports a successful verification. */
    @JvmField var onAuthSuccess: (() -> Unit)? = null

    fun setApplication(application: Application) {
        this.application = application
        timber.log.Timber.tag("real-name").d("setApplication")
    }

    /**
     * The fetch is retried only while the field is null. Because fetchWindowViews returns an empty
     * list instead of null on failure, a failed read stays cached for the rest of the process.
     */
    fun onActivityResumed(activity: Activity) {
        resumedActivity = activity
        timber.log.Timber.Forest.d("\nreal-name activity.name ${activity::class.java.simpleName}")
        if (allWindowViews == null) {
            allWindowViews = fetchWindowViews()
        }
        if (pendingDialogs.isEmpty()) return
        pendingDialogs.forEach { it.onDismiss() }
        checkDialogVisible()

        val resumedActivity = resumedActivity
        // Reports window focus to the activity directly, after its overlay windows have been
        // re-added or re-ordered.
        resumedActivity.onWindowFocusChanged(true)
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun fetchWindowViews(): List<View> {
        // Any failure yields an empty list: a missing class or field, refused access, or a failed
        // cast. On success the result is the singleton's own ArrayList object, so later contains
        // and lastOrNull calls see windows added after the fetch.
        return runCatching {
            val windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal")
            val mViewField = windowManagerGlobalClass.getDeclaredField("mViews")
            val mWMGSingletonField = windowManagerGlobalClass.getDeclaredField("sDefaultWindowManager")
            mViewField.isAccessible = true
            mWMGSingletonField.isAccessible = true
            val mWMGSingleton = mWMGSingletonField.get(null)
            mViewField.get(mWMGSingleton) as ArrayList<View>
        }.getOrDefault(arrayListOf())
    }

    fun dismissPendingDialogs() {
        for (dialog in pendingDialogs) {
            // Requires allWindowViews to be fetched first, or the !! throws. A pending view that
            // is not found is skipped, and the list is cleared afterwards.
            if (allWindowViews!!.contains(dialog.view)) {
                resumedActivity.windowManager.removeViewSafely(dialog.view)
            } else {
                continue
            }
        }
        pendingDialogs.clear()
    }

    /**
     * mViews holds windows in the order they were added, so the last entry is the topmost one.
     * Example: [decor, dialog, popupA, popupB] with neither popup tagged "realname" means the
     * dialog is removed and added again, which moves it to the end. With [decor, dialog(tagged),
     * toast], the second entry is tagged, so nothing changes. The tag test matches any view tagged
     * "realname", not necessarily this dialog's.
     */
    private fun checkDialogVisible() {
        timber.log.Timber.tag("real-name").d("checkDialogVisible")
        if (allWindowViews == null) {
            allWindowViews = fetchWindowViews()
        }
        val views = (allWindowViews ?: return)
        if (pendingDialogs.isEmpty()) return
        pendingDialogs.forEach { dialog ->
            // 当前activity存在了当前dialog；判断是仅是在栈底还是完全不存在
            if (views.contains(dialog.view)) {
                val topView = views.lastOrNull()
                if (topView?.tag != "realname") {
                    // 当前最顶部的不是 dialog 的 contentView
                    val secondView = views.getOrNull(views.size - 2)
                    if (secondView?.tag != "realname") {
                        resumedActivity.windowManager.removeViewSafely(dialog.view)
                        timber.log.Timber.tag("real-name").d("checkUpdate removeView-addView dialog = $dialog , cur last view" + "${views.last()}")
                        resumedActivity.windowManager.addViewSafely(dialog.view, dialog.createLayoutParams())
                    }
                }
            } else {
                // 不存在，直接添加
                timber.log.Timber.tag("real-name").d("mAllWindowViews not contains dialog()")
                resumedActivity.windowManager.addViewSafely(dialog.view, dialog.createLayoutParams())
            }
        }
    }

    /**
     * If authListener is not ready, this opens the main screen with no game package. It then
     * clears the stored last game, removes the pending dialogs and notifies LockController.
     * dismissPendingDialogs needs allWindowViews, so onActivityResumed must have run first.
     */
    fun checkAndLaunchRealName() {
        val context: Context = application ?: return
        if (authListener != null && authListener!!.isReady) {
            authListener?.reset()
        } else {
            val intent: Intent = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // application is an Application and never an Activity, so NEW_TASK is always added
                // here. Starting an activity from a non-activity context needs that flag.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("KEY_GAME_PACKAGE_NAME", null as String?)
            }
            context.startActivity(intent)
            clearLastGame()
            dismissPendingDialogs()

            LockController.onActionRunToGame2App(true)
        }
    }

    fun jumpToGamePackage() {
        val context: Context = application ?: return
        // Sends jump action 7 with the package name of the last resumed activity.
        val packageName = resumedActivity.packageName
        val intent: Intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            putExtra("KEY_JUMP_ACTION", 7)
            putExtra("KEY_FROM_GAME_PACKAGE_NAME", packageName)
        }
        context.startActivity(intent)
    }

    fun jumpToLogin(source: LoginSource, sessionInfo: SessionInfo?) {
        val context: Context = application ?: return

        // A null session counts as not a tourist session.
        val isTouristSession = sessionInfo?.isReady ?: false

        // A null or non-numeric userId gives 0. For example, "123" becomes 123L and "abc" becomes
        // 0L.
        val gameId = kotlin.runCatching {
            sessionInfo?.userId?.toLong() ?: 0L
        }.getOrElse { 0L }

        // The session token is used as the game package name; the resumed activity's package is
        // the fallback when the token is null.
        val gamePackageName = sessionInfo?.token ?: resumedActivity.packageName

        val intent: Intent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            putExtra("KEY_JUMP_ACTION", 2)
            putExtra("KEY_LOGIN_SOURCE", source)
            putExtra("KEY_FROM_GAME_PACKAGE_NAME", gamePackageName)
            putExtra("KEY_FROM_GAME_ID", gameId)
            putExtra("KEY_IS_TS", isTouristSession)
        }
        context.startActivity(intent)
    }

    /** The real-name lifecycle's 3 s check in game: keeps the pending dialogs shown on top. */
    fun onCycleCheck() = checkDialogVisible()

    fun clearLastGame() {
        store.getRealNameStore().mmkv.putString("real_name_last_game", "")
    }

    /**
     * Does nothing when the manager or params is null. Exceptions from addView, such as adding a
     * view that is already attached, are swallowed without a log.
     */
    fun WindowManager?.addViewSafely(view: View?, params: WindowManager.LayoutParams?) {
        if (this != null && params != null) {
            runCatching { this.addView(view, params) }
        }
    }

    /**
     * Exceptions from removeView, such as removing a view that is not attached, are swallowed.
     */
    fun WindowManager?.removeViewSafely(view: View?) {
        if (this != null) {
            runCatching { this.removeView(view) }
        }
    }
}
