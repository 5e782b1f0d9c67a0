package app.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.MetaApiService
import app.kv.DataStores
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.model.Conversation.ConversationType
import com.meta.box.data.model.im.ImUpdate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ImInteractor(
    internal val metaRepository: MetaApiService,
    metaKV: DataStores
) {
    private val unReadCount = MutableLiveData<Int>()
    val unReadCountData: LiveData<Int> = unReadCount

    // Broadcasts the update on the event bus before handing it to the caller
    fun dispatchUpdate(update: ImUpdate, callback: ((ImUpdate) -> Unit)?) {
        EventBus.getDefault().post(update)
        callback?.invoke(update)
    }

    suspend fun deleteFriend(friendUuid: String, conversationType: ConversationType) {
        refreshConversation(conversationType, friendUuid, false, null)
        deleteMessages(conversationType, friendUuid, null)
        metaRepository.deleteConversation(
            conversationType,
            friendUuid,
            ImUpdateCallback(this, conversationType, friendUuid, null)
        )
    }

    fun deleteMessages(conversationType: ConversationType, friendUuid: String, callback: ((ImUpdate) -> Unit)?) {
        GlobalScope.launch {
            metaRepository.markConversationRead(conversationType, friendUuid) {
                dispatchUpdate(it, callback)
            }
        }
    }

    fun getUnReadCount() {
        GlobalScope.launch {
            QuavoNia.getUnReadCount {
                unReadCount.postValue(it)
            }
        }
    }

    suspend fun refreshConversation(
        conversationType: ConversationType,
        conversationId: String,
        force: Boolean,
        callback: ((ImUpdate) -> Unit)?
    ) {
        metaRepository.syncConversation(conversationType, conversationId, force) {
            dispatchUpdate(it, callback)
        }
    }
}
