/*
 * Builds a bottom list dialog from text entries added before it is shown. Callers chain addItem
 * and setOnItemSelectedListener, and onCreate inflates one row per entry into ll_items. Tapping a
 * row reports its position to the listener and then closes the dialog.
 */
package com.talsavan.didi.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavan.didi.R;

import java.util.ArrayList;
import java.util.List;

public class ItemDialog extends ItemBaseDialog {
    /**
     * Row data set through addItem. description and textColor keep their defaults of null and 0
     * unless assigned directly, which selects the plain row layout and keeps the layout's colour.
     */
    private static class ItemOption {
        public String text;
        public String description;
        public int textColor;

        public ItemOption(String text) {
            this.text = text;
        }
    }

    private List<ItemOption> items;
    private String title;

    public ItemDialog(@NonNull Context context) {
        super(context);
        items = new ArrayList<>();
    }

    /**
     * Uses the fragment's context, so the fragment must be attached when this runs; otherwise
     * getContext() returns null.
     */
    public ItemDialog(Fragment fragment) {
        super(fragment.getContext());
        items = new ArrayList<>();
    }

    /**
     * Entries appear in insertion order, and duplicates are kept as separate rows.
     */
    public ItemDialog addItem(String text) {
        items.add(new ItemOption(text));
        return this;
    }

    public ItemDialog setOnItemSelectedListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_list_item_layout);
        setupBottomWindow();
        if (!TextUtils.isEmpty(title)) {
            TextView txt_title = findViewById(R.id.title);
            txt_title.setVisibility(View.VISIBLE);
            txt_title.setText(title);
            findViewById(R.id.title_line).setVisibility(View.VISIBLE);
        }
        LinearLayout ll_items = findViewById(R.id.ll_items);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With no items, the loop adds nothing and only the fixed layout shows.
        int count = items.size();
        for (int i=0; i<count; ++i) {
            View view;
            ItemOption item = items.get(i);
            // Rows with a description use the two-line layout. Both layouts share the item_title
            // id, so the code below works on either.
            if (!TextUtils.isEmpty(item.description)) {
                view = inflater.inflate(R.layout.view_dialog_item_des_layout, null);
                TextView item_des = view.findViewById(R.id.item_title_des);
                item_des.setText(item.description);
            } else {
                view = inflater.inflate(R.layout.view_dialog_item_layout, null);
            }
            TextView txt_item = view.findViewById(R.id.item_title);
            txt_item.setText(item.text);
            // 0 is treated as unset and leaves the layout's colour in place.
            if (item.textColor != 0) {
                txt_item.setTextColor(item.textColor);
            }
            final int position = i;
            // The last row hides its separator: with three items, only rows 0 and 1 show one.
            if (i == count - 1) {
                view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
                txt_item.setText(items.get(position).text);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Positions are reported 1-based: tapping the first row passes 1, the
                        // third passes 3.
                        listener.onItemClicked(position + 1);
                    }
                    dismiss();
                }
            });
            ll_items.addView(view);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
