/*
 * Converts dp to pixels, rounding: 3 dp at density 1.5 is 4.5, rounded to 5.
 */
package unnamed;

import android.content.Context;

public class DpUtils {
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
