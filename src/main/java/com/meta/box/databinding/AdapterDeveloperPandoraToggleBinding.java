/*
 * Holds the views of one developer toggle row layout: an editable value field and five text views.
 * inflate builds the tree from R.layout.adapter_developer_pandora_toggle and always routes it
 * through bind, which checks the six children in a fixed order and builds the holder only once
 * every one is found. The fields are final, so a holder stays tied to the view tree it was bound
 * from, and getRoot returns that tree's ConstraintLayout for attaching to a parent.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class AdapterDeveloperPandoraToggleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etPandoraValue;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOnlineValue;

    @NonNull
    public final TextView tvPandoraSelectValue;

    @NonNull
    public final TextView tvToggleKey;

    private AdapterDeveloperPandoraToggleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etPandoraValue, @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvOnlineValue, @NonNull TextView tvPandoraSelectValue, @NonNull TextView tvToggleKey) {
        this.rootView = rootView;
        this.etPandoraValue = etPandoraValue;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvOnlineValue = tvOnlineValue;
        this.tvPandoraSelectValue = tvPandoraSelectValue;
        this.tvToggleKey = tvToggleKey;
    }

    @NonNull
    public static AdapterDeveloperPandoraToggleBinding bind(@NonNull View view) {
        // missingId is set before each lookup, so when a search fails it names the first absent
        // child; for example, if tvName is missing, lookups stop there and the message reports
        // tvName even though later ids were never checked.
        int missingId = R.id.etPandoraValue;
        AppCompatEditText etPandoraValue = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.etPandoraValue);
        if (etPandoraValue != null) {
            missingId = R.id.tvDesc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
            if (tvDesc != null) {
                missingId = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (tvName != null) {
                    missingId = R.id.tvOnlineValue;
                    TextView tvOnlineValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvOnlineValue);
                    if (tvOnlineValue != null) {
                        missingId = R.id.tvPandoraSelectValue;
                        TextView tvPandoraSelectValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvPandoraSelectValue);
                        if (tvPandoraSelectValue != null) {
                            missingId = R.id.tvToggleKey;
                            TextView tvToggleKey = (TextView) ViewBindings.findChildViewById(view, R.id.tvToggleKey);
                            if (tvToggleKey != null) {
                                // The cast assumes the root of the bound tree is a
                                // ConstraintLayout; any other root type throws ClassCastException
                                // here.
                                return new AdapterDeveloperPandoraToggleBinding((ConstraintLayout) view, etPandoraValue, tvDesc, tvName, tvOnlineValue, tvPandoraSelectValue, tvToggleKey);
                            }
                        }
                    }
                }
            }
        }
        // Runs when any lookup returns null, falling out of the nested ifs with missingId still
        // pointing at the failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static AdapterDeveloperPandoraToggleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AdapterDeveloperPandoraToggleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params at this point; it is attached below when
        // asked, and a null parent with attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.adapter_developer_pandora_toggle, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
