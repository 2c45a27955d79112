/*
 * Stand-in for the page script engine, which is not rebuilt here: loading a page gives its
 * context at once without running or drawing any script, and services are only marked stopped.
 */
package com.autonavi.minimap.ajx3;

import com.autonavi.minimap.ajx3.context.IAjxContext;

import java.util.HashSet;
import java.util.Set;

public class Ajx {
    public static final Ajx INSTANCE = new Ajx();
    public final Set<String> stoppedServices = new HashSet<>();

    public static Ajx getInstance() {
        return INSTANCE;
    }

    public IAjxContext loadPage(final String url, final String data) {
        return new IAjxContext() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getData() {
                return data;
            }
        };
    }

    public void stopService(String name) {
        stoppedServices.add(name);
    }
}
