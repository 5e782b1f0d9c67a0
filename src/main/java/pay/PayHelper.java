/*
 * Reports a payment-related real-name dialog event with a reason code and the top activity's
 * package, then shows the message as a long toast; also names RenraRelVersion values as strings.
 */
package pay;

import android.app.Activity;
import android.app.Application;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.pay.PayController;
import app.util2.ToastUtils;

import com.meta.box.data.model.pay.RenraRelVersion;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PayHelper {

    public static final void reportPayEvent(String str, int i10, Application application) {
        // Result code 22301 gives reason 104, 22303 gives 102, 22304 gives 105, and any other code
        // gives 103.
        int iIntValue;
        if (i10 == 22301) {
            iIntValue = 104;
        } else if (i10 == 22303) {
            iIntValue = 102;
        } else if (i10 == 22304) {
            iIntValue = 105;
        } else {
            iIntValue = 103;
        }
        EventDescriptor eventDescriptor = EventNames.eventRealNameDialogShow;
        Activity topActivity = PayController.getTopActivity();
        // With no top activity the pkgname parameter is sent as an empty string.
        String packageName = topActivity != null ? topActivity.getPackageName() : null;
        Pair[] pairArr = {new Pair<>("type", 11), new Pair<>("reason", Integer.valueOf(iIntValue)), new Pair<>("message", str), new Pair<>("pkgname", packageName == null ? "" : packageName)};
        Intrinsics.checkNotNullParameter(eventDescriptor, "event");
        EventBuilder eventBuilderNewEvent = Pandora.INSTANCE.newEvent(eventDescriptor);
        int length = pairArr.length;
        int i11 = 0;
        // Parameters are added in array order: type, reason, message, pkgname.
        while (i11 < length) {
            Pair pair = pairArr[i11];
            i11++;
            eventBuilderNewEvent.putParam((String) pair.getFirst(), pair.getSecond());
        }
        eventBuilderNewEvent.send();
        // The toast comes after the event is sent and shows the same message text.
        ToastUtils.INSTANCE.showLongToast(application, str);
    }

    // Maps RenraRelVersion ordinals to the branch numbers used in versionName.
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$meta$box$data$model$pay$RenraRelVersion;

        static {
            int[] iArr = new int[RenraRelVersion.values().length];
            iArr[RenraRelVersion.VERSION_INTERNAL_PURCHASE.ordinal()] = 1;
            iArr[RenraRelVersion.VERSION_OWN.ordinal()] = 2;
            $SwitchMap$com$meta$box$data$model$pay$RenraRelVersion = iArr;
        }
    }

    public static final String versionName(RenraRelVersion renraRelVersion) {
        // Null yields -1, and any version absent from the mapping keeps the array default 0.
        int i10 = renraRelVersion != null ? WhenMappings.$SwitchMap$com$meta$box$data$model$pay$RenraRelVersion[renraRelVersion.ordinal()] : -1;
        // Example: VERSION_OWN maps to 2 and returns "member"; null or an unmapped version falls
        // through to "combined".
        return i10 != 1 ? i10 != 2 ? "combined" : "member" : "internal";
    }
}
