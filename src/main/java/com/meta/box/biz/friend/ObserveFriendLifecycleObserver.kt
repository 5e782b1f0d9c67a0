/*
 * Removes a suspend friend-info callback from a shared list when the lifecycle is destroyed, then
 * unregisters itself from that lifecycle.
 */
package com.meta.box.biz.friend

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.meta.box.biz.friend.model.FriendInfo

class ObserveFriendLifecycleObserver(
    private val observerList: MutableList<suspend (FriendInfo) -> Unit>,
    private val observer: suspend (FriendInfo) -> Unit,
    private val lifecycle: Lifecycle
) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removes only the first equal entry, so a callback added twice stays listed once.
            observerList.remove(observer)
            lifecycle.removeObserver(this)
        }
    }
}
