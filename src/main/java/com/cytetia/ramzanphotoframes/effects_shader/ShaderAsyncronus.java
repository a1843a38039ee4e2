/*
 * Applies one image effect to a bitmap off the UI thread while a progress dialog is shown, then
 * puts the result into the options screen's cropped-image view and into Utils.FinalBitmap. The
 * constructor stores the context, the source bitmap and the effect index, and it also sets the
 * static Instance. AsyncTask then runs onPreExecute, doInBackground and onPostExecute in that
 * order, and the background step and the UI step share the bitmap field.
 */
package com.cytetia.ramzanphotoframes.effects_shader;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.cytetia.ramzanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramadanphotoframes.Utils;
import com.cytetia.ramadanphotoframes.effects_shader.AllShaders;

import java.util.ArrayList;

public class ShaderAsyncronus extends AsyncTask<Void, Void, Void> {
    Context context;
    ProgressDialog progressDialog;
    public AllShaders allShaders;
    public Bitmap bitmap;
    /**
     * Refers to the most recently constructed task, because each new construction replaces it.
     */
    public static ShaderAsyncronus Instance;
    public ArrayList<Bitmap> bitmaps;
    int position;

    public ShaderAsyncronus(Context context, Bitmap bitmap, int position) {
        this.context = context;
        this.position = position;
        this.bitmap =bitmap;
        allShaders = new AllShaders(context);
        Instance = this;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("loading Please wait..");
        progressDialog.show();

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The dialog created in onPreExecute is closed first, and then the same bitmap reference
        // goes to both the view and Utils.FinalBitmap.
        progressDialog.dismiss();
        OptionsActivity.Instance.CropedBitmap.setImageBitmap(bitmap);
        Utils.FinalBitmap=bitmap;


    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Indexes 0 to 7 each pick one effect with fixed arguments; for example, position 4 raises
        // brightness by 60. Any other index matches no case, so the untouched input bitmap is
        // shown.
        switch (position) {
            case 0:
                // Only GreyScale is called on the instance; the other effects are static.
                bitmap = allShaders.GreyScale(bitmap);
                break;
            case 1:
                bitmap = AllShaders.Invert(bitmap);
                break;

            case 2:
                bitmap = AllShaders.ColorFilter(bitmap, 0.0, 0.0, 200.0);
                break;

            case 3:
                bitmap = AllShaders.SepiaToneRed(bitmap, 10, 10.0, 10.0, 0.0);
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
        }


        return null;
    }
}
