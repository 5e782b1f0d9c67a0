package com.meta.android.bobtail.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import com.meta.android.bobtail.R
import com.meta.android.bobtail.core.dialog.AdDialogHelper
import com.meta.android.bobtail.manager.bean.base.AdAppInfoBean
import com.meta.android.bobtail.manager.bean.base.BaseAdBean
import com.meta.android.bobtail.manager.bean.dsp.AdInteractionInfo
import com.meta.android.bobtail.ui.activity.BobtailWebActivity
import com.meta.android.bobtail.ui.view.AppDetailDialog
import com.meta.android.bobtail.ui.view.AppDownloadDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J78: the ad's app download prompt and app detail page show the app's details, fall back where they are missing, and pass clicks on; the landing page. */
@RunWith(RobolectricTestRunner::class)
class BobtailDialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun downloadPromptShowsDetailsWithFallbacksAndPassesClicksOn() {
        val info = AdAppInfoBean().apply { appName = "方块世界"; developerName = "某工作室" }
        val clicks = mutableListOf<String>()
        val dialog = AdDialogHelper.showAppDownloadDialog(activity, info, null, "马上下载", "", "",
            object : AppDownloadDialog.AppDownloadListener {
                override fun onDownload(dialog: Dialog) { clicks += "download" }
                override fun onCancel(dialog: Dialog) { clicks += "cancel" }
                override fun onDetail(dialog: Dialog) { clicks += "detail" }
                override fun onPrivacy(dialog: Dialog) { clicks += "privacy" }
            })

        fun text(id: Int) = dialog.findViewById<TextView>(id)!!.text.toString()
        assertEquals("方块世界", text(R.id.bobtailAppNameTv))
        assertEquals("版本号：暂无", text(R.id.bobtailDownloadAppVersionTv))
        assertEquals("开发者：某工作室", text(R.id.bobtailDownloadAppDeveloperTv))
        assertEquals("马上下载", text(R.id.bobtailDownloadBtn))

        // no privacy URL: a toast instead of the privacy page
        dialog.findViewById<TextView>(R.id.bobtailDownloadAppPrivacyTv)!!.performClick()
        assertEquals("暂无相关信息", ShadowToast.getTextOfLatestToast())
        for (id in listOf(R.id.bobtailDownloadAppDetailTv, R.id.bobtailDownloadBtn, R.id.bobtailDownloadCancelTv)) {
            dialog.findViewById<TextView>(id)!!.performClick()
        }
        dialog.onBackPressed()
        assertEquals(listOf("detail", "download", "cancel", "cancel"), clicks)
    }

    @Test
    fun downloadPromptWithoutAppInfoShowsPlaceholders() {
        val dialog = AdDialogHelper.showAppDownloadDialog(activity, null, null, "马上下载", "", "", null)

        assertEquals("版本号：暂无", dialog.findViewById<TextView>(R.id.bobtailDownloadAppVersionTv)!!.text.toString())
        dialog.findViewById<TextView>(R.id.bobtailDownloadAppPrivacyTv)!!.performClick()
        assertEquals("暂无相关信息", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun detailPageListsPermissionsAndHasNoPrivacyLinkWithoutUrl() {
        val info = AdAppInfoBean().apply {
            appName = "方块世界"; appVersion = "1.2.0"
            permissions = listOf(AdAppInfoBean.PermissionInfo("相机", "扫码"), AdAppInfoBean.PermissionInfo("相机", "拍照"),
                AdAppInfoBean.PermissionInfo("存储", "保存图片"))
        }
        val clicks = mutableListOf<String>()
        val dialog = AdDialogHelper.showAppDetailDialog(activity, info, object : AppDetailDialog.AppDetailListener {
            override fun onDownload(dialog: AlertDialog) { clicks += "download" }
            override fun onClose(dialog: AlertDialog) { clicks += "close" }
            override fun onPrivacy(dialog: AlertDialog) { clicks += "privacy" }
        })

        // header + one row a permission name (a repeated name keeps its last description)
        assertEquals(3, dialog.findViewById<ListView>(R.id.bobtailPrivacyLv)!!.adapter.count)
        val privacy = dialog.findViewById<TextView>(R.id.bobtailAppPrivacyUrlTv)!!
        assertEquals("暂无相关信息", privacy.text.toString())
        assertFalse(privacy.performClick())
        assertEquals("版本号：1.2.0", dialog.findViewById<TextView>(R.id.bobtailAppVersionTv)!!.text.toString())
        dialog.findViewById<TextView>(R.id.bobtailDownloadAppBtn)!!.performClick()
        dialog.onBackPressed()
        assertEquals(listOf("download", "close"), clicks)
    }

    @Test
    fun landingPageLoadsTheAdsPageWithTheClickFilledInAndClosesToTheAd() {
        // started as the SDK's ad view starts it on a click
        val ad = BaseAdBean().apply { webUrl = "https://ad.example/landing?click=__CLICK_ID__"; dspId = "dsp78" }
        var exited = false
        BobtailWebActivity.setExitCallback { exited = true }
        val intent = Intent(activity, BobtailWebActivity::class.java)
            .putExtra(BobtailWebActivity.EXTRA_BASE_AD_BEAN, ad)
            .putExtra(BobtailWebActivity.EXTRA_AD_INTERACTION_INFO, AdInteractionInfo().apply { clickId = "c78" })
        val page = Robolectric.buildActivity(BobtailWebActivity::class.java, intent).setup().get()

        assertEquals("https://ad.example/landing?click=c78", shadowOf(page.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
        page.findViewById<View>(R.id.closeIv)!!.performClick()
        assertTrue(page.isFinishing)
        assertTrue(exited)
        BobtailWebActivity.setExitCallback(null)
    }
}
