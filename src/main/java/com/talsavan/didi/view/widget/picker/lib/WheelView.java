package com.talsavan.didi.view.widget.picker.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of text items; the item in the middle band is the selected one. Dragging moves
 * the wheel, a fling keeps it turning, and on release it settles on the nearest item and reports
 * it. Without looping it stops at the first and last item.
 */
public class WheelView extends View {
    public enum ACTION {FLING, DAGGLE}

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;
    /**
     * One daemon thread shared by every wheel, so scroll and fling tasks of all wheels run one
     * after another on it and never keep the process alive.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "WheelView");
            thread.setDaemon(true);
            return thread;
        }
    });

    final WheelHandler handler = new WheelHandler(this);
    OnItemSelectedListener onItemSelectedListener;
    /** Pixels turned from initPosition; positive moves toward later items. */
    int totalScrollY;
    boolean isLoop;
    float itemHeight;
    int initPosition;

    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private ScheduledFuture<?> future;
    private List<String> items = new ArrayList<>();
    private String label;
    private boolean centerLabelOnly = true;
    private int textColor = Color.DKGRAY;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        paint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.LTGRAY);
        setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setItems(List<String> items) {
        int current = getCurrentItem();
        this.items = items;
        // Keeps the current selection, clamped to the new last index; an empty list gives 0.
        setCurrentItem(Math.min(current, Math.max(0, items.size() - 1)));
    }

    public String getItem(int index) {
        return items.get(index);
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Stops any running scroll and makes index the new base with no offset; the index is not range
     * checked and no listener is told.
     */
    public void setCurrentItem(int index) {
        cancelTask();
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        // Rounds to the nearest row, e.g. itemHeight 64, totalScrollY 100 gives initPosition + 2.
        // When looping, -1 with 5 items wraps to 4.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        // Rows are twice the text size, e.g. 32 px text gives 64 px rows; the measured height
        // depends on it, hence the relayout.
        itemHeight = Math.round(size * 2);
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    /** centerOnly true shows the label only beside the selected item. */
    public void setLabel(String label, boolean centerOnly) {
        this.label = label;
        centerLabelOnly = centerOnly;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (String item : items) width = Math.max(width, paint.measureText(item + (label == null ? "" : label)));
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) return;
        // floor, not truncation, keeps offset in [0, itemHeight) for negative scrolls: -10 with
        // itemHeight 64 gives change -1, offset 54.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // One extra row above and below the 7 (i from -4 to 4) so rows sliding in at the edges are
        // drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = initPosition + change + i;
            if (isLoop) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            float y = centerY + i * itemHeight - offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            // Rows outside the middle band keep the color at half alpha.
            paint.setColor(center ? textColor : (textColor & 0x00ffffff) | 0x80000000);
            String text = items.get(index) + (label != null && (center || !centerLabelOnly) ? label : "");
            // Moves the baseline by half of ascent plus descent so the text is centered on y.
            canvas.drawText(text, getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first; when it handles the up event, no settle is
        // started here.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelTask();
                previousY = event.getRawY();
                // Stops a scrolling parent from taking over the vertical drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger moving up raises totalScrollY, toward later items.
                totalScrollY += previousY - event.getRawY();
                previousY = event.getRawY();
                if (!isLoop) {
                    // Without looping the scroll stays between the first and last item, e.g.
                    // initPosition 2, 5 items, itemHeight 64 gives -128 to 128.
                    totalScrollY = (int) Math.max(-initPosition * itemHeight,
                            Math.min((getItemsCount() - 1 - initPosition) * itemHeight, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Covers up, cancel and every other action.
                if (!flung) smoothScroll(ACTION.DAGGLE);
                break;
        }
        return true;
    }

    /** Eases the wheel onto the nearest item. */
    void smoothScroll(ACTION action) {
        cancelTask();
        // Distance past the last row boundary, in [0, itemHeight), also for negative scrolls. With
        // itemHeight 64, 150 gives 22 and a step of -22 back to 128; -10 gives 54 and a step of
        // +10 forward to 0.
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        offset = offset > itemHeight / 2 ? (int) (itemHeight - offset) : -offset;
        // Runs every 10 ms on the shared thread until cancelled.
        future = EXECUTOR.scheduleWithFixedDelay(new WheelScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /** Turns the wheel on by a fling of the given speed. */
    void scrollBy(float velocityY) {
        cancelTask();
        future = EXECUTOR.scheduleWithFixedDelay(new WheelFlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    void cancelTask() {
        if (future != null && !future.isCancelled()) {
            // Interrupts a running task and drops it so a new scroll or fling can take its place.
            future.cancel(true);
            future = null;
        }
    }

    void onItemSelected() {
        // The selection is reported 200 ms later through the handler, and only if a listener is
        // set now.
        if (onItemSelectedListener != null) handler.postDelayed(new WheelSelectRunnable(this), 200L);
    }
}
