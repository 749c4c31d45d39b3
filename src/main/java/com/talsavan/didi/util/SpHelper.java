/*
 * Wraps SharedPreferences files, keeping one cached SpHelper per getter. Each one is created
 * lazily from the application context on first use. Getters read a value with a default. The put*2
 * methods write one key and commit synchronously. clear wipes a whole file, using apply when
 * reflection finds it and commit otherwise.
 */
package com.talsavan.didi.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpHelper {

    private static SpHelper prefsG;
    private static SpHelper prefsD;
    private static SpHelper prefsI;
    private static SpHelper prefsB;
    private static SpHelper prefsJ;
    private static SpHelper prefsL;
    private static SpHelper prefsO;
    private static int noneMode = -1;
    /**
     * Each helper below is built by its getter on first use and reused afterwards.
     */
    private static SpHelper userInfoPrefs;
    private static SpHelper shopRatioPrefs;
    private static SpHelper shopInfoPrefs;
    private static SpHelper bbccaaPrefs;
    private static SpHelper aabbccPrefs;
    private static SpHelper aabbccPrefsAlt;
    private static SpHelper shopWorkerRolePrefs;
    /**
     * The preferences file behind this helper. It is public, so callers can also read and edit it
     * directly.
     */
    public SharedPreferences prefs = null;

    /**
     * Clears five files but leaves aabbcc.ini. With apply, the values in memory are cleared at
     * once, while the disk write may finish later.
     */
    public static void clearAllPrefs(Context context) {
        getUserInfoPrefs(context).clear();
        getShopInfoPrefs(context).clear();
        getShopRatioPrefs(context).clear();
        getShopWorkerRolePrefs(context).clear();
        getBbccaaPrefs(context).clear();
    }

    /**
     * 获得用户信息ini
     *
     * @param context
     * @return
     */
    public static SpHelper getUserInfoPrefs(Context context) {
        // Only the first call uses context; later calls return the cached helper whatever context
        // they pass.
        if (userInfoPrefs == null) {
            userInfoPrefs = new SpHelper(
                    context.getApplicationContext(), "userinfo.ini");
        }
        return userInfoPrefs;
    }

    public static SpHelper getShopRatioPrefs(Context context) {
        if (shopRatioPrefs == null) {
            shopRatioPrefs = new SpHelper(
                    context.getApplicationContext(), "shopratio.ini");
        }
        return shopRatioPrefs;
    }

    public static SpHelper getShopWorkerRolePrefs(Context context) {
        if (shopWorkerRolePrefs == null) {
            shopWorkerRolePrefs = new SpHelper(
                    context.getApplicationContext(), "shopworkerrole.ini");
        }
        return shopWorkerRolePrefs;
    }

    public static SpHelper getShopInfoPrefs(Context context) {
        if (shopInfoPrefs == null) {
            shopInfoPrefs = new SpHelper(context.getApplicationContext(), "shopinfo.ini");
        }
        return shopInfoPrefs;
    }

    public static SpHelper getBbccaaPrefs(Context context) {
        if (bbccaaPrefs == null) {
            bbccaaPrefs = new SpHelper(context.getApplicationContext(), "bbccaa.ini");
        }
        return bbccaaPrefs;
    }

    public static SpHelper getAabbccPrefs(Context context) {
        if (aabbccPrefs == null) {
            aabbccPrefs = new SpHelper(context.getApplicationContext(), "aabbcc.ini");
        }
        return aabbccPrefs;
    }

    /**
     * 与 getAabbccPrefs 使用同一文件的另一个实例
     *
     * @param context
     * @return
     */
    public static SpHelper getAabbccPrefsAlt(Context context) {
        // A separate helper for the same file. Android returns one SharedPreferences object per
        // file name within a process, so both helpers see each other's writes.
        if (aabbccPrefsAlt == null) {
            aabbccPrefsAlt = new SpHelper(
                    context.getApplicationContext(), "aabbcc.ini");
        }
        return aabbccPrefsAlt;
    }

    public SpHelper(Context context, String file) {
        // MODE_PRIVATE limits access to the file to this app.
        prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * 获取boolean变量
     *
     * @param key
     * @param defVal
     * @return
     */
    public synchronized boolean getBoolean(String key, boolean defVal) {
        return prefs.getBoolean(key, defVal);
    }

    /**
     * 保存Boolean变量
     *
     * @param key
     * @param val
     */
    public synchronized void putBoolean2(String key, boolean val) {
        // commit blocks until the write reaches disk, and its success result is ignored. The same
        // holds for the other put*2 methods.
        prefs.edit().putBoolean(key, val).commit();
    }

    /**
     * 获得float变量
     *
     * @param key
     * @param defVal
     * @return
     */
    public synchronized float getFloat(String key, float defVal) {
        return prefs.getFloat(key, defVal);
    }

    /**
     * 保存Float变量
     *
     * @param key
     * @param val
     */
    public synchronized void putFloat2(String key, float val) {
        prefs.edit().putFloat(key, val).commit();
    }

    /**
     * 获得Long变量的方法
     *
     * @param key
     * @param defVal
     * @return
     */
    public synchronized long getLong(String key, long defVal) {
        return prefs.getLong(key, defVal);
    }

    /**
     * 设置 long变量
     *
     * @param key
     * @param value
     */
    public synchronized void putLong2(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    /**
     * 获取字符变量
     *
     * @param key
     * @param defVal
     * @return
     */
    public synchronized String getString(String key, String defVal) {
        return prefs.getString(key, defVal);
    }

    /**
     * 保存字符变量。注意：需要进行同步锁
     *
     * @param key
     * @param val
     */
    public synchronized void putString2(String key, String val) {
        prefs.edit().putString(key, val).commit();
    }

    /**
     * 清除所有的记录
     */
    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        EditorCompat.applyEdit(editor);
    }

    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used. It is null where Editor has no apply
         * method, which it gained in API 9.
         */
        private static final Method applyMethod = lookupApplyMethod();

        /**
         * 通过反射查找 Editor 的 apply 方法，找不到时返回 null
         *
         * @return
         */
        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ignored) {
            }
            return null;
        }

        /**
         * 有 apply 方法时调用 apply，否则调用 commit
         *
         * @param editor
         */
        public static void applyEdit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply updates memory at once and writes to disk in the background.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ignored) {
                // will fall through
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
            // Reached when apply is missing or the reflective call throws one of the caught
            // exceptions; commit then writes synchronously.
            editor.commit();
        }
    }
}
