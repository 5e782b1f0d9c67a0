/*
 * A frame layout that inflates the item_comment_replay_expand layout into itself, hands taps on
 * its ll_expand child to an ExpandViewClickAction bound to this view, and shows caller-supplied
 * text in tv_replayCount.
 */
package com.meta.box.ui.community.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meta.box.party.R;


import app.ui.handlers.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CommentReplayExpandView extends FrameLayout {

    public OnExpandClickListener expandClickListener;

    public interface OnExpandClickListener {
        void onExpandClick();
    }

    /**
     * Only context is null-checked here, so the listener may start out null even though the setter
     * refuses null.
     */
    public CommentReplayExpandView(Context context, OnExpandClickListener onExpandClickListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.expandClickListener = onExpandClickListener;
        // Inflating with this view as root attaches the layout, which the findViewById calls below
        // rely on.
        View.inflate(context, R.layout.item_comment_replay_expand, this);
        View expandView = findViewById(R.id.ll_expand);
        Intrinsics.checkNotNullExpressionValue(expandView, "this.findViewById<LinearLayout>(R.id.ll_expand)");
        CommonUtils.setClickListenerDefault$default(expandView, 0, new ExpandViewClickAction(this), 1);
    }

    public final OnExpandClickListener getExpandClickListener() {
        return this.expandClickListener;
    }

    public final void setExpandClickListener(OnExpandClickListener onExpandClickListener) {
        Intrinsics.checkNotNullParameter(onExpandClickListener, "<set-?>");
        this.expandClickListener = onExpandClickListener;
    }

    /**
     * The text is replaced on every call; content must be non-null.
     */
    public final void setExpandCount(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        ((TextView) findViewById(R.id.tv_replayCount)).setText(str);
    }
}
