/*
 * Stand-in for the support library's StaggeredGridLayoutManager (recyclerview-v7 is not served
 * here): lines of `spanCount` items in the given orientation.
 */
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        // Items sit in aligned lines, not staggered as in the library.
        this.spans = spanCount;
        this.orientation = orientation;
    }
}
