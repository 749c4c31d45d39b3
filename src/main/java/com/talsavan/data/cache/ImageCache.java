package com.talsavan.data.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps kept in memory by key, each for the number of seconds given to put.
 */
public class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();
    private final Map<String, Bitmap> bitmaps = new HashMap<>();
    private final Map<String, Long> expiries = new HashMap<>();

    public static ImageCache get(Context context) {
        return INSTANCE;
    }

    public synchronized void put(String key, Bitmap bitmap, int saveTimeSeconds) {
        bitmaps.put(key, bitmap);
        // The long multiplication keeps large second counts from overflowing int; 60 seconds gives
        // now + 60000 ms.
        expiries.put(key, System.currentTimeMillis() + saveTimeSeconds * 1000L);
    }

    public synchronized Bitmap getBitmap(String key) {
        Long expiry = expiries.get(key);
        // An unknown or expired key clears both maps and returns null. Expired entries are removed
        // only when they are read.
        if (expiry == null || expiry < System.currentTimeMillis()) {
            bitmaps.remove(key);
            expiries.remove(key);
            return null;
        }
        return bitmaps.get(key);
    }
}
