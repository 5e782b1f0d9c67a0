/*
 * A zero-argument Kotlin function object that, each time it is invoked, shows a short ToastCompat
 * toast for the stored string resource, centered on screen with no offset, and returns Unit.
 */
package app.util2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CenteredToastTask extends Lambda implements Function0 {
    public final Context context;
    public final int resId;

    public CenteredToastTask(Context context, int resId) {
        // Arity 0 matches Function0.
        super(0);
        this.context = context;
        this.resId = resId;
    }

    @Override
    public final Object invoke() {
        me.drakeet.support.toast.ToastCompat toast = (me.drakeet.support.toast.ToastCompat) me.drakeet.support.toast.ToastCompat.makeText(this.context, this.resId, android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
        return Unit.INSTANCE;
    }
}
