/*
 * Receives a game as a JSON string and decodes it with the shared Gson into a GameBean, which it
 * adds to the PublishPostFragment editor. It then scrolls the editor to the bottom and updates the
 * bottom buttons. Null or empty input does nothing at all.
 */
package com.meta.box.ui.community.post;

import app.util2.GsonHolder;

import com.google.gson.Gson;
import com.meta.box.ui.view.richeditor.model.GameBean;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class GameBeanInsertHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final PublishPostFragment fragment;

    @Override
    public Unit invoke(String str) {
        Object obj;
        String it = str;
        if (it != null && !(it.length() == 0)) {
            GsonHolder gsonHolder = app.util2.GsonHolder.INSTANCE;
            Gson gson = GsonHolder.GSON;
            // Malformed JSON is logged and treated like no game. Nothing is added, but the scroll
            // and the button update below still run.
            try {
                obj = gson.fromJson(it, GameBean.class);
            } catch (Exception e10) {
                timber.log.Timber.Forest.e(e10);
                obj = null;
            }
            GameBean gameBean = (GameBean) obj;
            if (gameBean != null) {
                this.fragment.doAddGame(gameBean, false);
            }
            // Posting defers the scroll to the view's message queue instead of running it during
            // this call.
            this.fragment.getBinding().scollView.post(() -> this.fragment.getBinding().scollView.fullScroll(android.view.View.FOCUS_DOWN));
            this.fragment.updateBottomButtonStatus(false, false);
        }
        return Unit.INSTANCE;
    }

    public GameBeanInsertHandler(PublishPostFragment publishPostFragment) {
        super(1);
        this.fragment = publishPostFragment;
    }
}
