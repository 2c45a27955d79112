/*
 * Returns a new random (version 4) UUID in its 36-character text form.
 */
package unnamed;

import java.util.UUID;

public class IdGenerator {
    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
