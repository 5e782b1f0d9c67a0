package app.web.nativeui;

import com.meta.box.data.model.game.MetaAppInfoEntity;

import jsapi.JsBridgeApi;

import mn.n_2;

import pn.d_2;

import rn.e_2;
import rn.i_2;

import xn.p_2;

/**
 * Coroutine body that starts forwarding download callbacks for one game to the web page. It has no
 * suspension point, so it runs straight through.
 */
@e_2(c = "com.meta.box.ui.web.jsinterfaces.ext.GameJsApiKt$downloadGame$result$1$1", f = "GameJsApi.kt", l = {}, m = "invokeSuspend")
public final class DownloadGameAction extends i_2 implements p_2 {
    public final MetaAppInfoEntity $entity;
    public final JsBridgeApi $this_downloadGame;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((DownloadGameAction) create(coroutineScope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    public DownloadGameAction(JsBridgeApi jsBridgeApi, MetaAppInfoEntity metaAppInfoEntity, d_2<? super DownloadGameAction> continuation) {
        super(2, (d_2) continuation);
        this.$this_downloadGame = jsBridgeApi;
        this.$entity = metaAppInfoEntity;
    }

    @Override
    public final d_2<n_2> create(Object obj, d_2<?> continuation) {
        // Passes both captured values on, so every invocation gets a fresh instance.
        return new DownloadGameAction(this.$this_downloadGame, this.$entity, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0.f_2.r(obj);
        // Both the game id and the package name come from the captured entity.
        GameJsApiKt.observeDownloadCallbackToWeb(this.$this_downloadGame, this.$entity.getId(), this.$entity.getPackageName());
        return n_2.a;
    }
}
