/*
 * Data of a horizontal style slide: its poi id, its timeline marks (each a TimelineMark) and its
 * styles (each a Style).
 */
package com.amap.api.services.a;

import java.util.List;

public class SlideData {
    public String poiId;
    public List<Mark> timelineMarks;
    public List<Mark> styles;

    /**
     * A mark of the slide, with its name.
     */
    public static class Mark {
        public String name;
    }

    /**
     * A style, with its id.
     */
    public static class Style extends Mark {
        public String id;
    }

    /**
     * A timeline mark, with its style id.
     */
    public static class TimelineMark extends Mark {
        public String styleId;
    }
}
