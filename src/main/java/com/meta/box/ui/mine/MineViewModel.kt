/*
 * Backs the "mine" screen. It builds its ordered menu list and mirrors account, privilege, balance
 * and invite data into its own LiveData. In init, seven observers are registered with
 * observeForever, and onCleared removes the same seven. The account and update observers ignore
 * their value and rebuild the whole menu through refreshItems. The other observers copy their
 * value into the matching field. logout streams login states to callbacks on the main thread, and
 * refreshMemberInfo asks the privilege interactor for fresh data behind a toggle.
 */
package com.meta.box.ui.mine

import app.analytics2.EventNames
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.model.AccountSettingActionItem
import com.meta.box.data.model.CustomerServiceActionItem
import com.meta.box.data.model.GiftBagItem
import com.meta.box.data.model.GraphNavItem
import com.meta.box.data.model.MetaAppDownLoadItem
import com.meta.box.data.model.MetaCouponItem
import com.meta.box.data.model.MetaOrnamentItem
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.MineActionItem
import com.meta.box.data.model.SettingItem
import com.meta.box.data.model.UpdateActionItem
import com.meta.box.data.model.UpdateInfo
import com.meta.box.data.model.UserAgreement
import com.meta.box.data.model.YouthsLimitItem
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo
import com.meta.box.data.model.privilege.UserAllPrivilegeInfo
import com.meta.box.data.model.privilege.UserPrivilegeInfo
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.util.extension.LifecycleCallback
import app.interactor.AccountInteractor
import app.interactor.UpdateChecker
import app.interactor.UserPrivilegeInteractor
import app.interactor.WeChatHolder
import kotlinx.coroutines.launch
import app.kv.DataStores
import app.lock.LockManager2
import app.data2.LoginState

class MineViewModel(
    private val accountInteractor: AccountInteractor,
    private val updateInteractor: UpdateChecker,
    private val metaKV: DataStores,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val inviteUserInteractor: WeChatHolder
) : ViewModel() {

    /**
     * Starts as an empty list, so an observer sees no menu until refreshItems first runs.
     */
    private val _items = MutableLiveData<List<MineActionItem>>(arrayListOf())
    val items: LiveData<List<MineActionItem>>
        get() = _items

    private val _userPrivilege = MutableLiveData<UserPrivilegeInfo>()
    /**
     * This public field is the same object as the private one and is typed mutable, so outside
     * code can also set it. The same holds for the other public MutableLiveData fields below.
     */
    val userPrivilege: MutableLiveData<UserPrivilegeInfo> = _userPrivilege

    private val _userAllPrivilege = MutableLiveData<UserAllPrivilegeInfo>()
    val userAllPrivilege: MutableLiveData<UserAllPrivilegeInfo> = _userAllPrivilege

    private val _lockMemberEntranceLiveData = MutableLiveData<Boolean>()
    val lockMemberEntranceLiveData: MutableLiveData<Boolean> = _lockMemberEntranceLiveData


    private val _userBalanceLiveData = MutableLiveData<String>()
    val userBalanceLiveData: MutableLiveData<String> = _userBalanceLiveData

    /**
     * Holds the callbacks that logout invokes with each LoginState the logout flow emits.
     */
    val logoutStateCallback = LifecycleCallback<(state: LoginState) -> Unit>()

    // 邀请用户活动
    private val _inviteUserActivityLiveData = MutableLiveData<InviteUserActivityInfo>()
    val inviteUserActivityLiveData: MutableLiveData<InviteUserActivityInfo> = _inviteUserActivityLiveData



    /**
     * Either change rebuilds the menu: the account affects the account entry, and the update info
     * affects the update entry.
     */
    private val accountObserver = Observer<MetaUserInfo?> { refreshItems() }
    private val updateObserver = Observer<UpdateInfo?> { refreshItems() }
    private val userPrivilegeObserver =
        Observer<UserPrivilegeInfo?> {
            _userPrivilege.value = it
        }

    private val userAllPrivilegeObserver =
        Observer<UserAllPrivilegeInfo?> { _userAllPrivilege.value = it }

    private val lockMemberEntranceObserver =
        Observer<Boolean?> { _lockMemberEntranceLiveData.value = it }

    private val userBalanceObserver =
        Observer<String?> { _userBalanceLiveData.value = it }

    /**
     * Writes through the public alias, which is the same object as _inviteUserActivityLiveData.
     */
    private val inviteUserObserver =
        Observer<InviteUserActivityInfo?> { inviteUserActivityLiveData.value = it }





    /**
     * The observer properties are declared above this block, so they are already initialised when
     * registered. observeForever is not tied to a lifecycle, so each registration must keep its
     * matching removeObserver in onCleared. Otherwise the sources would keep calling into this
     * ViewModel after it is cleared.
     */
    init {
        // If userInfo already holds a value, observeForever delivers it at once, so refreshItems
        // can run during construction.
        accountInteractor.userInfo.observeForever(accountObserver)
        updateInteractor.updateInfo.observeForever(updateObserver)
        userPrivilegeInteractor.privilege.observeForever(userPrivilegeObserver)
        userPrivilegeInteractor.allPrivilege.observeForever(userAllPrivilegeObserver)
        userPrivilegeInteractor.enabled.observeForever(lockMemberEntranceObserver)
        userPrivilegeInteractor.leCoinNum.observeForever(userBalanceObserver)
        inviteUserInteractor.inviteInfoView.observeForever(inviteUserObserver)
    }

    /**
     * Starts as an empty string. logout sets it to the current uuid, which is null when there is
     * no user info.
     */
    var accountBeforeLogout: String? = ""
        private set

    fun logout() = viewModelScope.launch {
        // Read before logout is called, so it records the account that was in use before logging
        // out.
        accountBeforeLogout = accountInteractor.userInfo.value?.uuid
        // collect suspends until the flow completes, and every emitted state is passed to the
        // callbacks on the main thread.
        accountInteractor.logout(false)
            .collect { state ->
                logoutStateCallback.runOnMainThread { it(state) }
            }
    }



    /**
     * Removes exactly the seven observers added in init, one for one.
     */
    override fun onCleared() {
        super.onCleared()
        accountInteractor.userInfo.removeObserver(accountObserver)
        updateInteractor.updateInfo.removeObserver(updateObserver)
        userPrivilegeInteractor.privilege.removeObserver(userPrivilegeObserver)
        userPrivilegeInteractor.allPrivilege.removeObserver(userAllPrivilegeObserver)
        userPrivilegeInteractor.enabled.removeObserver(lockMemberEntranceObserver)
        userPrivilegeInteractor.leCoinNum.removeObserver(userBalanceObserver)
        inviteUserInteractor.inviteInfoView.removeObserver(inviteUserObserver)
    }

    /**
     * The lock state is read once, so every lock-dependent entry in one rebuild agrees. Items
     * appear in the order they are added. Because the result is assigned with value, this must run
     * on the main thread.
     */
    fun refreshItems() {
        val isLocked = LockManager2.isLockedForType()
        val res = arrayListOf<MineActionItem>()

        // Shown when the guest-show toggle is off, or when a user is logged in. The last argument
        // is improve_account_info only while isGuestShown is true, and 0 otherwise.
        if (!PandoraToggle.accountGuestShow || accountInteractor.isLoggedInUser()) {
            res.add(
                AccountSettingActionItem(
                    R.string.account_setting,
                    R.drawable.icon_set_up_account_setting_new,
                    EventNames.eventMineAccountSettingClick,
                    if (accountInteractor.isGuestShown()) R.string.improve_account_info else 0
                )
            )
        }

        val youthsLimitKV = metaKV.getYouthsLimitStore()
        // Reads the experiment flag from the youths store. A missing key counts as false and
        // leaves the item out.
        if (youthsLimitKV.mmkv.getBoolean(youthsLimitKV.experimentKey, false)) {
            res.add(
                //青少年模式
                YouthsLimitItem(
                    R.string.mine_youths_limits,
                    R.drawable.youths_limit_new,
                )
            )
        }

        // 用户协议菜单项
        res.add(
            UserAgreement(
                R.string.user_agreement,
                R.drawable.icon_set_up_user_new,
                EventNames.eventMineUserAgreementClick, null
            )
        )

        // 关于我们菜单项
        res.add(
            GraphNavItem(
                R.string.about_us,
                R.drawable.icon_set_up_about_us_new,
                R.id.about_us_fragment,
                null,
                EventNames.eventMineAboutUsClick, null
            )
        )

        // 检查更新菜单项
        if (!isLocked) {
            // Any non-null update info counts as an available update. The map then carries 1 for
            // that case and 2 for none; a null value gives hasUpdate false and so 2.
            val hasUpdate = updateInteractor.updateInfo.value != null
            val updateInfo = updateInteractor.updateInfo.value
            res.add(
                UpdateActionItem(
                    hasUpdate, updateInfo,
                    R.string.check_update,
                    R.drawable.icon_set_up_check_update_new,
                    EventNames.updateCheckClick,
                    mapOf("hasUpdate" to if (hasUpdate) 1 else 2)
                )
            )
        }

        // The settings item is added in every case, locked or not.
        res.add(
            //应用权限菜单项
            SettingItem(
                R.string.mine_setting,
                R.drawable.icon_set_up_permissions_new,
                EventNames.eventMineSettingClick,
            )
        )

        // Customer service, like the update check and the download item, is hidden while locked.
        if (!isLocked) {
            res.add(
                CustomerServiceActionItem(
                    R.string.customer_service,
                    R.drawable.icon_set_up_customer_service_new,
                    EventNames.eventMineComplaintsClick, null
                )
            )
        }

        // Needs both no lock and the brand-video toggle.
        if (!isLocked && PandoraToggle.showBrandVideoItem) {
            res.add(
                MetaAppDownLoadItem(
                    R.string.meta_app_download_custom,
                    R.drawable.icon_set_up_app_download_custom,
                    "https://app.portal.example/home/downloadchannel",
                    EventNames.eventMineBrandVideoButtonHtml, null
                )
            )
        }


        // Depends only on the toggle, not on the lock state. The same holds for the gift bag and
        // coupon items.
        if (PandoraToggle.isControlOrnament) {
            //META形象装扮
            res.add(
                MetaOrnamentItem(
                    R.string.meta_ornament,
                    R.drawable.icon_user_dress,
                    "https://app.portal.example/home/persondress", null, null
                )
            )
        }

        if (PandoraToggle.isControlGiftBag) {
            //META礼包福利
            res.add(
                GiftBagItem(
                    R.string.meta_giftbag,
                    R.drawable.icon_giftbag,
                    EventNames.eventMineGiftbagClick,
                )
            )

        }


        // Only the value 1 adds the coupon item; any other value leaves it out.
        if (PandoraToggle.isOpenCoupon == 1) {
            //META优惠券
            res.add(
                MetaCouponItem(
                    R.string.meta_coupon,
                    R.drawable.icon_meta_meta_coupon,
                    "https://app.portal.example/home/couponList", null, null
                )
            )
        }


        _items.value = res
    }


    //用户权益
    fun refreshMemberInfo() = viewModelScope.launch {
        // When the ad-remove toggle is off, nothing is requested. Otherwise the three calls run in
        // order within one coroutine.
        if (!PandoraToggle.isAdRemoveStatus) return@launch
        userPrivilegeInteractor.dressUpFlow()
        userPrivilegeInteractor.getUserAllPrivilege()
        userPrivilegeInteractor.getUserBalance()
    }
}
