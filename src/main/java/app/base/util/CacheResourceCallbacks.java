package app.base.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Gives PictureSelector a local file for a remote picture, from Glide's disk cache. It is what
 * FeedBackAc and PersonalCenterAc pass to loadCacheResourcesCallback.
 */
public class CacheResourceCallbacks {
    public static volatile CacheResourceCallbacks instance;

    public static CacheResourceCallbacks getInstance() {
        if (instance == null) {
            synchronized (CacheResourceCallbacks.class) {
                if (instance == null) {
                    instance = new CacheResourceCallbacks();
                }
            }
        }
        return instance;
    }

    /**
     * Blocks until the picture is cached, so it must not run on the main thread. null when it
     * cannot be fetched.
     */
    public String onCachePath(Context context, String url) {
        try {
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
