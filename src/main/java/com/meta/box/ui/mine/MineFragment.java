/*
 * Renders the profile screen: a user header in youth-limit, logged-in or logged-out form, member
 * privilege and balance rows, an invite entrance, and a four-column grid of action items, each
 * routed by its type to a screen, web page or dialog. Koin collaborators and MineViewModel are
 * created lazily on first use. init() wires click handlers and LiveData observers bound to the
 * view lifecycle. The privilege observers merge the latest values of three LiveData into
 * setUserPrivilege. onResume re-checks the protocol dialog, starts the auto-refund check and
 * decides whether to show the guest bind dialog.
 */
package com.meta.box.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.AccountSettingActionItem;
import com.meta.box.data.model.CustomerServiceActionItem;
import com.meta.box.data.model.GiftBagItem;
import com.meta.box.data.model.GraphNavItem;
import com.meta.box.data.model.LoginSource;
import com.meta.box.data.model.MetaAppDownLoadItem;
import com.meta.box.data.model.MetaCouponItem;
import com.meta.box.data.model.MetaLocalAccount;
import com.meta.box.data.model.MetaOrnamentItem;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.MineActionItem;
import com.meta.box.data.model.SettingItem;
import com.meta.box.data.model.UpdateActionItem;
import com.meta.box.data.model.UpdateInfo;
import com.meta.box.data.model.UrlNavItem;
import com.meta.box.data.model.UserAgreement;
import com.meta.box.data.model.YouthsLimitItem;
import com.meta.box.data.model.inviteuser.InviteUserActivityInfo;
import com.meta.box.data.model.kefu.CustomerServiceSource;
import com.meta.box.data.model.privilege.PortraitFrameUse;
import com.meta.box.data.model.privilege.Theme;
import com.meta.box.data.model.privilege.UserAllPrivilegeInfo;
import com.meta.box.data.model.privilege.UserDressUpInfo;
import com.meta.box.data.model.privilege.UserPrivilegeInfo;
import com.meta.box.databinding.FragmentMineNewBinding;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.accountsetting.AccountUpgradeFragmentArgs;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.home.UpdateDialogFragment;
import com.meta.box.ui.protocol.UpdateProtocolDialogFragment;
import com.meta.box.ui.realname.RealNameFragmentArgs;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.analytics.Pandora;

import app.util2.GuestPayUtil;
import app.util2.PackageUtils;
import app.util2.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.interactor.AccountInteractor;
import app.interactor.AutoRefundContinuation;
import app.interactor.H5PageConfigManager;
import app.interactor.SessionManager;
import app.interactor.UserPrivilegeInteractor;
import app.interactor.YouthLimitManager;

import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.lock.LockManager2;
import app.hotfix2.HotfixUtils;
import app.ui.handlers.CommonUtils;
import app.community.nav.CommunityNavigator;
import app.community.nav.CustomerServiceLauncher;
import app.community.nav.WebNavigator;
import app.kv.UserStore;
import app.kv.DataStores;
import app.kv.KeyDelegate;
import protocol.ProtocolUpdateAction;
import protocol.UpdateDialogAction;

import com.chat.imkfsdk.RefundEntranceListener;


public final class MineFragment extends BaseFragment {
    /**
     * Each Lazy is filled on the first call to its getter below, which casts getValue() to the
     * concrete type.
     */
    private final Lazy accountInteractor$delegate;
    private final Lazy actionListAdapter$delegate;
    private final Lazy autoRefundInteractor$delegate;
    private final LifecycleViewBindingProperty binding$delegate;
    private final Lazy h5PageConfigInteractor$delegate;
    private final Lazy isGameCircleOpen$delegate;
    /**
     * Set to true once invite info arrives and the entrance is shown. onResume checks it, together
     * with the invite toggle, before sending the invite exposure event.
     */
    private boolean isShowInviteUserEntrance;
    private final Lazy metaKV$delegate;
    private final Lazy mineViewModel$delegate;
    private final Lazy userPrivilegeInteractor$delegate;
    private final Lazy youthslimitInteractor$delegate;
    /**
     * Property metadata for the binding delegate. Entry 0 is what getBinding() passes to
     * LifecycleViewBindingProperty.getValue.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(MineFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentMineNewBinding;", 0))};

    /**
     * Only builds lazy holders, so no interactor, view model or binding exists until its getter is
     * first called. The one exception is getKoinScope(this), which is read here, at construction,
     * to feed the view-model factory.
     */
    public MineFragment() {
        this.accountInteractor$delegate = PackageUtils.createLazyWithMode(1, new AccountInteractorProvider(this, null, null));
        this.actionListAdapter$delegate = PackageUtils.createLazy(ActionListAdapterFactory.INSTANCE);
        // Because the fragment itself is the owner, MineViewModel is stored in and scoped to this
        // fragment's own ViewModelStore.
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        MineViewModelProvider factoryProducer = new MineViewModelProvider(ownerProducer, null, null, scope);
        this.mineViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MineViewModel.class), new ViewModelStoreProvider(ownerProducer), factoryProducer);
        this.metaKV$delegate = PackageUtils.createLazyWithMode(1, new MetaKVProvider(this, null, null));
        this.youthslimitInteractor$delegate = PackageUtils.createLazyWithMode(1, new YouthsLimitInteractorProvider(this, null, null));
        this.h5PageConfigInteractor$delegate = PackageUtils.createLazyWithMode(1, new H5PageConfigInteractorProvider(this, null, null));
        // The binding is inflated through this fragment's layout inflater the first time
        // getBinding() is called.
        this.binding$delegate = new LifecycleViewBindingProperty(new BindingInflater(this));
        // This lazy resolves from the global Koin root scope instead of the fragment's scope, so
        // first use fails with IllegalStateException if Koin has not started.
        this.autoRefundInteractor$delegate = PackageUtils.createLazy(AutoRefundInteractorProvider.INSTANCE);
        this.userPrivilegeInteractor$delegate = PackageUtils.createLazyWithMode(1, new UserPrivilegeInteractorProvider(this, null, null));
        // Caches the first toggle read, so isGameCircleOpen() does not see later changes to the
        // game-circle toggle.
        this.isGameCircleOpen$delegate = PackageUtils.createLazy(GameCircleOpenProvider.INSTANCE);
    }

    public final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractor$delegate.getValue();
    }

    private final MineActionListAdapter getActionListAdapter() {
        return (MineActionListAdapter) this.actionListAdapter$delegate.getValue();
    }

    private final SessionManager getAutoRefundInteractor() {
        return (SessionManager) this.autoRefundInteractor$delegate.getValue();
    }

    private final H5PageConfigManager getH5PageConfigInteractor() {
        return (H5PageConfigManager) this.h5PageConfigInteractor$delegate.getValue();
    }

    private final DataStores getMetaKV() {
        return (DataStores) this.metaKV$delegate.getValue();
    }

    private final MineViewModel getMineViewModel() {
        return (MineViewModel) this.mineViewModel$delegate.getValue();
    }

    private final UserPrivilegeInteractor getUserPrivilegeInteractor() {
        return (UserPrivilegeInteractor) this.userPrivilegeInteractor$delegate.getValue();
    }

    private final YouthLimitManager getYouthslimitInteractor() {
        return (YouthLimitManager) this.youthslimitInteractor$delegate.getValue();
    }

    /**
     * Target of the observer on the view model's item list. Each emission replaces the grid
     * contents as a whole.
     */
    private static final void setActionList(MineFragment mineFragment, List list) {
        mineFragment.getActionListAdapter().setList(list);
    }

    private static final void onUserInfoChanged(MineFragment mineFragment, MetaUserInfo metaUserInfo) {
        mineFragment.updateUserView(metaUserInfo);
    }

    /**
     * Observed on the youth-limit result. The emitted value is ignored and the header is redrawn
     * from the current user info, so turning youth mode on or off switches which branch
     * updateUserView takes.
     */
    private static final void onLoginStateChanged(MineFragment mineFragment, Boolean bool) {
        mineFragment.updateUserView(mineFragment.getAccountInteractor().getUserInfo().getValue());
    }

    /**
     * Each of the three privilege observers passes its new value together with the latest value of
     * the other two LiveData, so setUserPrivilege always decides with all three inputs. Any input
     * that has not emitted yet arrives as null.
     */
    private static final void onUserPrivilegeChanged(MineFragment mineFragment, UserPrivilegeInfo userPrivilegeInfo) {
        mineFragment.setUserPrivilege(userPrivilegeInfo, (Boolean) mineFragment.getMineViewModel().getLockMemberEntranceLiveData().getValue(), (UserAllPrivilegeInfo) mineFragment.getMineViewModel().getUserAllPrivilege().getValue());
    }

    private static final void onAllPrivilegeChanged(MineFragment mineFragment, UserAllPrivilegeInfo userAllPrivilegeInfo) {
        mineFragment.setUserPrivilege((UserPrivilegeInfo) mineFragment.getMineViewModel().getUserPrivilege().getValue(), (Boolean) mineFragment.getMineViewModel().getLockMemberEntranceLiveData().getValue(), userAllPrivilegeInfo);
    }

    private static final void onAdLockChanged(MineFragment mineFragment, Boolean bool) {
        timber.log.Timber.Forest.d("ad_lock %s", new Object[]{bool});
        mineFragment.setUserPrivilege((UserPrivilegeInfo) mineFragment.getMineViewModel().getUserPrivilege().getValue(), bool, (UserAllPrivilegeInfo) mineFragment.getMineViewModel().getUserAllPrivilege().getValue());
    }

    /**
     * Formats the balance into the user_balance string. The visibility of tvUserBalance is set by
     * updateUserView, not here.
     */
    private static final void setUserBalance(MineFragment mineFragment, String str) {
        timber.log.Timber.Forest.d("ad_lock 余额%s", new Object[]{str});
        mineFragment.getBinding().tvUserBalance.setText(mineFragment.getString(R.string.user_balance, str));
    }

    private static final void onUserDressChanged(MineFragment mineFragment, UserDressUpInfo userDressUpInfo) {
        mineFragment.setUserDress();
    }

    /**
     * The entrance is wired only when the invite toggle is on and LockManager2 reports no type
     * lock. Otherwise no click handler or observer is attached and the entrance is left as the
     * layout defines it.
     */
    private final void initInviteUserEntrance() {
        if (PandoraToggle.INSTANCE.isMineInviteUserEntranceOpen() && !LockManager2.INSTANCE.isLockedForType()) {
            RelativeLayout rlInviteUserEntrance = getBinding().rlInviteUserEntrance;
            CommonUtils.setClickListenerDefault(rlInviteUserEntrance, 0, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    Pandora.instance.newEvent(EventNames.eventMineInviteUserClick).send();
                    InviteUserActivityInfo value = MineFragment.this.getMineViewModel().getInviteUserActivityLiveData().getValue();
                    String url;
                    // Falls back to a fixed URL when no activity info has arrived yet or its URL
                    // is null.
                    if (value == null || (url = value.getUrl()) == null) {
                        url = "https://www.invite.example/home/sharegetmember";
                    }
                    WebNavigator.openWebPage(WebNavigator.instance, MineFragment.this, null, url, false, null, null, false, false, null, 498);
                    return Unit.INSTANCE;
                }
            }, 1);
            // Observing with the view lifecycle owner stops updates once the view is destroyed.
            // Each emission goes to updateInviteUserEntrance, which shows or hides the entrance.
            getMineViewModel().getInviteUserActivityLiveData().observe(getViewLifecycleOwner(), info -> updateInviteUserEntrance(this, info));
        }
    }

    /**
     * Null info hides the entrance. Non-null info shows it, records that it was shown for
     * onResume's event, and sets the icon. A non-empty imageUrl is loaded with Glide using
     * ic_share_activity as placeholder; this is skipped when getContext() is null. A null or empty
     * imageUrl instead sets that same drawable as the background.
     */
    private static final void updateInviteUserEntrance(MineFragment mineFragment, InviteUserActivityInfo inviteUserActivityInfo) {
        if (inviteUserActivityInfo == null) {
            RelativeLayout relativeLayout = mineFragment.getBinding().rlInviteUserEntrance;
            CommonUtils.setVisibleAnimatedDefault(relativeLayout, false, false, 2);
            return;
        }
        RelativeLayout relativeLayout2 = mineFragment.getBinding().rlInviteUserEntrance;
        CommonUtils.setVisibleAnimatedDefault(relativeLayout2, true, false, 2);
        mineFragment.isShowInviteUserEntrance = true;
        CharSequence imageUrl = inviteUserActivityInfo.getImageUrl();
        if (!(imageUrl == null || imageUrl.length() == 0)) {
            Context context = mineFragment.getContext();
            if (context != null) {
                ((RequestBuilder) Glide.with(context).load(inviteUserActivityInfo.getImageUrl()).placeholder(R.drawable.ic_share_activity)).into(mineFragment.getBinding().ivInviteEntrance);
            }
        } else {
            mineFragment.getBinding().ivInviteEntrance.setBackgroundResource(R.drawable.ic_share_activity);
        }
    }

    private final boolean isGameCircleOpen() {
        return ((Boolean) this.isGameCircleOpen$delegate.getValue()).booleanValue();
    }

    /**
     * Opens the system application-details settings screen for this app's package.
     * FLAG_ACTIVITY_NEW_TASK allows the start from a Context that is not an Activity.
     */
    private final void jumpAppSettingsActivity(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Applies two dress-up parts, but only while the ornament toggle is on: the avatar frame and
     * the top background image. A non-empty frame URL is loaded into imgHeadDress, the frame is
     * made visible and the privilege logo is hidden; otherwise the frame image is cleared. The
     * background step follows below.
     */
    private final void setUserDress() {
        PandoraToggle toggle = PandoraToggle.INSTANCE;
        String myTopUrl = null;
        if (toggle.isControlOrnament()) {
            UserDressUpInfo value = getUserPrivilegeInteractor().getDressUp().getValue();
            PortraitFrameUse portraitFrameUse;
            CharSequence frameUrl;
            if (value != null && (portraitFrameUse = value.getPortraitFrameUse()) != null) {
                frameUrl = portraitFrameUse.getFrameUrl();
            } else {
                frameUrl = null;
            }
            if (!(frameUrl == null || frameUrl.length() == 0)) {
                RequestManager requestManager = Glide.with(this);
                UserDressUpInfo value1 = getUserPrivilegeInteractor().getDressUp().getValue();
                PortraitFrameUse portraitFrameUse1;
                String frameUrl1;
                if (value1 != null && (portraitFrameUse1 = value1.getPortraitFrameUse()) != null) {
                    frameUrl1 = portraitFrameUse1.getFrameUrl();
                } else {
                    frameUrl1 = null;
                }
                requestManager.load(frameUrl1).into(getBinding().imgHeadDress);
                getBinding().imgHeadDress.setVisibility(View.VISIBLE);
                ImageView imageView = getBinding().imgUserPrivilegeLogo;
                CommonUtils.hide(imageView);
            } else {
                getBinding().imgHeadDress.setImageDrawable(null);
                // INVISIBLE: the frame view keeps its layout space while empty.
                getBinding().imgHeadDress.setVisibility(View.INVISIBLE);
            }
        } else {
            getBinding().imgHeadDress.setImageDrawable(null);
            getBinding().imgHeadDress.setVisibility(View.INVISIBLE);
        }
        // Background: a non-empty theme top URL is center-cropped into imgMineBg, and the method
        // returns. Every other path falls through to clearing the background. isStatusBarTextDark
        // applies the same non-empty myTop test.
        if (toggle.isControlOrnament()) {
            UserDressUpInfo value = getUserPrivilegeInteractor().getDressUp().getValue();
            Theme themeUse;
            CharSequence myTop;
            if (value != null && (themeUse = value.getThemeUse()) != null) {
                myTop = themeUse.getMyTop();
            } else {
                myTop = null;
            }
            if (!(myTop == null || myTop.length() == 0)) {
                RequestManager requestManager = Glide.with(this);
                UserDressUpInfo value1 = getUserPrivilegeInteractor().getDressUp().getValue();
                if (value1 != null) {
                    Theme themeUse1 = value1.getThemeUse();
                    if (themeUse1 != null) {
                        myTopUrl = themeUse1.getMyTop();
                    }
                }
                ((RequestBuilder) requestManager.load(myTopUrl).centerCrop()).into(getBinding().imgMineBg);
                return;
            }
        }
        getBinding().imgMineBg.setImageDrawable(null);
    }

    /**
     * Decides the privilege rows from three inputs. z, whether the rows may show, holds only when
     * LockManager2 is not locked, ad removal is enabled and getAdRemoveToggle() is not 2. bool is
     * the member-entrance lock from the view model; a null value counts as unlocked, because only
     * Boolean.TRUE matches. The first branch handles a missing or expired privilege, the second an
     * active one.
     */
    private final void setUserPrivilege(UserPrivilegeInfo userPrivilegeInfo, Boolean bool, UserAllPrivilegeInfo userAllPrivilegeInfo) {
        Long endTime;
        LockManager2 lockManager2 = LockManager2.INSTANCE;
        PandoraToggle pandoraToggle = PandoraToggle.INSTANCE;
        boolean z = false;
        if (!lockManager2.isLocked() && pandoraToggle.isAdRemoveStatus() && pandoraToggle.getAdRemoveToggle() != 2) {
            z = true;
        }
        // The privilege end time is in seconds and is compared with currentTimeMillis/1000. A null
        // info or null end time gives 0, which can never be later than now.
        long longValue = (userPrivilegeInfo == null || (endTime = userPrivilegeInfo.getEndTime()) == null) ? 0L : endTime.longValue();
        timber.log.Timber.Forest.d("ad_lock isHit:%s isVisible :%s time:%s", new Object[]{bool, Boolean.valueOf(z), Long.valueOf(longValue)});
        // Example: endTime 500 with currentTimeMillis 400000 gives 500 <= 400, which is false, so
        // the active branch runs. endTime 0 always lands here.
        if (longValue <= System.currentTimeMillis() / 1000) {
            // setWebEnterStatus(z) picks bottom-only rounded corners when z holds and fully
            // rounded corners otherwise.
            setWebEnterStatus(z);
            ImageView imageView = getBinding().imgUserPrivilegeLogo;
            CommonUtils.hide(imageView);
            // If the member entrance is locked or the rows are not allowed, the toggle row is
            // hidden and the method stops.
            if (Intrinsics.areEqual(bool, Boolean.TRUE) || !z) {
                RelativeLayout relativeLayout = getBinding().rlUserPrivilegeToggle;
                CommonUtils.hide(relativeLayout);
                return;
            }
            // Otherwise the toggle row gets the "open" texts and is made visible; z is true on
            // this path.
            getBinding().tvUserPrivilegeToggle.setText(getString(R.string.user_privilege_open));
            getBinding().tvUserPrivilegeDesc.setText(getString(R.string.user_privilege_desc_open));
            RelativeLayout relativeLayout2 = getBinding().rlPrivilegeEntrance;
            CommonUtils.setVisibleAnimatedDefault(relativeLayout2, false, false, 3);
            RelativeLayout relativeLayout3 = getBinding().rlUserPrivilegeToggle;
            CommonUtils.setVisibleAnimatedDefault(relativeLayout3, z, false, 2);
            return;
        }
        // The all-privilege end times are also in seconds. They are scaled to milliseconds for
        // Date and for the currentTimeMillis checks below; for example, 2000 becomes 2000000. A
        // null info gives 0.
        long normalEndTime = (userAllPrivilegeInfo != null ? userAllPrivilegeInfo.getEndTime() : 0L) * 1000;
        long superEndTime = (userAllPrivilegeInfo != null ? userAllPrivilegeInfo.getSuperEndTime() : 0L) * 1000;
        // If the entrance is not locked and the rows are allowed, the row shows the
        // privilege-center texts and the time list is hidden. Otherwise the normal and super end
        // dates are shown as yyyy-MM-dd, each text visible only while its own end time has not yet
        // passed.
        if (!Intrinsics.areEqual(bool, Boolean.TRUE) && z) {
            getBinding().tvUserPrivilegeDesc.setText(getString(R.string.user_privilege_desc));
            getBinding().tvUserPrivilegeToggle.setText(getString(R.string.user_privilege_center));
            RelativeLayout relativeLayout4 = getBinding().rlPrivilegeEntrance;
            CommonUtils.setVisibleAnimatedDefault(relativeLayout4, false, false, 3);
            LinearLayout linearLayout = getBinding().llPrivilegeTime;
            CommonUtils.hide(linearLayout);
        } else {
            // SimpleDateFormat uses the device's default time zone, so the dates shown follow
            // local time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            TextView textView3 = getBinding().tvPrivilegeTime;
            CommonUtils.setVisibleAnimatedDefault(textView3, normalEndTime >= System.currentTimeMillis(), false, 2);
            String format3 = simpleDateFormat.format(new Date(normalEndTime));
            getBinding().tvPrivilegeTime.setText(getString(R.string.user_privilege_time, format3));
            TextView textView4 = getBinding().tvSuperPrivilegeTime;
            CommonUtils.setVisibleAnimatedDefault(textView4, superEndTime >= System.currentTimeMillis(), false, 2);
            String format4 = simpleDateFormat.format(new Date(superEndTime));
            getBinding().tvSuperPrivilegeTime.setText(getString(R.string.user_supper_privilege_time, format4));
            RelativeLayout relativeLayout5 = getBinding().rlPrivilegeEntrance;
            CommonUtils.hide(relativeLayout5);
            LinearLayout linearLayout2 = getBinding().llPrivilegeTime;
            CommonUtils.setVisibleAnimatedDefault(linearLayout2, false, false, 3);
        }
        // On both active paths the method ends by giving the web-enter block bottom-only rounded
        // corners.
        ImageView imageView2 = getBinding().imgUserPrivilegeLogo;
        CommonUtils.setVisibleAnimatedDefault(imageView2, false, false, 3);
        RelativeLayout relativeLayout6 = getBinding().rlUserPrivilegeToggle;
        CommonUtils.setVisibleAnimatedDefault(relativeLayout6, false, false, 3);
        setWebEnterStatus(true);
    }

    /**
     * true selects bg_white_round_bottom_15 and false selects bg_white_round_15. With no attached
     * Context the background is set to null.
     */
    private final void setWebEnterStatus(boolean z) {
        LinearLayout linearLayout = getBinding().llWebEnter;
        Context context = getContext();
        Drawable drawable = null;
        if (context != null) {
            drawable = z ? ContextCompat.getDrawable(context, R.drawable.bg_white_round_bottom_15) : ContextCompat.getDrawable(context, R.drawable.bg_white_round_15);
        }
        linearLayout.setBackground(drawable);
    }

    /**
     * Runs on every resume, and keeps showing the protocol dialog until the settings store holds
     * key_update_protocol_agree as true. The agree action is ProtocolUpdateAction.instance and the
     * decline action is a new UpdateDialogAction for this fragment. The dialog is shown through
     * the child fragment manager.
     */
    private final void showUpdateProtocolFragment() {
        if (!getMetaKV().getSettingsStore().mmkv.getBoolean("key_update_protocol_agree", false)) {
            ProtocolUpdateAction protocolUpdateAction = ProtocolUpdateAction.instance;
            UpdateDialogAction updateDialogAction = new UpdateDialogAction(this);
            UpdateProtocolDialogFragment updateProtocolDialogFragment = new UpdateProtocolDialogFragment();
            updateProtocolDialogFragment.setAgree(protocolUpdateAction);
            updateProtocolDialogFragment.setNope(updateDialogAction);
            FragmentManager childFragmentManager = getChildFragmentManager();
            updateProtocolDialogFragment.show(childFragmentManager, "ProtocolDialogFragment");
        }
    }

    /**
     * At most one of imgUserLogin and ivGoHomepage is visible. With z true, imgUserLogin shows
     * when the game circle is off and ivGoHomepage shows when it is on. With z false both are
     * GONE.
     */
    private final void updateHomepageEnter(boolean z) {
        View view = getBinding().imgUserLogin;
        boolean z2 = true;
        view.setVisibility(z && !isGameCircleOpen() ? View.VISIBLE : View.GONE);
        View view2 = getBinding().ivGoHomepage;
        if (!z || !isGameCircleOpen()) {
            z2 = false;
        }
        view2.setVisibility(z2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks one of three header states, checked in order: youth-limit mode takes precedence over
     * login state, then a logged-in user, then logged-out. Every path ends by asking the view
     * model to refresh member info, so each user-info or youth-limit emission also triggers a
     * refresh.
     */
    private final void updateUserView(MetaUserInfo metaUserInfo) {
        if (getMetaKV().getYouthsLimitStore().isYouthsLimit()) {
            RequestManager requestManager = Glide.with(this);
            UserStore accountCache = getMetaKV().getAccountCache();
            // Youth mode shows the cached youth avatar and nickname, not the account's own. They
            // are read through UserStore's KeyDelegate using KProperty entries 5 and 6.
            KeyDelegate youthsPic = accountCache.youthsPic;
            KProperty<Object>[] properties = UserStore.delegatedProperties;
            ((RequestBuilder) requestManager.load((String) youthsPic.getValue(accountCache, properties[5])).circleCrop()).into(getBinding().ivUserAvatar);
            TextView textView = getBinding().tvUsername;
            UserStore accountCache2 = getMetaKV().getAccountCache();
            textView.setText((String) accountCache2.youthsNick.getValue(accountCache2, properties[6]));
            updateHomepageEnter(false);
            // The name row is made unclickable, so taps no longer reach the click handler that
            // init() sets on it.
            getBinding().llUserName.setClickable(false);
            TextView textView2 = getBinding().tvUsername;
            CommonUtils.setVisibleAnimatedDefault(textView2, true, false, 2);
            TextView textView3 = getBinding().tv233number;
            CommonUtils.setVisibleAnimatedDefault(textView3, false, false, 2);
            getBinding().tv233number.setText("");
            TextView textView4 = getBinding().tvUserBalance;
            CommonUtils.hide(textView4);
        } else if (getAccountInteractor().isLoggedInUser()) {
            RequestManager requestManager2 = Glide.with(this);
            ((RequestBuilder) requestManager2.load(metaUserInfo != null ? metaUserInfo.getAvatar() : null).centerCrop()).into(getBinding().ivUserAvatar);
            getBinding().tvUsername.setText(metaUserInfo != null ? metaUserInfo.getNickname() : null);
            updateHomepageEnter(true);
            getBinding().llUserName.setClickable(true);
            TextView textView5 = getBinding().tvUsername;
            CommonUtils.setVisibleAnimatedDefault(textView5, true, false, 2);
            TextView textView6 = getBinding().tv233number;
            CommonUtils.setVisibleAnimatedDefault(textView6, true, false, 2);
            TextView textView7 = getBinding().tv233number;
            // The meta number is formatted into the _233_number_formatted string resource.
            String string = getString(R.string._233_number_formatted);
            String format = String.format(string, Arrays.copyOf(new Object[]{metaUserInfo != null ? metaUserInfo.getMetaNumber() : null}, 1));
            textView7.setText(format);
            TextView textView8 = getBinding().tvUserBalance;
            CommonUtils.setVisibleAnimatedDefault(textView8, false, false, 3);
            TextView textView9 = getBinding().tvImproveInfo;
            // The improve-info prompt appears only while the account interactor reports the guest
            // state as shown. Its click handler makes the same check.
            CommonUtils.setVisibleAnimatedDefault(textView9, getAccountInteractor().isGuestShown(), false, 2);
        } else {
            // Logged out: shows the default avatar and a click-to-login label. The name row stays
            // clickable so that tapping it opens login.
            getBinding().ivUserAvatar.setImageResource(R.drawable.icon_default_avatar);
            getBinding().tvUsername.setText(R.string.click_login);
            getBinding().llUserName.setClickable(true);
            TextView textView10 = getBinding().tv233number;
            CommonUtils.setVisibleAnimatedDefault(textView10, false, false, 2);
            updateHomepageEnter(true);
            getBinding().tv233number.setText("");
            TextView textView11 = getBinding().tvUserBalance;
            CommonUtils.hide(textView11);
            TextView textView12 = getBinding().tvImproveInfo;
            CommonUtils.hide(textView12);
        }
        getMineViewModel().refreshMemberInfo();
    }

    /**
     * Fixed name this screen reports to BaseFragment.
     */
    @Override
    public String getFragmentName() {
        return "我的";
    }

    /**
     * Sets up the four-column grid and every click handler, then registers LiveData observers on
     * the view lifecycle owner so they are dropped with the view. The dress-up observer is added
     * only when the ornament toggle is on, and the invite entrance is set up last.
     */
    @Override
    public void init() {
        getBinding().rvList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        getBinding().rvList.setAdapter(getActionListAdapter());
        CommonUtils.setItemClickHandler(getActionListAdapter(), 0, new Function3<BaseQuickAdapter<?, ?>, View, Integer, Unit>() {
            @Override
            public Unit invoke(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, Integer position) {
                // Any item that carries an event is logged first, with its params when present,
                // before the type-specific action below.
                MineActionItem mineActionItem = (MineActionItem) baseQuickAdapter.getItem(position);
                if (mineActionItem.getEvent() != null) {
                    EventDescriptor event = mineActionItem.getEvent();
                    Map<String, Object> params = mineActionItem.getParams();
                    EventBuilder newEvent = Pandora.instance.newEvent(event);
                    if (params != null) {
                        newEvent.putParams(params);
                    }
                    newEvent.send();
                }
                if (mineActionItem instanceof UpdateActionItem) {
                    UpdateActionItem updateActionItem = (UpdateActionItem) mineActionItem;
                    // Update item: shows the update dialog when an update is available; UpdateInfo
                    // must then be non-null or checkNotNull throws. Otherwise it toasts that the
                    // app is already the newest version.
                    if (updateActionItem.getCanUpdate()) {
                        UpdateDialogFragment.Companion companion = UpdateDialogFragment.Companion;
                        MineFragment mineFragment = MineFragment.this;
                        UpdateInfo updateInfo = updateActionItem.getUpdateInfo();
                        Intrinsics.checkNotNull(updateInfo);
                        companion.show(mineFragment, updateInfo);
                    } else {
                        app.ui.handlers.ToastExtKt.toast(MineFragment.this, R.string.is_already_newest);
                    }
                } else if (mineActionItem instanceof GraphNavItem) {
                    GraphNavItem graphNavItem = (GraphNavItem) mineActionItem;
                    // Graph items navigate to their own destination id with their own argument
                    // bundle.
                    FragmentKt.findNavController(MineFragment.this).navigate(graphNavItem.getGraphDestId(), graphNavItem.getNavData(), null);
                } else if (mineActionItem instanceof UrlNavItem) {
                    MineFragment mineFragment = MineFragment.this;
                    WebNavigator.openWebPage(WebNavigator.instance, mineFragment, mineFragment.getString(mineActionItem.getDisplayNameResId()), ((UrlNavItem) mineActionItem).getUrl(), true, null, null, false, false, null, 496);
                } else if (mineActionItem instanceof AccountSettingActionItem) {
                    // Account settings need a logged-in user. Otherwise the user is sent to
                    // real-name verification with RealNameFragmentArgs.
                    if (MineFragment.this.getAccountInteractor().isLoggedInUser()) {
                        FragmentKt.findNavController(MineFragment.this).navigate(R.id.account_setting_fragment, null, null);
                    } else {
                        Bundle bundle = new RealNameFragmentArgs(null, 3, -1, true).toBundle();
                        FragmentKt.findNavController(MineFragment.this).navigate(R.id.realName, bundle, null);
                    }
                } else if (mineActionItem instanceof YouthsLimitItem) {
                    FragmentKt.findNavController(MineFragment.this).navigate(R.id.youths_toggle_fragment, null, null);
                } else if (mineActionItem instanceof CustomerServiceActionItem) {
                    // Customer service: the refund entrance shows only when both
                    // isShowFromAmountConfig and isShowFromRefundEntry are true, for guests and
                    // non-guests alike. The decision is logged, reported in an is_show event, and
                    // passed with a RefundEntranceListener to the customer-service launcher.
                    SessionManager autoRefundInteractor = MineFragment.this.getAutoRefundInteractor();
                    MetaUserInfo value = autoRefundInteractor.accountInteractor.getUserInfo().getValue();
                    boolean isGuest = value != null && value.isGuest();
                    boolean isShowRefundEntrance = isGuest
                            ? autoRefundInteractor.isShowFromAmountConfig && autoRefundInteractor.isShowFromRefundEntry
                            : autoRefundInteractor.isShowFromAmountConfig && autoRefundInteractor.isShowFromRefundEntry;
                    timber.log.Timber.Forest.d("AutoRefund-Interactor isShowRefundEntrance isGuest:" + isGuest + " result:" + isShowRefundEntrance
                            + " isShowFromAmountConfig:" + autoRefundInteractor.isShowFromAmountConfig
                            + " isShowFromRefundEntry:" + autoRefundInteractor.isShowFromRefundEntry, new Object[0]);
                    Pair[] pairArr = {new Pair<>("is_show", Boolean.valueOf(isShowRefundEntrance))};
                    EventBuilder newEvent2 = Pandora.instance.newEvent(EventNames.eventAutoRefundEntranceIsShow);
                    for (int i2 = 0; i2 < 1; i2++) {
                        Pair pair = pairArr[i2];
                        newEvent2.putParam((String) pair.getFirst(), pair.getSecond());
                    }
                    newEvent2.send();
                    FragmentActivity requireActivity = MineFragment.this.requireActivity();
                    CustomerServiceLauncher.launchCustomerService$default(CustomerServiceLauncher.INSTANCE, requireActivity, null, null, CustomerServiceSource.Normal, null, false, null, isShowRefundEntrance, new RefundEntranceListener(MineFragment.this), 118);
                } else if (mineActionItem instanceof SettingItem) {
                    FragmentKt.findNavController(MineFragment.this).navigate(R.id.settingFragment, null, null);
                } else if (mineActionItem instanceof UserAgreement) {
                    FragmentKt.findNavController(MineFragment.this).navigate(R.id.user_agreement, null, null);
                } else if (mineActionItem instanceof MetaAppDownLoadItem) {
                    MineFragment mineFragment2 = MineFragment.this;
                    WebNavigator.openWebPage(WebNavigator.instance, mineFragment2, mineFragment2.getString(mineActionItem.getDisplayNameResId()), ((MetaAppDownLoadItem) mineActionItem).getUrl(), false, null, null, false, true, null, 368);
                } else if (mineActionItem instanceof MetaOrnamentItem) {
                    MineFragment mineFragment3 = MineFragment.this;
                    // The ornament, gift bag and coupon entries each open a web page whose URL
                    // H5PageConfigManager builds from a numeric page id.
                    WebNavigator.openWebPage(WebNavigator.instance, mineFragment3, null, mineFragment3.getH5PageConfigInteractor().getPageUrl(50L), false, null, null, false, false, null, 496);
                } else if (mineActionItem instanceof GiftBagItem) {
                    MineFragment mineFragment4 = MineFragment.this;
                    WebNavigator.openWebPage(WebNavigator.instance, mineFragment4, null, mineFragment4.getH5PageConfigInteractor().getPageUrl(53L), false, null, null, false, false, null, 496);
                } else if (mineActionItem instanceof MetaCouponItem) {
                    Pandora.instance.newEvent(EventNames.eventMineCouponClick).send();
                    MineFragment mineFragment5 = MineFragment.this;
                    WebNavigator.openWebPage(WebNavigator.instance, mineFragment5, null, mineFragment5.getH5PageConfigInteractor().getPageUrl(56L), false, null, null, false, false, null, 496);
                }
                return Unit.INSTANCE;
            }
        }, 1);
        RelativeLayout rlPrivilegeEntrance = getBinding().rlPrivilegeEntrance;
        CommonUtils.setClickListenerDefault(rlPrivilegeEntrance, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // With an active privilege (end time in seconds later than now) this opens page 57
                // with ?source=home; otherwise page 55 with ?source=home&type=1. Example: endTime
                // 500 and now 400 s opens page 57. A null info or end time counts as 0, which
                // means inactive.
                UserPrivilegeInfo value = (UserPrivilegeInfo) MineFragment.this.getMineViewModel().getUserPrivilege().getValue();
                Long endTime;
                long longValue;
                if (value != null && (endTime = value.getEndTime()) != null) {
                    longValue = endTime;
                } else {
                    longValue = 0L;
                }
                String str;
                if (longValue > System.currentTimeMillis() / 1000) {
                    str = MineFragment.this.getH5PageConfigInteractor().getPageUrl(57L) + "?source=home";
                } else {
                    str = new StringBuilder(MineFragment.this.getH5PageConfigInteractor().getPageUrl(55L)).append("?source=home")
                            .append("&").append("type=1").toString();
                }
                Pandora.instance.newEvent(EventNames.eventClickUserPrivilegeCenter).send();
                WebNavigator.openWebPage(WebNavigator.instance, MineFragment.this, null, str, false, null, "#FF8938", false, false, null, 448);
                return Unit.INSTANCE;
            }
        }, 1);
        RelativeLayout clUserTop = getBinding().clUserTop;
        CommonUtils.setClickListenerDefault(clUserTop, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // A logged-in tap goes to the user's circle homepage only when the game-circle
                // toggle is on. The toggle is read live here, not from the cached
                // isGameCircleOpen(). With the toggle off the tap does nothing. A logged-out tap
                // reports a login click and opens login with the MINE_TOP source.
                if (MineFragment.this.getAccountInteractor().isLoggedInUser()) {
                    if (PandoraToggle.INSTANCE.isOpenGameCircle()) {
                        MineFragment mineFragment = MineFragment.this;
                        MetaUserInfo value = mineFragment.getAccountInteractor().getUserInfo().getValue();
                        String uuid;
                        // A missing user info or uuid becomes an empty string passed to the
                        // navigator.
                        if (value == null || (uuid = value.getUuid()) == null) {
                            uuid = "";
                        }
                        CommunityNavigator.INSTANCE.navigateToCircleHomepage(mineFragment, uuid);
                    }
                } else {
                    Pair[] pairArr = {new Pair<>("page_type", "login"), new Pair<>("type", Integer.valueOf(2))};
                    EventBuilder newEvent = Pandora.instance.newEvent(EventNames.eventMineToLoginClick);
                    for (int i = 0; i < 2; i++) {
                        Pair pair = pairArr[i];
                        newEvent.putParam((String) pair.getFirst(), pair.getSecond());
                    }
                    newEvent.send();
                    HotfixUtils.gotoLogin$default(HotfixUtils.INSTANCE, MineFragment.this, 0, false, null, null, LoginSource.MINE_TOP, null, 94);
                }
                return Unit.INSTANCE;
            }
        }, 1);
        LinearLayout llLeCoin = getBinding().llLeCoin;
        CommonUtils.setClickListenerDefault(llLeCoin, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Uses the same test as z in setUserPrivilege, and when it fails the tap is
                // ignored. Otherwise member info is refreshed before the coin page opens.
                PandoraToggle pandoraToggle = PandoraToggle.INSTANCE;
                boolean enabled = !LockManager2.INSTANCE.isLocked() && pandoraToggle.isAdRemoveStatus()
                        && pandoraToggle.getAdRemoveToggle() != 2;
                if (enabled) {
                    MineFragment.this.getMineViewModel().refreshMemberInfo();
                    Pandora.instance.newEvent(EventNames.eventMyHappyCoinClick).send();
                    MineFragment mineFragment = MineFragment.this;
                    WebNavigator.openWebPage(WebNavigator.instance, mineFragment, null, mineFragment.getH5PageConfigInteractor().getPageUrl(17L), false, null, "#FFFFFF", false, false, null, 448);
                }
                return Unit.INSTANCE;
            }
        }, 1);
        LinearLayout llUserName = getBinding().llUserName;
        CommonUtils.setClickListenerDefault(llUserName, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // The click event is sent before the login check, so every tap is counted,
                // including logged-out taps that are routed to login.
                Pandora.instance.newEvent(EventNames.eventEditProfileNicknameClick).send();
                if (!MineFragment.this.getAccountInteractor().isLoggedInUser()) {
                    HotfixUtils.gotoLogin$default(HotfixUtils.INSTANCE, MineFragment.this, 0, false, null, null, LoginSource.MINE_TOP, null, 94);
                } else {
                    MineFragment mineFragment = MineFragment.this;
                    MetaUserInfo value = mineFragment.getAccountInteractor().getUserInfo().getValue();
                    String uuid;
                    if (value == null || (uuid = value.getUuid()) == null) {
                        uuid = "";
                    }
                    // Logged in: opens the circle homepage when the toggle is on, otherwise the
                    // edit-profile dialog.
                    if (PandoraToggle.INSTANCE.isOpenGameCircle()) {
                        CommunityNavigator.INSTANCE.navigateToCircleHomepage(mineFragment, uuid);
                    } else {
                        FragmentKt.findNavController(mineFragment).navigate(R.id.dialog_edit_profile, null, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1);
        TextView tvImproveInfo = getBinding().tvImproveInfo;
        CommonUtils.setClickListenerDefault(tvImproveInfo, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Acts only while the guest state is shown: it reports a binding click, then opens
                // account upgrade with the avatar-update source.
                if (MineFragment.this.getAccountInteractor().isGuestShown()) {
                    Pair[] pairArr = {new Pair<>("page_type", "binding"), new Pair<>("type", Integer.valueOf(1))};
                    EventBuilder newEvent = Pandora.instance.newEvent(EventNames.eventMineToLoginClick);
                    for (int i = 0; i < 2; i++) {
                        Pair pair = pairArr[i];
                        newEvent.putParam((String) pair.getFirst(), pair.getSecond());
                    }
                    newEvent.send();
                    Bundle bundle = new AccountUpgradeFragmentArgs(LoginSource.ACCOUNT_MINE_AVATAR_UPDATE_USER_INFO).toBundle();
                    FragmentKt.findNavController(MineFragment.this).navigate(R.id.account_upgrade, bundle, null);
                }
                return Unit.INSTANCE;
            }
        }, 1);
        LinearLayout llActivity = getBinding().llActivity;
        CommonUtils.setClickListenerDefault(llActivity, 0, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // With the activity toggle off, the tap only shows a centered toast; otherwise the
                // activity web page opens.
                if (!PandoraToggle.INSTANCE.isActivityEntrance()) {
                    Context requireContext = MineFragment.this.requireContext();
                    ToastUtils.showCenteredToast(requireContext, "敬请期待");
                } else {
                    MineFragment mineFragment = MineFragment.this;
                    WebNavigator.openWebPage(WebNavigator.instance, mineFragment, null, mineFragment.getH5PageConfigInteractor().getPageUrl(52L), false, null, null, false, false, null, 496);
                }
                return Unit.INSTANCE;
            }
        }, 1);
        // LiveData delivers to these observers only while the view lifecycle is at least started.
        // The user-info and youth-limit observers both lead to updateUserView.
        getMineViewModel().getItems().observe(getViewLifecycleOwner(), list -> setActionList(this, (List) list));
        getAccountInteractor().getUserInfo().observe(getViewLifecycleOwner(), info -> onUserInfoChanged(this, info));
        getYouthslimitInteractor().youthLimitResult.observe(getViewLifecycleOwner(), state -> onLoginStateChanged(this, state));
        getMineViewModel().getUserPrivilege().observe(getViewLifecycleOwner(), info -> onUserPrivilegeChanged(this, (UserPrivilegeInfo) info));
        getMineViewModel().getUserAllPrivilege().observe(getViewLifecycleOwner(), info -> onAllPrivilegeChanged(this, (UserAllPrivilegeInfo) info));
        getMineViewModel().getLockMemberEntranceLiveData().observe(getViewLifecycleOwner(), locked -> onAdLockChanged(this, (Boolean) locked));
        getMineViewModel().getUserBalanceLiveData().observe(getViewLifecycleOwner(), balance -> setUserBalance(this, (String) balance));
        // Dress-up changes are observed only if the ornament toggle is on when init runs. In this
        // class setUserDress runs only from this observer.
        if (PandoraToggle.INSTANCE.isControlOrnament()) {
            getUserPrivilegeInteractor().getDressUp().observe(getViewLifecycleOwner(), info -> onUserDressChanged(this, (UserDressUpInfo) info));
        }
        initInviteUserEntrance();
    }

    @Override
    public boolean isStatusBarTextDark() {
        // Returns false, which asks for non-dark status-bar text, only when the ornament toggle is
        // on and the dress-up theme has a non-empty top image. Any missing piece gives true.
        if (PandoraToggle.INSTANCE.isControlOrnament()) {
            UserDressUpInfo value = getUserPrivilegeInteractor().getDressUp().getValue();
            Theme themeUse;
            CharSequence str = null;
            if (value != null && (themeUse = value.getThemeUse()) != null) {
                str = themeUse.getMyTop();
            }
            if (!(str == null || str.length() == 0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void loadFirstData() {
        // The first load only asks the view model to refresh the action items. The grid fills when
        // getItems() emits.
        getMineViewModel().refreshItems();
    }

    @Override
    public void onDestroyView() {
        // The adapter lives in a fragment-level lazy and is reused when the view is recreated, so
        // its headers are removed and it is detached from the old RecyclerView before the view
        // goes away.
        getActionListAdapter().removeAllHeaderView();
        getBinding().rvList.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-checks the protocol dialog, sends the invite exposure event if the
        // entrance has been shown and the toggle is still on, starts the auto-refund check and
        // decides on the guest bind dialog.
        showUpdateProtocolFragment();
        if (PandoraToggle.INSTANCE.isMineInviteUserEntranceOpen() && this.isShowInviteUserEntrance) {
            Pandora.instance.newEvent(EventNames.eventMineToInviteUser).send();
        }
        SessionManager autoRefundInteractor = getAutoRefundInteractor();
        // Launched in GlobalScope, so the auto-refund work is not cancelled when this fragment
        // leaves the screen.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AutoRefundContinuation(autoRefundInteractor, null));
        // z starts true and is cleared by any failed condition. Every one of these must hold: the
        // guest state is shown, GuestPayUtil.mToggle is 1 or 2, the current guest account has
        // paid, a local account exists for its uuid, and a day has passed since its
        // dialogMineTime.
        boolean z = true;
        if (GuestPayUtil.getAccountManager().isGuestShown()) {
            int i = GuestPayUtil.mToggle;
            boolean z2 = i == 1 || i == 2;
            timber.log.Timber.tag("GuestLoginStatusPayUtil").d("游客支付过后是否在[我的页面]显示绑定弹窗=" + z2 + "，mToggle=" + i + ' ');
            if (z2 && GuestPayUtil.isGuestCurrentAccountPayed()) {
                MetaUserInfo value = GuestPayUtil.getAccountManager().getUserInfo().getValue();
                String uuid = value != null ? value.getUuid() : null;
                // Example: a dialogMineTime of 1000 makes the dialog eligible once
                // currentTimeMillis reaches 86401000. A null local account, for example from an
                // unknown uuid, blocks it.
                MetaLocalAccount localAccount = GuestPayUtil.getAccountRepository().getLocalAccountKV().queryUser(uuid);
                // the bind dialog is shown at most once a day
                boolean z3 = localAccount != null && localAccount.getDialogMineTime() + 86400000 <= System.currentTimeMillis();
                timber.log.Timber.tag("GuestLoginStatusPayUtil").d("检测时间间隔=" + z3 + "，uuid=" + uuid + " dialogMineTime:" + (localAccount != null ? Long.valueOf(localAccount.getDialogMineTime()) : null) + " currentTimeMillis:" + System.currentTimeMillis() + " user:" + localAccount);
                if (!z3) {
                    z = false;
                }
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        timber.log.Timber.tag("GuestLoginStatusPayUtil").d("是否在我的页面显示弹窗=" + z);
        if (z) {
            // The dialog's callback opens account upgrade with the mine-dialog source.
            AccountGuestPayedBindDialog.Companion.show(this, "1", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Bundle bundle = new AccountUpgradeFragmentArgs(LoginSource.ACCOUNT_MINE_DIALOG_UPDATE_USER_INFO).toBundle();
                    FragmentKt.findNavController(MineFragment.this).navigate(R.id.account_upgrade, bundle, null);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public FragmentMineNewBinding getBinding() {
        return (FragmentMineNewBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
