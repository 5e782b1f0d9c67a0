/*
 * Right-button action for the low-storage dialog: if an intent was supplied, starts it from the
 * captured activity in a new task. Any failure is swallowed, and a null intent does nothing.
 */
package app.cleanup;

import android.app.Activity;
import android.content.Intent;

import kotlin.ResultKt;

import com.meta.box.ui.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StorageSettingsAction extends Lambda implements Function0 {
    public final Intent intent;
    public final BaseActivity activity;

    @Override
    public Object invoke() {
        Intent intent = this.intent;
        if (intent != null) {
            Activity activity = this.activity;
            try {
                // Adding FLAG_ACTIVITY_NEW_TASK again on later clicks leaves the intent unchanged.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Throwable e) {
                // The throwable is wrapped and discarded, so a launch failure such as an
                // unresolvable intent leaves the click without effect and without a crash.
                ResultKt.createFailure(e);
            }
        }
        return Unit.INSTANCE;
    }

    public StorageSettingsAction(Intent intent, BaseActivity activity) {
        super(0);
        this.intent = intent;
        this.activity = activity;
    }
}
