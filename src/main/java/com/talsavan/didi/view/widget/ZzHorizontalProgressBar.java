/*
 * Draws a horizontal pill-shaped progress bar: a rounded background track across the whole view
 * and, inset by padding, a rounded fill whose length follows progress over max. Values come from
 * XML attributes at construction, and the paints are built from them afterwards, so readAttributes
 * must run before initPaints. onDraw paints the track first and the fill over it. Each setter
 * stores its value and calls invalidate so the next draw uses it.
 */
package com.talsavan.didi.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talsavan.didi.R;

public class ZzHorizontalProgressBar extends View {
    private int max;
    private int progress;
    private int bgColor;
    private int progressColor;
    private int padding;
    private Paint progressPaint;
    private Paint bgPaint;

    public ZzHorizontalProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public ZzHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        initPaints();
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZzHorizontalProgressBar);
        // Attributes are read by position in the styleable array. With no attrs, as from the
        // one-argument constructor, every default applies: max 100, progress 0, padding 2 px.
        max = typedArray.getInteger(3, 100);
        progress = typedArray.getInteger(4, 0);
        bgColor = typedArray.getColor(1, 0xff3f51b5);
        progressColor = typedArray.getColor(2, 0xffff4081);
        padding = typedArray.getDimensionPixelSize(0, 2);
        typedArray.recycle();
    }


    /**
     * Paint colours are copied here at construction; the colour setters also update the paints.
     */
    private void initPaints() {

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
		drawBackground(canvas);
        drawProgress(canvas);
    }

    private void drawProgress(Canvas canvas) {
		int width = getWidth();
		if (width % 2 != 0) {//保证绘制的起点和终点都正好是半圆的最左端或者最右端
			width -= 1;
		}
		float percentage = 0;
		// A max of 0 leaves the fill at zero length instead of dividing by zero.
		if (max != 0) {
			percentage = progress * 1f / max;
		}
        // Inner height excludes padding above and below, then is made even so height/2 is exact
        // and the caps meet the rect edges.
        int height = getHeight() - padding * 2;
        if (height % 2 != 0) {
            height -= 1;
        }
        
        // The fill runs between two cap centres, so the cap diameter and both paddings are taken
        // off the travel. Example: width 200, view height 20 and padding 2 give height 16;
        // progress 50 of 100 gives (200 - 4 - 16) * 0.5 = 90, so the fill spans x 2 to 108, and at
        // full progress it ends at 198.
        float progressWidth = (width - padding * 2 - height) * percentage;
		// At zero progress both circles share one centre, so a dot one height wide is still drawn.
		canvas.drawCircle(padding + height/2, padding + height/2, height/2, progressPaint);
		canvas.drawCircle(padding + height/2 + progressWidth, padding + height/2, height/2, progressPaint);
		canvas.drawRect(new RectF(padding + height/2, padding, padding + height/2 + progressWidth, padding + height), progressPaint);
    }

    private void drawBackground(Canvas canvas) {
        int height = getHeight();
		if (height % 2 != 0) {//保证绘制的起点和终点都正好是半圆的最底端或者最顶端
			height -= 1;
		}
        int width = getWidth();
		if (width % 2 != 0) {//保证绘制的起点和终点都正好是半圆的最左端或者最右端
			width -= 1;
		}
		// Caps are centred half a height in from each end and the rect joins the centres; for 200
		// by 20 the circles sit at x 10 and 190.
		canvas.drawCircle(height/2, height/2, height/2, bgPaint);
		canvas.drawCircle(width - height/2, height/2, height/2, bgPaint);
		canvas.drawRect(new RectF(height/2, 0, width- height/2, height), bgPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
		invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
		invalidate();
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
		invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
		invalidate();
    }

    public int getPadding() {
        return padding;
    }

    /**
     * Takes one value, unlike View's four-argument setPadding, so it only insets the fill and
     * leaves the view's own padding unchanged.
     */
    public void setPadding(int padding) {
        this.padding = padding;
		invalidate();
    }

    /**
     * Truncates toward zero: progress 1 of max 3 gives 33.
     */
    public int getPercentage() {
		if (max == 0) {
			return 0;
		}
        return (int) (progress * 100.0 / max);
    }
}
