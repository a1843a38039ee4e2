/*
 * Runs the photo editing screen. It shows the cropped photo from Utils.CropedBitmap under the
 * frame at Utils.FramePosition, and the photo can be moved and zoomed through an ImageTouch
 * listener. Toolbar buttons mirror the photo, open the frames or text panels as fragments, or load
 * a horizontal list of shader previews that passes a chosen position to ShaderAsyncronus. Each
 * button hides the other panels first, so only one panel is open at a time. Stickers are added to
 * rootview, and the screen is saved by copying rootview's drawing cache into Utils.ShareImage
 * before ShareActivity starts, after an interstitial closes if one is loaded.
 */
package com.cytetia.ramzanphotoframes;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cytetia.ramadanphotoframes.Touch.ImageTouch;
import com.cytetia.ramadanphotoframes.Touch.RotateZoomMoveView;
import com.cytetia.ramzanphotoframes.adapter.ShaderRecyclerviewAdapter;
import com.cytetia.ramadanphotoframes.effects_shader.AllShaders;
import com.cytetia.ramzanphotoframes.effects_shader.ShaderAsyncronus;
import com.cytetia.ramadanphotoframes.sticker.StickerView;
import com.cytetia.ramadanphotoframes.Activities.ShareActivity;
import com.cytetia.ramadanphotoframes.MainActivity;
import com.cytetia.ramadanphotoframes.Utils;

import java.util.ArrayList;

public class OptionsActivity extends Activity implements RotateZoomMoveView.Ontouchlistener {
    /**
     * Set in onCreate before the interstitial is built, because the ad constructor is given this
     * static rather than the activity directly.
     */
    public static OptionsActivity Instance;
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;
    boolean zoomvalues = false;
    public LinearLayout fragment_container;
    public LinearLayout frames_fragment;
    public LinearLayout smiles_fragment;
    public ImageView textchanger, smiles_Main_image;
    public ImageView CropedBitmap, Selected_frame;
    public ImageView changeframe;
    FrameLayout frame_layout;
    ProgressDialog progressDialog;
    AllShaders allShaders;
    public StickerView mCurrentView;

    /**
     * Stickers in stacking order; the last element is the one drawn on top.
     */
    ArrayList<View> mViews;
    /**
     * Mirror state for smiles_Main_image: 0 shows the original photo, 1 shows the mirrored copy.
     */
    int count = 0;
    Dialog dialog;
    RelativeLayout save_image_relative;
    ProgressDialog shaderprogressdialog;
    ShaderRecyclerviewAdapter shaderRecyclerviewAdapter;
    LinearLayoutManager mLayoutManager;
    RecyclerView mRecyclerView;
    ImageView shader;
    /**
     * Drawable ids for the shader preview list, filled once by Asyncronus and kept for later
     * openings.
     */
    ArrayList<Integer> bitmaps = new ArrayList<>();
    Bitmap bitmap;

    Gallery addFramesRelative;

    RelativeLayout rootview;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        Instance = this;


        // Must run before the ImageTouch listener is attached below, so the new listener starts
        // from a fresh matrix and no leftover gesture.
        defaultvalues();

        //generation of interestial ads
        if (MainActivity.Instance.isInternetOn()) {

            interstitialAd = new InterstitialAd(OptionsActivity.Instance);
            // Insert the Ad Unit ID
            interstitialAd.setAdUnitId(MainActivity.Interstitial);

            AdRequest adRequest1 = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest1);
        }

        CropedBitmap = (ImageView) findViewById(R.id.CropedBitmap);
        CropedBitmap.setImageBitmap(Utils.CropedBitmap);

        // MATRIX scale type makes the view draw the bitmap through its image matrix instead of
        // fitting it, so matrix changes move and scale the photo.
        CropedBitmap.setScaleType(ImageView.ScaleType.MATRIX);
        CropedBitmap.setOnTouchListener(new ImageTouch());

        rootview = (RelativeLayout) findViewById(R.id.rootview);
        mViews = new ArrayList<View>();

        fragment_container = (LinearLayout) findViewById(R.id.fragment_container);
        frames_fragment = (LinearLayout) findViewById(R.id.frames_fragment);
        smiles_fragment = (LinearLayout) findViewById(R.id.smiles_fragment);
        frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        allShaders = new AllShaders(getApplicationContext());

        Selected_frame = (ImageView) findViewById(R.id.Selected_frame);
        Selected_frame.setImageResource(Utils.resources[Utils.FramePosition]);
        changeframe = (ImageView) findViewById(R.id.changeframe);

        mRecyclerView = (RecyclerView) findViewById(R.id.shadersList);
        // Horizontal and not reversed, so the previews scroll left to right in the order of the
        // bitmaps list.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //clicklisteners

        save_image_relative = (RelativeLayout) findViewById(R.id.save_image_relative);
        save_image_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception thrown while saving is caught and ignored, so a failure leaves the
                // user on this screen with no message.
                try {
                    // The sticker leaves edit mode and the shader list is hidden before the
                    // drawing cache is enabled and read below.
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE) {
                        mRecyclerView.setVisibility(View.INVISIBLE);

                    }

                    rootview.setDrawingCacheEnabled(true);

                    // With a loaded ad, the snapshot waits until the ad is closed; otherwise it is
                    // taken at once.
                    if (interstitialAd != null && interstitialAd.isLoaded())
                    {
                        interstitialAd.show();
                        // The listener is set after show(), and onAdClosed loads the next ad
                        // before it takes the snapshot.
                        interstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                AdRequest adRequest1 = new AdRequest.Builder().build();
                                interstitialAd.loadAd(adRequest1);
                                // Code to be executed when the interstitial ad is closed.

                                Utils.ShareImage = Bitmap.createBitmap(rootview.getDrawingCache(true));

                                rootview.setDrawingCacheEnabled(false);

                                startActivity(new Intent(OptionsActivity.this, ShareActivity.class));

                            }

                        });
                    }

                    else
                    {
                        // No ad was ready, so a new one is requested for the next save, but only
                        // when MainActivity reports a connection.
                        if (MainActivity.Instance.isInternetOn()) {

                            interstitialAd = new InterstitialAd(OptionsActivity.Instance);
                            // Insert the Ad Unit ID
                            interstitialAd.setAdUnitId(MainActivity.Interstitial);

                            AdRequest adRequest1 = new AdRequest.Builder().build();
                            interstitialAd.loadAd(adRequest1);
                        }

                        Utils.ShareImage = Bitmap.createBitmap(rootview.getDrawingCache(true));

                        rootview.setDrawingCacheEnabled(false);

                        startActivity(new Intent(OptionsActivity.this, ShareActivity.class));

                    }


                } catch (Exception e) {
                }



            }


        });

        smiles_Main_image = (ImageView) findViewById(R.id.smiles_Main_image);
        smiles_Main_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if(mRecyclerView.getVisibility()==View.VISIBLE)
                {
                    mRecyclerView.setVisibility(View.GONE);
                }

                if (frames_fragment.getVisibility() == View.VISIBLE)
                    frames_fragment.setVisibility(View.GONE);

                if (fragment_container.getVisibility() == View.VISIBLE)
                    fragment_container.setVisibility(View.GONE);


                // toggles between the mirrored and the original image
                Utils.PreviousBitmap = Utils.CropedBitmap;
                if (count == 0) {
                    CropedBitmap.setImageBitmap(flip(Utils.CropedBitmap, FLIP_HORIZONTAL));
                    count++;
                } else {
                    CropedBitmap.setImageBitmap(Utils.PreviousBitmap);
                    count = 0;
                }


            }
        });

        shader = (ImageView) findViewById(R.id.shader);
        shader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (frames_fragment.getVisibility() == View.VISIBLE)
                    frames_fragment.setVisibility(View.GONE);

                if (fragment_container.getVisibility() == View.VISIBLE)
                    fragment_container.setVisibility(View.GONE);

                if (smiles_fragment.getVisibility() == View.VISIBLE)
                    smiles_fragment.setVisibility(View.GONE);

                // The shader button toggles the list: a visible list is hidden, otherwise
                // Asyncronus builds the adapter and shows it.
                if (mRecyclerView.getVisibility() == View.VISIBLE)
                    mRecyclerView.setVisibility(View.GONE);
                else {
                    new Asyncronus().execute();

                }

            }
        });

        changeframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog = new Dialog(OptionsActivity.this);

                if(mRecyclerView.getVisibility()==View.VISIBLE)
                {
                    mRecyclerView.setVisibility(View.GONE);

                }


                if (smiles_fragment.getVisibility() == View.VISIBLE)
                    smiles_fragment.setVisibility(View.GONE);


                // Works as a toggle. The first opening adds the FramesFragment to the container;
                // later openings show it again.
                if (frames_fragment.getVisibility() == View.VISIBLE)
                    frames_fragment.setVisibility(View.GONE);

                else {


                    // A new FramesFragment is built on every opening but added only when the
                    // container holds none. The commit runs even when nothing was added.
                    frames_fragment.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager = OptionsActivity.this.getFragmentManager();
                    android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    FramesFragment framesFragment = new FramesFragment();
                    if (fragmentManager.findFragmentById(R.id.frames_fragment) == null) {
                        fragmentTransaction.add(R.id.frames_fragment, framesFragment, "HELLO");
                    }
                    fragmentTransaction.commit();
                    frames_fragment.bringToFront();
                    frames_fragment.requestLayout();

                }
            }
        });

        textchanger = (ImageView) findViewById(R.id.textchanger);
        textchanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mRecyclerView.getVisibility()==View.VISIBLE)
                {
                    mRecyclerView.setVisibility(View.GONE);

                }

                if (frames_fragment.getVisibility() == View.VISIBLE)
                    frames_fragment.setVisibility(View.GONE);


                if (smiles_fragment.getVisibility() == View.VISIBLE)
                    smiles_fragment.setVisibility(View.GONE);

                // Works as a toggle. The first opening adds the TextEditorFragment to the
                // container; later openings show it again.
                if (fragment_container.getVisibility() == View.VISIBLE)
                    fragment_container.setVisibility(View.GONE);
                else {
                    // As with the frames panel, a TextEditorFragment is added only when the
                    // container is empty, and the extra instance is left unused otherwise.
                    fragment_container.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager = OptionsActivity.this.getFragmentManager();
                    android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    TextEditorFragment textEditorFragment = new TextEditorFragment();
                    if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
                        fragmentTransaction.add(R.id.fragment_container, textEditorFragment, "HELLO");
                    }
                    fragmentTransaction.commit();
                    fragment_container.bringToFront();
                    fragment_container.requestLayout();

                }
            }
        });


    }

    /**
     * The local zoomvalues hides the field and is always true, so every call resets the static
     * ImageTouch state to new matrices, points and zero angles.
     */
    public void defaultvalues() {
        Boolean zoomvalues = true;
        if (zoomvalues) {
            ImageTouch.NONE = 0;
            ImageTouch.DRAG = 1;
            ImageTouch.ZOOM = 2;
            ImageTouch.oldDist = 1f;
            ImageTouch.lastEvent = null;
            ImageTouch.oldRot = 0f;
            ImageTouch.newRot = 0f;
            ImageTouch.matrix = new Matrix();
            ImageTouch.savedMatrix = new Matrix();
            ImageTouch.start = new PointF();
            ImageTouch.mid = new PointF();
        }
    }

    /**
     * Returns a new bitmap of the same size that is mirrored on one axis, or null for any type
     * other than FLIP_VERTICAL or FLIP_HORIZONTAL. Example: FLIP_HORIZONTAL scales x by -1, so the
     * left column of a 100-pixel-wide image becomes the right column.
     */
    public static Bitmap flip(Bitmap src, int type) {
// create new matrix object
        Matrix matrix = new Matrix();
// if vertical
        if (type == FLIP_VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        }
// if horizonal
        else if (type == FLIP_HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

// return transformed image
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Callback from RotateZoomMoveView.Ontouchlistener; gives the photo a fresh ImageTouch
     * listener again.
     */
    @Override
    public void setOnTouchListener() {
        CropedBitmap.setOnTouchListener(new ImageTouch());
    }

    /**
     * Adds a sticker that fills rootview, appends it to mViews so it is on top, and makes it the
     * only sticker in edit mode.
     */
    public void addStickerView(Bitmap resource) {


        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(resource);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // The sticker is removed from both the list and the layout so the stacking order
                // in mViews stays in step with rootview.
                mViews.remove(stickerView);
                rootview.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // mCurrentView is set by setCurrentEdit when a sticker is added, so it is non-null
                // before any sticker can report an edit.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Example: mViews [A, B, C] and onTop(A) gives position 0, then [B, C] after the
                // removal, then [B, C, A]. Calling onTop(C) returns early because C is already
                // last.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                // Moves the sticker to the end of mViews and draws it above the others in
                // rootview.
                mViews.add(mViews.size(), stickerTemp);
                rootview.bringChildToFront(stickerTemp);
            }
        });
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootview.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);


    }

    /**
     * Keeps exactly one sticker in edit mode by taking the flag off the previous current sticker
     * before setting it on the new one.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }


    /**
     * Builds the shader preview adapter off the UI thread between a progress dialog shown in
     * onPreExecute and dismissed in onPostExecute.
     */
    public class Asyncronus extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            progressDialog.dismiss();
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setAdapter(shaderRecyclerviewAdapter);
            shaderRecyclerviewAdapter.setOnItemClickListener(new ShaderRecyclerviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {

                    // The tapped position is passed to ShaderAsyncronus together with the
                    // unmirrored Utils.CropedBitmap, and the list closes right away.
                    new ShaderAsyncronus(OptionsActivity.this, Utils.CropedBitmap, position).execute();

                    mRecyclerView.setVisibility(View.GONE);
                }
            });

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(OptionsActivity.this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... params) {

            // The list is filled only when empty, so reopening the shader list does not add the
            // eight ids again; a new adapter is still built every time.
            if (bitmaps.size() == 0) {

                bitmaps.add(R.drawable.one);
                bitmaps.add(R.drawable.two);
                bitmaps.add(R.drawable.three);
                bitmaps.add(R.drawable.four);
                bitmaps.add(R.drawable.five);
                bitmaps.add(R.drawable.six);
                bitmaps.add(R.drawable.seven);
                bitmaps.add(R.drawable.eight);

            }

            shaderRecyclerviewAdapter = new ShaderRecyclerviewAdapter(getApplicationContext(), bitmaps);
            return null;
        }
    }
}
