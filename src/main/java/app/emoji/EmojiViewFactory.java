/*
 * Contract for binding an int value, then creating a View and an icon Drawable from a Context.
 */
package app.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface EmojiViewFactory {
    void bind(int i);

    View createView(Context context);

    Drawable createIcon(Context context);
}
