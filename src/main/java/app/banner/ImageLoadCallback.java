/*
 * Callback reporting an image load by icon string: success with a URI, or failure.
 */
package app.banner;

import android.net.Uri;

public interface ImageLoadCallback {
    void onImageLoadSuccess(String icon, Uri pathUri);

    void onImageLoadFailed(String icon);
}
