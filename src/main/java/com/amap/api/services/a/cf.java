/*
 * Data of a horizontal style slide: the poi id a, the timeline marks k (each a cf.i) and the
 * styles l (each a cf.h).
 */
package com.amap.api.services.a;

import java.util.List;

public class cf {
    public String a;
    public List<a> k;
    public List<a> l;

    /**
     * A mark of the slide, with its name f.
     */
    public static class a {
        public String f;
    }

    /**
     * A style, with its id g.
     */
    public static class h extends a {
        public String g;
    }

    /**
     * A timeline mark, with its style id i.
     */
    public static class i extends a {
        public String i;
    }
}
