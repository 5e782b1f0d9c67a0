/*
 * Connection-status listener for the IM SDK. On a successful connection it launches a user-info
 * refresh and calls connectImAsync. A disconnect is reported as the eventMsgImLoginFail analytics
 * event carrying code and msg.
 */
package cf;

import com.ly123.tes.mgs.quavonia.IConnectStatusListener;
import com.meta.box.function.im.RongImHelper;

import app.analytics.Pandora;

import app.event.EventBuilder;

import app.event.EventDescriptor;

import kotlinx.coroutines.GlobalScope;

import app.analytics2.EventNames;

import kotlin.jvm.internal.Intrinsics;

public final class RongImConnectListener implements IConnectStatusListener {
    @Override
    public void onConnected() {
        timber.log.Timber.Forest.d("quavoNia  onConnected...", new Object[0]);
        //初始化 刷新用户信息
        RongImHelper instance = RongImHelper.INSTANCE;
        // The flag is raised, read and lowered again once the refresh is launched, so on this
        // thread it ends false when the method returns.
        RongImHelper.initialized.set(true);
        if (RongImHelper.initialized.get()) {
            RefreshUserInfoCoroutine refreshUserInfoCoroutine = new RefreshUserInfoCoroutine();
            // Launched on GlobalScope with an empty context and default start, so it is not tied
            // to any lifecycle, and connectImAsync below runs without waiting for it.
            kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> refreshUserInfoCoroutine.run(continuation));
            RongImHelper.initialized.set(false);
        }
        instance.connectImAsync();
    }

    @Override
    public void onDisconnected(int code, String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // Only the code is logged; the message goes into the analytics event.
        timber.log.Timber.Forest.d("quavoNia  onDisconnected... %s", new Object[]{code});

        EventDescriptor event = EventNames.eventMsgImLoginFail;
        kotlin.Pair[] params = new kotlin.Pair[]{new kotlin.Pair<>("code", code), new kotlin.Pair<>("msg", errorMessage)};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = Pandora.INSTANCE.event(event);
        if (params.length != 0) {
            for (kotlin.Pair param : params) {
                builder.putParam((String) param.getFirst(), param.getSecond());
            }
        }
        builder.send();
    }
}
