/*
 * Pairs a resource ID with the object shown for it. The three-argument constructor stores a
 * PageListView and gives it the video resource, and release unhooks that view from the player and
 * drops it. The no-argument form starts both fields as empty strings, which toJson writes out when
 * they are non-empty.
 */
package app.zalrezo;

import com.meta.box.data.model.community.VideoResource;
import com.meta.box.databinding.ItemGameCircleVideoBinding;
import com.meta.box.ui.view.PageListView;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItem2 {
    /**
     * Typed Object because it holds a PageListView or a String, depending on the constructor.
     */
    public Object playerView;
    public String resId;

    public VideoItem2(String resId, PageListView playerView, VideoResource videoResource) {
        Intrinsics.checkNotNullParameter(resId, "resId");
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        this.resId = resId;
        this.playerView = playerView;
        playerView.setDataResource(videoResource);
    }

    public void release() {
        PageListView playrView = (PageListView) this.playerView;
        if (playrView != null) {
            ItemGameCircleVideoBinding binding = playrView.binding;
            if (binding != null) {
                // Both the player view and the control view lose their player, so neither keeps a
                // reference once the item is released.
                binding.player.setPlayer(null);
                ItemGameCircleVideoBinding binding2 = playrView.binding;
                if (binding2 != null) {
                    binding2.control.setPlayer(null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        this.playerView = null;
    }

    public VideoItem2() {
        this.resId = "";
        this.playerView = "";
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        // An empty field leaves its key out, so toJson returns {} when both fields are empty.
        if (this.resId.length() > 0) {
            jsonObj.put("roomIdFromCp", this.resId);
        }
        if (((String) this.playerView).length() > 0) {
            jsonObj.put("inviteOpenId", (String) this.playerView);
        }
        return jsonObj;
    }
}
