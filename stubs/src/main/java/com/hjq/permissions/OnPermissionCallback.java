// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), served only by JitPack: only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** Result of a permission request. */
public interface OnPermissionCallback {
    /** @param all true when every requested permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never true when the user chose not to be asked again */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
