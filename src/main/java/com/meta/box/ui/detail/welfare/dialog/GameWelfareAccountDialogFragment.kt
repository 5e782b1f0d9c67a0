package com.meta.box.ui.detail.welfare.dialog

import android.content.Context
import android.view.Gravity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.Pandora
import app.analytics2.EventNames
import app.hotfix2.HotfixUtils
import app.ui.handlers.clickWithTrigger
import app.ui.handlers.dp
import com.meta.box.data.model.LoginSource
import com.meta.box.databinding.DialogGameWelfareAccountBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.ui.detail.welfare.GameWelfareDelegate
import com.meta.box.util.property.LifecycleViewBindingProperty

/**
 * Shown when a guest (or no one) claims a welfare: a welfare needs a registered account, so the
 * user is asked to complete one. Completing opens the login page, which pops back to [args].popId.
 */
class GameWelfareAccountDialogFragment : BaseDialogFragment() {
    override val binding: DialogGameWelfareAccountBinding by LifecycleViewBindingProperty {
        DialogGameWelfareAccountBinding.inflate(viewBindingLayoutInflater())
    }

    private val args by navArgs<GameWelfareAccountDialogFragmentArgs>()

    override fun init() {
        binding.tvTitle.setText(R.string.welfare_complete_account_desc)
        binding.tvCompleteAccount.setText(R.string.complete_account_info_right_now)
        binding.ivClose.clickWithTrigger { dismiss() }
        binding.tvCompleteAccount.clickWithTrigger {
            val game = args.metaAppInfoEntity
            val welfare = args.welfareInfo
            Pandora.track(EventNames.eventGameDetailWelfareAccountPromptClick).putParams(mapOf(
                "gameid" to game.id.toString(),
                "game_package" to game.packageName,
                "number" to args.count.toString(),
                "welfare_type" to GameWelfareDelegate.getTrackWelfareType(welfare.actType),
                "welfareid" to welfare.activityId,
                "welfare_name" to welfare.name
            )).send()
            // this dialog leaves the back stack first, so the login page returns to the detail page
            val host = requireParentFragment()
            findNavController().popBackStack()
            HotfixUtils.navigateToLogin(host, args.popId, LoginSource.GAME_DETAIL_WELFARE)
        }
    }

    override fun loadFirstData() {
    }

    override fun marginHorizontal(context: Context): Int = 48.dp

    override fun gravity(): Int = Gravity.CENTER
}
