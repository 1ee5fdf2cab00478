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
        return server;
    }
}
