/*
 * Connects the group-buy ViewHolder to its layout by finding the count text and the nested list by
 * id and storing them in the holder. unbind() clears both fields and throws if it is called a
 * second time.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;

public class ShopDetailTeamBuyBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {

    private ShopDetailTeamBuyBeanViewBinder.ViewHolder holder;

    @UiThread
    public ShopDetailTeamBuyBeanViewBinder$ViewHolder_ViewBinding(ShopDetailTeamBuyBeanViewBinder.ViewHolder holder, View source){
        this.holder = holder;
        // Both lookups throw if the id is missing or if the view cannot be cast to the field's
        // type.
        holder.mTxtTeambuyNums = Utils.findRequiredViewAsType(source, R.id.txt_teambuy_nums, "field 'mTxtTeambuyNums'", TextView.class);
        holder.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_teambuy, "field 'mRecyclerView'", DidiRecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailTeamBuyBeanViewBinder.ViewHolder holder = this.holder;
        // A null holder means the binding was already cleared, so a repeated unbind fails instead
        // of passing silently.
        if(holder == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mTxtTeambuyNums = null;
        holder.mRecyclerView = null;
    }
}
