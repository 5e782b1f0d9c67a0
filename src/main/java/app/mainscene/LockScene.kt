/*
 * Decides whether startup must wait for a lock answer before moving on. If helper.started is set,
 * the scene shows its loading view and waits. Otherwise it starts a location lock when the
 * controller has no usable status or reports locked, and ends at once unless the lock type is
 * ERROR for one of three scene tags. showLoading inflates the view once and registers observers on
 * the account interactor's pendingUserInfo and userInfo. The scene then ends from updateLockState
 * or from the onLockChanged handler that requestLockConfig installs, and onDispatchEnd removes
 * that handler and both observers.
 */
package app.mainscene

import android.os.Bundle
import android.view.ViewStub
import androidx.lifecycle.Observer
import app.interactor.AccountInteractor
import app.lock.LockManager2
import app.observers.FragmentObserver
import app.ui.handlers.setVisibleAnimated
import app.util2.ToastUtils
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.function.lock.LockType
import com.meta.box.party.R
import com.meta.box.ui.view.LoadingView
import org.koin.core.context.GlobalContext
import timber.log.Timber

class LockScene(
    val viewStub: ViewStub
) : MainScene("LockScene", viewStub) {

    private var loadingView: LoadingView? = null

    /**
     * Resolved from the global Koin container on first use; throws if Koin has not been started.
     */
    val accountInteractor by lazy {
        (GlobalContext.getOrNull() ?: error("KoinApplication has not been started"))
            .get<AccountInteractor>()
    }

    private val lockStatusObserver = Observer<MetaUserInfo?> { updateLockState() }
    /**
     * Both observers are kept in fields so onDispatchEnd can remove the same instances that
     * showLoading registered.
     */
    private val lockTypeObserver: Observer<MetaUserInfo?> = FragmentObserver(this@LockScene, 10)

    override fun onEnter(param: Bundle?) {
        if (helper.started) {
            showLoading()
        } else {
            // takeIf maps an unavailable status to null, so the next check covers both no status
            // and an unusable one.
            val status = LockManager2.controller.status().takeIf { it.available() }
            if (status == null || status.isLock) {
                LockManager2.startLocationLock(activity, false, 15000L)
            }
            if (LockManager2.controller.lockInfo().type == LockType.ERROR && when (sceneTag) {
                    "baiduly", "wdjly", "yybly" -> true
                    else -> false
                }
            ) {
                showLoading()
                return
            }
            dispatchEnd()
        }
    }

    override fun onDispatchEnd() {
        loadingView?.setVisibleAnimated(false)
        LockManager2.onLockChanged = null
        accountInteractor.pendingUserInfo.removeObserver(lockStatusObserver)
        accountInteractor.userInfo.removeObserver(lockTypeObserver)
    }

    fun requestLockConfig() {
        Timber.d("REMOTE_LOCK  waitLockConfig")
        // The handler dereferences loadingView with !!, so showLoading must have inflated it
        // before a lock change arrives.
        LockManager2.onLockChanged = { _, type ->
            if (type == LockType.ERROR && when (sceneTag) {
                    "baiduly", "wdjly", "yybly" -> true
                    else -> false
                }
            ) {
                loadingView!!.showNetError()
            } else {
                loadingView!!.hide()
                dispatchEnd()
            }
        }
        LockManager2.startLocationLock(activity, false, 3000L)
    }

    /** A user signed in or out: the lock config is asked for again. */
    fun loadLockConfig() {
        requestLockConfig()
    }

    /** The pending user changed: once this launch has a lock answer, the scene ends. */
    fun updateLockState() {
        val info = LockManager2.controller.lockInfo()
        if (info.available() && !info.isError()) {
            loadingView?.hide()
            dispatchEnd()
        }
    }

    fun showLoading() {
        if (loadingView == null) {
            loadingView = (viewStub.inflate() as LoadingView).apply {
                this.setNetErrorClickRetry {
                    if (!app.util2.NetworkMonitor.isNetworkAvailable()) {
                        ToastUtils.showShortResToast(activity, R.string.net_unavailable)
                    } else {
                        requestLockConfig()
                    }
                }
            }
            accountInteractor.pendingUserInfo.observe(activity, lockStatusObserver)
            accountInteractor.userInfo.observe(activity, lockTypeObserver)
        }
        loadingView!!.showLoading()
    }
}
