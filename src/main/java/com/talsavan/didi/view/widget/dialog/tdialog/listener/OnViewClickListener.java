package com.talsavan.didi.view.widget.dialog.tdialog.listener;

import android.view.View;

import com.talsavan.didi.view.widget.dialog.tdialog.TDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.base.BindViewHolder;

/**
 * Told when one of the views registered with addOnClickListener is clicked.
 */
public interface OnViewClickListener {
    /**
     * view is the registered view that was clicked, and tDialog is the dialog that holds it.
     */
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
