/*
 * Draws a barcode-scanner overlay: a white framing rectangle, a scan line that moves down inside
 * it, a translucent mask over everything outside it, and L-shaped corner brackets. onSizeChanged
 * computes framingRect from the view's width and centers it. onDraw reads that rect and draws
 * nothing until it exists. scanOffset carries state from frame to frame: each draw advances it and
 * then schedules another redraw, so the animation loops for as long as the view keeps drawing.
 * getFramingRect exposes the same rect through IViewFinder.
 */
package com.meta.box.ui.idcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.meta.box.party.R;
import com.shouzhong.scanner.IViewFinder;

import kotlin.jvm.internal.Intrinsics;

import app.ui.handlers.CommonUtils;

public final class ViewFinder extends View implements IViewFinder {
    /**
     * The frame width is 80% of the view width, and the frame height is 70% of that frame width,
     * not of the view height.
     */
    public final float widthRatio = 0.8f;
    public final float heightRatio = 0.7f;
    /**
     * A negative value on either axis means "center on that axis", which is the check
     * onSizeChanged makes.
     */
    public final int fixedX = -1;
    public final int fixedY = -1;
    public final int strokeWidth;
    public final int cornerLength;
    public final Paint scanLinePaint;
    public final Paint maskPaint;
    public final Paint cornerPaint;
    public final Paint borderPaint;
    public Rect framingRect;
    /**
     * Pixel distance of the scan line below the frame top plus 10. It persists across onDraw calls
     * and wraps back to 0 near the bottom.
     */
    public int scanOffset;

    public ViewFinder(Context context) {
        super(context);
        final int maskColor= getResources().getColor(R.color.black_38);
        final int cornerColor=  getResources().getColor(R.color.colorPrimaryDark);
        // strokeWidth sets the corner stroke and also how far the scan line is inset from the left
        // and right edges of the frame.
        strokeWidth= CommonUtils.dpToPx(context, 1.5f);
        cornerLength= CommonUtils.dpToPx(context, 20f);
        final int scanLineColor=  getResources().getColor(R.color.colorPrimaryDark);
        final int borderColor=  getResources().getColor(android.R.color.white);
        final int borderWidth= CommonUtils.dpToPx(context, 1.5f);

        // Clears the will-not-draw flag so that onDraw is invoked for this view.
        setWillNotDraw(false);

        // 初始化扫描线画笔
        scanLinePaint = new Paint();
        scanLinePaint.setColor(scanLineColor);
        scanLinePaint.setStyle(Paint.Style.FILL);

        // 初始化蒙版画笔
        maskPaint = new Paint();
        maskPaint.setColor(maskColor);

        // 初始化四角画笔
        cornerPaint= new Paint();
        cornerPaint.setColor(cornerColor);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(strokeWidth);
        cornerPaint.setAntiAlias(true);

        // 初始化边框画笔
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    public Rect getFramingRect() {
        return framingRect;
    }
    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // framingRect stays null until the first onSizeChanged, so nothing is drawn before layout.
        if (getFramingRect() == null) return;
        // 绘制边框
        Rect rect = getFramingRect();
        if (rect != null) {
            canvas.drawRect(rect, borderPaint);
        }
        // 绘制扫描线
        Rect borderRect = getFramingRect();
        if (borderRect != null) {
            // The line is 5px tall and starts 10px below the frame top. With a 560px frame it
            // reaches top+546 before wrapping, which keeps it inside the bottom edge.
            int scanLineTop = borderRect.top + 10 + scanOffset; // 逐行扫描
            canvas.drawRect(borderRect.left + strokeWidth,
                    scanLineTop,
                    borderRect.right - strokeWidth,
                    scanLineTop + 5,
                    scanLinePaint);
            // 动画
            if (borderRect.bottom - borderRect.top - 25 < scanOffset) {
                // The reset happens once the offset passes the frame height minus 25. For a 560px
                // frame, 535 < 536 triggers it, so the offset runs 0, 2, …, 536 and then back to
                // 0.
                scanOffset = 0;
            } else {
                // The offset advances 2px per frame. The redraw is then requested twice: on the
                // next animation frame, and after 20ms for the frame area inset by 10px. This
                // keeps the line moving without any external timer.
                scanOffset += 2;
            }
            // 下一帧重绘
            postInvalidateOnAnimation();
            // 扫描区域 20ms 后重绘
            postInvalidateDelayed(20, borderRect.left + 10, borderRect.top + 10,
                    borderRect.right - 10, borderRect.bottom - 10);
        }
        // 绘制蒙版
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect r = getFramingRect();
        // The mask is four non-overlapping rectangles: a full-width band above the frame, side
        // bands level with the frame, and a full-width band below it. The frame interior stays
        // unmasked.
        if (r != null) {
            // 上方区域
            canvas.drawRect(0, 0, width, r.top, maskPaint);
            // 左方区域
            canvas.drawRect(0, r.top, r.left, r.bottom, maskPaint);
            // 右方区域
            canvas.drawRect(r.right, r.top, width, r.bottom, maskPaint);
            // 下方区域
            canvas.drawRect(0, r.bottom, width, height, maskPaint);
        }
        // 绘制四角
        Rect borderRect1 = getFramingRect();
        if (borderRect1 != null) {
            // Each corner is an L shape. It starts cornerLength along one edge, goes to the corner
            // point, then runs cornerLength along the other edge. All four are drawn after the
            // mask and border, so they sit on top.
            Path path = new Path();
            // 左上角
            path.moveTo(borderRect1.left, borderRect1.top + cornerLength);
            path.lineTo(borderRect1.left, borderRect1.top);
            path.lineTo(borderRect1.left + cornerLength, borderRect1.top);
            canvas.drawPath(path, cornerPaint);
            // 右上角
            path.moveTo(borderRect1.right, borderRect1.top + cornerLength);
            path.lineTo(borderRect1.right, borderRect1.top);
            path.lineTo(borderRect1.right - cornerLength, borderRect1.top);
            canvas.drawPath(path, cornerPaint);
            // 右下角
            path.moveTo(borderRect1.right, borderRect1.bottom - cornerLength);
            path.lineTo(borderRect1.right, borderRect1.bottom);
            path.lineTo(borderRect1.right - cornerLength, borderRect1.bottom);
            canvas.drawPath(path, cornerPaint);
            // 左下角
            path.moveTo(borderRect1.left, borderRect1.bottom - cornerLength);
            path.lineTo(borderRect1.left, borderRect1.bottom);
            path.lineTo(borderRect1.left + cornerLength, borderRect1.bottom);
            canvas.drawPath(path, cornerPaint);
        }
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // getWidth() already equals w here. For a 1000×1600 view the frame is 800 wide and 560
        // tall (800×0.7).
        synchronized (this) {
            Point point = new Point(getWidth(), getHeight());
            int screenWidth = (int)(getWidth() * widthRatio);
            int screenHeight = (int)(screenWidth * heightRatio);
            // 未指定位置时居中
            int fixedX = (this.fixedX < 0) ? ((point.x - screenWidth) / 2) : this.fixedX;
            int fixedY = (this.fixedY < 0) ? ((point.y - screenHeight) / 2) : this.fixedY;
            framingRect = new Rect(fixedX, fixedY, fixedX + screenWidth, fixedY + screenHeight);
        }
    }
}
