package cf;

import com.ly123.tes.mgs.quavonia.IConnectStatusListener;

import app.analytics.Analytics;

import app.event.EventBuilder;

import app.event.EventDescriptor;

import app.analytics2.EventNames;

import yn.i_2;

/**
 * Reports disconnects under eventMgsImConnectFail, a different event from the one
 * RongImConnectListener sends.
 */
public final class QuavoNiaConnectLogger implements IConnectStatusListener {
    @Override
    public void onConnected() {
        xp.a.d.a("quavoNia IM onConnected", new Object[0]);
    }

    @Override
    public void onDisconnected(int code, String errorMessage) {
        i_2.f(errorMessage, "errorMessage");
        // Logs both the code and the message.
        xp.a.d.a("quavoNia IM onDisconnected " + code + " -- " + errorMessage, new Object[0]);

        EventNames eventNames = EventNames.instance;
        EventDescriptor event = EventNames.eventMgsImConnectFail;
        mn.f_2[] params = new mn.f_2[]{new mn.f_2<>("code", code), new mn.f_2<>("msg", errorMessage)};
        i_2.f(event, "event");
        EventBuilder builder = Analytics.INSTANCE.event(event);
        // Always true here, because two pairs are always built.
        if (params.length != 0) {
            for (mn.f_2 param : params) {
                builder.put((String) param.a_4, param.b);
            }
        }
        builder.send();
    }
}
