/*
 * A screen where the user enters a new account password and submits it. Each edit runs the text
 * through the view model's isAccountPasswordEnable to turn the submit button on or off. Submitting
 * takes the number from the navigation argument, or else from the view model's user info, and
 * calls passwordSet. The outcome comes back through accountPswdSetLiveData. On success with an
 * argument, the screen toasts, pops back and sends an analytics event; without one, it shows a
 * success dialog and pops only after that dialog posts its result; on failure it toasts the
 * message.
 */
package com.meta.box.ui.pswd

import app.analytics.Pandora
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.box.databinding.FragmentAccountPasswordSetBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.hideKeyboard
import app.ui.handlers.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.EmptyTextWatcher
import timber.log.Timber
import app.ui.handlers.toastError
import app.ui.handlers.toastSuccess

class AccountPasswordSetFragment : BaseFragment() {

    companion object {
        private const val TAG = "Account-PasswordSetFragment"
    }

    private val viewModel by viewModel<AccountPasswordViewModel>()
    override val binding: FragmentAccountPasswordSetBinding by LifecycleViewBindingProperty {
        FragmentAccountPasswordSetBinding.inflate(viewBindingLayoutInflater())
    }
    private val args by navArgs<AccountPasswordSetFragmentArgs>()

    /**
     * Set once in init and read by both the submit handler and the result observer, so it picks
     * which success path runs.
     */
    private var thirdAccount: String? = null        // 导航参数传入的meta_number，非空时为修改密码

    /**
     * 密码文本框输入控制事件
     */
    private val pswdInputListener = object : EmptyTextWatcher() {

        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Runs on every edit, so the button always reflects the latest text; a null sequence
            // is passed on as null.
            binding.btnNextStep.isEnabled =
                viewModel.isAccountPasswordEnable(sequence?.toString())
        }
    }

    /**
     * 更新明文密码文本可见状态
     */
    private fun updateEtPasswordView() {
        // The current transformation decides the direction, and the icon is set to match the new
        // state, so each tap reverses the previous one.
        if (binding.etPassword.transformationMethod is HideReturnsTransformationMethod) {
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.ivEyes.setImageResource(R.drawable.icon_password_invisible)
        } else {
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.ivEyes.setImageResource(R.drawable.icon_password_visible)
        }
        // 切换属性后光标被还原至开头，将光标移至文本末尾
        binding.etPassword.setSelection(binding.etPassword.text.toString().length)
    }

    override fun getFragmentName(): String = "设置密码"

    override fun init() {
        // Must come before initObserver, since the observer branches on this value when a result
        // arrives.
        thirdAccount = args.metaNumber
        initView()
        initEvent()
        initObserver()
    }

    override fun loadFirstData() {

    }

    fun initEvent() {
        binding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.ivEyes.setOnClickListener {
            // 点击密码明文/密文显示切换事件
            updateEtPasswordView()
        }

        binding.btnNextStep.setOnClickListener {
            // 点击提交事件
            binding.etPassword.hideKeyboard()
            // The navigation argument takes priority; if both sources are null, null is passed to
            // passwordSet.
            val metaNumber = thirdAccount ?: viewModel.userInfo?.metaNumber

            val password = binding.etPassword.text.toString()
            // The check is repeated on the final text, but the click event below is sent whether
            // or not the request is made.
            if (viewModel.isAccountPasswordEnable(password)) {
                viewModel.passwordSet(metaNumber, password)
            }
            Pandora.INSTANCE.event(EventNames.eventAccountSetPwdConfirmClick).send()
        }

        binding.etPassword.addTextChangedListener(pswdInputListener)
    }

    fun initObserver() {
        viewModel.accountPswdSetLiveData.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            Timber.d("$TAG accountPswdSetLiveData result:${result.first} message:${result.second}")
            if (result.first) {
                if (thirdAccount != null) {
                    toastSuccess(this@AccountPasswordSetFragment, R.string.youths_change_success)
                    findNavController().popBackStack()
                    // Navigation has already started, so the toast text is fetched separately to
                    // be attached to the result event.
                    val toast = getString(R.string.youths_change_success)
                    val event = Pandora.INSTANCE.event(EventNames.eventAccountChangePwdConfirmResult)
                    event.put("toast", toast)
                    event.send()
                } else {
                    val tag = "account_password_set_success_dialog"
                    val passwordSetSuccessDialog = PasswordSetSuccessDialogFragment()
                    passwordSetSuccessDialog.show(childFragmentManager, tag)
                    // The dialog sends its result to the manager it is shown in, under this same tag.
                    childFragmentManager.setFragmentResultListener(tag, viewLifecycleOwner) { requestKey, _ ->
                        if (requestKey == tag) {
                            // The stored result and the listener are both cleared before popping,
                            // so the same result cannot cause a second pop.
                            childFragmentManager.clearFragmentResult(tag)
                            childFragmentManager.clearFragmentResultListener(tag)
                            findNavController().popBackStack()
                        }
                    }
                }
            } else {
                toastError(this, result.second)
            }
        }
    }

    fun initView() {
        binding.ivEyes.setImageResource(R.drawable.icon_password_invisible)
        binding.btnNextStep.isEnabled = false
        // Because this runs in the view's lifecycle scope, the delayed keyboard request is
        // cancelled if the view is destroyed within the 100 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100L)
            binding.etPassword.showKeyboard()
        }
    }

    override fun onDestroyView() {
        // Removes the watcher added in initEvent so it stops touching the binding once the view is
        // gone.
        binding.etPassword.removeTextChangedListener(pswdInputListener)
        super.onDestroyView()
    }
}
