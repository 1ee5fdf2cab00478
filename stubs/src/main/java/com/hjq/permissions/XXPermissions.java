// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), served only by JitPack: only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Permission request builder. It shows no system prompt: request() checks each permission with
 * ContextCompat.checkSelfPermission and answers at once, onGranted(all, true) when every one is
 * granted, otherwise onDenied(the denied ones, false).
 */
public final class XXPermissions {
    private static IPermissionInterceptor interceptor = new IPermissionInterceptor() {
    };

    private final Context context;
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(null, fragment);
    }

    /** Sets the app-wide interceptor; null restores pass-through. */
    public static void setInterceptor(IPermissionInterceptor newInterceptor) {
        interceptor = newInterceptor != null ? newInterceptor : new IPermissionInterceptor() {
        };
    }

    /** Adds permissions to ask for; calls add up, duplicates are dropped. */
    public XXPermissions permission(String... names) {
        if (names != null) {
            for (String name : names) {
                if (name != null && !permissions.contains(name)) {
                    permissions.add(name);
                }
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Context ctx = context != null ? context : fragment.getContext();
        List<String> all = Collections.unmodifiableList(new ArrayList<>(permissions));
        List<String> denied = new ArrayList<>();
        for (String p : all) {
            if (ctx == null || ContextCompat.checkSelfPermission(ctx, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            interceptor.grantedPermissions(ctx, all, all, true, callback);
        } else {
            // never is always false here, whereas XXPermissions reports true for permissions the
            // user has refused for good.
            interceptor.deniedPermissions(ctx, all, denied, false, callback);
        }
    }

    /** Opens this app's page in the system settings, where the user can grant permissions. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (ActivityNotFoundException ignored) {
                // No settings app: nothing to open.
            }
        }
    }
}
