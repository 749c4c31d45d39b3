package com.talsavan.didi.view.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a rating in half-star steps. setRating rounds to the nearest half
 * star; a touch rates up to the touched point, rounded up to the next half star. setTouchable(false)
 * makes it display only.
 */
public class BaseRatingBar extends View {
    private static final int NUM_STARS = 5;
    private static final float STEP_SIZE = 0.5f;
    private float rating;
    private boolean touchable = true;
    private int starPadding;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.LTGRAY);
        filledPaint.setColor(Color.parseColor("#FF9000"));
    }

    public void setRating(float rating) {
        // The value is rounded to the nearest half star and clamped to 0..5. For example, 3.2
        // becomes 3.0, and 3.3 or 3.25 becomes 3.5.
        this.rating = Math.max(0, Math.min(NUM_STARS, Math.round(rating / STEP_SIZE) * STEP_SIZE));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /** Space in pixels on each side of a star. */
    public void setStarPadding(int starPadding) {
        this.starPadding = starPadding;
        requestLayout();
    }

    private float starSize() {
        // Each star gets a fifth of the inner width, minus padding on both sides. A 300 px width
        // with starPadding 5 gives 60 - 10 = 50 px stars.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS - 2 * starPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred star size is 14 dp, plus padding on each side.
        int star = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        setMeasuredDimension(
                resolveSize(NUM_STARS * (star + 2 * starPadding) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + i * (size + 2 * starPadding) + starPadding;
            // This is the part of star i that is filled. With rating 3.5, stars 0 to 2 get 1, star
            // 3 gets 0.5 and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            canvas.drawCircle(left + size / 2, cy, size / 2, emptyPaint);
            if (fill > 0) {
                canvas.save();
                // The clip limits the filled circle to its left fill fraction, so half stars show
                // their left half.
                canvas.clipRect(left, cy - size / 2, left + size * fill, cy + size / 2);
                canvas.drawCircle(left + size / 2, cy, size / 2, filledPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to other views when the bar is display only or
        // disabled.
        if (!touchable || !isEnabled()) return false;
        float stars = (event.getX() - getPaddingLeft()) / ((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS);
        // A touch rounds up to the next half star and never gives less than 0.5. A touch 2.1 stars
        // in gives 2.5. Every touch event, including moves, updates the rating.
        rating = Math.max(STEP_SIZE, Math.min(NUM_STARS, (float) Math.ceil(stars / STEP_SIZE) * STEP_SIZE));
        invalidate();
        return true;
    }
}
