/*
 * Handles each result of a profile edit flow. A success whose data is true logs an event, shows a
 * toast and closes the dialog; any other result shows an error text inside the dialog.
 */
package com.meta.box.ui.mine

import app.analytics.Pandora
import app.analytics2.EventNames
import app.ui.handlers.setVisibleAnimatedDefault
import app.util2.ToastUtils
import com.meta.box.data.base.DataResult
import com.meta.box.databinding.DialogEditProfileBinding
import com.meta.box.party.R
import kotlinx.coroutines.flow.FlowCollector

class ProfileSubmitCollector(
    private val fragment: EditProfileDialogFragment,
    private val binding: DialogEditProfileBinding,
) : FlowCollector<DataResult<Boolean>> {
    override suspend fun emit(value: DataResult<Boolean>) {
        value.let {
            // A successful call whose data is false or null still counts as a failure.
            if (it.isSuccess && it.data == true) {
                Pandora.INSTANCE.event(EventNames.eventEditProfileNicknameSuccess).send()
                ToastUtils.showLongToast(fragment.requireContext(), "已修改")
                // dismissAllowingStateLoss lets the dialog close even after its state has been
                // saved.
                fragment.dismissAllowingStateLoss()
            } else {
                // Falls back to the generic failure string when the result has no message; if the
                // fragment has no context, the text is set to null.
                binding.tvFail.text = it.message
                    ?: fragment.context?.getString(R.string.txt_et_profile_fail)
                binding.tvFail.setVisibleAnimatedDefault()
            }
        }
    }
}
