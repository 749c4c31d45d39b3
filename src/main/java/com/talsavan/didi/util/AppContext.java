package com.talsavan.didi.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.talsavan.data.core.ContextProvider;

/**
 * Lazy singleton through the holder-class idiom; the instance is created on first getInstance.
 */
public class AppContext {
    private AppContext() {
    }

    private static class AppContextHolder {
        private final static AppContext INSTANCE = new AppContext();
    }

    public static AppContext getInstance() {
        return AppContextHolder.INSTANCE;
    }

    /**
     * 上下文
     *
     * @return
     */
    public Context getContext() {
        // Each call reads the shared ContextProvider again; nothing is cached here.
        return ContextProvider.getInstance().getContext();
    }

    public Drawable getDrawable2(int resId) {
        // Uses the old Resources calls, which resolve with no theme.
        return getContext().getResources().getDrawable(resId);
    }

    public int getDimensionPixelSize2(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * Returns a fresh Gson on every call.
     */
    public static Gson createGson() {
        return new Gson();
    }

    public int getColor2(int resId) {
        return getContext().getResources().getColor(resId);
    }
}
