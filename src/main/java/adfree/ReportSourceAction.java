package adfree;

import android.app.Activity;

import java.util.Map;

import app.analytics.Pandora;
import app.analytics.event.MembershipEvents;

import kotlin.Pair;
import kotlin.Unit;

import o9.b_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * A one-argument action. The argument must be a non-null Boolean, because the cast and the
 * unboxing throw otherwise.
 */
public final class ReportSourceAction extends Lambda implements Function1 {
    public final Activity activity;

    public ReportSourceAction(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        AdFreeManager manager = AdFreeManagerHolder.adFreeManager;
        Activity activity = this.activity;
        // Opens the recharge page for this activity's package with source 0. The event below
        // reports the same 0.
        AdFreeManager.openRechargePage$default(manager, activity, "?source=0", null, activity.getPackageName(), 4);
        // Reports the recharge button click with its source
        Integer source = 0;
        // The event parameters are {"source": 0}.
        Map map = b_2.r(new Pair<>("source", source));
        Pandora pandora = Pandora.instance;
        MembershipEvents events = MembershipEvents.instance;
        org.bouncycastle.jce.provider.a.a(pandora, MembershipEvents.rechargeMemberButtonClick, map);
        return Unit.INSTANCE;
    }
}
