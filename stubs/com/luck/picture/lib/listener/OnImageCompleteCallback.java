// Stand-in for PictureSelector 2.x's OnImageCompleteCallback (the library's AAR is served, its CameraX
// artifacts are not): told when a long picture of the preview starts and ends loading.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
