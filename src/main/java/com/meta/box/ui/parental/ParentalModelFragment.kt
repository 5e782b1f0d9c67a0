/*
 * Shows the parental-mode home screen and picks one of three states (not logged in, logged in with
 * parental mode off, logged in with it on) from the account and the stored parental-mode flag. On
 * init it wires click and back handlers, renders the current state, then observes the account so
 * every login change re-renders the screen. Rendering writes `currentStatus`, and the main button
 * reads it to choose between login, opening or closing parental mode. Opening, closing and
 * changing limits all go to the password screen with a `PswdStatus` saying which action to
 * confirm. Back navigation can also ask for the game's time and parental data to be fetched again.
 */
package com.meta.box.ui.parental

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.kefu.CustomerServiceSource
import com.meta.box.databinding.FragmentParentalModelBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics.Pandora
import app.analytics2.EventNames
import app.interactor.AccountInteractor
import app.interactor.H5PageConfigManager
import app.kv.DataStores
import logging.Logger2
import app.ui.handlers.setClickListenerDefault
import app.hotfix2.HotfixUtils
import app.community.nav.CustomerServiceLauncher
import app.community.nav.WebNavigator
import org.koin.android.ext.android.inject

class ParentalModelFragment : BaseFragment() {

    companion object {
        private const val TAG = "Parental-Model"

        /**
         * Starts customer service for the given activity and then sends a click event tagged with
         * `source`, so callers tell apart where the request came from ("home" from the title bar
         * here).
         */
        fun openKefu(activity: FragmentActivity, source: String) {
            CustomerServiceLauncher.`launchCustomerService$default`(CustomerServiceLauncher.INSTANCE,
                activity, null, null, CustomerServiceSource.Normal, null, false, "家长投诉", false, null, 406
            )
            Pandora.instance.newEvent(EventNames.eventParentalKefuClick)
                .putParam("source", source)
                .send()
        }

        /**
         * Lives in the companion but takes the fragment explicitly, so it can reach the private
         * `accountInteractor` and `initParentalModelStatus`; it logs the login and guest flags,
         * then re-renders the state.
         */
        private fun onAccountChanged(fragment: ParentalModelFragment, userInfo: MetaUserInfo?) {
            Logger2.debug(
                "Parental-Model accountLiveData isLogin:${fragment.accountInteractor.isLoggedInUser()} " +
                    " isGuest:${userInfo?.isGuest}"
            )
            fragment.initParentalModelStatus(userInfo)
        }
    }

    private val accountInteractor: AccountInteractor by inject()

    /**
     * Holds the parental-mode preferences; its `isParentalModelOpen` flag decides the open state,
     * but only for a logged-in user.
     */
    private val metaKV: DataStores by inject()

    private val h5PageConfigInteractor: H5PageConfigManager by inject()

    /**
     * `gamePackageName` may be null or empty; only a non-empty value triggers the refetch in
     * `goBack`.
     */
    private val args: ParentalModelFragmentArgs by navArgs()

    override fun init() {
        binding.titleBar.tvTitle.text = getString(R.string.parental_set_parental_model)
        initEvent()
        // Renders once from the current account value before observing, so the screen is filled
        // even if the observer has not fired yet.
        initParentalModelStatus(accountInteractor.userInfo.value)
        initObserve()
    }

    private fun initObserve() {
        Logger2.info("Parental-Model accountLiveData initObserve ${accountInteractor.userInfo.value}")
        // LiveData also hands an active observer the latest value, so the state usually renders a
        // second time; each branch sets every view it touches, so repeating it gives the same
        // screen (and one more page-show event).
        accountInteractor.userInfo.observe(viewLifecycleOwner) { userInfo: MetaUserInfo? ->
            onAccountChanged(this, userInfo)
        }
    }

    private fun initEvent() {
        binding.titleBar.imgBack.setClickListenerDefault {
            goBack()
        }
        // Tied to `viewLifecycleOwner`, so the callback goes away with the view; while it exists
        // it takes over the system back press and runs the same path as the title-bar back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            goBack()
        }

        binding.titleBar.ivKefu.setClickListenerDefault {
            openKefu(this.requireActivity(), "home")
        }

        binding.btnGo.setClickListenerDefault {
            // `currentStatus` is whatever the last render set; before any render it is `NO_LOGIN`.
            when (currentStatus) {
                Status.NO_LOGIN       -> {
                    HotfixUtils.navigateToLogin(
                        this,
                        R.id.parentalModelHome,
                        LoginSource.PARENTAL_HOME
                    )
                    Pandora.instance.newEvent(EventNames.eventParentalHomeGoLoginClick).send()
                }
                Status.LOGIN_CLOSE    -> {
                    val bundle =
                        ParentalModelPasswordFragmentArgs(PswdStatus.OPEN_NEW_PSWD).toBundle()
                    findNavController().navigate(R.id.parentalModelPswd, bundle)
                    Pandora.instance.newEvent(EventNames.eventParentalHomeOpenClick).send()
                }

                Status.LOGIN_OPEN     -> {
                    val bundle =
                        ParentalModelPasswordFragmentArgs(PswdStatus.CLOSE_PSWD).toBundle()
                    findNavController().navigate(R.id.parentalModelPswd, bundle)
                    Pandora.instance.newEvent(EventNames.eventParentalHomeCloseClick).send()
                }
            }
        }
        binding.tvStatusMess.setClickListenerDefault {
            // Acts only when the label shows the open-state text, which is set only in the
            // logged-in-and-open branch, so tapping the description in the other states does
            // nothing.
            if (TextUtils.equals(
                    getString(R.string.parental_update_time_and_recharge),
                    binding.tvStatusMess.text
                )
            ) {
                Pandora.instance.newEvent(EventNames.eventParentalHomeManagerClick).send()
                val bundle =
                    ParentalModelPasswordFragmentArgs(PswdStatus.CHANGE_GAME_LIMIT).toBundle()
                findNavController().navigate(R.id.parentalModelPswd, bundle)
            }
        }
    }

    private fun goBack() {
        // Leaves the screen first; the refetch below runs only when a game package name was passed
        // in the navigation arguments.
        findNavController().navigateUp()
        if (!args.gamePackageName.isNullOrEmpty()) {
            HotfixUtils.reFetchCurrentGameTimeAndParentalCatch(args.gamePackageName)
        }
    }

    /**
     * Written only by `initParentalModelStatus` and read by the main button's click handler.
     */
    private var currentStatus: Status = Status.NO_LOGIN
    private fun initParentalModelStatus(userInfo: MetaUserInfo?) {
        // The branch order matters: the open flag is checked only together with login, so a stored
        // open flag with no logged-in user still falls through to the not-logged-in state.
        when {
            // Open state: the user card is hidden, the description becomes a centred tappable link
            // to change limits, and the button offers to close parental mode.
            accountInteractor.isLoggedInUser() && metaKV.getParentalModelPrefs().isParentalModelOpen -> {
                Logger2.debug("Parental-Model initParentalModelStatus isParentalModelOpen")
                binding.rlUserInfo.visibility = View.GONE
                binding.ivStatus.setImageResource(R.drawable.ic_parental_status_open)
                binding.tvStatusTitle.text = getString(R.string.parental_model_is_open)
                binding.tvStatusMess.text = getString(R.string.parental_update_time_and_recharge)
                binding.tvStatusMess.gravity = Gravity.CENTER
                binding.tvStatusMess.setTextColor(resources.getColor(R.color.color_ff7210))
                binding.tvStatusMessRight.visibility = View.VISIBLE
                binding.btnGoMess.text = ""
                binding.btnGoMess.visibility = View.GONE
                binding.btnGo.text = getString(R.string.parental_close_parental_model)
                currentStatus = Status.LOGIN_OPEN
                parentail_home_page_show("already_open")
            }

            // Logged in but not open: the user card is filled and shown, and the text under the
            // button ends with a tappable protocol link.
            accountInteractor.isLoggedInUser()                                         -> {
                Logger2.debug("Parental-Model initParentalModelStatus isRealLogin")
                initUserInfoView(userInfo)
                binding.rlUserInfo.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.drawable.ic_parental_status_close)
                binding.tvStatusTitle.text = getString(R.string.parental_model_is_close)
                binding.tvStatusMess.text = getString(R.string.parental_model_des)
                binding.tvStatusMess.setTextColor(resources.getColor(R.color.color_999696))
                binding.tvStatusMess.gravity = Gravity.START
                binding.tvStatusMessRight.visibility = View.GONE
                binding.btnGoMess.text = getString(R.string.parental_agree_before_open)
                binding.btnGoMess.text = getNoticeStringBuilder(
                    getString(R.string.parental_agree_before_open),
                    getString(R.string.parental_model_protocol)
                ) {
                    // The argument 18 is passed as given to fetch the page config that the
                    // protocol link opens.
                    h5PageConfigInteractor.getPageConfig(18).let {
                        WebNavigator.instance.openH5Page(this, it)
                    }
                    Pandora.instance.newEvent(EventNames.eventParentalHomeProtocolClick).send()
                }
                // Without `LinkMovementMethod`, the `ClickableSpan` inside the text would not
                // receive taps.
                binding.btnGoMess.movementMethod = LinkMovementMethod.getInstance()
                binding.btnGoMess.visibility = View.VISIBLE
                binding.btnGo.text = getString(R.string.parental_open_parental_model)
                currentStatus = Status.LOGIN_CLOSE
                parentail_home_page_show("not_open")
            }

            else                                                                       -> {
                Logger2.debug("Parental-Model initParentalModelStatus isNotRealLogin")
                binding.rlUserInfo.visibility = View.GONE
                binding.ivStatus.setImageResource(R.drawable.ic_parental_status_close)
                binding.tvStatusTitle.text = getString(R.string.parental_model_is_close)
                binding.tvStatusMess.text = getString(R.string.parental_model_des)
                binding.tvStatusMess.setTextColor(resources.getColor(R.color.color_999696))
                binding.tvStatusMess.gravity = Gravity.START
                binding.tvStatusMessRight.visibility = View.GONE
                binding.btnGoMess.text = getString(R.string.parental_login_before_open)
                binding.btnGoMess.visibility = View.VISIBLE
                binding.btnGo.text = getString(R.string.parental_go_login)
                currentStatus = Status.NO_LOGIN
                parentail_home_page_show("not_login")
            }
        }
    }

    /**
     * Glide ties the avatar request to this fragment's lifecycle; a null `userInfo` passes null to
     * the image load and to both text fields.
     */
    private fun initUserInfoView(userInfo: MetaUserInfo?) {
        Glide.with(this)
            .load(userInfo?.avatar)
            .circleCrop()
            .into(binding.ivUserAvatar)
        binding.tvUserName.text = userInfo?.nickname
        binding.tvUserPhone.text = userInfo?.phoneNumber
    }

    /**
     * Appends `highLight` after `text` and styles only the appended part. For example, with text
     * "ab" and highLight "cde" the result has length 5, and both spans cover 2 to 5.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
     */
    fun getNoticeStringBuilder(
        text: String,
        highLight: String,
        listener: ((View) -> Unit)? = null
    ): SpannableStringBuilder {
        val firstPart = SpannableStringBuilder(text)
        firstPart.append(highLight)
        firstPart.setSpan(
            ForegroundColorSpan(Color.parseColor("#0083FA")),
            text.length,
            firstPart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // With a null listener the span is still clickable, but a tap does nothing.
        firstPart.setSpan(
            LinkClickSpan(listener),
            text.length,
            firstPart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return firstPart
    }

    private class LinkClickSpan(val listener: ((View) -> Unit)?) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.invoke(widget)
        }

        /**
         * Does not call super, so the default link colour and underline are not applied and the
         * earlier `ForegroundColorSpan` colour is kept.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Sends the page-show event with the state key ("already_open", "not_open" or "not_login"); it
     * fires on every render, including re-renders after account changes.
     */
    fun parentail_home_page_show(status: String) {
        Pandora.instance.newEvent(EventNames.eventParentalHomePageShow)
            .putParam("status", status)
            .send()
    }

    override fun getFragmentName() = "家长中心-首页"

    override fun loadFirstData() {

    }

    /**
     * Maps to the three render branches and decides what the main button does.
     */
    private enum class Status { NO_LOGIN, LOGIN_CLOSE, LOGIN_OPEN }

    /**
     * The binding is inflated from the layout through the base class's inflater, and every view
     * access in this class goes through it.
     */
    override val binding: FragmentParentalModelBinding by LifecycleViewBindingProperty {
        FragmentParentalModelBinding.inflate(viewBindingLayoutInflater())
    }
}
