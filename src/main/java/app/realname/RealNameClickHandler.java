/*
 * Close-button callback for a real-name game dialog. It decides whether closing may simply dismiss
 * the dialog or must show an exit-confirmation dialog, reports a close-click event with the
 * resulting source, then acts on that decision. Bean sources 7 and 8 always dismiss. Source 1
 * dismisses only when parental mode is off and the remote lock config allows it. Every other
 * source shows the exit dialog.
 */
package app.realname;

import android.view.View;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.kv.DataStores;
import app.dalraria.LockController;
import logging.Logger2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class RealNameClickHandler extends Lambda implements Function1 {
    public final RealNameGameDialog host;

    public RealNameClickHandler(RealNameGameDialog realNameGameDialog) {
        super(1);
        this.host = realNameGameDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        RealNameGameDialog realNameGameDialog = this.host;
        // The reported source starts as the dialog's own source field and is replaced by 99 only
        // when a source-1 dialog is allowed to dismiss.
        int source = realNameGameDialog.source;
        boolean shouldDismiss;
        if (realNameGameDialog.bean.getSource() != 7 && this.host.bean.getSource() != 8) {
            if (this.host.bean.getSource() == 1) {
                boolean canExit;
                // Parental mode wins: while it is on, the lock config is not read at all.
                if (((DataStores) SpanUtils.settingsLazy.getValue()).getParentalModelPrefs().isParentalModelOpen()) {
                    Logger2.appLog.log("parentalModelKv: true", new Object[0]);
                    canExit = false;
                } else {
                    // Dismissal is allowed only when the l_c_btn_configure entry is unlocked and
                    // its action parameter equals "1". Any other value, including null, keeps
                    // canExit false.
                    if (!LockController.isLock("l_c_btn_configure")) {
                        String action = LockController.getLockParam("l_c_btn_configure", "action");
                        Logger2.appLog.log("action: " + action, new Object[0]);
                        canExit = Intrinsics.areEqual(action, "1");
                    } else {
                        Logger2.appLog.log("isLock: true", new Object[0]);
                        canExit = false;
                    }
                }
                shouldDismiss = canExit;
            } else {
                shouldDismiss = false;
            }
            // Example: bean source 1, parental mode off and action "1" give shouldDismiss true and
            // a reported source of 99. With action "0", the host's own source is reported and the
            // exit dialog follows.
            source = shouldDismiss ? 99 : this.host.source;
        } else {
            shouldDismiss = true;
        }
        EventDescriptor event = EventNames.eventIdentificationPageCloseClick;
        Pair[] pairArr = {new Pair("source", Integer.valueOf(source)), new Pair("packagename", this.host.getPackageName()), new Pair("type", 0)};
        Map mapOf = kotlin.collections.MapsKt.mapOf(pairArr);
        Intrinsics.checkNotNullParameter(event, "event");
        Pandora.instance.newEvent(event).putParams(mapOf).send();
        if (shouldDismiss) {
            this.host.removeView();
        } else {
            new RealNameExitDialog(this.host.bean).show();
        }
        return Unit.INSTANCE;
    }
}
