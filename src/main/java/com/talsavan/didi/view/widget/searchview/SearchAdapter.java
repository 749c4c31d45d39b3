package com.talsavan.didi.view.widget.searchview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lists the search suggestions; tapping one reports its position and text.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<SearchItem> items;
    private OnSearchItemClickListener listener;

    public interface OnSearchItemClickListener {
        void onSearchItemClick(View view, int position, String text);
    }

    public SearchAdapter(Context context, List<SearchItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare full-width TextView with 12 dp padding on every side.
        TextView textView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Empty subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final TextView textView = (TextView) holder.itemView;
        textView.setText(items.get(position).getText());
        // Set on every bind; the position is read at click time, so a moved row reports where it
        // is now, and clicks with no listener or an unknown position are dropped.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    // The text is handed on as a plain String.
                    listener.onSearchItemClick(v, position, items.get(position).getText().toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return items.size();
    }
}
