/*
 * Gathers two facts before opening the customer service chat: a "1"/"0" flag from the blocked-id
 * request and the last order's pay time. Both repository flows are zipped into one pair per
 * emission. Each pair then runs KeFuStartCoroutine on the main dispatcher, together with the
 * activity, dialog, JSON payload and source details given to the constructor. The chat start
 * therefore waits on both requests, and runs only as often as pairs are emitted.
 */
package app.interactor

import androidx.fragment.app.FragmentActivity
import app.model.StringListHolder
import com.chat.imkfsdk.ChatLauncher
import com.m7.imkfsdk.chat.LoadingFragmentDialog
import com.meta.box.data.model.kefu.CustomerServiceSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.ArrayList

class KeFuStartContinuation(
    private val mInteractor: KeFuInteractor,
    private val mChatClient: LoadingFragmentDialog,
    private val mActivity: FragmentActivity,
    private val mJsonObject: JSONObject,
    private val option: StringListHolder?,
    private val customerServiceSource: CustomerServiceSource,
    private val sourceId: ArrayList<String>?,
    private val sourceType: Boolean,
    private val sourceDesc: String,
    private val sourceTitle: Boolean,
    private val `object`: ChatLauncher.EntranceListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Zip emits only when both flows have a value and stops when either one completes, so the
        // chat start runs at most as many times as the shorter flow emits.
        val customerFlow = mInteractor.repository.getBlockedIds()
        val lastOrderFlow = mInteractor.repository.getLastOrder()
        // Pairs "1"/"0" (whether the successful result list contains 1) with the last order's pay time
        val requestZip = customerFlow.zip(lastOrderFlow) { customerResult, orderResult ->
            val flag = if (customerResult.isSuccess) {
                val data = customerResult.data
                // A null or empty list counts as "0", the same as a failed result; for example,
                // data [2, 1] gives "1" and [2] gives "0".
                if (!data.isNullOrEmpty() && data.contains(1)) "1" else "0"
            } else {
                "0"
            }
            // A missing order or a null pay time falls back to a fixed placeholder string, so the
            // pair never carries null.
            val payTime = orderResult.data?.payTime ?: "\u65e0"
            Pair(flag, payTime)
        }
        // collect suspends on each withContext call, so one chat start finishes before the next
        // pair is handled.
        requestZip.collect { pair ->
            withContext(
                Dispatchers.Main,
                KeFuStartCoroutine(
                    mChatClient, pair, mInteractor, mActivity, mJsonObject, option,
                    customerServiceSource, sourceId, sourceType,
                    sourceDesc, sourceTitle, `object`, null
                ) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
