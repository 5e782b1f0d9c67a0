/*
 * Suspendable block that takes a balance number and sends it to the running game as a JSON
 * message. create and invoke both copy the incoming Number into J$0 on a fresh instance.
 * invokeSuspend then wraps that value in a data map, pairs it with the action
 * iap.android.ark.balance.callback, and passes the serialized result to the provider's sendToGame.
 */
package app.interactor;

import app.bridge.MVCore;
import app.util2.GsonHolder;
import unnamed.JsonExt;

import java.util.HashMap;
import java.util.Objects;

@rn.e_2(c = "com.meta.box.data.interactor.PayInteractor$getArkNum2Game$2", f = "PayInteractor.kt", l = {}, m = "invokeSuspend")
public final class ArkNumCallbackBuilder extends rn.i_2 implements xn.p_2 {
    public long J$0;

    public final PayInteractor this$0;

    public ArkNumCallbackBuilder(PayInteractor payInteractorVar, pn.d_2<? super ArkNumCallbackBuilder> continuation) {
        super(2, (pn.d_2) continuation);
        this.this$0 = payInteractorVar;
    }

    @Override
    public final pn.d_2<mn.n_2> create(Object obj, pn.d_2<?> continuation) {
        ArkNumCallbackBuilder payInteractor$getArkNum2Game$2 = new ArkNumCallbackBuilder(this.this$0, (pn.d_2) continuation);
        // The argument must be a Number; its long value is the balance that invokeSuspend later
        // reads.
        payInteractor$getArkNum2Game$2.J$0 = ((Number) obj).longValue();
        return (pn.d_2<mn.n_2>) (pn.d_2) payInteractor$getArkNum2Game$2;
    }

    @Override
    public Object invoke(Object a, Object obj) {
        long arkNum = ((Number) a).longValue();
        ArkNumCallbackBuilder payInteractor$getArkNum2Game$2 = new ArkNumCallbackBuilder(this.this$0, (pn.d_2) obj);
        payInteractor$getArkNum2Game$2.J$0 = arkNum;
        mn.n_2 unit = mn.n_2.a;
        // Runs the body at once on the new instance; invokeSuspend always returns Unit, so that is
        // the result here too.
        payInteractor$getArkNum2Game$2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        m0.f_2.r(result);
        long j = this.J$0;
        // Throws NullPointerException if no PayInteractor was given; the interactor is not
        // otherwise used here.
        Objects.requireNonNull(this.this$0);
        HashMap data = new HashMap<>();
        data.put("ark", j);
        // The message has two keys, action and data, e.g. a balance of 50 is sent with data
        // holding ark mapped to 50.
        MVCore.INSTANCE.getProvider().sendToGame(JsonExt.toJson(GsonHolder.INSTANCE, nn.w_2.A(new mn.f_2[]{
                new mn.f_2<>("action", "iap.android.ark.balance.callback"),
                new mn.f_2<>("data", data)})));
        return mn.n_2.a;
    }
}
