/*
 * Inflates a fixed accounting row layout for each accounting bean, but bindItem writes nothing to
 * the row, so every row shows only what the layout itself contains.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.didi.R;
import com.talsavan.domian.bean.SellerAccountingBean;

public class SellerAccountingViewBinder extends me.drakeet.multitype.ItemViewBinder {


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The cast requires every item routed to this binder to be an accounting bean.
        bindItem((AccountingViewHolder) holder, (SellerAccountingBean) item);
    }


    @NonNull
    protected AccountingViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_seller_accounting_bean, parent, false);
        return new AccountingViewHolder(root);
    }

    /**
     * Left empty, so none of the item's fields reach the view.
     */
    protected void bindItem(@NonNull AccountingViewHolder holder, @NonNull SellerAccountingBean item){
    }


    /**
     * Holds no child view references, since nothing is bound into the row.
     */
    static class AccountingViewHolder extends RecyclerView.ViewHolder {

        AccountingViewHolder(View itemView) {
            super(itemView);

        }
    }


}
