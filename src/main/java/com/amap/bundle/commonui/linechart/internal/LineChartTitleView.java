/*
 * Builds a horizontal legend row. init sets padding, orientation and middle dividers once, through
 * the constructor chain. setData copies the given items and rebuilds the children. Each item
 * becomes a nested horizontal LinearLayout with a CircleImageView icon and a TextView, separated
 * by a divider drawable and centered vertically.
 */
package com.amap.bundle.commonui.linechart.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.bundle.commonui.linechart.LineChart;
import com.sharetrip.solution.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DpUtils;

/**
 * 折线图表标题视图
 */
public class LineChartTitleView extends LinearLayout {

    /**
     * 标题项图标半径
     */
    public int iconRadius;

    public List<LineChart.LineData> items = new ArrayList<>();

    public LineChartTitleView(Context context) {
        this(context, null);
    }

    public LineChartTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The items are copied rather than kept by reference, and old children are removed before
     * rebuilding, so repeated calls replace the row instead of appending to it.
     */
    public void setData(List<LineChart.LineData> data) {
        items.clear();

        items.addAll(data);

        removeAllViews();

        buildItems();
    }

    public final void init(Context context) {
        // 间距
        int padding = DpUtils.dpToPx(context, 16);
        // 6 dp in pixels becomes each icon's radius, so every icon measures
        // 2 * iconRadius square.
        iconRadius = DpUtils.dpToPx(getContext(), 6);

        setPadding(padding, 0, padding, 0);
        setOrientation(LinearLayout.HORIZONTAL);
        setDividerPadding(0);
        setDividerDrawable(getResources().getDrawable(R.drawable.grapha_title_divider));
        // Dividers appear only between items, not before the first or after the last.
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    /**
     * Children are only appended here, so any earlier ones must already be removed, as setData
     * does.
     */
    public final void buildItems() {
        for (int i = 0; i < items.size(); ++i) {
            // 设置每一项的TextView、ImageView
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setDividerPadding(0);
            item.setDividerDrawable(
                getResources().getDrawable(R.drawable.grapha_title_text_img_divider));
            item.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.addView(new CircleImageView(getContext(), 0, iconRadius));

            TextView textView = new TextView(getContext());
            textView.setTextColor(getResources().getColor(R.color.chart_f_c_3n));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.chart_f_s_14));
            textView.setText(null);
            item.addView(textView);

            // Each item wraps its content, so its width follows the icon plus the text.
            addView(item, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
