/*
 * Shows one row that contains a nested list of meal entries and reads the user's edits back out of
 * that nested list. Binding stores the latest outer holder in a field, and every public operation
 * (adding a meal, counting, collecting, totalling) works through that stored holder, so each
 * returns an empty result until a row has been bound. The nested list is filled from the bean only
 * once per holder, so later binds keep what has been typed. Collecting and totalling read the text
 * of the nested rows' edit fields rather than the meal beans, so only rows that currently have a
 * view holder contribute.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.model.TeamBuyItemsBean;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.module.seller.activity.PushCommodityActivity;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.ShopGetCommodityDetailBean;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TeamBuyItemsViewBinder extends me.drakeet.multitype.ItemViewBinder {

    /**
     * Passed on to the nested meal binder when an outer holder is built; release sets it to null.
     */
    public PushCommodityActivity activity;

    private final int itemType;


    /**
     * Only the most recently bound holder is kept, and all public methods below act on it.
     */
    private TeamBuyItemsViewHolder viewHolder;

    public TeamBuyItemsViewBinder(PushCommodityActivity activity, int type) {
        this.activity = activity;
        this.itemType = type;
    }

    /**
     * Clears the activity reference and asks the nested binder of the stored holder to release as
     * well; the stored holder itself stays in place.
     */
    public void release() {
        activity = null;
        if (viewHolder != null) {
            viewHolder.itemBinder.release();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((TeamBuyItemsViewHolder) holder, (TeamBuyItemsBean) item);
    }


    @NonNull
    protected TeamBuyItemsViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_buy_items, parent, false);
        return new TeamBuyItemsViewHolder(root);
    }

    protected void bindItem(@NonNull TeamBuyItemsViewHolder holder, @NonNull TeamBuyItemsBean item) {
        // Storing the holder here is what makes addMeal, collectMeals and calculateTotalPrice
        // work; before the first bind they fall back to doing nothing, null or 0.
        this.viewHolder = holder;
        holder.bindData(item.mealListBeanList);
    }


    /**
     * Counts the nested meal rows, not the outer rows, and gives 0 before any bind.
     */
    public int getItemCount2() {
        if (viewHolder != null) {
            return viewHolder.adapter.getItemCount();
        }
        return 0;
    }

    public void addMeal(ShopGetCommodityDetailBean.MealListBean meal) {
        if (viewHolder != null) {
            // The old size is the index of the appended entry: with 3 meals the new one lands at
            // index 3, and only that single insert is announced.
            int size = viewHolder.items.size();
            viewHolder.items.add(meal);
            viewHolder.adapter.notifyItemInserted(size);
        }
    }


    /**
     * Returns null before any bind and an empty list when there are no meal rows; otherwise it
     * gives one bean per nested row that has a view holder, in adapter order.
     */
    public List<ShopGetCommodityDetailBean.MealListBean> collectMeals() {
        if (viewHolder != null) {


            Timber.tag("price");
            Timber.i("renderMaterialList  is perfact");

            List<ShopGetCommodityDetailBean.MealListBean> meals = new ArrayList<>();

            // The single-row branch and the loop read the same rows; with one row, both call
            // readMealFromHolder for position 0 only.
            if (viewHolder.adapter.getItemCount() > 0) {
                if (viewHolder.adapter.getItemCount() == 1) {
                    readMealFromHolder(meals, (TeamBuyItemsInfoBeanViewBinder.ViewHolder) viewHolder.recyclerView.
                            findViewHolderForAdapterPosition(0));
                } else {
                    for (int i = 0; i < viewHolder.adapter.getItemCount(); i++) {
                        // findViewHolderForAdapterPosition returns null for a row without a
                        // laid-out holder, and readMealFromHolder then shows a toast and adds
                        // nothing for that row.
                        readMealFromHolder(meals, (TeamBuyItemsInfoBeanViewBinder.ViewHolder) viewHolder.recyclerView.findViewHolderForAdapterPosition(i));
                    }
                }
            }
            return meals;
        }
        return null;
    }

    private void readMealFromHolder(List<ShopGetCommodityDetailBean.MealListBean> meals, TeamBuyItemsInfoBeanViewBinder.ViewHolder itemsViewHolder) {
        if (itemsViewHolder == null){
            ToastUtils.showBottomToast("itemsViewHolder  is null!!!!!");
            return;
        }

        Timber.tag("price");
        Timber.i("renderMealBean  is perfact");

        // Spaces are removed from all four fields before parsing, so "1 2" in the count field is
        // read as 12.
        String name = itemsViewHolder.mTxtItemName.getText().toString().replace(" ", "");
        String price = itemsViewHolder.mEditItemPrice.getText().toString().replace(" ", "");
        String count = itemsViewHolder.mEditItemNums.getText().toString().replace(" ", "");
        String time = itemsViewHolder.mEditItemTime.getText().toString().replace(" ", "");

        ShopGetCommodityDetailBean.MealListBean mealBean = new ShopGetCommodityDetailBean.MealListBean();

        // Fields left blank keep the new bean's default values; a count that is not a whole number
        // makes Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(count)) {
            mealBean.count = Long.parseLong(count);
        }
        if (!TextUtils.isEmpty(name)) {
            mealBean.mealName = name;
        }
        // The price is stored in cents; for example, 12.5 becomes 1250. The value is rounded to
        // the nearest cent.
        if (!TextUtils.isEmpty(price)) {
            // price is stored in cents
            mealBean.price = PriceFormatter.toCents(Double.parseDouble(PriceFormatter.format(price)));
        }
        if (!TextUtils.isEmpty(time)) {
            mealBean.serverTime = time;
        }
        meals.add(mealBean);
    }


    /**
     * Sums price times quantity over the nested rows, using the on-screen text of each row's price
     * and quantity fields; the result is 0 before any bind or when the needed holders are missing.
     */
    public double calculateTotalPrice() {

        Timber.tag("price");
        Timber.i("renderTotalPrice is perfact");

        if (viewHolder != null) {
            if (viewHolder.adapter.getItemCount() == 1) {
                TeamBuyItemsInfoBeanViewBinder.ViewHolder itemsViewHolder = (TeamBuyItemsInfoBeanViewBinder.ViewHolder) viewHolder.recyclerView.findViewHolderForAdapterPosition(0);
                if (itemsViewHolder != null) {
                    String price = itemsViewHolder.mEditItemPrice.getText().toString().replace(" ", "");
                    String num = itemsViewHolder.mEditItemNums.getText().toString().replace(" ", "");
                    // Both fields must be non-empty, otherwise the single row totals 0.0; the
                    // price text passes through PriceFormatter.format first, so if that gives 12.5
                    // and the quantity is 3, the result is 37.5.
                    if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(num)) {
                        Timber.tag("price");
                        Timber.i("renderTotalPrice getItemCount() == 1 vprice =" + Double.valueOf(price) * Double.valueOf(num));
                        return Double.valueOf(PriceFormatter.format(price)) * Double.valueOf(num);
                    } else {
                        return 0.0;
                    }
                }

                // Reached only when the single nested row has no holder; control then falls
                // through to return 0.
                Timber.tag("price");
                Timber.i("renderTotalPrice getItemCount() == 1 itemsViewHolder is null!!!");
            } else {
                // Used for every count other than 1, including 0; with no rows, position 0 has no
                // holder, so the method ends with 0.
                double vprice = 0.0;

                TeamBuyItemsInfoBeanViewBinder.ViewHolder itemViewHolder1 = (TeamBuyItemsInfoBeanViewBinder.ViewHolder) viewHolder.recyclerView.findViewHolderForAdapterPosition(0);
                TeamBuyItemsInfoBeanViewBinder.ViewHolder itemViewHolder2 = (TeamBuyItemsInfoBeanViewBinder.ViewHolder) viewHolder.recyclerView.findViewHolderForAdapterPosition(1);

                // Only the first two rows are checked for null here; a later row that is not laid
                // out is skipped in the loop.
                if (itemViewHolder1 != null && itemViewHolder2 != null) {

                    for (int i = 0; i < viewHolder.adapter.getItemCount(); i++) {
                        TeamBuyItemsInfoBeanViewBinder.ViewHolder holder = (TeamBuyItemsInfoBeanViewBinder.ViewHolder) viewHolder.recyclerView.findViewHolderForAdapterPosition(i);
                        if (holder == null) {
                            continue;
                        }
                        String price = holder.mEditItemPrice.getText().toString().replace(" ", "");
                        String num = holder.mEditItemNums.getText().toString().replace(" ", "");
                        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(num)) {
                            // Rows with an empty price or quantity add nothing, so rows (10, 2)
                            // and (5, empty) total 20.0.
                            vprice += Double.valueOf(PriceFormatter.format(price)) * Double.valueOf(num);
                        }
                    }
                    Timber.tag("price");
                    Timber.i("renderTotalPrice getItemCount() > 1 vprice =" + vprice);
                    return vprice;
                }
                Timber.tag("price");
                Timber.i("renderTotalPrice itemsViewHolder is null!!!");
            }
        }
        return 0;
    }


    /**
     * Non-static so that it can pass the outer activity and type to the nested binder it creates.
     */
    class TeamBuyItemsViewHolder extends RecyclerView.ViewHolder {
        private final MultiTypeAdapter adapter;
        private final Items items;
        private final DidiRecyclerView recyclerView;
        TeamBuyItemsInfoBeanViewBinder itemBinder;

        TeamBuyItemsViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_items);
            RecyclerUtils.setLinearLayout(itemView.getContext(), recyclerView, 1, 0, 5);
            items = new Items();
            adapter = new MultiTypeAdapter(items);
            // Each outer holder gets its own nested binder and adapter; release reaches only the
            // binder of the stored holder.
            itemBinder = new TeamBuyItemsInfoBeanViewBinder(activity, itemType);
            adapter.register(ShopGetCommodityDetailBean.MealListBean.class, itemBinder);
            recyclerView.setAdapter(adapter);
        }

        public void bindData(List<ShopGetCommodityDetailBean.MealListBean> mealBeanList) {
            // An empty incoming list leaves the nested rows untouched.
            if (mealBeanList.size() > 0) {
                // data already bound once; keep what the user has entered
                if (items.size() > 0) {

                    Timber.tag("price");
                    Timber.i("bindData  is block");
                    return;
                }
                // Reached only while the nested list is still empty; the beans are copied into the
                // same list the adapter already holds.
                items.clear();
                items.addAll(mealBeanList);
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
            Timber.tag("price");
            Timber.i("bindData  is perfact");
        }
    }

}
