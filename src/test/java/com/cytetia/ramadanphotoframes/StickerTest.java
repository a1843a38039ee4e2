/*
 * Checks stickers on the editing screen. add opens the editor at most once per test, places a
 * magenta sticker through addStickerView, and returns the sticker that is then in edit mode.
 * Gestures go to rootview, the editing area that holds the stickers. Their points are worked out
 * by left and top, which assume a new sticker is centred in rootview. The tests check delete,
 * drag, resize, the move of edit mode between stickers, and that touches outside a sticker reach
 * the photo.
 */
package com.cytetia.ramadanphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cytetia.ramadanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramadanphotoframes.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    /**
     * Null until the first add in a test; later adds reuse the same editor so stickers stack on
     * one screen.
     */
    private OptionsActivity activity;
    private ViewGroup rootview;

    private StickerView add(int width, int height) throws Exception {
        if (activity == null) {
            activity = AppFlow.editor(AppFlow.photo(40, 20), 0);
            rootview = activity.findViewById(R.id.rootview);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        // The sticker just added becomes mCurrentView, the one in edit mode, and add returns it.
        activity.addStickerView(bitmap);
        AppFlow.idle();
        return activity.mCurrentView;
    }

    /** The sticker's top-left corner, placed in the middle of the editing area. */
    private float left(int width) {
        // The subtraction and division happen in int before widening to float, so an odd
        // difference loses half a pixel; for example, (301 - 100) / 2 gives 100.
        return (rootview.getWidth() - width) / 2;
    }

    private float top(int height) {
        return (rootview.getHeight() - height) / 2;
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        // A single move step between down and up is enough for a drag.
        AppFlow.touch(rootview, MotionEvent.ACTION_DOWN, fromX, fromY);
        AppFlow.touch(rootview, MotionEvent.ACTION_MOVE, toX, toY);
        AppFlow.touch(rootview, MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void deleteHandleRemovesTheSticker() throws Exception {
        StickerView sticker = add(100, 60);
        assertSame(rootview, sticker.getParent());
        // The top-left corner of the centred sticker holds the delete handle.
        AppFlow.tap(rootview, left(100), top(60));
        // Deleting detaches the sticker from rootview.
        assertEquals(null, sticker.getParent());
    }

    @Test
    public void dragMovesTheSticker() throws Exception {
        StickerView sticker = add(100, 60);
        // right is the sticker's right edge, and middle is its vertical centre.
        float right = left(100) + 100, middle = top(60) + 30;
        // Before the drag, 10 pixels past the right edge shows no sticker.
        assertNotEquals(Color.MAGENTA, AppFlow.render(sticker).getPixel((int) right + 10, (int) middle));
        // Grabbing inside the sticker and moving 20 to the right carries its right edge 10 past
        // the probe point.
        drag(right - 50, middle, right - 30, middle);
        assertEquals(Color.MAGENTA, AppFlow.render(sticker).getPixel((int) right + 10, (int) middle));
    }

    @Test
    public void resizeHandleScalesAndTurnsAboutTheCentre() throws Exception {
        StickerView sticker = add(100, 60);
        float centreX = left(100) + 50, centreY = top(60) + 30;
        // Dragging the bottom-right handle to twice its distance from the centre doubles the size.
        drag(centreX + 50, centreY + 30, centreX + 100, centreY + 60);
        Bitmap shown = AppFlow.render(sticker);
        // Doubled, the sticker is 200 wide and 120 high, so 90 to the right and 50 below the
        // centre are covered.
        assertEquals(Color.MAGENTA, shown.getPixel((int) centreX + 90, (int) centreY));
        assertEquals(Color.MAGENTA, shown.getPixel((int) centreX, (int) centreY + 50));
        // At 110 to the right, the point lies past the doubled half-width of 100, so it stays
        // uncovered.
        assertNotEquals(Color.MAGENTA, shown.getPixel((int) centreX + 110, (int) centreY));
    }

    @Test
    public void touchingAnotherStickerMovesEditModeToIt() throws Exception {
        StickerView big = add(120, 80);
        StickerView small = add(20, 20);
        // The newest sticker takes edit mode.
        assertSame(small, activity.mCurrentView);
        // The small sticker covers offsets 50 to 70 across within the big one, so offset 20 lies
        // on the big sticker alone.
        AppFlow.tap(rootview, left(120) + 20, top(80) + 40);
        assertSame(big, activity.mCurrentView);
    }

    @Test
    public void touchOutsideAStickerReachesThePhoto() throws Exception {
        StickerView sticker = add(40, 40);
        // The sticker view does not handle a touch at (5, 5), away from the centred sticker, and
        // returns false.
        assertFalse(AppFlow.touch(sticker, MotionEvent.ACTION_DOWN, 5, 5));
        // The drag moves 20 across and 10 down over empty space.
        drag(5, 5, 25, 15);
        float[] values = new float[9];
        activity.CropedBitmap.getImageMatrix().getValues(values);
        // The missed touch reaches the photo, whose translation across becomes the 20 dragged.
        assertEquals(20, values[Matrix.MTRANS_X], 0.01);
        // Touching away from the sticker must not delete it.
        assertTrue(sticker.getParent() != null);
    }
}
