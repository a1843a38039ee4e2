/*
 * Runs the photo editing screen. It shows the cropped photo from Utils.CropedBitmap beneath the
 * frame at Utils.resources[Utils.FramePosition], and the photo is moved by an ImageTouch listener
 * whose static state defaultvalues resets first. Toolbar buttons mirror the photo, open a list of
 * shader effects, open the frames or text panels, and save. Each of these buttons first hides the
 * other panels and then toggles its own. Stickers are added through addStickerView and stacked
 * over the photo in rootview. Saving copies rootview's drawing cache into Utils.ShareImage, after
 * an interstitial ad closes if one is loaded, and then starts ShareActivity.
 */
package com.cytetia.ramadanphotoframes.Activities;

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
import com.cytetia.ramadanphotoframes.MainActivity;
import com.cytetia.ramadanphotoframes.R;
import com.cytetia.ramadanphotoframes.Touch.ImageTouch;
import com.cytetia.ramadanphotoframes.Touch.RotateZoomMoveView;
import com.cytetia.ramadanphotoframes.Utils;
import com.cytetia.ramadanphotoframes.adapter.ShaderRecyclerviewAdapter;
import com.cytetia.ramadanphotoframes.effects_shader.AllShaders;
import com.cytetia.ramadanphotoframes.effects_shader.ShaderAsyncronus;
import com.cytetia.ramadanphotoframes.fragments.FramesFragment;
import com.cytetia.ramadanphotoframes.fragments.TextEditorFragment;
import com.cytetia.ramadanphotoframes.sticker.StickerView;

import java.util.ArrayList;

public class OptionsActivity extends Activity implements RotateZoomMoveView.Ontouchlistener {

    /**
     * Static handle set in onCreate that points at the most recently created instance. It also
     * serves as the Context for the interstitial ads below.
     */
    public static OptionsActivity Instance;
    public LinearLayout fragment_container;

    public LinearLayout smiles_fragment;
    public LinearLayout frames_fragment;
    public ImageView smiles_Main_image;
    ImageView shader;
    public ImageView changeframe;
    public ImageView textchanger;
    public ImageView Selected_frame;
    RelativeLayout rootview;
    public StickerView mCurrentView;
    ShaderRecyclerviewAdapter shaderRecyclerviewAdapter;
    AllShaders allShaders;
    Gallery addFramesRelative;
    /**
     * Stickers in drawing order: the last entry is the topmost, and onTop keeps this order matched
     * with rootview's child order.
     */
    ArrayList<View> mViews;
    RelativeLayout save_image_relative;
    RecyclerView mRecyclerView;
    LinearLayoutManager mLayoutManager;
    public ImageView CropedBitmap;
    FrameLayout frame_layout;
    ProgressDialog progressDialog;
    ProgressDialog shaderprogressdialog;
    Bitmap bitmap;
    Dialog dialog;
    boolean zoomvalues = false;
    InterstitialAd interstitialAd;

    /**
     * Mirror-button state: 0 means the photo is shown as stored, 1 means it is shown mirrored.
     */
    int count = 0;

    /**
     * Drawable ids of the shader thumbnails, filled once by Asyncronus and reused on later
     * openings of the list.
     */
    ArrayList<Integer> bitmaps = new ArrayList<>();

    /**
     * Codes for the type argument of flip. Any other value makes flip return null.
     */
    public final static int FLIP_VERTICAL = 1;
    public final static int FLIP_HORIZONTAL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        // Instance is set before defaultvalues and before the ad code below, which passes Instance
        // as the Context.
        Instance = this;
        // Resets ImageTouch's static gesture state before a new ImageTouch is attached to the
        // photo. Without this, the matrix from an earlier editing session would carry over.
        defaultvalues();

        // Requires MainActivity.Instance to exist. When offline, no ad is created and
        // interstitialAd stays null, and the save handler checks for that.
        if (MainActivity.Instance.isInternetOn()) {
            interstitialAd = new InterstitialAd(Instance);
            interstitialAd.setAdUnitId(MainActivity.Interstitial);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest1);
        }

        CropedBitmap = (ImageView) findViewById(R.id.CropedBitmap);
        // MATRIX scale type lets the touch listener place the image by a transform matrix instead
        // of fitting it to the view.
        CropedBitmap.setImageBitmap(Utils.CropedBitmap);
        CropedBitmap.setScaleType(ImageView.ScaleType.MATRIX);
        CropedBitmap.setOnTouchListener(new ImageTouch());
        rootview = (RelativeLayout) findViewById(R.id.rootview);
        mViews = new ArrayList<>();

        fragment_container = (LinearLayout) findViewById(R.id.fragment_container);
        frames_fragment = (LinearLayout) findViewById(R.id.frames_fragment);
        smiles_fragment = (LinearLayout) findViewById(R.id.smiles_fragment);
        frame_layout=(FrameLayout)findViewById(R.id.frame_layout);
        allShaders = new AllShaders(getApplicationContext());
        Selected_frame = (ImageView) findViewById(R.id.Selected_frame);
        // FramePosition indexes Utils.resources, so a value outside that array throws here.
        Selected_frame.setImageResource(Utils.resources[Utils.FramePosition]);
        changeframe = (ImageView) findViewById(R.id.changeframe);

        //initialize recycler view
        mRecyclerView = (RecyclerView) findViewById(R.id.shadersList);
        // use a linear layout manager (LayoutManager is used by recyclerView)
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        save_image_relative = (RelativeLayout) findViewById(R.id.save_image_relative);
        save_image_relative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Takes the current sticker out of edit mode and hides the shader list, so
                    // that neither appears in the captured image.
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE) {
                        mRecyclerView.setVisibility(View.INVISIBLE);
                    }

                    // getDrawingCache(true) then renders all of rootview (photo, frame and
                    // stickers). The cache is switched off after the copy, so the next save
                    // renders the view anew.
                    rootview.setDrawingCacheEnabled(true);
                    // When an ad is loaded, the capture and the move to ShareActivity wait until
                    // the ad is closed. Closing the ad also requests the next one.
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
                        // When no ad is ready, another is requested for the next save if the
                        // device is online, and the capture happens at once.
                        if (MainActivity.Instance.isInternetOn()) {
                            interstitialAd = new InterstitialAd(Instance);
                            interstitialAd.setAdUnitId(MainActivity.Interstitial);
                            AdRequest adRequest1 = new AdRequest.Builder().build();
                            interstitialAd.loadAd(adRequest1);
                        }
                        Utils.ShareImage = Bitmap.createBitmap(rootview.getDrawingCache(true));
                        rootview.setDrawingCacheEnabled(false);
                        startActivity(new Intent(OptionsActivity.this, ShareActivity.class));
                    }
                } catch (Exception ex) {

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
                // Toggle example: the first tap (count 0) shows a horizontally mirrored copy and
                // sets count to 1, and the second tap shows the stored bitmap again and sets count
                // to 0. Utils.CropedBitmap itself is never replaced here, so the shader effects at
                // 511 start from the unmirrored photo.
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
                if (frames_fragment.getVisibility() == View.VISIBLE) {
                    frames_fragment.setVisibility(View.GONE);
                }
                if (fragment_container.getVisibility() == View.VISIBLE) {
                    fragment_container.setVisibility(View.GONE);
                }
                if (smiles_fragment.getVisibility() == View.VISIBLE) {
                    smiles_fragment.setVisibility(View.GONE);
                }
                // A second tap closes the list. Otherwise Asyncronus builds the adapter off the
                // main thread and shows the list when it finishes.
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
                // Works as a toggle. The first opening adds the FramesFragment; closing only hides
                // the container, and later openings show the same fragment again.
                if (frames_fragment.getVisibility() == View.VISIBLE) {
                    frames_fragment.setVisibility(View.GONE);
                } else {
                    frames_fragment.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    FramesFragment framesFragment = new FramesFragment();
                    if (fragmentManager.findFragmentById(R.id.frames_fragment) == null) {
                        fragmentTransaction.add(R.id.frames_fragment, framesFragment, "HELLO");
                    }
                    fragmentTransaction.commit();
                    // bringToFront raises the panel above its siblings, including the photo and
                    // any stickers, so it is not drawn beneath them.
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
                // Text panel toggle: it works like the frames panel, using a TextEditorFragment
                // that is added to fragment_container only while that container holds no fragment.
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
     * Puts every static field of ImageTouch back to its starting value, with new matrices and
     * points. The local Boolean is always true, so the block always runs.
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
     * A scale of -1 on one axis mirrors the image across that axis: for example, FLIP_HORIZONTAL
     * (2) maps x to -x. createBitmap then returns a new bitmap of the same width and height, with
     * filtering on. src must not be null.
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


    @Override
    public void setOnTouchListener() {
        CropedBitmap.setOnTouchListener(new ImageTouch());
    }


    /**
     * Adds a sticker view that fills rootview and appends it to mViews, so it becomes the topmost
     * sticker, then makes it the one being edited. Deleting the sticker removes it from both
     * mViews and rootview.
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
            public void onEdit(StickerView stickerView) {
                // mCurrentView is set when each sticker is added, so it is already non-null by the
                // time a sticker reports onEdit.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Example: with mViews [a, b, c], onTop(a) finds position 0, removes a to leave
                // [b, c], and appends it to give [b, c, a]. bringChildToFront then makes rootview
                // draw a last.
                int position = mViews.indexOf(stickerView);
                // Moving to the top reorders mViews and draws the sticker above the others.
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
                rootview.bringChildToFront(stickerTemp);
            }
        });
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        rootview.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Keeps a single sticker in edit mode: the previous sticker is switched off before the new one
     * is switched on.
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
     * onPreExecute shows a progress dialog on the UI thread, doInBackground builds the adapter,
     * and onPostExecute attaches it, shows the list and sets the item handler.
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
                public void onItemClick(final View v, final int position) {

                    // Applies the shader at the tapped position, 0 to 7 for the eight thumbnails,
                    // to Utils.CropedBitmap, then hides the list.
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
            // The ids are added only on the first run, so reopening the list does not add
            // duplicates. The adapter itself is rebuilt on every run.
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
            // The adapter is only constructed here. It is attached to the RecyclerView in
            // onPostExecute, on the UI thread.
            shaderRecyclerviewAdapter = new ShaderRecyclerviewAdapter(getApplicationContext(), bitmaps);

            return null;
        }
    }
}
