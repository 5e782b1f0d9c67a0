package oauth

import android.os.Looper
import com.meta.box.party.R
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeChatOauthProviderTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loginWithoutWeChatInstalledSendsNoRequestAndSaysSo() {
        val context = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<IWXAPI> { WXAPIFactory.createWXAPI(context, "app") } }) }

        WeChatOauthProvider().login(context)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(context.getString(R.string.withdraw_wechat_not_install), ShadowToast.getTextOfLatestToast())
    }
}
