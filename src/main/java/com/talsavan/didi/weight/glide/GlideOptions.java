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
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions subclass whose overrides only narrow the return type, so chained calls keep
 * GlideOptions without casting at each step.
 */
public final  class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @CheckResult
    public GlideOptions a() {
        // Each cast relies on the superclass returning this same object or a copy of it that keeps
        // its runtime class; a plain RequestOptions coming back here would throw
        // ClassCastException.
        return (GlideOptions) super.a();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // The annotation limits multiplier to the range 0.0 to 1.0, for example 0.5 for a
        // half-size result.
        return (GlideOptions) super.a(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@DrawableRes int resourceId) {
        return (GlideOptions) super.a(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(int width, int height) {
        return (GlideOptions) super.a(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull Priority priority) {
        return (GlideOptions) super.a(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull DecodeFormat format) {
        return (GlideOptions) super.a(format);
    }

    @Override
    @CheckResult
    @NonNull
    public <T> GlideOptions a(@NonNull Option<T> option, @NonNull T value) {
        return (GlideOptions) super.a(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(@NonNull RequestOptions options) {
        // Merging another RequestOptions into this one is how GlideRequest and GlideRequests wrap
        // a plain RequestOptions into a GlideOptions.
        return (GlideOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions a(boolean flag) {
        return (GlideOptions) super.a(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(@NonNull Key key) {
        return (GlideOptions) super.b(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.b(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.b(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions b(boolean flag) {
        return (GlideOptions) super.b(flag);
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // clone goes through a() instead of super.clone(), so the copy keeps the GlideOptions
        // type; it is declared to throw CloneNotSupportedException but this body never throws it.
        return a();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions d() {
        return (GlideOptions) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions e() {
        return (GlideOptions) super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions f() {
        return (GlideOptions) super.f();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions g() {
        return (GlideOptions) super.g();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions h() {
        return (GlideOptions) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions i() {
        return (GlideOptions) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions j() {
        return (GlideOptions) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions k() {
        return (GlideOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions l() {
        return (GlideOptions) super.l();
    }

    @Override
    @NonNull
    public GlideOptions m() {
        return (GlideOptions) super.m();
    }

    @Override
    @NonNull
    public GlideOptions n() {
        return (GlideOptions) super.n();
    }
}
