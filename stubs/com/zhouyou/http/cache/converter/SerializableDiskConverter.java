package com.zhouyou.http.cache.converter;

/**
 * Stand-in for RxEasyHttp's SerializableDiskConverter. There is no disk cache here: EasyHttp keeps
 * cached response strings in memory, so this converter has nothing to convert.
 */
public class SerializableDiskConverter {
}
