/*
 * Stand-in for the XXPermissions library's OnPermissionCallback (com.hjq.permissions).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** @param all whether every requested permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never whether one of them is denied for good (the system asks no more) */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
