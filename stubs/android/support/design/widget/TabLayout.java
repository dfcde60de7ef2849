// Stand-in for the Android support library (not served by any registry reachable here):
// a row of tabs; each touched tab shows its page in the ViewPager.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;
    private int tabGravity = GRAVITY_FILL;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab(new TextView(getContext()));
    }

    public void addTab(Tab tab) {
        addView(tab.view, new LayoutParams(tabGravity == GRAVITY_FILL ? 0 : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, tabGravity == GRAVITY_FILL ? 1 : 0));
    }

    public void setTabGravity(int gravity) {
        tabGravity = gravity;
    }

    /**
     * Unlike the support library, which also follows page swipes and adapter changes, this stub
     * builds the tabs once from the adapter's titles. It marks them only when
     * ViewPager.setCurrentItem calls selectTab.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        FragmentPagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            Tab tab = newTab().setText(adapter.getPageTitle(i));
            tab.view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addTab(tab);
        }
        viewPager.setTabLayout(this);
    }

    // the shown page's tab is marked in a light teal
    public void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == position ? 0xFFB2DFDB : Color.TRANSPARENT);
        }
    }

    public static class Tab {
        final TextView view;

        Tab(TextView view) {
            this.view = view;
            view.setGravity(Gravity.CENTER);
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}
