/*
 * Bottom-anchored transparent dialog that offers a list of strings to pick from, plus an optional
 * free-text input with a done button. Companion.show$default packs title, description, items,
 * input visibility and initial input into arguments and shows the dialog in the fragment's child
 * manager. loadFirstData reads those arguments, fills the views and keeps the full item list in
 * data. Search filters the adapter against data. Whether a list item is tapped or the typed text
 * is confirmed, the string goes to the constructor's callback and the dialog closes.
 */
package com.meta.box.ui.developer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.databinding.DialogDeveloperSelectBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.ui.developer.adapter.DeveloperSelectAdapter;
import com.meta.box.util.property.LifecycleViewBindingProperty;


import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.anim.ClickDispatcher;
import app.listeners.ItemClickListener;
import app.ui.click.ZenleLor;
import android.view.Gravity;

public final class DeveloperSelectDialog extends BaseDialogFragment {
    /**
     * The adapter's list may be a filtered subset of data after a search; item clicks index into
     * the adapter's list, not data.
     */
    private final DeveloperSelectAdapter adapter;
    /**
     * Receives the chosen string; it is called once per selection, just before the dialog
     * dismisses.
     */
    private final Function1<String, Unit> callBack;
    /**
     * Full unfiltered item list, set in loadFirstData; search throws an uninitialized-property
     * error if run before that.
     */
    private List<String> data;
    private final LifecycleViewBindingProperty binding$delegate;
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion = new Companion(null);
    private static final String SELECT_TITLE = "developer_select_title";
    private static final String SELECT_DESC = "developer_select_desc";
    private static final String SELECT_DATA = "developer_select_data";
    private static final String SELECT_SHOW_INPUT = "select_show_input";
    private static final String SELECT_FIRST_INPUT = "select_first_input";

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(DeveloperSelectDialog.class, "binding",
                "getBinding()Lcom/meta/box/databinding/DialogDeveloperSelectBinding;", 0);
        properties[0] = bindingReference;
        $$delegatedProperties = properties;
    }

    /**
     * Calls the callback first and dismisses afterward, so the callback runs while the dialog is
     * still attached.
     */
    private final void callback(String str) {
        this.callBack.invoke(str);
        dismiss();
    }

    @Override
    public DialogDeveloperSelectBinding getBinding() {
        return (DialogDeveloperSelectBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private static final void onItemClick(DeveloperSelectDialog developerSelectDialog, BaseQuickAdapter adapter, View view, int i) {
        Intrinsics.checkNotNullParameter(developerSelectDialog, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // Uses the adapter's current list, so after filtering, position 0 is the first filtered
        // match rather than the first original item.
        developerSelectDialog.callback(developerSelectDialog.adapter.getData().get(i));
    }

    private static final void onDoneClick(DeveloperSelectDialog developerSelectDialog, View view) {
        Intrinsics.checkNotNullParameter(developerSelectDialog, "this$0");
        // Confirms whatever is typed in the input field; an empty field yields an empty string,
        // not null.
        developerSelectDialog.callback(String.valueOf(developerSelectDialog.getBinding().etSelectValue.getText()));
    }

    public final Function1<String, Unit> getCallBack() {
        return this.callBack;
    }

    public DeveloperSelectDialog(Function1<? super String, Unit> callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.callBack = (Function1<String, Unit>) callBack;
        this.adapter = new DeveloperSelectAdapter();
        this.binding$delegate = new LifecycleViewBindingProperty(new DeveloperSelectDialog$BindingInflater(this));
    }

    @Override
    public int gravity() {
        // Anchors the dialog to the bottom edge.
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        // Shows the input when there are no arguments; when arguments exist but lack the key,
        // Bundle.getBoolean returns false and the input hides.
        boolean z = true;
        if (arguments != null) {
            z = arguments.getBoolean(SELECT_SHOW_INPUT);
        }
        // The text field and the done button are toggled together.
        getBinding().etSelectValue.setVisibility(z ? View.VISIBLE : View.GONE);
        getBinding().tvSelectDone.setVisibility(z ? View.VISIBLE : View.GONE);
        // The listener codes passed in this method are opaque; each listener object is given this
        // dialog so it can reach the static dispatch methods.
        getBinding().tvSelectDone.setOnClickListener(new ZenleLor(this, 14));
        getBinding().rvSelectList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rvSelectList.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new ItemClickListener(this, 0));
        getBinding().tvSearch.setOnClickListener(new ClickDispatcher(this, 8));
    }

    /**
     * Filters by case-sensitive substring on the search text: with data ["debugA","release"],
     * "ele" leaves ["release"] while "Ele" leaves an empty list; an empty query restores the full
     * list.
     */
    private static final void onSearchClick(DeveloperSelectDialog developerSelectDialog, View view) {
        Intrinsics.checkNotNullParameter(developerSelectDialog, "this$0");
        String valueOf = String.valueOf(developerSelectDialog.getBinding().etSearchValue.getText());
        if (valueOf.length() == 0) {
            DeveloperSelectAdapter developerSelectAdapter = developerSelectDialog.adapter;
            List<String> list = developerSelectDialog.data;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            developerSelectAdapter.setList(list);
        } else {
            List<String> list2 = developerSelectDialog.data;
            if (list2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
            // Builds a new list, so data is never modified and a later empty search can restore
            // every item.
            Collection arrayList = new ArrayList();
            for (Object obj : list2) {
                if (StringsKt.contains((String) obj, valueOf, false)) {
                    arrayList.add(obj);
                }
            }
            developerSelectDialog.adapter.setList((List) arrayList);
        }
    }

    /**
     * Each argument falls back to a default when the bundle or key is missing: empty title and
     * description are hidden, the input starts empty, and the list is empty.
     */
    @Override
    public void loadFirstData() {
        Bundle arguments = getArguments();
        String title = arguments != null ? arguments.getString(SELECT_TITLE) : null;
        if (title == null) {
            title = "";
        }
        getBinding().tvSelectTitle.setText(title);
        TextView tvSelectTitle = getBinding().tvSelectTitle;
        // A blank title hides the view rather than leaving an empty gap; the description below
        // follows the same rule.
        tvSelectTitle.setVisibility(title.length() == 0 ? View.GONE : View.VISIBLE);
        Bundle arguments1 = getArguments();
        String desc = arguments1 != null ? arguments1.getString(SELECT_DESC) : null;
        if (desc == null) {
            desc = "";
        }
        getBinding().tvSelectDesc.setText(desc);
        getBinding().tvSelectDesc.setVisibility(desc.length() == 0 ? View.GONE : View.VISIBLE);
        Bundle arguments2 = getArguments();
        String firstInput = "";
        if (arguments2 != null) {
            String value = arguments2.getString(SELECT_FIRST_INPUT);
            if (value != null) {
                firstInput = value;
            }
        }
        getBinding().etSelectValue.setText(firstInput);
        Bundle arguments3 = getArguments();
        ArrayList<String> list = arguments3 != null ? arguments3.getStringArrayList(SELECT_DATA) : null;
        if (list == null) {
            list = new ArrayList<>();
        }
        // Stores the list before showing it, so later searches filter the same list the user first
        // saw.
        this.data = list;
        this.adapter.setList(list);
    }

    // Entry points used by the generated listener classes.
    public static void dispatchItemClick(DeveloperSelectDialog dialog, BaseQuickAdapter adapter, View view, int i) {
        onItemClick(dialog, adapter, view, i);
    }

    public static void dispatchSearchClick(DeveloperSelectDialog dialog, View view) {
        onSearchClick(dialog, view);
    }

    public static void dispatchDoneClick(DeveloperSelectDialog dialog, View view) {
        onDoneClick(dialog, view);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Kotlin-style defaults call: bit 16 of i defaults the input visibility to true and bit 32
         * defaults firstInput to ""; for example, i = 48 applies both defaults and i = 0 uses the
         * values passed in.
         */
        public static void show$default(Companion companion, Fragment fragment, String title, String desc, List data, boolean z, String firstInput, Function1 callBack, int i) {
            if ((i & 16) != 0) {
                z = true;
            }
            String input;
            if ((i & 32) != 0) {
                input = "";
            } else {
                input = firstInput;
            }
            // Builds a new dialog per call with the given callback, so each show has its own
            // callback and arguments.
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(input, "firstInput");
            DeveloperSelectDialog developerSelectDialog = new DeveloperSelectDialog(callBack);
            Bundle bundle = new Bundle();
            // Null title and description are stored as empty strings, which loadFirstData then
            // hides.
            bundle.putString(DeveloperSelectDialog.SELECT_TITLE, title == null ? "" : title);
            bundle.putString(DeveloperSelectDialog.SELECT_DESC, desc == null ? "" : desc);
            bundle.putBoolean(DeveloperSelectDialog.SELECT_SHOW_INPUT, z);
            bundle.putString(DeveloperSelectDialog.SELECT_FIRST_INPUT, input);
            // Copies the items into a fresh ArrayList because the bundle needs an ArrayList; a
            // null list becomes an empty one.
            ArrayList<String> arrayList = new ArrayList<>();
            if (data != null) {
                Iterator iterator = data.iterator();
                while (iterator.hasNext()) {
                    arrayList.add((String) iterator.next());
                }
            }
            bundle.putStringArrayList(DeveloperSelectDialog.SELECT_DATA, arrayList);
            developerSelectDialog.setArguments(bundle);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "fragment.childFragmentManager");
            // Shown in the calling fragment's child manager with an empty tag, so the dialog's
            // lifecycle follows that fragment.
            developerSelectDialog.show(childFragmentManager, "");
        }
    }
}
