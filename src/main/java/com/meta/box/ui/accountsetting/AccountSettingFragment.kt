package com.meta.box.ui.accountsetting

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import account2.AccountBindHelper
import app.cleanup.CleanupCallback
import app.data2.BindResult
import app.interactor.LogoffInteractor
import app.ui.handlers.CommonUtils
import app.ui.handlers.setClickListenerDefault
import app.util2.ToastUtils
import com.meta.box.data.model.LoginType
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.databinding.FragmentAccountSettingBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.mine.MineViewModel
import com.meta.box.ui.pswd.AccountPasswordSetFragmentArgs
import com.meta.box.ui.pswd.GuestAccountLogoutTipsDialogFragment
import com.meta.box.ui.pswd.RealAccountLogoutTipsDialogFragment
import com.meta.box.ui.realname.RealNameFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 账号与安全: the signed-in user's 233 number, phone, password, QQ and WeChat bindings, real
 * name, account switch, log-off and logout.
 */
class AccountSettingFragment : BaseFragment() {

    companion object {
        /** The user-info observer's hand-off . */
        @JvmStatic
        fun onAccountInfoChanged(fragment: AccountSettingFragment, info: MetaUserInfo?) = fragment.showAccount(info)

        /** The log-off status hand-off : seconds left, 0 when none. */
        @JvmStatic
        fun onLogoffCountChanged(fragment: AccountSettingFragment, seconds: Long?) {
            fragment.logoffSeconds = seconds ?: 0L
            fragment.binding.vLogoff.setDesc(if (fragment.logoffSeconds > 0) "注销中" else "")
        }

        /** The bind-result hand-off. */
        @JvmStatic
        fun onBindResult(fragment: AccountSettingFragment, result: BindResult) = fragment.showBindResult(result)
    }

    @JvmField
    val TAG = "Account-Setting"

    override val binding: FragmentAccountSettingBinding by LifecycleViewBindingProperty {
        FragmentAccountSettingBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel by viewModel<AccountSettingViewModel>()

    val mineViewModel by viewModel<MineViewModel>()

    private val logoffInteractor by inject<LogoffInteractor>()

    private var userInfo: MetaUserInfo? = null

    private var logoffSeconds = 0L

    override fun getFragmentName(): String = "账号设置"

    override fun init() {
        binding.tvTitle.text = "账号与安全"
        binding.vToolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        CommonUtils.hide(binding.vRecommendSwitch)
        CommonUtils.hide(binding.vPreDownloadSwitch)
        binding.vPhone.setClickListenerDefault {
            val type = if (userInfo?.bindPhone == true) "change" else "bind"
            findNavController().navigate(R.id.bind_phone_fragment, BindPhoneFragmentArgs(type, "setting").toBundle())
        }
        binding.tvSetPswd.setClickListenerDefault {
            if (userInfo?.bindAccount == true) {
                findNavController().navigate(R.id.account_password_change)
            } else {
                findNavController().navigate(R.id.account_password_set, AccountPasswordSetFragmentArgs(userInfo?.metaNumber).toBundle())
            }
        }
        binding.vQq.setClickListenerDefault {
            if (userInfo?.bindQQ == true) viewModel.unbindQQ()
            else if (!AccountBindHelper.showParentalBlockDialog(AccountBindHelper.INSTANCE, this)) viewModel.bindByQQ(requireContext())
        }
        binding.vWx.setClickListenerDefault {
            if (userInfo?.bindWeChat == true) viewModel.unbindWechat()
            else if (!AccountBindHelper.showParentalBlockDialog(AccountBindHelper.INSTANCE, this)) viewModel.bindByWechat(requireContext())
        }
        binding.vRealName.setClickListenerDefault {
            findNavController().navigate(R.id.realName, RealNameFragmentArgs("", -1, R.id.account_setting_fragment, true).toBundle())
        }
        binding.vAccountSwitch.setClickListenerDefault { findNavController().navigate(R.id.account_switch_fragment) }
        binding.vLogoff.setClickListenerDefault {
            findNavController().navigate(if (logoffSeconds > 0) R.id.logoff_time_count else R.id.logoff_agreement)
        }
        binding.vLogout.setClickListenerDefault { logout() }

        viewModel.accountLiveData.observe(viewLifecycleOwner) { showAccount(it) }
        viewModel.bindResultLiveData.observe(viewLifecycleOwner) { showBindResult(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            logoffInteractor.getLogoffStatus { seconds -> onLogoffCountChanged(this@AccountSettingFragment, seconds) }
        }
    }

    override fun loadFirstData() = Unit

    private fun showAccount(info: MetaUserInfo?) {
        userInfo = info
        binding.tvMetaNumber.setDesc(info?.metaNumber ?: "")
        binding.vPhone.setDesc(info?.phoneNumber ?: "未绑定")
        binding.tvSetPswd.setDesc(if (info?.bindAccount == true) "修改" else "未设置")
        binding.vQq.setDesc(if (info?.bindQQ == true) "已绑定" else "未绑定")
        binding.vWx.setDesc(if (info?.bindWeChat == true) "已绑定" else "未绑定")
        binding.vRealName.setDesc(if (info?.bindIdCard == true) "已认证" else "未认证")
        CommonUtils.setVisibleAnimatedDefault(binding.vLogout, info != null)
    }

    private fun showBindResult(result: BindResult) {
        val platform = if (result.loginType == LoginType.QQ) "QQ" else "微信"
        val action = if (result.opt == AccountSettingViewModel.OPT_UNBIND) "解绑" else "绑定"
        when (result.status) {
            BindResult.BindStatus.SUCCESS -> ToastUtils.showShortToast(requireContext(), platform + action + "成功")
            BindResult.BindStatus.ERROR -> ToastUtils.showShortToast(
                requireContext(), result.message.ifBlank { platform + action + "失败" }
            )
            else -> Unit
        }
    }

    private fun logout() {
        val activity = requireActivity()
        val fragmentManager = activity.supportFragmentManager
        if (userInfo?.isGuest == true && userInfo?.bindAccount != true) {
            val tag = GuestAccountLogoutTipsDialogFragment.TAG
            fragmentManager.setFragmentResultListener(tag, viewLifecycleOwner, CleanupCallback(tag, activity, this))
            GuestAccountLogoutTipsDialogFragment().show(fragmentManager, tag)
        } else {
            val tag = RealAccountLogoutTipsDialogFragment.TAG
            fragmentManager.setFragmentResultListener(tag, viewLifecycleOwner) { key, bundle ->
                if (key != tag) return@setFragmentResultListener
                fragmentManager.clearFragmentResult(tag)
                fragmentManager.clearFragmentResultListener(tag)
                if (bundle.getBoolean(tag, false)) mineViewModel.logout()
            }
            RealAccountLogoutTipsDialogFragment().show(fragmentManager, tag)
        }
    }
}
