/*
 * Runs an Alipay payment for order details passed in the launching intent and reports the outcome
 * to other components. onCreate reads the order string, order id and game package name from the
 * extras. It then starts a coroutine on the IO dispatcher that calls the Alipay SDK, posts a
 * FennoVioResultEvent on HermesEventBus, brings the named game back when one was given, and
 * finishes the activity. The layout binding is built on demand through BindingInflater and
 * LifecycleViewBindingProperty.
 */
package com.meta.box.ui.pay;

import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.meta.box.data.model.pay.FennoVioResultEvent;
import com.meta.box.databinding.ActivityPayAlipayBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import game.GameLauncher;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import timber.log.Timber;

import xiaofei.library.hermes.eventbus.HermesEventBus;

public final class AliPayActivity extends BaseActivity {
    /**
     * Delegate that builds ActivityPayAlipayBinding with BindingInflater; getBinding reads through
     * it.
     */
    private final LifecycleViewBindingProperty bindingProperty;
    /**
     * Property reference passed to the binding delegate's getValue, naming the binding getter it
     * serves.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(AliPayActivity.class, "binding", "getBinding()Lcom/meta/box/databinding/ActivityPayAlipayBinding;", 0))};

    public AliPayActivity() {
        BindingInflater inflateMethod = new BindingInflater(this);
        this.bindingProperty = new LifecycleViewBindingProperty(inflateMethod);
    }

    @Override
    public ActivityPayAlipayBinding getBinding() {
        return (ActivityPayAlipayBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final Bundle extras = getIntent().getExtras();
        // Without extras there is no order to pay, so the activity closes at once and no result
        // event is posted.
        if (extras == null) {
            finish();
        } else {
            final String orderInfo = extras.getString("orderInfo");
            final String orderId = extras.getString("orderId");
            final String gamePackageName = extras.getString("gamePackageName");
            // Runs the Alipay payment and posts its result as a FennoVioResultEvent
            final class PayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                PayCoroutine(Continuation<?> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation) new PayCoroutine(completion);
                }

                /**
                 * Builds a fresh coroutine instance on the given continuation and runs its body
                 * directly on the calling thread.
                 */
                @Override
                public Object invoke(Object coroutineScope, Object continuation) {
                    PayCoroutine payCoroutine = new PayCoroutine((Continuation<?>) continuation);
                    payCoroutine.invokeSuspend(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }

                @Override
                public Object invokeSuspend(Object obj) {
                    // Rethrows when the coroutine was resumed with a failure, before any payment
                    // is attempted.
                    ResultKt.throwOnFailure(obj);
                    PayTask payTask = new PayTask(AliPayActivity.this);
                    // payV2 blocks until the Alipay flow ends and returns a map of result fields,
                    // which is why the coroutine is launched on the IO dispatcher rather than the
                    // main thread.
                    Map mapPayV2 = payTask.payV2(orderInfo, true);
                    String resultStatus = (String) mapPayV2.get("resultStatus");
                    Timber.d("alipay_result %s", new Object[]{resultStatus});
                    // a status starting with "9000" is reported as success
                    if (StringsKt.startsWith(resultStatus, "9000", false)) {
                        HermesEventBus.getDefault().post(new FennoVioResultEvent(0, orderId, 1));
                    } else {
                        // Any status not beginning with 9000 posts -1 for the same order id; the
                        // third argument is 1 in both branches.
                        HermesEventBus.getDefault().post(new FennoVioResultEvent(-1, orderId, 1));
                    }
                    // A null, empty or whitespace-only package name such as "  " skips bringing a
                    // game back.
                    if (gamePackageName != null && !StringsKt.isBlank(gamePackageName)) {
                        GameLauncher.INSTANCE.resumeOrLaunchApp(gamePackageName);
                    }
                    // The activity is finished after every payment attempt, whatever the status
                    // was.
                    AliPayActivity.this.finish();
                    return Unit.INSTANCE;
                }
            }
            // GlobalScope lets the payment coroutine outlive the activity; the null completion
            // makes this instance the root of the launched coroutine.
            BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new PayCoroutine(null));
        }
    }
}
