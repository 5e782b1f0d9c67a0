/*
 * Binds the item_editor_game layout: a RelativeLayout root with a text block, a RoundImageView and
 * four text views, all required. inflate creates the tree and hands the root to bind. bind walks
 * the six ids in a fixed order, nesting each lookup inside the success of the one before, and
 * builds the binding only at the innermost level. On the first missing view it throws with that
 * view's resource name, so a broken layout is reported at bind time rather than on first use of a
 * field.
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
import com.meta.box.ui.view.RoundImageView;

public final class ItemEditorGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout llPublishText;
    /**
     * Typed as the app's RoundImageView, so bind casts the looked-up child to that class, and a
     * plain ImageView under this id would fail the cast.
     */
    @NonNull
    public final RoundImageView publishImgGame;
    @NonNull
    public final TextView publishTvAppDownloadCount;
    @NonNull
    public final TextView publishTvAppName;
    @NonNull
    public final TextView publishTvAppSize;
    @NonNull
    public final TextView tvDetail;

    private ItemEditorGameBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPublishText,
                                  @NonNull RoundImageView publishImgGame, @NonNull TextView publishTvAppDownloadCount,
                                  @NonNull TextView publishTvAppName, @NonNull TextView publishTvAppSize,
                                  @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.llPublishText = llPublishText;
        this.publishImgGame = publishImgGame;
        this.publishTvAppDownloadCount = publishTvAppDownloadCount;
        this.publishTvAppName = publishTvAppName;
        this.publishTvAppSize = publishTvAppSize;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemEditorGameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the returned root has no layout params from a container; add it yourself
        // or use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditorGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, not the parent;
        // the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.item_editor_game, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemEditorGameBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the id about to be searched, so the throw below names
        // the first missing view. With every view present but tv_detail, control falls out of six
        // nested ifs with id equal to tv_detail.
        int id = R.id.ll_publish_text;
        LinearLayout llPublishText = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_publish_text);
        if (llPublishText != null) {
            id = R.id.publish_img_game;
            RoundImageView publishImgGame = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.publish_img_game);
            if (publishImgGame != null) {
                id = R.id.publish_tv_appDownloadCount;
                TextView publishTvAppDownloadCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.publish_tv_appDownloadCount);
                if (publishTvAppDownloadCount != null) {
                    id = R.id.publish_tv_appName;
                    TextView publishTvAppName = (TextView) ViewBindings.findChildViewById(rootView, R.id.publish_tv_appName);
                    if (publishTvAppName != null) {
                        id = R.id.publish_tv_appSize;
                        TextView publishTvAppSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.publish_tv_appSize);
                        if (publishTvAppSize != null) {
                            id = R.id.tv_detail;
                            TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_detail);
                            if (tvDetail != null) {
                                return new ItemEditorGameBinding((RelativeLayout) rootView, llPublishText, publishImgGame, publishTvAppDownloadCount, publishTvAppName, publishTvAppSize, tvDetail);
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
