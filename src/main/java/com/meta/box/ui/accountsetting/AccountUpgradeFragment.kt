package com.meta.box.ui.accountsetting

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import app.data2.BindResult
import app.ui.handlers.CommonUtils
import app.ui.handlers.setClickListenerDefault
import app.util2.ToastUtils
import com.meta.box.databinding.FragmentAccountUpgradeBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.pswd.AccountPasswordViewModel
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 升级账号: a guest account becomes a full one by binding a phone (number, then SMS code), by
 * setting a password for its 233 number, or by binding QQ or WeChat. Any success pops the page.
 */
class AccountUpgradeFragment : BaseFragment() {

    companion object {
        private const val STEP_GET_CODE = 0
        private const val STEP_BIND_PHONE = 1
        private const val STEP_SET_PSWD = 2

        @JvmStatic
        fun onToolbarBackClick(fragment: AccountUpgradeFragment, view: View?) = fragment.back()

        /** Phone steps: BindPhoneViewModel's status and message. */
        @JvmStatic
        fun onPairChanged(fragment: AccountUpgradeFragment, pair: Pair<BindPhoneViewModel.BindPhoneStatus, String?>) {
            CommonUtils.hide(fragment.binding.vLoading)
            when (pair.first) {
                BindPhoneViewModel.BindPhoneStatus.Loading -> fragment.showLoading()
                BindPhoneViewModel.BindPhoneStatus.GetCodSuccess -> fragment.showStep(STEP_BIND_PHONE)
                BindPhoneViewModel.BindPhoneStatus.BindSuccess -> fragment.finishUpgrade()
                else -> fragment.toast(pair.second)
            }
        }

        /** QQ or WeChat bind. */
        @JvmStatic
        fun onBindStateChanged(fragment: AccountUpgradeFragment, result: BindResult) {
            CommonUtils.hide(fragment.binding.vLoading)
            when (result.status) {
                BindResult.BindStatus.SUCCESS -> fragment.finishUpgrade()
                BindResult.BindStatus.ERROR -> fragment.toast(result.message)
                else -> Unit
            }
        }

        /** Password set for the 233 number: success and message. */
        @JvmStatic
        fun onPasswordSetResult(fragment: AccountUpgradeFragment, pair: Pair<Boolean, String?>) {
            CommonUtils.hide(fragment.binding.vLoading)
            if (pair.first) fragment.finishUpgrade() else fragment.toast(pair.second)
        }
    }

    override val binding: FragmentAccountUpgradeBinding by LifecycleViewBindingProperty {
        FragmentAccountUpgradeBinding.inflate(viewBindingLayoutInflater())
    }

    private val bindPhoneViewModel by viewModel<BindPhoneViewModel>()

    private val passwordViewModel by viewModel<AccountPasswordViewModel>()

    private val accountSettingViewModel by viewModel<AccountSettingViewModel>()

    private var step = STEP_GET_CODE

    private var phoneNumber = ""

    override fun getFragmentName(): String = "升级账号"

    override fun init() {
        binding.tvTitle.text = "升级账号"
        binding.vToolbar.setNavigationOnClickListener { onToolbarBackClick(this, it) }
        CommonUtils.hide(binding.vLoading)

        val getCode = binding.iGetCode
        getCode.tvGetCode.setClickListenerDefault {
            phoneNumber = getCode.tvGetCodeInputPhone.text?.toString()?.replace(" ", "") ?: ""
            if (phoneNumber.length != getString(R.string.phone_login_length_withno_space).toInt()) {
                ToastUtils.showShortResToast(requireContext(), R.string.phone_login_toast_phone_again)
            } else {
                bindPhoneViewModel.getCode(phoneNumber)
            }
        }
        getCode.ivGetCodeClear.setClickListenerDefault { getCode.tvGetCodeInputPhone.setText("") }

        val bindPhone = binding.iBindPhone
        bindPhone.tvBindPhoneResend.setClickListenerDefault { bindPhoneViewModel.getCode(phoneNumber) }
        bindPhone.tvBindphoneInputCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: return
                if (code.length == getString(R.string.phone_login_phone_code_length).toInt()) {
                    bindPhoneViewModel.bindPhone(phoneNumber, code)
                }
            }
        })

        val setPswd = binding.iSetPswd
        setPswd.tvSetPswdInputNumber.setText(passwordViewModel.userInfo?.metaNumber ?: "")
        setPswd.tvSetPswdInputNumber.isEnabled = false
        setPswd.tvSetPswdBtn.setClickListenerDefault {
            val password = setPswd.tvSetPswdInputPswd.text?.toString()
            if (!passwordViewModel.isAccountPasswordEnable(password)) {
                ToastUtils.showShortToast(requireContext(), "密码为6-16位字母和数字组合")
            } else {
                showLoading()
                passwordViewModel.passwordSet(setPswd.tvSetPswdInputNumber.text?.toString(), password!!)
            }
        }

        val third = binding.iThirdBind
        third.tvAgreePop.visibility = View.INVISIBLE
        third.ivAccountOrPhoneLogin.setClickListenerDefault {
            showStep(if (step == STEP_SET_PSWD) STEP_GET_CODE else STEP_SET_PSWD)
        }
        third.ivQqLogin.setClickListenerDefault { if (agreed()) accountSettingViewModel.bindByQQ(requireContext()) }
        third.ivWxLogin.setClickListenerDefault { if (agreed()) accountSettingViewModel.bindByWechat(requireContext()) }
        showStep(STEP_GET_CODE)

        bindPhoneViewModel.bindPhoneLiveData.observe(viewLifecycleOwner) { onPairChanged(this, it) }
        accountSettingViewModel.bindResultLiveData.observe(viewLifecycleOwner) { onBindStateChanged(this, it) }
        passwordViewModel.accountPswdSetLiveData.observe(viewLifecycleOwner) { onPasswordSetResult(this, it) }
    }

    override fun loadFirstData() {}

    private fun agreed(): Boolean {
        val checked = binding.iThirdBind.cbAgreeLogin.isChecked
        binding.iThirdBind.tvAgreePop.visibility = if (checked) View.INVISIBLE else View.VISIBLE
        return checked
    }

    private fun showStep(newStep: Int) {
        step = newStep
        CommonUtils.setVisibleAnimatedDefault(binding.iGetCode.root, newStep == STEP_GET_CODE)
        CommonUtils.setVisibleAnimatedDefault(binding.iBindPhone.root, newStep == STEP_BIND_PHONE)
        CommonUtils.setVisibleAnimatedDefault(binding.iSetPswd.root, newStep == STEP_SET_PSWD)
        CommonUtils.setVisibleAnimatedDefault(binding.iThirdBind.root, newStep != STEP_BIND_PHONE)
    }

    private fun showLoading() {
        CommonUtils.setVisibleAnimatedDefault(binding.vLoading)
        binding.vLoading.showLoading(false)
    }

    private fun toast(message: String?) {
        if (!message.isNullOrBlank()) ToastUtils.showShortToast(requireContext(), message)
    }

    private fun back() {
        if (step == STEP_BIND_PHONE) showStep(STEP_GET_CODE) else findNavController().popBackStack()
    }

    private fun finishUpgrade() {
        ToastUtils.showShortToast(requireContext(), "账号升级成功")
        findNavController().popBackStack()
    }
}
