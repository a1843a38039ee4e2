package com.cytetia.ramadanphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytetia.ramadanphotoframes.Activities.OptionsActivity;
import com.cytetia.ramadanphotoframes.grid.FramesAsymetricGridActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Walks the app from its launcher the way a person does, and reads what the screens show. */
public final class AppFlow {
    /**
     * Holds only static helpers; never instantiated.
     */
    private AppFlow() {
    }

    /**
     * setup() takes the activity through create, start and resume, with its views laid out.
     */
    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A photo whose left half is red and right half blue, so a mirror shows. */
    public static Bitmap photo(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        new Canvas(bitmap).clipRect(width / 2, 0, width, height);
        // Integer halving: width 4 gives blue columns 2 and 3, and width 5 gives blue columns 2 to
        // 4.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        return bitmap;
    }

    /** Taps Start and answers the system picker with the photo; returns what the launcher started next. */
    public static Intent pick(MainActivity main, Bitmap photo) throws Exception {
        main.findViewById(R.id.start).performClick();
        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // Emptying the queue means the activity returned below can only have been started by the
        // result handler.
        shadow.clearNextStartedActivities();
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the launcher decodes exactly these
            // pixels.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pick request with a file URI, as a gallery would.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return shadow.getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails here if the intent names another screen, before anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work the new screen posted while starting, so its views are filled when this
        // returns.
        idle();
        return activity;
    }

    /** From the launcher through the grid: picks the photo and taps the frame at position. */
    public static OptionsActivity editor(Bitmap photo, int position) throws Exception {
        FramesAsymetricGridActivity grid = open(FramesAsymetricGridActivity.class, pick(start(), photo));
        List<View> frames = all(grid.getWindow().getDecorView(), R.id.frame_three);
        // Being clickable in a test is not enough: the first frame must actually show in the
        // window.
        assertOnScreen(frames.get(0));
        frames.get(position).performClick();
        return open(OptionsActivity.class, shadowOf(grid).getNextStartedActivity());
    }

    /** The view has room in its window: some of it shows. */
    public static void assertOnScreen(View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when the view is wholly clipped; a zero height also
        // counts as hidden.
        assertTrue("not on screen", view.getGlobalVisibleRect(rect) && rect.height() > 0);
    }

    /** Leaves the screen for another and comes back; returns how many banners it then holds. */
    public static int bannersAfterReturning(Activity activity) {
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        // A count above one means each resume adds a banner without removing the previous one.
        return ((ViewGroup) activity.findViewById(R.id.banner)).getChildCount();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; Glide and AsyncTasks work on threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 10-second deadline; the 10 ms sleep gives background threads time to post their
        // results.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Results posted to the main looper only run when it is idled, so every check is
            // preceded by an idle.
            idle();
            if (condition.call()) {
                return;
            }
            // Checked after the condition, so a condition that becomes true at the deadline still
            // passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Every view with the id under root, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        // Depth first, parent before children, so indexes follow layout order.
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** What the image view's drawable shows, drawn at its own size. */
    public static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        // A drawable with no intrinsic size reports -1, and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap render(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Sends one touch gesture to the view: each step lists its pointers' x, y pairs. */
    public static boolean touch(View view, int action, float... xy) {
        // Two values per pointer; an odd trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids run 0, 1, … in argument order, so index and id coincide.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        // With ACTION_POINTER_DOWN or _UP, the caller must shift the pointer index into the
        // action.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        boolean handled = view.dispatchTouchEvent(event);
        // Dispatch has returned, so the event can go back to the pool.
        event.recycle();
        return handled;
    }

    /** A tap: down and up at one point. */
    public static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }
}
