/*
 * The activity that hosts script pages, told when a page has been shown.
 */
package unnamed;

import com.autonavi.minimap.ajx3.context.IAjxContext;

public interface IAjxHost {
    void onAjxPageShow(IAjxContext context);
}
