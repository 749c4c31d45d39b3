/*
 * Binds each meal entry of a group-buy package to a row showing its name, service time, count and
 * unit price, with a delete icon that removes the row from the adapter's list. In mode 1 the row
 * also drives the activity's total: deleting a row, or pausing after editing price or count, calls
 * refreshTotalPrice. Views are filled into the ViewHolder by ButterKnife, and release drops the
 * activity.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import timber.log.Timber;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.module.seller.activity.PushCommodityActivity;
import com.talsavan.domian.bean.ShopGetCommodityDetailBean;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class TeamBuyItemsInfoBeanViewBinder extends ItemViewBinder<ShopGetCommodityDetailBean.MealListBean, TeamBuyItemsInfoBeanViewBinder.ViewHolder> {
    /**
     * Only used to call refreshTotalPrice in mode 1; release sets it to null.
     */
    private PushCommodityActivity activity;
    private final int mode;

    public TeamBuyItemsInfoBeanViewBinder(PushCommodityActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void release() {
        this.activity = null;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_buy_items_info_bean, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull ShopGetCommodityDetailBean.MealListBean bean) {
        RxUtils.setClickThrottle(holder.mIvDeleteItems, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The fields are emptied before removal so the view shows no old values if it is
                // reused.
                holder.mTxtItemName.setText("");
                holder.mEditItemTime.setText("");
                holder.mEditItemNums.setText("");
                holder.mEditItemPrice.setText("");
                // Removing from the list does not change the holder's adapter position before
                // notifyItemRemoved, so both getPosition calls return the same index: deleting row
                // 2 removes item 2 and then notifies removal at 2.
                getAdapter().getItems().remove(getPosition(holder));
                getAdapter().notifyItemRemoved(getPosition(holder));
                if (mode == 1) {
                    activity.refreshTotalPrice();
                }

                // Timber.tag applies only to the next log call, which is the d call below.
                Timber.tag("price");
                Timber.d("mIvDeleteItems  setSingClick is perfact");
            }
        });


        if (!TextUtils.isEmpty(bean.mealName)) {
            holder.mTxtItemName.setText(bean.mealName);
        }

        if (!TextUtils.isEmpty(bean.serverTime)) {
            holder.mEditItemTime.setText(bean.serverTime);
        }

        // A count of 0 leaves the field as the view already had it, the same as an empty name or
        // time.
        if (0 != bean.count) {
            holder.mEditItemNums.setText(String.valueOf(bean.count));
        }

        if (0 != bean.price) {
            // The division is done in floating point, so cents are kept:
            // 1999 shows as 19.99.
            Double price = bean.price / 100.0;
            holder.mEditItemPrice.setText(PriceFormatter.format(price));
        }

        // Both watchers need the other field to be non-empty and the edited field to hold focus;
        // textChanges emits the bound text on subscribe, and the focus check keeps that initial
        // value from refreshing the total unless the user is in the field. Debounced 1500 ms, the
        // total updates only after typing pauses.
        if (mode == 1) {
            RxTextView.textChanges(holder.mEditItemPrice)
                    .debounce(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CharSequence>() {
                        @Override
                        public void accept(CharSequence charSequence) throws Exception {
                            if (!TextUtils.isEmpty(charSequence.toString())
                                    && !TextUtils.isEmpty(holder.mEditItemNums.getText().toString())
                                    && holder.mEditItemPrice.hasFocus()) {

                                activity.refreshTotalPrice();
                            }
                        }
                    });

            RxTextView.textChanges(holder.mEditItemNums)
                    .debounce(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CharSequence>() {
                        @Override
                        public void accept(CharSequence charSequence) throws Exception {
                            if (!TextUtils.isEmpty(charSequence.toString())
                                    && !TextUtils.isEmpty(holder.mEditItemPrice.getText().toString())
                                    && holder.mEditItemNums.hasFocus()) {

                                activity.refreshTotalPrice();
                            }
                        }
                    });
        }
    }

    /**
     * Fields are not private because the binding class assigns them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_item_name)
        TextView mTxtItemName;

        @BindView(R.id.iv_delete_items)
        ImageView mIvDeleteItems;

        @BindView(R.id.edit_item_time)
        EditText mEditItemTime;
        @BindView(R.id.edit_item_nums)
        public EditText mEditItemNums;
        @BindView(R.id.edit_item_price)
        public EditText mEditItemPrice;
        @BindView(R.id.txt_total_money)
        public TextView mTxtTotalMoney;
        @BindView(R.id.txt_total_money_title)
        public TextView mTxtTotalMoneyTitle;
        @BindView(R.id.txt_item_nums_title)
        public TextView mTxtItemsNumsTitle;
        @BindView(R.id.txt_item_time_title)
        public TextView mTxtItemsTimesTitle;


        ViewHolder(View root) {
            super(root);
            // Fills every @BindView field through
            // TeamBuyItemsInfoBeanViewBinder$ViewHolder_ViewBinding and fails if any id is
            // missing.
            ButterKnife.bind(this, root);
        }
    }
}
