/*
 * Stand-in for the support library's LinearLayoutManager (recyclerview-v7 is not served here):
 * it only tells the RecyclerView stand-in its orientation.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored; the library lays items out in reverse.
        this.orientation = orientation;
    }
}
