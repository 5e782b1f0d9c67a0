package app.gamedetail

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.FragmentCardGameDetailBinding
import com.meta.box.databinding.ViewCardGameDetailGuideBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J24 (card layout): the swipe guide counts its seconds down on its button, then goes away. */
@RunWith(RobolectricTestRunner::class)
class CardGameDetailGuideTest {

    @Test
    fun guideCountsDownThenDismisses() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val inflater = LayoutInflater.from(context)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val helper = CardGameDetailGuideHelper(owner, FragmentCardGameDetailBinding.inflate(inflater)) { MetaAppInfoEntity(id = 42) }
        helper.guideBinding = ViewCardGameDetailGuideBinding.inflate(inflater).also { it.root.visibility = View.VISIBLE }

        DismissDelayCoroutine(helper, 3).apply { scope = CoroutineScope(Dispatchers.Main) }.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("我知道了（3）", helper.guideBinding.tvIKnown.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("我知道了（2）", helper.guideBinding.tvIKnown.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(helper.isShowing())
        assertNull(helper.job)
    }
}
