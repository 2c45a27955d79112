/*
 * Stand-in for the outside face SDK: the upload section of the client config.
 */
package com.dtf.face.config;

public class Upload {
    public boolean encryptionDegrade;
}
