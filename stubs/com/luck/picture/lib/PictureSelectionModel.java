// Stand-in for PictureSelector 2.x's PictureSelectionModel (not on Maven Central): the picker's options
// and its launch. There is no media gallery here, so a launch picks nothing and the listener hears
// that the choice was cancelled, as when the user backs out of the picker.
package com.luck.picture.lib;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.List;

public final class PictureSelectionModel {
    public final Fragment fragment;
    public final int chooseMode;
    public int maxSelectNum = 9;
    public int maxVideoSelectNum = 1;
    public boolean isCompress;
    public PictureWindowAnimationStyle windowAnimationStyle;
    public List<LocalMedia> selectionData;
    public boolean isCamera;

    PictureSelectionModel(Fragment fragment, int chooseMode) {
        this.fragment = fragment;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    public PictureSelectionModel setPictureWindowAnimationStyle(PictureWindowAnimationStyle style) {
        this.windowAnimationStyle = style;
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        this.isCompress = isCompress;
        return this;
    }

    /** The media shown as already chosen when the picker opens. */
    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        this.selectionData = selectionData;
        return this;
    }

    /** Whether the picker offers the camera as its first tile. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    /** Launches the picker for onActivityResult: nothing is picked here, so the fragment hears a cancelled result. */
    public void forResult(int requestCode) {
        fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
