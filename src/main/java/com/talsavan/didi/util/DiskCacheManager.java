/*
 * Measures and clears the Glide image disk cache. getCacheSize walks the cache folder, divides the
 * byte total by five and formats it with a unit. clearDiskCache asks Glide to clear its cache and
 * moves that work off the main thread when needed. The single instance is created lazily, without
 * locking.
 */
package com.talsavan.didi.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class DiskCacheManager {
    private static DiskCacheManager instance;

    public static DiskCacheManager getInstance() {
        if (instance == null) {
            instance = new DiskCacheManager();
        }
        return instance;
    }

    /**
     * Glide's default name for its internal disk cache folder, appended to the app cache
     * directory.
     */
    private final static String cacheType = "/image_manager_disk_cache";

    /**
     * 获取缓存大小
     * @param context
     * @return
     */
    public String getCacheSize(Context context) {
        String size = "";
        try {
            File cacheDir = new File(context.getCacheDir()+cacheType);
            long toalCacheSize = getFolderSize(cacheDir);
            size = formatSize(toalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty string when anything in the lookup throws.
        return size;
    }

    /**
     * 清除缓存
     * @param context
     */
    public boolean clearDiskCache(final Context context) {
        try {
            // Glide's clearDiskCache must run off the main thread, so on the main thread a new
            // thread does the work.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                //如果是在主线程，新建一个子线程执行耗时操作
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context.getApplicationContext()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context.getApplicationContext()).clearDiskCache();
            }
            // On the main thread, true only means the worker thread started, not that clearing
            // finished or succeeded.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 递归获取目录的缓存大小
     * @param file
     * @return
     * @throws Exception
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a missing or unreadable folder. The loop then throws, the
            // catch swallows it, and the size counted so far is used, which is zero in that case.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //返回的大小为磁盘上字节数的五分之一
        long toalCacheSize = size/5;
        return toalCacheSize;
    }

    /**
     * 格式转换
     * @param size
     * @return
     */
    private static String formatSize(double size) {
        // Divides by 1024 one unit at a time and stops at the first unit where the value is at
        // least 1. Example: 1536 bytes gives 1.5 KB, shown as "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 the raw double is printed as it is, for example "512.0B", with no
            // rounding.
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            // The value goes through Double.toString so that BigDecimal starts from the short
            // decimal form; HALF_UP then rounds it to two places.
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

}
