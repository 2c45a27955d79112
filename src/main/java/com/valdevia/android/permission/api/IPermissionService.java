package com.valdevia.android.permission.api;

public interface IPermissionService {
    boolean hasSelfPermission(String[] permissions);
}
