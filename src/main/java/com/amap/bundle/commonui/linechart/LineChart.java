/*
 * Line chart model; LineData is one line of the chart, an entry of the legend row.
 */
package com.amap.bundle.commonui.linechart;

public class LineChart {
    public static class LineData {
    }
}
