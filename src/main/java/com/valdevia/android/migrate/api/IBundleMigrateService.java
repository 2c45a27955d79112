/*
 * The bundle-migrate service: the main container's set-up and exit, and the product, key and
 * identifier strings of the app's CP.
 */
package com.valdevia.android.migrate.api;

public interface IBundleMigrateService {
    void onInitMainFragmentContainer();

    void checkCloseNativeDownLoadPage(boolean close);

    void onExitApp();

    String getSignSaltByCP();

    String getMultiCPSaasInfo();

    String getYyeidUserDefult();

    String getYyEid();

    String getRsaPublicKeyByCP();

    boolean isMultiCP();
}
