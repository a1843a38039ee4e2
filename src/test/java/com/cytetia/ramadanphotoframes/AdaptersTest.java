/*
 * Checks the two RecyclerView adapters under Robolectric. Each test builds an adapter over a small
 * list and registers a click listener that records the position in the shared tapped array. It
 * then attaches the adapter to a fresh RecyclerView, finds the bound rows by id through
 * AppFlow.all and clicks one. The saved-images adapter is fed file paths. The apps adapter is fed
 * AppsInfo entries that hold drawable ids, and its listener also receives the clicked ImageView.
 */
package com.cytetia.ramadanphotoframes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cytetia.ramadanphotoframes.adapter.AdapterAppsListRecyclerview;
import com.cytetia.ramadanphotoframes.adapter.SavedImagesAdapter;
import com.cytetia.ramadanphotoframes.fragments.AppsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * setup() runs the activity through create, start and resume, so its resources and context are
     * ready for the adapters to inflate rows with.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * A one-element array lets the anonymous listeners write to it; -1 means no tap yet, so a
     * listener that never fires fails the position asserts.
     */
    private final int[] tapped = {-1};

    private RecyclerView list() {
        RecyclerView list = new RecyclerView(activity);
        // Without a layout manager a RecyclerView lays out no children, and AppFlow.all would find
        // no rows.
        list.setLayoutManager(new LinearLayoutManager(activity));
        return list;
    }

    @Test
    public void savedListReportsTheTappedPosition() {
        SavedImagesAdapter adapter = new SavedImagesAdapter(activity, new ArrayList<>(Arrays.asList("/a.png", "/b.png", "/c.png")));
        adapter.setOnItemClickListener(new SavedImagesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                tapped[0] = position;
            }
        });
        RecyclerView list = list();
        list.setAdapter(adapter);
        // Rows come back in layout order, so index 2 is the row bound to "/c.png".
        List<View> rows = AppFlow.all(list, R.id.savedimage);
        assertEquals(3, rows.size());
        rows.get(2).performClick();
        assertEquals(2, tapped[0]);
    }

    @Test
    public void appsListShowsOneImagePerAppAndReportsTaps() {
        List<AppsInfo> apps = new ArrayList<>();
        // Position 0 gets R.drawable.one and position 1 gets R.drawable.two.
        for (int image : new int[]{R.drawable.one, R.drawable.two}) {
            AppsInfo info = new AppsInfo();
            info.AppImage = image;
            apps.add(info);
        }
        // Held in an array for the same reason as tapped: the anonymous listener must write to it.
        final ImageView[] tappedView = {null};
        AdapterAppsListRecyclerview adapter = new AdapterAppsListRecyclerview(activity, apps);
        adapter.setOnItemClickListener(new AdapterAppsListRecyclerview.OnItemClickListener() {
            @Override
            public void onItemClick(ImageView imageView, View v, int position) {
                tappedView[0] = imageView;
                tapped[0] = position;
            }
        });
        RecyclerView list = list();
        list.setAdapter(adapter);
        List<View> images = AppFlow.all(list, R.id.imageview);
        assertEquals(2, images.size());
        // Comparing the first pixel of the decoded drawable with what the second row's ImageView
        // draws shows that the adapter bound the second app's image to the second row.
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.two).getPixel(0, 0),
                AppFlow.shown((ImageView) images.get(1)).getPixel(0, 0));
        images.get(1).performClick();
        assertEquals(1, tapped[0]);
        // The listener must receive the very ImageView that was clicked, not a copy or another
        // row's view.
        assertEquals(images.get(1), tappedView[0]);
    }
}
