package com.talsavan.didi.weight.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.a.k;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

/**
 * App-wide Glide setup: sizes the memory and disk caches, sets default request options, routes
 * executor errors to a log and registers OkHttp for network loads.
 */
public class DidiGlideModule extends AppGlideModule{

    /**
     * 配置glide中内存和磁盘缓存的大小
     */
    @Override
    public void a(Context context, GlideBuilder builder) {
        // Apply options to the builder here.
        final MemorySizeCalculator calculator=new MemorySizeCalculator.Builder(context)
                .a(5.0F)
                .b(5.0F)
                .a();
        // local memory cache
        builder.a(new LruResourceCache(calculator.a()));
        // The second size from the same calculator feeds the k pool, so both memory caches scale
        // together with the calculator's factors.
        builder.a(new k(calculator.b()));
        // disk cache
        builder.a(new com.bumptech.glide.load.engine.b.f(context,calculator.a()/4));
        //  global RequestOptions
        builder.a(new RequestOptions().a(DecodeFormat.PREFER_RGB_565).d());
        // log, override error log
        final GlideExecutor.UncaughtThrowableStrategy errorListener=  new GlideExecutor.UncaughtThrowableStrategy() {

            @Override
            public void a(Throwable throwable) {
                // The tag is set on its own line before the message; the tag and the message go
                // through separate calls.
                b.a.a_2.a("didi_glide");
                b.a.a_2.a("glide 发生异常" + throwable, new Object[0]);
            }
        };
        // Both executors get the same error strategy, so a throwable from either path is logged
        // rather than handled in two different ways.
        builder.c(GlideExecutor.a(errorListener));
        builder.a(GlideExecutor.b(errorListener));
        // 日志级别
        builder.a(3);
    }


    /**
     * 这边注册okhttp加载网络图片
     */
    @Override
    public void a(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Registering this factory for GlideUrl to InputStream sends network image fetches through
        // OkHttp instead of the default loader.
        registry.a(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    /**
     * 关闭AndroidManifest.xml配置文件参数的解析
     * @return false
     */
    @Override
    public boolean c() {
        // Returning false skips parsing modules declared in the manifest, so this class alone
        // configures Glide.
        return false;
    }
}
