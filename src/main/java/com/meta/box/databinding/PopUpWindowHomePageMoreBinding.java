/*
 * Binds the pop_up_window_home_page_more layout to a LinearLayout root, two TextViews and one
 * plain View, all held as final fields. Inflation is routed through bind, which looks up the three
 * children in declaration order and builds the binding only when all of them are present. Because
 * tvHomePageMoreLine is typed View, its lookup accepts any view class carrying that id.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class PopUpWindowHomePageMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvHomePageMoreFriendDelete;
    @NonNull
    public final TextView tvHomePageMoreFriendReport;
    @NonNull
    public final View tvHomePageMoreLine;

    private PopUpWindowHomePageMoreBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvHomePageMoreFriendDelete, @NonNull TextView tvHomePageMoreFriendReport,
            @NonNull View tvHomePageMoreLine) {
        this.rootView = rootView;
        this.tvHomePageMoreFriendDelete = tvHomePageMoreFriendDelete;
        this.tvHomePageMoreFriendReport = tvHomePageMoreFriendReport;
        this.tvHomePageMoreLine = tvHomePageMoreLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUpWindowHomePageMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUpWindowHomePageMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's root rather than the parent.
        // The parent is still passed so its layout params apply, and addView attaches the root
        // afterwards only when asked.
        View root = inflater.inflate(R.layout.pop_up_window_home_page_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpWindowHomePageMoreBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Lookups run in the order delete, report, line, and a break leaves id at the failing
        // lookup. With delete and report present but the line view missing, the message names
        // tv_home_page_more_line.
        missingId: {
            id = R.id.tv_home_page_more_friend_delete;
            TextView tvHomePageMoreFriendDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePageMoreFriendDelete == null) {
                break missingId;
            }

            id = R.id.tv_home_page_more_friend_report;
            TextView tvHomePageMoreFriendReport = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePageMoreFriendReport == null) {
                break missingId;
            }

            id = R.id.tv_home_page_more_line;
            View tvHomePageMoreLine = ViewBindings.findChildViewById(rootView, id);
            if (tvHomePageMoreLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound hierarchy's root is not a
            // LinearLayout.
            return new PopUpWindowHomePageMoreBinding((LinearLayout) rootView, tvHomePageMoreFriendDelete,
                    tvHomePageMoreFriendReport, tvHomePageMoreLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
