/*
 * Hears the scrolling of a style slide: each mark reached, and the mark where a scroll ends.
 */
package unnamed;

import com.amap.api.services.a.SlideData;

public interface ScrollStateListener {
    void onScrollFinished();

    void onScrollMark(SlideData.Mark mark);

    void onScrollFinishedMark(SlideData.Mark mark);
}
