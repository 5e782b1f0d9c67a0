/*
 * Shows a settings screen with a system-permissions entry and two personalization switches, each
 * titled and described by styled text that ends in a tappable link opening a web page. On init the
 * fragment snapshots the stored recommend toggle, builds both descriptions, and applies the stored
 * switch states after a short delay. Switch listeners write each change straight back to the
 * settings store. When the view is destroyed, the snapshot is compared with the stored value, and
 * a RecommendToggleEvent is posted on the default EventBus only if they differ.
 */
package com.meta.box.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meta.box.data.model.event.RecommendToggleEvent
import com.meta.box.databinding.FragmentSettingBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.setClickListenerDefault as setDebouncedClickListener
import app.interactor.H5PageConfigManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.kv.DataStores
import timber.log.Timber as Logger2
import app.community.nav.WebNavigator
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import text.span.ColoredClickSpan

class SettingFragment : BaseFragment() {

    /**
     * Supplies the page configs that the two description links open.
     */
    private val h5PageConfigInteractor: H5PageConfigManager by inject()
    private val TAG = "SettingFragment"

    /**
     * The binding is built from viewBindingLayoutInflater when first read; its lifetime is managed
     * by LifecycleViewBindingProperty.
     */
    override val binding: FragmentSettingBinding by LifecycleViewBindingProperty {
        FragmentSettingBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Returns a fixed screen label for the base class.
     */
    override fun getFragmentName(): String {
        return "设置界面"
    }

    private val metaKv: DataStores by inject()
    /**
     * Holds the value of adRecommendToggle2 as it was when init ran; it stays null until then.
     * sendRecommendToggleChangeEvent compares against it.
     */
    private var lastRecommendToggle: Boolean? = null
    override fun init() {
        // The snapshot must be taken before any listener can change the store, or an edit made on
        // this screen would look unchanged.
        lastRecommendToggle = metaKv.getSettingsStore().adRecommendToggle2
        binding.tvTitle.text = getString(R.string.mine_setting)
        binding.vToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.vSystemSetting.setTitle(
            getString(R.string.system_permissions_setting)
        )

        // Each description is built as grey body text followed by a link. Because the builder
        // starts empty, the body span runs from 0 to the body length, and the link span starts
        // where the body ends.
        val recommendSwitchDesc = "关闭后无法收到个性化内容推荐，建议开启看到更多感兴趣的内容 "
        val recommendSwitchDescStr = SpannableStringBuilder()
        if (TextUtils.isEmpty(recommendSwitchDesc)) {
            throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
        }
        val recommendDescStart = recommendSwitchDescStr.length
        recommendSwitchDescStr.append(recommendSwitchDesc)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the grey colour from spreading onto the link text that is
        // appended right after it.
        recommendSwitchDescStr.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_080D2D_30,
                    requireActivity().theme
                )
            ),
            recommendDescStart,
            recommendDescStart + recommendSwitchDesc.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val recommendLinkText = "内容推荐算法说明"
        if (TextUtils.isEmpty(recommendLinkText)) {
            throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
        }
        // For example, a body of length N gives a link span of [N, N + 8) for this eight-character
        // label.
        val recommendLinkStart = recommendSwitchDescStr.length
        recommendSwitchDescStr.append(recommendLinkText)
        recommendSwitchDescStr.setSpan(
            ColoredClickSpan({
                WebNavigator.instance.openH5Page(
                    this@SettingFragment,
                    h5PageConfigInteractor.getPageConfig(41)
                )
            }, 0xFF38ACFF.toInt()),
            recommendLinkStart,
            recommendLinkStart + recommendLinkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The ad description follows the same body-then-link layout; its link uses page config 42.
        val recommendAdSwitchDescDesc = "关闭后，你仍然能够看到广告，但本产品将不再向你展示个性化广告，广告将可能与你的偏好相关度降低 "
        val recommendAdSwitchDescStr = SpannableStringBuilder()
        if (TextUtils.isEmpty(recommendAdSwitchDescDesc)) {
            throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
        }
        val adDescStart = recommendAdSwitchDescStr.length
        recommendAdSwitchDescStr.append(recommendAdSwitchDescDesc)
        recommendAdSwitchDescStr.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_080D2D_30,
                    requireActivity().theme
                )
            ),
            adDescStart,
            adDescStart + recommendAdSwitchDescDesc.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val adLinkText = "广告推荐算法说明"
        if (TextUtils.isEmpty(adLinkText)) {
            throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
        }
        val adLinkStart = recommendAdSwitchDescStr.length
        recommendAdSwitchDescStr.append(adLinkText)
        recommendAdSwitchDescStr.setSpan(
            ColoredClickSpan({
                WebNavigator.instance.openH5Page(
                    this@SettingFragment,
                    h5PageConfigInteractor.getPageConfig(42)
                )
            }, 0xFF38ACFF.toInt()),
            adLinkStart,
            adLinkStart + adLinkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.vRecommendSwitch.setTitle("个性化推荐")
        binding.vRecommendSwitch.setTitleDesc(recommendSwitchDescStr)

        binding.vAdRecommendSwitch.setTitle("广告个性化推荐")
        binding.vAdRecommendSwitch.setTitleDesc(recommendAdSwitchDescStr)

        // Runs in the view lifecycle scope, so the 100 ms wait and the switch updates are
        // cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            binding.vRecommendSwitch.setSwitch(metaKv.getSettingsStore().adRecommendToggle2)
            binding.vAdRecommendSwitch.setSwitch(metaKv.getSettingsStore().getAdRecommendToggle())
        }

        binding.vSystemSetting.setDebouncedClickListener {
            jumpAppSettingsActivity(requireContext())
        }
        // The recommend switch writes a boolean into mmkv under a literal key, while the ad switch
        // goes through the store's setter.
        binding.vRecommendSwitch.getSwitch().setOnCheckedChangeListener { _, isChecked ->
            metaKv.getSettingsStore().mmkv.putBoolean("key_setting_recommend_toggle", isChecked)
        }
        binding.vAdRecommendSwitch.getSwitch().setOnCheckedChangeListener { view, isChecked ->
            metaKv.getSettingsStore().setAdRecommendToggle(isChecked)
        }
    }

    /**
     * Opens the system app-details page for this package. FLAG_ACTIVITY_NEW_TASK lets the intent
     * start from a context that is not an Activity.
     */
    private fun jumpAppSettingsActivity(context: Context) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * Runs before super.onDestroyView, so the comparison happens each time this view is torn down.
     */
    override fun onDestroyView() {
        sendRecommendToggleChangeEvent()
        super.onDestroyView()
    }

    private fun sendRecommendToggleChangeEvent() {
        Logger2.tag(TAG).d("sendRecommendToggleChangeEvent : last: ${lastRecommendToggle},  curr: ${metaKv.getSettingsStore().adRecommendToggle2}")
        // When the value is unchanged, no event is posted. A null snapshot never equals a stored
        // boolean, so the event is posted in that case.
        if (lastRecommendToggle == metaKv.getSettingsStore().adRecommendToggle2) {
            return
        }
        EventBus.getDefault().post(RecommendToggleEvent())
    }

    /**
     * Nothing is loaded here; all setup happens in init.
     */
    override fun loadFirstData() {
    }

}
