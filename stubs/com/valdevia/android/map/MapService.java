/*
 * Stand-in for the map service: the map engine and renderer it wraps are not rebuilt here, so it
 * has no SDK version to report (null).
 */
package com.valdevia.android.map;

import com.valdevia.android.map.api.IMapService;

public class MapService implements IMapService {
    @Override
    public String getSDKVersion() {
        return null;
    }
}
