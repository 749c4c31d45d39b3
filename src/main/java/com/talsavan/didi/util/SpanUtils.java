/*
 * Styles text by splitting it at two offsets: [0, first) and [first, end) get different colours or
 * sizes. The offsets must satisfy 0 <= first <= end <= content.length(), or setSpan throws.
 */
package com.talsavan.didi.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

public class SpanUtils {
    public static SpannableStringBuilder buildColorAndSizeSpan(Context context, String content, int first, int end, int color, int color1, int size) {
        SpannableStringBuilder mForegroundColorSpan = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpanFirst = new ForegroundColorSpan(color);
        ForegroundColorSpan colorSpanSecond = new ForegroundColorSpan(color1);
        // The size is taken as sp and converted by sp2px, while buildSizeSpan converts its sizes
        // from dp.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(context, size));
        mForegroundColorSpan.setSpan(colorSpanFirst, 0, first, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: content "¥12.50" with first 1 and end 3. "¥" gets color, "12" gets color1 at
        // the given size, and ".50" gets color again.
        mForegroundColorSpan.setSpan(colorSpanSecond, first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only [first, end) is resized; the rest keeps the TextView's own text size.
        mForegroundColorSpan.setSpan(sizeSpan, first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Setting the same span object again would move it rather than copy it, so the tail
        // gets its own span and [0,first) keeps its colour.
        if (end != content.length())
            mForegroundColorSpan.setSpan(new ForegroundColorSpan(color), end, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mForegroundColorSpan;
    }

    public static SpannableStringBuilder buildColorSpan(String content, int first, int end, int color, int color1) {
        SpannableStringBuilder mForegroundColorSpan = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpanFirst = new ForegroundColorSpan(color);
        ForegroundColorSpan colorSpanSecond = new ForegroundColorSpan(color1);
        mForegroundColorSpan.setSpan(colorSpanFirst, 0, first, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mForegroundColorSpan.setSpan(colorSpanSecond, first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // As above, the tail gets its own span so the head keeps its colour.
        if (end != content.length())
            mForegroundColorSpan.setSpan(new ForegroundColorSpan(color), end, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mForegroundColorSpan;
    }

    public static SpannableStringBuilder buildSizeSpan(Context context, String content, int first, int end, int size, int size1) {
        SpannableStringBuilder mForegroundColorSpan = new SpannableStringBuilder(content);
        // Both sizes are taken as dp and converted to pixels.
        int firstSize = DensityUtils.dpToPx(context, size);
        int secondSize = DensityUtils.dpToPx(context, size1);
        AbsoluteSizeSpan spanFirst = new AbsoluteSizeSpan(firstSize);
        AbsoluteSizeSpan spanSecond = new AbsoluteSizeSpan(secondSize);
        mForegroundColorSpan.setSpan(spanFirst, 0, first, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mForegroundColorSpan.setSpan(spanSecond, first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Unlike the colour helpers, nothing is set on [end, length), so that text keeps the
        // default size.
        return mForegroundColorSpan;
    }

    public static SpannableStringBuilder addStrikethrough(SpannableStringBuilder spannableString, String content, int spanStart, int spanEnd) {
        // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at spanEnd is also struck through,
        // but text inserted at spanStart is not. The builder passed in is changed and returned.
        spannableString.setSpan(new StrikethroughSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
