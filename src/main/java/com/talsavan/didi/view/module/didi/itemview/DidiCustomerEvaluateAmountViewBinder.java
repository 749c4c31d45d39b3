/*
 * Shows a header row of review counts for a seller: four tabs labelled 全部, 好评, 中评 and 差评 with
 * their counts, and a title whose count follows the selected tab. createViewHolder inflates
 * didi_customer_evaluate_amount_item, and the ViewHolder keeps the tabs' selected state in step
 * with the RadioGroup. bindAmount writes the texts, decides whether the title row is shown and
 * tappable, and attaches the tab handlers. A tap records the tab in selectedTab and reports it to
 * the listener set through setListener; the title picks up the new tab only on the next bind.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.functions.Consumer;

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.model.DidiCustomerEvaluateAmount;
import com.talsavan.didi.view.module.didi.activity.DidiCustomerEvaluateListActivity;

public class DidiCustomerEvaluateAmountViewBinder extends me.drakeet.multitype.ItemViewBinder<DidiCustomerEvaluateAmount,
        DidiCustomerEvaluateAmountViewBinder.ViewHolder> {
    /**
     * When false, the title row is hidden and never opens the evaluation list, whatever the counts
     * are.
     */
    private boolean allowNavigation;
    private Context context;
    /**
     * Passed on to DidiCustomerEvaluateListActivity; a null or empty id hides the title row.
     */
    private String sellerId;
    /**
     * Shared by every row this binder binds, and only the tab handlers change it, so the value
     * survives recycling and rebinding.
     */
    private int selectedTab = 0; // 0 全部 1 好评 2 中评 3 差评
    /**
     * May stay null; taps then still update selectedTab but report nothing.
     */
    private OnAmountSelectedListener listener;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DidiCustomerEvaluateAmount item) {
        bindAmount(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    public DidiCustomerEvaluateAmountViewBinder(boolean allowNavigation, Context context, String sellerId) {
        this.allowNavigation = allowNavigation;
        this.context = context;
        this.sellerId = sellerId;
    }

    public void setListener(OnAmountSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.didi_customer_evaluate_amount_item, parent, false);
        return new ViewHolder(root);
    }

    protected void bindAmount(@NonNull ViewHolder holder, @NonNull DidiCustomerEvaluateAmount amount) {

        // Each tab label is its prefix joined with the count, e.g. goodNum 8 gives "好评8".
        holder.mDidiCustomerEvaluateAllAmountTxt.setText(String.valueOf("全部" + amount.totalCount));
        holder.mDidiCustomerEvaluateGoodAmountTxt.setText(String.valueOf("好评" +  amount.goodNum));
        holder.mDidiCustomerEvaluateMiddleAmountTxt.setText(String.valueOf("中评" +  amount.mediumNum));
        holder.mDidiCustomerEvaluateBadAmountTxt.setText(String.valueOf("差评" +  amount.weakNum));
        // The title count follows the tab chosen before this bind: with selectedTab 2 and
        // mediumNum 5 it reads "网友点评(5)". No branch matches any other value, but only 0 to 3 are
        // ever assigned.
        if (selectedTab == 0) {
            holder.mDidiAllAmountTxt.setText("网友点评(" +  amount.totalCount + ")");
        } else if (selectedTab == 1) {
            holder.mDidiAllAmountTxt.setText("网友点评(" +  amount.goodNum + ")");
        } else if (selectedTab == 2) {
            holder.mDidiAllAmountTxt.setText("网友点评(" +  amount.mediumNum + ")");
        } else if (selectedTab == 3) {
            holder.mDidiAllAmountTxt.setText("网友点评(" +  amount.weakNum + ")");

        }
        // The row is shown only when navigation is allowed, there is at least one review and
        // sellerId is non-empty. In every other case it is set GONE, so a recycled holder never
        // keeps a visible row from an earlier item.
        if (allowNavigation) {
            if (amount.totalCount > 0 && !TextUtils.isEmpty(sellerId)) {
                holder.mDidiCustomerEvaluateAllAmountRl.setVisibility(View.VISIBLE);
                holder.mDidiCustomerEvaluateAllAmountRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the context passed to the constructor, not the row's, so the
                        // activity starts from whatever context the binder was built with.
                        DidiCustomerEvaluateListActivity.start(context, String.valueOf(sellerId));
                    }
                });
            } else {
                holder.mDidiCustomerEvaluateAllAmountRl.setVisibility(View.GONE);
            }
        } else {
            holder.mDidiCustomerEvaluateAllAmountRl.setVisibility(View.GONE);
        }


        // Each tab handler sets selectedTab to its index and passes the same index as a string,
        // "0" to "3", to the listener. It does not rewrite the title, which changes only on the
        // next bind.
        RxUtils.setClickThrottle(holder.mDidiCustomerEvaluateAllAmountTxt, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectedTab = 0;
                if (listener != null) {
                    listener.onSelected("0");
                }

            }
        });
        RxUtils.setClickThrottle(holder.mDidiCustomerEvaluateGoodAmountTxt, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectedTab = 1;
                if (listener != null) {
                    listener.onSelected("1");
                }

            }
        });

        RxUtils.setClickThrottle(holder.mDidiCustomerEvaluateMiddleAmountTxt, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                selectedTab = 2;
                if (listener != null) {
                    listener.onSelected("2");
                }

            }
        });
        RxUtils.setClickThrottle(holder.mDidiCustomerEvaluateBadAmountTxt, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                selectedTab = 3;
                if (listener != null) {
                    listener.onSelected("3");
                }

            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.didi_customer_evaluate_all_amount_txt)
        RadioButton mDidiCustomerEvaluateAllAmountTxt;
        @BindView(R.id.didi_customer_evaluate_good_amount_txt)
        RadioButton mDidiCustomerEvaluateGoodAmountTxt;
        @BindView(R.id.didi_customer_evaluate_middle_amount_txt)
        RadioButton mDidiCustomerEvaluateMiddleAmountTxt;
        @BindView(R.id.didi_customer_evaluate_bad_amount_txt)
        RadioButton mDidiCustomerEvaluateBadAmountTxt;
        @BindView(R.id.didi_seller_home_page_detail_seller_evaluate_title_txt)
        TextView mDidiAllAmountTxt;
        @BindView(R.id.didi_customer_evaluate_all_amount_rg)
        RadioGroup mDidiAllAmountRg;
        @BindView(R.id.didi_seller_home_page_detail_seller_evaluate_title_rl)
        RelativeLayout mDidiCustomerEvaluateAllAmountRl;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Keeps each tab's selected state equal to whether it is the checked button: after a
            // check the checked tab is selected and the other three are not, and a cleared group
            // (id -1) leaves all four unselected.
            mDidiAllAmountRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    mDidiCustomerEvaluateAllAmountTxt.setSelected(checkedId == R.id.didi_customer_evaluate_all_amount_txt);
                    mDidiCustomerEvaluateGoodAmountTxt.setSelected(checkedId == R.id.didi_customer_evaluate_good_amount_txt);
                    mDidiCustomerEvaluateMiddleAmountTxt.setSelected(checkedId == R.id.didi_customer_evaluate_middle_amount_txt);
                    mDidiCustomerEvaluateBadAmountTxt.setSelected(checkedId == R.id.didi_customer_evaluate_bad_amount_txt);
                }
            });

        }

    }

    /**
     * Receives the chosen tab as a string, "0" through "3", with the same meanings as selectedTab.
     */
    public interface OnAmountSelectedListener {
        void onSelected(String selectedAmountParams);
    }
}
