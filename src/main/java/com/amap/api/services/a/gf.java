/*
 * Created by IRLinearLayoutManager while it is built, and not kept.
 */
package com.amap.api.services.a;

public final class gf {
}
