/*
 * Centered consent dialog that cannot be cancelled. It shows protocol text in which the first and
 * last 《...》 titles are clickable links. init builds that text with getProtocol, turns on link
 * taps, and sets up decline and agree buttons. Each button runs the callback given through setNope
 * or setAgree, then dismisses the dialog. The link spans ask getH5PageConfigInteractor for their
 * URLs, and that manager is resolved lazily from Koin. onDestroyView dismisses the dialog and
 * clears both callbacks.
 */
package com.meta.box.ui.protocol;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meta.box.databinding.DialogProtocolFragmentBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.text.StringsKt;
import app.ui.handlers.CommonUtils;
import app.interactor.H5PageConfigManager;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import app.util2.PackageUtils;
import android.view.Gravity;
import android.text.Spanned;

public class ProtocolDialogFragment extends BaseDialogFragment {
    public static final Companion Companion;
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * These are set through setAgree and setNope after construction and are not saved in the
     * arguments; when one is null, its button only dismisses.
     */
    private Function0<Unit> agree;
    private Function0<Unit> nope;
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty<>(new ProtocolBindingFactory(this));
    /**
     * Resolved through H5ConfigProvider on first access, which happens when a link span is tapped.
     */
    private final Lazy h5PageConfigInteractorDelegate = PackageUtils.createLazyWithMode(1, new H5ConfigProvider(this, null, null));

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(ProtocolDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogProtocolFragmentBinding;", 0);
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public final Function0<Unit> getAgree() {
        return this.agree;
    }

    /**
     * Both link spans call this on a tap; the first call runs the Koin lookup, and later calls
     * return the same Lazy value.
     */
    public final H5PageConfigManager getH5PageConfigInteractor() {
        return (H5PageConfigManager) this.h5PageConfigInteractorDelegate.getValue();
    }

    public final Function0<Unit> getNope() {
        return this.nope;
    }

    /**
     * fragment is the host the link spans navigate from; this dialog supplies the page URLs. Flag
     * SPAN_EXCLUSIVE_EXCLUSIVE means text typed at either edge does not extend a link.
     */
    public final CharSequence getProtocol(Fragment fragment, String content) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(content, "content");
        // The spans are set on a builder that copies content, so the content string itself stays
        // unchanged.
        SpannableStringBuilder s = new SpannableStringBuilder(content);
        FirstLinkSpan firstLinkSpan = new FirstLinkSpan(fragment, this);
        SecondLinkSpan secondLinkSpan = new SecondLinkSpan(fragment, this);
        // The first and the last 《...》 title in the text become links.
        s.setSpan(firstLinkSpan, StringsKt.indexOf(content, "《", 0, false), StringsKt.indexOf(content, "》", 0, false) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lastIndexOf from the last index searches the whole string backwards; with only one
        // title, both spans cover the same range.
        s.setSpan(secondLinkSpan, StringsKt.lastIndexOf(content, "《", StringsKt.getLastIndex(content), false), StringsKt.lastIndexOf(content, "》", StringsKt.getLastIndex(content), false) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    @Override
    public DialogProtocolFragmentBinding getBinding() {
        return (DialogProtocolFragmentBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public void init() {
        // The user cannot close the dialog with back or an outside tap, only with the two buttons.
        setCancelable(false);
        DialogProtocolFragmentBinding binding = getBinding();
        TextView textView = binding.tvContent;
        String string = getString(com.meta.box.party.R.string.protocol_content);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.protocol_content)");
        // this is passed as the fragment, so the links open pages from this dialog.
        textView.setText(getProtocol(this, string));
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpans.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        TextView textView2 = binding.tvNope;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvNope");
        CommonUtils.setClickListenerDefault(textView2, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                View it = view;
                Intrinsics.checkNotNullParameter(it, "it");
                // The callback runs before dismissal, and a null callback is skipped.
                Function0<Unit> nope = ProtocolDialogFragment.this.getNope();
                if (nope != null) {
                    nope.invoke();
                }
                ProtocolDialogFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }, 1);
        TextView textView3 = binding.tvAgree;
        Intrinsics.checkNotNullExpressionValue(textView3, "tvAgree");
        CommonUtils.setClickListenerDefault(textView3, 0, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                View it = view;
                Intrinsics.checkNotNullParameter(it, "it");
                Function0<Unit> agree = ProtocolDialogFragment.this.getAgree();
                if (agree != null) {
                    agree.invoke();
                }
                ProtocolDialogFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }, 1);
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here ends the dialog whenever its view is torn down, and clearing the
        // callbacks then releases the caller's lambdas.
        dismissAllowingStateLoss();
        this.agree = null;
        this.nope = null;
    }

    public final void setAgree(Function0<Unit> agree) {
        this.agree = agree;
    }

    public final void setNope(Function0<Unit> nope) {
        this.nope = nope;
    }
}
