/*
 * Sends a behaviour report, its spm and parameters, to the app's log service.
 */
package com.amap.api.services.a;

import com.valdevia.android.alc.api.IAlcService;

import java.util.Map;

import unnamed.ServiceLocator;

public class AlcLog {
    public static void add(String spm, Map<String, String> params) {
        ServiceLocator.getService(IAlcService.class).addALCLog(spm, params);
    }
}
