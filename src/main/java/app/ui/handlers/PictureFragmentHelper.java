/*
 * Keeps weak references to a fragment and the activity it was attached to at construction, so a
 * selector launch can reach them without holding them. Also converts between result intents and
 * lists of selected LocalMedia under the extra_result_media key.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureFragmentHelper {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public PictureFragmentHelper(Fragment fragment) {
        // If the fragment is not attached yet, the activity reference holds null and getActivity
        // returns null.
        FragmentActivity activity = fragment.getActivity();
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Nullable
    public Activity getActivity() {
        return this.activityRef.get();
    }

    public static List<com.luck.picture.lib.entity.LocalMedia> getResultMedia(Intent data) {
        List<com.luck.picture.lib.entity.LocalMedia> result;
        if (data != null) {
            ArrayList<com.luck.picture.lib.entity.LocalMedia> medias = data.getParcelableArrayListExtra("extra_result_media");
            // Never returns null: a null intent or a missing extra both yield a new empty list.
            result = medias == null ? new ArrayList<>() : medias;
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    public static Intent buildResultIntent(List<com.luck.picture.lib.entity.LocalMedia> medias) {
        // The cast requires an ArrayList; any other List implementation throws ClassCastException.
        return new Intent().putParcelableArrayListExtra("extra_result_media", (ArrayList<? extends Parcelable>) medias);
    }
}
