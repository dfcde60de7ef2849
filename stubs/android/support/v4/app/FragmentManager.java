// Stand-in for the Android support library (not served by any registry reachable here):
// hands on to the framework's fragment manager.
package android.support.v4.app;

/**
 * Offers no transactions itself, unlike the library's manager.
 */
public class FragmentManager {
    final android.app.FragmentManager fragmentManager;

    public FragmentManager(android.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
