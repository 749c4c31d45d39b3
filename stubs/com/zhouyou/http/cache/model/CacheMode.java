package com.zhouyou.http.cache.model;

/** Stand-in for RxEasyHttp's CacheMode: the modes the app uses, served by EasyHttp's in-memory cache. */
public enum CacheMode {
    /** network only, nothing cached (the default) */
    NO_CACHE,
    /** network first; the cached body when the network fails */
    FIRSTREMOTE,
    /** the cached body while it is fresh, else the network */
    FIRSTCACHE,
    /** network only, the body still cached */
    ONLYREMOTE,
    /** the cached body first, then the network's when it differs */
    CACHEANDREMOTEDISTINCT
}
