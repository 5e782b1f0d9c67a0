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

import logging.Logger2;

import mn.d_2;
import mn.f_2;
import mn.g_2;
import mn.n_2;

import nn.w_2;

import o9.b_2;

import yn.i_2;
import yn.j_2;
import yn.z_2;

public final class PaymentManager {
    public WeakReference<Activity> activityRef;
    public QuameTiaListener<HashMap<String, String>> resultCallback;
    public static PaymentManager instance;
    public final d_2 accountServiceLazy;
    public final d_2 payServiceLazy;

    public PaymentManager() {
        this.accountServiceLazy = PackageUtils.createLazy(AccountServiceProvider.INSTANCE);
        this.payServiceLazy = PackageUtils.createLazy(PayServiceProvider.INSTANCE);
    }

    public final DataStores getAccountService() {
        return (DataStores) accountServiceLazy.getValue();
    }

    public final PayInteractor getPayService() {
        return (PayInteractor) payServiceLazy.getValue();
    }

    public final void quameTia(String goodsName, String goodsId, int originPriceInt, Integer discountPriceInt) {
        Application metaApp = this.getPayService().metaApp;
        if (!this.getAccountService().getSessionCache().isPandoraSwitchOn() && PandoraToggle.INSTANCE.getGameItemExchange() != 1) {
            Map eventParams = b_2.r(new f_2<>("status", "open"));
            EventBuilder eventBuilder = Pandora.instance.newEvent(EventNames.eventGameItemsExchangeSwitch);
            eventBuilder.putParams(eventParams);
            eventBuilder.send();

            Object result;
            try {
                if (discountPriceInt != null && discountPriceInt.intValue() >= originPriceInt) {
                    Object[] args = new Object[]{discountPriceInt, originPriceInt};
                    Logger2.instance.verbose("内购支付 discountPrice=%s originPrice=%s", args);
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
                            result = n_2.a;
                        }
                    }
                }
            } catch (Throwable throwable) {
                result = CrashReporter.createFailure(throwable);
            }

            if (g_2.a(result) != null) {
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

        Object[] args = new Object[]{this.getAccountService().getSessionCache().isPandoraSwitchOn(), PandoraToggle.INSTANCE.getGameItemExchange()};
        Logger2.instance.verbose("QuameTia_是否允许内购 %s %s", args);
        f_2[] pairs = new f_2[2];
        pairs[0] = new f_2<>("status", "close");
        String closeReason = this.getAccountService().getSessionCache().isPandoraSwitchOn() ? "pandora_switch" : "control_switch";
        pairs[1] = new f_2<>("close_reason", closeReason);
        Map eventParams = w_2.B(pairs);
        EventBuilder eventBuilder = Pandora.instance.newEvent(EventNames.eventGameItemsExchangeSwitch);
        eventBuilder.putParams(eventParams);
        eventBuilder.send();
        if (PayManager.instance == null) {
            PayManager.instance = new PayManager(metaApp);
        }

        PayManager payManager = PayManager.instance;
        if (payManager != null) {
            payManager.sendPayResult(false);
        }
    }

    public final void renraRel(String data, Application metaApp, String sdkPackName) {
        i_2.f(data, "data");
        i_2.f(metaApp, "metaApp");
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
                        result = n_2.a;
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

        if (g_2.a(result) != null) {
            if (RenraRelController2.instance == null) {
                RenraRelController2.instance = new RenraRelController2(metaApp);
            }

            RenraRelController2 controller = RenraRelController2.instance;
            if (controller != null) {
                WeakReference<Activity> ref = this.activityRef;
                if (ref != null) {
                    Activity activity = ref.get();
                    if (activity != null) {
                        packageName = activity.getPackageName();
                    }
                }

                controller.sendPayResult(packageName, sdkPackName, null, false, null, "传入参数错误");
            }
        }
    }

    public static final class PayServiceProvider extends j_2 implements xn.a {
        public static final PayServiceProvider INSTANCE = new PayServiceProvider();

        @Override
        public Object invoke() {
            dp.b_2 koin = fp.a.b;
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return (PayInteractor) koin.a_4.d.a(z_2.a(PayInteractor.class), null, null);
        }

        public PayServiceProvider() {
            super(0);
        }
    }

    public static final class AccountServiceProvider extends j_2 implements xn.a {
        public static final AccountServiceProvider INSTANCE = new AccountServiceProvider();

        @Override
        public Object invoke() {
            dp.b_2 koin = fp.a.b;
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return (DataStores) koin.a_4.d.a(z_2.a(DataStores.class), null, null);
        }

        public AccountServiceProvider() {
            super(0);
        }
    }
}
