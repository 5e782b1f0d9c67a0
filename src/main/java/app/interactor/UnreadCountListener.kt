package app.interactor

import com.ly123.tes.mgs.quavonia.IUnreadMessageCountChangedListener

/** When the IM's unread total changes, the IM interactor reads it again for the unread badge. */
class UnreadCountListener(private val imInteractor: ImInteractor) : IUnreadMessageCountChangedListener {
    override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) = imInteractor.getUnReadCount()
}
