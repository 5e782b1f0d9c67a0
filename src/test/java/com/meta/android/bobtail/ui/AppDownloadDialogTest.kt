package com.meta.android.bobtail.ui

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.meta.android.bobtail.R
import com.meta.android.bobtail.manager.bean.base.AdAppInfoBean
import com.meta.android.bobtail.ui.view.AppDownloadDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J78: the app download dialog shows the app's details, falls back where they are missing, and passes clicks on. */
@RunWith(RobolectricTestRunner::class)
class AppDownloadDialogTest {
    @Test
    fun showsDetailsWithFallbacksAndPassesClicksOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = AdAppInfoBean().apply { appName = "方块世界"; developerName = "某工作室" }
        val clicks = mutableListOf<String>()
        val dialog = AppDownloadDialog(activity, info, null, "马上下载", "", "")
        dialog.setListener(object : AppDownloadDialog.AppDownloadListener {
            override fun onDownload(dialog: Dialog) { clicks += "download" }
            override fun onCancel(dialog: Dialog) { clicks += "cancel" }
            override fun onDetail(dialog: Dialog) { clicks += "detail" }
            override fun onPrivacy(dialog: Dialog) { clicks += "privacy" }
        })
        dialog.show()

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
}
