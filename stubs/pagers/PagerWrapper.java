// Stand-in for the dots indicator library's internal pager wrapper (merged into ItemClickListener's dot-click branch).
package pagers;

/** The pager behind a dots indicator: kind 0 wraps a ViewPager2, any other kind a ViewPager. */
public class PagerWrapper {
    public final int kind;
    public final Object pagerView;

    public PagerWrapper(int kind, Object pagerView) {
        this.kind = kind;
        this.pagerView = pagerView;
    }

    /** The number of pages of the wrapped pager. */
    public int count() {
        if (pagerView instanceof androidx.viewpager2.widget.ViewPager2) {
            androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter =
                    ((androidx.viewpager2.widget.ViewPager2) pagerView).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        androidx.viewpager.widget.PagerAdapter adapter = ((androidx.viewpager.widget.ViewPager) pagerView).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }
}
