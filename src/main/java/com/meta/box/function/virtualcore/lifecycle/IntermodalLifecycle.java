/*
 * Connects payment state to the hosted app's activity and application lifecycle. On each resume,
 * except for one excluded ad delegate activity, it creates the PaymentManager, PayManager and two
 * controller singletons if they are missing. It then points PaymentManager at the resumed activity
 * and asks for the discount again when the pay state needs it. Each controller rechecks the
 * balance while its popup is showing and a payment is running. The resumed activity is finally
 * stored as PayController's top activity. After application creation, the SDK bridge is
 * initialized only in the main process.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;

import com.meta.box.data.model.pay.QuameTiaPayParams;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.pay.PaymentDiscountInfo;

import app.renrarel.RenraRelController;
import app.renrarel.RenraRelController2;
import app.renrarel.DiscountCallbackAdapter;
import app.renrarel.LecoinResumeCallback;
import app.renrarel.BalanceChangeHandler;
import app.renrarel.PayManager;
import app.crash.CrashReporter;
import app.interactor.PayInteractor;
import app.pay.PayController;
import app.popup.PopupPage;
import app.util2.ProcessUtil;

import meta.intermodal.MetaSdkBridge;
import meta.intermodal.PaymentManager;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class IntermodalLifecycle extends VirtualLifecycle {

    /**
     * Host application, which onAfterApplicationCreated passes to MetaSdkBridge.init together with
     * the hosted app. The constructor rejects null.
     */
    private final Application metaApp;

    public IntermodalLifecycle(Application metaApp) {
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        this.metaApp = metaApp;
    }

    public final Application getMetaApp() {
        return this.metaApp;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityResumed(activity);
        // The ad SDK's delegate activity does not count as a resumed game activity
        if (Intrinsics.areEqual(activity.getLocalClassName(), "com.bytedance.sdk.openadsdk.activity.TTDelegateActivity")) {
            // Returning here means this activity never replaces activityRef or topActivity, so
            // payment UI keeps the previously resumed activity.
            return;
        }
        // Created on the first resume and reused on every later one.
        if (PaymentManager.instance == null) {
            PaymentManager.instance = new PaymentManager();
        }
        PaymentManager paymentManager = PaymentManager.instance;
        Intrinsics.checkNotNull(paymentManager);
        // The reference is replaced only when it is unset or holds a different activity, so
        // resuming the same activity again keeps the existing WeakReference.
        WeakReference<Activity> activityRef = paymentManager.activityRef;
        if (activityRef == null) {
            paymentManager.activityRef = new WeakReference<>(activity);
        } else if (activityRef.get() != activity) {
            paymentManager.activityRef = new WeakReference<>(activity);
        }

        // PayManager and both controllers are built from the pay service's application, not from
        // metaApp.
        Application payManagerApp = paymentManager.getPayService().getMetaApp();
        Intrinsics.checkNotNullParameter(payManagerApp, "metaApp");
        if (PayManager.instance == null) {
            PayManager.instance = new PayManager(payManagerApp);
        }
        PayManager payManager = PayManager.instance;
        if (payManager != null) {
            // The discount is requested again only when both payParams and discountInfo are set.
            // The result goes through a BalanceChangeHandler bound to this payManager.
            if (payManager.payParams != null && payManager.discountInfo != null) {
                PayInteractor payInteractor = payManager.getPayService();
                PaymentDiscountInfo discountInfo = payManager.discountInfo;
                Intrinsics.checkNotNull(discountInfo);
                payInteractor.getLeCoinDiscount(discountInfo, new DiscountCallbackAdapter(new BalanceChangeHandler(payManager)));
            }
            PayParams payParams = payManager.payParams;
            QuameTiaPayParams purchasePayParams;
            Long balance;
            // The balance is used only for the log line. It stays null when either the pay params
            // or the purchase params are missing.
            if (payParams != null && (purchasePayParams = payParams.getPurchasePayParams()) != null) {
                balance = purchasePayParams.getUserBalanceCount();
            } else {
                balance = null;
            }
            Timber.Forest.d("\u5185\u8d2d\u652f\u4ed8 onResume %s ", new Object[]{balance});
        }

        Application renraRelApp = paymentManager.getPayService().getMetaApp();
        Intrinsics.checkNotNullParameter(renraRelApp, "metaApp");
        if (RenraRelController.instance == null) {
            RenraRelController.instance = new RenraRelController(renraRelApp);
        }
        RenraRelController renraRelController = RenraRelController.instance;
        if (renraRelController != null) {
            PopupPage popupPage = renraRelController.payWindow;
            Timber.Forest.d("lecoin_pay %s  %s", new Object[]{
                    PayController.isPaying(),
                    popupPage != null ? Boolean.valueOf(popupPage.isShowing()) : null});
            PopupPage currentPage = renraRelController.payWindow;
            // All three conditions must hold. For example, a showing popup with no payment in
            // progress triggers no balance check.
            if (currentPage != null && currentPage.isShowing() && PayController.isPaying()) {
                renraRelController.checkLeCoinBalance(new LecoinResumeCallback(renraRelController));
            }
        }

        Application renraRelApp2 = paymentManager.getPayService().getMetaApp();
        Intrinsics.checkNotNullParameter(renraRelApp2, "metaApp");
        if (RenraRelController2.instance == null) {
            RenraRelController2.instance = new RenraRelController2(renraRelApp2);
        }
        RenraRelController2 renraRelController2 = RenraRelController2.instance;
        if (renraRelController2 != null) {
            PopupPage popupPage = renraRelController2.payHelper;
            Timber.Forest.d("lecoin_pay %s  %s", new Object[]{
                    PayController.isPaying(),
                    popupPage != null ? Boolean.valueOf(popupPage.isShowing()) : null});
            PopupPage currentPage = renraRelController2.payHelper;
            // This applies the same three-condition rule to the second controller's payHelper
            // popup, which calls checkLeCoinPayment instead.
            if (currentPage != null && currentPage.isShowing() && PayController.isPaying()) {
                renraRelController2.checkLeCoinPayment(new LecoinResumeCallback(renraRelController2));
            }
        }

        // This is set on every non-excluded resume, so it tracks the latest such activity.
        PayController.topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onAfterApplicationCreated(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        super.onAfterApplicationCreated(app);
        try {
            Timber.Forest.d("Run intermodal lifecycle packageName= " + app.getPackageName() + " processName = " + ProcessUtil.currentProcessName(app) + " ", new Object[0]);
            // On Android the main process name equals the package name, so named secondary
            // processes skip the bridge initialization.
            if (Intrinsics.areEqual(app.getPackageName(), ProcessUtil.currentProcessName(app))) {
                MetaSdkBridge.INSTANCE.init(app, this.metaApp);
            }
        } catch (Throwable th) {
            // Any Throwable, including one from init, is reported and swallowed so application
            // startup continues.
            CrashReporter.createFailure(th);
        }
    }
}
