package app.lifecycle;

import android.content.Intent;

import core.client.MActivityManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred broadcast through MActivityManager. It returns Unit because blockWaitInit expects a
 * value.
 */
public final class SendBroadcastTask extends Lambda implements Function0 {
    public final Intent intent;

    public SendBroadcastTask(Intent intent) {
        super(0);
        this.intent = intent;
    }

    @Override
    public Object invoke() {
        broadcast();
        return Unit.INSTANCE;
    }

    public final void broadcast() {
        MActivityManager.get().sendBroadcast(intent);
    }
}
