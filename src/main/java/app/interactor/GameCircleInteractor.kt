/*
 * Backs a game-circle screen with a shared unread count, a report-page URL, a bind-phone prompt
 * and login navigation. fetchUnreadNoticeCount collects a repository flow into the private
 * MutableLiveData, which is exposed read-only as unreadCount. check2FetchReportUrl and
 * buildReportUrl both use the public config with id 10004. buildReportUrl reads only the value
 * already cached, so the configured address replaces the hard-coded default only after that config
 * has been loaded. The dialog and login helpers take the calling Fragment for context and
 * navigation.
 */
package app.interactor

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import api.MetaApiService
import app.hotfix2.HotfixUtils
import com.meta.box.data.model.LoginSource
import com.meta.box.data.base.DataResult
import com.meta.box.party.R
import com.meta.box.ui.accountsetting.BindPhoneFragmentArgs
import com.meta.box.ui.dialog.SimpleDialogFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.net.URLEncoder

class GameCircleInteractor(
    val ttaiInteractor: TTaiInteractor,
    val repository: MetaApiService
) {

    /**
     * Inner rather than nested so that it can write the outer mutableUnreadCount; each fetch
     * creates a new instance.
     */
    private inner class UnreadNoticeCollector: FlowCollector<DataResult<Int>> {

        override suspend fun emit(value: DataResult<Int>) {
            // Any result, including a failure with no data, sets the count to zero when data is
            // absent; posted, as the count arrives off the main thread.
            mutableUnreadCount.postValue(value.data ?: 0)
        }

    }

    /**
     * Starts at 0, so observers see zero before the first fetch completes.
     */
    private val mutableUnreadCount = MutableLiveData<Int>(0)
    val unreadCount: LiveData<Int> = mutableUnreadCount

    // 检查并拉取举报地址
    fun check2FetchReportUrl() = GlobalScope.launch {
        // Looks only at configs already held in memory; a request is made only when id 10004 is
        // absent.
        val config = ttaiInteractor.publicConfigs.value?.find { it.id == 10004 }
        if (config == null) {
            ttaiInteractor.getTTaiConfig(10004, matchingFromCache = true)
        }
    }

    // 获取消息未读数量
    fun fetchUnreadNoticeCount() = GlobalScope.launch {
        // Launched in GlobalScope, so it is tied to no lifecycle, and each call starts another
        // collection.
        repository.getFollowerCount().collect(UnreadNoticeCollector())
    }

    // 获取举报页面地址
    fun buildReportUrl(paramsMap: HashMap<String, String>): String {
        val configs = ttaiInteractor.publicConfigs.value
        val defaultUrl = "https://webcdn.appcdn.example/app/bbs/inform/index.m.html"
        var baseUrl = defaultUrl

        // The configured value overrides the default only when both the list and the value are
        // non-empty.
        if (!configs.isNullOrEmpty()) {
            val itemValue = configs.find { it.id == 10004 }?.value
            if (!itemValue.isNullOrEmpty()) {
                baseUrl = itemValue
            }
        }

        // With no parameters, the base URL is returned without a trailing "?".
        if (paramsMap.isEmpty()) return baseUrl

        val sb = StringBuilder(baseUrl).append("?")
        // Puts "&" only between pairs. Pair order follows HashMap iteration order, which is not
        // insertion order.
        var isFirst = true
        for ((key, value) in paramsMap) {
            value ?: continue
            if (isFirst) {
                isFirst = false
            } else {
                sb.append("&")
            }
            try {
                // The value is URL-encoded and the key is not; for example, "q" to "a b" appends
                // "q=a+b".
                sb.append(key).append("=").append(URLEncoder.encode(value, "utf-8"))
            } catch (e: Exception) {
                e.printStackTrace()
                // On an encoding failure the bare base URL is returned, discarding any pairs
                // already appended.
                return baseUrl
            }
        }

        return sb.toString()
    }

    fun showBindPhoneDialog(fragment: Fragment) {
        // A fragment with no context, such as one that is detached, gets no dialog.
        val context = fragment.context ?: return
        SimpleDialogFragment.Builder(fragment).apply {
            setTitle(context.getString(R.string.bind_phone))
            setContent(context.getString(R.string.bind_phone_desc))
            setLeftBtn(context.getString(R.string.dialog_cancel))
            setRightBtn(context.getString(R.string.account_bind_sure))
            setBackPressedDismiss(true)
            setClickOutsideDismiss(true)
            // Confirming opens the bind-phone screen with type "bind" and source "game_circle",
            // using the fragment's own NavController.
            setOnRightClick {
                val args =
                    BindPhoneFragmentArgs(type = "bind", source = "game_circle")
                        .toBundle()
                fragment.findNavController()
                    .navigate(R.id.bind_phone_fragment, args)
            }
            setOnResult {
                // no op
            }
        }.navigate2()
    }

    // 去登录：登录页回到首页
    fun goLogin(fragment: Fragment) = HotfixUtils.navigateToLogin(fragment, LoginSource.OTHER)

}
