/*
 * Reports device signals to the backend once a user is logged in. checkAndRequest waits for user
 * info through a one-shot login listener, then launches requestRealnamePackages on the app scope.
 * That call fetches package lists from the server, checks which listed packages are installed and
 * whether the SIM is unknown or absent, and collects tagged params. It records the params in
 * dotParamsLog and uploads them only when the list is non-empty. application must be set before a
 * request runs, since matchPkg and the SIM check read it.
 */
package app.realname

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import api.MetaApiService
import coroutine.CoroutineScopes
import app.interactor.AccountInteractor
import app.util2.NetworkMonitor
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.realname.RealNameUserBlockParams
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import timber.log.Timber

object RealNameUserBlock {

    lateinit var application: Application

    /**
     * 调试用打点参数日志
     */
    var dotParamsLog = ""
        private set

    private val accountRepo = lazy {
        GlobalContext.get().get<AccountInteractor>()
    }

    private fun getAccountRepo() = accountRepo.value

    private val realNameRepo by lazy {
        GlobalContext.get().get<MetaApiService>()
    }

    private val userInfoListener: (MetaUserInfo?, MetaUserInfo?) -> Unit = { oldUserInfo, newUserInfo ->
        if (oldUserInfo == null && newUserInfo != null) {
            // Fires only on the change from no user to a user; removing itself first keeps later
            // account changes from starting another request.
            getAccountRepo().removeLoginListener(userInfoListener)
            checkAndRequest()
        }
    }

    fun checkAndRequest() {
        if (!getAccountRepo().hasUserInfo()) {
            // Without user info the request is deferred until login rather than sent now.
            getAccountRepo().addLoginListener(userInfoListener)
            return
        }
        CoroutineScopes.appScope().launch {
            requestRealnamePackages()
        }
    }

    suspend fun requestRealnamePackages() = realNameRepo.getRealnamePackage().collect {
        Timber.Forest.d("RealNameUserBlock requestRealnamePackages result:$it")
        val realnamePackageResult = it.data
        // 准备上报打点参数
        val paramsList = mutableListOf<RealNameUserBlockParams>()
        // 匹配包名
        realnamePackageResult?.banPkgList?.takeIf { it.isNotEmpty() }?.matchPkg()?.let { (match, pk) ->
            if (match) {
                // Reached only when a ban-list package is installed; pk is the first installed one
                // in list order, and the WIFI entry is reported alongside it.
                paramsList.add(RealNameUserBlockParams("BAN_PKG_LIST", pk))
                val wifi = NetworkMonitor.wifiBssid
                paramsList.add(RealNameUserBlockParams("WIFI", wifi))
            }
        }
        // 卸载包名
        if (realnamePackageResult?.uninstallPkgList?.takeIf { it.isNotEmpty() }?.matchPkg()?.second?.isEmpty() == true) {
            // Added when the uninstall list is non-empty but none of its packages is installed; a
            // null or empty list makes the comparison false, so nothing is added.
            paramsList.add(RealNameUserBlockParams("UNINSTALL_PKG_LIST"))
        }
        application.getSystemService(Context.TELEPHONY_SERVICE).let { tm ->
            tm as TelephonyManager
        }.let { tm ->
            // 卸载电话卡
            if (tm.simState == TelephonyManager.SIM_STATE_UNKNOWN || tm.simState == TelephonyManager.SIM_STATE_ABSENT) {
                // An unknown SIM state counts the same as an absent card.
                paramsList.add(RealNameUserBlockParams("UNINSTALL_SIM"))
            }
        }

        // Overwritten on each call, so only the latest result is kept for debugging.
        dotParamsLog = "wifi：\npackages:$realnamePackageResult \ndot:$paramsList"
        Timber.Forest.d("RealNameUserBlock createDotParams result:$paramsList")

        // 上报后台更新封禁
        if (paramsList.isNotEmpty()) {
            // The upload runs in its own coroutine, so this collect does not wait for it.
            CoroutineScopes.appScope().launch {
                uploadUserBlock(paramsList)
            }
        }
    }

    private suspend fun uploadUserBlock(list: List<RealNameUserBlockParams>) = realNameRepo.updateRealNameBlock(list).collect {
        Timber.Forest.d("RealNameUserBlock uploadUserBlock result:$it")
    }

    /**
     * 匹配包名，匹配到第一个可用的包名停止匹配
     */
    private fun List<String>.matchPkg(): Pair<Boolean, String> {
        var matchPackageName = ""
        var match = false
        for (pkg in this) {
            val pi = try {
                application.packageManager.getPackageInfo(pkg, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            if (pi != null) {
                // A package that is not installed makes getPackageInfo throw
                // NameNotFoundException, caught as null, and the first installed one ends the
                // loop. For ["a","b"] with only b installed the result is (true, "b"); with
                // neither installed it is (false, "").
                match = pkg.isNotEmpty()
                matchPackageName = pkg
                break
            }
        }
        return match to matchPackageName
    }
}
