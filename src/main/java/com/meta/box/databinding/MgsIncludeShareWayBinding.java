/*
 * Binds the mgs_include_share_way layout, a LinearLayout root, to seven required children. These
 * are three LinearLayouts, three TextViews named to match them, and a plain View named
 * viewInviteLine1. inflate creates the tree and passes its root to bind. bind resolves all seven
 * children in field order and builds the binding only if every one is found; otherwise it throws
 * with the first missing id. The binding keeps no state beyond these final references.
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

public final class MgsIncludeShareWayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ll and tv fields pair by name: llQqShare with tvQqShare, llQrcodeShare with
     * tvQrcodeShare, and llWechatShare with tvWechatShare. bind resolves all the ll views first,
     * then the tv views.
     */
    @NonNull
    public final LinearLayout llQqShare;

    @NonNull
    public final LinearLayout llQrcodeShare;

    @NonNull
    public final LinearLayout llWechatShare;

    @NonNull
    public final TextView tvQqShare;

    @NonNull
    public final TextView tvQrcodeShare;

    @NonNull
    public final TextView tvWechatShare;

    /**
     * Typed as a plain View, so bind accepts any view type under view_invite_line1.
     */
    @NonNull
    public final View viewInviteLine1;

    private MgsIncludeShareWayBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llQqShare, @NonNull LinearLayout llQrcodeShare,
            @NonNull LinearLayout llWechatShare, @NonNull TextView tvQqShare,
            @NonNull TextView tvQrcodeShare, @NonNull TextView tvWechatShare,
            @NonNull View viewInviteLine1) {
        this.rootView = rootView;
        this.llQqShare = llQqShare;
        this.llQrcodeShare = llQrcodeShare;
        this.llWechatShare = llWechatShare;
        this.tvQqShare = tvQqShare;
        this.tvQrcodeShare = tvQrcodeShare;
        this.tvWechatShare = tvWechatShare;
        this.viewInviteLine1 = viewInviteLine1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MgsIncludeShareWayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no parent and its
        // XML layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MgsIncludeShareWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attach stays false so that inflate returns
        // the new root, which bind then needs.
        View root = inflater.inflate(R.layout.mgs_include_share_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MgsIncludeShareWayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Seven sequential lookups share one id variable. For example, with ll_qq_share and
            // ll_qrcode_share present but ll_wechat_share absent, the block breaks at the third
            // lookup and the message names ll_wechat_share.
            id = R.id.ll_qq_share;
            LinearLayout llQqShare = ViewBindings.findChildViewById(rootView, id);
            if (llQqShare == null) {
                break missingId;
            }

            id = R.id.ll_qrcode_share;
            LinearLayout llQrcodeShare = ViewBindings.findChildViewById(rootView, id);
            if (llQrcodeShare == null) {
                break missingId;
            }

            id = R.id.ll_wechat_share;
            LinearLayout llWechatShare = ViewBindings.findChildViewById(rootView, id);
            if (llWechatShare == null) {
                break missingId;
            }

            id = R.id.tv_qq_share;
            TextView tvQqShare = ViewBindings.findChildViewById(rootView, id);
            if (tvQqShare == null) {
                break missingId;
            }

            id = R.id.tv_qrcode_share;
            TextView tvQrcodeShare = ViewBindings.findChildViewById(rootView, id);
            if (tvQrcodeShare == null) {
                break missingId;
            }

            id = R.id.tv_wechat_share;
            TextView tvWechatShare = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatShare == null) {
                break missingId;
            }

            id = R.id.view_invite_line1;
            View viewInviteLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewInviteLine1 == null) {
                break missingId;
            }

            // All seven views must exist at once. Removing any of these ids from the layout makes
            // every bind call throw.
            return new MgsIncludeShareWayBinding((LinearLayout) rootView, llQqShare, llQrcodeShare,
                    llWechatShare, tvQqShare, tvQrcodeShare, tvWechatShare, viewInviteLine1);
        }
        // The message uses the full resource name, so it also shows the package the id was
        // resolved in.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
