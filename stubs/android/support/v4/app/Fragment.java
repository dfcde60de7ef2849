// Stand-in for the Android support library (not served by any registry reachable here):
// the framework's Fragment does the work.
package android.support.v4.app;

/**
 * A framework Fragment here, which the library's Fragment is not.
 */
public class Fragment extends android.app.Fragment {
}
