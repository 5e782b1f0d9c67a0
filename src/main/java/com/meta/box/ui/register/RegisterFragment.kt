package com.meta.box.ui.register

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.data2.FailedState
import app.data2.StateType
import app.ui.handlers.CommonUtils
import app.ui.handlers.setClickListenerDefault
import app.util2.ToastUtils
import com.meta.box.data.model.LoginSource
import com.meta.box.databinding.FragmentRegisterBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.login.LoginViewModel
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 注册账号: the guest's 233 number is shown as the account; a password for it turns the guest into
 * a registered account. On success the page pops back to popUpId (kept on the stack).
 */
class RegisterFragment : BaseFragment() {

    private val args: RegisterFragmentArgs by navArgs()

    override val binding: FragmentRegisterBinding by LifecycleViewBindingProperty {
        FragmentRegisterBinding.inflate(viewBindingLayoutInflater())
    }

    private val loginViewModel: LoginViewModel by viewModel()

    private var passwordVisible = false

    override fun getFragmentName(): String = "注册页面"

    override fun init() {
        loginViewModel.init(LoginSource.ACCOUNT_REGISTER)
        binding.tvMetaNumber.text = loginViewModel.getMetaNumber() ?: ""
        CommonUtils.hide(binding.lv)
        binding.tvRegister.isEnabled = false
        binding.inputPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val password = s?.toString()
                CommonUtils.setVisibleAnimatedDefault(binding.inputPasswordEyes, !password.isNullOrEmpty())
                binding.tvRegister.isEnabled = canRegister(password)
            }
        })
        binding.inputPasswordEyes.setClickListenerDefault {
            passwordVisible = !passwordVisible
            binding.inputPassword.transformationMethod = if (passwordVisible) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            binding.inputPasswordEyes.setImageResource(
                if (passwordVisible) R.drawable.icon_password_visible else R.drawable.icon_password_invisible
            )
            binding.inputPassword.setSelection(binding.inputPassword.text?.length ?: 0)
        }
        binding.ivBack.setClickListenerDefault { findNavController().popBackStack() }
        binding.tvRegister.setClickListenerDefault { register() }

        loginViewModel.loginStateCallback.observe(viewLifecycleOwner) {
            CommonUtils.hide(binding.lv)
            when {
                StateType.Start.matches(it) -> {
                    CommonUtils.setVisibleAnimatedDefault(binding.lv)
                    binding.lv.showLoading(false)
                }
                StateType.SuccessLogin.matches(it) -> {
                    if (!findNavController().popBackStack(args.popUpId, false)) findNavController().popBackStack()
                }
                StateType.Failed.matches(it) -> {
                    val message = (it as FailedState).message
                    if (message.isNotBlank()) ToastUtils.showShortToast(requireContext(), message)
                }
            }
        }
    }

    override fun loadFirstData() {}

    private fun canRegister(password: String?): Boolean =
        loginViewModel.isAccountNumberEnable(binding.tvMetaNumber.text?.toString()) &&
            loginViewModel.isAccountPasswordEnable(password)

    private fun register() {
        val metaNumber = binding.tvMetaNumber.text?.toString()
        val password = binding.inputPassword.text?.toString()
        if (metaNumber == null || password == null || !canRegister(password)) {
            ToastUtils.showShortResToast(requireContext(), R.string.net_unavailable)
            return
        }
        loginViewModel.registerByAccountAndPassword(metaNumber, password)
    }
}
