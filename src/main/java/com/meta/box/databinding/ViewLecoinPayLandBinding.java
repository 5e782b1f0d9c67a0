/*
 * Builds a holder for the view_lecoin_pay_land layout, which looks up the same six IDs as
 * ViewLecoinPayBinding and differs only in the layout it inflates. Either inflate overload
 * produces the layout root and passes it to bind, which checks each child in turn. Only a full set
 * of children yields an instance; otherwise bind throws a NullPointerException carrying the
 * missing ID's resource name.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class ViewLecoinPayLandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ImageView imgPayLecoin;

    @NonNull
    public final TextView tvLecoinAmount;

    @NonNull
    public final TextView tvLecoinPaySure;

    @NonNull
    public final TextView tvPayBalance;

    @NonNull
    public final TextView tvPayTitle;

    private ViewLecoinPayLandBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cancelButton, @NonNull ImageView imgPayLecoin,
            @NonNull TextView tvLecoinAmount, @NonNull TextView tvLecoinPaySure,
            @NonNull TextView tvPayBalance, @NonNull TextView tvPayTitle) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.imgPayLecoin = imgPayLecoin;
        this.tvLecoinAmount = tvLecoinAmount;
        this.tvLecoinPaySure = tvLecoinPaySure;
        this.tvPayBalance = tvPayBalance;
        this.tvPayTitle = tvPayTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLecoinPayLandBinding bind(@NonNull View view) {
        // Declared outside the labeled block so it is still in scope at the throw, where it names
        // whichever lookup came back null.
        int id;
        // Each null result jumps past the return to the error path. For example, a layout lacking
        // only tv_pay_title passes five lookups and then fails on that one.
        missingId: {
            id = R.id.cancel_button;
            ImageView cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.img_pay_lecoin;
            ImageView imgPayLecoin = ViewBindings.findChildViewById(view, id);
            if (imgPayLecoin == null) {
                break missingId;
            }

            id = R.id.tv_lecoin_amount;
            TextView tvLecoinAmount = ViewBindings.findChildViewById(view, id);
            if (tvLecoinAmount == null) {
                break missingId;
            }

            id = R.id.tv_lecoin_pay_sure;
            TextView tvLecoinPaySure = ViewBindings.findChildViewById(view, id);
            if (tvLecoinPaySure == null) {
                break missingId;
            }

            id = R.id.tv_pay_balance;
            TextView tvPayBalance = ViewBindings.findChildViewById(view, id);
            if (tvPayBalance == null) {
                break missingId;
            }

            id = R.id.tv_pay_title;
            TextView tvPayTitle = ViewBindings.findChildViewById(view, id);
            if (tvPayTitle == null) {
                break missingId;
            }

            // All six children were found. Because the view is cast to LinearLayout here, a root
            // of any other type throws ClassCastException.
            return new ViewLecoinPayLandBinding((LinearLayout) view, cancelButton, imgPayLecoin,
                    tvLecoinAmount, tvLecoinPaySure, tvPayBalance, tvPayTitle);
        }
        // getResourceName gives the ID's full resource name, which makes the exception message
        // readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLecoinPayLandBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false, so
        // the inflated root is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLecoinPayLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, and attaching is left to the explicit
        // addView. This way inflate returns the layout root, which is what bind needs, rather than
        // the parent.
        View root = inflater.inflate(R.layout.view_lecoin_pay_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
