/*
 * Applies one of eight image effects to a bitmap off the UI thread and shows the result in the
 * options screen. The constructor records the source bitmap, the effect index and a fresh
 * AllShaders helper, and publishes itself through the static Instance. onPreExecute shows a
 * progress dialog, doInBackground replaces bitmap with the filtered copy, and onPostExecute
 * dismisses the dialog and hands the result both to the cropped image view and to
 * Utils.FinalBitmap.
 */
package com.cytetia.ramadanphotoframes.effects_shader;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.cytetia.ramadanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramadanphotoframes.Utils;

import java.util.ArrayList;

public class ShaderAsyncronus extends AsyncTask<Void, Void, Void> {
    Context context;
    public Bitmap bitmap;
    int position;
    ProgressDialog progressDialog;
    public ArrayList<Bitmap> bitmaps;
    public static ShaderAsyncronus Instance;
    public AllShaders allShaders;

    public ShaderAsyncronus(Context context, Bitmap bitmap, int position) {
        this.context = context;
        this.position = position;
        this.bitmap = bitmap;
        this.allShaders = new AllShaders(context);
        // Each new task overwrites this static reference, so it points to the most recently
        // constructed task.
        Instance = ShaderAsyncronus.this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is created in onPreExecute, which runs on the UI thread before
        // doInBackground, so onPostExecute can always dismiss it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("loading Please wait..");
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
        // Runs on the UI thread after doInBackground, so the view update is allowed here;
        // OptionsActivity.Instance must already be set.
        OptionsActivity.Instance.CropedBitmap.setImageBitmap(bitmap);
        Utils.FinalBitmap = bitmap;
    }

    @Override
    protected Void doInBackground(Void... params) {

        // The index selects the effect; for example position 4 brightens by 60 and position 2
        // calls ColorFilter with 0, 0 and 200.
        switch (position) {
            case 0:
                bitmap = allShaders.GreyScale(bitmap);
                break;
            case 1:
                bitmap = AllShaders.Invert(bitmap);
                break;
            case 2:
                bitmap = AllShaders.ColorFilter(bitmap, 0.0, 0.0,
                        200.0);
                break;
            case 3:
                bitmap = AllShaders.SepiaToneRed(bitmap,
                        10, 10.0, 10.0, 0.0);
                break;
            case 4:
                bitmap = AllShaders.Brightness(bitmap, 60);
                break;
            case 5:
                bitmap = AllShaders.Contrast(bitmap, 100.0);
                break;
            case 6:
                bitmap = AllShaders.SnowEffect(bitmap);
                break;
            case 7:
                bitmap = AllShaders.Reflection(bitmap);
                break;

            // An index outside 0 to 7 leaves bitmap as given, so the original image is still
            // displayed and stored.
            default:
                break;
        }
        return null;
    }
}
