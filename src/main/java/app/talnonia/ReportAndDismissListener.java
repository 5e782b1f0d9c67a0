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

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ReportAndDismissListener extends Lambda implements Function1 {
    public final GameQrDialog dialog;

    public ReportAndDismissListener(GameQrDialog gameQrDialog) {
        super(1);
        dialog = gameQrDialog;
    }

    @Override
    public final Object invoke(Object it) {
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
        return Unit.INSTANCE;
    }
}
