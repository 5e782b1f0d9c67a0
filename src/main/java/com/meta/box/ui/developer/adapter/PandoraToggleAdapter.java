/*
 * List adapter for Pandora toggle items. Each row shows a toggle's name, key, description, online
 * value and local value, and convert picks how the value can be edited: a clickable label that
 * opens a picker, or a text field whose keyboard matches the value type. When the label is tapped,
 * the item and a callback go to the listener held by the adapter; the callback writes the chosen
 * value back into that row.
 */
package com.meta.box.ui.developer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meta.box.databinding.AdapterDeveloperPandoraToggleBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.devtools.PandoraToggleBean;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.text.InputType;

public final class PandoraToggleAdapter extends BaseAdapter<PandoraToggleBean, AdapterDeveloperPandoraToggleBinding> {
    /**
     * Nullable; while it is unset, tapping the select label does nothing. It is read at click
     * time, so a listener set after binding still takes effect.
     */
    private Function2<? super PandoraToggleBean, ? super Function1<? super String, Unit>, Unit> listener;

    public PandoraToggleAdapter() {
        super(null, 1, null);
    }

    /**
     * Called from the label's click listener with the adapter, item and holder captured at bind
     * time.
     */
    private static final void onSelectValueClick(PandoraToggleAdapter pandoraToggleAdapter, PandoraToggleBean pandoraToggleBean, BaseVBViewHolder baseVBViewHolder, View view) {
        Intrinsics.checkNotNullParameter(pandoraToggleAdapter, "this$0");
        Intrinsics.checkNotNullParameter(pandoraToggleBean, "$item");
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "$holder");
        // The field is read once into a local variable, so the null check and the call use the
        // same listener.
        Function2 function2 = pandoraToggleAdapter.listener;
        if (function2 != null) {
            // Shows the value picked by the listener in both the label and the input field
            final class PandoraToggleCallback extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "it");
                    ((AdapterDeveloperPandoraToggleBinding) baseVBViewHolder.getBinding()).tvPandoraSelectValue.setText(str);
                    ((AdapterDeveloperPandoraToggleBinding) baseVBViewHolder.getBinding()).etPandoraValue.setText(str);
                    return Unit.INSTANCE;
                }

                public PandoraToggleCallback() {
                    super(1);
                }
            }
            // The listener decides how a value is chosen and calls the callback with the result;
            // the row is not changed until it does.
            function2.invoke(pandoraToggleBean, new PandoraToggleCallback());
        }
    }

    /**
     * The cast only changes the declared generic types; the same stored function, possibly null,
     * is returned.
     */
    public final Function2<PandoraToggleBean, Function1<? super String, Unit>, Unit> getListener() {
        return (Function2<PandoraToggleBean, Function1<? super String, Unit>, Unit>) (Function2) this.listener;
    }

    /**
     * Should be set before rows can be tapped, or the taps are ignored.
     */
    public final void setListener(Function2<? super PandoraToggleBean, ? super Function1<? super String, Unit>, Unit> function2) {
        this.listener = function2;
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public void convert(BaseVBViewHolder<AdapterDeveloperPandoraToggleBinding> baseVBViewHolder, PandoraToggleBean pandoraToggleBean) {
        boolean z;
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(pandoraToggleBean, "item");
        baseVBViewHolder.getBinding().tvName.setText(pandoraToggleBean.name);
        // The key gets a fixed prefix, so "dark_mode" shows as "Key: dark_mode".
        baseVBViewHolder.getBinding().tvToggleKey.setText("Key: " + pandoraToggleBean.key);
        baseVBViewHolder.getBinding().tvDesc.setText(pandoraToggleBean.desc);
        // The local value fills both the label and the field, so whichever one the branch below
        // shows starts with the current value.
        baseVBViewHolder.getBinding().tvPandoraSelectValue.setText(pandoraToggleBean.localValue);
        baseVBViewHolder.getBinding().etPandoraValue.setText(pandoraToggleBean.localValue);
        StringBuilder sb = new StringBuilder().append("Online: ");
        // An empty online value shows a placeholder word instead of a bare prefix: "" gives the
        // placeholder and "1" gives "Online: 1".
        if (pandoraToggleBean.onlineValue.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        sb.append(z ? "无" : pandoraToggleBean.onlineValue);
        baseVBViewHolder.getBinding().tvOnlineValue.setText(sb.toString());
        // A new listener is set on every bind, replacing the one from the row's earlier item, so a
        // reused row always reports the item it now shows.
        baseVBViewHolder.getBinding().tvPandoraSelectValue.setOnClickListener(view -> onSelectValueClick(this, pandoraToggleBean, baseVBViewHolder, view));
        // Boolean toggles and toggles with predefined options are picked from a list; others are typed in
        if (Intrinsics.areEqual(pandoraToggleBean.valueType, Reflection.getOrCreateKotlinClass(Boolean.TYPE)) || (!(pandoraToggleBean.selectArray == null || pandoraToggleBean.selectArray.length == 0))) {
            // Visibility and input type are set for both views in every branch, so a reused row
            // keeps nothing from the earlier item's type.
            baseVBViewHolder.getBinding().tvPandoraSelectValue.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden view's space, so every row keeps the same height.
            // TYPE_NULL stops text entry in the hidden field.
            baseVBViewHolder.getBinding().etPandoraValue.setVisibility(View.INVISIBLE);
            baseVBViewHolder.getBinding().etPandoraValue.setInputType(InputType.TYPE_NULL);
        } else if (Intrinsics.areEqual(pandoraToggleBean.valueType, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            baseVBViewHolder.getBinding().tvPandoraSelectValue.setVisibility(View.INVISIBLE);
            baseVBViewHolder.getBinding().etPandoraValue.setVisibility(View.VISIBLE);
            // A Float value allows a minus sign and a decimal point, so "-0.5" can be typed.
            baseVBViewHolder.getBinding().etPandoraValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (Intrinsics.areEqual(pandoraToggleBean.valueType, Reflection.getOrCreateKotlinClass(Number.class))) {
            baseVBViewHolder.getBinding().tvPandoraSelectValue.setVisibility(View.INVISIBLE);
            baseVBViewHolder.getBinding().etPandoraValue.setVisibility(View.VISIBLE);
            // Without the decimal flag, the keypad offers no decimal point, so only signed whole
            // numbers such as "-3" can be typed.
            baseVBViewHolder.getBinding().etPandoraValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            baseVBViewHolder.getBinding().tvPandoraSelectValue.setVisibility(View.INVISIBLE);
            baseVBViewHolder.getBinding().etPandoraValue.setVisibility(View.VISIBLE);
            // Plain text is the fallback for every value type not matched
            // above.
            baseVBViewHolder.getBinding().etPandoraValue.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public AdapterDeveloperPandoraToggleBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches the row itself.
        AdapterDeveloperPandoraToggleBinding inflate = AdapterDeveloperPandoraToggleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return inflate;
    }
}
