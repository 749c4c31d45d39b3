// Stand-in for com.zhy.view.flowlayout.TagAdapter (hongyangAndroid FlowLayout library): supplies one
// view per item to a TagFlowLayout and tells it to rebuild on notifyDataChanged. Written from the app's calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }
}
