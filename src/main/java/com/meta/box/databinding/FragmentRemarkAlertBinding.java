/*
 * Binds the fragment_remark_alert layout: it inflates the layout, or takes an existing root, and
 * looks up four child views by id. bind checks them in a fixed order and builds the binding only
 * when all four are present. If any lookup fails, it throws an exception naming the first missing
 * id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentRemarkAlertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Spelled etRemarlk to match the R.id.etRemarlk resource. Renaming it requires changing the
     * layout id too, or the lookup in bind will fail.
     */
    @NonNull
    public final AppCompatEditText etRemarlk;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final AppCompatTextView tvCommit;

    /**
     * Private, so every instance comes from bind with all four views already found.
     */
    private FragmentRemarkAlertBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etRemarlk,
                                       @NonNull LoadingView lv, @NonNull TitleBarLayout titleBar, @NonNull AppCompatTextView tvCommit) {
        this.rootView = rootView;
        this.etRemarlk = etRemarlk;
        this.lv = lv;
        this.titleBar = titleBar;
        this.tvCommit = tvCommit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRemarkAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRemarkAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Here parent only supplies layout params. attachToRoot is false, so the returned view is
        // the layout root that bind expects, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_remark_alert, parent, false);
        // attachToParent true with a null parent throws NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRemarkAlertBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up, so the final exception reports the first lookup that
        // returned null.
        int i = R.id.etRemarlk;
        AppCompatEditText etRemarlk = ViewBindings.findChildViewById(rootView, R.id.etRemarlk);
        if (etRemarlk != null) {
            i = R.id.lv;
            LoadingView lv = ViewBindings.findChildViewById(rootView, R.id.lv);
            if (lv != null) {
                i = R.id.titleBar;
                TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
                if (titleBar != null) {
                    i = R.id.tvCommit;
                    AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, R.id.tvCommit);
                    if (tvCommit != null) {
                        // The root is cast to ConstraintLayout. A layout whose root has another
                        // type fails here with ClassCastException.
                        return new FragmentRemarkAlertBinding((ConstraintLayout) rootView, etRemarlk,
                                lv, titleBar, tvCommit);
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null. The message carries the full
        // resource name of i, for example one ending in ":id/titleBar" if the title bar is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
