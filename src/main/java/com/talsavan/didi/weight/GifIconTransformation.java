package com.talsavan.didi.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that stamps a watermark text (the viewer's telephone) on the image's lower
 * right corner.
 */
public class GifIconTransformation extends BitmapTransformation {

    private static final String ID = "com.talsavan.didi.weight.GifIconTransformation";

    private final String text;
    private final float density;

    public GifIconTransformation(Context context, String text) {
        // Null becomes empty, so drawing, equals and hashCode need no null checks.
        this.text = text == null ? "" : text;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Works at the incoming bitmap's own size and does not use outWidth or outHeight.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(160, 255, 255, 255));
        // Text scales with the image but never drops below 10dp. A 1080px-wide image at density 3
        // gives max(30, 60) = 60px, with a 30px margin.
        paint.setTextSize(Math.max(10 * density, width / 18f));
        paint.setShadowLayer(density, 0, 0, Color.argb(120, 0, 0, 0));
        float margin = paint.getTextSize() / 2;
        canvas.drawText(text, width - paint.measureText(text) - margin, height - margin, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The text is part of the cache key, so each watermark text gets its own cached result.
        // equals and hashCode follow the same key.
        messageDigest.update((ID + text).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GifIconTransformation && ((GifIconTransformation) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return (ID + text).hashCode();
    }
}
