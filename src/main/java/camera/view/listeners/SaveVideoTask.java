/*
 * Copies the camera view's file o to the Uri parsed from b.Q0 in doInBackground, then runs the
 * capture callbacks in onSuccess. doInBackground returns true only when FileCopier.copy reports
 * success; any exception is printed and leaves the result false.
 */
package camera.view.listeners;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.camera.CustomCameraView;

import files.FileCopier;

import thread.ThreadUtils.BaseAsyncTask;

import app.ui.handlers.CommonUtils;

import java.io.File;

public class SaveVideoTask extends BaseAsyncTask {
    public final CaptureStateListener holder;

    public SaveVideoTask(CaptureStateListener holder2) {
        this.holder = holder2;
    }

    @Override 
    public Object doInBackground() throws Throwable {
        boolean completed = false;
        final Context applicationContext = holder.cameraView.getContext();
        final File file = holder.cameraView.o;
        final Uri uri = Uri.parse(holder.cameraView.b.Q0);
        try {
            completed = FileCopier.copy(file, CommonUtils.openOutputStream(applicationContext, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return completed;
    }

    @Override 
    public void onSuccess(Object value) {
        // The copy result passed in is not consulted, and the branch depends only on
        // d.isImageCaptureEnabled(). In the image branch, h is set to invisible (4) and
        // onPictureSuccess receives o; otherwise CustomCameraView.b runs, and onRecordSuccess
        // fires only if o still exists.
        if (holder.cameraView.d.isImageCaptureEnabled()) {
            holder.cameraView.h.setVisibility(4);

            if (holder.cameraView.e != null) {
                holder.cameraView.e.onPictureSuccess(holder.cameraView.o);
            }
        } else {
            CustomCameraView.b(holder.cameraView);

            if (holder.cameraView.e != null && holder.cameraView.o.exists()) {
                holder.cameraView.e.onRecordSuccess(holder.cameraView.o);
            }
        }
    }
}
