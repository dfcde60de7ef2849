// Stand-in for the Android support library (not served by any registry reachable here):
// the framework's ImageButton does the work.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * No show(), hide() or size handling, unlike the library's button.
 */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
