package com.talsavan.didi.view.widget.dialog.tdialog.listener;

import com.talsavan.didi.view.widget.dialog.tdialog.base.BindViewHolder;

/**
 * Fills the dialog's views once its layout is inflated.
 */
public interface OnBindViewListener {
    /**
     * The holder gives access to the views of the inflated layout, so their text and state can be
     * set here.
     */
    void bindView(BindViewHolder viewHolder);
}
