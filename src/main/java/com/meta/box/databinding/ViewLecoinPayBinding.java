/*
 * Binds the view_lecoin_pay layout by finding six required child views by ID and keeping them,
 * along with the LinearLayout root, in final fields. Both inflate overloads end in bind, so every
 * instance passes the same lookup. bind throws a NullPointerException naming the first child it
 * cannot find. After construction the object only hands out the stored views.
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

public final class ViewLecoinPayBinding implements ViewBinding {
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

    private ViewLecoinPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
            @NonNull ImageView imgPayLecoin, @NonNull TextView tvLecoinAmount,
            @NonNull TextView tvLecoinPaySure, @NonNull TextView tvPayBalance,
            @NonNull TextView tvPayTitle) {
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
    public static ViewLecoinPayBinding bind(@NonNull View view) {
        // After a break, this still holds the ID that failed, and the error message below turns
        // that ID into a name.
        int id;
        // A null lookup breaks out of this block and skips the return. Lookups run in this order,
        // so if cancel_button exists but img_pay_lecoin does not, the error names img_pay_lecoin
        // and the last four are never searched.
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

            // Reached only when all six lookups succeed. The cast requires the bound view itself
            // to be a LinearLayout.
            return new ViewLecoinPayBinding((LinearLayout) view, cancelButton, imgPayLecoin,
                    tvLecoinAmount, tvLecoinPaySure, tvPayBalance, tvPayTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLecoinPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLecoinPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false even when attaching is requested. The parent only supplies
        // layout params here, and the addView below does the attaching. A true attachToParent
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.view_lecoin_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
