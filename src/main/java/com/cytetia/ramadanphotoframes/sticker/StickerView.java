/*
 * Movable, scalable and rotatable bitmap sticker. A single matrix maps the bitmap onto the view.
 * corners() maps the bitmap's four corners through that matrix, and both drawing and hit-testing
 * use those mapped corners, so the handles follow any rotation. setBitmap resets placement, so the
 * next time the view has a size the bitmap is centred again. Deleting, raising the sticker and
 * switching into edit mode are left to the OperationListener.
 */
package com.cytetia.ramadanphotoframes.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap sticker laid over the whole editing area. It draws its bitmap under its own matrix,
 * first placed in the middle. In edit mode it draws a border with three handles: delete at the
 * top-left corner, to top at the top-right and resize/rotate at the bottom-right. Touches outside
 * the sticker and its handles are not consumed, so they reach the views below.
 */
public class StickerView extends View {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int RESIZE = 2;

    private Bitmap mBitmap;
    private final Matrix matrix = new Matrix();
    /**
     * The matrix at the moment the resize handle went down. Each move restarts from it, so scale
     * and angle stay relative to that touch and do not compound.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Keeps centring to one time per bitmap, so a later size change does not move a sticker the
     * user has placed.
     */
    private boolean placed;
    private boolean isInEdit;
    private OperationListener operationListener;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * About 14 dp. It is both the drawn radius of a handle and its touch radius.
     */
    private final float handleRadius;
    private int mode = NONE;
    /**
     * The previous point of a drag. Each move adds only the step since that point.
     */
    private float lastX, lastY;
    private float downDistance, downAngle;

    public StickerView(Context context) {
        super(context);
        handleRadius = 14 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(handleRadius / 5);
        borderPaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        placed = false;
        centre();
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centre();
    }

    /** Places the bitmap in the middle the first time the view has a size. */
    private void centre() {
        if (!placed && mBitmap != null && getWidth() > 0) {
            // For example, a 1080 px wide view and a 400 px bitmap give a horizontal offset of
            // 340.
            matrix.setTranslate((getWidth() - mBitmap.getWidth()) / 2, (getHeight() - mBitmap.getHeight()) / 2);
            placed = true;
        }
    }

    /** The bitmap's corners on the view: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float w = mBitmap.getWidth(), h = mBitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, matrix, bitmapPaint);
        if (!isInEdit) {
            return;
        }
        float[] c = corners();
        // Joins each corner to the next one, and the last back to the first, so the border stays a
        // closed outline of the transformed bitmap.
        for (int i = 0; i < 4; i++) {
            int next = (i + 1) % 4;
            canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * next], c[2 * next + 1], borderPaint);
        }
        // Red marks delete at the top-left, green marks to top at the top-right, and blue marks
        // resize at the bottom-right.
        drawHandle(canvas, c[0], c[1], Color.RED);
        drawHandle(canvas, c[2], c[3], Color.GREEN);
        drawHandle(canvas, c[4], c[5], Color.BLUE);
    }

    private void drawHandle(Canvas canvas, float x, float y, int color) {
        handlePaint.setColor(color);
        canvas.drawCircle(x, y, handleRadius, handlePaint);
    }

    private boolean onHandle(float[] c, int corner, float x, float y) {
        return Math.hypot(x - c[2 * corner], y - c[2 * corner + 1]) <= handleRadius;
    }

    private boolean insideBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // Maps the touch back into bitmap coordinates, so a rotated or scaled sticker is
        // hit-tested on its true shape and not its bounding box.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= mBitmap.getWidth() && point[1] <= mBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] c = corners();
        // The midpoint of the top-left to bottom-right diagonal is the bitmap's centre under any
        // mix of translate, scale and rotate. Scaling and rotating about that point leave it fixed
        // during a resize.
        float centreX = (c[0] + c[4]) / 2, centreY = (c[1] + c[5]) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are checked in this order: delete, to top, resize, then the body. They
                // answer only in edit mode.
                if (isInEdit && onHandle(c, 0, x, y)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    // A handle tap leaves mode at NONE, so the rest of that gesture is reported as
                    // not handled.
                    return true;
                }
                if (isInEdit && onHandle(c, 1, x, y)) {
                    if (operationListener != null) {
                        operationListener.onTop(this);
                    }
                    return true;
                }
                if (isInEdit && onHandle(c, 2, x, y)) {
                    mode = RESIZE;
                    downMatrix.set(matrix);
                    // Example: down 100 px from the centre, then dragged to 150 px, gives a scale
                    // of 1.5 on move.
                    downDistance = (float) Math.hypot(x - centreX, y - centreY);
                    downAngle = (float) Math.toDegrees(Math.atan2(y - centreY, x - centreX));
                    return true;
                }
                if (!insideBitmap(x, y)) {
                    // A touch outside the sticker is declined, so the views below receive it.
                    return false;
                }
                mode = MOVE;
                lastX = x;
                lastY = y;
                // The first touch on a sticker not in edit mode asks the listener to start
                // editing, and the same touch still drags it.
                if (!isInEdit && operationListener != null) {
                    operationListener.onEdit(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == RESIZE && downDistance > 0) {
                    // Scale and turn about the centre by how far and round the handle was dragged.
                    float scale = (float) Math.hypot(x - centreX, y - centreY) / downDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y - centreY, x - centreX)) - downAngle;
                    matrix.set(downMatrix);
                    matrix.postScale(scale, scale, centreX, centreY);
                    matrix.postRotate(angle, centreX, centreY);
                }
                invalidate();
                // Whether this view owns the gesture.
                return mode != NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The end of the gesture is reported as handled only if this view took its down
                // event.
                boolean handled = mode != NONE;
                mode = NONE;
                return handled;
        }
        return mode != NONE;
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
