/*
 * Centered dialog that shows a message containing a time read from its arguments and offers two
 * actions. One action pops the dialog and opens the community rules web page. The other dismisses
 * the dialog. onCreate parses the arguments, and init formats the time with a day-period word and
 * fills the content text. The binding is created through DialogBindingFactory and read through a
 * delegated property reference.
 */
package com.meta.box.ui.community;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.databinding.DialogEditForbidBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;


import app.ui.handlers.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.community.nav.WebNavigator;

import app.util2.DateTimeUtils;

public final class CommunityRuleDialogFragment extends BaseDialogFragment {

    /**
     * Holds the property reference passed to the binding delegate's getValue. The static block
     * fills it once.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    private CommunityRuleDialogFragmentArgs args;

    private final LifecycleViewBindingProperty binding$delegate =
            new LifecycleViewBindingProperty<>(new DialogBindingFactory(this));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(CommunityRuleDialogFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/DialogEditForbidBinding;", 0);
        properties[0] = Reflection.property1(reference);
        $$delegatedProperties = properties;
    }

    @Override
    public DialogEditForbidBinding getBinding() {
        return (DialogEditForbidBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int marginHorizontal(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 48 dp to pixels with rounding. At density 2.0, 48 * 2 + 0.5 = 96.5, which
        // truncates to 96.
        return (int) (density * 48.0F + 0.5F);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isClickOutsideDismiss() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Null when the fragment has no arguments.
        args = arguments != null ? CommunityRuleDialogFragmentArgs.Companion.fromBundle(arguments) : null;
    }

    @Override
    public void loadFirstData() {}

    @Override
    public void init() {
        CommunityRuleDialogFragmentArgs args = this.args;
        // When args is null, time is null and convertDate throws at its null check.
        String time = convertDate(args != null ? Long.valueOf(args.getTime()) : null);
        getBinding().tvContent.setText(getString(R.string.forbid_content, time));
        TextView tvMore = getBinding().tvMore;
        final class OnMoreClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The dialog is popped from the navigation back stack before the web page is
                // opened from this fragment.
                FragmentKt.findNavController(CommunityRuleDialogFragment.this).popBackStack();
                Fragment fragment = CommunityRuleDialogFragment.this;
                WebNavigator.openWebPage(WebNavigator.instance, fragment, fragment.getString(R.string.community_rules),
                        "https://webcdn.example/app/useragreement/shequ/bbs.html", true, null, null, false, false,
                        null, 496);
                return Unit.INSTANCE;
            }

            public OnMoreClick() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault(tvMore, 0, new OnMoreClick(), 1);
        TextView tvCancel = getBinding().tvCancel;
        final class OnCancelClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                CommunityRuleDialogFragment.this.dismiss();
                return Unit.INSTANCE;
            }

            public OnCancelClick() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault(tvCancel, 0, new OnCancelClick(), 1);
    }

    private String convertDate(Long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Intrinsics.checkNotNull(time);
        String str = formatter.format(new Date(time));
        String night;
        // 1 selects the morning string, 2 the noon string, and any other value the night string.
        if (DateTimeUtils.getDayPeriod(time) == 1) {
            night = getString(R.string.rc_morning_format);
        } else if (DateTimeUtils.getDayPeriod(time) == 2) {
            night = getString(R.string.rc_noon_format);
        } else {
            night = getString(R.string.rc_night_format);
        }
        // Inserts the period word before the last five characters, which hold the HH:mm part. For
        // "yyyy年MM月dd日 14:30", the result is "yyyy年MM月dd日 " followed by the word, then "14:30".
        return str.substring(0, str.length() - 5) + night + str.substring(str.length() - 5);
    }
}
