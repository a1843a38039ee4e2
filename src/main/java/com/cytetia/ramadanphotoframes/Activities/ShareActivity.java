/*
 * Shows the captured editing area from Utils.ShareImage, writes it as a PNG into a
 * ramadanphotoframes folder at the external storage root, and reports the path or the failure in a
 * toast. The Share button sends the file written here through a system chooser. Saving happens in
 * onCreate, before the button can be pressed. If saving fails, savedFile stays null and the button
 * does nothing, so Utils.ShareImage must be set before this screen starts.
 */
package com.cytetia.ramadanphotoframes.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cytetia.ramadanphotoframes.R;
import com.cytetia.ramadanphotoframes.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows Utils.ShareImage, saves it once into the ramadanphotoframes folder of external storage,
 * and shares the saved file from its Share button.
 */
public class ShareActivity extends Activity {
    ImageView share_image;
    /**
     * The file written in onCreate, or null when saveImage threw.
     */
    File savedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        share_image = (ImageView) findViewById(R.id.share_image);
        share_image.setImageBitmap(Utils.ShareImage);
        try {
            savedFile = saveImage(Utils.ShareImage);
            Toast.makeText(this, "Saved to " + savedFile.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_LONG).show();
        }
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing was saved, so there is no file to attach.
                if (savedFile == null) {
                    return;
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/png");
                // The attachment is a file: URI to the PNG that saveImage wrote.
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(savedFile));
                startActivity(Intent.createChooser(send, "Share picture"));
            }
        });
    }

    /** Writes the bitmap as a PNG named by the time into the folder, making the folder if missing. */
    File saveImage(Bitmap bitmap) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory() + "/ramadanphotoframes");
        // An existing folder skips mkdirs. If mkdirs returns false and there is still no folder,
        // saving cannot go on.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot make " + folder);
        }
        // The name carries the current time in milliseconds, so saves made in different
        // milliseconds do not overwrite each other.
        File file = new File(folder, "frame_" + System.currentTimeMillis() + ".png");
        // Try-with-resources closes the stream even when compress throws. The quality of 100 has
        // no effect on PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
