/*
 * Stand-in for the outside face SDK: the document config.
 */
package com.dtf.face.config;

public class AndroidDocConfig {
    public Coll coll;

    public Coll getColl() {
        return coll;
    }
}
