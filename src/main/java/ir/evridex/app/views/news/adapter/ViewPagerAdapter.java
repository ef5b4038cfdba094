/*
 * Supplies ViewPager2 with one NewsFragment per page, passing the page position so the fragment
 * can find its category. The page count is fixed when the adapter is constructed.
 */
package ir.evridex.app.views.news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ir.evridex.app.views.news.fragments.NewsFragment;

public class ViewPagerAdapter extends FragmentStateAdapter {
    private final int pageCount;

    public ViewPagerAdapter(FragmentActivity fragmentActivity, int pageCount) {
        super(fragmentActivity);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment createFragment(int position) {
        return NewsFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }
}
