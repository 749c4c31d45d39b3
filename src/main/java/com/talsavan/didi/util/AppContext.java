/*
 * Keeps one process-wide Context and reads resources through it. The nested holder class creates
 * the single instance the first time getInstance is called. init must run before any getter: until
 * then getContext returns null, and the resource helpers throw NullPointerException.
 */
package com.talsavan.didi.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;

public class AppContext {
    private Context context;

    private AppContext() {
    }

    /**
     * The JVM loads this class on the first call to getInstance, so INSTANCE is created then,
     * exactly once, with no locking.
     */
    private static class AppContextHolder {
        private final static AppContext INSTANCE = new AppContext();
    }

    public static AppContext getInstance() {
        return AppContextHolder.INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 上下文
     *
     * @return
     */
    public Context getContext() {
        return context;
    }

    public Drawable getDrawable2(int resId) {
        return getContext().getResources().getDrawable(resId);
    }

    public int getDimensionPixelSize2(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    public static Gson createGson() {
        return new Gson();
    }

    public int getColor2(int resId) {
        return getContext().getResources().getColor(resId);
    }
}
