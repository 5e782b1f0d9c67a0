/*
 * Runs one cache write as a suspend lambda on the IO dispatcher, started by SimpleDiskLruCache.put
 * with the value, the cache and the key. When resumed, it writes a String as it is and turns any
 * other value into JSON with the shared Gson instance, then passes the text to
 * SimpleDiskLruCache.writeString.
 */
package app.data.local;

import app.util2.GsonHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.meta.box.data.local.SimpleDiskLruCache$put$2", f = "SimpleDiskLruCache.kt", l = {}, m = "invokeSuspend")
/* compiled from: SimpleDiskLruCache.kt */
public final class PutCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The value to store; a String is written raw, so unlike other values it is not encoded as
    // JSON.
    public final Object $t;
    public final String $key;
    public final SimpleDiskLruCache cache;

    public PutCoroutine(Object obj, SimpleDiskLruCache simpleDiskLruCache, String str, Continuation<? super PutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$t = obj;
        this.cache = simpleDiskLruCache;
        this.$key = str;
    }

    // Copies the captured value, cache and key into a fresh instance bound to the given
    // completion; the scope argument is not kept.
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new PutCoroutine(this.$t, this.cache, this.$key, (Continuation) $completion);
    }

    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((PutCoroutine) (Continuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Object t = this.$t;
        if (t instanceof String) {
            SimpleDiskLruCache.writeString(this.cache, this.$key, (String) t);
        } else {
            SimpleDiskLruCache simpleDiskLruCache = this.cache;
            String str = this.$key;
            String json = GsonHolder.INSTANCE.GSON.toJson(this.$t);
            // Throws if toJson yields null; this happens before writeString runs, so it escapes
            // that method's catch and fails the coroutine.
            Intrinsics.checkNotNullExpressionValue(json, "GsonUtil.gson.toJson(t)");
            SimpleDiskLruCache.writeString(simpleDiskLruCache, str, json);
        }
        return Unit.INSTANCE;
    }
}
