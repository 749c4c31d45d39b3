package com.talsavan.didi.view.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.talsavan.didi.view.magicindicator.buildins.UIUtil;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A line at the bottom that slides from title to title. Its left end moves by the start
 * interpolator and its right end by the end interpolator, so the line stretches during a swipe.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has a fixed width, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float yOffset;
    private float lineHeight;
    private float lineWidth;
    /**
     * One colour per page, used in turn. Page i takes colors[i % count].
     */
    private int[] colors = {Color.BLACK};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This stays empty until the navigator provides the titles, and nothing is drawn until then.
     */
    private List<View> titleViews = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        // The defaults are in dp, turned into pixels: the line is 3 dp high, and 10 dp wide in
        // exact mode.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /**
     * This takes pixels and replaces the dp default.
     */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleViews.isEmpty()) return;
        // The position is clamped to the list. On the last page, next equals current, so the line
        // stays under that title.
        int current = Math.min(position, titleViews.size() - 1);
        int next = Math.min(current + 1, titleViews.size() - 1);
        // The titles share the row's origin with the indicator, so their left and right values are
        // the indicator's own x coordinates.
        float[] from = span(titleViews.get(current));
        float[] to = span(titleViews.get(next));
        // For example, going from [0, 100] to [100, 220] with both interpolators linear at offset
        // 0.5 gives left 50 and right 160. Different interpolators move the two ends at different
        // rates.
        float left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        float right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
        // The colour is the current page's and switches at the page change; it does not blend.
        paint.setColor(colors[current % colors.length]);
        // The line's bottom edge sits yOffset pixels above the view's bottom.
        float bottom = getHeight() - yOffset;
        canvas.drawRect(left, bottom - lineHeight, right, bottom, paint);
    }

    private float[] span(View title) {
        float center = (title.getLeft() + title.getRight()) / 2f;
        // Only TextView titles can be measured. Other titles fall back to the full edge. The text
        // width is centred on the view, so padding plays no part.
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float half = text.getPaint().measureText(text.getText().toString()) / 2f;
            return new float[]{center - half, center + half};
        }
        if (mode == MODE_EXACTLY) {
            return new float[]{center - lineWidth / 2f, center + lineWidth / 2f};
        }
        return new float[]{title.getLeft(), title.getRight()};
    }
}
