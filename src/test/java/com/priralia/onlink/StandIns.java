package com.priralia.onlink;

import stubs.server.CloudServer;

/** Starts the cloud-server stand-in once per run and points the app's ApiUrls at it. */
public final class StandIns {
    private static CloudServer server;

    private StandIns() {
    }

    public static synchronized CloudServer start() {
        if (server == null) {
            try {
                server = new CloudServer().start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        CloudServer.pointApiUrls(server);
        endLastProcess();
        return server;
    }

    /**
     * Each test is a new process, but the JVM keeps the one before running: the answers to its last
     * requests come in and run now, on its own screens, and those screens and its connections then
     * end, so that none of them opens a page, clears the token or takes a bus event in the next test.
     */
    private static void endLastProcess() {
        long deadline = System.nanoTime() + 3_000_000_000L;
        try {
            while (System.nanoTime() - server.lastAnswerAt < 300_000_000L && System.nanoTime() < deadline) {
                Thread.sleep(50);
            }
            // What it still has running (a request sent late) ends: no new work starts, and the work under
            // way (a sent request can't be called back) is waited for, so that its answer lands on its screens.
            io.reactivex.schedulers.Schedulers.shutdown();
            long end = System.nanoTime() + 20_000_000_000L;
            while (rxAtWork() && System.nanoTime() < end) {
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        io.reactivex.schedulers.Schedulers.start();
        // Its websocket connections close too: a push meant for its account would reach this test's bus.
        for (org.java_websocket.WebSocket c : server.socket().getConnections()) {
            c.close();
        }
        for (android.app.Activity a : new java.util.ArrayList<>(app.base.util.ActivityTracker.getInstance().activities.values())) {
            if (a instanceof androidx.lifecycle.LifecycleOwner && ((androidx.lifecycle.LifecycleOwner) a).getLifecycle() instanceof androidx.lifecycle.LifecycleRegistry
                    && ((androidx.lifecycle.LifecycleOwner) a).getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)) {
                ((androidx.lifecycle.LifecycleRegistry) ((androidx.lifecycle.LifecycleOwner) a).getLifecycle()).setCurrentState(androidx.lifecycle.Lifecycle.State.DESTROYED);
            }
        }
    }

    /** Whether an RxJava thread still runs a task (an idle one waits in its pool for work, or has ended). */
    private static boolean rxAtWork() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey().getName().startsWith("Rx")
                    && java.util.Arrays.stream(t.getValue()).noneMatch(f -> "getTask".equals(f.getMethodName()))) {
                return true;
            }
        }
        return false;
    }
}
