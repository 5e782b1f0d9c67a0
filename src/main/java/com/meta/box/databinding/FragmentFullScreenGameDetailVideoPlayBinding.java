package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.party.R;

/**
 * Binding of fragment_full_screen_game_detail_video_play: the player view and its back, play and
 * full-screen buttons.
 */
public final class FragmentFullScreenGameDetailVideoPlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFullScreen;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final StyledPlayerView playerView;

    private FragmentFullScreenGameDetailVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivFullScreen, @NonNull ImageView ivPlay, @NonNull StyledPlayerView playerView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFullScreen = ivFullScreen;
        this.ivPlay = ivPlay;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullScreenGameDetailVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullScreenGameDetailVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_full_screen_game_detail_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullScreenGameDetailVideoPlayBinding bind(@NonNull View rootView) {
        return new FragmentFullScreenGameDetailVideoPlayBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.iv_back), rootView.findViewById(R.id.iv_full_screen),
                rootView.findViewById(R.id.iv_play), rootView.findViewById(R.id.player_view));
    }
}
