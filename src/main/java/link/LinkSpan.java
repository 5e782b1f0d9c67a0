/*
 * Clickable text span that forwards a click to its callback along with the stored url.
 */
package link;

import android.text.style.ClickableSpan;
import android.view.View;

import clickable.LinkClickCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan extends ClickableSpan {

    public String url;
    public LinkClickCallback listener;

    public LinkSpan(String url, LinkClickCallback listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // The first argument is always null; only the url is passed.
        listener.onLinkClick(null, url);
    }
}
