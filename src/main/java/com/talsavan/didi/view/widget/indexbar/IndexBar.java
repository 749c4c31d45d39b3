package com.talsavan.didi.view.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talsavan.didi.view.widget.indexbar.bean.IndexBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical bar of index letters beside a list. Touching a letter shows it in the pressed text view
 * and scrolls the list to the first entry with that tag; releasing hides the text view.
 */
public class IndexBar extends View {
    private static final List<String> LETTERS = Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#");
    /**
     * This holds the letters drawn by the bar. It starts as A to Z then "#", and setSourceData
     * replaces it.
     */
    private List<String> indexes = new ArrayList<>(LETTERS);
    /**
     * Kept so that scrollTo can find the first entry for a tag.
     */
    private List<? extends IndexBean> sourceData = new ArrayList<>();
    private boolean needRealIndex;
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;
    private int headerViewCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public IndexBar setPressedShowTextView(TextView pressedShowTextView) {
        this.pressedShowTextView = pressedShowTextView;
        return this;
    }

    /** True: the bar shows only the tags the data has, in data order; false: A to Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Header rows in the list before the first entry. */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * pinyins.get(i) is the spelling of data.get(i); an entry without a tag gets its first letter
     * ("#" when it is not A to Z).
     */
    public IndexBar setSourceData(List<? extends IndexBean> data, List<String> pinyins) {
        sourceData = data;
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            IndexBean bean = data.get(i);
            if (bean.getIndexTag() == null) {
                // When pinyins is shorter than data, the missing spellings count as empty and give
                // "#".
                String pinyin = i < pinyins.size() ? pinyins.get(i) : "";
                // For example, "beijing" gives "B", while a digit or symbol gives a character not
                // in LETTERS, which becomes "#".
                String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                bean.setIndexTag(LETTERS.contains(first) ? first : "#");
            }
            // Tags are kept once each, in order of first appearance. Preset header tags therefore
            // come before the letters when headers lead the data.
            if (!tags.contains(bean.getIndexTag())) tags.add(bean.getIndexTag());
        }
        // needRealIndex is read only here, so setNeedRealIndex must be called before
        // setSourceData.
        indexes = needRealIndex ? tags : new ArrayList<>(LETTERS);
        postInvalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty list would make itemHeight divide by zero.
        if (indexes.isEmpty()) return;
        float itemHeight = itemHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            float center = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // Subtracting half of ascent plus descent centres the glyphs on the row. For example,
            // ascent -12 and descent 4 put the baseline 4px below the centre.
            canvas.drawText(indexes.get(i), getWidth() / 2f, center - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    private float itemHeight() {
        // Each index gets an equal share of the inner height. For example, 540px and 27 indexes
        // give 20px each.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (indexes.isEmpty()) return true;
                // For example, y = 95 with 20px rows gives index 4. Touches above or below the bar
                // are clamped to the first or last index.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                String tag = indexes.get(Math.max(0, Math.min(indexes.size() - 1, index)));
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(VISIBLE);
                    pressedShowTextView.setText(tag);
                }
                scrollTo(tag);
                return true;
            default:
                // Up, cancel and any other action hide the pressed letter.
                if (pressedShowTextView != null) pressedShowTextView.setVisibility(GONE);
                return true;
        }
    }

    private void scrollTo(String tag) {
        if (layoutManager == null) return;
        for (int i = 0; i < sourceData.size(); i++) {
            if (tag.equals(sourceData.get(i).getIndexTag())) {
                // Header rows come before the entries in the list, so their count is added. A tag
                // that no entry has scrolls nowhere.
                layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }
}
