/*
 * Shows a cursor flag, an image with a line of text, inflated from its own layout; the parent view
 * toggles and fills it through updateCursor and reads getViewCenterXCoordinate when sizing its
 * spacer.
 */
package com.amap.bundle.immersiverender.ui.slide;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sharetrip.solution.R;

public class IRHSlideRuleCursorView extends RelativeLayout {
    public ImageView flagImage;
    public TextView messageText;

    public IRHSlideRuleCursorView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Derived from dimension resources rather than measured layout, so it is valid before layout;
     * e.g. a left margin of 30 px and a flag width of 40 px give 50.
     */
    public int getViewCenterXCoordinate() {
        return getResources().getDimensionPixelSize(R.dimen.ir_rule_flag_left_margin) + (getResources().getDimensionPixelSize(R.dimen.ir_rule_flag_width) / 2);
    }

    public IRHSlideRuleCursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public IRHSlideRuleCursorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ir_honrizontal_rule_cursor_layout, this, true);
        this.flagImage = findViewById(R.id.ir_rule_flag_content_img);
        this.messageText = findViewById(R.id.ir_rule_flag_content_text);
    }

    /**
     * A null or recycled bitmap clears the image instead of being set, and a null or empty message
     * becomes empty text.
     */
    public void updateCursor(boolean isShowCursor, Bitmap bitmap, String message) {
        setVisibility(isShowCursor ? VISIBLE : GONE);
        if (bitmap != null && !bitmap.isRecycled()) {
            this.flagImage.setImageBitmap(bitmap);
        } else {
            this.flagImage.setImageBitmap(null);
        }
        this.messageText.setText(TextUtils.isEmpty(message) ? "" : message);
    }

    public void hideCursor() {
        updateCursor(false, null, "");
    }
}
