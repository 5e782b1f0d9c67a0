/*
 * Binds the fragment_youths_password layout, whose root is a LinearLayout, to eight typed child
 * views: a cover View, a back ImageView, a PasswordLayout, four TextViews and a RelativeLayout
 * toolbar. inflate creates the tree and passes it to bind. bind walks the IDs in a fixed order,
 * stops at the first one it cannot find, and throws with that ID's resource name. Only when all
 * eight are present does it build the binding, so every public field is non-null afterwards.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.PasswordLayout;

/**
 * Instances can only be obtained through bind, since the constructor is private. The fields are
 * final, so a binding keeps the same views for its whole life.
 */
public final class FragmentYouthsPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View coverView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final PasswordLayout passwordLayout;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RelativeLayout vToolbar;

    private FragmentYouthsPasswordBinding(@NonNull LinearLayout rootView, @NonNull View coverView, @NonNull ImageView imgBack, @NonNull PasswordLayout passwordLayout, @NonNull TextView subTitle, @NonNull TextView tvNotice, @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull RelativeLayout vToolbar) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.imgBack = imgBack;
        this.passwordLayout = passwordLayout;
        this.subTitle = subTitle;
        this.tvNotice = tvNotice;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.vToolbar = vToolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYouthsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYouthsPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the root take the parent's layout params while staying detached.
        // The following addView attaches it only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_youths_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYouthsPasswordBinding bind(@NonNull View rootView) {
        int id;
        // The search order is coverView, img_back, passwordLayout, subTitle, tvNotice, tvSubmit,
        // tv_title, v_toolbar, and id is updated just before each lookup. If, say, tvNotice and
        // v_toolbar are both absent, the fifth lookup fails first. The block then breaks with id
        // equal to tvNotice, and v_toolbar is never checked.
        missingId: {
            id = R.id.coverView;
            View coverView = ViewBindings.findChildViewById(rootView, R.id.coverView);
            if (coverView != null) {
                id = R.id.img_back;
                ImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.img_back);
                if (imgBack != null) {
                    id = R.id.passwordLayout;
                    PasswordLayout passwordLayout = ViewBindings.findChildViewById(rootView, R.id.passwordLayout);
                    if (passwordLayout != null) {
                        id = R.id.subTitle;
                        TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.subTitle);
                        if (subTitle != null) {
                            id = R.id.tvNotice;
                            TextView tvNotice = ViewBindings.findChildViewById(rootView, R.id.tvNotice);
                            if (tvNotice != null) {
                                id = R.id.tvSubmit;
                                TextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tvSubmit);
                                if (tvSubmit != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                    if (tvTitle != null) {
                                        id = R.id.v_toolbar;
                                        RelativeLayout vToolbar = ViewBindings.findChildViewById(rootView, R.id.v_toolbar);
                                        if (vToolbar != null) {
                                            // The cast requires the root to be a LinearLayout and
                                            // throws ClassCastException otherwise.
                                            return new FragmentYouthsPasswordBinding((LinearLayout) rootView, coverView, imgBack, passwordLayout, subTitle, tvNotice, tvSubmit, tvTitle, vToolbar);
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only on a failed lookup. The full resource name of the ID held in id is put into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
