/*
 * Gives typed access to the twenty required child views of the include_game_circle_main_header
 * layout, whose root is a RelativeLayout. Both inflate overloads produce the root view and pass it
 * to bind. bind looks up each child by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. Otherwise it hands all of them, with the cast root, to the
 * private constructor, after which the object holds only final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class IncludeGameCircleMainHeaderBinding implements ViewBinding {
    /**
     * Private and typed as RelativeLayout so that getRoot can return the narrower type. It is
     * filled from bind's cast of the view that bind was given.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgGameIntro;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivGameIcon;
    @NonNull
    public final LinearLayout llGame;
    @NonNull
    public final RecyclerView recyclerviewTop;
    @NonNull
    public final RelativeLayout rlCommunityGame;
    @NonNull
    public final RelativeLayout rlCommunityGameClick;
    @NonNull
    public final RelativeLayout rlCommunityTop;
    @NonNull
    public final LinearLayout rlGameCircleTitle;
    @NonNull
    public final RelativeLayout rlGameIntro;
    @NonNull
    public final TextView tvAllCount;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvGameCirclePlayGame;
    @NonNull
    public final TextView tvGameIntro;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvNewCount;
    @NonNull
    public final View viewCommunityCountDiver;
    @NonNull
    public final View viewCommunityMask;
    @NonNull
    public final View viewCommunityTopDiver;
    @NonNull
    public final View viewTopCommentDiver;

    /**
     * Private, so the only way to get an instance is through bind, which has already rejected null
     * for every argument. The constructor stores references and checks nothing.
     */
    private IncludeGameCircleMainHeaderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imgGameIntro,
            @NonNull ImageView ivCover,
            @NonNull ImageView ivGameIcon,
            @NonNull LinearLayout llGame,
            @NonNull RecyclerView recyclerviewTop,
            @NonNull RelativeLayout rlCommunityGame,
            @NonNull RelativeLayout rlCommunityGameClick,
            @NonNull RelativeLayout rlCommunityTop,
            @NonNull LinearLayout rlGameCircleTitle,
            @NonNull RelativeLayout rlGameIntro,
            @NonNull TextView tvAllCount,
            @NonNull TextView tvDescription,
            @NonNull TextView tvGameCirclePlayGame,
            @NonNull TextView tvGameIntro,
            @NonNull TextView tvGameName,
            @NonNull TextView tvNewCount,
            @NonNull View viewCommunityCountDiver,
            @NonNull View viewCommunityMask,
            @NonNull View viewCommunityTopDiver,
            @NonNull View viewTopCommentDiver
    ) {
        this.rootView = rootView;
        this.imgGameIntro = imgGameIntro;
        this.ivCover = ivCover;
        this.ivGameIcon = ivGameIcon;
        this.llGame = llGame;
        this.recyclerviewTop = recyclerviewTop;
        this.rlCommunityGame = rlCommunityGame;
        this.rlCommunityGameClick = rlCommunityGameClick;
        this.rlCommunityTop = rlCommunityTop;
        this.rlGameCircleTitle = rlGameCircleTitle;
        this.rlGameIntro = rlGameIntro;
        this.tvAllCount = tvAllCount;
        this.tvDescription = tvDescription;
        this.tvGameCirclePlayGame = tvGameCirclePlayGame;
        this.tvGameIntro = tvGameIntro;
        this.tvGameName = tvGameName;
        this.tvNewCount = tvNewCount;
        this.viewCommunityCountDiver = viewCommunityCountDiver;
        this.viewCommunityMask = viewCommunityMask;
        this.viewCommunityTopDiver = viewCommunityTopDiver;
        this.viewTopCommentDiver = viewTopCommentDiver;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeGameCircleMainHeaderBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Passes a null parent, so the inflater cannot build LayoutParams for the root and the
        // root's layout_ attributes in XML are dropped. The three-argument form with a parent
        // keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGameCircleMainHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, because attaching through the inflater would return
        // the parent instead of the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.include_game_circle_main_header, parent, false);
        // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
        // NullPointerException and no binding is returned.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeGameCircleMainHeaderBinding bind(
            @NonNull View rootView
    ) {
        // Updated before each lookup, so when a lookup breaks out of the block this variable still
        // names the view that was not found.
        int id;
        // The block ends in a return, so it can be left only by a break, and every break leads
        // straight to the error below.
        missingId:
        {
            id = R.id.img_game_intro;
            // findChildViewById checks the root's children and their descendants but not the root
            // itself. Its generic result is cast without a check, so a found view of the wrong
            // class fails at this assignment with ClassCastException instead of breaking out.
            ImageView imgGameIntro = ViewBindings.findChildViewById(rootView, id);
            if (imgGameIntro == null) break missingId;

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) break missingId;

            id = R.id.iv_game_icon;
            ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) break missingId;

            id = R.id.ll_game;
            LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
            if (llGame == null) break missingId;

            id = R.id.recyclerview_top;
            RecyclerView recyclerviewTop = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewTop == null) break missingId;

            id = R.id.rl_community_game;
            RelativeLayout rlCommunityGame = ViewBindings.findChildViewById(rootView, id);
            if (rlCommunityGame == null) break missingId;

            id = R.id.rl_community_game_click;
            RelativeLayout rlCommunityGameClick = ViewBindings.findChildViewById(rootView, id);
            if (rlCommunityGameClick == null) break missingId;

            id = R.id.rl_community_top;
            RelativeLayout rlCommunityTop = ViewBindings.findChildViewById(rootView, id);
            if (rlCommunityTop == null) break missingId;

            id = R.id.rl_game_circle_title;
            LinearLayout rlGameCircleTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlGameCircleTitle == null) break missingId;

            id = R.id.rl_game_intro;
            RelativeLayout rlGameIntro = ViewBindings.findChildViewById(rootView, id);
            if (rlGameIntro == null) break missingId;

            id = R.id.tv_all_count;
            TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAllCount == null) break missingId;

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) break missingId;

            id = R.id.tv_game_circle_play_game;
            TextView tvGameCirclePlayGame = ViewBindings.findChildViewById(rootView, id);
            if (tvGameCirclePlayGame == null) break missingId;

            id = R.id.tv_game_intro;
            TextView tvGameIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvGameIntro == null) break missingId;

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) break missingId;

            id = R.id.tv_new_count;
            TextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCount == null) break missingId;

            id = R.id.view_community_count_diver;
            View viewCommunityCountDiver = ViewBindings.findChildViewById(rootView, id);
            if (viewCommunityCountDiver == null) break missingId;

            id = R.id.view_community_mask;
            View viewCommunityMask = ViewBindings.findChildViewById(rootView, id);
            if (viewCommunityMask == null) break missingId;

            id = R.id.view_community_top_diver;
            View viewCommunityTopDiver = ViewBindings.findChildViewById(rootView, id);
            if (viewCommunityTopDiver == null) break missingId;

            id = R.id.view_top_comment_diver;
            // Last of the twenty checks. For example, if only view_top_comment_diver is absent,
            // the nineteen earlier lookups succeed, the break happens here, and id is left at
            // R.id.view_top_comment_diver.
            View viewTopCommentDiver = ViewBindings.findChildViewById(rootView, id);
            if (viewTopCommentDiver == null) break missingId;

            // The root is cast rather than looked up. If the view passed to bind is not a
            // RelativeLayout, this throws ClassCastException only after all twenty children have
            // been found.
            return new IncludeGameCircleMainHeaderBinding(
                    (RelativeLayout) rootView,
                    imgGameIntro,
                    ivCover,
                    ivGameIcon,
                    llGame,
                    recyclerviewTop,
                    rlCommunityGame,
                    rlCommunityGameClick,
                    rlCommunityTop,
                    rlGameCircleTitle,
                    rlGameIntro,
                    tvAllCount,
                    tvDescription,
                    tvGameCirclePlayGame,
                    tvGameIntro,
                    tvGameName,
                    tvNewCount,
                    viewCommunityCountDiver,
                    viewCommunityMask,
                    viewCommunityTopDiver,
                    viewTopCommentDiver
            );
        }
        // getResourceName gives the package:type/entry form of the recorded ID, so the message
        // shows the layout entry instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so neither bind nor either inflate overload declares it. Every caller that
        // inflates this layout can fail here if the XML loses one of the twenty IDs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
