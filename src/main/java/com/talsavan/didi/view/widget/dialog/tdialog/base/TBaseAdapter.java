package com.talsavan.didi.view.widget.dialog.tdialog.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter for a TListDialog: every row uses one layout and is filled in convert.
 */
public abstract class TBaseAdapter<T> extends RecyclerView.Adapter<BindViewHolder> {
    private final int layoutRes;
    private final List<T> datas;

    public TBaseAdapter(int layoutRes, List<T> datas) {
        this.layoutRes = layoutRes;
        // The list is held as given. Later changes to it show only after the matching notify call.
        this.datas = datas;
    }

    protected abstract void convert(BindViewHolder holder, int position, T t);

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        convert(holder, position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }
}
