// Stand-in for PictureSelector's CaptureButton (com.luck.picture.lib.camera.view): the library's AAR is
// served, but the CameraX artifacts it needs are not. The round shutter button: an outer ring whose radius
// the capture animation changes frame by frame (the view redraws it on invalidate) and an inner disc.
package com.luck.picture.lib.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CaptureButton extends View {
    /** The outer ring's radius in pixels; the capture animation writes it before each redraw. */
    public float button_outside_radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CaptureButton(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, button_outside_radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, button_outside_radius * 0.75f, paint);
    }
}
