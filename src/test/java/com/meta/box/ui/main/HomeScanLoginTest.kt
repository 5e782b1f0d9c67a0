package com.meta.box.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import apiserver.ApiServer
import apiserver.AppServices
import apiserver.SsoRoutes
import app.kv.DataStores
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.meta.biz.mgs.data.model.MgsGameShareInfo
import com.meta.biz.mgs.data.model.MgsGameShareResult
import com.luck.picture.lib.entity.LocalMedia
import com.meta.box.BuildConfig
import com.meta.box.data.model.SsoLoginRequest
import com.meta.box.party.R
import com.meta.box.ui.qrcode.QRCodeScanFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** J12, J65: QR codes picked on the home's scan page: another device's sign-in QR opens the SSO confirm page with its request, a friend's code their homepage, a room's code its game. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ui.main", "com.meta.box.ui.qrcode"]) // a later start, in its own sandbox
class HomeScanLoginTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    @Test
    fun aLoginQrScannedFromTheHomeOpensTheConfirmPage() {
        // the trusted QR domains (operations config) name this machine's API host
        GlobalContext.get().get<DataStores>().getQrDomainStore().mmkv.putString("ttai_key_id_100000", "localhost")
        SsoRoutes.requests["qr-home"] = ""
        val nav = pickOnTheHomeScan(BuildConfig.BASE_URL.trimEnd('/') + "/auth/v1/sso/qrcode?code=qr-home").navController!!
        AppServices.await { nav.currentDestination?.takeIf { it.id == R.id.login_confirm } }
        val request = nav.currentBackStackEntry!!.arguments!!.getParcelable<SsoLoginRequest>("ssoLoginRequest")!!
        assertEquals(BuildConfig.BASE_URL.trimEnd('/') + "/auth/v1/sso/confirm?code=qr-home", request.url)
    }

    /** J65: a friend's code (the link naming their uuid), the first picture picked on the home's scan page, opens the friend's homepage. */
    @Test
    fun aFriendsQrPickedFromTheHomeOpensTheirHomepage() {
        val friend = api.state.newUser(guest = false)
        val nav = pickOnTheHomeScan("https://example.test/qr?my_uniq_id=${friend.uuid}").navController!!
        AppServices.await { nav.currentDestination?.takeIf { it.id == R.id.circleHomepageFragment } }
        assertEquals(friend.uuid, nav.currentBackStackEntry!!.arguments!!.getString("uuidOther"))
    }

    /** J45, J65: a friend's room code picked on the home's scan page leads to the room's game, whose detail (asked by the game's id) opens its page to download it. */
    @Test
    fun aRoomQrPickedFromTheHomeOpensItsGamesPage() {
        val game = api.state.games[0]
        val friend = api.state.newUser(guest = false)
        api.state.shares["s1"] = MgsGameShareResult("", false, MgsGameShareInfo(game.packageName, game.id.toString(), "r1", "1", friend.uuid), null, "", "s1", "一起来玩", "加入我的房间")
        val nav = pickOnTheHomeScan("https://example.test/mgs/share?shareId=s1").navController!!
        AppServices.await { nav.currentDestination?.takeIf { it.id == R.id.gameDetail } }
        assertEquals(game.id, nav.currentBackStackEntry!!.arguments!!.getLong("gId"))
    }

    /** The started app (agreement given) opens the home's scan page (the camera allowed at its prompt), where a picture holding a QR code of [text] is picked; its activity. */
    private fun pickOnTheHomeScan(text: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val picture = File(app.cacheDir, "scan.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scan = AppServices.await { activity.findViewById<View?>(R.id.iv_home_scan) }
        scan.performClick()
        // the system's camera prompt, allowed: the permission dialog answers the request granted
        val asked = AppServices.await { shadowOf(activity).lastRequestedPermission?.takeIf { Manifest.permission.CAMERA in it.requestedPermissions } }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val host = activity.supportFragmentManager.primaryNavigationFragment!!
        val page = AppServices.await { host.childFragmentManager.primaryNavigationFragment as? QRCodeScanFragment }
        val chosen = arrayListOf(LocalMedia().apply { path = picture.path; compressPath = picture.path })
        page.onActivityResult(1, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_media", chosen))
        return activity
    }
}
