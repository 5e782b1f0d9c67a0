/*
 * Starts in-game purchases for the game whose activity it weakly holds. quameTia checks two
 * switches and a price rule before asking PayManager for a discounted purchase, while renraRel
 * parses a JSON payload into V2 params and hands them to RenraRelController2. Both fill in the
 * game package from activityRef and start nothing while that activity is gone. Failures are
 * reported back through the matching controller as a failed result rather than thrown. The account
 * and pay services come lazily from Koin.
 */
package meta.intermodal;

import android.app.Activity;
import android.app.Application;

import app.renrarel.RenraRelController2;
import app.renrarel.PayManager;
import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.crash.CrashReporter;
import app.event.EventBuilder;
import app.interactor.PayInteractor;
import app.kv.DataStores;
import app.util2.GsonHolder;
import app.util2.PackageUtils;

import com.meta.box.data.model.pay.RenraRelV2Params;
import com.meta.box.data.model.pay.QuameTiaPayParams;
import com.meta.box.function.pandora.PandoraToggle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

import kotlin.collections.MapsKt;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PaymentManager {
    /**
     * Weak reference, so the manager does not keep the game activity alive; when it is null or
     * cleared, no purchase starts and package names are null.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Receives the order map delivered by IntermodalReceiver's pay-fill branch; while null, that
     * map is dropped.
     */
    public QuameTiaListener<HashMap<String, String>> resultCallback;
    /**
     * Shared instance, created by callers when still null.
     */
    public static PaymentManager instance;
    public final Lazy accountServiceLazy;
    public final Lazy payServiceLazy;

    public PaymentManager() {
        this.accountServiceLazy = PackageUtils.createLazy(AccountServiceProvider.INSTANCE);
        this.payServiceLazy = PackageUtils.createLazy(PayServiceProvider.INSTANCE);
    }

    /**
     * Resolved through the Lazy on first access, so Koin must be started by then.
     */
    public final DataStores getAccountService() {
        return (DataStores) accountServiceLazy.getValue();
    }

    public final PayInteractor getPayService() {
        return (PayInteractor) payServiceLazy.getValue();
    }

    /**
     * Purchases are open only when the session's pandora switch is off and the game item exchange
     * toggle is not 1; otherwise the closed branch at the end sends a failed pay result.
     */
    public final void quameTia(String goodsId, String goodsName, int originPriceInt, Integer discountPriceInt) {
        Application metaApp = this.getPayService().getMetaApp();
        if (!this.getAccountService().getSessionCache().isPandoraSwitchOn() && PandoraToggle.INSTANCE.getGameItemExchange() != 1) {
            Map eventParams = MapsKt.mapOf(new Pair<>("status", "open"));
            EventBuilder eventBuilder = Pandora.instance.newEvent(EventNames.eventGameItemsExchangeSwitch);
            eventBuilder.putParams(eventParams);
            eventBuilder.send();

            Object result;
            try {
                // A discount not below the original price is refused: origin 600 with discount 600
                // or 700 sends a failed result, while discount 500 or no discount proceeds.
                if (discountPriceInt != null && discountPriceInt.intValue() >= originPriceInt) {
                    Object[] args = new Object[]{discountPriceInt, originPriceInt};
                    Timber.Forest.v("内购支付 discountPrice=%s originPrice=%s", args);
                    if (PayManager.instance == null) {
                        PayManager.instance = new PayManager(metaApp);
                    }

                    PayManager payManager = PayManager.instance;
                    if (payManager != null) {
                        payManager.sendPayResult(false);
                    }

                    return;
                }
                QuameTiaPayParams params = new QuameTiaPayParams(goodsName, originPriceInt, goodsId, discountPriceInt);
                result = null;
                WeakReference<Activity> ref = this.activityRef;
                Activity refActivity;
                String gamePackageName;
                if (ref != null && (refActivity = ref.get()) != null) {
                    gamePackageName = refActivity.getPackageName();
                } else {
                    gamePackageName = null;
                }
                params.setGamePackageName(gamePackageName);

                // If the activity is gone, result stays null, so neither a purchase nor a failed
                // result is sent.
                WeakReference<Activity> currentRef = this.activityRef;
                if (currentRef != null) {
                    Activity activity = currentRef.get();
                    if (activity != null) {
                        if (PayManager.instance == null) {
                            PayManager.instance = new PayManager(metaApp);
                        }

                        PayManager payManager = PayManager.instance;
                        if (payManager != null) {
                            payManager.startDiscountPurchase(activity, params);
                            result = Unit.INSTANCE;
                        }
                    }
                }
            } catch (Throwable throwable) {
                result = CrashReporter.createFailure(throwable);
            }

            // Only an exception while building or starting the purchase reaches this failure
            // report.
            if (result instanceof Result.Failure) {
                if (PayManager.instance == null) {
                    PayManager.instance = new PayManager(metaApp);
                }
                // 发送结果
                PayManager payManager = PayManager.instance;
                if (payManager != null) {
                    payManager.sendPayResult(false);
                }
            }
            return;
        }

        // Reached when the switch is on or the toggle equals 1; the close reason names the session
        // switch when it is on and otherwise the toggle, since that is the only other way to get
        // here.
        Object[] args = new Object[]{this.getAccountService().getSessionCache().isPandoraSwitchOn(), PandoraToggle.INSTANCE.getGameItemExchange()};
        Timber.Forest.v("QuameTia_是否允许内购 %s %s", args);
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("status", "close");
        String closeReason = this.getAccountService().getSessionCache().isPandoraSwitchOn() ? "pandora_switch" : "control_switch";
        pairs[1] = new Pair<>("close_reason", closeReason);
        Map eventParams = MapsKt.mapOf(pairs);
        EventBuilder eventBuilder = Pandora.instance.newEvent(EventNames.eventGameItemsExchangeSwitch);
        eventBuilder.putParams(eventParams);
        eventBuilder.send();
        // A closed purchase is answered with a failed pay result.
        if (PayManager.instance == null) {
            PayManager.instance = new PayManager(metaApp);
        }

        PayManager payManager = PayManager.instance;
        if (payManager != null) {
            payManager.sendPayResult(false);
        }
    }

    /**
     * data must be JSON for RenraRelV2Params; malformed JSON, or a parse yielding null so that
     * setGamePackageName throws, ends in the failure report below. sdkPackName is used only in
     * that report.
     */
    public final void renraRel(String data, Application metaApp, String sdkPackName) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        String packageName = null;
        Object result;
        try {
            RenraRelV2Params params = GsonHolder.gson.fromJson(data, RenraRelV2Params.class);
            WeakReference<Activity> ref = this.activityRef;
            Activity refActivity;
            String gamePackageName;
            if (ref != null && (refActivity = ref.get()) != null) {
                gamePackageName = refActivity.getPackageName();
            } else {
                gamePackageName = null;
            }
            params.setGamePackageName(gamePackageName);

            // As in quameTia, a missing activity leaves result null and sends nothing.
            WeakReference<Activity> currentRef = this.activityRef;
            if (currentRef != null) {
                Activity activity = currentRef.get();
                if (activity != null) {
                    if (RenraRelController2.instance == null) {
                        RenraRelController2.instance = new RenraRelController2(metaApp);
                    }
                    RenraRelController2 controller = RenraRelController2.instance;
                    if (controller != null) {
                        controller.startRenraRel(activity, metaApp, params);
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Throwable throwable) {
            result = CrashReporter.createFailure(throwable);
        }

        if (result instanceof Result.Failure) {
            if (RenraRelController2.instance == null) {
                RenraRelController2.instance = new RenraRelController2(metaApp);
            }

            RenraRelController2 controller = RenraRelController2.instance;
            if (controller != null) {
                // The failure report carries the activity's package name, or null once the
                // activity is gone, along with the SDK name given by the caller.
                WeakReference<Activity> ref = this.activityRef;
                if (ref != null) {
                    Activity activity = ref.get();
                    if (activity != null) {
                        packageName = activity.getPackageName();
                    }
                }

                controller.sendPayResultToGame(packageName, sdkPackName, null, false, null, "传入参数错误");
            }
        }
    }

    /**
     * Resolves PayInteractor from the Koin root scope, throwing IllegalStateException if Koin has
     * not been started.
     */
    public static final class PayServiceProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        public static final PayServiceProvider INSTANCE = new PayServiceProvider();

        @Override
        public Object invoke() {
            org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return (PayInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PayInteractor.class), null, null);
        }

        public PayServiceProvider() {
            super(0);
        }
    }

    /**
     * Same lookup for DataStores, whose session cache supplies the switch checked in quameTia.
     */
    public static final class AccountServiceProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        public static final AccountServiceProvider INSTANCE = new AccountServiceProvider();

        @Override
        public Object invoke() {
            org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }

        public AccountServiceProvider() {
            super(0);
        }
    }
}
