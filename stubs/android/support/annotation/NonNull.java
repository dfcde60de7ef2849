// Stand-in for the Android support library (not served by any registry reachable here).
package android.support.annotation;

public @interface NonNull {
}
