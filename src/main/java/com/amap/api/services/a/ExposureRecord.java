/*
 * The last exposure report: its poi id, style id, mark name and time.
 */
package com.amap.api.services.a;

public class ExposureRecord {
    public String poiId;
    public String styleId;
    public String markName;
    public long time;
}
