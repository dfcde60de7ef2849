// Stand-in for the Android support library (not served by any registry reachable here):
// gives the pages of a ViewPager as fragments, shown through the framework's fragment manager.
package android.support.v4.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fm;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    /**
     * Calls getItem on every switch, whereas the library reuses fragments it made.
     */
    public void showItem(ViewGroup container, int position) {
        fm.fragmentManager.beginTransaction().replace(container.getId(), getItem(position)).commitNow();
    }
}
