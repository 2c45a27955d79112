/*
 * The app's own URI scheme, as the manifest's intent filter declares it.
 */
package unnamed;

public class SchemeMatcher {
    public static final String APP_SCHEME = "driver";

    public static boolean isAppScheme(String scheme) {
        return APP_SCHEME.equals(scheme);
    }
}
