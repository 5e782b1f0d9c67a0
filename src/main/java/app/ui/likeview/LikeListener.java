package app.ui.likeview;

import com.meta.box.ui.view.likeview.LikeButton;

/**
 * Callback for a like action performed on a LikeButton.
 */
public interface LikeListener {
    void onLike(LikeButton likeButton);
}
