/*
 * Shows two lists of strings as one RecyclerView list: a title row, the top items, a second title
 * row, then the bottom items. getItemViewType marks the two title positions as type 0 and all
 * others as type 1, and both onCreateViewHolder and onBindViewHolder branch on that type. Item
 * holders share the click listener given to the constructor.
 */
package com.talsavan.didi.view.widget.dropdownmenu.betterDoubleGrid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.didi.view.widget.dropdownmenu.betterDoubleGrid.holder.ItemViewHolder;
import com.talsavan.didi.view.widget.dropdownmenu.betterDoubleGrid.holder.TitleViewHolder;

import java.util.List;

public class DoubleGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> topItems;
    private List<String> bottomItems;
    private View.OnClickListener itemClickListener;

    public DoubleGridAdapter(Context context, List<String> topItems, List<String> bottomItems, View.OnClickListener itemClickListener) {
        this.context = context;
        this.topItems = topItems;
        this.bottomItems = bottomItems;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 top items, positions 0 and 4 are the titles, 1 to 3 the top items, and 5 onward
        // the bottom items.
        if (position == 0 || position == topItems.size() + 1) return 0;
        else return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1, so one of the two cases always sets the holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new TitleViewHolder(context, parent);
                break;
            case 1:
                holder = new ItemViewHolder(context, parent, itemClickListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                TitleViewHolder titleHolder = (TitleViewHolder) holder;
                if (position == 0) {
                    titleHolder.bind("Top");
                } else {
                    titleHolder.bind("Bottom");
                }
                break;
            case 1:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // Top items sit one row after the first title, so position 1 binds
                // topItems.get(0).
                if (position < topItems.size() + 1) {
                    itemHolder.bind(topItems.get(position - 1));
                } else {
                    // Bottom items start two rows after the top list, one for each title: with 3
                    // top items, position 5 binds bottomItems.get(0).
                    itemHolder.bind(bottomItems.get(position - topItems.size() - 2));
                }
                break;
        }
    }

    /**
     * Both title rows are counted even when a list is empty, so two empty lists still give 2 rows.
     */
    @Override
    public int getItemCount() {
        /*
        这里是把两个GridView合并到一个RecyclerView中了
        每组前面有一个Title：Top --> Bottom
        后面跟着该组的Item
         */
        return topItems.size() + bottomItems.size() + 2;
    }
}
