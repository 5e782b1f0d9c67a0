// Stand-in for PictureSelector 2.x's entry point (com.luck.picture.lib.PictureSelector; not on Maven
// Central): opens the gallery picker for a fragment. This machine has no media gallery, see PictureSelectionModel,
// and no preview activity: a preview opens nothing.
package com.luck.picture.lib;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Fragment fragment;
    public int themeStyleId;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /** Opens the full-screen preview of medias at position; there is no preview activity here, so nothing opens. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }

    /** The media a picker launched by forResult(requestCode) hands back in its result intent; none without one. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : data.getParcelableArrayListExtra("extra_result_media");
        return result == null ? new ArrayList<>() : result;
    }

    /** chooseMode: 1 pictures, 2 videos (PictureMimeType.ofImage / ofVideo). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(fragment, chooseMode);
    }
}
