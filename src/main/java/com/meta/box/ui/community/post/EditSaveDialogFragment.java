/*
 * Shows a centred dialog with two choices and reports the choice back to the screen that opened
 * it. onCreate parses the arguments into args, and init wires the two text buttons. Either button
 * dismisses the dialog and pops the navigation back stack. When args carries an edit result key,
 * the button also sets a fragment result under that key, with the RESULT_SAVE_DATA boolean true
 * for tvDelete and false for tvEditCancel. The binding is built through bindingDelegate from
 * EditSaveBindingInflater.
 */
package com.meta.box.ui.community.post;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentKt;

import app.ui.handlers.CommonUtils;

import com.meta.box.databinding.DialogEditSaveBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import android.view.Gravity;

public final class EditSaveDialogFragment extends BaseDialogFragment {

    /**
     * Null when the fragment was created without arguments, and then neither click handler sends a
     * result.
     */
    private EditSaveDialogFragmentArgs args;
    /**
     * Holds the reflective reference to the binding property that getBinding passes to
     * bindingDelegate.getValue; the static block fills index 0, its only entry.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new EditSaveBindingInflater(this));
    /**
     * Key of the boolean in the result Bundle: true when tvDelete was pressed, false when
     * tvEditCancel was pressed.
     */
    public static final String RESULT_SAVE_DATA = "result_save_data";
    public static final Companion Companion;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(EditSaveDialogFragment.class, "binding",
                "getBinding()Lcom/meta/box/databinding/DialogEditSaveBinding;", 0);
        properties[0] = Reflection.property1(property);
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void init() {
        TextView tvDelete = getBinding().tvDelete;
        Intrinsics.checkNotNullExpressionValue(tvDelete, "binding.tvDelete");
        // tvDelete reports true, through SaveClickHandler.
        CommonUtils.setClickListenerDefault$default(tvDelete, 0, new SaveClickHandler(), 1);
        TextView tvEditCancel = getBinding().tvEditCancel;
        Intrinsics.checkNotNullExpressionValue(tvEditCancel, "binding.tvEditCancel");
        CommonUtils.setClickListenerDefault$default(tvEditCancel, 0, new CancelClickHandler(), 1);
    }

    /**
     * Handles tvEditCancel; the result it sets carries RESULT_SAVE_DATA false.
     */
    final class CancelClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        CancelClickHandler() {
            super(1);
        }

        @Override
        public final Unit invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            EditSaveDialogFragment.this.dismiss();
            FragmentKt.findNavController(EditSaveDialogFragment.this).popBackStack();
            EditSaveDialogFragmentArgs editSaveDialogFragmentArgs = EditSaveDialogFragment.this.args;
            // Without an edit result key there is no listener to notify, so only the dismiss and
            // the back-stack pop take place.
            String editResultKey = editSaveDialogFragmentArgs == null ? null : editSaveDialogFragmentArgs.getEditResultKey();
            if (editResultKey != null) {
                EditSaveDialogFragment editSaveDialogFragment = EditSaveDialogFragment.this;
                Bundle inflateBundle = new Bundle();
                inflateBundle.putBoolean(EditSaveDialogFragment.RESULT_SAVE_DATA, false);
                androidx.fragment.app.FragmentKt.setFragmentResult(editSaveDialogFragment, editResultKey, inflateBundle);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Takes the same steps as CancelClickHandler, except that the result carries true; it is
     * attached to tvDelete.
     */
    final class SaveClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        SaveClickHandler() {
            super(1);
        }

        @Override
        public final Unit invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            EditSaveDialogFragment.this.dismiss();
            FragmentKt.findNavController(EditSaveDialogFragment.this).popBackStack();
            EditSaveDialogFragmentArgs editSaveDialogFragmentArgs = EditSaveDialogFragment.this.args;
            String editResultKey = editSaveDialogFragmentArgs == null ? null : editSaveDialogFragmentArgs.getEditResultKey();
            if (editResultKey != null) {
                EditSaveDialogFragment editSaveDialogFragment = EditSaveDialogFragment.this;
                Bundle inflateBundle = new Bundle();
                inflateBundle.putBoolean(EditSaveDialogFragment.RESULT_SAVE_DATA, true);
                androidx.fragment.app.FragmentKt.setFragmentResult(editSaveDialogFragment, editResultKey, inflateBundle);
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public int marginHorizontal(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        // Converts 47 dp to pixels and rounds to the nearest pixel. At density 3.0, 47 × 3 + 0.5 =
        // 141.5, which truncates to 141. At density 1.5, 70.5 + 0.5 gives 71.
        return (int) ((47.0f * displayMetrics.density) + 0.5f);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A missing Bundle leaves args null instead of failing.
        this.args = arguments != null ? EditSaveDialogFragmentArgs.Companion.fromBundle(arguments) : null;
    }

    @Override
    public DialogEditSaveBinding getBinding() {
        // Index 0 is the binding property reference built in the static block.
        return (DialogEditSaveBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }
}
