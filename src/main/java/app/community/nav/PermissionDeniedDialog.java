/*
 * Runs when the camera permission is refused. It shows a two-button alert saying the permission is
 * needed, and its right button leads to the app's permission settings. It then logs a
 * camera-dialog-cancel analytics event with the game parameters it was given. Every dialog result
 * is also reported through VersionReportAction.
 */
package app.community.nav;

import androidx.fragment.app.Fragment;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import com.meta.box.party.R;
import com.meta.box.ui.dialog.SimpleDialogFragment;

import java.util.Map;

public final class PermissionDeniedDialog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;
    /**
     * Holds the game id, name and package for the analytics event. When it is null, the event is
     * sent without parameters.
     */
    public final Map<String, String> params;

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;

        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(fragment);

        builder.setTitle(
                fragment.getString(R.string.alert),
                true);

        builder.setContent(
                fragment.getString(R.string.permission_require_tip),
                true);

        builder.setLeftBtn(
                fragment.getString(R.string.cancel),
                true,
                false,
                android.graphics.Color.WHITE);

        builder.setRightBtn(
                fragment.getString(R.string.to_open),
                true,
                true,
                android.graphics.Color.WHITE);

        builder.setOnRightClick(new OpenAppSettingsAction(fragment));
        builder.setOnResult(VersionReportAction.instance);

        // The dialog is shown before the event is built, so the cancel event is sent as soon as
        // the dialog appears, not when a button is pressed.
        builder.navigate2(null);

        Map<String, String> map = this.params;

        EventNames eventNames = EventNames.instance;

        EventDescriptor event = EventNames.cameraDialogCancelClick;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");

        EventBuilder eventBuilder = Pandora.instance.newEvent(event);

        if (map != null) {
            eventBuilder.putParams(map);
        }

        eventBuilder.send();
        return kotlin.Unit.INSTANCE;
    }

    public PermissionDeniedDialog(Fragment fragment, Map<String, String> map) {
        super(0);
        this.fragment = fragment;
        this.params = map;
    }
}
