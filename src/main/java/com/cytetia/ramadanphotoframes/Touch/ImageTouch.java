package com.cytetia.ramadanphotoframes.Touch;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch listener for an ImageView of scale type MATRIX: one finger drags the image, two fingers
 * zoom it by their distance and rotate it by their angle about their midpoint. The state is static,
 * and OptionsActivity.defaultvalues() resets it for each new editing screen.
 */
public class ImageTouch implements View.OnTouchListener {
    public static int NONE = 0;
    public static int DRAG = 1;
    public static int ZOOM = 2;
    public static int mode = NONE;
    /** Finger distance when the second finger went down. */
    public static float oldDist = 1f;
    /** Finger angle, in degrees, when the second finger went down. */
    public static float oldRot = 0f;
    /** Finger angle, in degrees, at the latest move. */
    public static float newRot = 0f;
    /** Both fingers' coordinates when the second finger went down, or null with one finger. */
    public static float[] lastEvent = null;
    public static Matrix matrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();
    public static PointF start = new PointF();
    public static PointF mid = new PointF();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The listener must only be attached to ImageViews, or this cast throws.
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Moves are applied to this copy of the touch-down state, so each move sets the
                // total offset instead of adding to the previous one.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers too close together give no usable distance to zoom by.
                if (oldDist > 10f) {
                    // The current matrix, drag included, becomes the base that the zoom and turn
                    // apply to.
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                // This is recorded even when the fingers are too close. In that case mode stays
                // DRAG and no rotation is applied.
                lastEvent = new float[]{event.getX(0), event.getX(1), event.getY(0), event.getY(1)};
                oldRot = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture. A remaining finger does not drag until a
                // new ACTION_DOWN.
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // For example, fingers 100 px apart at the second touch and 150 px apart
                        // now give a scale of 1.5.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                    if (lastEvent != null) {
                        newRot = rotation(event);
                        // The turn is the angle change since the second finger went down. For
                        // example, going from 10 to 40 degrees turns the image 30 degrees.
                        matrix.postRotate(newRot - oldRot, mid.x, mid.y);
                    }
                }
                break;
        }
        // The matrix is pushed to the view on every event, including up.
        view.setImageMatrix(matrix);
        return true;
    }

    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private static float rotation(MotionEvent event) {
        double deltaX = event.getX(0) - event.getX(1);
        double deltaY = event.getY(0) - event.getY(1);
        // atan2 gives the angle of the line between the fingers in the range -180 to 180 degrees.
        return (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
    }
}
