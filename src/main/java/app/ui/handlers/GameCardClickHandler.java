package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.list.MessageAdapter;

import com.luck.picture.lib.PictureCustomCameraActivity;
import com.ly123.tes.mgs.quavonia.message.GameCardMessage;
import com.youth.banner.adapter.BannerAdapter;

/**
 * Discriminant: kind==0 -> PictureCustomCameraActivity.g, 1 -> game card click, anything else -> BannerAdapter.a.
 */
public final class GameCardClickHandler
        implements View.OnClickListener {
    /**
     * The casts in onClick depend on kind, so a wrong target or argument type fails only on click.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public GameCardClickHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Arrow cases do not fall through, so the game card branch never reaches the picture
            // or banner calls.
            case 1 -> {
                GameCardMessage.GameCardInfo it = (GameCardMessage.GameCardInfo) target;
                MessageAdapter.MessageActionListener listener = (MessageAdapter.MessageActionListener) argument;
                String gameId = it.getGameId();
                // A missing game id or an unset listener turns the click into a no-op.
                if (gameId != null && listener != null) {
                    listener.onGameClick(gameId);
                }
            }
            case 0 -> PictureCustomCameraActivity.g((PictureCustomCameraActivity) target, (i8.a) argument, view);
            default -> BannerAdapter.a((BannerAdapter) target, (RecyclerView.ViewHolder) argument, view);
        }
    }
}
