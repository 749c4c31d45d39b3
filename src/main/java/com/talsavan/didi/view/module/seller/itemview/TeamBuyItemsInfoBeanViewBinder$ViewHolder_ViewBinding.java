/*
 * Assigns each view of TeamBuyItemsInfoBeanViewBinder.ViewHolder by id and clears them again on
 * unbind. ButterKnife.bind reaches this class by the holder's binary name plus "_ViewBinding" and
 * calls the constructor with the holder and its root view. unbind may run once only: it drops its
 * holder reference first, so a second call throws IllegalStateException.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class TeamBuyItemsInfoBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what marks the bindings as
     * cleared.
     */
    private TeamBuyItemsInfoBeanViewBinder.ViewHolder holder;

    @UiThread
    public TeamBuyItemsInfoBeanViewBinder$ViewHolder_ViewBinding(TeamBuyItemsInfoBeanViewBinder.ViewHolder holder, View source) {
        this.holder = holder;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent from the layout or the view has another type.
        holder.mTxtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'mTxtItemName'", TextView.class);
        holder.mIvDeleteItems = Utils.findRequiredViewAsType(source, R.id.iv_delete_items, "field 'mIvDeleteItems'", ImageView.class);
        holder.mEditItemTime = Utils.findRequiredViewAsType(source, R.id.edit_item_time, "field 'mEditItemTime'", EditText.class);
        holder.mEditItemNums = Utils.findRequiredViewAsType(source, R.id.edit_item_nums, "field 'mEditItemNums'", EditText.class);
        holder.mEditItemPrice = Utils.findRequiredViewAsType(source, R.id.edit_item_price, "field 'mEditItemPrice'", EditText.class);
        holder.mTxtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txt_total_money, "field 'mTxtTotalMoney'", TextView.class);
        holder.mTxtTotalMoneyTitle = Utils.findRequiredViewAsType(source, R.id.txt_total_money_title, "field 'mTxtTotalMoneyTitle'", TextView.class);
        holder.mTxtItemsNumsTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_nums_title, "field 'mTxtItemsNumsTitle'", TextView.class);
        holder.mTxtItemsTimesTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_time_title, "field 'mTxtItemsTimesTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TeamBuyItemsInfoBeanViewBinder.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so the holder is released even though the view references are
        // nulled afterwards.
        this.holder = null;


        // Every field set in the constructor is nulled here, so the holder no longer keeps the
        // views alive.
        holder.mTxtItemName = null;
        holder.mIvDeleteItems = null;
        holder.mEditItemTime = null;
        holder.mEditItemNums = null;
        holder.mEditItemPrice = null;
        holder.mTxtTotalMoney = null;
        holder.mTxtTotalMoneyTitle = null;
        holder.mTxtItemsNumsTitle = null;
        holder.mTxtItemsTimesTitle = null;
    }
}
