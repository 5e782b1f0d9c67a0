// Stand-in for PictureSelector 2.x's entry point (com.luck.picture.lib.PictureSelector; not on Maven
// Central): opens the gallery picker for a fragment. This machine has no media gallery, see PictureSelectionModel.
package com.luck.picture.lib;

import androidx.fragment.app.Fragment;

public final class PictureSelector {
    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    /** chooseMode: 1 pictures, 2 videos (PictureMimeType.ofImage / ofVideo). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(fragment, chooseMode);
    }
}
