/*
 * A single-method callback that receives the selected style's id string.
 */
package unnamed;

public interface StyleIdCallback {
    void onStyleIdSelected(String styleId);
}
