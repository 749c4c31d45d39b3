/*
 * Binds the single header row of a group-buy form in a MultiType list and serves as the source of
 * its name and price for the owning PushCommodityActivity. The mode and status/subStatus given at
 * construction decide which of the two edit fields are enabled and grey, and the bound item fills
 * in the name and the reduce price. A debounced watcher on the price field checks each settled
 * value and reports accepted ones to the activity through updatePriceRatio. The binder keeps the
 * last bound holder so getCommodityName and getPrice can read live field text; release ends the
 * watcher and drops both references.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.model.TeamBuyItemsHeaderTitle;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.seller.activity.PushCommodityActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import me.drakeet.multitype.ItemViewBinder;

public class TeamBuyItemsHeaderTitleViewBinder extends ItemViewBinder<TeamBuyItemsHeaderTitle, TeamBuyItemsHeaderTitleViewBinder.ViewHolder> {
    private final int mode;
    private PushCommodityActivity activity;
    private final String status;
    private final String subStatus;
    /**
     * Last holder passed to onBindViewHolder; both getters read from it, so they reflect whichever
     * header row was bound most recently.
     */
    private ViewHolder holder;
    /**
     * Only one price subscription exists at a time: each bind disposes the previous one before
     * subscribing again.
     */
    private Disposable priceDisposable;

    public TeamBuyItemsHeaderTitleViewBinder(int mode, PushCommodityActivity activity, String status, String subStatus) {
        this.mode = mode;
        this.activity = activity;
        this.status = status;
        this.subStatus = subStatus;

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_buy_items_header_title, parent, false);
        return new ViewHolder(root);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TeamBuyItemsHeaderTitle item) {
        // Stored before the activity check, so after release a new bind still gives the getters a
        // holder even though nothing else is set up.
        this.holder = holder;
        if (null == activity) return;

        // Reset on every bind because a recycled view may still carry the grey colour set by an
        // earlier status.
        holder.b.setTextColor(activity.getResources().getColor(R.color.didi_def_txt));

        if (2 == mode) {
            holder.a.setTextColor(activity.getResources().getColor(R.color.def_gray_txt));
        } else if (1 == mode) {
            holder.a.setTextColor(activity.getResources().getColor(R.color.didi_def_txt));
        }

        // With an empty status the enabled state is left as the view already had it; status "3"
        // with an empty subStatus also changes nothing.
        if (!TextUtils.isEmpty(status)) {
            if ("4".equals(status)) {
                holder.b.setTextColor(activity.getResources().getColor(R.color.def_gray_txt));
                holder.a.setTextColor(activity.getResources().getColor(R.color.def_gray_txt));

                holder.b.setEnabled(false);
                holder.a.setEnabled(false);
            } else if ("3".equals(status)) {
                if (!TextUtils.isEmpty(subStatus)) {
                    if ("2".equals(subStatus)) {
                        holder.b.setEnabled(true);
                        holder.a.setEnabled(true);
                    } else {
                        holder.b.setTextColor(activity.getResources().getColor(R.color.def_gray_txt));
                        holder.a.setTextColor(activity.getResources().getColor(R.color.def_gray_txt));
                        holder.b.setEnabled(false);
                        holder.a.setEnabled(false);
                    }
                }
            } else {
                holder.b.setEnabled(true);
                holder.a.setEnabled(true);
            }
        }

        // Runs after the status block, so in mode 1 field a is enabled and dark whatever the
        // status, and in mode 2 it is always disabled; only field b keeps the status result.
        if (1 == mode) {
            holder.c.setVisibility(View.GONE);
            holder.d.setText("套餐内容");
            holder.a.setEnabled(true);
            holder.a.setTextColor(activity.getResources().getColor(R.color.didi_def_txt));
        } else if (2 == mode) {
            holder.a.setHint("请先输入减免金额,自动生成团购名称");
            holder.a.setEnabled(false);
            holder.c.setVisibility(View.VISIBLE);
            holder.d.setVisibility(View.GONE);
            holder.e.setVisibility(View.GONE);
            holder.a.setTextColor(activity.getResources().getColor(R.color.def_gray_txt));
        }

        if (!TextUtils.isEmpty(item.commodityName)) {
            holder.a.setText(item.commodityName);
        }
        // reducePrice is in cents and integer division drops the remainder: 2550 becomes 25, field
        // b shows "25" and the name becomes "25元代金券", replacing any commodityName set above.
        if (0 != item.reducePrice) {
            long money = item.reducePrice / 100;
            holder.b.setText(String.valueOf(money));
            holder.a.setText(money + "元代金券");
        }

        // Validates the entered reduce price and derives the commodity name from it
        if (null != priceDisposable) {
            // Disposing here keeps a recycled or rebound view from running two watchers that would
            // each toast and call updatePriceRatio.
            priceDisposable.dispose();
        }
        // textChanges also emits the current text on subscribe, so a price filled in above is
        // validated and reported 1.3 s after binding, the same as one typed by the user.
        priceDisposable = RxTextView.textChanges(holder.b)
                .debounce(1300, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, Long>() {
                    @Override
                    public Long apply(CharSequence charSequence) throws Exception {
                        // Empty text maps to 0, which the subscriber ignores; field b accepts
                        // digits only, so the text is read as whole yuan.
                        if (!TextUtils.isEmpty(charSequence.toString())) {
                            return Long.valueOf(charSequence.toString());
                        }
                        return Long.valueOf(0);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aDouble) throws Exception {
                        // Zero or a cleared field returns without toasting or resetting the
                        // activity's ratio.
                        if (aDouble <= 0 ) return;

                        if (aDouble < 20) {
                            ToastUtils.showBottomToast("输入价格不得低于20元!");
                            activity.updatePriceRatio(0.0);
                            return;
                        }

                        // The upper bound comes from the session's shop ratio: mainProduct "50000"
                        // gives 500, so 500 or more is rejected and 20 to 499 is accepted.
                        double minRatio = Double.valueOf(SessionManager.getInstance().getShopRatio().data.mainProduct) / 100;
                        if (aDouble >= minRatio) {
                            ToastUtils.showBottomToast("输入价格不合理");
                            activity.updatePriceRatio(0.0);
                            return;
                        }

                        // Accepted value in yuan, for example 30 gives the name "30元代金券" and
                        // updatePriceRatio(30.0).
                        holder.a.setText(aDouble + "元代金券");
                        activity.updatePriceRatio(aDouble);
                    }
                });
    }

    /**
     * After this the getters return "" until another bind stores a holder, and bind returns early
     * because activity is null.
     */
    public void release() {
        if (null != priceDisposable) {
            priceDisposable.dispose();
            priceDisposable = null;
        }
        activity = null;
        holder = null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final EditText a;
        private final EditText b;
        private final RelativeLayout c;


        private final TextView d;
        private final TextView e;

        public ViewHolder(View root) {
            super(root);
            a = root.findViewById(R.id.edit_item_name);
            b = root.findViewById(R.id.edit_item_decounce_nums_value);
            // Restricts input to digits so the watcher's Long.valueOf gets numeric text.
            b.setInputType(InputType.TYPE_CLASS_NUMBER);

            c = root.findViewById(R.id.rl_reduce_price);
            d = root.findViewById(R.id.txt_all_items_title);
            e = root.findViewById(R.id.txt_all_items_notice1);

        }
    }

    /**
     * Returns the live text of field a, including any name the watcher wrote; "" when no holder is
     * held.
     */
    public String getCommodityName() {
        if (null != holder) {
            return holder.a.getText().toString();
        }
        return "";
    }

    /**
     * Mode 1 always reports "0" whatever field b holds; otherwise field b's text in yuan with
     * spaces removed, or "" when no holder is held.
     */
    public String getPrice() {
        if (null != holder) {
            if (1 == mode) {
                return "0";
            }
            return holder.b.getText().toString().replace(" ", "");
        }
        return "";
    }
}
