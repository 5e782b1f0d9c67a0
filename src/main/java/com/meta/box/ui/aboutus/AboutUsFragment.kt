/*
 * Shows the about screen with the app name and version, and keeps two more features behind
 * gestures. A long press on the version text builds a debug report from build constants, device,
 * account, channel and domain data, then shows it and copies it to the clipboard. Repeated taps on
 * the logo drive a counter, and the eighth tap schedules openAnimation. Its end action schedules
 * openDeveloper, which marks developer mode open in the key-value store and navigates to the
 * developer screen. All delayed work shares one Handler, so clearing it cancels every pending step
 * at once.
 */
package com.meta.box.ui.aboutus

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.view.View

import androidx.navigation.fragment.findNavController

import com.meta.box.BuildConfig
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.databinding.FragmentAboutUsBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty

import app.domain.DomainInteractor
import app.ui.handlers.setVisibleAnimatedDefault
import app.interactor.AccountInteractor
import app.interactor.DeviceInfo2 as DeviceInfo
import app.interactor.EdgeRecManager
import app.lifecycle.VirtualCore
import app.kv.DataStores
import timber.log.Timber as Logger
import app.realname.RealNameUserBlock
import app.util2.ChannelUtil2
import app.util2.DeviceUtils2 as DeviceUtils
import app.util2.WebUtils

import org.koin.android.ext.android.inject

class AboutUsFragment : BaseFragment() {

    private val accountInteractor: AccountInteractor by inject()

    private val deviceInteractor: DeviceInfo by inject()

    private val edgeRecInteractor: EdgeRecManager by inject()

    private val metaKV: DataStores by inject()

    /**
     * Counts logo taps. It reaches 8 to start the developer sequence and goes back to 0 only
     * through the delayed reset posted after extra taps.
     */
    private var longClickCount = 0

    /**
     * This one Handler carries the animation start, the developer opening and the counter reset,
     * so removeCallbacksAndMessages(null) on it cancels all three.
     */
    private val handler by lazy { Handler() }

    override val binding: FragmentAboutUsBinding by LifecycleViewBindingProperty {
        FragmentAboutUsBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Rotates developerOpen over 800 ms and fades the logo to 0.3 over 500 ms; the developer
     * screen opens 5 seconds after the fade ends.
     */
    private val openAnimation: () -> Unit = {
        binding.developerOpen.animate()
            .rotation(135f)
            .setDuration(800)
            .start()
        val anim = binding.logo.animate()
            .alpha(0.3f)
            .setDuration(500)
        anim.withEndAction {
            // Drops any pending counter reset or earlier developer opening, so only one
            // openDeveloper is queued.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(openDeveloper, 5000)
        }.start()
    }


    /**
     * Saves the open state before navigating, so registerDeveloperToggle shows the tvDevModel
     * entry on later visits; the faded logo then goes back to full opacity.
     */
    private val openDeveloper: () -> Unit = {
        metaKV.getDeveloperStore().setDevOpenStatus(true)
        findNavController().navigate(R.id.devEnvFragment)
        binding.logo.alpha = 1f
    }

    private fun buildDebugContent(): String {

        val rom = when (DeviceUtils.detectRomType()) {
            DeviceUtils.RomType.MIUI -> "xiaomi"
            DeviceUtils.RomType.EMUI -> "huawei"
            DeviceUtils.RomType.Flyme -> "meizu"
            else -> "other"
        }

        var currentUser: MetaUserInfo? = null

        accountInteractor.userInfo.value?.let {
            currentUser = it
        }

        val dm = requireContext().resources.displayMetrics
        val realResolution = "${dm.widthPixels}*${dm.heightPixels}"

        val builder = StringBuilder()
        // Writes every domain key with its mapped value, separated by dashed lines, for the
        // report's URL section.
        DomainInteractor.domainProvider.domainMapping.apply {
            for (i in keys) {
                builder.append("域名key:\n$i\n")
                builder.append("对应value:\n${get(i)}\n").append("-----------\n")
            }
        }

        val verInfoBuilder = StringBuilder().apply {
            append("\npkg:${requireContext().packageName}")
            append("\napplicationId:${BuildConfig.APPLICATION_ID}")
            append("\nVersion Code:${BuildConfig.META_VERSION_CODE}")
            append("\nVersion Name: ${BuildConfig.META_VERSION_NAME}")
            append("\nrealVersionCode:${BuildConfig.REAL_APK_VERSION_CODE}")
            append("\nrealVersionName: ${BuildConfig.REAL_APK_VERSION_NAME}")
            // The ad SDK, debug flag, build time and build type lines are fixed literals, not
            // values read from BuildConfig.
            append("\nadSdkVersionCode: 10501")
            append("\nadSdkVersionName: 1.5.1")
            append("\nsmid: ${deviceInteractor.getSmId()}")
            append("\nisDebugPackage:false")
            append("\nBuild Time: 2022_08_30_14_06")
            append("\nBuild Type: release")
            append("\nkernel_code: ${VirtualCore.version()}")
            append("\nchannel: ${deviceInteractor.getSubChannel()}")
            append("\napkChannelId: ${deviceInteractor.getChannel()}")
            val channelInfo = ChannelUtil2.INSTANCE.getChannelInfo(requireContext())
            // A null channel info yields an empty string, so the line is still written.
            val channelInfoStr = channelInfo?.run { "$channel $extras" } ?: ""
            append("\napkChannelInfo: $channelInfoStr")
            append("\n分辨率: $realResolution")
            append("\nrom: $rom")
            append("\nBase Url New: ${BuildConfig.BASE_URL}")
            append("\nonlyid: ${deviceInteractor.getEffectiveUserId()}")
            append("\ncurrentUser: ${currentUser?.toString()}")
            append("\npandoraVersion:0.1")
            append("\nrecEdgeSOVersionCode:${edgeRecInteractor.readDlpVersion()}")
            append("\n可用真实url: \n").append(builder).append('\n')
            append(RealNameUserBlock.dotParamsLog)
            append("\nUA:")
            append(WebUtils.getUserAgent(requireContext()))
        }

        return verInfoBuilder.toString()
    }

    private fun copyContentToClipboard(str: String) {
        // Any failure in getting the clipboard or setting the clip is logged and dropped, so the
        // report still shows on screen.
        try {
            val clipData = ClipData.newPlainText("content", str)
            val clip = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
            (clip as ClipboardManager).setPrimaryClip(clipData)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun init() {
        var appName = getString(R.string.app_name)
        // With hide233 set, a custom launcher icon and a generic name replace the app's own icon
        // and name in the description.
        if (PandoraToggle.hide233) {
            binding.logo.setImageResource(R.mipmap.app_ic_launcher_custom)
            appName = "本软件"
        }

        binding.tvAboutUs.text = String.format(getString(R.string.about_desc), appName)
        binding.tvVersion.text = String.format(getString(R.string.about_version), BuildConfig.META_VERSION_NAME)

        // Returning true consumes the long press, so no ordinary click follows it.
        binding.tvVersion.setOnLongClickListener { v ->
            val debugInfo = buildDebugContent()
            binding.tvDebugNotice.text = debugInfo
            binding.tvDebugNotice.visibility = View.VISIBLE
            copyContentToClipboard(debugInfo)
            true
        }
        binding.ibBack.setOnClickListener { findNavController().popBackStack() }

        registerDeveloperToggle()
    }

    private fun registerDeveloperToggle() {

        // The developer entry appears only when the store reports it active, for example after
        // openDeveloper has run.
        if (metaKV.getDeveloperStore().isDevOpenActive()) {
            binding.tvDevModel.setVisibleAnimatedDefault(true)
            binding.tvDevModel.setOnClickListener { findNavController().navigate(R.id.devEnvFragment) }
        } else {
            binding.tvDevModel.setVisibleAnimatedDefault(false)
        }

        // The eighth tap on the logo starts the developer animation; further taps reset the counter after a pause
        binding.logo.setOnClickListener {
            // Taps one to seven only count. On the eighth, openAnimation runs after 500 ms. A
            // ninth tap clears the handler, which cancels that start if still pending or a queued
            // openDeveloper, and sets the count back to 0 after 5 s; each later tap restarts that
            // wait.
            longClickCount++
            if (longClickCount == 8) {
                handler.postDelayed(openAnimation, 500)
            } else if (longClickCount > 8) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({ longClickCount = 0 }, 5000)
            }
        }
    }

    /**
     * Cancels queued callbacks and running animations first, so no end action or openDeveloper
     * touches the binding or navigation after the view is gone.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        binding.developerOpen.animate().cancel()
        binding.logo.animate().cancel()
        super.onDestroyView()
    }

    override fun loadFirstData() {

    }

    override fun getFragmentName(): String {
        return "关于我们"
    }

}
