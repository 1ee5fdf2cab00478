package app.base.common.util;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * The app-wide permission interceptor MainApp installs; it keeps XXPermissions' default handling,
 * which hands each outcome straight to the request's callback.
 */
public class AppStartup implements IPermissionInterceptor {
}
