package com.cytetia.ramadanphotoframes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.cytetia.ramadanphotoframes.Activities.SavedImagesActivity;
import com.cytetia.ramadanphotoframes.grid.FramesAsymetricGridActivity;

import java.io.InputStream;

/**
 * Start screen: Start picks a photo from the system picker and opens the frames grid with it;
 * My photos opens the saved pictures.
 */
public class MainActivity extends Activity {
    /** Static handle to the latest instance, used by the other screens for isInternetOn(). */
    public static MainActivity Instance;
    /** Ad unit ids of no real account; the ad stand-in ignores them. */
    public static String Banner = "banner-unit";
    public static String Interstitial = "interstitial-unit";

    static final int PICK_IMAGE = 1;
    static final int STORAGE_PERMISSION = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Reassigned on every onCreate, so it always refers to the most recently created start
        // screen.
        Instance = this;
        // Saving and listing the pictures use external storage, which needs asking on Android 6+.
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Read is asked for together with write because the saved pictures are both written
            // and listed. Nothing here waits for the answer.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION);
        }
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's answer comes back to onActivityResult under PICK_IMAGE.
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pick, PICK_IMAGE);
            }
        });
        findViewById(R.id.my_photos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SavedImagesActivity.class));
            }
        });
    }

    /** A picked image becomes Utils.CropedBitmap and opens the grid; a cancelled pick stays here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without a Uri all leave this screen
        // as it is.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The stream is closed even when decoding fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Utils.CropedBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Utils.CropedBitmap = null;
        }
        if (Utils.CropedBitmap == null) {
            Toast.makeText(this, "Could not open that picture", Toast.LENGTH_LONG).show();
            return;
        }
        // CropedBitmap is set before the grid opens.
        startActivity(new Intent(this, FramesAsymetricGridActivity.class));
    }

    public boolean isInternetOn() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which counts as offline.
        return info != null && info.isConnected();
    }
}
