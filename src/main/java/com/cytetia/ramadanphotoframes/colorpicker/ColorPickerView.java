/*
 * Square colour-wheel view. rebuild() sizes a ColorWheelRenderOption from the view, has the
 * renderer draw into an offscreen bitmap, and that drawing also fills the renderer's circle list.
 * onDraw copies the bitmap and rings the selected circle. onTouchEvent picks the circle in that
 * list nearest the finger. rebuild runs on a new renderer, a new density or a size change, and it
 * does nothing until the view has a size.
 */
package com.cytetia.ramadanphotoframes.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour wheel view: the renderer of its wheel type draws rings of colour circles, and a touch
 * selects the circle nearest to it, marks it, and tells the OnColorSelectedListener.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    /**
     * The default wheel, used unless wheelType() picks another.
     */
    private ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(WHEEL_TYPE.FLOWER);
    private int density = 10;
    private Bitmap wheel;
    private ColorCircle selected;
    /**
     * Survives rebuild even though the mark is cleared, so the last chosen colour is still
     * returned.
     */
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener onColorSelectedListener;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setColor(Color.BLACK);
        markPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        rebuild();
    }

    public void setDensity(int density) {
        this.density = density;
        rebuild();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.onColorSelectedListener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square as wide as it is given.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuild();
    }

    /** Draws the wheel into a bitmap of the view's size, which also lays out its circles. */
    private void rebuild() {
        selected = null;
        // The view measures itself square, so width and height normally match. min is used to keep
        // the bitmap inside both.
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        wheel = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        ColorWheelRenderOption option = new ColorWheelRenderOption();
        float half = size / 2f;
        option.density = density;
        // Worked example for a 400 px view with density 10: half is 200 and cSize is 10.
        option.cSize = half / density / 2;
        option.strokeWidth = option.cSize / 5;
        // Continuing that example, strokeWidth is 2 and maxRadius is 200 - 15 - 2 = 183. A rim
        // circle of the flower wheel, 1.5 × cSize = 15 wide in radius, then reaches within the
        // stroke of the edge.
        option.maxRadius = half - option.cSize * 1.5f - option.strokeWidth;
        option.lightness = 1f;
        option.alpha = 1f;
        option.targetCanvas = new Canvas(wheel);
        renderer.initWith(option);
        // Drawing also rebuilds the circle list that touches are matched against.
        renderer.draw();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (wheel == null) {
            return;
        }
        canvas.drawBitmap(wheel, 0, 0, null);
        if (selected != null) {
            canvas.drawCircle(selected.getX(), selected.getY(), renderer.getRenderOption().cSize * 1.5f, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ColorCircle nearest = null;
        // Linear search by squared distance, which needs no square root.
        for (ColorCircle circle : renderer.getColorCircleList()) {
            if (nearest == null || circle.sqDist(event.getX(), event.getY()) < nearest.sqDist(event.getX(), event.getY())) {
                nearest = circle;
            }
        }
        if (nearest == null) {
            // No circles yet, for example before the first layout, so the touch is not consumed.
            return false;
        }
        selected = nearest;
        // Down and move events already update the mark and the colour, so the selection follows
        // the finger.
        selectedColor = nearest.getColor();
        invalidate();
        // The listener hears only the final colour, when the finger lifts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onColorSelectedListener != null) {
            onColorSelectedListener.onColorSelected(selectedColor);
        }
        return true;
    }
}
