package internal.purchase

import android.app.Activity
import android.view.View
import app.popup.PopupLauncher
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuameTiaResultFragmentTest {

    private fun show(pageData: HashMap<String, Any>): QuameTiaResultFragment {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = QuameTiaResultFragment(RuntimeEnvironment.getApplication())
        PopupLauncher.newBuilder(activity).putExtra("_GAME_PAGE_DATA_", pageData).show(page, activity)
        return page
    }

    @Test
    fun theGamesExchangeResultIsShownOverTheGameAndTheEnterButtonClosesIt() {
        val failed = show(hashMapOf("productName" to "钻石礼包")) // no result counts as failed
        assertEquals("兑换失败", failed.payResultView.text.toString())
        assertEquals("钻石礼包", failed.productNameView.text.toString())

        val paid = show(hashMapOf("result" to true, "productName" to "钻石礼包"))
        assertEquals("兑换成功", paid.payResultView.text.toString())
        paid.view.findViewById<View>(R.id.tv_internal_result)!!.performClick()
        assertFalse(paid.isShowing)
    }
}
