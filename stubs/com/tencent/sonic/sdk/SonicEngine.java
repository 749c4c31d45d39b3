/*
 * Stand-in for Tencent VasSonic's SonicEngine (com.tencent.sonic.sdk), which no served package holds.
 * The app only calls it from the settings screen to clear Sonic's cached web pages; no Sonic session
 * runs here, so there is nothing cached to clear.
 */
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static final SonicEngine INSTANCE = new SonicEngine();

    public static synchronized SonicEngine getInstance() {
        return INSTANCE;
    }

    /** Removes Sonic's cached pages and answers whether that worked; nothing is cached here. */
    public synchronized boolean cleanCache() {
        return true;
    }
}
