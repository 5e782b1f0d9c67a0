/*
 * A dialog that tells the user the user agreement and privacy policy were updated and asks for
 * consent, built on ProtocolDialogFragment's binding and its nope and agree callbacks. init sends
 * a show event and gives the card a fixed size. It fills the title and body from string resources
 * formatted with the app name, and turns the agreement and privacy markers in the body into
 * clickable spans that open web pages. Each button sends its own analytics event, runs its
 * callback if one is set, and dismisses the dialog.
 */
package com.meta.box.ui.protocol;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.analytics.Pandora;

import app.event.EventDescriptor;

import app.analytics2.EventNames;

import com.meta.box.databinding.DialogProtocolFragmentBinding;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.handlers.CommonUtils;
import android.text.Spanned;
import android.util.TypedValue;

public final class UpdateProtocolDialogFragment extends ProtocolDialogFragment {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Adds four clickable spans to the body text: the first and last user-agreement markers get
     * agreement spans, and the first and last privacy markers get privacy spans. Each span covers
     * 11 characters from the found index. That equals the marker length 1 + n + 5 only when the
     * app name has n = 5 characters. If a marker is missing, indexOf returns -1 and setSpan throws
     * IndexOutOfBoundsException, so the formatted text must contain both markers.
     */
    private CharSequence getUpdateProtocol(Fragment fragment, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String string = getString(com.meta.box.party.R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
        int firstAgreementIndex = StringsKt.indexOf(text, "《" + string + "用户协议》", 0, false);
        // Searching backward from the last index finds the start of the last occurrence.
        int lastAgreementIndex = StringsKt.lastIndexOf(text, "《" + string + "用户协议》", StringsKt.getLastIndex(text), false);
        // When a marker occurs only once, the first and
        // last index are equal and both spans cover the same range.
        builder.setSpan(new UserAgreementSpanFirst(fragment, this), firstAgreementIndex, firstAgreementIndex + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UserAgreementSpanSecond(fragment, this), lastAgreementIndex, lastAgreementIndex + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int firstPrivacyIndex = StringsKt.indexOf(text, "《" + string + "隐私政策》", 0, false);
        int lastPrivacyIndex = StringsKt.lastIndexOf(text, "《" + string + "隐私政策》", StringsKt.getLastIndex(text), false);
        builder.setSpan(new PrivacyPolicySpanFirst(fragment, this), firstPrivacyIndex, firstPrivacyIndex + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacyPolicySpanSecond(fragment, this), lastPrivacyIndex, lastPrivacyIndex + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void init() {
        super.init();

        EventNames eventNames = EventNames.instance;
        {
            EventDescriptor event = EventNames.showUpdateYhxyDialogOne;
            Intrinsics.checkNotNullParameter(event, "event");
            // The show event is sent before any view changes, so it is recorded even if a later
            // setup step throws.
            Pandora.instance.newEvent(event).send();
        }


        DialogProtocolFragmentBinding binding = getBinding();
        // MATCH_PARENT for the width; the height is fixed at 333 dp, with 50 dp margins on
        // both sides.
        ViewGroup.MarginLayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(requireContext(), 333.0f));
        layoutParams1.leftMargin = CommonUtils.dpToPx(requireContext(), 50.0f);
        layoutParams1.rightMargin = CommonUtils.dpToPx(requireContext(), 50.0f);
        binding.ll.setLayoutParams(layoutParams1);
        binding.scrollLayout.setVerticalScrollBarEnabled(false);

        String string = getString(com.meta.box.party.R.string.app_name);

        // The title resource is a format string with one slot, filled with the app name.
        binding.tvTitle.setText(String.format(getString(com.meta.box.party.R.string.update_protocol_title), Arrays.copyOf(new Object[]{string}, 1)));
        // Scaled pixels, so the title follows the user's font scale.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);

        String string2 = getString(com.meta.box.party.R.string.update_protocol_content);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.update_protocol_content)");
        String content = String.format(string2, Arrays.copyOf(new Object[]{string}, 1));
        // Passing this fragment makes the spans open their web pages from this dialog.
        binding.tvContent.setText(getUpdateProtocol(this, content));
        // LinkMovementMethod is needed for ClickableSpan.onClick to fire on taps; without it the
        // spans are drawn but do nothing.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tvNope = binding.tvNope;
        Intrinsics.checkNotNullExpressionValue(tvNope, "tvNope");
        CommonUtils.setClickListenerDefault(tvNope, 0, new Function1() {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");

                EventNames eventNames = EventNames.instance;
                {
                    EventDescriptor event = EventNames.disagreeUpdateYhxyClickOne;
                    Intrinsics.checkNotNullParameter(event, "event");
                    Pandora.instance.newEvent(event).send();
                }


                // The callback may be null; the dialog is still dismissed when none was set.
                Function0<Unit> nope = getNope();
                if (nope != null) {
                    nope.invoke();
                }
                // Dismissing with state loss allowed keeps the click from throwing when the
                // fragment's state has already been saved.
                dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }, 1);
        TextView tvAgree = binding.tvAgree;
        Intrinsics.checkNotNullExpressionValue(tvAgree, "tvAgree");
        CommonUtils.setClickListenerDefault(tvAgree, 0, new Function1() {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");

                EventNames eventNames = EventNames.instance;
                {
                    EventDescriptor event = EventNames.agreeUpdateYhxyClickOne;
                    Intrinsics.checkNotNullParameter(event, "event");
                    Pandora.instance.newEvent(event).send();
                }


                // The callback may be null; the dialog is still dismissed when none was set.
                Function0<Unit> agree = getAgree();
                if (agree != null) {
                    agree.invoke();
                }
                dismissAllowingStateLoss();

                return Unit.INSTANCE;
            }
        }, 1);
    }
}
