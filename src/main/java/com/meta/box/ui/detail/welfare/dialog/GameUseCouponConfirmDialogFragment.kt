package com.meta.box.ui.detail.welfare.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.ui.handlers.clickWithTrigger
import app.ui.handlers.dp
import com.meta.box.databinding.DialogGameUseCouponConfirmBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty

/**
 * Opened from a coupon already claimed: the coupon is used when paying in the game, so the button
 * enters (or downloads) it; the detail page listens under [KEY_RESULT_START_USE_COUPON].
 */
class GameUseCouponConfirmDialogFragment : BaseDialogFragment() {
    override val binding: DialogGameUseCouponConfirmBinding by LifecycleViewBindingProperty {
        DialogGameUseCouponConfirmBinding.inflate(viewBindingLayoutInflater())
    }

    private val args by navArgs<GameUseCouponConfirmDialogFragmentArgs>()

    companion object {
        const val KEY_RESULT_START_USE_COUPON = "KEY_RESULT_START_USE_COUPON"
    }

    override fun init() {
        binding.tvTitle.text = getString(R.string.coupon_start_game_desc_format, args.metaAppInfoEntity.displayName)
        binding.tvStartGame.setText(if (args.isInstalled) R.string.enter_game else R.string.download_game)
        binding.tvStartGame.clickWithTrigger {
            setFragmentResult(KEY_RESULT_START_USE_COUPON, Bundle())
            dismiss()
        }
        binding.ivClose.clickWithTrigger { dismiss() }
    }

    override fun loadFirstData() {
    }

    override fun marginHorizontal(context: Context): Int = 48.dp

    override fun gravity(): Int = Gravity.CENTER
}
