/*
 * Click callback for a real-name game dialog's skin-VIP entry. It picks a source label, sends a
 * SKIN_VIP_CLICK analytics event with that source and the dialog's package name, then opens a
 * share dialog for the same source. The host dialog is captured at construction and read on each
 * click.
 */
package app.realname;

import android.view.View;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameClickHandler extends Lambda implements Function1 {
    public final RealNameGameDialog host;

    public GameClickHandler(RealNameGameDialog realNameGameDialog) {
        super(1);
        this.host = realNameGameDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // A bound ID card reports "edit". Otherwise the bean's skin-VIP source is used, falling
        // back to "game" when that is null.
        String source = this.host.isBindIdCard() ? "edit" : this.host.bean.getSkinVip().getSource();
        if (source == null) {
            source = "game";
        }
        EventDescriptor event = EventNames.SKIN_VIP_CLICK;
        Pair[] pairArr = {new Pair("source", source), new Pair("pkgname", this.host.getPackageName())};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder newEvent = Pandora.instance.newEvent(event);
        // The bound of 2 matches the two pairs built above, so adding a parameter means growing
        // both.
        for (int i = 0; i < 2; i++) {
            Pair pair = pairArr[i];
            newEvent.putParam((String) pair.getFirst(), pair.getSecond());
        }
        newEvent.send();
        new RealNameShareDialog(source).show();
        return Unit.INSTANCE;
    }
}
