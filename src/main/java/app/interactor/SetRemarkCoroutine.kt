/*
 * Sets a remark on a locally stored simple user, saves it back, and broadcasts an UPDATE_USER
 * change for that private conversation.
 */
package app.interactor

import com.ly123.tes.mgs.quavonia.model.Conversation
import com.meta.box.data.model.im.ImUpdate
import com.meta.box.data.model.im.ImUpdateType

class SetRemarkCoroutine(
    private val interactor: ImInteractor,
    private val userId: String,
    private val remark: String
) {

    suspend fun run() {
        // For an unknown user it returns without saving or dispatching anything.
        val user = interactor.metaRepository.getSimpleUserInfo(userId) ?: return
        user.remark = remark
        interactor.metaRepository.saveSimpleUser(user)
        // The update carries the modified user object, so listeners receive the new remark.
        interactor.dispatchUpdate(
            ImUpdate(
                ImUpdateType.UPDATE_USER,
                Conversation.ConversationType.PRIVATE,
                userId,
                user,
            ),
            null
        )
    }

}
