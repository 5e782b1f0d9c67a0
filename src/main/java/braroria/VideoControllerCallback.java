/*
 * Attaches a cover video controller with bindController and detaches it with unbind.
 */
package braroria;

import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;

public interface VideoControllerCallback {

    void bindController(GameDetailCoverVideoPlayerController controller);

    void unbind();
}
