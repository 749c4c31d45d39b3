/*
 * RequestManager subclass tied to one lifecycle that hands out GlideRequest builders and stores
 * its default options as GlideOptions. The overrides here only narrow return types or wrap
 * options, and request tracking stays in RequestManager.
 */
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
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager{


    /**
     * A plain RequestOptions, for example one with centerCrop, is merged into a new GlideOptions
     * that carries the same centerCrop, so the stored options have the subclass type.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            // 非GlideOptions时先包装成GlideOptions
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }

    /**
     * The Lifecycle lets the manager start, stop and clear its requests together with its host,
     * and the tree node gives access to child managers.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle requestTracker, @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, requestTracker, requestManagerTreeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder starts here, so the inherited paths such as asBitmap, asDrawable and the
        // load overloads produce GlideRequest, which their casts depend on.
        return new GlideRequest<>(glide, /*requestManager=*/ this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // asBitmap asks for a decoded Bitmap rather than a Drawable, so an animated GIF loads as
        // its first frame.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        // Each load overload returns a Drawable request; the cast holds because the builders are
        // created through as.
        return (GlideRequest<Drawable>) super.load(string);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        // Unlike load on a GlideRequest, this starts a new Drawable builder on every call.
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@DrawableRes @RawRes @Nullable Integer model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

}
