package app.ui.likeview;

import com.meta.box.ui.view.likeview.LikeButton;

/**
 * Notified on each change of the button's liked state, with one method for each direction.
 */
public interface LikeStateListener {
    void onLiked(LikeButton likeButton);

    void onUnliked(LikeButton likeButton);
}
