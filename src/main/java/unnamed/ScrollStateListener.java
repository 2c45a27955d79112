/*
 * Hears the scrolling of a style slide: each mark reached, and the mark where a scroll ends.
 */
package unnamed;

import com.amap.api.services.a.cf;

public interface ScrollStateListener {
    void onScrollFinished();

    void onScrollMark(cf.a mark);

    void onScrollFinishedMark(cf.a mark);
}
