/*
 * Stand-in for the outside face SDK: where uploads go.
 */
package com.dtf.face.config;

public class OSSConfig {
    public String BucketName;
    public boolean useOSSAsPossible;
}
