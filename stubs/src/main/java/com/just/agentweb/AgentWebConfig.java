// Stand-in for AgentWeb (com.just.agentweb:agentweb), served only by JitPack: only the members this app calls.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

/** App-wide web settings. */
public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Deletes the WebView cache folders under the app's cache directory. */
    public static void clearDiskCache(Context context) {
        File[] dirs = context.getCacheDir().listFiles();
        if (dirs == null) {
            return;
        }
        for (File dir : dirs) {
            if (dir.getName().toLowerCase(java.util.Locale.ROOT).contains("webview")) {
                delete(dir);
            }
        }
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
