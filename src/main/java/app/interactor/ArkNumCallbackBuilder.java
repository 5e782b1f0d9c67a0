package app.interactor;

import app.bridge.MVCore;
import app.util2.GsonHolder;
import unnamed.JsonExt;

import java.util.HashMap;
import java.util.Objects;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.data.interactor.PayInteractor$getArkNum2Game$2", f = "PayInteractor.kt", l = {}, m = "invokeSuspend")
public final class ArkNumCallbackBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public long J$0;

    public final PayInteractor this$0;

    public ArkNumCallbackBuilder(PayInteractor payInteractorVar, kotlin.coroutines.Continuation<? super ArkNumCallbackBuilder> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = payInteractorVar;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        ArkNumCallbackBuilder payInteractor$getArkNum2Game$2 = new ArkNumCallbackBuilder(this.this$0, (kotlin.coroutines.Continuation) continuation);
        // The first argument must be a Number. Its long value becomes the ark count that
        // invokeSuspend sends.
        payInteractor$getArkNum2Game$2.J$0 = ((Number) obj).longValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) payInteractor$getArkNum2Game$2;
    }

    @Override
    public Object invoke(Object a, Object obj) {
        long arkNum = ((Number) a).longValue();
        ArkNumCallbackBuilder payInteractor$getArkNum2Game$2 = new ArkNumCallbackBuilder(this.this$0, (kotlin.coroutines.Continuation) obj);
        payInteractor$getArkNum2Game$2.J$0 = arkNum;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs directly here and its result is dropped. invoke always returns unit.
        payInteractor$getArkNum2Game$2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        long j = this.J$0;
        Objects.requireNonNull(this.this$0);
        HashMap data = new HashMap<>();
        data.put("ark", j);
        // This sends one JSON message with action "iap.android.ark.balance.callback" and data
        // {"ark": n}. For example, 120 gives data {"ark":120}.
        MVCore.INSTANCE.getProvider().sendToGame(JsonExt.toJson(GsonHolder.INSTANCE, kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair[]{
                new kotlin.Pair<>("action", "iap.android.ark.balance.callback"),
                new kotlin.Pair<>("data", data)})));
        return kotlin.Unit.INSTANCE;
    }
}
