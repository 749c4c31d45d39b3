package com.talsavan.didi.weight.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestBuilder subclass offering readable method names on top of the short inherited ones; the
 * overrides of those short names forward to the readable ones.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a(@Nullable Uri uri) {
        // Overrides forward to the readable methods, which call super; calling the override from
        // one of them would recurse without end.
        return load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return thumbnail(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a(@NonNull RequestOptions options) {
        return apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a(@DrawableRes @RawRes @Nullable Integer model) {
        return load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a(@Nullable Object model) {
        return load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> a(@Nullable String string) {
        return load(string);
    }

    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> b() {
        // b() and clone() both return cloneRequest(), so either way the copy keeps the
        // GlideRequest type.
        return cloneRequest();
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return cloneRequest();
    }

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context){
        super(glide,requestManager,transcodeClass,context);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The options in b are replaced, not changed in place, and the builder returns itself for
        // chaining. When they are already GlideOptions the call goes to them directly; otherwise
        // they are first merged into a new GlideOptions.
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).b(strategy);
        } else {
            // New GlideOptions().a(b) copies every option set so far, so wrapping loses nothing
            // before the new setting is added.
            b = new GlideOptions().a(b).b(strategy);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).a(resourceId);
        } else {
            b = new GlideOptions().a(b).a(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).b(resourceId);
        } else {
            b = new GlideOptions().a(b).b(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).b(skip);
        } else {
            b = new GlideOptions().a(b).b(skip);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> overrideSize(int width, int height) {
        // The width and height go to the options unchecked; any validation is left to
        // RequestOptions.
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).a(width,height);
        } else {
            b = new GlideOptions().a(b).a(width,height);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Key key) {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).b(key);
        } else {
            b = new GlideOptions().a(b).b(key);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> noTransform() {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).f();
        } else {
            b = new GlideOptions().a(b).f();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> noAnimation() {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).i();
        } else {
            b = new GlideOptions().a(b).i();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> noCache() {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).j();
        } else {
            b = new GlideOptions().a(b).j();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).a(transformation);
        } else {
            b = new GlideOptions().a(b).a(transformation);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> lowPriority() {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).k();
        } else {
            b = new GlideOptions().a(b).k();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenter() {
        if (a() instanceof GlideOptions) {
            b = ((GlideOptions)a()).l();
        } else {
            b = new GlideOptions().a(b).l();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions options) {
        // These casts assume super returns this builder, so its runtime type stays GlideRequest.
        return (GlideRequest<TranscodeType>) super.a(options);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.a(thumbnailRequest);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.a(model);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.a(string);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.a(uri);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> load(@DrawableRes @RawRes @Nullable Integer model) {
        return (GlideRequest<TranscodeType>) super.a(model);
    }

    /**
     * The copy is cast back to GlideRequest; that holds only while the superclass copies keep
     * their runtime class.
     */
    @CheckResult
    public GlideRequest<TranscodeType> cloneRequest() {
        return (GlideRequest<TranscodeType>) super.b();
    }
}
