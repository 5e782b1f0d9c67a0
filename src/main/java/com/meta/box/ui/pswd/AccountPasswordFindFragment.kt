/*
 * Runs a two-step password recovery screen: the user first enters an account number, the view
 * model checks whether a phone is bound to it, and then the screen switches to an SMS-code step
 * for that phone. mCurrentPageType decides which views switchView shows and what the next-step
 * button does, and mPhoneNumber, set by switchView, feeds the code checks and text watchers. View
 * model LiveData results drive the flow: a bound-phone result moves to the code page, and a
 * verified code navigates to the set-password destination. A 60-second CountDownTimer, built in
 * init and cancelled in onDestroyView, paces the get-code button.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.meta.box.ui.pswd

import app.analytics.Pandora.INSTANCE as Analytics
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.meta.box.data.model.kefu.CustomerServiceSource
import com.meta.box.databinding.FragmentAccountPasswordFindBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import org.koin.android.ext.android.getKoinScope
import app.analytics2.EventNames
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import app.ui.handlers.toastLong
import app.ui.handlers.toastMessage
import app.community.nav.CustomerServiceLauncher
import app.ui.handlers.hideSoftInput
import app.ui.handlers.showSoftInput
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2.AppLog as Logger
import app.util2.EmptyTextWatcher
import app.util2.NetworkMonitor
import app.ui.handlers.hide
import app.ui.handlers.setClickListenerDefault as onClick
import app.ui.handlers.setVisibleAnimatedDefault
import java.util.regex.Pattern

class AccountPasswordFindFragment : BaseFragment() {

    /**
     * Built lazily from the fragment's Koin scope and stored in this fragment's own
     * viewModelStore, so it lives as long as this fragment.
     */
    private val viewModel: AccountPasswordViewModel by getKoinScope().let { scope ->
        createViewModelLazy(
            AccountPasswordViewModel::class,
            { viewModelStore },
        ) {
            KoinViewModelFactory(AccountPasswordViewModel::class, scope, null, null)
        }
    }

    override val binding: FragmentAccountPasswordFindBinding
            by LifecycleViewBindingProperty { FragmentAccountPasswordFindBinding.inflate(viewBindingLayoutInflater()) }

    /**
     * Null until it comes from the arguments or a bound-phone result; it must match an 11-digit
     * pattern starting with 1 before any request uses it.
     */
    private var mPhoneNumber: String? = null

    private var timer: CountDownTimer? = null

    /**
     * Any value other than PAGE_META_NUMBER is treated as the SMS-code page, both in switchView
     * and in the next-step click.
     */
    private var mCurrentPageType: String = PAGE_META_NUMBER

    private val _233InputListener = object : EmptyTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.btnNextStep.isEnabled = viewModel.isAccountNumberEnable(s?.toString())
        }
    }

    private val codeInputListener = object : EmptyTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val smsCode = s?.toString() ?: ""
            // Only lengths are checked here: "123456" with phone "13800000000" enables the button,
            // while a 5-digit code or a shorter phone disables it. The full phone pattern is
            // checked later, on click.
            binding.btnNextStep.isEnabled = smsCode.length == 6
                    && (mPhoneNumber?.length ?: 0) >= 11
        }
    }

    /**
     * Arguments are read before switchView so the first page shown matches the requested type. The
     * timer only has to exist before the first get-code click, which can only happen after init.
     */
    override fun init() {
        arguments?.let {
            mCurrentPageType = AccountPasswordFindFragmentArgs.fromBundle(it).type
            mPhoneNumber = AccountPasswordFindFragmentArgs.fromBundle(it).phoneNumber
        }
        switchView(mCurrentPageType, mPhoneNumber)
        initEvent()
        initObserver()
        initCodeTimer()
    }

    fun initEvent() {
        binding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.ibKefu.setOnClickListener {
            CustomerServiceLauncher.`launchCustomerService$default`(CustomerServiceLauncher.INSTANCE,
                requireActivity(),
                null, null, CustomerServiceSource.Normal, null, false, null, false, null, 502
            )
        }

        binding.btnNextStep.onClick {
            if (mCurrentPageType == PAGE_META_NUMBER) {
                hideSoftInput(binding.et233Number)
                // 校验输入的账号是否绑定了手机
                viewModel.checkMetaNumberBindPhone(binding.et233Number.text.toString())
            } else {
                hideSoftInput(binding.etPhoneCode)

                verifyPhoneSmsCode()
            }
            // Sent whether or not the step then passes its checks, with the page type as it was at
            // click time, before any page switch.
            Analytics.newEvent(
                EventNames.eventAccountPwdFindNextClick
            ).putAll(
                mapOf("pageType" to mCurrentPageType)
            ).send()
        }
        binding.tvVerifyCode.onClick {
            //获取手机验证码
            fetchPhoneSmsCode()
            Analytics.newEvent(EventNames.eventAccountPwdFindCodeClick).send()
        }
        binding.et233Number.addTextChangedListener(_233InputListener)
        binding.etPhoneCode.addTextChangedListener(codeInputListener)
    }

    fun initObserver() {
        // On failure, the countdown is reset so the user can request again. cancel() alone does
        // not call onFinish, so onFinish is called directly to re-enable the button and restore
        // its label.
        viewModel.fetchCodeResultLiveData.observe(viewLifecycleOwner) {
            Logger.debug("$TAG fetchCodeResultLiveData:${it}")
            if (!it) {
                toastLong(R.string.account_logoff_fetch_code_failed)
                //重置倒计时Timer
                timer?.cancel()
                timer?.onFinish()
            }

            val event = Analytics.newEvent(EventNames.eventAccountPwdFindCodeResult)
            event.put("isSuccess", it)
            event.send()
        }

        viewModel.verifySmsCodeResultLiveData.observe(viewLifecycleOwner) {
            val inputNumber = binding.et233Number.text.toString()
            // 未输入账号时使用当前登录用户的账号
            val isInputEmpty = TextUtils.isEmpty(inputNumber)
            // An empty field means the user never typed an account, so the logged-in user's
            // metaNumber is passed to the set-password screen instead.
            val accountNumber = inputNumber.ifEmpty {
                viewModel.userInfo?.metaNumber
            }
            Logger.debug(
                "$TAG verifySmsCodeResultLiveData:${it} accountNumber:${accountNumber}"
            )
            if (it.first) {
                // The back stack is popped down to the account settings destination when no number
                // was typed, otherwise down to main. Because inclusive is false, that destination
                // itself stays on the stack.
                val actionDest = if (isInputEmpty) {
                    R.id.account_setting_fragment
                } else {
                    R.id.main
                }
                findNavController().navigate(
                    R.id.account_password_set,
                    AccountPasswordSetFragmentArgs(accountNumber).toBundle(),
                    NavOptions.Builder()
                        .setPopUpTo(actionDest, false)
                        .build()
                )
            } else {
                // Falls back to the generic verify-failed string when the server message is null
                // or empty.
                toastMessage(
                    if (TextUtils.isEmpty(it.second)) {
                        resources.getString(R.string.account_logoff_verify_code_failed)
                    } else {
                        it.second
                    }
                )
            }

            val event = Analytics.newEvent(EventNames.eventAccountPwdFindCheckCodeResult)
            event.put("toast", it.second ?: "")
            event.send()
        }

        viewModel.checkMetaNumberBindPhoneLiveData.observe(viewLifecycleOwner) {
            Logger.debug("$TAG checkMetaNumberBindPhoneLiveData:${it}")
            // A null result or a result without data ends here, after a toast and an analytics
            // event. The message falls back to fixed text when absent.
            if (it?.data == null) {
                val message = it?.message ?: "请稍后再试"
                toastMessage(message)
                val event = Analytics.newEvent(EventNames.eventAccountPwdFindCheckResult)
                event.put("toast", message)
                event.send()
                return@observe
            }
            // The screen switches only when the account is bound and a phone number is present.
            // Any other data is reported by toasting the result message.
            if (it.data!!.bindPhone == true && it.data!!.phoneNumber != null) {
                mCurrentPageType = PAGE_PHONE_CODE
                switchView(mCurrentPageType, it.data!!.phoneNumber)
            } else {
                toastMessage(it.message)
            }
            val event = Analytics.newEvent(EventNames.eventAccountPwdFindCheckResult)
            event.put("toast", it.message ?: "")
            event.send()
        }
    }

    private fun initCodeTimer() {
        // Runs for 60 s with 1 s ticks. The label shows whole seconds by integer division, for
        // example 59999 ms shows "59s".
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvVerifyCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                binding.tvVerifyCode.isEnabled = true
                binding.tvVerifyCode.setText(R.string.account_logoff_obtain_code)
            }
        }
    }

    /**
     * Cancelled before the view goes away, because the timer callbacks write to binding views.
     */
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun loadFirstData() {

    }

    /**
     * 获取手机验证码
     */
    private fun fetchPhoneSmsCode() {
        // The pattern accepts exactly 11 digits starting with 1: "13800000000" passes, while
        // "23800000000" or a 10-digit number fails.
        if (mPhoneNumber.isNullOrEmpty() ||
            !Pattern.matches("^[1]\\d{10}$", mPhoneNumber!!)
        ) {
            toastLong(R.string.phone_login_toast_phone_again)
            return
        }

        if (!NetworkMonitor.isNetworkAvailable()) {
            toastLong(R.string.net_unavailable)
            return
        }

        // The button is disabled and the countdown started before the request is sent. The
        // fetch-result observer undoes both if the request fails.
        binding.tvVerifyCode.isEnabled = false
        //开启倒计时Timer
        timer?.start()
        //请求发送短信验证码接口
        viewModel.accountPasswordFindPhoneCode(mPhoneNumber!!)
    }

    /**
     * 校验手机验证码
     */
    private fun verifyPhoneSmsCode() {
        if (mPhoneNumber.isNullOrEmpty()
            || !Pattern.matches("^[1]\\d{10}$", mPhoneNumber!!)
        ) {
            toastLong(R.string.phone_login_toast_phone_again)
            return
        }
        if (!NetworkMonitor.isNetworkAvailable()) {
            toastLong(R.string.net_unavailable)
            return
        }
        // The code is sent as typed. The six-digit rule is enforced only by the text watcher
        // enabling the button.
        val smsCode = binding.etPhoneCode.text?.toString() ?: ""
        viewModel.accountPasswordFindPhoneCodeVerify(mPhoneNumber!!, smsCode)
    }

    override fun getFragmentName(): String {
        return "找回密码"
    }

    /**
     * 弹窗提示短信验证码错误
     */
    private fun showSmsCodeWrongDialog(msg: String?) {
        SimpleDialogFragment.Builder(this).apply {
            setTitle(msg)
            setContent(null, false)
            setLeftBtn(null, false)
            setRightBtn(resources.getString(R.string.dialog_confirm), showRightBtn = true)
        }.navigate2()
    }

    @SuppressLint("SetTextI18n")
    private fun switchView(currentPageType: String, phoneNumber: String?) {
        // The stored phone is replaced on every switch, so the validators always use the number of
        // the page currently shown.
        mPhoneNumber = phoneNumber
        Logger.debug(
            "$TAG switchView mCurrentPageType:${currentPageType} ,phoneNumber:$phoneNumber"
        )
        if (currentPageType == PAGE_META_NUMBER) {
            //输入账号界面
            binding.et233Number.setVisibleAnimatedDefault()

            // INVISIBLE rather than GONE keeps these views' layout space, so the layout does not
            // shift when the code page appears.
            binding.tvVerifyCode.visibility = View.INVISIBLE
            binding.tvVerifyCode.isEnabled = false

            binding.tvPhoneNumberTitle.visibility = View.INVISIBLE
            binding.tvPhoneNumber.visibility = View.INVISIBLE
            binding.etPhoneCode.visibility = View.INVISIBLE

            binding.btnNextStep.isEnabled = false

            // The keyboard is shown after 100 ms, in the view lifecycle scope, so it is skipped if
            // the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                showSoftInput(binding.et233Number)
            }
        } else {
            binding.et233Number.hide()

            binding.tvVerifyCode.setVisibleAnimatedDefault()
            // Entering the code page enables get-code right away, and next-step stays off until
            // the watcher sees a 6-character code.
            binding.tvVerifyCode.isEnabled = true

            binding.tvPhoneNumberTitle.setVisibleAnimatedDefault()
            binding.tvPhoneNumber.setVisibleAnimatedDefault()
            binding.etPhoneCode.setVisibleAnimatedDefault()

            binding.btnNextStep.isEnabled = false

            // Masks the middle digits: "13812345678" becomes "138****5678", since substring(7)
            // keeps the last four of eleven. Any number shorter than 7 characters makes substring
            // throw, and the label is left empty.
            binding.tvPhoneNumber.text = try {
                val phoneNumberStr = mPhoneNumber ?: ""
                phoneNumberStr.substring(0, 3) + "****" + (phoneNumberStr.substring(7))
            } catch (ignore: Throwable) {
                ""
            }

            // Focus is requested so the delayed soft-input call below targets the code field.
            binding.etPhoneCode.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            viewLifecycleOwner.lifecycleScope.launch {
                delay(100)
                showSoftInput(binding.etPhoneCode)
            }
        }
    }

    companion object {
        private const val TAG = "Account-PasswordFindFragment"

        /**
         * These values are compared with the type argument from AccountPasswordFindFragmentArgs to
         * pick the starting page.
         */
        const val PAGE_META_NUMBER = "page_meta_number"
        const val PAGE_PHONE_CODE = "page_phone_code"
    }
}
