/*
 * Opens the recharge page for the captured activity's own package, whatever Boolean it receives,
 * then sends a recharge button click event with source 0.
 */
package adfree;

import android.app.Activity;

import java.util.Map;

import app.analytics.Pandora;
import app.analytics.event.MembershipEvents;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ReportSourceAction extends Lambda implements Function1 {
    public final Activity activity;

    public ReportSourceAction(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // Reading the holder triggers Koin resolution on first use, so invoking this before Koin
        // starts throws.
        AdFreeManager manager = AdFreeManagerHolder.adFreeManager;
        Activity activity = this.activity;
        // The source and type query parts are fixed strings, and the package passed is the
        // activity's own package.
        manager.openRechargePage(activity, "?source=0", "type=1", activity.getPackageName());
        // Reports the recharge button click with its source
        Integer source = 0;
        Map map = MapsKt.mapOf(new Pair<>("source", source));
        Pandora pandora = Pandora.instance;
        pandora.event(MembershipEvents.rechargeMemberButtonClick).putParams(map).send();
        return Unit.INSTANCE;
    }
}
