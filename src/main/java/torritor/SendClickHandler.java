/*
 * Click handler for the send button. It records an input-click analytics event, then passes the
 * field to the message view's sendMessage.
 */
package torritor;

import android.view.View;
import android.widget.EditText;

import app.analytics.Pandora;

import com.meta.box.databinding.MetaMgsInputDialogBinding;
import com.meta.box.ui.mgs.message.MgsFloatMessageView;

import app.event.EventDescriptor;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.analytics2.EventNames;

public final class SendClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MetaMgsInputDialogBinding binding;
    public final MgsFloatMessageView messageView;

    public SendClickHandler(MgsFloatMessageView mgsFloatMessageView, MetaMgsInputDialogBinding metaMgsInputDialogBinding) {
        super(1);
        this.messageView = mgsFloatMessageView;
        this.binding = metaMgsInputDialogBinding;
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        EventDescriptor eventDescriptor = EventNames.eventClickTorriTorInput;
        // A new map is filled so that adding location does not change the listener's base params;
        // any location key already in them is replaced by msg_button.
        HashMap map = new HashMap();
        map.putAll(this.messageView.getListener().getBaseParams());
        map.put("location", "msg_button");
        // The event is sent before the message, whatever the text, and the result of sendMessage
        // is not used.
        Pandora.INSTANCE.newEvent(eventDescriptor).putParams(map).send();
        MgsFloatMessageView mgsFloatMessageView = this.messageView;
        EditText editText = this.binding.etTorriTor;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etTorriTor");
        MgsFloatMessageView.sendMessage(mgsFloatMessageView, editText);
    }
}
