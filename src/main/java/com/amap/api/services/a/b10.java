/*
 * The last exposure report: poi id a, style id b, mark name c and its time d.
 */
package com.amap.api.services.a;

public class b10 {
    public String a;
    public String b;
    public String c;
    public long d;
}
