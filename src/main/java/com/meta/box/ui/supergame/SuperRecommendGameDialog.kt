package com.meta.box.ui.supergame

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import animation2.GameDetailNavigation
import app.analytics.Pandora
import app.analytics2.EventNames
import com.bumptech.glide.Glide
import com.meta.box.data.model.game.SuperGameInfo
import com.meta.box.databinding.DialogSuperRecommendGameBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty

/**
 * The home page's "super recommendation": one game shown in a dialog with its icon, name, score
 * and up to three tags. Starting it opens the game's detail page.
 */
class SuperRecommendGameDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "SuperRecommendGameDialog"

        fun show(fragment: Fragment, info: SuperGameInfo) {
            SuperRecommendGameDialog().apply {
                arguments = SuperRecommendGameDialogArgs(info).toBundle()
            }.show(fragment.childFragmentManager, TAG)
        }
    }

    override val binding: DialogSuperRecommendGameBinding by LifecycleViewBindingProperty {
        DialogSuperRecommendGameBinding.inflate(viewBindingLayoutInflater())
    }

    private val gameInfo: SuperGameInfo by lazy {
        SuperRecommendGameDialogArgs.fromBundle(requireArguments()).gameInfo
    }

    override fun init() {
        val info = gameInfo
        binding.tvRecommendGameName.text = info.displayName
        binding.tvGameDetailGameRattingCount.text = String.format("%.1f", info.rating)
        Glide.with(this).load(info.iconUrl).into(binding.imgRecommendGameIcon)
        val tags = info.tagList.orEmpty()
        listOf(binding.tvGameTagA, binding.tvGameTagB, binding.tvGameTagC).forEachIndexed { index, view ->
            val tag = tags.getOrNull(index)
            view.text = tag
            view.visibility = if (tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.flowTags.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
        binding.imgRecommendClose.setOnClickListener {
            send(EventNames.eventSuperRecommendGameClose)
            dismissAllowingStateLoss()
        }
        binding.tvKnow.setOnClickListener {
            send(EventNames.eventSuperRecommendGameClose)
            dismissAllowingStateLoss()
        }
        binding.tvRecommendStart.setOnClickListener {
            send(EventNames.eventSuperRecommendGameClick)
            GameDetailNavigation.`navigateToDetail$default`(
                GameDetailNavigation.INSTANCE, requireParentFragment(), info.id, ResIdBean(),
                info.packageName, null, info.iconUrl, info.displayName,
                null, false, false, false, false, false, 8064
            )
            dismissAllowingStateLoss()
        }
        send(EventNames.eventSuperRecommendGameShow)
    }

    private fun send(event: app.event.EventDescriptor) {
        Pandora.instance.newEvent(event)
            .putParams(mapOf("gameid" to gameInfo.id, "packagename" to gameInfo.packageName))
            .send()
    }

    override fun loadFirstData() {}

    override fun isClickOutsideDismiss(): Boolean = false

    override fun gravity(): Int = Gravity.CENTER

    override fun marginHorizontal(context: Context): Int =
        (30 * context.resources.displayMetrics.density).toInt()
}
