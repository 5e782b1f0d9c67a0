/*
 * Connection-status listener for the IM SDK that only records events. onConnected writes a debug
 * log, and onDisconnected logs the code and message and sends the eventMgsImConnectFail analytics
 * event with them as code and msg parameters.
 */
package cf;

import com.ly123.tes.mgs.quavonia.IConnectStatusListener;

import app.analytics.Pandora;

import app.event.EventBuilder;

import app.event.EventDescriptor;

import app.analytics2.EventNames;

import kotlin.jvm.internal.Intrinsics;

public final class QuavoNiaConnectLogger implements IConnectStatusListener {
    @Override
    public void onConnected() {
        timber.log.Timber.Forest.d("quavoNia IM onConnected", new Object[0]);
    }

    @Override
    public void onDisconnected(int code, String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        timber.log.Timber.Forest.d("quavoNia IM onDisconnected " + code + " -- " + errorMessage, new Object[0]);

        EventDescriptor event = EventNames.eventMgsImConnectFail;
        kotlin.Pair[] params = new kotlin.Pair[]{new kotlin.Pair<>("code", code), new kotlin.Pair<>("msg", errorMessage)};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = Pandora.INSTANCE.event(event);
        if (params.length != 0) {
            // Each pair becomes one parameter, with the key from first and the value from second;
            // the array here always holds two pairs, so the loop runs twice.
            for (kotlin.Pair param : params) {
                builder.putParam((String) param.getFirst(), param.getSecond());
            }
        }
        builder.send();
    }
}
