package com.meta.box.ui.detail.welfare.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.ui.handlers.clickWithTrigger
import app.ui.handlers.dp
import com.meta.box.databinding.DialogGameCouponGotBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.ui.detail.welfare.GameWelfareAdapter
import com.meta.box.util.property.LifecycleViewBindingProperty

/**
 * Tells that a coupon welfare was claimed and shows the coupon as the welfare list does. Its
 * button enters (or downloads) the game: the detail page listens under [KEY_RESULT_START_COUPON_GOT].
 */
class GameCouponGotDialogFragment : BaseDialogFragment() {
    override val binding: DialogGameCouponGotBinding by LifecycleViewBindingProperty {
        DialogGameCouponGotBinding.inflate(viewBindingLayoutInflater())
    }

    private val args by navArgs<GameCouponGotDialogFragmentArgs>()

    companion object {
        const val KEY_RESULT_START_COUPON_GOT = "KEY_RESULT_START_COUPON_GOT"
    }

    override fun init() {
        val welfare = args.welfareInfo
        val award = welfare.awardList?.getOrNull(0)
        binding.tvTitle.setText(R.string.title_coupon_got)
        binding.ivBgCoupon.setImageResource(R.drawable.bg_welfare_coupon)
        binding.tvWelfareTitle.text = welfare.name
        binding.tvDeduction.text = GameWelfareAdapter.couponDeductionText(requireContext(), welfare)
        binding.tvLimit.text = GameWelfareAdapter.couponLimitText(requireContext(), welfare)
        binding.tvInfo.text = award?.brieflyDescOne ?: ""
        binding.tvCouponDesc.text = award?.description ?: ""
        binding.tvGetStatus.setText(R.string.coupon_has_been_stored)
        binding.tvStartGame.setText(if (args.isInstalled) R.string.enter_game else R.string.download_game)
        binding.tvStartGame.clickWithTrigger {
            setFragmentResult(KEY_RESULT_START_COUPON_GOT, Bundle())
            dismiss()
        }
        binding.ivClose.clickWithTrigger { dismiss() }
    }

    override fun loadFirstData() {
    }

    override fun marginHorizontal(context: Context): Int = 48.dp

    override fun gravity(): Int = Gravity.CENTER
}
