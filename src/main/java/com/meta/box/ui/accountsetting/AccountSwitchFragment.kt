/*
 * Shows the saved accounts in a list and lets the user switch to one, delete entries in an edit
 * mode, or add an account through the login screen. Any change to accountInteractor.userInfo makes
 * mViewModel.getUserList() reload the list, and its items observer fills mAdapter. Tapping an
 * account stores its token, saves its login info and announces the account change. The editMode
 * field is shared by the click handlers, back handling and the footer, and it is saved across
 * recreation. initView must run before initEvent and initObserve, because both use the lateinit
 * mAdapter and footerBinding that it creates.
 */
package com.meta.box.ui.accountsetting

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import account2.AccountEventReporter
import app.analytics.Pandora
import com.bumptech.glide.Glide
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.event.LoginStatusEvent
import com.meta.box.databinding.FragmentAccountSwitchBinding
import com.meta.box.databinding.ViewAccountSwitchFooterBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.mine.MineViewModel
import com.meta.box.ui.parental.ParentalModelFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.setClickListenerDefault as setOnClickThrottleFirstListener
import app.ui.handlers.setItemClickHandler as setOnItemClickThrottleFirstListener
import app.ui.handlers.setVisibleAnimated
import app.interactor.AccountInteractor
import app.kv.DataStores
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.hotfix2.HotfixUtils
import app.analytics2.EventNames
import timber.log.Timber
import app.util2.ToastUtils

class AccountSwitchFragment : BaseFragment(), LifecycleObserver {

    companion object {
        private const val TAG = "Switch-Account"

        /**
         * Bundle key for editMode, so the edit state survives recreation through
         * onSaveInstanceState and onViewCreated.
         */
        private const val KEY_CURRENT_EDIT_MODE = "KEY_CURRENT_EDIT_MODE"
    }

    override val binding: FragmentAccountSwitchBinding by LifecycleViewBindingProperty {
        FragmentAccountSwitchBinding.inflate(viewBindingLayoutInflater())
    }

    private val metaKv by inject<DataStores>()

    override fun getFragmentName(): String {
        return "切换账号"
    }

    private val mViewModel by viewModel<AccountSwitchViewModel>()

    /**
     * Created again in every initView, so each view gets a fresh adapter with its own footer.
     */
    private lateinit var mAdapter: AccountSwitchAdapter

    private lateinit var footerBinding: ViewAccountSwitchFooterBinding

    private val accountInteractor by inject<AccountInteractor>()

    /**
     * True while the delete edit mode is on; item taps and the add-account footer are ignored
     * while it holds.
     */
    private var editMode = false

    private val accountSettingViewModel by viewModel<AccountSettingViewModel>()

    private val mineViewModel by viewModel<MineViewModel>()

    /**
     * Returns true after showing a blocking dialog when the parental toggle is on and parental
     * mode is open, and callers then abort. The right button opens parentalModelHome with an
     * empty-string argument.
     */
    private fun checkParental(): Boolean {
        if (PandoraToggle.parentalModel && metaKv.getParentalModelPrefs().isParentalModelOpen) {
            SimpleDialogFragment.Builder(this).apply {
                setTitle(getString(R.string.parental_cannot_switch))
                setContent(showContent = false)
                stateImgRes = R.drawable.icon_dialog_error

                setLeftBtn(
                    "取消",
                    textColor = R.color.color_333333
                )

                setRightBtn(
                    getString(R.string.parental_go)
                )
                setOnRightClick {
                    findNavController().navigate(
                        R.id.parentalModelHome,
                        ParentalModelFragmentArgs("").toBundle(),
                        null
                    )
                }
                navigate2()
            }
            return true
        }
        return false
    }

    override fun init() {
        initView()
        initEvent()
        initObserve()
    }

    override fun loadFirstData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent once per fragment creation with the current account status, not on every view
        // recreation.
        Pandora.track(EventNames.eventAccountSettingSwitchShow).apply {
            put("status", AccountEventReporter.resolveAccountStatus())
        }.send()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_CURRENT_EDIT_MODE, editMode)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A saved value replaces the field, and with no saved key the current value is kept as the
        // default.
        savedInstanceState?.let {
            editMode = it.getBoolean(KEY_CURRENT_EDIT_MODE, editMode)
        }
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, and toggleEditMode touches binding and footerBinding, so
        // restoring edit mode needs the view already set up.
        if (editMode) {
            toggleEditMode(editMode = true, true)
        }
    }

    override fun onDestroyView() {
        Timber.d("$TAG onDestroyView")
        // Headers are removed and the RecyclerView drops the adapter before the view is destroyed;
        // mAdapter is read here, so initView must have run.
        mAdapter.removeAllHeaderView()
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun initView() {
        mAdapter = AccountSwitchAdapter(Glide.with(requireContext()), accountInteractor)
        binding.recyclerView.adapter = mAdapter

        // The footer is the add-account entry, so it is hidden while editing.
        footerBinding = ViewAccountSwitchFooterBinding.inflate(layoutInflater)
            .apply {
                mAdapter.addFooterView(root)
            }
    }

    private fun initEvent() {
        // The callback is bound to viewLifecycleOwner and is removed with the view; goBack leaves
        // edit mode first, and only a second back press pops the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            goBack()
        }
        binding.ibBack.setOnClickListener {
            goBack()
        }
        binding.tvManager.setOnClickThrottleFirstListener {
            // With a null or empty list the manage button does nothing, so edit mode can't start
            // on an empty list.
            if (!mViewModel.items.value.isNullOrEmpty()) {
                toggleEditMode(!editMode, true)
            }
        }
        mAdapter.setOnItemClickThrottleFirstListener { _, _, position ->
            if (editMode) {
                return@setOnItemClickThrottleFirstListener
            }
            val item = mAdapter.getItem(position)
            val originUserInfo = accountInteractor.userInfo.value

            // The switch event is tracked before the current-user check, so tapping the active
            // account is reported too.
            Pandora.track(EventNames.eventAccountSettingSwitchSwitch).apply {
                put("status", AccountEventReporter.resolveAccountStatus())
                put("pre_account", originUserInfo?.metaNumber.orEmpty())
                put("account", item.metaUserInfo.metaNumber.orEmpty())
            }.send()

            if (mAdapter.isCurrentUser(item.uuid)) {
                return@setOnItemClickThrottleFirstListener
            }

            // For an expired entry, a guest with a non-null, non-blank uuid falls through and is
            // switched in directly. Every other expired account is sent to login and the switch
            // stops.
            if (mAdapter.isExpired(item)) {
                if (item.metaUserInfo.uuid?.isBlank() == false && item.metaUserInfo.isGuest) {
                    // 游客身份不需要重新登录的直接走登录
                } else {
                    HotfixUtils.navigateToLogin(
                        this,
                        R.id.account_switch_fragment,
                        LoginSource.ACCOUNT_SWITCH,
                    )
                    return@setOnItemClickThrottleFirstListener
                }
            }
            // The parental check comes after the expiry check, so expired non-guest accounts still
            // reach login while parental mode is on.
            if (checkParental()) {
                return@setOnItemClickThrottleFirstListener
            }
            // The token is written before saveLoginInfo and notifyAccountChanged, so the stored
            // token is already set when the change is announced.
            metaKv.accountCache.loginToken = item.token
            accountInteractor.saveLoginInfo(item.metaUserInfo, LoginStatusEvent.LOGIN_SUCCESS, item.loginFrom)
            accountInteractor.notifyAccountChanged(true)
            ToastUtils.showShortToast(requireContext(), "${item.metaUserInfo.nickname}，欢迎回来")
        }
        mAdapter.itemClick = {
        }
        // Deleting the active account needs confirmation; any other account is deleted at once.
        mAdapter.deleteItemClick = { info, _ ->
            Pandora.track(EventNames.eventAccountSettingSwitchDelete).apply {
                put("status", AccountEventReporter.resolveAccountStatus())
                put("account", info.metaNumber.orEmpty())
            }.send()
            if (mAdapter.isCurrentUser(info.uuid)) {
                showDeleteTipsDialog(info)
            } else {
                exeDelAccount(info)
            }
        }
        // Clears accountSettingViewModel callbacks before opening login; the tap does nothing in
        // edit mode or when the parental check blocks it.
        footerBinding.root.setOnClickThrottleFirstListener {
            if (editMode || checkParental()) return@setOnClickThrottleFirstListener
            accountSettingViewModel.clearCallbacks()
            HotfixUtils.navigateToLogin(
                this,
                R.id.account_switch_fragment,
                LoginSource.ACCOUNT_SWITCH,
            )
        }
    }

    private fun initObserve() {
        // If the list empties while editing, edit mode ends with notify false, which changes the
        // button and footer but not the adapter's own edit state.
        mViewModel.items.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
            if (it.isNullOrEmpty() && editMode) {
                toggleEditMode(editMode = false, false)
            }
        }
        // Every userInfo emission reloads the list; for a guest with the guest toggle on, the
        // share animation flag is also turned off.
        accountInteractor.userInfo.observe(viewLifecycleOwner) {
            mViewModel.getUserList()

            if (PandoraToggle.accountGuestShow && accountInteractor.isGuest()) {
                metaKv.accountCache.showShareAnim = false
            }
        }
    }

    private fun goBack() {
        Timber.d("$TAG goBack editMode:$editMode")

        if (editMode) {
            toggleEditMode(editMode = false, true)
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * The notify flag decides whether mAdapter.setEditMode is called; the button text and footer
     * visibility always follow the new value.
     */
    private fun toggleEditMode(editMode: Boolean, notify: Boolean) {
        Timber.d("$TAG toggleEditMode editMode:$editMode notify:$notify")
        this.editMode = editMode
        if (editMode) {
            binding.tvManager.text = "完成"
            footerBinding.root.setVisibleAnimated(false)
        } else {
            binding.tvManager.text = "管理"
            footerBinding.root.setVisibleAnimated(true)
        }
        if (notify) {
            mAdapter.setEditMode(editMode)
        }
    }

    /**
     * Used only for the active account; the right button runs the deletion, and the left button
     * just closes the dialog.
     */
    private fun showDeleteTipsDialog(info: MetaUserInfo) {
        SimpleDialogFragment.Builder(this).apply {
            setTitle("确定要删除这个账号吗？")
            setContent("这个账号是你当前正在使用的账号，删除后APP将退出登录")
            setLeftBtn(
                "取消",
                textColor = R.color.color_333333
            )
            setRightBtn(
                "确认删除",
                textColor = R.color.color_F8781B
            )
            setOnRightClick {
                exeDelAccount(info)
            }
            setOnLeftClick {

            }
            navigate2()
        }
    }

    private fun exeDelAccount(info: MetaUserInfo) {
        // The view model and the adapter are both updated so the
        // list changes without waiting for a reload. Deleting the active account also logs it out.
        mViewModel.deleteAccount(info)
        mAdapter.deleteAccount(info)
        if (mAdapter.isCurrentUser(info.uuid)) mineViewModel.logout()
    }
}
