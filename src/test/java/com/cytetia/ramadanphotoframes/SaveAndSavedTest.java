/*
 * Covers saving an edited picture and browsing saved ones in the ramadanphotoframes folder under
 * external storage. The first test saves from the editor, then follows the share screen's chooser
 * intent back to the written file. The other tests either fill the folder or leave it absent. They
 * then open the saved-pictures screen through the launcher's My Photos button, as openSaved does.
 */
package com.cytetia.ramadanphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.cytetia.ramadanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramadanphotoframes.Activities.SavedImagesActivity;
import com.cytetia.ramadanphotoframes.Activities.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveAndSavedTest {
    private static File folder() {
        // The tests both write to and inspect this folder.
        return new File(Environment.getExternalStorageDirectory(), "ramadanphotoframes");
    }

    private static SavedImagesActivity openSaved() {
        MainActivity main = AppFlow.start();
        main.findViewById(R.id.my_photos).performClick();
        // Builds the saved-pictures screen from the intent that the My Photos click recorded.
        return AppFlow.open(SavedImagesActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void saveWritesTheCapturedAreaAndShareSendsIt() throws Exception {
        OptionsActivity activity = AppFlow.editor(AppFlow.photo(40, 20), 1);
        View rootview = activity.findViewById(R.id.rootview);
        activity.findViewById(R.id.save_image_relative).performClick();
        // Saving starts ShareActivity, which is then built from that recorded intent.
        ShareActivity share = AppFlow.open(ShareActivity.class, shadowOf(activity).getNextStartedActivity());

        File[] saved = folder().listFiles();
        // A single save must leave exactly one file in the folder.
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved picture has rootview's width and height, so the whole editing area is
        // captured.
        assertEquals(rootview.getWidth(), picture.getWidth());
        assertEquals(rootview.getHeight(), picture.getHeight());

        share.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream must point at the very file that was saved.
        assertEquals(Uri.fromFile(saved[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void savedPicturesListOneRowPerFile() throws Exception {
        // The folder has to exist before the PNGs can be written into it.
        folder().mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder(), name))) {
                // Each file is an 8 by 8 PNG of the red-and-blue test photo.
                AppFlow.photo(8, 8).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        SavedImagesActivity saved = openSaved();
        List<View> rows = AppFlow.all(saved.savedimage_recycleview, R.id.savedimage);
        assertEquals(2, rows.size());
        // The first row must get real height on screen, not just exist in the list.
        AppFlow.assertOnScreen(rows.get(0));
        // When the folder holds files, the no-images text stays hidden.
        assertEquals(View.GONE, saved.findViewById(R.id.text_noimages).getVisibility());
        // Pausing and resuming must leave one banner, not add another.
        assertEquals(1, AppFlow.bannersAfterReturning(saved));
    }

    @Test
    public void withNoFolderTheNoPhotosTextShows() {
        // The test needs the folder to be absent from the start.
        assertFalse(folder().exists());
        SavedImagesActivity saved = openSaved();
        assertEquals(0, AppFlow.all(saved.savedimage_recycleview, R.id.savedimage).size());
        // With no folder, the list is empty and the no-images text shows.
        assertEquals(View.VISIBLE, saved.findViewById(R.id.text_noimages).getVisibility());
    }
}
