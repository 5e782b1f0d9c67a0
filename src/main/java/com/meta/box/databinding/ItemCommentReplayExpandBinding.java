/*
 * Binds the item_comment_replay_expand layout, a LinearLayout root with a reply-count text view,
 * to typed references. Both inflate overloads end in bind, which exposes the root a second time as
 * llExpand and throws if tv_replayCount is absent.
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

public final class ItemCommentReplayExpandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView, assigned from the root in bind.
     */
    @NonNull
    public final LinearLayout llExpand;
    @NonNull
    public final TextView tvReplayCount;

    private ItemCommentReplayExpandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExpand, @NonNull TextView tvReplayCount) {
        this.rootView = rootView;
        this.llExpand = llExpand;
        this.tvReplayCount = tvReplayCount;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentReplayExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentReplayExpandBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the layout's root, which bind needs. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_comment_replay_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentReplayExpandBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out and reports its resource name.
        int id;
        missingId: {
            // This cast runs before any ID is recorded. The compiler still accepts the later use
            // of id because every break follows its assignment. A root that is not a LinearLayout
            // fails here with ClassCastException.
            LinearLayout llExpand = (LinearLayout) rootView;

            id = R.id.tv_replayCount;
            TextView tvReplayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReplayCount == null) {
                break missingId;
            }

            return new ItemCommentReplayExpandBinding((LinearLayout) rootView, llExpand,
                    tvReplayCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
