// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), served only by JitPack: only the members this app calls.
package com.hjq.permissions;

import android.content.Context;

import java.util.List;

/**
 * Sits between a request's outcome and its callback, app-wide (XXPermissions.setInterceptor).
 * The defaults pass the outcome straight on.
 */
public interface IPermissionInterceptor {
    default void grantedPermissions(Context context, List<String> allPermissions, List<String> granted,
                                    boolean all, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(granted, all);
        }
    }

    default void deniedPermissions(Context context, List<String> allPermissions, List<String> denied,
                                   boolean never, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(denied, never);
        }
    }
}
