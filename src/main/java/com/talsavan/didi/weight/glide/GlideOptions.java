/*
 * RequestOptions subclass that re-declares option setters with GlideOptions as the return type, so
 * chained calls keep the subclass type. Each override delegates to RequestOptions and casts the
 * result. The cast works only because the inherited setters return this object or an object of the
 * same runtime class. GlideRequests wraps any plain RequestOptions in a GlideOptions, so the
 * options that manager stores are of this type.
 */
package com.talsavan.didi.weight.glide;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final  class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @CheckResult
    public GlideOptions clone() {
        // Object.clone keeps the runtime class, so the copy is a GlideOptions and the cast holds.
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // The multiplier is annotated for the 0 to 1 range; for example, 0.5 asks for an image at
        // half of the target's width and height.
        return (GlideOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        // The given size replaces the target's measured size; for example, 200 and 100 request a
        // 200 by 100 pixel load instead of the view's size.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @Override
    @CheckResult
    @NonNull
    public <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
        // The type parameter ties the value to its option, so a value of the wrong type fails at
        // compile time rather than during decoding.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Merges the given options into these; where both set a value, the one in options wins.
        return (GlideOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean flag) {
        // true keeps the result out of the memory cache and skips the memory lookup; the disk
        // cache still follows diskCacheStrategy.
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }
}
