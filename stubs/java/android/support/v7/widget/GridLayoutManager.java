/*
 * Stand-in for the support library's GridLayoutManager (recyclerview-v7 is not served here): a
 * vertical list of lines of `spanCount` items.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // Unlike the library, which throws below 1, spanCount is not checked here.
        this.spans = spanCount;
    }
}
