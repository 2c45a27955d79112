/*
 * Makes the guard token sent with a verification request: the SHA-256 of the certify id and the
 * current time, in hex. An empty certify id has no token.
 */
package unnamed;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class GuardTokenCodec {
    public static String getGuardToken(String certifyId) {
        if (TextUtils.isEmpty(certifyId)) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((certifyId + ":" + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            CrashLogger.logException(e);
            return null;
        }
    }
}
