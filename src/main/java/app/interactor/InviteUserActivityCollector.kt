/*
 * Receives each invite-activity result from the flow and mirrors it into the holder. On success,
 * the info is posted to inviteInfo and its image URL and link are stored; otherwise all three are
 * cleared to null.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class InviteUserActivityCollector(private val interactor: WeChatHolder): FlowCollector<DataResult<InviteUserActivityInfo>> {
    override suspend fun emit(result: DataResult<InviteUserActivityInfo>) {
        Timber.d("InviteUserInteractor 入口 $result")
        // A success that carries null data counts as a failure, so stale values are cleared rather
        // than kept.
        if (result.isSuccess && result.data != null) {
            interactor.inviteInfo.postValue(result.data!!)
            interactor.metaKV.appDataStore.putString("key_invite_user_for_no_ad_image_url", result.data!!.imageUrl)
            interactor.metaKV.appDataStore.putString("key_invite_user_for_no_ad_url", result.data!!.url)
        } else {
            interactor.inviteInfo.postValue(null)
            interactor.metaKV.appDataStore.putString("key_invite_user_for_no_ad_image_url", null)
            interactor.metaKV.appDataStore.putString("key_invite_user_for_no_ad_url", null)
        }
    }
}
