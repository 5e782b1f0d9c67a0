/*
 * Shows a full-screen guide overlay that redraws one game card (banner, author icon, names, like
 * count) at a given vertical offset. The offset and the game travel through the fragment arguments
 * set in show(), and init() reads them back. The layout is pushed down by that offset, and a tap
 * anywhere dismisses it and logs a click event. Missing arguments fall back to offset 0 and empty
 * text and images.
 */
package com.meta.box.ui.archived.guide

import app.analytics.Pandora
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.databinding.DialogArchivedBuildListGuideBinding
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.util2.FormatUtil

class ArchivedBuildListGuideDialog : BaseDialogFragment() {

    companion object {
        // Shows the guide pinned at the given window y, ignoring failures from a finished state
        fun show(y: Int, fragmentManager: FragmentManager, game: ArchivedMainInfo.Games) {
            val dialog = ArchivedBuildListGuideDialog()
            dialog.arguments = Bundle().apply {
                // The y is written as a plain top margin in init(), so it should be in the same
                // window coordinates that the caller measured.
                putInt("y", y)
                // The game goes in as Serializable, and init() reads it back with a safe cast, so
                // a missing or wrong value leaves the card blank rather than crashing.
                putSerializable("game", game)
            }
            runCatching {
                dialog.show(fragmentManager, "ArchivedBuildListGuideDialog")
            }
        }
    }

    override val binding: DialogArchivedBuildListGuideBinding by LifecycleViewBindingProperty {
        DialogArchivedBuildListGuideBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * With no dimming, the screen behind the card stays at full brightness.
     */
    override fun dimAmount(): Float {
        return 0f
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun loadFirstData() {}

    override fun gravity(): Int = Gravity.CENTER

    override fun windowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun init() {
        // The ?: only covers absent arguments; getInt already yields 0 when the key is missing, so
        // both cases put the card at the top.
        val y = arguments?.getInt("y") ?: 0
        val games = arguments?.getSerializable("game") as? ArchivedMainInfo.Games

        // The root fills the screen, so a tap anywhere, including on the card, closes the guide
        // and logs the click.
        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
            val event = EventNames.yhFeedGuideClick
            Pandora.instance.newEvent(event).send()
        }
        (binding.ll.layoutParams as ConstraintLayout.LayoutParams).topMargin = y
        binding.ll.requestLayout()
        // A missing game loads an empty string, which leaves the image view without a picture.
        Glide.with(this)
            .asDrawable()
            .load(games?.banner ?: "")
            .centerCrop()
            .into(binding.iv)
        Glide.with(this)
            .asDrawable()
            .load(games?.userIcon ?: "")
            .circleCrop()
            .into(binding.ivUser)
        binding.tvGameName.text = games?.ugcGameName ?: ""
        binding.tvUserName.text = games?.userName ?: ""
        // A missing game shows the formatted form of 0.
        binding.tvLikeNum.text = FormatUtil.formatCount(games?.loveQuantity ?: 0)

    }
}
