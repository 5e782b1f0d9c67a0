/*
 * Static helpers for real-name verification prompts and pay-limit notices. The flexible reminder
 * passes a chain of gates before it is shown and counted: feature mode, ID binding, app use days,
 * the per-user show limit, today's play time, a process-wide shown flag, and whether a simple
 * dialog is already current. The other helpers build a visitor login dialog, or show a recharge
 * dialog and report a pay-limit event with type 1 or 2. The account controller is resolved lazily
 * from Koin, so Koin must be started before getController or showFlexibleDialog runs.
 */
package app.realname;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.data.kv.AnalyticKV;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.ui.dialog.SimpleDialogFragment;
import com.meta.box.ui.realname.RealNameFragmentArgs;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.interactor.AccountInteractor;
import app.kv.DataStores;
import app.util2.PackageUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class RealNameHelper {
    public static final RealNameHelper instance = null;
    /**
     * Account controller created on the first getController call. Reading it before Koin starts
     * throws IllegalStateException.
     */
    public static final Lazy controllerLazy = PackageUtils.createLazy(RealNameHelper$controllerLazy$1.INSTANCE);
    /**
     * Process-wide flag set when the reminder is shown. It only blocks a repeat when the
     * configured time limit is zero or negative.
     */
    public static boolean isFlexibleDialogShown = false;

    public static final AccountInteractor getController() {
        return (AccountInteractor) controllerLazy.getValue();
    }

    /**
     * A toggle value of 1 or 3 enables the flexible dialog. Values 2 or 3 satisfy
     * isFlexibleDialogAllowed, so 3 sets both checks and 0 sets neither.
     */
    public static final boolean isFlexibleDialogEnabled() {
        int realNameFlexibleDialog = PandoraToggle.INSTANCE.getRealNameFlexibleDialog();
        return realNameFlexibleDialog == 1 || realNameFlexibleDialog == 3;
    }

    /**
     * Read only when reporting the show event, where either flag makes the flexible parameter 1.
     */
    public static final boolean isFlexibleDialogAllowed() {
        int realNameFlexibleDialog = PandoraToggle.INSTANCE.getRealNameFlexibleDialog();
        return realNameFlexibleDialog == 2 || realNameFlexibleDialog == 3;
    }

    public static final void showFlexibleDialog(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        boolean isEnabled = isFlexibleDialogEnabled();
        Timber.Forest logger = Timber.Forest;
        logger.d("realName open:" + isEnabled, new Object[0]);
        if (!isEnabled) {
            return;
        }
        // Users whose ID card is already bound never see the reminder.
        boolean isIdCardBound = getController().isIdCardBound();
        logger.d("realName isBindIdCard=" + isIdCardBound);
        if (isIdCardBound) {
            return;
        }
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        DataStores dataStores = (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        int appUseDays = dataStores.getProfileStore().getAppUseDays();
        PandoraToggle pandoraToggle = PandoraToggle.INSTANCE;
        boolean isRealNameFlexibleNewUserShow = pandoraToggle.isRealNameFlexibleNewUserShow();
        logger.d("realName appUseDays=" + appUseDays + ", isRealNameFlexibleNewUserShow=" + isRealNameFlexibleNewUserShow);
        // Users with one use day or fewer are skipped unless the new-user toggle is on. For
        // example, appUseDays 1 with the toggle off returns here, while appUseDays 2 continues.
        if (!isRealNameFlexibleNewUserShow && appUseDays <= 1) {
            return;
        }
        int shownCount = dataStores.getRealNameStore().getDialogShownCount();
        int realNameFlexibleDialogShowCountLimit = pandoraToggle.getRealNameFlexibleDialogShowCountLimit();
        logger.d("realName realNameFlexibleDialogShownCount=" + shownCount
                + ", realNameFlexibleDialogShowCountLimit=" + realNameFlexibleDialogShowCountLimit);
        // The stored shown count is compared with the remote limit. A limit of 0 suppresses the
        // dialog entirely, and each successful show adds one to the count at the end of this
        // method.
        if (shownCount >= realNameFlexibleDialogShowCountLimit) {
            return;
        }
        int realNameFlexibleDialogTime = pandoraToggle.getRealNameFlexibleDialogTime();
        logger.d("realName realNameFlexibleDialogTime=" + realNameFlexibleDialogTime);
        // Today's date as yyyy-MM-dd, formatted with the China locale, is the key for the per-day
        // play time kept in the analytic store.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis()));
        AnalyticKV analyticKV = dataStores.getAnalyticKV();
        Intrinsics.checkNotNullExpressionValue(format, "curDateStr");
        long playTimeLastDuration = analyticKV.getPlayTimeLastDuration(format);
        logger.d("realName dayPlayedGameTime=" + playTimeLastDuration);
        // Configured minutes are converted to milliseconds. A setting of 10 needs at least 600000
        // ms of play today, and a setting of 0 accepts any non-negative duration.
        if (playTimeLastDuration < realNameFlexibleDialogTime * 60 * 1000) {
            return;
        }
        logger.d(new StringBuilder("realName isShownFlexibleDialogForNoLimitTime:").append(isFlexibleDialogShown).toString());
        // Without a time limit the dialog is shown only once per process
        if (realNameFlexibleDialogTime <= 0 && isFlexibleDialogShown) {
            return;
        }
        // Skips when the nav controller's current destination is already the simple dialog, so a
        // second simple dialog is not stacked on top.
        NavDestination currentDestination = FragmentKt.findNavController(fragment).getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() == com.meta.box.party.R.id.dialog_simple) {
            logger.d("realName flexible dialog isShown");
            return;
        }
        // The flag is set before the dialog is requested, so a later call in the same process with
        // no time limit stops at the check above.
        isFlexibleDialogShown = true;
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(fragment);
        builder.setTitle("实名认证提醒", true);
        builder.setContent(
                "您还未进行实名认证\n实名认证成功，即可享受减广告特权。", true);
        builder.setLeftBtn("取消", !pandoraToggle.isRealNameFlexibleDialogNoClose(), false, android.graphics.Color.WHITE);
        builder.setRightBtn("去实名", true, true, android.graphics.Color.WHITE);
        builder.setOnLeftClick(RealNameHelper$showFlexibleDialog$1$1.INSTANCE);
        // Right-button action. It sends the go-click event, then navigates the fragment's nav
        // controller to the real-name screen with arguments built from (null, 9, -1, true). The 9
        // is also the source reported in the show event below.
        final class GoRealNameAction extends Lambda implements Function0 {
            public GoRealNameAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                EventDescriptor event = EventNames.eventIdentificationFlexibleGoClick;
                Intrinsics.checkNotNullParameter(event, "event");
                Pandora.instance.newEvent(event).send();
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Bundle bundle = new RealNameFragmentArgs(null, 9, -1, true).toBundle();
                FragmentKt.findNavController(fragment).navigate(com.meta.box.party.R.id.realName, bundle, null);
                return Unit.INSTANCE;
            }
        }
        builder.setOnRightClick(new GoRealNameAction());
        // The no-close toggle turns off outside-tap and back-press dismissal, and the same negated
        // value is passed to the cancel button above.
        builder.setClickOutsideDismiss(!pandoraToggle.isRealNameFlexibleDialogNoClose());
        builder.setBackPressedDismiss(!pandoraToggle.isRealNameFlexibleDialogNoClose());
        builder.navigate2(null);
        EventDescriptor event = EventNames.eventRealNameDialogShow;
        // Either the enabled or the allowed mode reports flexible as 1. Otherwise 0 is reported.
        Integer flexible = (isFlexibleDialogAllowed() || isFlexibleDialogEnabled()) ? 1 : 0;
        Pair[] pairArr = {new Pair("source", 9), new Pair("reason", "flexible_dialog"), new Pair("type", 1), new Pair("flexible", flexible)};
        Map mapOf = kotlin.collections.MapsKt.mapOf(pairArr);
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder eventBuilder = Pandora.instance.newEvent(event);
        eventBuilder.putParams(mapOf);
        eventBuilder.send();
        // Counting happens only after every gate passed and the dialog was requested, and this
        // count is what the limit check compares against on later calls.
        dataStores.getRealNameStore().incrementDialogShownCount();
    }

    /**
     * Builds a visitor login prompt. The title and button texts come from app resources and the
     * caller's content fills the body. Only the right login button gets a callback here.
     */
    public static final void showLoginDialog(String content) {
        VirtualSimpleDialog.VirtualSimpleBuilder virtualSimpleBuilder = new VirtualSimpleDialog.VirtualSimpleBuilder();
        VirtualSimpleDialog.VirtualSimpleBuilder.setTitle$default(virtualSimpleBuilder, getString(com.meta.box.party.R.string.real_name_title_hint), false, 2);
        VirtualSimpleDialog.VirtualSimpleBuilder.setContent$default(virtualSimpleBuilder, content, false, 2);
        VirtualSimpleDialog.VirtualSimpleBuilder.setLeftButton$default(virtualSimpleBuilder, getString(com.meta.box.party.R.string.real_name_btn_quit_pay), false, false, 0, 14);
        VirtualSimpleDialog.VirtualSimpleBuilder.setRightButton$default(virtualSimpleBuilder, getString(com.meta.box.party.R.string.real_name_btn_login), false, false, 0, 14);
        virtualSimpleBuilder.setRightCallback(RealNameHelper$showLoginDialog$1.INSTANCE);
        virtualSimpleBuilder.build().show();
    }

    /**
     * Shows a recharge warning dialog and reports the pay-limit prompt event with type 1. The type
     * distinguishes this case from reportPayBlocked's type 2, while source and price are sent the
     * same way.
     */
    public static final void reportPayIntercepted(String message, String source, long price) {
        new RechargeWarningDialog(message, source).show();
        EventDescriptor event = EventNames.eventPayLimitPromptOpen;
        Pair[] pairArr = {new Pair("type", 1), new Pair("source", source), new Pair("price", Long.valueOf(price))};
        Map mapOf = kotlin.collections.MapsKt.mapOf(pairArr);
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder eventBuilder = Pandora.instance.newEvent(event);
        eventBuilder.putParams(mapOf);
        eventBuilder.send();
    }

    /**
     * Blocked-payment variant that shows a tips dialog including the price, then reports the same
     * event with type 2. A null errorMessage or source throws before any dialog is shown.
     */
    public static final void reportPayBlocked(String errorMessage, String source, long price) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(source, "source");
        new RechargeTipsDialog(errorMessage, source, price).show();
        EventDescriptor event = EventNames.eventPayLimitPromptOpen;
        Pair[] pairArr = {new Pair("type", 2), new Pair("source", source), new Pair("price", Long.valueOf(price))};
        Map mapOf = kotlin.collections.MapsKt.mapOf(pairArr);
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder eventBuilder = Pandora.instance.newEvent(event);
        eventBuilder.putParams(mapOf);
        eventBuilder.send();
    }

    /**
     * Resolves a string resource through the real-name manager's application, so no Activity is
     * needed. A null result throws instead of being returned.
     */
    public static final String getString(int resId) {
        String string = RealNameDialogManager.instance.getApplication().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "RealNameController.getAp…cation().getString(resId)");
        return string;
    }
}
