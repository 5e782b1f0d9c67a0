package com.meta.box.ui.protocol

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProtocolPermissionDialogFragmentTest {

    @Test
    fun withThePermissionsAlreadyGrantedTheAgreementGoesOnAtOnceAndOnlyOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
        var agreed = 0
        val dialog = ProtocolPermissionDialogFragment()
        dialog.callback = { agreed++ }

        dialog.show(activity.supportFragmentManager, "ProtocolPermissionDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, agreed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ProtocolPermissionDialogFragment"))
        dialog.callback()
        assertEquals(1, agreed)
    }
}
