/*
 * Ties a game-detail fragment's welfare list to account state, navigation and analytics. The
 * constructor resolves AccountInteractor from Koin, registers the delegate as a login listener
 * (handled by invoke), drops that listener when the fragment is destroyed, and builds the action
 * callback that the layout obtains through getActionCallback. Each click is first tracked through
 * trackWelfareClick, then either opens a web page or deep link, or launches a coroutine on the
 * fragment's lifecycle scope to claim the welfare or show a dialog. afterGotWelfare picks what to
 * show after a claim, and the constructor throws if Koin has not been started.
 */
package com.meta.box.ui.detail.welfare;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.Pandora;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.welfare.ActStatus;
import com.meta.box.data.model.welfare.ActType;
import com.meta.box.data.model.welfare.AwardInfo;
import com.meta.box.data.model.welfare.WelfareInfo;
import com.meta.box.data.model.welfare.WelfareJoinInfo;
import app.deeplink.MetaDeepLink;
import org.koin.core.Koin;
import app.event.EventDescriptor;
import app.interactor.AccountInteractor;
import app.analytics2.EventNames;
import app.lifecycle.VirtualCore;
import app.community.nav.WebNavigator;
import app.welfare.CheckWelfareCoroutine;
import app.welfare.DeepLinkFallbackHandler;
import app.welfare.ShowCouponGotDialogCoroutine;
import app.welfare.ShowEnterGameDialogCoroutine;
import app.welfare.ShowUseCouponConfirmCoroutine;
import app.welfare.WelfareRefreshCoroutine;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import android.content.pm.PackageManager;

public final class GameWelfareDelegate implements Function2<MetaUserInfo, MetaUserInfo, Unit> {

    /**
     * Owns the lifecycle scope used for every launch here; also the navigation host and the toast
     * target.
     */
    public final Fragment fragment;

    /**
     * Supplies the game info and participant count for tracking, and handles the retry action.
     */
    public final WelfareCallback welfareCallback;

    public final AccountInteractor accountInteractor;

    /**
     * Always set once the constructor returns, because the only other constructor path throws.
     */
    public final GameWelfareLayout.WelfareActionCallback welfareActionCallback;

    public boolean blockAutoLaunch;

    public interface WelfareCallback extends GameWelfareCallback {
    }

    public GameWelfareDelegate(Fragment fragment, WelfareCallback welfareCallback) {
        Intrinsics.checkNotNullParameter(welfareCallback, "welfareCallback");
        this.fragment = fragment;
        this.welfareCallback = welfareCallback;
        // getOrNull yields null when Koin is not started; that case skips this block and reaches
        // the throw below.
        Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication != null) {
            // Looked up in the root scope with no qualifier and no parameters.
            AccountInteractor accountInteractor = (AccountInteractor) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
            this.accountInteractor = accountInteractor;
            // Registers this Function2, so invoke runs on every login change.
            accountInteractor.addLoginListener(this);
            // Unregisters on ON_DESTROY; without this the interactor would keep the delegate and
            // its fragment alive and keep launching refreshes for a dead view.
            fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                    Intrinsics.checkNotNullParameter(lifecycleOwner, "source");
                    Intrinsics.checkNotNullParameter(event, "event");
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        accountInteractor.removeLoginListener(GameWelfareDelegate.this);
                    }
                }
            });
            this.welfareActionCallback = new GameWelfareLayout.WelfareActionCallback() {
                @Override
                public void onActionClick(WelfareInfo welfareInfo, int position) {
                    Intrinsics.checkNotNullParameter(welfareInfo, "welfareInfo");
                    GameWelfareDelegate.trackWelfareClick(GameWelfareDelegate.this, welfareInfo, "range");

                    String awardDetailUrl;
                    // Link-type welfares use the jump URL; other types use the first award's
                    // detail URL. A null or empty award list, or a null URL, ends the click after
                    // tracking.
                    if (!welfareInfo.isLinkType()) {
                        Collection<AwardInfo> awardList = welfareInfo.getAwardList();
                        if (awardList == null || awardList.isEmpty()) {
                            awardDetailUrl = null;
                        } else {
                            awardDetailUrl = welfareInfo.getAwardList().get(0).getAwardDetailUrl();
                        }
                    } else {
                        awardDetailUrl = welfareInfo.getJumpUrl();
                    }
                    if (awardDetailUrl != null) {
                        final Fragment fragment = GameWelfareDelegate.this.fragment;
                        if (URLUtil.isNetworkUrl(awardDetailUrl)) {
                            WebNavigator.openWebPage(WebNavigator.instance, fragment, null, awardDetailUrl, false,null, null, false,false, null, 504);
                            return;
                        }
                        MetaDeepLink metaDeepLink = MetaDeepLink.INSTANCE;
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "fragment.requireActivity()");
                        // Passes a DeepLinkFallbackHandler built from the same URL and fragment.
                        metaDeepLink.handle(requireActivity, fragment, Uri.parse(awardDetailUrl), new DeepLinkFallbackHandler(awardDetailUrl, fragment));
                    }
                }

                @Override
                public void onItemClick(WelfareInfo welfareInfo, int position) {
                    Intrinsics.checkNotNullParameter(welfareInfo, "welfareInfo");
                    GameWelfareDelegate.trackWelfareClick(GameWelfareDelegate.this, welfareInfo, "button");
                    // Checks run in order: a claimable welfare starts the claim check. An
                    // already-claimed one opens the enter-game dialog for CD keys or the
                    // use-coupon confirm for coupons. Any other state, such as an already-claimed
                    // link type, does nothing beyond tracking.
                    if (welfareInfo.canGetWelfare()) {
                        GameWelfareDelegate gameWelfareDelegate = GameWelfareDelegate.this;
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(gameWelfareDelegate.fragment);
                        // launchWhenResumed suspends the body whenever the fragment is not
                        // resumed, so no dialog is shown over a paused screen.
                        lifecycleScope.launchWhenResumed(new CheckWelfareCoroutine(gameWelfareDelegate, welfareInfo, null));
                    } else if (welfareInfo.hasGotWelfare()) {
                        if (welfareInfo.isCdKeyType()) {
                            GameWelfareDelegate gameWelfareDelegate2 = GameWelfareDelegate.this;
                            LifecycleCoroutineScope lifecycleScope2 = LifecycleOwnerKt.getLifecycleScope(gameWelfareDelegate2.fragment);
                            lifecycleScope2.launchWhenResumed(new ShowEnterGameDialogCoroutine(gameWelfareDelegate2, null, welfareInfo, null));
                        } else if (welfareInfo.isCouponType()) {
                            GameWelfareDelegate gameWelfareDelegate3 = GameWelfareDelegate.this;
                            LifecycleCoroutineScope lifecycleScope3 = LifecycleOwnerKt.getLifecycleScope(gameWelfareDelegate3.fragment);
                            lifecycleScope3.launchWhenResumed(new ShowUseCouponConfirmCoroutine(gameWelfareDelegate3, welfareInfo, null));
                        }
                    }
                }

                @Override
                public void onRetry() {
                    GameWelfareDelegate.this.welfareCallback.onDetailClick();
                }
            };
            return;
        }
        // Reached only when getOrNull returned null.
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    /**
     * An installEnv of "ANDROID_SYSTEM" queries the device PackageManager. Any other value, null
     * included, asks VirtualCore. Any exception from either lookup is turned into a failure and
     * read as not installed.
     */
    public static final boolean isPackageInstalled(GameWelfareDelegate gameWelfareDelegate, Context context, String packageName, String installEnv) {
        Objects.requireNonNull(gameWelfareDelegate);
        boolean installed = false;
        if (Intrinsics.areEqual(installEnv, "ANDROID_SYSTEM")) {
            // Installed on the device itself
            if (packageName != null && packageName.length() != 0) {
                Object applicationInfo;
                try {
                    // Also match packages uninstalled with their data kept
                    applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
                } catch (Throwable e) {
                    applicationInfo = kotlin.ResultKt.createFailure(e);
                }
                // getApplicationInfo throws when the package is unknown; that failure maps to
                // null, so installed is true only when an info object came back.
                if ((applicationInfo instanceof Result.Failure ? null : applicationInfo) != null) {
                    installed = true;
                }
            }
        } else {
            // Installed in the virtual environment
            Object result;
            try {
                result = VirtualCore.appManager.isAppInstalled(packageName);
            } catch (Throwable e) {
                result = kotlin.ResultKt.createFailure(e);
            }
            // A failed virtual lookup is read as Boolean.FALSE.
            installed = (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
        }
        return installed;
    }

    /**
     * Instance form that forwards to the static version with this delegate.
     */
    public final boolean isPackageInstalled(Context context, String packageName, String installEnv) {
        return isPackageInstalled(this, context, packageName, installEnv);
    }

    /** Claiming a welfare needs a registered account: a guest (or nobody) signed in is asked to complete one first. */
    public final boolean requiresAccount() {
        return !accountInteractor.isLoggedInUser();
    }

    public final GameWelfareLayout.WelfareActionCallback getActionCallback() {
        return this.welfareActionCallback;
    }

    /**
     * Sends eventGameDetailWelfareClick with nine string parameters. clickPos is "range" from the
     * action click and "button" from the item click.
     */
    public static final void trackWelfareClick(GameWelfareDelegate gameWelfareDelegate, WelfareInfo welfareInfo, String clickPos) {
        int status;
        String buttonStatus;
        String welfareStatus;
        // All game-level parameters come from the callback at click time, so they follow whatever
        // game it currently shows.
        MetaAppInfoEntity gameInfo = gameWelfareDelegate.welfareCallback.getGameInfo();
        long id = gameInfo.getId();
        String packageName = gameInfo.getPackageName();
        int number = gameWelfareDelegate.welfareCallback.getParticipantCount();
        String welfareType = getTrackWelfareType(welfareInfo.getActType());
        String welfareId = welfareInfo.getActivityId();
        String name = welfareInfo.getName();
        boolean inProgress = false;
        // NOT_START maps to "not", HAS_GET or NOT_GET to "in", and every other status to "end".
        // For example, END_GET gives "end".
        status = welfareInfo.getActivityStatus();
        if (status == ActStatus.NOT_START.getStatus()) {
            welfareStatus = "not";
        } else {
            if (status == ActStatus.HAS_GET.getStatus() || status == ActStatus.NOT_GET.getStatus()) {
                inProgress = true;
            }
            if (inProgress) {
                welfareStatus = "in";
            } else {
                welfareStatus = "end";
            }
        }

        Collection<AwardInfo> awardList = welfareInfo.getAwardList();
        // Only the first award's remaining limit is used; a null or empty list counts as 0.
        int leftLimit = awardList == null || awardList.isEmpty() ? 0 : welfareInfo.getAwardList().get(0).getLeftLimit();
        // The first match wins. A claimable welfare is "1" even if other flags are set. A NOT_GET
        // welfare that is neither claimable, used nor claimed and has a leftLimit of 0 gives "3",
        // while END_GET and END_NOT_GET give "5".
        if (welfareInfo.canGetWelfare()) {
            buttonStatus = "1";
        } else if (welfareInfo.hasUsed()) {
            buttonStatus = "4";
        } else if (welfareInfo.hasGotWelfare()) {
            buttonStatus = "2";
        } else if (welfareInfo.getActivityStatus() == ActStatus.NOT_GET.getStatus() && leftLimit == 0) {
            buttonStatus = "3";
        } else if (welfareInfo.getActivityStatus() == ActStatus.END_GET.getStatus() || welfareInfo.getActivityStatus() == ActStatus.END_NOT_GET.getStatus()) {
            buttonStatus = "5";
        } else {
            buttonStatus = "0";
        }
        // A null package name, welfare id or name throws here, after the statuses are computed but
        // before any event is sent.
        Intrinsics.checkNotNullParameter(packageName, "gamePackage"); Intrinsics.checkNotNullParameter(welfareId, "welfareId"); Intrinsics.checkNotNullParameter(name, "welfareName");

        EventDescriptor event = EventNames.eventGameDetailWelfareClick;

        Pair<String, ? extends Object> gameIdPair = new Pair<>("gameid", String.valueOf(id));
        Pair<String, ? extends Object> gamePackagePair = new Pair<>("game_package", packageName);
        Pair[] pairs = {
                gameIdPair,
                gamePackagePair,
                new Pair<>("number", String.valueOf(number)),
                new Pair<>("welfare_type", welfareType),
                new Pair<>("welfareid", welfareId),
                new Pair<>("welfare_name", name),
                new Pair<>("welfare_status", welfareStatus),
                new Pair<>("button_status", buttonStatus),
                new Pair<>("click_pos", clickPos),
        };
        // All nine keys are distinct, so no pair overwrites another in the map.
        Map params = MapsKt.mapOf(pairs);
        Intrinsics.checkNotNullParameter(event, "event");
        // Builds the event, attaches every parameter and sends it in one chain.
        Pandora.INSTANCE.newEvent(event).putParams(params).send();
    }

    /**
     * COUPON gives "1", CDKEY "2" and LINK "3"; any other act type gives "0", and a null one
     * throws.
     */
    public static final String getTrackWelfareType(String actType) {
        Intrinsics.checkNotNullParameter(actType, "actType");
        return Intrinsics.areEqual(actType, ActType.COUPON.getActType()) ? "1" : Intrinsics.areEqual(actType, ActType.CDKEY.getActType()) ? "2" : Intrinsics.areEqual(actType, ActType.LINK.getActType()) ? "3" : "0";
    }

    /**
     * A CD key gets the toast coroutine, which uses launchWhenCreated, so it can run while the
     * fragment is only started. Every other type gets the coupon-got dialog, but only once the
     * fragment is resumed.
     */
    public final void afterGotWelfare(WelfareInfo welfareInfo) {
        if (welfareInfo.isCdKeyType()) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
            lifecycleScope.launchWhenCreated(new CdKeyToastCoroutine(this, null));
        } else {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
            lifecycleScope.launchWhenResumed(new ShowCouponGotDialogCoroutine(this, welfareInfo, null));
        }
    }

    // Login state changed: reload the welfare data
    @Override
    public Unit invoke(MetaUserInfo userInfo, MetaUserInfo otherUserInfo) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
        lifecycleScope.launchWhenResumed(new WelfareRefreshCoroutine(this, null));
        return Unit.INSTANCE;
    }

}
