/*
 * Forwards a click on a chat game card to the message action listener with the card's game id;
 * only kind 1 acts, and any other kind makes the click do nothing.
 */
package app.ui.handlers;

import android.view.View;

import app.chat.list.MessageAdapter;

import com.ly123.tes.mgs.quavonia.message.GameCardMessage;

/**
 * Discriminant: kind==1 -> game card click; the app builds no other kind.
 */
public final class GameCardClickHandler
        implements View.OnClickListener {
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
            case 1 -> {
                GameCardMessage.GameCardInfo it = (GameCardMessage.GameCardInfo) target;
                MessageAdapter.MessageActionListener listener = (MessageAdapter.MessageActionListener) argument;
                String gameId = it.getGameId();
                // A card without a game id, or an adapter with no listener, drops the click
                // silently.
                if (gameId != null && listener != null) {
                    listener.onGameClick(gameId);
                }
            }
        }
    }
}
