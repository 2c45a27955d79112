/*
 * Keeps the user's ad code in three places: shared preferences under "user_ad_code", the static
 * userAdCode field, and the app config map under "userAdCode". Setting writes all three and
 * clearing resets all three, in that order.
 */
package unnamed;

import com.valdevia.android.localstorage.api.interfaces.ILocalStorageService;
import com.valdevia.android.localstorage.api.namespace.SharePreferenceName;

public class UserAdCodeStore {

    public static String userAdCode = null;

    public static void setUserAdCode(final String adCode) {
        ServiceLocator.getService(ILocalStorageService.class).get(SharePreferenceName.SharedPreferences.toString()).putString("user_ad_code", adCode);
        userAdCode = adCode;
        // Mirrors the stored value into the app config; on clear, the config gets an explicit null
        // entry rather than a removal.
        ServiceLocator.getService(AppProvider.class).getAppContext().getConfig().put("userAdCode", userAdCode);
    }


    public static void clearUserAdCode() {
        ServiceLocator.getService(ILocalStorageService.class).get(SharePreferenceName.SharedPreferences.toString()).remove("user_ad_code");
        userAdCode = null;
        ServiceLocator.getService(AppProvider.class).getAppContext().getConfig().put("userAdCode", null);
    }
}
