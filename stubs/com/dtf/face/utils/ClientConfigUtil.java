/*
 * Stand-in for the outside face SDK: its cache of the client config. Nothing is cached here, so
 * clearing has nothing to drop.
 */
package com.dtf.face.utils;

public class ClientConfigUtil {
    public static void clear() {
    }
}
