/*
 * Shows a centered youth-limit notice, gated by a per-day flag and by how many times the app has
 * been opened. show reads the youth-limit store for today's date string and the app-open counter
 * from DataStores; when both allow it, it logs a show event and displays the dialog. init wires
 * four click targets and turns the bracketed part of the notice into a link to an H5 page. Every
 * dismissal runs onDismiss, which records today's flag and posts a fragment result under the tag.
 */
package com.meta.box.ui.youthslimit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.FragmentKt;

import app.analytics.Pandora;
import app.event.EventDescriptor;
import app.interactor.H5PageConfigManager;
import app.kv.AppStateStore;
import app.kv.DataStores;
import app.kv.YouthsLimitStore;
import app.community.nav.CustomerServiceLauncher;
import app.community.nav.WebNavigator;
import app.analytics2.EventNames;
import app.util2.DateTimeUtils;
import app.util2.PackageUtils;
import app.ui.handlers.CommonUtils;

import com.meta.box.data.model.kefu.CustomerServiceSource;
import com.meta.box.databinding.DialogYouthsLimitNoticeBinding;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.ui.parental.ParentalModelFragmentArgs;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Objects;
import android.view.Gravity;
import android.text.Spanned;

public final class YouthsLimitDialog extends BaseDialogFragment {
    public static final String Tag = "youthsLimit";
    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Resolved from Koin on first use through H5PageConfigProvider; only the notice link's click
     * reads it.
     */
    private final Lazy h5PageConfigInteractorDelegate = PackageUtils.createLazyWithMode(1, new H5PageConfigProvider(this, null, null));
    /**
     * Backed by BindingInflater; getBinding passes delegatedProperties[0] as the property
     * descriptor.
     */
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new BindingInflater(this));
    /**
     * Resolved from Koin on first use through MetaKvProvider; show and saveStatus both read their
     * stores from it, so the check and the write use the same DataStores instance within one
     * dialog.
     */
    private final Lazy metaKvDelegate = PackageUtils.createLazyWithMode(1, new MetaKvProvider(this, null, null));

    static {
        // Holds the single property reference, for binding, that getBinding hands to the binding
        // delegate; Companion is created here so showInFragment is reachable statically.
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(YouthsLimitDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogYouthsLimitNoticeBinding;", 0);
        kPropertyArr[0] = Reflection.property1(propertyReference);
        delegatedProperties = kPropertyArr;
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    private final H5PageConfigManager getH5PageConfigInteractor() {
        return (H5PageConfigManager) this.h5PageConfigInteractorDelegate.getValue();
    }

    private final DataStores getMetaKV() {
        return (DataStores) this.metaKvDelegate.getValue();
    }

    /**
     * Turns the notice text from its first '《' to its end into one clickable, colored span and
     * puts it back on tvNotice. For "abc《rules》" (10 chars) the search stops at index 3 and the
     * span covers 3 to 10, so only "《rules》" is styled and clickable.
     */
    private final void initLink() {
        CharSequence text = getBinding().tvNotice.getText();
        Intrinsics.checkNotNullExpressionValue(text, "str");
        int length = text.length();
        int i = 0;
        // The link starts at the first '《' of the notice text
        while (true) {
            // Reaching the end without a match leaves -1, which is not a valid span start, so the
            // notice text needs a '《'.
            if (i >= length) {
                i = -1;
                break;
            } else if ((text.charAt(i) == '《' ? 1 : 0) != 0) {
                break;
            } else {
                i++;
            }
        }
        // The span end is the full text length, so everything after the bracket, including any
        // trailing text, becomes part of the link.
        int length2 = text.length();
        SpannableString spannableString = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE: the spans do not grow when text is inserted at
        // either edge.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                YouthsLimitDialog dialog = YouthsLimitDialog.this;
                // Opens the H5 page whose config the manager returns for id 5; this is the first
                // read of the H5 lazy, so the Koin lookup happens on the first click.
                WebNavigator.instance.openH5Page(dialog, dialog.getH5PageConfigInteractor().getPageConfig(5L));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                // super applies the default link color and underline; the two lines after it set
                // the background to white and remove the underline.
                super.updateDrawState(textPaint);
                textPaint.bgColor = ContextCompat.getColor(YouthsLimitDialog.this.requireContext(), com.meta.box.party.R.color.white);
                textPaint.setUnderlineText(false);
            }
        }, i, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The foreground and background spans cover the same range as the clickable span, drawing
        // the link text in color_080D2D on white.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), com.meta.box.party.R.color.color_080D2D));
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(ContextCompat.getColor(requireContext(), com.meta.box.party.R.color.white));
        spannableString.setSpan(foregroundColorSpan, i, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(backgroundColorSpan, i, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // the link would not respond.
        getBinding().tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().tvNotice.setText(spannableString);
    }

    /**
     * Marks today's notice by writing true under the store's key prefix followed by today's date
     * string. It is called from onDismiss, so any way of closing the dialog sets the flag.
     */
    private final void saveStatus() {
        YouthsLimitStore promoStore = getMetaKV().getYouthsLimitStore();
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        String today = DateTimeUtils.getTodayString();
        // Throws NullPointerException if DataStores returns no youth-limit store, before anything
        // is written.
        Objects.requireNonNull(promoStore);
        promoStore.mmkv.putBoolean(promoStore.tipFlagKeyPrefix + today, true);
    }

    /**
     * Attaches the four click handlers, then builds the link. Each handler null-checks the clicked
     * view, does its work, ends by calling dismiss, which triggers onDismiss, and returns Unit.
     */
    @Override
    public void init() {
        TextView textView = getBinding().tvEnter;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvEnter");
        final class EnterClickAction extends Lambda implements Function1 {
            EnterClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                EventDescriptor eventDescriptor = EventNames.eventYouthsLimitDialogNoticeClickEnter;
                Intrinsics.checkNotNullParameter(eventDescriptor, "event");
                Pandora.instance.newEvent(eventDescriptor).send();
                YouthsLimitDialog dialog = YouthsLimitDialog.this;
                Intrinsics.checkNotNullParameter(dialog, "fragment");
                // Navigation goes through the controller found from this dialog and is requested
                // before dismiss, while the dialog is still attached.
                FragmentKt.findNavController(dialog).navigate(com.meta.box.party.R.id.youths_toggle_fragment, null, null);
                YouthsLimitDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        EnterClickAction enterClickAction = new EnterClickAction();
        CommonUtils.setClickListenerDefault(textView, 0, enterClickAction, 1);
        TextView textView2 = getBinding().tvKnow;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvKnow");
        final class KnowClickAction extends Lambda implements Function1 {
            KnowClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                EventDescriptor eventDescriptor = EventNames.eventYouthsLimitDialogNoticeClickKnow;
                Intrinsics.checkNotNullParameter(eventDescriptor, "event");
                Pandora.instance.newEvent(eventDescriptor).send();
                YouthsLimitDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        KnowClickAction knowClickAction = new KnowClickAction();
        CommonUtils.setClickListenerDefault(textView2, 0, knowClickAction, 1);
        // Tapping viewSpace only closes the dialog and logs no event, unlike the other three
        // targets.
        View view = getBinding().viewSpace;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewSpace");
        final class SpaceClickAction extends Lambda implements Function1 {
            SpaceClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                YouthsLimitDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        SpaceClickAction spaceClickAction = new SpaceClickAction();
        CommonUtils.setClickListenerDefault(view, 0, spaceClickAction, 1);
        ImageView imageView = getBinding().tvAdvice;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.tvAdvice");
        final class AdviceClickAction extends Lambda implements Function1 {
            AdviceClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                EventDescriptor eventDescriptor = EventNames.eventYouthsLimitDialogNoticeComplaintsClickEnter;
                Intrinsics.checkNotNullParameter(eventDescriptor, "event");
                Pandora.instance.newEvent(eventDescriptor).send();
                // The parental-model toggle picks the complaint route: the parental model home
                // screen with args built from an empty string, or the customer-service screen with
                // source Normal.
                if (PandoraToggle.INSTANCE.getParentalModel()) {
                    YouthsLimitDialog dialog = YouthsLimitDialog.this;
                    Intrinsics.checkNotNullParameter(dialog, "fragment");
                    Bundle bundle = new ParentalModelFragmentArgs("").toBundle();
                    FragmentKt.findNavController(dialog).navigate(com.meta.box.party.R.id.parentalModelHome, bundle, null);
                } else {
                    CustomerServiceLauncher launcher = CustomerServiceLauncher.INSTANCE;
                    // The customer-service launcher needs an activity; requireActivity throws if
                    // the dialog is no longer attached.
                    FragmentActivity activity = YouthsLimitDialog.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    CustomerServiceLauncher.launchCustomerService$default(launcher, activity, null, null, CustomerServiceSource.Normal, null, false,
                            "\u5bb6\u957f\u6295\u8bc9", false, null, 438);
                }
                YouthsLimitDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        AdviceClickAction adviceClickAction = new AdviceClickAction();
        CommonUtils.setClickListenerDefault(imageView, 0, adviceClickAction, 1);
        // initLink runs last and reads tvNotice's current text, so the layout's text must already
        // hold the bracketed part.
        initLink();
    }

    @Override
    public void loadFirstData() {
    }

    /**
     * Order matters here: the flag is saved before super.onDismiss, and the fragment result is
     * posted afterwards through requireActivity, which throws if the dialog has already been
     * detached.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        saveStatus();
        super.onDismiss(dialogInterface);
        // Listeners registered for the "youthsLimit" key on the activity's fragment manager get a
        // result with youthsLimit=true after each dismissal.
        requireActivity().getSupportFragmentManager().setFragmentResult(Tag, BundleKt.bundleOf(new Pair("youthsLimit", Boolean.TRUE)));
    }

    /**
     * Returns true only when the dialog is actually shown. The store is checked for today's date
     * string first, and if today's tip is already recorded the app-open counter is never read.
     * Otherwise the counter must exceed 1: with 1 the call returns false, and with 2 it logs the
     * show event and shows the dialog.
     */
    public final boolean show(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        YouthsLimitStore promoStore = getMetaKV().getYouthsLimitStore();
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        boolean tipShown = promoStore.isTipShown(DateTimeUtils.getTodayString());
        if (!tipShown) {
            AppStateStore appStateStore = getMetaKV().getAppStateStore();
            // Reads the value behind AppStateStore's appOpenTimesDelegate, its second delegated
            // property, as a Number and compares its long value.
            if (((Number) appStateStore.appOpenTimesDelegate.getValue(appStateStore, AppStateStore.delegatedProperties[1])).longValue() > 1L) {
                EventNames eventNames = EventNames.instance;
                EventDescriptor eventDescriptor = EventNames.eventYouthsLimitDialogNoticeShow;
                Intrinsics.checkNotNullParameter(eventDescriptor, "event");
                Pandora.instance.newEvent(eventDescriptor).send();
                // Shows under the tag "youthsLimit", the same key onDismiss posts its fragment
                // result under.
                show(fragmentManager, Tag);
                return true;
            }
        }
        return false;
    }

    @Override
    public DialogYouthsLimitNoticeBinding getBinding() {
        // Index 0 is the only entry of delegatedProperties, set up in the static block.
        return (DialogYouthsLimitNoticeBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Creates a fresh dialog and shows it on the fragment's child fragment manager, so the
         * dialog belongs to that fragment. It returns show's result, which is false when today's
         * tip is already recorded or the app has been opened at most once.
         */
        public final boolean showInFragment(Fragment fragment) {
            YouthsLimitDialog youthsLimitDialog = new YouthsLimitDialog();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "fragment.childFragmentManager");
            return youthsLimitDialog.show(childFragmentManager);
        }
    }
}
