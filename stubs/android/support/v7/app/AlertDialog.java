// Stand-in for the Android support library (not served by any registry reachable here):
// the framework's AlertDialog.Builder does the work.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {

    /**
     * create() gives a framework AlertDialog here, not the library's.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
