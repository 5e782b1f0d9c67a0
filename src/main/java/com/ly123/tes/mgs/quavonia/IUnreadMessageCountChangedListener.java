package com.ly123.tes.mgs.quavonia;

/** Told the new total of unread messages over all conversations. */
public interface IUnreadMessageCountChangedListener {
    void onTotalUnreadMessageCountChanged(long totalUnreadCount);
}
