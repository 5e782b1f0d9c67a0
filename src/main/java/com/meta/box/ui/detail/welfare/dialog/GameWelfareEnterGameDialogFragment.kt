/*
 * Dialog that shows a welfare activation code, copies it to the clipboard when opened and again on
 * request, and offers to enter or download the game. The main button reports a click statistic
 * only when the game is not installed. It then sends an empty fragment result under
 * KEY_RESULT_START_GAME and dismisses, leaving the caller to act on it. Back press, outside taps
 * and cancel are all disabled, so the dialog closes only through its two buttons.
 */
package com.meta.box.ui.detail.welfare.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import analytics.WelfareStatReporter
import com.meta.box.data.model.welfare.ActType
import com.meta.box.databinding.DialogGameWelfareEnterGameBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.dp
import app.ui.handlers.clickWithTrigger
import kotlinx.coroutines.delay
import app.ui.handlers.toast as showToast

class GameWelfareEnterGameDialogFragment : BaseDialogFragment() {
    override val binding: DialogGameWelfareEnterGameBinding by LifecycleViewBindingProperty {
        DialogGameWelfareEnterGameBinding.inflate(viewBindingLayoutInflater())
    }

    private val args by navArgs<GameWelfareEnterGameDialogFragmentArgs>()

    companion object {
        // The constant's value differs from its name, so listeners must register with the constant
        // itself rather than retyping the name.
        const val KEY_RESULT_START_GAME = "KEY_RESULT_START_ENTER"
    }

    override fun init() {
        // A null goodsValue is shown and copied as empty text.
        val activationCode = args.welfareInfo.goodsValue ?: ""
        binding.tvActivationCode.text = activationCode

        binding.tvCopy.clickWithTrigger {
            val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is empty; only the code text is meant to be pasted.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", activationCode))
            showToast(R.string.cd_key_copied)
        }
        binding.tvEnterGame.clickWithTrigger {
            if (!args.isInstalled) {//下载游戏
                WelfareStatReporter.reportClick(
                    args.metaAppInfoEntity.id,
                    args.metaAppInfoEntity.packageName,
                    when (args.welfareInfo.actType) {
                        ActType.COUPON.actType -> "1"
                        ActType.CDKEY.actType -> "2"
                        ActType.LINK.actType -> "3"
                        else -> "0"
                    },
                    args.welfareInfo.activityId,
                    args.welfareInfo.name,
                    "21"
                )
            }
            // The Bundle is empty, so the result's arrival is the only signal; it is sent whether
            // or not the game is installed.
            setFragmentResult(KEY_RESULT_START_GAME, Bundle())
            dismiss()
        }
        // The label follows isInstalled, matching the branch in the click handler above.
        binding.tvEnterGame.text = requireContext().getString(
            if (args.isInstalled) {
                R.string.enter_game
            } else {
                R.string.download_game
            }
        )
        binding.ivClose.clickWithTrigger {
            dismiss()
        }

        // Copy the code right away and tell the user shortly after
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", activationCode))
            // The coroutine is tied to the view lifecycle, so if the view is destroyed during this
            // delay the toast never shows.
            delay(200)
            showToast(R.string.cd_key_copied)
        }
    }

    /**
     * Nothing is loaded here; everything the dialog shows comes from the navigation arguments.
     */
    override fun loadFirstData() {

    }

    override fun marginHorizontal(context: Context): Int {
        return 48.dp
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Together with the next two overrides returning false, this leaves tvEnterGame and ivClose as
     * the only ways to close the dialog.
     */
    override fun isBackPressedDismiss(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun isClickOutsideDismiss(): Boolean {
        return false
    }
}
