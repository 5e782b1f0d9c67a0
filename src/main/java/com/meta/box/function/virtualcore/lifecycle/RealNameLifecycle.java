/*
 * Drives real-name prompts for a hosted game's activities. onBeforeApplicationCreated must run
 * first: it builds the main-looper Handler that does the work and registers this object with
 * RealNameDialogManager. Each onActivityResumed records the current package, counts a play, runs
 * check() and arms a cycle check that repeats every 3000 ms. check() compares the package with the
 * one saved in RealNameStore and, when it differs, saves it and calls handleRealName, which gives
 * the Handler to RealNameViewModelV3.checkRealName. The Handler shows a dialog for a bean on
 * what=4, runs the cycle check on what=5 and shows the flexible reminder on what=6.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meta.box.data.model.realname.RealNameDisplayBean;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.ui.realname.RealNameViewModelV3;
import com.tencent.mmkv.MMKV;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.kv.DataStores;
import app.kv.RealNameStore;
import app.session.SessionInfo;
import app.util2.PackageUtils;
import app.util2.ProcessUtil;
import app.crash.CrashReporter;
import app.realname.FlexibleCancelAction;
import app.realname.GameLimitPatriarchAction;
import app.realname.GameLimitQuitAction;
import app.realname.LoginGuideAction;
import app.realname.RealNameDialogManager;
import app.realname.RealNameGameDialog;
import app.realname.RealNameHelper;
import app.realname.RealNameJumpAction;
import app.realname.VirtualSimple2Dialog;
import app.realname.VirtualSimple2Dialog.VirtualSimple2Builder;
import app.realname.VirtualSimpleDialog.VirtualSimpleBuilder;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import org.koin.core.Koin;
import logging.Logger2;
import org.koin.core.context.GlobalContext;

import java.util.Map;

public final class RealNameLifecycle extends VirtualLifecycle {
    public static final Companion Companion = new Companion(null);

    /**
     * Code of the self-rescheduling cycle check; onActivityResumed and the handler use the literal
     * 5 for it.
     */
    public static final int WHAT_CYCLE_CHECK = 5;

    /**
     * Code of the flexible reminder; msg.obj may carry a Pair of a pending bean and its delay in
     * milliseconds.
     */
    public static final int WHAT_FLEXIBLE = 6;

    /**
     * Code for showing the RealNameDisplayBean carried in msg.obj; the handler uses the literal 4
     * for it.
     */
    public static final int WHAT_NO_TIME = 4;

    private final Application metaApp;

    /**
     * Optional host session. When it is present, its token overrides the activity's package name,
     * and it is passed on as the auth listener and to the dialog actions. It may be null.
     */
    private final SessionInfo interceptCallback;

    /**
     * Package of the last resumed game. check, handleRealName and the flexible branch throw
     * UninitializedPropertyAccessException if no activity has resumed yet.
     */
    private String mCurPackageName;

    /**
     * Main-looper handler created in onBeforeApplicationCreated; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private Handler mHandler;

    /**
     * Holder for DataStores, read through getMetaKV(); its provider throws if Koin is not running
     * when the value is computed.
     */
    private final Lazy metaKvLazy;

    /**
     * Holder for the real-name view model, read through getViewModelV3(); its provider has the
     * same Koin requirement.
     */
    private final Lazy viewModelV3Lazy;

    /**
     * metaApp is required and checked; interceptCallback may be null.
     */
    public RealNameLifecycle(Application metaApp, SessionInfo interceptCallback) {
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        this.metaApp = metaApp;
        this.interceptCallback = interceptCallback;
        this.metaKvLazy = PackageUtils.createLazy(MetaKvProvider.INSTANCE);
        this.viewModelV3Lazy = PackageUtils.createLazy(ViewModelV3Provider.INSTANCE);
    }

    /**
     * Entry point with a defaults mask: when bit 2 is set, the given interceptCallback is dropped.
     * For example, mask 2 gives a null callback and mask 0 keeps the passed one.
     */
    public RealNameLifecycle(Application metaApp, SessionInfo interceptCallback, int defaultsMask,
            DefaultConstructorMarker marker) {
        this(metaApp, (defaultsMask & 2) != 0 ? null : interceptCallback);
    }

    public final Application getMetaApp() {
        return this.metaApp;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityResumed(activity);
        // The session token, when present, names the game; otherwise the activity's own package is
        // used, so a non-null value is always stored.
        SessionInfo sessionInfo = this.interceptCallback;
        String token = sessionInfo != null ? sessionInfo.getToken() : null;
        if (token == null) {
            token = activity.getPackageName();
            Intrinsics.checkNotNullExpressionValue(token, "activity.packageName");
        }
        this.mCurPackageName = token;
        Timber.Forest.d("real-name onActivityResumed()", new Object[0]);
        RealNameDialogManager.INSTANCE.onActivityResumed(activity);
        // A failure while counting the play is reported and swallowed, so the real-name check
        // below still runs.
        try {
            getMetaKV().getAnalyticKV().incrementTodayPlayCount();
        } catch (Throwable e) {
            CrashReporter.createFailure(e);
        }
        // Relies on mCurPackageName, which is set just above.
        check();
        Handler handler = this.mHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHandler");
            throw null;
        }
        // Arms the cycle check. The what=5 branch re-posts itself, so one resume starts a chain
        // that keeps running every 3000 ms.
        handler.sendEmptyMessageDelayed(5, 3000);
    }

    @Override
    public void onBeforeApplicationCreated(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        super.onBeforeApplicationCreated(app);
        // The callback returns false for every message, so Handler's own handleMessage still runs
        // after it. Unknown what values only produce the log line.
        this.mHandler = new Handler(Looper.getMainLooper(), msg -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(msg, "msg");
            Logger2.AppLog appLog = Logger2.appLog;
            appLog.log("real-name handleMessage what = " + msg.what, new Object[0]);
            int i = msg.what;
            // Dispatch: 4 shows the bean in msg.obj, 5 runs the cycle check and 6 shows the
            // flexible reminder.
            if (i != 4) {
                if (i != 5) {
                    if (i == WHAT_FLEXIBLE) {
                        Object obj = msg.obj;
                        // A missing or non-Pair obj gives null; cancelling the dialog then
                        // re-posts nothing.
                        Pair<?, ?> pair = obj instanceof Pair ? (Pair<?, ?>) obj : null;
                        Application metaApp = this.metaApp;
                        // The flexible branch throws if no activity has resumed yet.
                        String mCurPackageName = this.mCurPackageName;
                        if (mCurPackageName == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCurPackageName");
                            throw null;
                        }
                        // Cancelling the flexible dialog re-posts the pending real-name bean after its delay
                        Function0<Unit> resendRealNameAction = () -> {
                            StringBuilder pairLog = new StringBuilder("realName pair.first=");
                            pairLog.append(pair != null ? pair.getFirst() : null).append(", second=");
                            pairLog.append(pair != null ? pair.getSecond() : null);
                            Timber.Forest.d(pairLog.toString(), new Object[0]);
                            if ((pair != null ? pair.getFirst() : null) != null) {
                                Handler handler = this.mHandler;
                                if (handler == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mHandler");
                                    throw null;
                                }
                                // Removing pending what=4 messages first keeps at most one bean
                                // queued. The delay comes from pair.second, which must be a Number
                                // or the cast throws.
                                handler.removeMessages(4);
                                handler.sendMessageDelayed(handler.obtainMessage(4, pair.getFirst()),
                                        ((Number) pair.getSecond()).longValue());
                            }
                            return Unit.INSTANCE;
                        };
                        // The confirm action runs SureCallback, which calls
                        // RealNameDialogManager.clearLastGame.
                        SureCallback sureCallback = SureCallback.INSTANCE;
                        Intrinsics.checkNotNullParameter(metaApp, "context");
                        Intrinsics.checkNotNullParameter(sureCallback, "sureCallback");
                        RealNameViewModelV3.Companion.setShownFlexibleDialogForNoLimitCount(true);
                        VirtualSimpleBuilder flexibleBuilder = new VirtualSimpleBuilder();
                        VirtualSimpleBuilder.setTitle$default(flexibleBuilder, "\u5b9e\u540d\u8ba4\u8bc1\u63d0\u9192", false, 2);
                        VirtualSimpleBuilder.setContent$default(flexibleBuilder,
                                "\u60a8\u8fd8\u672a\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1\n\u5b9e\u540d\u8ba4\u8bc1\u6210\u529f\uff0c\u5373\u53ef\u4eab\u53d7\u51cf\u5e7f\u544a\u7279\u6743\u3002",
                                false, 2);
                        VirtualSimpleBuilder.setLeftButton$default(flexibleBuilder, "\u53d6\u6d88",
                                !PandoraToggle.INSTANCE.isRealNameFlexibleDialogNoClose(), false, 0, 12);
                        VirtualSimpleBuilder.setRightButton$default(flexibleBuilder, "\u53bb\u5b9e\u540d", false, false, 0, 14);
                        flexibleBuilder.setLeftCallback(new FlexibleCancelAction(resendRealNameAction));
                        flexibleBuilder.setRightCallback(new RealNameJumpAction(sureCallback, metaApp, mCurPackageName));
                        flexibleBuilder.build().show();
                        EventDescriptor event = EventNames.eventRealNameDialogShow;
                        Pair[] params = new Pair[5];
                        params[0] = new Pair<>("source", 9);
                        params[1] = new Pair<>("reason", "flexible_dialog");
                        params[2] = new Pair<>("type", 0);
                        params[3] = new Pair<>("packagename", mCurPackageName);
                        // flexible is 0 only when the dialog is both not enabled and not allowed;
                        // for example, enabled=false and allowed=true gives 1.
                        params[4] = new Pair<>("flexible",
                                !RealNameHelper.isFlexibleDialogEnabled() && !RealNameHelper.isFlexibleDialogAllowed() ? 0 : 1);
                        Map map = MapsKt.mapOf(params);
                        Intrinsics.checkNotNullParameter(event, "event");
                        Pandora.instance.event(event).params(map).send();
                        // Each show increments RealNameStore's shown count. DataStores is looked
                        // up in Koin directly here, and the lookup throws if Koin is not started.
                        Koin koin = GlobalContext.INSTANCE.getOrNull();
                        if (koin == null) {
                            throw new IllegalStateException("KoinApplication has not been started");
                        }
                        ((DataStores) koin.getScopeRegistry().getRootScope()
                                .get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null))
                                .getRealNameStore().incrementDialogShownCount();
                    }
                } else {
                    RealNameDialogManager.INSTANCE.onCycleCheck();
                    Handler handler = this.mHandler;
                    if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mHandler");
                        throw null;
                    }
                    // Clearing pending 5s before re-posting merges the chains from repeated
                    // resumes. For example, resumes at 0 ms and 1000 ms queue 5s for 3000 and
                    // 4000; at 3000 the one for 4000 is removed and a single one is posted for
                    // 6000.
                    handler.removeMessages(5);
                    Handler handler2 = this.mHandler;
                    if (handler2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mHandler");
                        throw null;
                    }
                    handler2.sendEmptyMessageDelayed(5, 3000);
                }
            } else {
                Object obj = msg.obj;
                // Anything other than a RealNameDisplayBean in obj is ignored.
                RealNameDisplayBean bean = obj instanceof RealNameDisplayBean ? (RealNameDisplayBean) obj : null;
                if (bean != null) {
                    SessionInfo sessionInfo = this.interceptCallback;
                    appLog.log("real-name showRealName - bean = " + bean);
                    // Unlisted bean types are ignored. The two patriarch popups build the same
                    // quit/patriarch dialog and differ only in the title string.
                    switch (bean.getType()) {
                        case "patriarch_game_popup": {
                            VirtualSimpleBuilder dialogBuilder = new VirtualSimpleBuilder();
                            VirtualSimpleBuilder.setTitle$default(dialogBuilder,
                                    RealNameHelper.getString(com.meta.box.party.R.string.real_name_game_limit), false, 2);
                            VirtualSimpleBuilder.setContent$default(dialogBuilder, bean.getMessage(), false, 2);
                            VirtualSimpleBuilder.setLeftButton$default(dialogBuilder,
                                    RealNameHelper.getString(com.meta.box.party.R.string.real_name_btn_quit), false, false, 0, 14);
                            dialogBuilder.setLeftCallback(GameLimitQuitAction.INSTANCE);
                            VirtualSimpleBuilder.setRightButton$default(dialogBuilder,
                                    RealNameHelper.getString(com.meta.box.party.R.string.real_name_btn_patriarch), false, false,
                                    0, 14);
                            dialogBuilder.setRightCallback(GameLimitPatriarchAction.INSTANCE);
                            dialogBuilder.build().show();
                            break;
                        }
                        case "patriarch_time_popup": {
                            VirtualSimpleBuilder dialogBuilder = new VirtualSimpleBuilder();
                            VirtualSimpleBuilder.setTitle$default(dialogBuilder,
                                    RealNameHelper.getString(com.meta.box.party.R.string.real_name_time_limit), false, 2);
                            VirtualSimpleBuilder.setContent$default(dialogBuilder, bean.getMessage(), false, 2);
                            VirtualSimpleBuilder.setLeftButton$default(dialogBuilder,
                                    RealNameHelper.getString(com.meta.box.party.R.string.real_name_btn_quit), false, false, 0, 14);
                            dialogBuilder.setLeftCallback(GameLimitQuitAction.INSTANCE);
                            VirtualSimpleBuilder.setRightButton$default(dialogBuilder,
                                    RealNameHelper.getString(com.meta.box.party.R.string.real_name_btn_patriarch), false, false,
                                    0, 14);
                            dialogBuilder.setRightCallback(GameLimitPatriarchAction.INSTANCE);
                            dialogBuilder.build().show();
                            break;
                        }
                        case "realname_popup": {
                            StringBuilder loginLog = new StringBuilder("real-name showRealName - isRealLogin=")
                                    .append(RealNameHelper.getController().isRealLogin()).append(", guidePandora=");
                            PandoraToggle toggle = PandoraToggle.INSTANCE;
                            appLog.log(loginLog.append(toggle.getRealNameLoginGuide()).toString());
                            // The guide dialog appears only when the user is not really logged in
                            // and the realNameLoginGuide toggle is on; otherwise the bean goes
                            // through ShowDialogAction, as for child_limit_popup.
                            if (!RealNameHelper.getController().isRealLogin() && toggle.getRealNameLoginGuide()) {
                                EventDescriptor event = EventNames.eventRealNameGuideShow;
                                Intrinsics.checkNotNullParameter(event, "event");
                                Pandora.instance.event(event).send();
                                VirtualSimple2Builder guideBuilder = new VirtualSimple2Builder();
                                guideBuilder.imageRes = com.meta.box.party.R.drawable.icon_no_real_name_tips;
                                guideBuilder.content = RealNameHelper.getString(com.meta.box.party.R.string.real_name_guide_text);
                                guideBuilder.contentVisible = true;
                                guideBuilder.title = null;
                                guideBuilder.titleVisible = false;
                                guideBuilder.topText = RealNameHelper.getString(com.meta.box.party.R.string.real_name_guide_login);
                                guideBuilder.topVisible = true;
                                guideBuilder.topRed = false;
                                guideBuilder.topColor = com.meta.box.party.R.color.white;
                                guideBuilder.topCallback = new LoginGuideAction(sessionInfo);
                                guideBuilder.bottomText = RealNameHelper.getString(com.meta.box.party.R.string.real_name_guide_auth);
                                guideBuilder.bottomVisible = true;
                                guideBuilder.bottomRed = true;
                                guideBuilder.bottomColor = com.meta.box.party.R.color.color_004B96;
                                guideBuilder.bottomCallback = new RealNameJumpAction(bean, sessionInfo);
                                new VirtualSimple2Dialog(guideBuilder, null).show();
                                // This break skips the ShowDialogAction fallback below, so the
                                // guide dialog replaces the standard one.
                                break;
                            }
                            new app.realname.ShowDialogAction(bean, sessionInfo).invoke();
                            break;
                        }
                        case "child_limit_popup":
                            appLog.log("real-name RealNameVDialog");
                            new app.realname.ShowDialogAction(bean, sessionInfo).invoke();
                            break;
                        default:
                            break;
                    }
                }
            }
            return false;
        });
        // After the handler is ready, this logs the package and whether this is the main process.
        StringBuilder builder = new StringBuilder("real-name onBeforeApplicationCreated - app.packageName = ");
        builder.append(app.getPackageName());
        Logger2.AppLog appLog = Logger2.appLog;
        appLog.log(builder.toString(), new Object[0]);
        appLog.log("real-name isMain " + ProcessUtil.isMainProcess(app));
        RealNameDialogManager realNameDialogManager = RealNameDialogManager.INSTANCE;
        realNameDialogManager.setApplication(this.metaApp);
        RealNameDialogManager.INSTANCE.setAuthListener(this.interceptCallback);
        // Stored in a static field of RealNameDialogManager, which then keeps a reference to this
        // instance and can re-run handleRealName after a successful auth.
        RealNameDialogManager.onAuthSuccess = new HandleRealNameRef(this);
        SessionInfo sessionInfo = this.interceptCallback;
        // The last game is cleared only when the session reports ready or this is the main
        // process; with a null session, only the process test decides.
        if ((sessionInfo != null && sessionInfo.isReady()) || ProcessUtil.isMainProcess(app)) {
            realNameDialogManager.clearLastGame();
        }
    }

    /**
     * Compares the package saved under real_name_last_game, where a missing value reads as "",
     * with mCurPackageName. When they differ, it saves the new package, dismisses pending dialogs
     * and calls handleRealName; an equal package does nothing. For example, saved "" and current
     * "a.b" saves "a.b" and runs the check, and the next resume of "a.b" returns early.
     */
    private final void check() {
        StringBuilder builder = new StringBuilder("real-name getLastGamePkgName = ");
        MMKV mmkv = getMetaKV().getRealNameStore().mmkv;
        String lastGamePkg = mmkv.getString("real_name_last_game", "");
        if (lastGamePkg == null) {
            lastGamePkg = "";
        }
        builder.append(lastGamePkg);
        builder.append(", mCurPackageName = ");
        String curPkg = this.mCurPackageName;
        // If no activity has resumed yet, every path ends in UninitializedPropertyAccessException.
        if (curPkg != null) {
            builder.append(curPkg);
            Timber.Forest.d(builder.toString(), new Object[0]);
            String savedGamePkg = getMetaKV().getRealNameStore().mmkv.getString("real_name_last_game", "");
            if (savedGamePkg == null) {
                savedGamePkg = "";
            }
            String comparedPkg = this.mCurPackageName;
            if (comparedPkg != null) {
                if (!Intrinsics.areEqual(savedGamePkg, comparedPkg)) {
                    RealNameStore walletStore = getMetaKV().getRealNameStore();
                    String newGamePkg = this.mCurPackageName;
                    if (newGamePkg != null) {
                        // The package is saved before handleRealName, so the stored value already
                        // names the new game while the check runs.
                        walletStore.mmkv.putString("real_name_last_game", newGamePkg);
                        // Dialogs still pending are dismissed before the check for the new package
                        // starts.
                        RealNameDialogManager.INSTANCE.dismissPendingDialogs();
                        handleRealName();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mCurPackageName");
                    throw null;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mCurPackageName");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCurPackageName");
        throw null;
    }

    /**
     * Chooses an id for the check: the gameId of the shown ResIdBean stored for this package, else
     * the session's getUserId(), else "0". It then passes the handler, package and session to
     * checkRealName. It needs both mHandler and mCurPackageName set, or it throws. It is not
     * private because HandleRealNameRef calls it.
     */
    final void handleRealName() {
        ResIdBean shownResIdBean = getMetaKV().getAnalyticKV().getShownResIdBean(this.mCurPackageName);
        // A fresh ResIdBean is used when none is stored, so gameId is null and the fallbacks below
        // apply.
        if (shownResIdBean == null) {
            shownResIdBean = new ResIdBean();
        }
        StringBuilder builder = new StringBuilder("real-name  handleRealName() gameId ");
        builder.append(shownResIdBean.gameId);
        Timber.Forest.d(builder.toString(), new Object[0]);
        String gameId = shownResIdBean.gameId;
        if (gameId == null) {
            SessionInfo sessionInfo = this.interceptCallback;
            gameId = sessionInfo != null ? sessionInfo.getUserId() : null;
            if (gameId == null) {
                gameId = "0";
            }
        }
        RealNameViewModelV3 viewModelV3 = getViewModelV3();
        Handler handler = this.mHandler;
        if (handler != null) {
            String curPkg = this.mCurPackageName;
            if (curPkg != null) {
                viewModelV3.checkRealName(handler, curPkg, gameId, this.interceptCallback);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCurPackageName");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHandler");
            throw null;
        }
    }

    private final String getCurGamePkg(Context context) {
        String gamePkg;
        SessionInfo sessionInfo = this.interceptCallback;
        if (sessionInfo == null || (gamePkg = sessionInfo.getToken()) == null) {
            gamePkg = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(gamePkg, "context.packageName");
        }
        return gamePkg;
    }

    /**
     * The first call computes the DataStores through MetaKvProvider.
     */
    private final DataStores getMetaKV() {
        return (DataStores) this.metaKvLazy.getValue();
    }

    /**
     * The first call computes the view model through ViewModelV3Provider.
     */
    private final RealNameViewModelV3 getViewModelV3() {
        return (RealNameViewModelV3) this.viewModelV3Lazy.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
