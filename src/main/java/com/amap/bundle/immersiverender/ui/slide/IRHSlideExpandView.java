/*
 * The expand button of a horizontal style slide: a tap toggles between the collapsed and the
 * expanded ruler. It shows only when the data has both timeline marks and styles.
 */
package com.amap.bundle.immersiverender.ui.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.amap.api.services.a.SlideData;

public class IRHSlideExpandView extends ImageView {
    public interface OnExpandStateChangedCallback {
        void onExpandStateChanged(boolean expanded);
    }

    public boolean expanded;
    public OnExpandStateChangedCallback callback;

    public IRHSlideExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            expanded = !expanded;
            setSelected(expanded);
            if (callback != null) {
                callback.onExpandStateChanged(expanded);
            }
        });
    }

    public void setOnExpandStateChangedCallback(OnExpandStateChangedCallback callback) {
        this.callback = callback;
    }

    public void reset() {
        expanded = false;
        setSelected(false);
    }

    public void setData(SlideData data) {
        boolean both = data.timelineMarks != null && !data.timelineMarks.isEmpty() && data.styles != null && !data.styles.isEmpty();
        setVisibility(both ? VISIBLE : GONE);
    }

    public int getViewWidthWithMargin() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        return params.width + params.leftMargin + params.rightMargin;
    }
}
