package com.talsavan.didi.view.widget.indexbar.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talsavan.didi.view.widget.indexbar.bean.IndexBean;

import java.util.List;

/**
 * Draws a section title above the first entry of each tag, and keeps the title of the top visible
 * entry floating at the top of the list. Header rows are skipped by count.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    /**
     * The list is held as given. Adapter position minus headerViewCount must index into it.
     */
    private final List<? extends IndexBean> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private int titleHeight;
    private int colorTitleBg = Color.LTGRAY;
    private int colorTitleFont = Color.BLACK;
    private int headerViewCount;

    public SuspensionDecoration(Context context, List<? extends IndexBean> datas) {
        this.datas = datas;
        // The default title height is 30dp.
        titleHeight = (int) (30 * context.getResources().getDisplayMetrics().density);
    }

    public SuspensionDecoration setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        this.colorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int titleFontSize) {
        // The size goes to the paint as is, in pixels.
        paint.setTextSize(titleFontSize);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int colorTitleFont) {
        this.colorTitleFont = colorTitleFont;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    private String tagAt(int position) {
        int index = position - headerViewCount;
        // Header positions, positions past the data and -1 all give null, and so get no title.
        return index >= 0 && index < datas.size() ? datas.get(index).getSuspensionTag() : null;
    }

    private boolean startsSection(int position) {
        String tag = tagAt(position);
        // The first entry always opens a section. Any other entry opens one when its title differs
        // from the previous entry's.
        return tag != null && (position - headerViewCount == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space the height of a title is reserved above the first entry of each section.
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                // The title is drawn into the gap that getItemOffsets reserved above the entry.
                drawTitle(c, parent, child.getTop() - titleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        // While a header is the first visible row, or the list is empty, the tag is null and no
        // floating title is drawn.
        String tag = tagAt(((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition());
        // The floating title stays fixed at the top padding and covers whatever item lies under
        // it.
        if (tag != null) drawTitle(c, parent, parent.getPaddingTop(), tag);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(colorTitleBg);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(colorTitleFont);
        paint.getTextBounds(tag, 0, tag.length(), bounds);
        // The text is inset half a title height from the left. The baseline sits half the text
        // height below the middle; for example, a 30px title with 12px text gets a baseline 21px
        // down.
        c.drawText(tag, parent.getPaddingLeft() + titleHeight / 2f, top + (titleHeight + bounds.height()) / 2f, paint);
    }
}
