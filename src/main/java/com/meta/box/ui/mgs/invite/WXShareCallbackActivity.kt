package com.meta.box.ui.mgs.invite

import android.app.Activity
import android.os.Bundle
import share3.ShareUtil

/**
 * Shares an in-game room invite to a WeChat friend from the game's process: the web page of
 * share_jump_url with share_title, share_subtitle and share_icon, then closes. No title: nothing is shared.
 */
class WXShareCallbackActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra(QQShareCallbackActivity.SHARE_TITLE)
        if (!title.isNullOrEmpty()) {
            ShareUtil.shareWechatFriend(
                this, title,
                intent.getStringExtra(QQShareCallbackActivity.SHARE_SUBTITLE),
                intent.getStringExtra(QQShareCallbackActivity.SHARE_ICON),
                intent.getStringExtra(QQShareCallbackActivity.SHARE_JUMP_URL)
            )
        }
        finish()
    }
}
