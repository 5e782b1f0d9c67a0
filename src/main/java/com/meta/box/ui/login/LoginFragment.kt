/*
 * Runs the login screen. The user signs in by phone number and SMS code, by account number and
 * password, or through QQ or WeChat OAuth, and each request goes to LoginViewModel. Its state
 * LiveData decides whether to show loading, show a toast or leave the page. onCreate passes the
 * entry source to the view model. init() then applies the mode, wires the views and subscribes to
 * state, and loadFirstData fetches the last login and acts on the requested login type. mLoginType
 * selects the visible inputs, the attached text watchers and what the shared main button does.
 * Every exit tries backGame first.
 */
package com.meta.box.ui.login

import adfree.AdFreeManager
import app.analytics2.AnalyticsTracker.INSTANCE as AnalyticsTracker
import app.analytics2.EventNames
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.box.data.model.LoginInfo
import com.meta.box.data.model.LoginType
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.databinding.FragmentLoginBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.pswd.AccountPasswordFindFragmentArgs
import com.meta.box.ui.realname.RealNameFragmentArgs
import com.meta.box.ui.register.RegisterFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.interactor.H5PageConfigManager
import app.interactor.LaunchGameInteractor
import app.ui.handlers.showKeyboard as focusAndShowKeyboard
import app.dalraria.LockController
import timber.log.Timber.Forest as Logger
import app.metaverse.MetaVerseLaunchGameInteractor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import app.analytics.Pandora.INSTANCE as Pandora
import app.data2.FailedState
import app.data2.StateType
import app.data2.SuccessLoginState
import app.ui.handlers.toast as showToast
import app.util2.EmptyTextWatcher
import app.util2.NetworkMonitor
import app.util2.SpannableBuilder
import app.ui.handlers.CommonUtils.hide
import app.ui.handlers.CommonUtils.invisible
import app.ui.handlers.CommonUtils.setClickListenerDefault
import app.ui.handlers.CommonUtils.setVisibleAnimatedDefault
import app.community.nav.WebNavigator.instance as WebNavigator
import java.util.regex.Pattern

/**
 * 账号登录
 *
 */
class LoginFragment : BaseFragment() {

    companion object {
        /**
         * Prefix for debug log lines written by this screen.
         */
        private const val TAG = "Account-LoginFragment"
    }

    /**
     * Navigation arguments. source feeds the view model and every analytics event, and loginType
     * picks an automatic action on first load. popUpId is the destination kept when moving on to
     * the register or real-name pages. gamePackageName, isTs and gameId steer backGame.
     */
    private val args: LoginFragmentArgs by navArgs()

    /**
     * View binding tied to the view lifecycle. It is read from listeners, text watchers and timer
     * callbacks, which is why onDestroyView detaches those first.
     */
    override val binding: FragmentLoginBinding by LifecycleViewBindingProperty {
        FragmentLoginBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Source of login state, last-login info and field validation; every network login is started
     * through it.
     */
    private val loginViewModel: LoginViewModel by viewModel()

    private val h5PageConfigInteractor: H5PageConfigManager by inject()

    private val metaVerseInteractor: MetaVerseLaunchGameInteractor by inject()

    private val launchGameInteractor: LaunchGameInteractor by inject()

    /**
     * Resolved from Koin's global container when the fragment is constructed, unlike the lazily
     * injected interactors above. Only backGame uses it, for the ad-free path.
     */
    private val adFreeInteractor: AdFreeManager = GlobalContext.get().get()

    override fun getFragmentName(): String = "登录页面"

    /**
     * Current login mode. Change it only through switchLoginType, which also swaps the visible
     * fields and text watchers so they stay in step with this value.
     */
    private var mLoginType = if (PandoraToggle.accountGuestShow) {
        LoginType.Phone
    } else {
        LoginType.Phone
    }

    /**
     * True between the shake animation's start and end callbacks; it stops a new shake from
     * starting on top of a running one.
     */
    private var shakeAnimRunning = false

    /**
     * Created on first use. It is started when the SMS code pane opens and cancelled when that
     * pane closes or the view is destroyed.
     */
    private val countDownTimer by lazy { createCountDownTimer() }

    /**
     * Applies the mode first so the matching text watchers are attached before initData
     * subscribes. Text prefilled later by the last-login observer then passes through those
     * watchers and updates the main button.
     */
    override fun init() {
        switchLoginType(mLoginType)
        initView()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the entry source to the view model once per fragment instance, before the view and
        // its observers are set up.
        loginViewModel.init(args.source)
    }

    override fun loadFirstData() {
        // Fetches the last login first and then reads args.loginType; a "wechat" or "qq" argument
        // starts OAuth straight away.
        loginViewModel.fetchLastLoginInfo()
        initLoginType()
    }

    private fun initData() {
        // Each emission first hides the loading view and only Start shows it again, so success,
        // failure and any other state all end with it hidden.
        loginViewModel.loginStateCallback.observe(viewLifecycleOwner) {
            hide(binding.lv)
            when {
                StateType.Start.matches(it) -> {
                    setVisibleAnimatedDefault(binding.lv)
                    binding.lv.showLoading(false)
                }
                StateType.SuccessLogin.matches(it) -> {
                    val data = it as SuccessLoginState
                    // Leaves the page or moves on to identity verification, depending on the
                    // returned user info.
                    popLoginPage(data.userInfo)
                }
                StateType.SuccessPhoneCode.matches(it) -> {
                    // The code was sent, so this switches to the code entry pane, which also
                    // starts the 60 second resend countdown.
                    switchPhoneLoginPageStatus(false)
                }
                StateType.Failed.matches(it) -> {
                    with(it as FailedState) {
                        // A blank failure message shows no toast.
                        if (!message.isBlank()) showToast(message)
                    }
                    // In account mode the password is cleared after a failure so the user types it
                    // again; phone mode keeps its inputs.
                    if (mLoginType == LoginType.Account) {
                        binding.inputAccountPassword.setText("")
                    }
                }
                else -> {
                }
            }
        }

        // Null means there is no last login, and both OAuth badges are hidden. Otherwise the QQ or
        // WeChat badge is shown, or the phone or account field is prefilled.
        loginViewModel.lastLoginInfoLiveData.observe(viewLifecycleOwner) { info ->
            if (info == null) {
                clearLastLoginInfoView()
            } else {
                showLastLoginInfoView(info)
            }
        }
    }

    private fun initLoginType() {
        // Any other value, including null, leaves the current mode as it is. The OAuth paths tick
        // the agreement box first so their consent check passes. "account" toggles the mode, which
        // from the starting phone mode means account mode.
        when (args.loginType) {
            "wechat" -> {
                binding.cbAgreeLogin.isChecked = true
                loginWechat()
            }
            "qq" -> {
                binding.cbAgreeLogin.isChecked = true
                loginQQ()
            }
            "account" -> {
                loginAccount()
            }
        }
    }

    private fun initView() {
        // The loading view starts hidden; the state observer shows it on Start.
        hide(binding.lv)

        // The agreement box starts ticked unless LockController reports this key as locked, in
        // which case the user has to tick it.
        binding.cbAgreeLogin.isChecked =
            !LockController.isLock("user_agreement_no_check_area")

        context?.let {
            val hint = SpannableStringBuilder()
            val text: CharSequence = getString(R.string.phone_login_input_phone)
            // Throws if the hint string resource is empty.
            if (TextUtils.isEmpty(text)) {
                throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
            }
            val start = hint.length
            val length = text.length
            hint.append(text)
            // Converts 15 sp to pixels with rounding. With a scaledDensity of 2.0 this gives 15 ×
            // 2.0 + 0.5 = 30.5, truncated to 30 px.
            val size = (15 * it.resources.displayMetrics.scaledDensity + 0.5F).toInt()
            hint.setSpan(AbsoluteSizeSpan(size), start, length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val color = ContextCompat.getColor(it, R.color.color_999999)
            hint.setSpan(ForegroundColorSpan(color), start, length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.inputPhone.setHint(hint)
        }
        setClickListenerDefault(binding.ivClose) {
            // backGame returns true when it has already left the page, so the pop runs only when
            // there is no game to return to.
            if (backGame().not()) findNavController().popBackStack()
        }
        setClickListenerDefault(binding.ivCodeClose) {
            // Returns from the code pane to the phone pane and stops the countdown.
            switchPhoneLoginPageStatus(true)
        }
        setClickListenerDefault(binding.ivAccountOrPhoneLogin) {
            // Toggles between phone and account mode.
            loginAccount()
        }
        setClickListenerDefault(binding.ivQqLogin) {
            loginQQ()
        }
        setClickListenerDefault(binding.ivWxLogin) {
            loginWechat()
        }
        setClickListenerDefault(binding.phoneLoginIvDelete) {
            binding.inputPhone.setText(null)
        }
        setClickListenerDefault(binding.metaNumberLoginIvDelete) {
            binding.inputAccountNumber.setText(null)
        }
        setClickListenerDefault(binding.tvSendSmsCodeOrAccountLogin) {
            // The click event is sent before the agreement check, so it is logged even when the
            // login is then blocked.
            when (mLoginType) {
                LoginType.Phone -> {
                    val source = args.source.value
                    val type = LoginType.Phone
                    Pandora.kind(EventNames.eventLoginButtonClick).apply {
                        put("page_type", "login")
                        put("source", source)
                        put("login_type", type.value)
                    }.send()
                }
                LoginType.Account -> {
                    val source = args.source.value
                    val type = LoginType.Account
                    Pandora.kind(EventNames.eventLoginButtonClick).apply {
                        put("page_type", "login")
                        put("source", source)
                        put("login_type", type.value)
                    }.send()
                }
                else -> Unit
            }
            // Without consent, the checkbox and privacy text shake and the phone field gets focus
            // and the keyboard, whatever the mode.
            if (!binding.cbAgreeLogin.isChecked) {
                startProtocolShakeAnim()
                binding.inputPhone.focusAndShowKeyboard()
            } else {
                when (mLoginType) {
                    LoginType.Phone -> {
                        AnalyticsTracker.trackEventPairs(
                            EventNames.eventGetCodeClick,
                            "source" to args.source.value,
                        )
                        // If the last login was by phone, this logs whether the user is reusing
                        // that number or has typed another.
                        val phone = binding.inputPhone.getPhoneText()
                        val info = loginViewModel.lastLoginInfoLiveData.value
                        val type = LoginType.Phone
                        if (info?.type == type) {
                            if ((info as LoginInfo.PhoneLoginInfo).phone == phone) {
                                AnalyticsTracker.trackEventPairs(
                                    EventNames.eventLoginLastClick, "type" to type.value
                                )
                            } else {
                                AnalyticsTracker.trackEvent(EventNames.eventLoginLastModifyPhoneClick, null)
                            }
                        }
                        // Validates the number and checks the network before the request; a
                        // successful send arrives as SuccessPhoneCode.
                        getPhoneCode()
                    }

                    LoginType.Account -> {
                        Pandora.kind(EventNames.eventLoginAccountClick).apply {
                            put("source", args.source.value)
                        }.send()
                        // The result comes back through loginStateCallback.
                        loginByAccount()
                    }
                    else -> Unit
                }
            }
        }

        setClickListenerDefault(binding.tvRegister) {
            // Pops back to popUpId, keeping that destination and removing any pages above it, then
            // opens the register page.
            findNavController().navigate(
                R.id.register,
                RegisterFragmentArgs(args.popUpId).toBundle(),
                NavOptions.Builder().setPopUpTo(args.popUpId, false).build()
            )
            Pandora.kind(EventNames.eventLoginRegisterClick).send()
        }

        setClickListenerDefault(binding.tvForgetPassword) {
            // Opens password recovery on top of this page, which stays on the back stack.
            findNavController().navigate(
                R.id.account_password_find,
                AccountPasswordFindFragmentArgs("page_meta_number", "").toBundle(),
                null
            )
            Pandora.kind(EventNames.eventLoginPwdForgetClick).send()
        }

        setClickListenerDefault(binding.phoneCodeTvResend) {
            Pandora.kind(EventNames.eventRetryCodeClick).apply {
                put("source", args.source.value)
            }.send()
            // A successful resend comes back as SuccessPhoneCode and restarts the countdown
            // through switchPhoneLoginPageStatus.
            getPhoneCode()
        }

        // Only ticking the box reacts here: it logs, stops a running shake and hides the agreement
        // pop-up. Unticking does nothing.
        binding.cbAgreeLogin.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Pandora.kind(EventNames.selectAgreementSign).send()
                abortShakingAnim()
                binding.tvAgreePop.isVisible = false
            }
        }
        // Builds the consent sentence from string resources and makes three bracketed document
        // titles into links. Each span uses the builder's spanStart and spanLength, read right
        // after its title is appended, and is set before the next appendText call.
        val privacy = SpannableBuilder()
        privacy.appendText(requireContext().getString(R.string.phone_login_reference))
        privacy.appendText(requireContext().getString(R.string.user_privacy_protocol_with_brackets))
        // Each link logs a protocol click and opens an H5 page from the page config. The analytics
        // type (1, 2, 3) and the config id (1, 2, 6) are separate values.
        val userProtocolSpan = ProtocolSpan {
            AnalyticsTracker.trackEvent(EventNames.eventProtocolClick, mapOf("type" to 1))
            WebNavigator.openH5Page(this, h5PageConfigInteractor.getPageConfig(1L))
        }
        privacy.builder.setSpan(
            userProtocolSpan, privacy.spanStart, privacy.spanLength + privacy.spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacy.appendText(requireContext().getString(R.string.phone_login_reference_and))
        privacy.appendText(requireContext().getString(R.string.privacy_protocol_with_brackets))
        privacy.setUnderline()
        val privacyProtocolSpan = ProtocolSpan {
            AnalyticsTracker.trackEvent(EventNames.eventProtocolClick, mapOf("type" to 2))
            WebNavigator.openH5Page(this, h5PageConfigInteractor.getPageConfig(2L))
        }
        privacy.builder.setSpan(
            privacyProtocolSpan, privacy.spanStart, privacy.spanLength + privacy.spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacy.appendText(requireContext().getString(R.string.phone_login_reference_and))
        privacy.appendText(requireContext().getString(R.string.children_protocol_with_brackets))
        val childrenProtocolSpan = ProtocolSpan {
            AnalyticsTracker.trackEvent(EventNames.eventProtocolClick, mapOf("type" to 3))
            WebNavigator.openH5Page(this, h5PageConfigInteractor.getPageConfig(6L))
        }
        privacy.builder.setSpan(
            childrenProtocolSpan, privacy.spanStart, privacy.spanLength + privacy.spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // would not respond.
        binding.tvPrivacy.movementMethod = LinkMovementMethod()
        binding.tvPrivacy.text = privacy.builder
        binding.inputAccountPasswordEyes.setOnClickListener {
            // Toggles between masked and plain text and swaps the eye icon to match.
            if (binding.inputAccountPassword.transformationMethod is HideReturnsTransformationMethod) {
                //隐藏密码
                binding.inputAccountPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.inputAccountPasswordEyes.setImageResource(R.drawable.icon_password_invisible)
            } else {
                //显示密码
                binding.inputAccountPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.inputAccountPasswordEyes.setImageResource(R.drawable.icon_password_visible)
            }
            // Puts the cursor back at the end of the text after the switch.
            binding.inputAccountPassword.setSelection(binding.inputAccountPassword.text.toString().length)
        }

        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed and added again along with a new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun inputForPhoneChange(str: String?) {
        // The delete icon shows only in phone mode and only when there is text.
        setVisibleAnimatedDefault(
            binding.phoneLoginIvDelete,
            mLoginType == LoginType.Phone && !TextUtils.isEmpty(str)
        )
        // Enables the main button once the text reaches the length parsed from
        // phone_login_length_withno_space; toInt() throws if that resource is not a number. If the
        // resource held 11, ten characters would keep the button disabled and the eleventh would
        // enable it.
        if (mLoginType == LoginType.Phone && (str?.length ?: 0) >= getString(R.string.phone_login_length_withno_space).toInt()) {
            binding.tvSendSmsCodeOrAccountLogin.isEnabled = true
            binding.tvSendSmsCodeOrAccountLogin.setBackgroundResource(R.drawable.shape_get_verifacation_able)
        } else {
            binding.tvSendSmsCodeOrAccountLogin.isEnabled = false
            binding.tvSendSmsCodeOrAccountLogin.setBackgroundResource(R.drawable.shape_get_verifacation_unable)
        }
    }

    private fun inputForPhoneCodeChange(str: String?) {
        // Submits automatically as soon as the code reaches exactly the configured length; input
        // of any other length does nothing.
        if (str != null && str.length == getString(R.string.phone_login_phone_code_length).toInt()) {
            loginByPhone()
        }
    }

    private fun inputForAccoutNumberChange(str: String?) {
        setVisibleAnimatedDefault(
            binding.metaNumberLoginIvDelete,
            mLoginType == LoginType.Account && !TextUtils.isEmpty(str)
        )
        // Rechecks both fields together, using the current password text because only the account
        // number changed.
        whenAccountAndPasswordChanged(str, binding.inputAccountPassword.text.toString())
    }

    private fun inputForAccountPasswordChange(str: String?) {
        // Rechecks both fields together, using the current account number because only the
        // password changed.
        whenAccountAndPasswordChanged(binding.inputAccountNumber.text.toString(), str)
    }

    /**
     * While the code pane is visible, back returns to the phone pane instead of leaving. Otherwise
     * backGame may return to a game, and the page is popped only if backGame did nothing.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.clCodeContent.isVisible) {
                switchPhoneLoginPageStatus(true)
            } else {
                if (backGame()) return
                findNavController().popBackStack()
            }
        }
    }

    private fun whenAccountAndPasswordChanged(
        accountNumberStr: String?,
        accountPasswordStr: String?
    ) {
        // The main button is enabled only in account mode and only when the view model accepts
        // both the account number and the password. Any other case disables it and gives it the
        // greyed background.
        if (mLoginType == LoginType.Account && loginViewModel.isAccountNumberEnable(
                accountNumberStr
            ) && loginViewModel.isAccountPasswordEnable(accountPasswordStr)
        ) {
            binding.tvSendSmsCodeOrAccountLogin.isEnabled = true
            binding.tvSendSmsCodeOrAccountLogin.setBackgroundResource(R.drawable.shape_get_verifacation_able)
        } else {
            binding.tvSendSmsCodeOrAccountLogin.isEnabled = false
            binding.tvSendSmsCodeOrAccountLogin.setBackgroundResource(R.drawable.shape_get_verifacation_unable)
        }
    }

    private fun loginAccount() {
        // Any mode other than Phone switches to Phone, and each switch logs which way it went.
        if (mLoginType == LoginType.Phone) {
            Pandora.kind(EventNames.eventLoginSwitchAccountClick).send()
            switchLoginType(LoginType.Account)
        } else {
            Pandora.kind(EventNames.eventLoginSwitchPhoneClick).send()
            switchLoginType(LoginType.Phone)
        }
    }

    private fun loginByPhone() {
        // Checks connectivity first; when offline it shows a toast and sends no request.
        if (!NetworkMonitor.isNetworkAvailable()) {
            showToast(R.string.net_unavailable)
            return
        }
        // A null code field is sent as an empty string.
        val phoneCode = binding.inputCode.text?.toString() ?: ""
        loginViewModel.loginByPhone(binding.inputPhone.getPhoneText(), phoneCode)
    }

    private fun loginByAccount() {
        if (!NetworkMonitor.isNetworkAvailable()) {
            showToast(R.string.net_unavailable)
            return
        }
        // The account number and password are read from their fields, with null taken as empty.
        // Both are checked again with the view model before submitting.
        val phoneCode = binding.inputAccountNumber.text?.toString() ?: ""
        val password = binding.inputAccountPassword.text?.toString() ?: ""
        if (!loginViewModel.isAccountNumberEnable(phoneCode) || !loginViewModel.isAccountPasswordEnable(password)) {
            showToast(R.string.net_unavailable)
            return
        }
        loginViewModel.loginByAccountAndPassword(phoneCode, password)
    }

    private fun loginQQ() {
        // The button event is sent first. Consent, installation and network are then checked in
        // turn, and each failed check stops with feedback. The QQ click and last-login events are
        // sent only after consent and installation pass, so they still fire when offline.
        val source = args.source.value
        val type = LoginType.QQ
        Pandora.kind(EventNames.eventLoginButtonClick).apply {
            put("page_type", "login")
            put("source", source)
            put("login_type", type.value)
        }.send()
        if (!binding.cbAgreeLogin.isChecked) {
            startProtocolShakeAnim()
            return
        }
        val context = requireContext()
        // getPackageInfo throws NameNotFoundException when the package is absent; that is mapped
        // to null and reported as not installed.
        val installed = try {
            context.packageManager.getPackageInfo("com.tencent.mobileqq", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (installed == null) {
            showToast(R.string.withdraw_qq_not_install)
            return
        }
        AnalyticsTracker.trackEventPairs(
            EventNames.eventQqLoginClick,
            "source" to args.source.value,
        )
        val info = loginViewModel.lastLoginInfoLiveData.value
        // Logs a last-login reuse when the previous login was also QQ.
        if (info?.type == type) {
            AnalyticsTracker.trackEventPairs(
                EventNames.eventLoginLastClick, "type" to type.value
            )
        }
        if (!NetworkMonitor.isNetworkAvailable()) {
            showToast(R.string.net_unavailable)
            return
        }
        // Starts QQ OAuth; the outcome arrives through loginStateCallback.
        loginViewModel.oAuthByQQ(requireContext())
    }

    private fun loginWechat() {
        // Follows the same order as loginQQ, with the WeChat package, toast and events.
        val source = args.source.value
        val type = LoginType.Wechat
        Pandora.kind(EventNames.eventLoginButtonClick).apply {
            put("page_type", "login")
            put("source", source)
            put("login_type", type.value)
        }.send()
        if (!binding.cbAgreeLogin.isChecked) {
            startProtocolShakeAnim()
            return
        }
        val context = requireContext()
        val installed = try {
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (installed == null) {
            showToast(R.string.withdraw_wechat_not_install)
            return
        }
        AnalyticsTracker.trackEventPairs(
            EventNames.eventWechatLoginClick,
            "source" to args.source.value,
        )
        val info = loginViewModel.lastLoginInfoLiveData.value
        if (info?.type == type) {
            AnalyticsTracker.trackEventPairs(
                EventNames.eventLoginLastClick, "type" to type.value
            )
        }
        if (!NetworkMonitor.isNetworkAvailable()) {
            showToast(R.string.net_unavailable)
            return
        }
        // Starts WeChat OAuth; the outcome arrives through loginStateCallback.
        loginViewModel.oauthByWechat()
    }

    private fun popLoginPage(userInfo: MetaUserInfo) {
        // Users without a bound ID card go to the real-name page, with the stack popped back to
        // popUpId. Otherwise the page tries backGame before popping itself.
        if (!userInfo.bindIdCard) {
            findNavController().navigate(
                R.id.realName,
                RealNameFragmentArgs(
                    args.gamePackageName, 0, args.popUpId,
                    true
                ).toBundle(),
                NavOptions.Builder().setPopUpTo(args.popUpId, false).build()
            )
            return
        }
        if (backGame()) return
        if (!userInfo.bindPhone) {
            findNavController().popBackStack()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun clearLastLoginInfoView() {
        // Hides both OAuth last-login badges; the phone and account fields keep any text they
        // have.
        setVisibleAnimatedDefault(binding.vQqLastLoginTip, false)
        setVisibleAnimatedDefault(binding.vWxLastLoginTip, false)
    }

    private fun showLastLoginInfoView(info: LoginInfo) {
        // Each call changes only the indicator for the given type; badges shown for an earlier
        // value are not hidden here.
        when (info) {
            is LoginInfo.WechatLoginInfo -> {
                setVisibleAnimatedDefault(binding.vWxLastLoginTip, true)
            }
            is LoginInfo.QQLoginInfo -> {
                setVisibleAnimatedDefault(binding.vQqLastLoginTip, true)
            }
            is LoginInfo.PhoneLoginInfo -> {
                // Setting the text fires the phone watcher if it is attached, so a prefilled
                // number can enable the main button.
                binding.inputPhone.setText(info.phone)
            }
            is LoginInfo.AccountLoginInfo -> {
                Logger.d("$TAG showLastLoginInfoView ${info.type} ${info.account}")
                binding.inputAccountNumber.setText(info.account)
            }
            else -> {
            }
        }
    }

    /**
     * Stores the mode and reconfigures the shared layout. It shows this mode's inputs, hides the
     * other mode's, retitles the main button, attaches this mode's text watchers and removes the
     * other's. Input in the hidden fields then no longer updates the button.
     */
    private fun switchLoginType(loginType: LoginType) {
        mLoginType = loginType
        when (loginType) {
            LoginType.Phone -> {
                binding.tvLoginTitle.text = getString(R.string.phone_login_by_phone)
                binding.tvLoginTitleRemind.text = getString(R.string.phone_login_register_remind)
                setVisibleAnimatedDefault(binding.inputPhone)
                invisible(binding.inputAccountNumber)
                hide(binding.metaNumberLoginIvDelete)
                hide(binding.accountLoginIvLine)
                hide(binding.inputAccountPassword)
                hide(binding.inputAccountPasswordEyes)
                binding.tvSendSmsCodeOrAccountLogin.text =
                    getString(R.string.phone_login_get_verifacation_code)

                binding.ivAccountOrPhoneLogin.setImageResource(R.drawable.icon_account)
                // The switch-to-account icon appears only when PandoraToggle.accountGuestShow is
                // on.
                setVisibleAnimatedDefault(binding.ivAccountOrPhoneLogin, PandoraToggle.accountGuestShow)
                hide(binding.tvRegister)
                hide(binding.tvForgetPassword)
                // Re-evaluates the current text so the button and delete icon match it at once,
                // without waiting for typing.
                inputForPhoneChange(binding.inputPhone.text?.toString())
                binding.inputPhone.addTextChangedListener(phoneInputListener)
                binding.inputCode.addTextChangedListener(codeInputListener)
                binding.inputAccountNumber.removeTextChangedListener(accountNumberInputListener)
                binding.inputAccountPassword.removeTextChangedListener(accountPasswordInputListener)
            }
            LoginType.Account -> {
                binding.tvLoginTitle.text = getString(R.string.account_login)
                binding.tvLoginTitleRemind.text =
                    getString(R.string.account_login_register_remind)
                invisible(binding.inputPhone)
                hide(binding.phoneLoginIvDelete)
                setVisibleAnimatedDefault(binding.inputAccountNumber)
                setVisibleAnimatedDefault(binding.metaNumberLoginIvDelete)
                setVisibleAnimatedDefault(binding.accountLoginIvLine)
                setVisibleAnimatedDefault(binding.inputAccountPassword)
                // The eye icon shows only when the password already has text.
                setVisibleAnimatedDefault(
                    binding.inputAccountPasswordEyes,
                    binding.inputAccountPassword.text.toString().isNotEmpty()
                )
                binding.tvSendSmsCodeOrAccountLogin.text = getString(R.string.text_login)

                binding.ivAccountOrPhoneLogin.setImageResource(R.drawable.icon_phone)
                // The register link shows only when accountGuestShow is off.
                setVisibleAnimatedDefault(binding.tvRegister, !PandoraToggle.accountGuestShow)
                setVisibleAnimatedDefault(binding.tvForgetPassword)
                // Re-evaluates the stored account number and password right away.
                inputForAccoutNumberChange(binding.inputAccountNumber.text?.toString())
                binding.inputAccountNumber.addTextChangedListener(accountNumberInputListener)
                binding.inputAccountPassword.addTextChangedListener(accountPasswordInputListener)
                binding.inputPhone.removeTextChangedListener(phoneInputListener)
                binding.inputCode.removeTextChangedListener(codeInputListener)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * true shows the phone and OAuth pane and false shows the code pane. Focusability is switched
     * so only the visible pane's field can take focus and the keyboard.
     */
    private fun switchPhoneLoginPageStatus(isAuthPage: Boolean) {
        setVisibleAnimatedDefault(binding.clOauthContent, isAuthPage)
        setVisibleAnimatedDefault(binding.clCodeContent, !isAuthPage)
        binding.inputPhone.isFocusable = isAuthPage
        binding.inputPhone.isFocusableInTouchMode = isAuthPage
        binding.inputCode.isFocusable = !isAuthPage
        binding.inputCode.isFocusableInTouchMode = !isAuthPage
        if (!isAuthPage) {
            // Builds the hint as the remind text followed by the entered number in a darker color.
            // It throws if either the resource string or the phone text is empty.
            context?.let {
                val remindView = binding.phoneCodeTvVerifactionRemind
                val remind = SpannableStringBuilder()
                val remindText: CharSequence = getString(R.string.phone_code_verifaction_remind)
                if (TextUtils.isEmpty(remindText)) {
                    throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
                }
                val remindStart = remind.length
                val remindLength = remindText.length
                remind.append(remindText)
                val remindColor = ContextCompat.getColor(it, R.color.color_666666)
                remind.setSpan(
                    ForegroundColorSpan(remindColor), remindStart, remindLength + remindStart,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val phoneText: CharSequence? = binding.inputPhone.getPhoneText()
                if (TextUtils.isEmpty(phoneText)) {
                    throw NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!")
                }
                val phoneStart = remind.length
                val phoneLength = phoneText?.length ?: 0
                remind.append(phoneText)
                val phoneColor = ContextCompat.getColor(it, R.color.color_333333)
                remind.setSpan(
                    ForegroundColorSpan(phoneColor), phoneStart, phoneLength + phoneStart,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                remindView.text = remind
            }
        }
        // Moves focus to the field of the pane just shown.
        if (isAuthPage) {
            binding.inputPhone.requestFocus()
            binding.inputCode.clearFocus()
        } else {
            binding.inputCode.requestFocus()
            binding.inputPhone.clearFocus()
        }
        if (isAuthPage) {
            // Leaving the code pane stops the countdown. Entering it starts the timer from the
            // full 60 seconds, which also happens on each successful resend.
            countDownTimer.cancel()
        } else {
            countDownTimer.start()
        }
    }

    /**
     * Watchers are kept as fields so switchLoginType and onDestroyView can add and remove the same
     * instances.
     */
    private val phoneInputListener = object : EmptyTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            inputForPhoneChange(s?.toString())
        }
    }

    private val codeInputListener = object : EmptyTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            inputForPhoneCodeChange(s?.toString())
        }
    }

    private val accountNumberInputListener = object : EmptyTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            inputForAccoutNumberChange(s?.toString())
        }
    }

    private val accountPasswordInputListener = object : EmptyTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Shows the eye icon while the password has at least one character.
            setVisibleAnimatedDefault(
                binding.inputAccountPasswordEyes,
                if (s?.toString()?.length ?: 0 > 0) true else false
            )
            inputForAccountPasswordChange(s?.toString())
        }
    }

    private fun getPhoneCode() {
        val userInputPhone = binding.inputPhone.getPhoneText()
        // Requires an 11-digit number starting with 1. "10000000000" passes, while ten digits or a
        // leading 2 gets the retry toast.
        if (userInputPhone.isNullOrEmpty() || !Pattern.matches("^[1]\\d{10}\$", userInputPhone)) {
            showToast(R.string.phone_login_toast_phone_again)
            return
        }
        if (!NetworkMonitor.isNetworkAvailable()) {
            showToast(R.string.net_unavailable)
            return
        }
        // The result arrives as SuccessPhoneCode or Failed through loginStateCallback.
        loginViewModel.getLoginPhoneCode(userInputPhone)
    }

    private fun startProtocolShakeAnim() {
        // The same animation instance runs on both the checkbox and the privacy text.
        if (shakeAnimRunning) return
        binding.cbAgreeLogin.startAnimation(shakeAnim)
        binding.tvPrivacy.startAnimation(shakeAnim)
    }

    // 终止抖动
    private fun abortShakingAnim() {
        // Cancelling only has an effect while the shake is running.
        if (shakeAnimRunning) {
            shakeAnim.cancel()
        }
    }

    private val shakeAnim by lazy {
        getShakeAnimation()
    }

    private fun getShakeAnimation(): TranslateAnimation {
        // Swings up to 10 px either side along X. CycleInterpolator(5) repeats the swing five
        // times within 1000 ms, so each back-and-forth takes 200 ms.
        val anim = TranslateAnimation(0F, 10F, 0F, 0F)
        anim.interpolator = CycleInterpolator(5F)
        anim.duration = 1000L
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation) {
                shakeAnimRunning = false
                // When the shake ends, the agreement pop-up shows if the box is still unticked.
                binding.tvAgreePop.isVisible = binding.cbAgreeLogin.isChecked.not()
            }

            override fun onAnimationStart(animation: Animation) {
                shakeAnimRunning = true
            }
        })
        return anim
    }

    private fun createCountDownTimer(): CountDownTimer {
        // Counts down 60 000 ms in 1000 ms ticks, and the resend button stays disabled for the
        // whole run.
        return object : CountDownTimer(1000L * 60, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, by integer division: 59 400 ms shows 59. A final tick under
                // 1000 ms gives 0 and shows the send-again text while the button is still
                // disabled.
                val time = millisUntilFinished / 1000L
                binding.phoneCodeTvResend.text = if (time > 0L) {
                    getString(R.string.phone_login_get_send_time_count_down, time)
                } else getString(R.string.phone_login_get_send_again)
                binding.phoneCodeTvResend.isEnabled = false
                binding.phoneCodeTvResend.setBackgroundResource(R.drawable.shape_get_verifacation_unable)
            }

            override fun onFinish() {
                // Only onFinish enables resend again.
                binding.phoneCodeTvResend.text = getString(R.string.phone_login_get_send_again)
                binding.phoneCodeTvResend.isEnabled = true
                binding.phoneCodeTvResend.setBackgroundResource(R.drawable.shape_get_verifacation_able)
            }
        }
    }

    override fun onDestroyView() {
        // Detaches every watcher and stops the timer before the superclass teardown, so no
        // callback touches the binding after the view is gone.
        binding.inputPhone.removeTextChangedListener(phoneInputListener)
        binding.inputCode.removeTextChangedListener(codeInputListener)
        binding.inputAccountNumber.removeTextChangedListener(accountNumberInputListener)
        binding.inputAccountPassword.removeTextChangedListener(accountPasswordInputListener)
        countDownTimer.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the page is paused.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        val gamePackageName = args.gamePackageName ?: ""
        val source = args.source.value
        // Sent on every resume, so returning from register, recovery or an H5 page logs another
        // page view.
        Pandora.kind(EventNames.eventShowPageLogin).apply {
            put("page_type", "login")
            put("source", source)
            put("gamepkg", gamePackageName)
        }.send()
    }

    private fun backGame(): Boolean {
        // Returns false only when no game package name was passed. In every other case it has
        // already left the page and returns true, so callers skip their own navigation.
        val gamePackageName = args.gamePackageName
        if (gamePackageName.isNullOrBlank()) return false
        // A name containing "adLogin" finishes the host activity and opens the recharge page with
        // it, instead of popping.
        if (gamePackageName.contains("adLogin")) {
            activity?.let {
                it.finish()
                adFreeInteractor.openRechargePage(it)
            }
        } else {
            // With isTs set and a positive game id, the room info is reset by game id; otherwise
            // the package is cleaned up. Both paths then pop this page.
            if (args.isTs && args.gameId > 0) {
                metaVerseInteractor.resetRoomInfo(args.gameId.toString())
                findNavController().popBackStack()
            } else {
                launchGameInteractor.cleanupPackage(args.gamePackageName ?: "")
                findNavController().popBackStack()
            }
        }
        return true
    }

    private fun hideKeyboard() {
        // runCatching ignores any failure, such as requireActivity throwing when the fragment is
        // detached.
        runCatching {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
            imm.hideSoftInputFromWindow(binding.inputCode.windowToken, 0)
        }
    }

    /**
     * Clickable span for the consent links. onClick runs the given action, and updateDrawState
     * draws the text in a fixed color with no underline, replacing the default link style.
     */
    class ProtocolSpan(val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = Color.parseColor("#004B96")
        }
    }
}
