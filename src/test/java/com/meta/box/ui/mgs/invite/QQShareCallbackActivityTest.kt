package com.meta.box.ui.mgs.invite

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J45: a room invite shared to QQ keeps the share screen until QQ answers, then it closes; an invite without a title closes at once. */
@RunWith(RobolectricTestRunner::class)
class QQShareCallbackActivityTest {
    private fun open(title: String?): QQShareCallbackActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), QQShareCallbackActivity::class.java)
            .putExtra(QQShareCallbackActivity.SHARE_TITLE, title)
            .putExtra(QQShareCallbackActivity.SHARE_JUMP_URL, "https://invite.example/room?id=4501")
            .putExtra(QQShareCallbackActivity.SHARE_SUBTITLE, "房间号：4501")
        return Robolectric.buildActivity(QQShareCallbackActivity::class.java, intent).setup().get()
    }

    @Test
    fun theShareScreenClosesWhenQqAnswers() {
        val sharing = open("一起来玩")
        assertFalse(sharing.isFinishing)
        sharing.onActivityResult(10103, Activity.RESULT_CANCELED, null)
        assertTrue(sharing.isFinishing)

        assertTrue(open(null).isFinishing)
    }
}
