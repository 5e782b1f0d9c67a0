/*
 * Runs a one-shot share. The window is made transparent, untouchable and title-less. The share
 * channel and an IdentifyParentHelp card are read from the launching intent, and the card's title,
 * content, icon URL and page URL go to one of two ShareUtil methods. The activity then finishes
 * without ever setting a view.
 */
package com.meta.box.ui.realname

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.meta.box.data.model.realname.IdentifyParentHelp
import share3.ShareUtil

class GameIdentifyHelpActivity : AppCompatActivity() {

    companion object {
        private const val KEY_SHARE_CARD_INFO = "SHARE_CARD_INFO"
        private const val KEY_SOURCE = "SHARE_CHANNEL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window changes come before super.onCreate because requestFeature must run before any
        // content is added.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        goShare()
    }

    private fun goShare() {
        val source = intent.getStringExtra(KEY_SOURCE)
        // A missing card extra makes this cast throw, so callers must always supply it.
        val shareCardInfo = intent.getSerializableExtra(KEY_SHARE_CARD_INFO) as IdentifyParentHelp
        // Only the exact value "WX" picks the moments share; a null or any other channel falls
        // through to QQ.
        if ("WX" == source) {
            ShareUtil.shareWechatMoments(
                this,
                shareCardInfo.title,
                shareCardInfo.content,
                shareCardInfo.iconUrl,
                shareCardInfo.h5Url
            )
        } else {
            ShareUtil.shareQqFriend(
                this,
                shareCardInfo.title,
                shareCardInfo.content,
                shareCardInfo.iconUrl,
                shareCardInfo.h5Url
            )
        }
        finish()
    }
}
