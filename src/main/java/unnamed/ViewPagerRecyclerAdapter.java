/*
 * Adapter bound to a ViewPager2 that reads the pager's state and otherwise defers entirely to the
 * superclass for the view lookup.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerRecyclerAdapter extends androidx.recyclerview.widget.a0 {
    public final ViewPager2 viewPager;

    public ViewPagerRecyclerAdapter(ViewPager2 viewPager2Owner) {
        viewPager = viewPager2Owner;
    }

    @Override
    public final View d(RecyclerView.f viewHolder) {
        Object pagerState = viewPager.n.b;
        return super.d(viewHolder);
    }
}
