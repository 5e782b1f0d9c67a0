/*
 * Turns a tap on an image message into a one-element image list for the action listener, choosing
 * one address for the picture.
 */
package app.im.ui;

import android.view.View;

import app.chat.list.MessageAdapter.MessageActionListener;

import com.ly123.tes.mgs.quavonia.message.ImageMessage;

public final class ImageClickHandler implements View.OnClickListener {
    public final ImageMessage content;
    public final MessageActionListener messageClickListener;

    public ImageClickHandler(ImageMessage imageMessage, MessageActionListener messageClickListener){
        this.content = imageMessage;
        this.messageClickListener = messageClickListener;
    }


    @Override
    public void onClick(View it) {
        // Sources are tried in order: local file path, then remote URI, then thumbnail URI. The
        // first non-null one wins. If all three are null, the empty string is passed on.
        String uri = "";
        if (this.content.getLocalUri() != null) {
            uri = this.content.getLocalUri().getPath();
        } else if (this.content.getRemoteUri() != null) {
            uri = this.content.getRemoteUri().toString();
        } else if (this.content.getThumUri() != null) {
            uri = this.content.getThumUri().toString();
        }
        String it2 = uri;
        // uri can only be null here when the local URI exists but its getPath() returns null; in
        // that case no callback is made.
        if (it2 != null) {
            this.messageClickListener.onImagesClick(new String[]{it2});
        }
    }
}
