/*
 * Click handler for the real-name dialog. It logs an edit-click analytics event with type 0,
 * empties the name and ID number fields, then asks the dialog to attach its input listeners again.
 */
package app.realname;

import android.view.View;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import com.meta.box.databinding.DialogRealNameGameBinding;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearInputClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final DialogRealNameGameBinding binding;
    public final RealNameGameDialog page;

    public ClearInputClick(DialogRealNameGameBinding dialogRealNameGameBinding, RealNameGameDialog realNameGameDialog) {
        super(1);
        this.binding = dialogRealNameGameBinding;
        this.page = realNameGameDialog;
    }

    @Override // xn.Function1
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        EventDescriptor event = EventNames.eventUserTabIdentificationPageEditClick;
        Pair[] pairArr = {new Pair("type", 0)};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder newEventBuilder = Pandora.INSTANCE.newEvent(event);
        // Copies each key/value pair into the event builder. With the single pair, the event
        // carries only type=0 when sent.
        for (int i = 0; i < 1; i++) {
            Pair pair = pairArr[i];
            newEventBuilder.putParam((String) pair.getFirst(), pair.getSecond());
        }
        newEventBuilder.send();
        this.binding.etIdentifyRealName.setText("");
        this.binding.etIdentifyNumber.setText("");
        this.page.bindInputListeners();
        return Unit.INSTANCE;
    }
}
