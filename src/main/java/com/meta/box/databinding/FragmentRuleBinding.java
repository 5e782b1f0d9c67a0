/*
 * Binds the fragment_rule layout, whose root is a RelativeLayout, to two children: a content
 * LinearLayout and a TextView. inflate creates the layout and delegates to bind. bind looks up
 * both children by id and returns a binding only if both exist; otherwise it throws, naming the
 * missing one.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentRuleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout rlRuleContent;
    @NonNull
    public final TextView tvRuleSure;

    private FragmentRuleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rlRuleContent,
                                @NonNull TextView tvRuleSure) {
        this.rootView = rootView;
        this.rlRuleContent = rlRuleContent;
        this.tvRuleSure = tvRuleSure;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so the inflater returns the RelativeLayout root itself. parent is
        // used only for layout params until the optional addView below.
        View root = inflater.inflate(R.layout.fragment_rule, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRuleBinding bind(@NonNull View rootView) {
        // rl_rule_content is checked first. If both views are absent, the error names
        // rl_rule_content, because i is never advanced past it.
        int i = R.id.rl_rule_content;
        LinearLayout rlRuleContent = ViewBindings.findChildViewById(rootView, R.id.rl_rule_content);
        if (rlRuleContent != null) {
            i = R.id.tv_rule_sure;
            TextView tvRuleSure = ViewBindings.findChildViewById(rootView, R.id.tv_rule_sure);
            if (tvRuleSure != null) {
                // The cast requires the root to be a RelativeLayout; any other root type throws
                // ClassCastException.
                return new FragmentRuleBinding((RelativeLayout) rootView, rlRuleContent, tvRuleSure);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
