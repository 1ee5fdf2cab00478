// Stand-in for AgentWeb (com.just.agentweb:agentweb), served only by JitPack: only the members this app calls.
package com.just.agentweb;

/** Holds the choice of what to do with links that only another app can open. */
public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    /** Open the other app directly, ask the user first, or never open it. */
    public enum OpenOtherPageWays {
        DIRECT,
        ASK,
        DISALLOW
    }
}
