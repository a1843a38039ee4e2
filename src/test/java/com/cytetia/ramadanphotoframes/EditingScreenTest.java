/*
 * Drives the editing screen reached through AppFlow.editor, which picks a red-and-blue photo,
 * opens the frames grid and taps a frame. The tests then check what the editor shows: the chosen
 * frame over the photo, drag and pinch on the photo's image matrix, mirror flipping, the effects
 * list and the frames panel. Frames are told apart by the pixel at (2, 2) of their decoded
 * resource in Utils.resources. Results that arrive later are awaited with AppFlow.waitFor, which
 * idles the main looper between checks.
 */
package com.cytetia.ramadanphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cytetia.ramadanphotoframes.Activities.OptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditingScreenTest {
    private static int frameColour(OptionsActivity activity, int position) {
        // Decodes the frame drawable at this index of Utils.resources and uses its pixel at (2, 2)
        // as a fingerprint.
        return BitmapFactory.decodeResource(activity.getResources(), Utils.resources[position]).getPixel(2, 2);
    }

    @Test
    public void chosenFrameShowsOverThePhoto() throws Exception {
        OptionsActivity activity = AppFlow.editor(AppFlow.photo(40, 20), 3);
        // Tapping the fourth grid frame leaves its index in the static Utils.FramePosition.
        assertEquals(3, Utils.FramePosition);
        assertEquals(frameColour(activity, 3), AppFlow.shown(activity.Selected_frame).getPixel(2, 2));
        // If frames 0 and 3 shared this pixel, the check above could not tell which frame was
        // shown.
        assertNotEquals(frameColour(activity, 0), frameColour(activity, 3));
    }

    @Test
    public void dragMovesAndPinchZoomsThePhoto() throws Exception {
        OptionsActivity activity = AppFlow.editor(AppFlow.photo(40, 20), 0);
        // CropedBitmap is the ImageView that holds the photo; its image matrix records every drag
        // and zoom.
        ImageView photo = activity.CropedBitmap;
        // As the rotate/zoom view asks: the photo's touch handling is set again.
        activity.setOnTouchListener();
        // The drag runs from (10, 10) to (60, 40), a shift of 50 across and 30 down, which the
        // translate values below must match.
        AppFlow.touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        AppFlow.touch(photo, MotionEvent.ACTION_MOVE, 60, 40);
        AppFlow.touch(photo, MotionEvent.ACTION_UP, 60, 40);
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        assertEquals(50, values[Matrix.MTRANS_X], 0.01);
        assertEquals(30, values[Matrix.MTRANS_Y], 0.01);

        // Two fingers 100 apart on a horizontal line spread to 200 apart: twice the size, no turn.
        AppFlow.touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        // Shifting pointer index 1 into the action's index bits marks the second finger as the one
        // going down; both pointers are listed, as a real event carries them.
        AppFlow.touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // The fingers move out to 50 and 250, so their spacing grows from 100 to 200 while the
        // midpoint stays at 150.
        AppFlow.touch(photo, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        photo.getImageMatrix().getValues(values);
        assertEquals(2, values[Matrix.MSCALE_X], 0.01);
        // A skew of 0 alongside a scale of 2 means the photo was only scaled, not rotated.
        assertEquals(0, values[Matrix.MSKEW_X], 0.01);
        // The midpoint (150, 100) stays put: the earlier (50, 30) shift doubles about it.
        assertEquals(150 + (50 - 150) * 2, values[Matrix.MTRANS_X], 0.01);
    }

    @Test
    public void flipMirrorsAndASecondTapRestores() throws Exception {
        OptionsActivity activity = AppFlow.editor(AppFlow.photo(40, 20), 0);
        // smiles_Main_image is the flip button for the photo.
        activity.smiles_Main_image.performClick();
        Bitmap flipped = AppFlow.shown(activity.CropedBitmap);
        // The 40 by 20 photo is red on the left and blue on the right, so after a horizontal
        // mirror (0, 0) is blue and (39, 0) is red.
        assertEquals(Color.BLUE, flipped.getPixel(0, 0));
        assertEquals(Color.RED, flipped.getPixel(39, 0));
        activity.smiles_Main_image.performClick();
        // A second tap must restore red at the left edge.
        assertEquals(Color.RED, AppFlow.shown(activity.CropedBitmap).getPixel(0, 0));
    }

    @Test
    public void effectsShowEightPreviewsAndApplyTheTappedOne() throws Exception {
        final OptionsActivity activity = AppFlow.editor(AppFlow.photo(40, 20), 0);
        // Cleared so that the wait below passes only once the tapped effect sets it again.
        Utils.FinalBitmap = null;
        activity.findViewById(R.id.shader).performClick();
        final View list = activity.findViewById(R.id.shadersList);
        // The list becomes visible only after some delay, so the test idles until it does.
        AppFlow.waitFor(() -> list.getVisibility() == View.VISIBLE);
        List<View> previews = AppFlow.all(list, R.id.item_shader);
        // Exactly eight previews must be listed.
        assertEquals(8, previews.size());
        previews.get(1).performClick();
        AppFlow.waitFor(() -> Utils.FinalBitmap != null);
        // Choosing an effect hides the list again.
        assertEquals(View.GONE, list.getVisibility());
        // The second effect inverts: red becomes cyan.
        assertEquals(Color.CYAN, AppFlow.shown(activity.CropedBitmap).getPixel(0, 0));
    }

    @Test
    public void framesPanelListsTheFramesAndATapChangesTheFrame() throws Exception {
        final OptionsActivity activity = AppFlow.editor(AppFlow.photo(40, 20), 0);
        activity.changeframe.performClick();
        // Idling lets the panel lay out its rows before they are counted.
        AppFlow.idle();
        assertEquals(View.VISIBLE, activity.frames_fragment.getVisibility());
        List<View> frames = AppFlow.all(activity.frames_fragment, R.id.frame_imageId);
        // The panel shows one row for each entry in Utils.resources.
        assertEquals(Utils.resources.length, frames.size());
        frames.get(2).performClick();
        // Tapping a frame closes the panel at once, but the new frame may show later, hence the
        // wait.
        assertEquals(View.GONE, activity.frames_fragment.getVisibility());
        final int wanted = frameColour(activity, 2);
        AppFlow.waitFor(() -> AppFlow.shown(activity.Selected_frame).getPixel(2, 2) == wanted);
        activity.changeframe.performClick();
        AppFlow.idle();
        // Opening the panel a second time must still leave one child, so repeated opens do not
        // stack copies.
        assertEquals(1, activity.frames_fragment.getChildCount());
    }
}
