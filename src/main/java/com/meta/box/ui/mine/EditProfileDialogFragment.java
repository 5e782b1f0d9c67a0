/*
 * Dialog for editing the nickname, with a live length counter and a save action that submits in a
 * coroutine. init wires cancel to send an event and dismiss, and wires save to check that the
 * field is not empty, send an event, hide the failure text and launch SubmitProfileCoroutine in
 * the view's lifecycle scope. initEditText, called last in init, appends a filter that drops a
 * lone typed space and keeps the counter at current length over maxLength.
 */
package com.meta.box.ui.mine;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.Pandora;
import app.ui.handlers.CommonUtils;
import app.interactor.AccountInteractor;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.util2.ToastUtils;

import com.meta.box.databinding.DialogEditProfileBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.util2.PackageUtils;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import android.view.Gravity;

/**
 * 编辑昵称弹窗
 */
public final class EditProfileDialogFragment extends BaseDialogFragment {
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Resolves AccountInteractor from this fragment's Koin scope on first call to
     * getAccountInteractor.
     */
    private final Lazy accountInteractor = PackageUtils.createLazyWithMode(1, new Function0() {
        @Override
        public final Object invoke() {
            return AndroidKoinScopeExtKt.getKoinScope(EditProfileDialogFragment.this).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        }
    });
    /**
     * Used only to build the counter text in this file; no filter here limits input to this
     * length.
     */
    final int maxLength = 8;
    private final LifecycleViewBindingProperty binding = new LifecycleViewBindingProperty<>(new Function0<DialogEditProfileBinding>() {
        @Override
        public DialogEditProfileBinding invoke() {
            return DialogEditProfileBinding.inflate(EditProfileDialogFragment.this.viewBindingLayoutInflater());
        }
    });

    final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractor.getValue();
    }

    /**
     * Sets the counter, adds the lone-space filter after any existing ones, and updates the
     * counter on every text change.
     */
    private final void initEditText(final DialogEditProfileBinding binding) {
        TextView textView = binding.tvLength;
        StringBuilder sb = new StringBuilder();
        sb.append("0/");
        sb.append(this.maxLength);
        // Starts the counter at "0/8"; onTextChanged replaces it on the first edit.
        textView.setText(sb.toString());
        // 不允许输入单个空格
        InputFilter inputFilter = new InputFilter() {
            @Override
            public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
                // Drops an insert only when it is exactly one space, so typing a space does
                // nothing, while a paste like "a b" passes whole. Returning null accepts the
                // change unchanged.
                if (charSequence.equals(" ")) {
                    return "";
                }
                return null;
            }
        };

        // Copies the existing filters into an array one slot longer and puts the new filter last,
        // so filters already on the field keep running. For example, one existing filter gives an
        // array of two with the new one at index 1.
        int length = binding.etNickname.getFilters().length;
        InputFilter[] inputFilterArr = new InputFilter[(length + 1)];
        InputFilter[] filters = binding.etNickname.getFilters();
        Intrinsics.checkNotNullExpressionValue(filters, "etNickname.filters");
        int filterCount = filters.length;
        int src = 0;
        int dst = 0;
        while (src < filterCount) {
            inputFilterArr[dst] = filters[src];
            src++;
            dst++;
        }

        inputFilterArr[length] = inputFilter;
        binding.etNickname.setFilters(inputFilterArr);

        TextView etNickname = binding.etNickname;
        Intrinsics.checkNotNullExpressionValue(etNickname, "etNickname");
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                StringBuilder sb = new StringBuilder();
                // Null text counts as 0, so the counter never breaks on a cleared field.
                sb.append(charSequence != null ? charSequence.length() : 0);
                sb.append('/');
                sb.append(EditProfileDialogFragment.this.maxLength);
                binding.tvLength.setText(sb.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });
    }

    @Override
    public int marginHorizontal(Context context) {
        // Converts 27dp to pixels, rounding by adding 0.5 and truncating: density 2.0 gives 54.5
        // then 54, density 2.75 gives 74.75 then 74.
        float f = context.getResources().getDisplayMetrics().density * 27.0f;
        return (int) (f + 0.5f);
    }


    @Override
    public void init() {
        DialogEditProfileBinding binding = getBinding();

        // Cancel handler: sends the cancel event and dismisses, with nothing submitted.
        class CancelClick extends Lambda implements Function1 {

            public CancelClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");

                EventDescriptor eventEditProfileNicknameCancelClick = EventNames.eventEditProfileNicknameCancelClick;
                Intrinsics.checkNotNullParameter(eventEditProfileNicknameCancelClick, "event");
                Pandora.INSTANCE.newEvent(eventEditProfileNicknameCancelClick).send();

                EditProfileDialogFragment.this.dismissAllowingStateLoss();

                return Unit.INSTANCE;
            }
        }

        AppCompatTextView appCompatTextView = binding.btnCancel;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "btnCancel");
        CommonUtils.setClickListenerDefault(appCompatTextView, 0, new CancelClick(), 1);

        AppCompatTextView appCompatTextView2 = binding.btnSave;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "btnSave");
        CommonUtils.setClickListenerDefault(appCompatTextView2, 0, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Editable text = binding.etNickname.getText();
                // Null or empty text shows a toast and stops there, so no event is sent and
                // nothing is submitted.
                if ((text != null ? text.length() : 0) <= 0) {
                    Context requireContext = EditProfileDialogFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    ToastUtils.showLongToast(requireContext, "请输入昵称");
                } else {
                    EventDescriptor eventEditProfileNicknameSaveClick = EventNames.eventEditProfileNicknameSaveClick;
                    Intrinsics.checkNotNullParameter(eventEditProfileNicknameSaveClick, "event");
                    Pandora.INSTANCE.newEvent(eventEditProfileNicknameSaveClick).send();


                    AppCompatTextView appCompatTextView = binding.tvFail;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvFail");
                    // Hides any earlier failure message before a new attempt, so a retry does not
                    // show a stale error.
                    CommonUtils.hide(appCompatTextView);
                    LifecycleOwner viewLifecycleOwner = EditProfileDialogFragment.this.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    // This scope belongs to the view lifecycle, so the submit coroutine is
                    // cancelled when the dialog's view is destroyed.
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
                    // Each valid tap launches a new SubmitProfileCoroutine with this fragment and
                    // binding; CoroutineStart.DEFAULT schedules it at once.
                    BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitProfileCoroutine(EditProfileDialogFragment.this, binding).submit(continuation));

                }
                return Unit.INSTANCE;
            }
        }, 1);
        // Runs after both buttons are wired, and sets the counter and filter on the same binding.
        initEditText(binding);
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }


    @Override
    public DialogEditProfileBinding getBinding() {
        // Reads the lazily inflated binding through the delegate, keyed by the reflected property
        // at index 0.
        return (DialogEditProfileBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    static {
        // Builds the reflected binding property that getBinding reads at index 0.
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(EditProfileDialogFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogEditProfileBinding;", 0));
        $$delegatedProperties = kPropertyArr;
    }
}
