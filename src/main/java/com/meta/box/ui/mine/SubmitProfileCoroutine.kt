/*
 * Suspends until the editProfile flow completes, and each emitted result goes to a new
 * ProfileSubmitCollector.
 */
package com.meta.box.ui.mine

import com.meta.box.databinding.DialogEditProfileBinding

// 提交新昵称，并把修改结果交给 ProfileSubmitCollector 处理
class SubmitProfileCoroutine(
    private val fragment: EditProfileDialogFragment,
    private val binding: DialogEditProfileBinding
) {
    suspend fun submit() {
        // The nickname is read untrimmed, exactly as typed when submit runs.
        fragment.accountInteractor.editProfile(
            nickname = binding.etNickname.text.toString()
        ).collect(ProfileSubmitCollector(fragment, binding))
    }
}
