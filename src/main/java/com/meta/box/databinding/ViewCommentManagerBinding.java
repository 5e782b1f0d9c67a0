/*
 * Binds a LinearLayout-rooted comment action row made of five text views and three plain divider
 * views. bind looks up the eight children one after another, each only after the previous one was
 * found. The first gap aborts with an exception that names that view's id. The inflate overloads
 * inflate the layout, optionally add it to a parent, then delegate to bind, so every returned
 * instance has all eight fields non-null.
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

public final class ViewCommentManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCommentFloor;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvReplay;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUp;
    /**
     * Dividers are kept as plain View, so any view type under these ids is accepted without a
     * cast.
     */
    @NonNull
    public final View viewDiver0;
    @NonNull
    public final View viewDiver1;
    @NonNull
    public final View viewDiver2;

    private ViewCommentManagerBinding(@NonNull LinearLayout root, @NonNull TextView floor, @NonNull TextView del, @NonNull TextView reply, @NonNull TextView time, @NonNull TextView up, @NonNull View d0, @NonNull View d1, @NonNull View d2) {
        this.rootView = root;
        this.tvCommentFloor = floor;
        this.tvDelete = del;
        this.tvReplay = reply;
        this.tvTime = time;
        this.tvUp = up;
        this.viewDiver0 = d0;
        this.viewDiver1 = d1;
        this.viewDiver2 = d2;
    }

    @NonNull
    public static ViewCommentManagerBinding bind(@NonNull View root) {
        // id is reassigned before every lookup and never after a success, so at the throw it holds
        // the first id that came back null. For example, with tv_comment_floor, tv_delete and
        // tv_replay present but tv_time absent, the message names tv_time.
        int id = R.id.tv_comment_floor;
        TextView floor = (TextView) ViewBindings.findChildViewById(root, R.id.tv_comment_floor);
        if (floor != null) {
            id = R.id.tv_delete;
            TextView del = (TextView) ViewBindings.findChildViewById(root, R.id.tv_delete);
            if (del != null) {
                id = R.id.tv_replay;
                TextView reply = (TextView) ViewBindings.findChildViewById(root, R.id.tv_replay);
                if (reply != null) {
                    id = R.id.tv_time;
                    TextView time = (TextView) ViewBindings.findChildViewById(root, R.id.tv_time);
                    if (time != null) {
                        id = R.id.tv_up;
                        TextView up = (TextView) ViewBindings.findChildViewById(root, R.id.tv_up);
                        if (up != null) {
                            id = R.id.view_diver0;
                            // There is no cast here. The text views above, by contrast, each
                            // require a TextView under their id.
                            View d0 = ViewBindings.findChildViewById(root, R.id.view_diver0);
                            if (d0 != null) {
                                id = R.id.view_diver1;
                                View d1 = ViewBindings.findChildViewById(root, R.id.view_diver1);
                                if (d1 != null) {
                                    id = R.id.view_diver2;
                                    View d2 = ViewBindings.findChildViewById(root, R.id.view_diver2);
                                    if (d2 != null) {
                                        // The root cast runs only after all eight children are
                                        // found, so a missing child is reported before a wrong
                                        // root type would be.
                                        return new ViewCommentManagerBinding((LinearLayout) root, floor, del, reply, time, up, d0, d1, d2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewCommentManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommentManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // parent supplies layout params to the inflater but is not attached to here. Attaching
        // happens below only when attach is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.view_comment_manager, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
