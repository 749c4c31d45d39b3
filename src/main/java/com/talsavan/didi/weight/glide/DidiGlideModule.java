/*
 * Sets up the app's single Glide instance when Glide first builds it. applyOptions takes both the
 * memory cache size and the bitmap pool size from one MemorySizeCalculator, sized at five screens
 * each. It gives the disk cache a quarter of the memory cache size, so a 40 MB memory cache yields
 * a 10 MB disk cache. It also makes RGB_565 and no hardware bitmaps the defaults, and sends
 * executor errors to a debug log. registerComponents puts OkHttp behind network URL loads.
 */
package com.talsavan.didi.weight.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

import timber.log.Timber;

@GlideModule
public class DidiGlideModule extends AppGlideModule{

    /**
     * 配置glide中内存和磁盘缓存的大小
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Apply options to the builder here.
        final MemorySizeCalculator calculator=new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(5.0F)
                .setBitmapPoolScreens(5.0F)
                .build();
        // local memory cache
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        // The second size from the same calculator feeds the bitmap pool, so both memory caches scale
        // together with the calculator's factors.
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));
        // disk cache
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context,calculator.getMemoryCacheSize()/4));
        //  global RequestOptions
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig());
        // log, override error log
        final GlideExecutor.UncaughtThrowableStrategy errorListener=  new GlideExecutor.UncaughtThrowableStrategy() {

            @Override
            public void handle(Throwable throwable) {
                // Timber.tag applies only to the next log call, so it must stay directly before
                // the d call.
                Timber.tag("didi_glide");
                Timber.d("glide 发生异常" + throwable);
            }
        };
        // Both executors get the same strategy, so failures in disk-cache reads and in source
        // fetches log through one path.
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor(errorListener));
        builder.setSourceExecutor(GlideExecutor.newSourceExecutor(errorListener));
        // 日志级别
        builder.setLogLevel(3);
    }


    /**
     * 这边注册okhttp加载网络图片
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace, unlike append, removes the default GlideUrl loaders, so HTTP image fetches go
        // through OkHttp.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    /**
     * 关闭AndroidManifest.xml配置文件参数的解析
     * @return false
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false skips the scan for modules declared in the manifest, so those modules
        // are not picked up.
        return false;
    }
}
