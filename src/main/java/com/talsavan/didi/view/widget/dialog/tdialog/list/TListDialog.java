package com.talsavan.didi.view.widget.dialog.tdialog.list;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.didi.view.widget.dialog.tdialog.TDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.base.TBaseAdapter;

/**
 * TDialog whose layout holds a RecyclerView; the dialog fills it from a TBaseAdapter, as a grid of
 * spanCount columns or as a vertical list.
 */
public class TListDialog extends TDialog {
    /**
     * Like the base listeners, these three are not saved with the instance state.
     */
    private TBaseAdapter adapter;
    private boolean grid;
    private int spanCount;

    @Override
    protected void bindView(View view) {
        // Finds the first RecyclerView depth first, starting with the root view itself.
        RecyclerView recyclerView = findRecyclerView(view);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(grid ? new GridLayoutManager(getContext(), spanCount)
                    : new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
        // The base binding runs after the adapter is set, so click ids and the bind listener see a
        // filled list.
        super.bindView(view);
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecyclerView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static class Builder extends TDialog.Builder<Builder> {

        public Builder(FragmentManager fragmentManager) {
            // Passing a TListDialog lets the base builder setters fill this subclass.
            super(fragmentManager, new TListDialog());
        }

        /**
         * grid true lays the rows out spanCount to a line; false makes a plain vertical list.
         */
        public Builder setLayout(int layoutRes, boolean grid, int spanCount) {
            setLayoutRes(layoutRes);
            ((TListDialog) dialog).grid = grid;
            ((TListDialog) dialog).spanCount = spanCount;
            return this;
        }

        public Builder setAdapter(TBaseAdapter adapter) {
            ((TListDialog) dialog).adapter = adapter;
            return this;
        }

        @Override
        public TListDialog create() {
            // The cast holds because the constructor always passes a TListDialog.
            return (TListDialog) dialog;
        }
    }
}
