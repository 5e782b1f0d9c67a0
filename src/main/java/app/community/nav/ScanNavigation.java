/*
 * Runs once the camera permission is granted. It navigates to the QR-code scan destination with
 * the request key and game fields as arguments, then sends a camera-dialog-confirm analytics event
 * unless the permission was already held. QrCodeScanLauncher fixes all fields at construction.
 */
package app.community.nav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import com.meta.box.party.R;
import com.meta.box.ui.qrcode.QRCodeScanFragmentArgs;

import java.util.Map;

public final class ScanNavigation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;
    public final String requestKey;
    public final String packageName;
    public final String gameName;
    public final String gameId;
    /**
     * This is true when the camera was allowed before the request. In that case no confirm event
     * is logged, because the request did not grant it.
     */
    public final boolean alreadyGranted;
    public final Map<String, String> params;

    @Override
    public Object invoke() {
        // findNavController throws when the fragment has no navigation host, so this must run
        // while the fragment is attached inside one.
        NavController navController = FragmentKt.findNavController(this.fragment);
        // The order is requestKey, package, name, id. All four are strings, so a swapped pair
        // would compile without complaint.
        Bundle bundle = new QRCodeScanFragmentArgs(
                this.requestKey,
                this.packageName,
                this.gameName,
                this.gameId).toBundle();
        navController.navigate(R.id.qr_code_scan, bundle);

        // Only report when the permission was granted through the request.
        if (!this.alreadyGranted) {
            Map<String, String> map = this.params;
            EventNames eventNames = EventNames.instance;

            EventDescriptor event = EventNames.cameraDialogConfirmClick;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");

            EventBuilder eventBuilder = Pandora.instance.newEvent(event);

            if (map != null) {
                eventBuilder.putParams(map);
            }
            eventBuilder.send();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ScanNavigation(Fragment fragment, String requestKey, String packageName, String gameName, String gameId, boolean alreadyGranted, Map<String, String> params) {
        super(0);
        this.fragment = fragment;
        this.requestKey = requestKey;
        this.packageName = packageName;
        this.gameName = gameName;
        this.gameId = gameId;
        this.alreadyGranted = alreadyGranted;
        this.params = params;
    }
}
