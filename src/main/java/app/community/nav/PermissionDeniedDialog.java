package app.community.nav;

import androidx.fragment.app.Fragment;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import com.meta.box.party.R;
import com.meta.box.ui.dialog.SimpleDialogFragment;

import java.util.Map;

/**
 * Runs when camera permission is denied. It offers to open app settings and reports the cancel
 * event with the launcher's game params.
 */
public final class PermissionDeniedDialog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;
    public final Map<String, String> params;

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;

        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(fragment);

        SimpleDialogFragment.Builder.setTitle(
                builder,
                fragment.getString(R.string.alert),
                false,
                2);

        SimpleDialogFragment.Builder.setContent(
                builder,
                fragment.getString(R.string.permission_require_tip),
                false,
                2);

        SimpleDialogFragment.Builder.setLeftButton(
                builder,
                fragment.getString(R.string.cancel),
                false,
                false,
                0,
                14);

        SimpleDialogFragment.Builder.setRightButton(
                builder,
                fragment.getString(R.string.to_open),
                false,
                false,
                0,
                14);

        // Only the right button gets a click action here. Every dialog result is also reported
        // through VersionReportAction.
        builder.setOnRightClick(new OpenAppSettingsAction(fragment));
        builder.setOnResult(VersionReportAction.instance);

        SimpleDialogFragment.Builder.navigate2(builder, null, 1);

        Map<String, String> map = this.params;

        EventNames eventNames = EventNames.instance;

        // This event is sent as soon as the dialog is requested, before any button is pressed.
        EventDescriptor event = EventNames.cameraDialogCancelClick;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");

        EventBuilder eventBuilder = Pandora.instance.newEvent(event);

        // With null params the event is still sent, just without game fields.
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
