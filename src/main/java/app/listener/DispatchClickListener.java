package app.listener;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.camera.view.CaptureLayout;
import com.meta.android.bobtail.ui.view.AdDialogView;
import com.meta.android.bobtail.ui.view.AppDetailDialog;
import com.meta.box.ad.relive.ReliveVideoActivity;
import com.meta.box.databinding.DialogRechargeTipsBinding;
import com.meta.box.ui.auth.LoginConfirmFragment;
import com.meta.box.ui.mgs.view.MgsTabLayout;
import com.meta.box.ui.pswd.AccountPasswordChangeFragment;
import com.meta.box.ui.pswd.AccountPasswordSetFragment;
import com.meta.box.ui.realname.RealNameViewModel;
import com.meta.box.ui.view.TitleBarLayout;
import com.meta.box.ui.youthslimit.YouthsPasswordFragment;

import app.analytics2.EventNames;
import capture.CaptureListener;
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

/**
 * Shared click listener. action picks the branch and target is cast to that branch's type, so a
 * mismatched pair throws ClassCastException only when the view is clicked.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        // Values 0 to 12 have their own branch; any other value, including a negative one, casts
        // target to YouthsPasswordFragment.
        switch (action) {
            case 0: {
                StyledPlayerControlView.a((StyledPlayerControlView) target, v);
                break;
            }
            case 1: {
                PictureExternalPreviewActivity.SimpleFragmentAdapter.c((PictureExternalPreviewActivity.SimpleFragmentAdapter) target, v);
                break;
            }
            case 2: {
                // The CaptureLayout listener may be unset, and then the click is ignored.
                CaptureListener captureListener = ((CaptureLayout) target).c;
                if (captureListener != null) {
                    captureListener.onClick();
                }
                break;
            }
            case 3: {
                AppDetailDialog.handleDownloadClick((AppDetailDialog) target, v);
                break;
            }
            case 4: {
                AdDialogView.onViewClick((AdDialogView) target, v);
                break;
            }
            case 5: {
                ReliveVideoActivity.onViewClick((ReliveVideoActivity) target, v);
                break;
            }
            case 6: {
                LoginConfirmFragment.onViewClick((LoginConfirmFragment) target, v);
                break;
            }
            case 7: {
                QuitGameDialog quitGameDialog = (QuitGameDialog) target;
                int defaultMode = QuitGameDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(quitGameDialog, "this$0");
                // The cancel callback runs before the dialog is dismissed.
                quitGameDialog.callback.onCancel();
                quitGameDialog.dismiss();
                break;
            }
            case 8: {
                MgsTabLayout.onViewClick((MgsTabLayout) target, v);
                break;
            }
            case 9: {
                AccountPasswordChangeFragment.onViewClick((AccountPasswordChangeFragment) target, v);
                break;
            }
            case 10: {
                AccountPasswordSetFragment.onViewClick((AccountPasswordSetFragment) target, v);
                break;
            }
            case 11: {
                RechargeTipsDialog tips = (RechargeTipsDialog) target;
                Intrinsics.checkNotNullParameter(tips, "this$0");
                // The event carries the dialog's source and price. It is sent on every click,
                // before the real-name check starts, so it is recorded even when the check fails.
                EventDescriptor event = EventNames.ir_certify_reality__check;
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair("source", tips.source);
                pairArr[1] = new Pair("price", tips.price);
                Map params = MapsKt.mapOf(pairArr);
                Intrinsics.checkNotNullParameter(event, "event");
                EventBuilder eventBuilder = Pandora.instance.newEvent(event);
                eventBuilder.putParams(params);
                eventBuilder.send();
                RealNameViewModel realNameViewModel = (RealNameViewModel) tips.viewModel.getValue();
                DialogRechargeTipsBinding binding = tips.binding;
                // A null binding aborts with an error naming "binding" rather than reading the
                // fields; the throw null after it is never reached when that call throws.
                if (binding != null) {
                    String rechargeName = binding.etRechargeName.getText().toString();
                    DialogRechargeTipsBinding binding2 = tips.binding;
                    if (binding2 != null) {
                        // Name and number are passed exactly as typed. The tracker built from this
                        // dialog receives the outcome.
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
                // Here target is a one-argument function, and it receives the clicked view.
                Function1 listener = (Function1) target;
                int defaultValue = TitleBarLayout.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(v);
                break;
            }
            default: {
                YouthsPasswordFragment.onViewClick((YouthsPasswordFragment) target, v);
                break;
            }
        }
    }

    /**
     * The argument order is target, then action.
     */
    public DispatchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
