/*
 * Stand-in for the outside share SDK, which can't be had here: turns the intent that the share
 * app sends back into a request (a bundle extra) or a response (an error code extra).
 */
package ddshare.sdk;

import android.content.Intent;
import android.os.Bundle;

public class DDShareApi {
    public static final String EXTRA_REQUEST = "ddshare_request";
    public static final String EXTRA_RESPONSE_CODE = "ddshare_response_code";

    public interface Handler {
        void onReq(Bundle request);

        void onResp(int errCode);
    }

    public static boolean handleIntent(Intent intent, Handler handler) {
        if (intent != null && intent.hasExtra(EXTRA_RESPONSE_CODE)) {
            handler.onResp(intent.getIntExtra(EXTRA_RESPONSE_CODE, 0));
            return true;
        }
        if (intent != null && intent.hasExtra(EXTRA_REQUEST)) {
            handler.onReq(intent.getBundleExtra(EXTRA_REQUEST));
            return true;
        }
        return false;
    }
}
