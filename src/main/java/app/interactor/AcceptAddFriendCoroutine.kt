/*
 * Accepts a pending friend request through FriendBiz, then on the main thread dismisses the notice
 * and, when the call returned data exactly true, shows a success toast and refreshes the float
 * service. The top-level function builds one instance and runs it.
 */
package app.interactor

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.party.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import app.util2.ToastUtils

suspend fun acceptAddFriendCoroutine(friendId: String, notice: DallaVelInteractor, fragment: Fragment?, activity: Activity) = AcceptAddFriendCoroutine(friendId, notice, fragment, activity).run()

class AcceptAddFriendCoroutine(
    private val friendId: String,
    private val notice: DallaVelInteractor,
    private val fragment: Fragment?,
    private val activity: Activity
) {

    suspend fun run() {
        // The request runs on the caller's dispatcher, and only the UI steps below switch to Main.
        val invoke = FriendBiz.acceptFriendRequest(friendId)
        withContext(Dispatchers.Main) {
            notice.dismissNotice()
            // A null or false data counts as failure, so only the notice is dismissed.
            if (invoke.isSuccess && invoke.data == true) {
                // The Application is taken from the Koin global container just to read the string
                // resource.
                val app : Application = GlobalContext.get().get()
                // Both branches show the same toast on activity, so whether fragment is set does
                // not change what the user sees.
                if (fragment != null) {
                    ToastUtils.showToast(
                        activity,
                        app.getString(R.string.add_friend_success)
                    )
                } else {
                    ToastUtils.showToast(
                        activity,
                        app.getString(R.string.add_friend_success)
                    )
                }
                notice.floatServiceLazy.value.refresh()
            }
        }

    }

}
