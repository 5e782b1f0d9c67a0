/*
 * Click listener whose action picks a branch and the type target is cast to. Action 7 cancels the
 * quit-game dialog through its callback and dismisses it. Action 11 sends a pay-limit real-name
 * click event, then hands both recharge fields to the view model's real-name check. Action 12
 * forwards the clicked view to a function. Other values do nothing.
 */
package app.listener;

import android.view.View;

import com.meta.box.databinding.DialogRechargeTipsBinding;
import com.meta.box.ui.realname.RealNameViewModel;
import com.meta.box.ui.view.TitleBarLayout;

import app.analytics2.EventNames;
import kotlin.collections.MapsKt;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import kotlin.jvm.functions.Function1;
import app.talnonia.QuitGameDialog;
import app.realname.RechargeResultTracker;
import app.realname.RechargeTipsDialog;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.Pandora;
import kotlin.Pair;

import java.util.Map;

public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        // 7, 11 and 12 are the kinds the app builds (the quit-game dialog's cancel, the recharge
        // tips' commit and the title bar's back); the other pages click through their own lambdas.
        switch (action) {
            case 7: {
                QuitGameDialog quitGameDialog = (QuitGameDialog) target;
                int defaultMode = QuitGameDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(quitGameDialog, "this$0");
                // The callback's onCancel runs before dismiss, so it is called while the dialog is
                // still up.
                quitGameDialog.callback.onCancel();
                quitGameDialog.dismiss();
                break;
            }
            case 11: {
                RechargeTipsDialog tips = (RechargeTipsDialog) target;
                Intrinsics.checkNotNullParameter(tips, "this$0");
                EventDescriptor event = EventNames.eventPayLimitRealNameClick;
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair("source", tips.source);
                pairArr[1] = new Pair("price", tips.price);
                // Both values are taken from the dialog's fields as they are, even if one is null.
                Map params = MapsKt.mapOf(pairArr);
                Intrinsics.checkNotNullParameter(event, "event");
                // The event goes out before binding is checked, so it is sent even when a null
                // binding then makes this branch throw.
                EventBuilder eventBuilder = Pandora.instance.newEvent(event);
                eventBuilder.putParams(params);
                eventBuilder.send();
                RealNameViewModel realNameViewModel = (RealNameViewModel) tips.viewModel$delegate.getValue();
                DialogRechargeTipsBinding binding = tips.binding;
                // binding is read twice, once per field; null at either read throws the Kotlin
                // uninitialized-property exception naming "binding", and the check is never
                // started.
                if (binding != null) {
                    String rechargeName = binding.etRechargeName.getText().toString();
                    DialogRechargeTipsBinding binding2 = tips.binding;
                    if (binding2 != null) {
                        // Name and number are passed as plain strings from the two edit texts; the
                        // tracker wraps the dialog to receive the outcome.
                        realNameViewModel.rechargeCheckRealName(rechargeName, binding2.etRechargeNumber.getText().toString(), new RechargeResultTracker(tips));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case 12: {
                // target must be a one-argument function; it gets the clicked view, and its return
                // value is ignored.
                Function1 listener = (Function1) target;
                int defaultValue = TitleBarLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(v);
                break;
            }
        }
    }

    public DispatchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
