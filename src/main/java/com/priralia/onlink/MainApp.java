/*
 * Application subclass that stores itself in a static field, then starts activity tracking, push,
 * key-value storage, a network-change toast listener and screen-size adaptation during onCreate.
 * The network toasts appear only while ActivityTracker's current activity is a resumed
 * LifecycleOwner. Crash reporting, the event-bus logger setting, the permission interceptor and
 * the map SDK start 1500 ms later. initCrashReport uses readProcessName to decide whether this
 * process uploads reports.
 */
package com.priralia.onlink;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.multidex.MultiDexApplication;

import app.base.util.ActivityTracker;
import app.base.common.util.AppStartup;
import app.base.util.CustomToast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import com.hjq.permissions.XXPermissions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import me.jessyan.autosize.AutoSizeConfig;

public class MainApp extends MultiDexApplication {
    /**
     * Stays null until onCreate runs; getInstance and getAppInstance both return it, and the
     * network callback uses it as the toast context.
     */
    public static MainApp mInstance;
    public static MainApp getInstance() {
        return mInstance;
    }
    public static MainApp getAppInstance(){
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        ActivityTracker.getInstance().register(this);

        // 极光推送注册
        JPushInterface.getRegistrationID(this);
        JPushInterface.init(this);

        //MMKV初始化
        MMKV.initialize(this);

        //注册网络状态监听
        ConnectivityManager cm = androidx.core.content.ContextCompat.getSystemService(this, ConnectivityManager.class);
        if (cm != null) {
            // registerDefaultNetworkCallback needs API 24 (N); on older devices no network
            // listener is registered and no network toasts appear.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                        // A null current activity, or one that is not a LifecycleOwner, fails
                        // instanceof and gets no toast; so does one that is paused or stopped.
                        if (activity instanceof LifecycleOwner && ((LifecycleOwner) activity).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                            CustomToast.showTextResId(MainApp.getInstance(), R.string.common_network_available);
                        }
                    }

                    @Override
                    public void onLost(Network network) {
                        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                        if (activity instanceof LifecycleOwner && ((LifecycleOwner) activity).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                            CustomToast.showTextResId(MainApp.getInstance(), R.string.common_network_error);
                        }
                    }
                });
            }
        }
        // Layout sizes are scaled against a 375 by 667 design canvas, for both dp and sp units.
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(true)
                .setDesignSize(375, 667)
                .setSupportSP(true);
        //延时1500ms初始化腾讯bugly全局bug监控
        new Handler().postDelayed(() -> {
            // The Handler is built on the main thread in onCreate, so this runnable runs there
            // after 1500 ms; anything using these services sooner runs before they are set up.
            initCrashReport(mInstance);
            LiveEventBus.config().enableLogger(false);
            XXPermissions.setInterceptor(new AppStartup());
            SDKInitializer.initialize(getApplicationContext());
            //统一设置百度地图坐标类型
            SDKInitializer.setCoordType(CoordType.BD09LL);
        },1500);
    }

    /**
     * 初始化腾讯bugly全局bug监控
     */
    public final void initCrashReport(Context context) {
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads are enabled when the process name equals the package name, and also when it
        // could not be read (null); a process named like "pkg:remote" does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * 读取当前进程名
     */
    public static String readProcessName(int pid) {
        BufferedReader in = null;
        String processName = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // readLine returns the text up to the first line break or end of file; trim then drops
            // leading and trailing characters at or below U+0020, which include the NUL separators
            // used in /proc cmdline.
            processName = in.readLine();
            if (!TextUtils.isEmpty(processName))
                processName = processName.trim();
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
