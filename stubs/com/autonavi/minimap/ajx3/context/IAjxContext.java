/*
 * Stand-in for the script engine's page context: the page's URL and data.
 */
package com.autonavi.minimap.ajx3.context;

public interface IAjxContext {
    String getUrl();

    String getData();
}
