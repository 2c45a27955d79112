/*
 * Answers size requests for built-in AJX components with a two-element width and height array in
 * the units that DimensionUtils.pixelToStandardUnit produces. requestViewSize picks a preset by
 * component type; each preset is given in dp, converted to pixels and then to standard units.
 * Unknown types or loading codes yield {0, 0}.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.autonavi.minimap.ajx3.util.DimensionUtils;
import com.autonavi.minimap.ajx3.util.ImmersiveStatusBarUtil;
import com.autonavi.minimap.ajx3.widget.AjxViewSizeProvider;

public class AjxViewSizeCalculator implements AjxViewSizeProvider.IAjxViewSizeProvider {

    public final Context context;

    public AjxViewSizeCalculator(Context context) {
        this.context = context;
    }

    @Override
    public float[] requestViewSize(@NonNull String componentType, String element) {
        switch (componentType) {
            // "switch" and "switchx" share one fixed size; only "loading" uses the element
            // argument, reading it as its size code.
            case "navbar":
                return calculateNavbarSize();
            case "switch":
            case "switchx":
                return calculateSwitchSize();
            case "loading":
                return calculateLoadingSize(element);
            default:
                return new float[]{0, 0};
        }
    }

    public final float[] calculateNavbarSize() {
        // Width spans the full display width in pixels; height starts from a fixed 48 dp bar.
        float width = DimensionUtils.pixelToStandardUnit(context.getResources().getDisplayMetrics().widthPixels);
        float height = DimensionUtils.pixelToStandardUnit(DimensionUtils.dipToPixel(48.0F));

        // On devices that support an immersive status bar, the status bar height is added, so the
        // reported height includes it.
        if (ImmersiveStatusBarUtil.isDeviceSupportImmersive()) {
            height += ImmersiveStatusBarUtil.getStatusBarHeight(context);
        }

        return new float[]{width, height};
    }

    public final float[] calculateSwitchSize() {
        return new float[]{
                DimensionUtils.pixelToStandardUnit(DimensionUtils.dipToPixel(51.0F)),
                DimensionUtils.pixelToStandardUnit(DimensionUtils.dipToPixel(31.0F))
        };
    }

    public final float[] calculateLoadingSize(String size) {
        // Size presets in dp, keyed by the loading size code
        int width = 36;  // default
        int height = 36;

        // A null or empty code keeps the 36 by 36 default; any non-empty code not listed falls to
        // the default branch and zeroes both values.
        if (size != null && !"".equals(size)) {
            switch (size) {
                case "a":
                    width = 72;
                    height = 100;
                    break;
                case "b":
                    width = 25;
                    height = 25;
                    break;
                case "c":
                case "f":
                case "c2":
                    width = 36;
                    height = 36;
                    break;
                case "d":
                    width = 164;
                    height = 56;
                    break;
                case "e":
                    width = 16;
                    height = 16;
                    break;
                default:
                    width = 0;
                    height = 0;
                    break;
            }
        }

        // Zero width marks an unknown code and returns {0, 0} without conversion; for "d" the path
        // instead converts 164 by 56 dp.
        if (width == 0) {
            return new float[]{0, 0};
        }

        return new float[]{
                DimensionUtils.pixelToStandardUnit(DimensionUtils.dipToPixel(width)),
                DimensionUtils.pixelToStandardUnit(DimensionUtils.dipToPixel(height))
        };
    }
}
