/*
 * Handles the close icon by sending the close-click analytics event with the dialog's game
 * parameters, then dismissing the dialog.
 */
package app.talnonia;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import java.util.Map;

import mn.n_2;

import xn.l_2;

import yn.j_2;

public final class ReportAndDismissListener extends j_2 implements l_2 {
    public final GameQrDialog dialog;

    public ReportAndDismissListener(GameQrDialog gameQrDialog) {
        super(1);
        dialog = gameQrDialog;
    }

    @Override
    public final Object invoke(Object it) {
        EventNames eventNames = EventNames.instance;
        EventDescriptor event = EventNames.inviteFriendQrCloseClick;
        // The event is sent before dismissing, and parameters are attached only when the map is
        // non-null.
        Map pandoraParams = (Map) dialog.gameParams.getValue();
        EventBuilder newEvent = Pandora.instance.newEvent(event);
        if (pandoraParams != null) {
            newEvent.putParams(pandoraParams);
        }
        newEvent.send();
        dialog.dismiss();
        return n_2.a;
    }
}
