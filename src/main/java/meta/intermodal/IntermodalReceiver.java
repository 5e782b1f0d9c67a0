/*
 * Receives the SDK broadcasts registered by MetaSdkBridge and routes each by its action. A login
 * request gets an immediate login response plus a standing observer that rebroadcasts later user
 * changes. A pay-init intent starts a payment from a JSON payload or from separate extras, and a
 * pay-fill intent hands an order map to PaymentManager's result callback. Schema and real-name
 * intents are reposted on HermesEventBus. The action strings come from MetaSdkBridge.init, so it
 * must run before broadcasts arrive. LoginResponder, PaymentManager and RenraRelController are
 * shared singletons, created here when still null.
 */
package meta.intermodal;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.renrarel.RenraRelController;
import app.crash.CrashReporter;
import app.interactor.AccountInteractor;

import com.meta.box.data.model.event.RealNameUpdateEvent;
import com.meta.box.data.model.event.WebThirdSchemaEvent;
import com.meta.box.data.model.pay.RenraRelV1Params;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import timber.log.Timber;

import kotlin.Result;
import kotlin.Unit;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import kotlin.jvm.internal.Intrinsics;

public final class IntermodalReceiver extends BroadcastReceiver {
    /**
     * Application handed to the payment controllers; set once in the constructor.
     */
    public final Application metaApp;
    /**
     * Static, so only one account observer exists across receivers and repeated login requests; it
     * holds the Context from the most recent request.
     */
    private static ForwardingObserver loginObserver;

    public IntermodalReceiver(Application metaApp) {
        super();
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        this.metaApp = metaApp;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.Forest logger = Timber.Forest;
        logger.d("IntermodalReceiver Receiver: received", new Object[0]);
        String action;
        // A null intent yields a null action, which matches none of the branches below and ends in
        // the final log-only branch.
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }

        logger.d("IntermodalReceiver 调起支付 %s", action);
        String receivedAction;
        if (intent != null) {
            receivedAction = intent.getAction();
        } else {
            receivedAction = null;
        }

        if (Intrinsics.areEqual(receivedAction, MetaSdkBridge.loginRequestAction)) {
            // 接收登录请求
            if (LoginResponder.instance == null) {
                LoginResponder.instance = new LoginResponder();
            }
            LoginResponder responder = LoginResponder.instance;

            // 发送登录广播
            Intrinsics.checkNotNull(responder);
            responder.sendLoginResponse(context, MetaSdkBridge.loginResponseAction);
            // 监听用户状态变化
            AccountInteractor accountInteractor = (AccountInteractor) responder.accountInteractor.getValue();
            // Removing the previous observer before adding a new one keeps repeated login requests
            // from stacking observeForever registrations, each of which would broadcast every user
            // change again.
            if (loginObserver != null) {
                accountInteractor.getUserInfo().removeObserver(loginObserver);
            }
            loginObserver = new ForwardingObserver(responder, context, 0);
            accountInteractor.getUserInfo().observeForever(loginObserver);
        } else if (Intrinsics.areEqual(receivedAction, MetaSdkBridge.payInitAction)) {
            logger.d("IntermodalReceiver 调起支付");
            String payJson = intent.getStringExtra("extra_pay_json_data");
            // A missing or empty JSON payload selects the extras-based V1 flow below; any other
            // value is handed whole to PaymentManager.renraRel.
            if (payJson == null) {
                payJson = "";
            }

            if (payJson.length() == 0) {
                if (PaymentManager.instance == null) {
                    PaymentManager.instance = new PaymentManager();
                }
                PaymentManager paymentManager = PaymentManager.instance;
                Intrinsics.checkNotNull(paymentManager);
                Application app = this.metaApp;
                Object result;
                try {
                    String name = intent.getStringExtra("extra_name");
                    String code = intent.getStringExtra("extra_code");
                    String count = intent.getStringExtra("extra_count");
                    String price = intent.getStringExtra("extra_price");
                    RenraRelV1Params params = new RenraRelV1Params();
                    params.setPCode(code);
                    params.setPName(name);
                    WeakReference<Activity> ref = paymentManager.activityRef;
                    Activity refActivity;
                    String gamePackageName;
                    // The game package is known only while the weakly held activity is alive;
                    // otherwise it stays null.
                    if (ref != null && (refActivity = ref.get()) != null) {
                        gamePackageName = refActivity.getPackageName();
                    } else {
                        gamePackageName = null;
                    }
                    params.setGamePackageName(gamePackageName);
                    // A missing count or price fails the null check and a non-numeric one throws
                    // NumberFormatException; both land in the catch. For example count "3" and
                    // price "600" give pCount 3 and pPrice 600, while price "6.00" fails.
                    Intrinsics.checkNotNull(count);
                    params.setPCount(Integer.parseInt(count));
                    Intrinsics.checkNotNull(price);
                    params.setPPrice(Integer.parseInt(price));
                    // Without a live activity no payment starts and result stays null, which is
                    // not a failure, so no error callback is sent either.
                    WeakReference<Activity> currentRef = paymentManager.activityRef;
                    if (currentRef != null) {
                        Activity activity = currentRef.get();
                        if (activity != null) {
                            if (RenraRelController.instance == null) {
                                RenraRelController.instance = new RenraRelController(app);
                            }
                            RenraRelController controller = RenraRelController.instance;
                            if (controller != null) {
                                controller.startPay(activity, app, params);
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
                    // The catch stores CrashReporter.createFailure's value; only a Result.Failure
                    // result makes the block below report an error to the game.
                    result = CrashReporter.createFailure(throwable);
                }
                if (result instanceof Result.Failure) {
                    if (RenraRelController.instance == null) {
                        RenraRelController.instance = new RenraRelController(app);
                    }
                    RenraRelController controller = RenraRelController.instance;
                    if (controller != null) {
                        // Reports a failed payment back to the game through the controller, with a
                        // fixed parameter-error message.
                        controller.payResultCallBackToGame(false, true, "传入参数错误");
                    }
                }
            } else {
                if (PaymentManager.instance == null) {
                    PaymentManager.instance = new PaymentManager();
                }
                // 支付
                PaymentManager paymentManager = PaymentManager.instance;
                Intrinsics.checkNotNull(paymentManager);
                // The fixed SDK name is passed through to renraRel, which uses it only when
                // reporting a failure to the game.
                paymentManager.renraRel(payJson, this.metaApp, "MPG_PAY_SDK");
            }
        } else if (Intrinsics.areEqual(receivedAction, MetaSdkBridge.payFillAction)) {
            if (PaymentManager.instance == null) {
                PaymentManager.instance = new PaymentManager();
            }

            PaymentManager paymentManager = PaymentManager.instance;
            if (paymentManager != null) {
                if (intent != null) {
                    try {
                        // The extra is expected to be a HashMap of strings; a missing one is
                        // forwarded as null, and a value of another type throws
                        // ClassCastException, which is passed to CrashReporter, so the callback is
                        // not invoked.
                        Serializable serializableExtra = intent.getSerializableExtra("extra_map");
                        if (serializableExtra == null) {
                            QuameTiaListener<HashMap<String, String>> resultCallback = paymentManager.resultCallback;
                            if (resultCallback != null) resultCallback.onTakeOrderResult(null);
                        } else {
                            QuameTiaListener<HashMap<String, String>> resultCallback = paymentManager.resultCallback;
                            if (resultCallback != null) resultCallback.onTakeOrderResult((HashMap) serializableExtra);
                        }
                    } catch (Throwable throwable) {
                        CrashReporter.createFailure(throwable);
                    }
                }
            }
        } else if (Intrinsics.areEqual(receivedAction, MetaSdkBridge.sdkSchemaAction)) {
            String webSchema = intent.getStringExtra("extra_web_schema");
            // TextUtils.isEmpty covers both a missing extra and an empty string, so neither is
            // posted.
            if (!TextUtils.isEmpty(webSchema)) {
                HermesEventBus.getDefault().post(new WebThirdSchemaEvent(webSchema));
            }
        } else if (Intrinsics.areEqual(receivedAction, MetaSdkBridge.realNameUpdateAction)) {
            // 实名更新
            int age = intent.getIntExtra("extra_age", -1);
            // A missing age extra arrives as -1; the event goes through HermesEventBus to
            // subscribers such as MetaSdkBridge.onEvent, which rebroadcasts it as the real-name
            // notify action.
            HermesEventBus eventBus = HermesEventBus.getDefault();
            RealNameUpdateEvent event = new RealNameUpdateEvent(age);
            eventBus.post(event);
        } else {
            // Unmatched actions, including those from a null intent, are only logged.
            StringBuilder message = new StringBuilder();
            message.append("IntermodalReceiver Receiver:");
            message.append(action);
            message.append(" not implementation");
            logger.d(message.toString());
        }
    }
}
