// Stand-in for the Android support library (not served by any registry reachable here):
// shows the adapter's fragment for the current item.
package android.support.v4.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No swiping and only one page attached, unlike the library's ViewPager.
 */
public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private TabLayout tabLayout;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        adapter.showItem(this, item);
        if (tabLayout != null) {
            tabLayout.selectTab(item);
        }
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
