/*
 * Runs a non-cancelable dialog that steps the user through runtime permission prompts in a fixed
 * order, then closes and fires a one-shot callback. init begins at the phone-state step. Each step
 * skips ahead when its permission is already held. Otherwise it either shows an in-dialog
 * explanation panel before launching the system request, or launches the request directly.
 * dealLocationPermission is the shared exit: it dismisses the dialog, runs the callback and resets
 * it.
 */
package com.meta.box.ui.protocol

import android.Manifest
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.meta.box.databinding.DialogProtocolPermissionFragmentBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.setClickListenerDefault as setOnThrottledClickListener
import app.ui.handlers.visible
import app.kv.DataStores
import org.koin.android.ext.android.inject
import app.permission2.PermissionRequest2 as PermissionRequest
import app.permission2.PermissionType

class ProtocolPermissionDialogFragment : BaseDialogFragment() {
    companion object {
    }

    override val binding: DialogProtocolPermissionFragmentBinding by LifecycleViewBindingProperty {
        DialogProtocolPermissionFragmentBinding.inflate(viewBindingLayoutInflater())
    }

    private val metaKV: DataStores by inject()

    /**
     * Runs when the permission chain finishes; callers set it before the dialog starts. It is
     * reset to a no-op after running, so a later completion path does not fire it again.
     */
    var callback: () -> Unit = {}

    /**
     * Storage step: forwards to the phone-state step when WRITE_EXTERNAL_STORAGE is already
     * granted. Otherwise it shows the storage panel; agreeing launches the system request and
     * advances on grant, while disagreeing advances immediately.
     */
    private fun dealExternalPermission() {
        if (hasExternalPermission())
            return dealPhoneStatePermission()
        binding.llExternalPermission.visible()
        binding.tvExternalAgree.setOnThrottledClickListener {
            // INVISIBLE rather than GONE keeps the panel's space in the layout while the system
            // prompt is up.
            binding.llExternalPermission.visibility = View.INVISIBLE
            PermissionRequest.Builder(requireActivity())
                .addPermissionGroups(PermissionType.EXTERNAL_STORAGE)
                .onDenied {}
                .onGranted {
                    dealPhoneStatePermission()
                }
                .launch()
        }

        binding.tvExternalDisagree.setOnThrottledClickListener {
            dealPhoneStatePermission()
        }

    }

    fun dealPhoneStatePermission() {
        if (hasPhoneStatePermission())
            return dealLocationPermission()
        // When the toggle is on, an explanation panel with agree and disagree buttons comes first.
        // Otherwise the system request is launched straight away, passing the phone-state string
        // as its request source.
        if (PandoraToggle.INSTANCE.isTotalLegal()) {
            // Hides the storage panel in case this step was reached from the storage step.
            binding.llExternalPermission.visibility = View.INVISIBLE
            binding.llPhoneStatePermission.visible()
            binding.tvPhoneStateDisAgree.setOnThrottledClickListener { dealLocationPermission() }
            binding.tvPhoneStateAgree.setOnThrottledClickListener {
                binding.llPhoneStatePermission.visibility = View.INVISIBLE
                requestPhoneState()
            }
        } else {
            requestPhoneState(getString(R.string.permission_dialog_phonestate))
        }
    }

    private fun dealLocationPermission() {
        hasLocationPermission()
        // Dismisses with state loss allowed, so it can run from a permission result after state is
        // saved.
        dismissAllowingStateLoss()
        callback()
        callback = {}
    }

    private fun hasExternalPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasPhoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun init() {
        // Not cancelable, so back or outside taps cannot leave the chain half done.
        isCancelable = false
        dealPhoneStatePermission()
    }

    private fun requestPhoneState(requestSource: String? = null) {
        PermissionRequest.Builder(requireActivity())
            .addPermissionGroups(PermissionType.PHONE_STATE)
            .requestSource(requestSource)
            .onDenied { dealLocationPermission() }
            .onGranted { dealLocationPermission() }
            .launch()
    }

    private fun requestLocation(requestSource: String? = null) {
        // Stores the current epoch-millis time under this key in the settings store before the
        // prompt launches.
        metaKV.getSettingsStore().mmkv.putLong("request_location_time", System.currentTimeMillis())
        PermissionRequest.Builder(requireActivity())
            .addPermissionGroups(PermissionType.COARSE_LOCATION, PermissionType.FINE_LOCATION)
            .requestSource(requestSource)
            .onDenied {
                callback()
                callback = {}
                dismissAllowingStateLoss()
            }
            .onGranted {
                callback()
                callback = {}
                dismissAllowingStateLoss()
            }
            .launch()
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun loadFirstData() {
    }
}
