/*
 * Permission checks and the user's privacy consent, as PermissionService answers them.
 */
package com.valdevia.android.permission.api;

public interface IPermissionService {
    boolean hasSelfPermission(String[] permissions);

    boolean isPrivacyAgreed();

    void setPrivacyAgreed(boolean agreed);
}
