package com.talsavan.didi.weight.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestManager subclass that builds GlideRequest builders and keeps its default options as
 * GlideOptions.
 */
public class GlideRequests extends RequestManager{


    @Override
    protected void a(@NonNull RequestOptions options) {
        // Plain RequestOptions are merged into a new GlideOptions before storing, so the stored
        // defaults are always GlideOptions.
        if (options instanceof GlideOptions) {
            super.a(options);
        } else {
            // 非GlideOptions时先包装成GlideOptions
            super.a(new GlideOptions().a(options));
        }
    }

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle requestTracker, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, requestTracker, requestManagerTreeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        // a and b are passed on as the Glide instance and the context, in the order the
        // GlideRequest constructor takes them.
        return new GlideRequest<>(a, /*requestManager=*/ this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> RequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Routing a(Class) through asType makes the inherited paths such as f, g and the load
        // overloads produce GlideRequest, which their casts depend on.
        return asType(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> f() {
        return (GlideRequest<Bitmap>) super.f();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> g() {
        return (GlideRequest<Drawable>) super.g();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@Nullable String string) {
        // Each load overload returns a Drawable request; the cast holds because the builders are
        // created through asType.
        return (GlideRequest<Drawable>) super.a(string);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.a(uri);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> a(@DrawableRes @RawRes @Nullable Integer model) {
        return (GlideRequest<Drawable>) super.a(model);
    }

}
