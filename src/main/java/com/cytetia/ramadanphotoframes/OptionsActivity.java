/*
 * Runs the photo editing screen. It shows the cropped photo from Utils.CropedBitmap under the
 * frame chosen by Utils.FramePosition, and lets the user drag, zoom and rotate the photo through
 * ImageTouch. It also mirrors the photo, applies shader effects, swaps frames, opens the text
 * panel and layers stickers on top. onCreate must reset ImageTouch's static gesture state with
 * defaultvalues before attaching the listener. Opening one tool panel hides the others. Saving
 * snapshots the whole rootview into Utils.ShareImage and then starts ShareActivity, after an
 * interstitial ad closes when one is loaded.
 */
package com.cytetia.ramadanphotoframes;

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
import com.cytetia.ramadanphotoframes.adapter.ShaderRecyclerviewAdapter;
import com.cytetia.ramadanphotoframes.effects_shader.AllShaders;
import com.cytetia.ramadanphotoframes.effects_shader.ShaderAsyncronus;
import com.cytetia.ramadanphotoframes.sticker.StickerView;
import com.cytetia.ramadanphotoframes.Activities.ShareActivity;

import java.util.ArrayList;

/**
 * Implements the RotateZoomMoveView callback so that view can hand touch handling back to the
 * photo by attaching a fresh ImageTouch.
 */
public class OptionsActivity extends Activity implements RotateZoomMoveView.Ontouchlistener {
    public ImageView CropedBitmap;
    /**
     * Set to the newest instance in onCreate; this file uses it as the context for each
     * InterstitialAd it creates.
     */
    public static OptionsActivity Instance;
    Gallery addFramesRelative;
    public ImageView Selected_frame;
    public ImageView changeframe;
    Dialog dialog;
    public LinearLayout fragment_container;
    public LinearLayout frames_fragment;
    public LinearLayout smiles_fragment;
    ImageView shader;
    public ImageView smiles_Main_image;
    public ImageView textchanger;
    AllShaders allShaders;
    FrameLayout frame_layout;
    boolean zoomvalues = false;
    RecyclerView mRecyclerView;
    public StickerView mCurrentView;
    ArrayList<View> mViews;
    Bitmap bitmap;
    /**
     * Mirror toggle state: 0 means the photo shows unmirrored, 1 means it shows the horizontal
     * flip.
     */
    int count = 0;
    InterstitialAd interstitialAd;
    ProgressDialog shaderprogressdialog;
    LinearLayoutManager mLayoutManager;
    RelativeLayout rootview;
    RelativeLayout save_image_relative;
    ProgressDialog progressDialog;

    /**
     * Drawable resource ids for the shader preview list; Asyncronus fills it only while it is
     * empty, so repeat openings reuse the same eight ids.
     */
    ArrayList<Integer> bitmaps = new ArrayList<Integer>();
    ShaderRecyclerviewAdapter shaderRecyclerviewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        Instance = this;
        // ImageTouch keeps its gesture state in static fields that outlive this activity, so they
        // are reset here before the listener below can read them.
        defaultvalues();
        // Without a connection interstitialAd stays null, and the save button then captures and
        // shares straight away.
        if (MainActivity.Instance.isInternetOn()) {
            interstitialAd = new InterstitialAd(OptionsActivity.Instance);
            interstitialAd.setAdUnitId(MainActivity.Interstitial);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest1);
        }
        /**Assign variable to the Image view**/
        CropedBitmap = (ImageView) findViewById(R.id.CropedBitmap);
        /**Set bitmat to the Image view**/
        CropedBitmap.setImageBitmap(Utils.CropedBitmap);
        /**Set scale type matrix **/
        CropedBitmap.setScaleType(ImageView.ScaleType.MATRIX);
        /**set on touch listener to the Image view**/
        CropedBitmap.setOnTouchListener(new ImageTouch());
        /**Assign variable to the Relative Layout**/
        rootview = (RelativeLayout) findViewById(R.id.rootview);
        /**Create an ArrayList Of Sticker views*/
        mViews = new ArrayList<>();
        /**Assign variable to the Linear Layout**/
        fragment_container = (LinearLayout) findViewById(R.id.fragment_container);
        /**Assign variable to the Linear Layout**/
        frames_fragment = (LinearLayout) findViewById(R.id.frames_fragment);
        /**Assign variable to the Linear Layout**/
        smiles_fragment = (LinearLayout) findViewById(R.id.smiles_fragment);
        /**Assign variable to the Frame Layout**/
        frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        /**All shaders class**/
        allShaders = new AllShaders(getApplicationContext());
        /**Assign variable to the Image view**/
        Selected_frame = (ImageView) findViewById(R.id.Selected_frame);
        /**Frame position according to the resources array**/
        Selected_frame.setImageResource(Utils.resources[Utils.FramePosition]);
        /**Assign variable to the Image view**/
        changeframe = (ImageView) findViewById(R.id.changeframe);
        /**Assign variable to the Recycler View**/
        mRecyclerView = (RecyclerView) findViewById(R.id.shadersList);
        /**Linear Layout Manager for the Recycler View**/
        mLayoutManager = new LinearLayoutManager(OptionsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        /**Set Layout Manager to the Recycler View**/
        mRecyclerView.setLayoutManager(mLayoutManager);
        /**Assign variable to the relative layout**/
        save_image_relative = (RelativeLayout) findViewById(R.id.save_image_relative);
        // Takes sticker edit mode off and hides the shader list first so neither shows in the
        // capture, then snapshots rootview's drawing cache.
        save_image_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception in this handler is caught and dropped, so a failed capture leaves
                // the user on this screen with no message.
                try {
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (mRecyclerView != null) {
                        if (mRecyclerView.getVisibility() == View.VISIBLE) {
                            mRecyclerView.setVisibility(View.INVISIBLE);
                        }
                    }
                    // The cache is built by getDrawingCache(true) below and copied with
                    // createBitmap before caching is turned off, because turning it off releases
                    // the cached bitmap.
                    rootview.setDrawingCacheEnabled(true);
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        // When an ad is shown, the capture and navigation are deferred to
                        // onAdClosed, so ShareActivity only starts after the user dismisses the
                        // ad.
                        interstitialAd.show();
                        interstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                AdRequest adRequest1 = new AdRequest.Builder().build();
                                // Requests the next ad right away so a later save can show one
                                // too.
                                interstitialAd.loadAd(adRequest1);
                                //passing saved bitmaps to the next activity
                                Utils.ShareImage = Bitmap.createBitmap(rootview.getDrawingCache(true));
                                rootview.setDrawingCacheEnabled(false);
                                startActivity(new Intent(OptionsActivity.this, ShareActivity.class));
                            }
                        });
                    } else {
                        // No ad is ready: a load is started for a later save, and the capture and
                        // navigation happen immediately.
                        if (MainActivity.Instance.isInternetOn()) {
                            interstitialAd = new InterstitialAd(OptionsActivity.Instance);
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
        /**Assign variable to the Image view**/
        smiles_Main_image = (ImageView) findViewById(R.id.smiles_Main_image);
        /**Set onclick listener to the icon**/
        smiles_Main_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button toggles a horizontal mirror of the photo, closing the other panels
                // first.
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                }
                if (frames_fragment.getVisibility() == View.VISIBLE) {
                    frames_fragment.setVisibility(View.GONE);
                }
                if (fragment_container.getVisibility() == View.VISIBLE) {
                    fragment_container.setVisibility(View.GONE);
                }
                // Utils.CropedBitmap is never replaced here, so each flip starts from the original
                // and the other branch shows that original again.
                Utils.PreviousBitmap = Utils.CropedBitmap;

                // Trace: first tap with count 0 shows the mirrored copy and sets count to 1; the
                // next tap shows the original and sets count back to 0.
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
            public void onClick(View view) {
                // Closes the other panels; a second tap on this button hides the shader list,
                // otherwise Asyncronus builds the adapter and shows the list.
                if (frames_fragment.getVisibility() == View.VISIBLE) {
                    frames_fragment.setVisibility(View.GONE);
                }
                if (fragment_container.getVisibility() == View.VISIBLE) {
                    fragment_container.setVisibility(View.GONE);
                }
                if (smiles_fragment.getVisibility() == View.VISIBLE) {
                    smiles_fragment.setVisibility(View.GONE);
                }
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    new Asyncronus().execute();
                }
            }
        });
        changeframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(OptionsActivity.this);

                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                }
                if (smiles_fragment.getVisibility() == View.VISIBLE) {
                    smiles_fragment.setVisibility(View.GONE);
                }

                // Tapping again hides the frames panel; the first opening adds the FramesFragment
                // under the tag "HELLO", and later openings show it again.
                if (frames_fragment.getVisibility() == View.VISIBLE) {
                    frames_fragment.setVisibility(View.GONE);
                } else {
                    frames_fragment.setVisibility(View.VISIBLE);

                    FragmentManager fragmentManager = OptionsActivity.this.getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    FramesFragment framesFragment = new FramesFragment();
                    // A new FramesFragment is created on every opening, but it is only added when
                    // the container holds no fragment, so the first one stays in place.
                    if (fragmentManager.findFragmentById(R.id.frames_fragment) == null) {
                        fragmentTransaction.add(R.id.frames_fragment, framesFragment, "HELLO");
                    }
                    fragmentTransaction.commit();
                    // Raises the panel above the photo and frame views in its parent so it draws
                    // on top.
                    frames_fragment.bringToFront();
                    frames_fragment.requestLayout();
                }
            }
        });
        textchanger = (ImageView) findViewById(R.id.textchanger);
        /**Set onclick listener to the icon**/
        textchanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                }
                if (frames_fragment.getVisibility() == View.VISIBLE) {
                    frames_fragment.setVisibility(View.GONE);
                }
                if (smiles_fragment.getVisibility() == View.VISIBLE) {
                    smiles_fragment.setVisibility(View.GONE);
                }
                // Same toggle as the frames panel, adding the TextEditorFragment on the first open.
                if (fragment_container.getVisibility() == View.VISIBLE) {
                    fragment_container.setVisibility(View.GONE);
                } else {
                    fragment_container.setVisibility(View.VISIBLE);

                    FragmentManager fragmentManager = OptionsActivity.this.getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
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
     * Resets ImageTouch's mode constants, distances, rotation angles and points, and gives it
     * fresh identity matrices, so a new editing session starts with the photo unmoved and
     * unzoomed. The local zoomvalues is set to true just above the test, so the reset runs on
     * every call.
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
            zoomvalues = false;
        }
    }

    /**
     * Flip type codes accepted by flip; any other value makes flip return null.
     */
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;

    /**
     * Mirrors src by scaling one axis by -1; createBitmap maps the scaled result back into
     * positive coordinates, so a 400x300 source gives a 400x300 mirror. The last argument, true,
     * turns on filtering while drawing.
     */
    public static Bitmap flip(Bitmap src, int type) {
        Matrix matrix = new Matrix();

        if (type == FLIP_VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FLIP_HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Each call attaches a new ImageTouch, and all instances share ImageTouch's static matrices,
     * so the photo keeps its current position.
     */
    @Override
    public void setOnTouchListener() {
        CropedBitmap.setOnTouchListener(new ImageTouch());
    }

    /**
     * Builds the shader preview adapter off the UI thread behind a progress dialog; onPreExecute
     * must create progressDialog before onPostExecute dismisses it.
     */
    public class Asyncronus extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setAdapter(shaderRecyclerviewAdapter);
            // A tap runs ShaderAsyncronus on Utils.CropedBitmap with the tapped position, so each
            // effect is applied to the cropped original rather than to an earlier shaded result.
            shaderRecyclerviewAdapter.setOnItemClickListener(new ShaderRecyclerviewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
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
            // A new adapter is built on every run, even when the id list was already filled.
            shaderRecyclerviewAdapter = new ShaderRecyclerviewAdapter(getApplicationContext(), bitmaps);
            return null;
        }
    }

    /**
     * Creates a sticker that fills rootview, appends it to both rootview and mViews so the last
     * entry is the topmost, and makes it the sticker being edited.
     */
    public void addStickerView(Bitmap bitmap) {
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);

        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the sticker from both the list and the layout so the two stay in step.
                mViews.remove(stickerView);
                rootview.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // mCurrentView is set by setCurrentEdit as the sticker is added, before it can
                // receive touches, so it is non-null here.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            // Moves the sticker to the end of mViews, the topmost slot in this list, and draws it
            // above the other children of rootview.
            @Override
            public void onTop(StickerView stickerView) {
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                // Example: with mViews [A, B, C], touching A removes it from index 0 and appends
                // it, giving [B, C, A]; touching C returns early above.
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
                rootview.bringChildToFront(stickerTemp);
            }
        });

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootview.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Takes the previous sticker out of edit mode before marking the new one, so the new one
     * becomes the current sticker.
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
}
