/*
 * Static helper that reports whether this process or its caller holds a named permission,
 * comparing the check result with PERMISSION_GRANTED.
 */
package com.pelrotor.android.network;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
