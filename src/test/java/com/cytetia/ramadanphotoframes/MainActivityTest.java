/*
 * Checks the launcher screen: the Start and My Photos buttons, a photo pick that hands the photo
 * on to the frames grid, a cancelled pick, and the connectivity check. The activities it starts
 * are read from Robolectric's recorded queue rather than run. The one exception is when
 * AppFlow.open builds the next screen from the recorded intent.
 */
package com.cytetia.ramadanphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;

import com.cytetia.ramadanphotoframes.Activities.SavedImagesActivity;
import com.cytetia.ramadanphotoframes.grid.FramesAsymetricGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsStartAndMyPhotos() {
        MainActivity main = AppFlow.start();
        // The label must read exactly "Start".
        assertEquals("Start", ((Button) main.findViewById(R.id.start)).getText().toString());
        main.findViewById(R.id.my_photos).performClick();
        // My Photos goes straight to SavedImagesActivity, with no picker in between.
        assertEquals(SavedImagesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedPhotoOpensTheFramesGrid() throws Exception {
        // pick taps Start, answers the ACTION_PICK request with a 48 by 30 PNG, and returns the
        // intent the launcher starts next.
        Intent next = AppFlow.pick(AppFlow.start(), AppFlow.photo(48, 30));
        // The picked photo lands in the static Utils.CropedBitmap at its full 48 by 30 size.
        assertEquals(48, Utils.CropedBitmap.getWidth());
        assertEquals(30, Utils.CropedBitmap.getHeight());
        FramesAsymetricGridActivity grid = AppFlow.open(FramesAsymetricGridActivity.class, next);
        // Pausing and resuming the grid must leave exactly one banner view, so a resume does not
        // add a second.
        assertEquals(1, AppFlow.bannersAfterReturning(grid));
    }

    @Test
    public void cancelledPickStaysOnTheLauncher() {
        MainActivity main = AppFlow.start();
        main.findViewById(R.id.start).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Clearing the queue here means the check below sees only what the result itself starts.
        shadowOf(main).clearNextStartedActivities();
        // A cancelled result carries no data intent.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick must start nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noConnectionMeansOffline() {
        MainActivity main = AppFlow.start();
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric reports an active network by default, so the app starts out online.
        assertTrue(main.isInternetOn());
        // With no active network info, isInternetOn must report offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(main.isInternetOn());
    }
}
