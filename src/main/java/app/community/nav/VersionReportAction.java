/*
 * Reports which button closed the camera-permission dialog as an analytics event tagged with
 * version 2.
 */
package app.community.nav;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

public final class VersionReportAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The action keeps no state, so one shared instance serves every dialog.
     */
    public static final VersionReportAction instance = new VersionReportAction();

    @Override
    public Object invoke(Object p1) {
        // A result of 0 maps to the cancel-click event. Any other value, for example 1 or -1, maps
        // to the confirm-click event.
        int action = ((Number) p1).intValue();
        EventDescriptor descriptor;
        if (action == 0) {
            EventNames eventNames = EventNames.instance;

            descriptor = EventNames.eventAddFriendFriendCameraDialogCancelClick;
        } else {
            EventNames eventNames = EventNames.instance;

            descriptor = EventNames.eventAddFriendFriendCameraDialogConfirmClick;
        }

        // The array holds a single pair, version=2, and the loop below copies each pair into the
        // event as a key and a value.
        kotlin.Pair[] params = new kotlin.Pair[]{
                new kotlin.Pair("version", 2)};

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "event");

        EventBuilder event = Pandora.instance.newEvent(descriptor);

        for (kotlin.Pair keyValuePair : params) {
            String key = (String) keyValuePair.getFirst();
            event.putParam(key, keyValuePair.getSecond());
        }

        event.send();
        return kotlin.Unit.INSTANCE;
    }

    public VersionReportAction() {
        super(1);
    }
}
