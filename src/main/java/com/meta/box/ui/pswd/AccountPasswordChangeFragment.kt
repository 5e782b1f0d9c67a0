/*
 * Lets a user change their account password from two input fields, with a visibility toggle for
 * each, a forgot-password link and a confirm button. init wires the views, then the listeners,
 * then the result observer. Typing in either field re-checks both fields through
 * viewModel.isAccountPasswordEnable to enable the button. Confirm rejects an identical old and new
 * password locally; otherwise it calls viewModel.passwordChange. The outcome comes back on
 * accountPswdChangeLiveData as a (success, message) pair, and each outcome, local or remote, sends
 * a confirm-result event carrying the message under "toast".
 */
package com.meta.box.ui.pswd

import app.analytics.Pandora
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meta.box.databinding.FragmentAccountPasswordChangeBinding
import com.meta.box.party.R
import com.meta.box.ui.accountsetting.BindPhoneFragmentArgs
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.hideKeyboard
import app.ui.handlers.showKeyboard
import app.ui.handlers.toastMessage
import app.ui.handlers.toastOnce
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import app.analytics2.EventNames
import app.util2.EmptyTextWatcher

class AccountPasswordChangeFragment : BaseFragment() {
    companion object {
        private const val TAG = "Account-PasswordChangeFragment"
    }

    override val binding by LifecycleViewBindingProperty { FragmentAccountPasswordChangeBinding.inflate(viewBindingLayoutInflater()) }

    private val viewModel by viewModel<AccountPasswordViewModel>()

    override fun getFragmentName(): String {
        return "修改密码"
    }

    override fun init() {
        initView()
        initEvent()
        initObserver()
    }

    override fun loadFirstData() {
    }

    fun initView() {
        binding.ivEyes.setImageResource(R.drawable.icon_password_invisible)
        binding.ivNewEyes.setImageResource(R.drawable.icon_password_invisible)
        // The button starts disabled and only the text listeners can enable it, so it stays off
        // until either field changes.
        binding.btnNextStep.isEnabled = false
        // The keyboard request waits 100 ms and runs in the view lifecycle scope, so it is
        // cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100L)
            binding.etPassword.showKeyboard()
        }
    }


    fun initEvent() {
        binding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tvForgetPswd.setOnClickListener {
            binding.etPassword.hideKeyboard()
            val phone = viewModel.userInfo
            // The find-password screen is used only when userInfo exists, bindPhone is true and
            // the phone number is non-empty; a missing user, an unbound phone or an empty number
            // all lead to the bind-phone screen with type "bind".
            if (null != phone && phone.bindPhone && !TextUtils.isEmpty(viewModel.userInfo?.phoneNumber)) {
                findNavController().navigate(R.id.account_password_find, AccountPasswordFindFragmentArgs("page_phone_code", viewModel.userInfo?.phoneNumber).toBundle(), null)
            } else {
                findNavController().navigate(R.id.bind_phone_fragment, BindPhoneFragmentArgs("bind", null).toBundle(), null)
            }
            // The click event is sent after navigating, in both branches.
            Pandora.INSTANCE.event(EventNames.eventAccountChangePwdForgetClick).send()
        }

        binding.ivEyes.setOnClickListener {
            updateEtPasswordView(binding.etPassword, binding.ivEyes)
        }

        binding.ivNewEyes.setOnClickListener {
            updateEtPasswordView(binding.etNewPassword, binding.ivNewEyes)
        }

        binding.btnNextStep.setOnClickListener {
            Pandora.INSTANCE.event(EventNames.eventAccountChangePwdConfirmClick).send()
            binding.etPassword.hideKeyboard()

            // Raw text is read with no trimming, so the equality check below is exact and
            // case-sensitive.
            val pswdOld = binding.etPassword.text.toString()
            val pswdNew = binding.etNewPassword.text.toString()

            // For example, old "abc123" and new "abc123" stop here: a toast and a result event are
            // emitted and no change request is made.
            if (pswdOld == pswdNew) {
                toastOnce(R.string.old_and_new_password_equals)
                val toastMsg = getString(R.string.old_and_new_password_equals)
                val params = arrayOf("toast" to toastMsg)
                val builder = Pandora.INSTANCE.event(EventNames.eventAccountChangePwdConfirmResult)
                // params always holds one pair, so the loop puts only the "toast" entry.
                if (params.isNotEmpty()) {
                    for (pair in params) {
                        builder.put(pair.first, pair.second)
                    }
                }
                builder.send()
                return@setOnClickListener
            }

            viewModel.passwordChange(pswdOld, pswdNew)
        }

        binding.etPassword.addTextChangedListener(pswdInputListener)
        binding.etNewPassword.addTextChangedListener(pswdNewInputListener)
    }

    fun initObserver() {
        // The observer is bound to the view lifecycle, and null values are ignored.
        viewModel.accountPswdChangeLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                Timber.d("$TAG accountPswdChangeLiveData result:${it.first} message:${it.second}")
                // Success leaves the screen; failure stays and shows the returned message.
                if (it.first) {
                    findNavController().popBackStack()
                } else {
                    toastMessage(it.second)
                }
                // The result event is sent for success and failure alike, with the message as its
                // "toast" value.
                val params = arrayOf("toast" to it.second)
                val builder = Pandora.INSTANCE.event(EventNames.eventAccountChangePwdConfirmResult)
                if (params.isNotEmpty()) {
                    for (pair in params) {
                        builder.put(pair.first, pair.second)
                    }
                }
                builder.send()
            }
        }
    }

    /**
     * Each listener tests its own new text plus the other field's current text, so the button is
     * on only when both pass. For example, a valid old password with an empty new one keeps it
     * disabled.
     */
    private val pswdInputListener = object : EmptyTextWatcher() {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding.btnNextStep.isEnabled = viewModel.isAccountPasswordEnable(text?.toString()) && viewModel.isAccountPasswordEnable(binding.etNewPassword.text.toString())
        }
    }

    private val pswdNewInputListener = object : EmptyTextWatcher() {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            binding.btnNextStep.isEnabled = viewModel.isAccountPasswordEnable(text?.toString()) && viewModel.isAccountPasswordEnable(binding.etPassword.text.toString())
        }
    }

    /**
     * Any transformation other than HideReturnsTransformationMethod, including the initial one,
     * counts as masked, so the first tap reveals the text; the icon follows the new state.
     */
    private fun updateEtPasswordView(etPassword: AppCompatEditText, imageView: ImageView) {
        if (etPassword.transformationMethod is HideReturnsTransformationMethod) {
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            imageView.setImageResource(R.drawable.icon_password_invisible)
        } else {
            etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            imageView.setImageResource(R.drawable.icon_password_visible)
        }
        // This puts the cursor back at the end of the text after the transformation switch.
        etPassword.setSelection(etPassword.text.toString().length)
    }
}
