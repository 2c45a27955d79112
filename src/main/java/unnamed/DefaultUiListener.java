/*
 * The UI listener that a verification run uses when the caller gives none.
 */
package unnamed;

import com.dtf.face.api.IDTUIListener;

public class DefaultUiListener implements IDTUIListener {
}
