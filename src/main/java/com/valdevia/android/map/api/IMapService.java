/*
 * The map engine's service.
 */
package com.valdevia.android.map.api;

public interface IMapService {
    String getSDKVersion();
}
