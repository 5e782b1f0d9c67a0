/*
 * Shows a score dialog that back press and outside taps cannot close: the user picks a score on a
 * NumScoreView, then confirms or taps close. Picking a score stores it in score and selects the
 * confirm button; confirming sends a result event and, when the args allow it and carry a URL,
 * opens a questionnaire web page with the user's uuid, the score and the NPS config appended, then
 * dismisses. Closing, or a dismissal with no score, sends the same event as a cancel with score
 * -1. Account data comes lazily from Koin, the args from the fragment's Bundle, and the view
 * binding from a lifecycle-bound property.
 */
package com.meta.box.ui.nps;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.navigation.NavArgsLazy;

import app.interactor.AccountInteractor;
import app.analytics.Pandora;
import app.nps.NpsConfigReader;
import app.event.EventDescriptor;
import app.event.EventBuilder;
import app.analytics2.EventNames;
import app.ui.handlers.CommonUtils;
import app.community.nav.WebNavigator;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.DialogNpsBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.ui.view.NumScoreView;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import app.util2.PackageUtils;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.view.Gravity;

public final class NPSDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Holds the one KProperty for binding, passed to the delegate's getValue in getBinding.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final String TAG = "NPSDialog";
    /**
     * The first getAccountInteractor call runs the provider, which resolves AccountInteractor from
     * Koin; later calls reuse that value.
     */
    private final Lazy accountInteractor$delegate = PackageUtils.createLazyWithMode(1, new NPSDialogAccountInteractorProvider(this, null, null));
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty<>(new NPSDialogBindingInflater(this));
    /**
     * Set by the close button so onDismiss does not send a second cancel event.
     */
    private boolean clickedCancel;
    /**
     * NPSDialogArgs is built from the fragment's arguments Bundle on first access; a null Bundle
     * throws IllegalStateException.
     */
    private final NavArgsLazy args$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(NPSDialogArgs.class), new NPSDialogArgumentsProvider(this));
    /**
     * -1 means no score picked yet; confirm acts only when score >= 0, and onDismiss sends a
     * cancel when it is still below 0.
     */
    private int score = -1;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(NPSDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogNpsBinding;", 0);
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractor$delegate.getValue();
    }

    private final NPSDialogArgs getArgs() {
        return (NPSDialogArgs) this.args$delegate.getValue();
    }

    // Appends "uuid;score;config" to the questionnaire URL as an extra query part.
    private final String getWebUrlWithParams() {
        String str;
        // A null URL becomes empty, so the result then starts with "?".
        String url = getArgs().getUrl();
        if (url == null) {
            url = "";
        }
        MetaUserInfo value = getAccountInteractor().getUserInfo().getValue();
        // No user info or no uuid leaves the uuid part empty, e.g. ";7;cfg".
        if (value == null || (str = value.getUuid()) == null) {
            str = "";
        }
        String multipleConfigOrEmpty = NpsConfigReader.INSTANCE.getMultipleConfigOrEmpty();
        StringBuilder builder = new StringBuilder(url);
        // A '?' after the first character means a query already exists; e.g. "q?a=1" with uuid u1,
        // score 8, config c gives "q?a=1&u1;8;c", and "q" gives "q?u1;8;c". A '?' at index 0
        // counts as absent.
        builder.append(StringsKt.indexOf(url, '?', 0, false) > 0 ? "&" : "?");
        builder.append(str + ";" + this.score + ";" + multipleConfigOrEmpty);
        String sb2 = builder.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "builder.toString()");
        return sb2;
    }

    private final void gotoQuestionnaireWeb() {
        String string = getString(com.meta.box.party.R.string.nps_dialog_title);
        String webUrlWithParams = getWebUrlWithParams();
        WebNavigator.openWebPage(WebNavigator.instance, this, string, webUrlWithParams, true, null, null, false, false, null, 496);
    }

    /**
     * Sends eventNpsResultScoreA with config, score and source; a cancel reports score -1 whatever
     * was picked.
     */
    private final void sendScoreAnalytics(boolean cancelled) {
        EventDescriptor event = EventNames.eventNpsResultScoreA;
        Pair[] pairArr = new Pair[3];
        String multipleConfigOrEmpty = NpsConfigReader.INSTANCE.getMultipleConfigOrEmpty();
        pairArr[0] = new Pair("config", multipleConfigOrEmpty);
        int i = 0;
        pairArr[1] = new Pair("score", Integer.valueOf(cancelled ? -1 : this.score));
        // source: 1 = confirmed and may open the web page, 2 = confirmed only, 3 = cancelled
        pairArr[2] = new Pair("source", Integer.valueOf(cancelled ? 3 : getArgs().getCanJumpToWeb() ? 1 : 2));
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder newEvent = Pandora.instance.newEvent(event);
        // The array always holds three pairs, so all three are put into the event before it is
        // sent.
        if (!(pairArr.length == 0)) {
            int length = pairArr.length;
            while (i < length) {
                Pair pair = pairArr[i];
                newEvent.put((String) pair.getFirst(), pair.getSecond());
                i++;
            }
        }
        newEvent.send();
    }

    /**
     * Sets the frame and its text together so both always show the same selected state.
     */
    private final void setSelectView(boolean z) {
        getBinding().flNPSScoreConfirm.setSelected(z);
        getBinding().tvNPSScoreConfirm.setSelected(z);
    }

    @Override
    public void init() {
        // Confirm starts unselected because score starts at -1.
        setSelectView(false);
        ImageView imageView = getBinding().ivNPClose;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivNPClose");
        final class CloseClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The cancel event and clickedCancel are set before dismiss, because dismissing
                // leads to onDismiss, which reads the flag.
                NPSDialog.this.sendScoreAnalytics(true);
                NPSDialog.this.clickedCancel = true;
                NPSDialog.this.dismiss();
                return Unit.INSTANCE;
            }

            public CloseClickListener() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault$default(imageView, 0, new CloseClickListener(), 1);
        // With canJumpToWeb the button reads nps_dialog_continue and shows a right-arrow drawable;
        // otherwise it reads nps_dialog_affirm and the drawable id 0 means none.
        getBinding().tvNPSScoreConfirm.setText(getString(getArgs().getCanJumpToWeb() ? com.meta.box.party.R.string.nps_dialog_continue : com.meta.box.party.R.string.nps_dialog_affirm));
        getBinding().tvNPSScoreConfirm.setCompoundDrawablesWithIntrinsicBounds(0, 0, getArgs().getCanJumpToWeb() ? com.meta.box.party.R.drawable.selector_right_arrow : 0, 0);
        FrameLayout frameLayout = getBinding().flNPSScoreConfirm;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flNPSScoreConfirm");
        final class ConfirmClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Taps before a score is picked do nothing and the dialog stays open.
                if (NPSDialog.this.score >= 0) {
                    NPSDialog.this.sendScoreAnalytics(false);
                    // The web page opens only when canJumpToWeb is true and the URL is non-empty;
                    // the dialog is dismissed in either case.
                    if (NPSDialog.this.getArgs().getCanJumpToWeb()) {
                        String url = NPSDialog.this.getArgs().getUrl();
                        if (!(url == null || url.length() == 0)) {
                            NPSDialog.this.gotoQuestionnaireWeb();
                        }
                    }
                    NPSDialog.this.dismiss();
                }
                return Unit.INSTANCE;
            }

            public ConfirmClickListener() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault$default(frameLayout, 0, new ConfirmClickListener(), 1);
        getBinding().nsvNPSScore.setScoreChangeListener(new NumScoreView.ScoreChangeListener() {
            @Override
            public void onScoreChanged(int newScore) {
                // Any score above -1 selects confirm; a reported -1 deselects it again.
                NPSDialog.this.score = newScore;
                NPSDialog.this.setSelectView(newScore > -1);
            }
        });
        // Sends the show event with the config as its one parameter each time init runs.
        EventDescriptor event = EventNames.eventNpsDialogShowA;
        Pair[] pairArr = new Pair[1];
        String multipleConfigOrEmpty = NpsConfigReader.INSTANCE.getMultipleConfigOrEmpty();
        int i = 0;
        pairArr[0] = new Pair("config", multipleConfigOrEmpty);
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder newEvent = Pandora.instance.newEvent(event);
        if (!(pairArr.length == 0)) {
            int length = pairArr.length;
            while (i < length) {
                Pair pair = pairArr[i];
                newEvent.put((String) pair.getFirst(), pair.getSecond());
                i++;
            }
        }
        newEvent.send();
    }

    /**
     * Returning false keeps back press from dismissing.
     */
    @Override
    public boolean isBackPressedDismiss() {
        return false;
    }

    /**
     * Returning false keeps outside taps from dismissing.
     */
    @Override
    public boolean isClickOutsideDismiss() {
        return false;
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Confirm always has score >= 0 and close sets clickedCancel, so the button paths already
        // sent their event; this cancel covers any other dismissal made with no score.
        if (this.score < 0 && !this.clickedCancel) {
            sendScoreAnalytics(true);
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public DialogNpsBinding getBinding() {
        // Reads through the lifecycle delegate, passing the KProperty built in the static block.
        return (DialogNpsBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    // Gravity.CENTER
    @Override
    public int gravity() {
        return Gravity.CENTER;
    }
}
