// Stand-in for the Android support library (not served by any registry reachable here):
// a FrameLayout that lays its children over each other.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Child behaviors and anchors are ignored, unlike the library's CoordinatorLayout.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
