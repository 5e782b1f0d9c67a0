/*
 * A coroutine block that, when run, passes the JS bridge and the game entity's id and package name
 * to GameJsApiKtKt.observeDownloadCallbackToWeb. invoke builds a fresh instance through create
 * with the given continuation and runs invokeSuspend on it with Unit. The body has no suspension
 * point, finishes in one step and returns Unit.
 */
package app.web.nativeui;

import com.meta.box.data.model.game.MetaAppInfoEntity;

import jsapi.JsBridgeApi;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Holds the bridge and the game entity captured when the block is built; both are copied into
 * every new instance.
 */
@DebugMetadata(c = "com.meta.box.ui.web.jsinterfaces.ext.GameJsApiKt$downloadGame$result$1$1", f = "GameJsApi.kt", l = {}, m = "invokeSuspend")
public final class DownloadGameAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MetaAppInfoEntity entity;
    public final JsBridgeApi jsBridgeApi;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((DownloadGameAction) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public DownloadGameAction(JsBridgeApi jsBridgeApi, MetaAppInfoEntity metaAppInfoEntity, Continuation<? super DownloadGameAction> continuation) {
        // The arity of 2 matches Function2, whose two arguments are the scope and the
        // continuation.
        super(2, (Continuation) continuation);
        this.jsBridgeApi = jsBridgeApi;
        this.entity = metaAppInfoEntity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured fields into a new instance, so each run starts from fresh coroutine
        // state.
        return (Continuation<Unit>) (Continuation) new DownloadGameAction(this.jsBridgeApi, this.entity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the incoming result is a failure, its exception is thrown here, before any work is
        // done.
        kotlin.ResultKt.throwOnFailure(obj);
        GameJsApiKtKt.observeDownloadCallbackToWeb(this.jsBridgeApi, this.entity.getId(), this.entity.getPackageName());
        return Unit.INSTANCE;
    }
}
