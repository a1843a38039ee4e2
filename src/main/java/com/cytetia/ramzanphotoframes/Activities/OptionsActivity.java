/*
 * Runs the photo-editing screen: the cropped photo from Utils.CropedBitmap sits under a frame
 * overlay chosen by Utils.FramePosition. The photo is moved, zoomed and rotated through an
 * ImageTouch listener whose static state defaultvalues resets first. Toolbar buttons toggle one
 * panel at a time (a horizontal shader list, a frames fragment or a text-editor fragment), and a
 * flip button mirrors the shown photo. Stickers are added as StickerViews on rootview and tracked
 * in mViews, with one in edit at a time. Saving snapshots rootview into Utils.ShareImage and opens
 * ShareActivity, after an interstitial ad if one has loaded.
 */
package com.cytetia.ramzanphotoframes.Activities;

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
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cytetia.ramadanphotoframes.MainActivity;
import com.cytetia.ramzanphotoframes.R;
import com.cytetia.ramadanphotoframes.Touch.ImageTouch;
import com.cytetia.ramadanphotoframes.Touch.RotateZoomMoveView;
import com.cytetia.ramadanphotoframes.Utils;
import com.cytetia.ramzanphotoframes.adapter.ShaderRecyclerviewAdapter;
import com.cytetia.ramadanphotoframes.effects_shader.AllShaders;
import com.cytetia.ramzanphotoframes.effects_shader.ShaderAsyncronus;
import com.cytetia.ramzanphotoframes.fragments.FramesFragment;
import com.cytetia.ramzanphotoframes.fragments.TextEditorFragment;
import com.cytetia.ramadanphotoframes.sticker.StickerView;
import com.cytetia.ramadanphotoframes.Activities.ShareActivity;

import java.util.ArrayList;

public class OptionsActivity extends Activity implements RotateZoomMoveView.Ontouchlistener {

    public ImageView smiles_Main_image;
    public ImageView textchanger;
    public ImageView CropedBitmap;
    public ImageView Selected_frame;
    public ImageView changeframe;
    public LinearLayout fragment_container;
    public LinearLayout frames_fragment;
    public LinearLayout smiles_fragment;
    /**
     * Set to the newest instance in onCreate; this class passes it as the context when creating
     * the interstitial ad.
     */
    public static OptionsActivity Instance;
    FrameLayout frame_layout;

    ShaderRecyclerviewAdapter shaderRecyclerviewAdapter;
    Gallery addFramesRelative;
    AllShaders allShaders;
    Bitmap bitmap;
    /**
     * Stickers on rootview in stacking order; the last entry is the one drawn on top.
     */
    ArrayList<View> mViews;
    RelativeLayout rootview;
    RelativeLayout save_image_relative;
    ProgressDialog shaderprogressdialog;
    RecyclerView mRecyclerView;
    LinearLayoutManager mLayoutManager;
    Dialog dialog;
    ProgressDialog progressDialog;
    ImageView shader;
    boolean zoomvalues = false;
    /**
     * Sticker whose edit controls are showing; null until the first sticker is added.
     */
    public StickerView mCurrentView;
    /**
     * Created only when the device is online at onCreate or at a save; otherwise null, which the
     * save handler checks before using it.
     */
    InterstitialAd interstitialAd;
    /**
     * Flip toggle: 0 means the original photo is shown, 1 means the mirrored copy is.
     */
    int count = 0;
    /**
     * Drawable resource ids for the shader thumbnails, filled once by Asyncronus.
     */
    ArrayList<Integer> bitmaps = new ArrayList<>();
    /**
     * The two values flip accepts; any other type makes it return null.
     */
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        // Instance must be set before the ad block below, which passes it as the ad's context.
        Instance = this;
        // Resets ImageTouch's static gesture fields before an ImageTouch listener is attached
        // below. Because the fields are static, values left by an earlier instance would otherwise
        // carry over to this photo.
        defaultvalues();
        if (MainActivity.Instance.isInternetOn()) {
            interstitialAd = new InterstitialAd(OptionsActivity.Instance);
            interstitialAd.setAdUnitId(MainActivity.Interstitial);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest1);
        }
        CropedBitmap = (ImageView) findViewById(R.id.CropedBitmap);
        CropedBitmap.setImageBitmap(Utils.CropedBitmap);
        // With the MATRIX scale type, the ImageView draws with the matrix the touch listener sets
        // instead of fitting the image to the view.
        CropedBitmap.setScaleType(ImageView.ScaleType.MATRIX);
        CropedBitmap.setOnTouchListener(new ImageTouch());
        rootview = (RelativeLayout) findViewById(R.id.rootview);
        mViews = new ArrayList<>();
        fragment_container = (LinearLayout) findViewById(R.id.fragment_container);
        frames_fragment = (LinearLayout) findViewById(R.id.frames_fragment);
        smiles_fragment = (LinearLayout) findViewById(R.id.smiles_fragment);
        frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        allShaders = new AllShaders(getApplicationContext());
        Selected_frame = (ImageView) findViewById(R.id.Selected_frame);
        // Utils.FramePosition indexes Utils.resources, so it must be within that array's bounds.
        Selected_frame.setImageResource(Utils.resources[Utils.FramePosition]);
        changeframe = (ImageView) findViewById(R.id.changeframe);
        mRecyclerView = (RecyclerView) findViewById(R.id.shadersList);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        save_image_relative = (RelativeLayout) findViewById(R.id.save_image_relative);
        save_image_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Turns off the active sticker's edit controls so they are not drawn into the
                    // snapshot of rootview.
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    // INVISIBLE hides the list while keeping its space in the layout.
                    if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE) {
                        mRecyclerView.setVisibility(View.INVISIBLE);
                    }
                    // The cache must stay enabled until getDrawingCache is copied, in onAdClosed
                    // or in the else branch. Each of those paths disables it right after the copy.
                    rootview.setDrawingCacheEnabled(true);
                    // With a loaded ad, the snapshot and the ShareActivity launch wait until the
                    // user closes the ad. The listener also starts loading the next ad.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                AdRequest adRequest1 = new AdRequest.Builder().build();
                                interstitialAd.loadAd(adRequest1);
                                Utils.ShareImage = Bitmap.createBitmap(rootview.getDrawingCache(true));
                                rootview.setDrawingCacheEnabled(false);
                                startActivity(new Intent(OptionsActivity.this, ShareActivity.class));
                            }
                        });
                    } else {
                        // No ad is ready: if online, start loading one for a later save, then
                        // capture and open ShareActivity at once.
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
        smiles_Main_image = (ImageView) findViewById(R.id.smiles_Main_image);
        smiles_Main_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                }
                if (frames_fragment.getVisibility() == View.VISIBLE) {
                    frames_fragment.setVisibility(View.GONE);
                }
                if (fragment_container.getVisibility() == View.VISIBLE) {
                    fragment_container.setVisibility(View.GONE);
                }
                // PreviousBitmap is pointed at the unmodified CropedBitmap on every click. The
                // flip therefore never replaces Utils.CropedBitmap, and shaders still start from
                // the unflipped photo.
                Utils.PreviousBitmap = Utils.CropedBitmap;
                // Toggle: the first click shows a mirrored copy and sets count to 1; the next
                // click shows the original again and sets count to 0.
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
                if (frames_fragment.getVisibility() == View.VISIBLE) {
                    frames_fragment.setVisibility(View.GONE);
                }
                if (fragment_container.getVisibility() == View.VISIBLE) {
                    fragment_container.setVisibility(View.GONE);
                }
                if (smiles_fragment.getVisibility() == View.VISIBLE) {
                    smiles_fragment.setVisibility(View.GONE);
                }
                // Pressing the shader button while the list is open closes it. Otherwise
                // Asyncronus builds the adapter and then shows the list.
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
                if (frames_fragment.getVisibility() == View.VISIBLE) {
                    frames_fragment.setVisibility(View.GONE);
                } else {

                    // The first opening adds the FramesFragment; hiding the container keeps it,
                    // and later openings show it again.
                    frames_fragment.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    FramesFragment framesFragment = new FramesFragment();
                    if (fragmentManager.findFragmentById(R.id.frames_fragment) == null) {
                        fragmentTransaction.add(R.id.frames_fragment, framesFragment, "HELLO");
                    }
                    fragmentTransaction.commit();
                    // bringToFront raises the panel above its siblings so it is drawn over the
                    // photo; requestLayout makes the parent lay out again for the new order.
                    frames_fragment.bringToFront();
                    frames_fragment.requestLayout();

                }
            }
        });

        textchanger = (ImageView) findViewById(R.id.textchanger);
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
                // Same toggle as the frames button, but for the text editor. findFragmentById
                // keeps a single TextEditorFragment in fragment_container; when one already
                // exists, the newly built one is never added.
                if (fragment_container.getVisibility() == View.VISIBLE) {
                    fragment_container.setVisibility(View.GONE);
                } else {

                    fragment_container.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager = getFragmentManager();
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
     * Resets every static ImageTouch field: the mode codes 0, 1 and 2, a starting distance of 1,
     * both rotations to 0, and new matrices and points.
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
     * Mirrors src by scaling one axis by -1; for example, FLIP_HORIZONTAL gives preScale(-1, 1),
     * which reverses x. createBitmap applies the matrix with filtering over the full width and
     * height, giving a new bitmap of the same size. Any other type returns null, and src must be
     * non-null.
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
     * Callback of RotateZoomMoveView.Ontouchlistener; it gives the photo a fresh ImageTouch
     * listener.
     */
    @Override
    public void setOnTouchListener() {
        CropedBitmap.setOnTouchListener(new ImageTouch());
    }


    /**
     * Adds a sticker on top of rootview, records it last in mViews and makes it the one in edit.
     * The listener keeps mViews and rootview in step: delete removes the sticker from both, edit
     * moves focus to it, and top reorders both.
     */
    public void addStickerView(Bitmap bitmap) {

        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                rootview.removeView(stickerView);
            }

            @Override
            public void onEdit(final StickerView stickerView) {
                // Switches edit focus from the current sticker to the tapped one.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews and draws it above the others in
                // rootview.
                int position = mViews.indexOf(stickerView);
                if (position != mViews.size() - 1) {
                    // 添加并且置顶
                    StickerView stickerTemp = (StickerView) mViews.remove(position);
                    mViews.add(mViews.size(), stickerTemp);
                rootview.bringChildToFront(stickerTemp);
                }
            }
        });
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT gives the sticker a drawing area that spans all of rootview.
        rootview.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Keeps one sticker in edit at a time: the previous one is cleared before the new one is set.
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
     * Builds the shader thumbnail list. onPreExecute shows a progress dialog, and doInBackground
     * creates the adapter off the UI thread. Back on the UI thread, onPostExecute dismisses the
     * dialog, shows the list and sets its click handler.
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
                    // Runs the shader chosen by list position on the unflipped Utils.CropedBitmap,
                    // then closes the list.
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
            // Filled only on the first run, so reopening the list does not add the eight ids
            // again; a new adapter is still built each time.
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
