/*
 * Binds each WorkerListBean as a worker row, with behaviour fixed by the mode passed to the
 * constructor. In mode 2, the row at layout position 0 shows a fixed direct-booking entry. Tapping
 * any row's info area in mode 2 returns a worker name and id as the activity's result and finishes
 * the activity. In mode 1, tapping the info area opens the worker's card details, and the three
 * contact icons report to an OnMinisterActionListener. A tap on the row root goes to
 * OnMinisterClickListener, with the position read from the view's tag. detach() drops the activity
 * that these handlers and the avatar loading use.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.module.mine.activity.DidiUserGetMarketerListActivity;
import com.talsavan.didi.view.module.seller.activity.SellerMarketerCardDetailsActivity;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserGetMinisterBean;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import me.drakeet.multitype.ItemViewBinder;

/* 
 * 预约页面 技师list 的 Adapter */
public class UserToMinisterViewBinder extends ItemViewBinder<UserGetMinisterBean.DataBean.WorkerListBean, UserToMinisterViewBinder.ViewHolder> implements View.OnClickListener {

    /**
     * Used to load avatars, to return a result in mode 2 and to launch card details in mode 1. Set
     * to null by detach().
     */
    private DidiUserGetMarketerListActivity activity;
    /**
     * Only 1 and 2 have click behaviour. Any other value lays rows out as mode 1 does, but the
     * info area and the icons then do nothing.
     */
    private final int mode;
    private OnMinisterClickListener clickListener;
    /**
     * A single params object shared by every row. Each mode-1 tap clears and refills it before
     * launching.
     */
    private final SearchSellerParams searchParams;
    private OnMinisterActionListener actionListener;

    public UserToMinisterViewBinder(DidiUserGetMarketerListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        searchParams = new SearchSellerParams();
    }

    public void setActionListener(OnMinisterActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setClickListener(OnMinisterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The tag holds the position written on the latest bind, so it stays correct after the
            // row is recycled.
            clickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void detach() {
        activity = null;
    }

    //------------bind-----------------------

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View view = inflater.inflate(R.layout.item_worker_minister, root, false);
        // The binder itself handles clicks on the row root and forwards them to clickListener when
        // one is set.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final UserGetMinisterBean.DataBean.WorkerListBean worker) {
        // Rewritten on every bind, because a recycled row would otherwise report its previous
        // position.
        holder.itemView.setTag(getPosition(holder));

        // mode 2: 第一项为"直接预约"选项
        if (mode == 2) {

            // The fixed entry depends on layout position, so the worker at position 0 is never
            // shown by name. Its counts and avatar are still set below, but the count views are
            // hidden.
            if (holder.getLayoutPosition() == 0) {
                holder.mTxtMinisterName.setText("我直接预约了某技师");
                holder.mTxtMinisterWorkTime.setText("同样享受平台优惠");

                // The other branch makes these views visible again, because a recycled row may
                // have been at position 0 before.
                holder.mIvMinisterTel.setVisibility(View.GONE);
                holder.mSellerMarketListOrdersAmountTxt.setVisibility(View.GONE);
                holder.mSellerMarketListEvaluateAmountTxt.setVisibility(View.GONE);
                holder.mSellerMarketListScoreRatingBar.setVisibility(View.GONE);
            } else {
                holder.mTxtMinisterName.setText(worker.workerName);
                holder.mTxtMinisterWorkTime.setText("上班时间: " + worker.workTime);

                holder.mIvMinisterTel.setVisibility(View.VISIBLE);
                holder.mSellerMarketListScoreRatingBar.setVisibility(View.VISIBLE);
                holder.mSellerMarketListOrdersAmountTxt.setVisibility(View.VISIBLE);
                holder.mSellerMarketListEvaluateAmountTxt.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mTxtMinisterName.setText(worker.workerName);
            holder.mTxtMinisterWorkTime.setText("上班时间: " + worker.workTime);

            holder.mIvMinisterTel.setVisibility(View.VISIBLE);
        }


        // For example, orderCount 12 and evaluateCount 3 give "12订单" and "3评论".
        holder.mSellerMarketListOrdersAmountTxt.setText(worker.orderCount + "订单");
        holder.mSellerMarketListEvaluateAmountTxt.setText(worker.evaluateCount + "评论");
        ImageLoader.loadCircleUserIcon(activity, worker.wHearder, holder.mIvMinisterHeader);
        // Each bind installs a new throttled handler that captures this row's worker and holder.
        RxUtils.setClickThrottle(holder.mRlMinisterInfo, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // mode 2: 选中技师后返回结果; mode 1: 打开技师名片详情
                if (mode == 2) {
                    Intent intent = new Intent();
                    // Position is read at tap time, so the first row returns workerId "0" with the
                    // fixed name instead of the bound worker's data.
                    if (holder.getLayoutPosition() == 0) {
                        intent.putExtra("workerName", "我直接预约了某技师");
                        intent.putExtra("workerId", "0");
                    } else {
                        intent.putExtra("workerName", worker.workerName);
                        intent.putExtra("workerId", worker.workerId);
                    }

                    // The calling screen receives workerName and workerId with RESULT_OK, and this
                    // list screen closes.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else if (mode == 1) {
                    // Cleared so keys from an earlier tap do not carry over, then refilled with
                    // string forms of five worker fields.
                    searchParams.clear();
                    searchParams.put("promotionType", String.valueOf(worker.promotionType));
                    searchParams.put("workerId", String.valueOf(worker.workerId));

                    searchParams.put("shopId", String.valueOf(worker.shopId));
                    searchParams.put("IfWeiXinImage", String.valueOf(worker.IfWeiXinImage));
                    searchParams.put("IfXiaoXinImage", String.valueOf(worker.IfXiaoXinImage));
                    SellerMarketerCardDetailsActivity.launch(activity, searchParams);
                }
            }
        });

        RxUtils.setClickThrottle(holder.mIvMinisterTel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Contact icons act only in mode 1. Their position is taken from getPosition when
                // the icon is tapped.
                if (mode != 1) {
                    return;
                }
                if (actionListener != null) {
                    // Action codes follow OnMinisterActionListener: 3 for this icon, and 2 and 1
                    // for the two handlers below.
                    actionListener.onAction(holder.mIvMinisterTel, getPosition(holder), 3);
                }
            }
        });

        RxUtils.setClickThrottle(holder.mIvMinisterXiaoXin, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mode != 1) {
                    return;
                }
                if (actionListener != null) {
                    actionListener.onAction(holder.mIvMinisterXiaoXin, getPosition(holder), 2);
                }

                Timber.tag("telStyle");
                Timber.d("小信 ", new Object[0]);
            }
        });

        RxUtils.setClickThrottle(holder.mIvMinisterWeiXin, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mode != 1) {
                    return;
                }
                if (actionListener != null) {
                    actionListener.onAction(holder.mIvMinisterTel, getPosition(holder), 1);
                }

                Timber.tag("telStyle");
                Timber.d("微信 ", new Object[0]);
            }
        });
        // The rating bar only displays evaluateAvg. It is disabled and made untouchable below, so
        // the user cannot change it.
        holder.mSellerMarketListScoreRatingBar.setRating(worker.evaluateAvg);

        // A promotionType of 1 or more selects one icon set for all three icons. Zero or below
        // selects the pay_money set.
        if (worker.promotionType >= 1) {
            holder.mIvMinisterXiaoXin.setImageResource(R.mipmap.seller_market_list_xiao_xin_icon);
            holder.mIvMinisterWeiXin.setImageResource(R.mipmap.seller_market_list_wei_xin_icon);
            holder.mIvMinisterTel.setImageResource(R.mipmap.seller_market_list_telephone_icon);
        } else {
            holder.mIvMinisterXiaoXin.setImageResource(R.mipmap.icon_market_xiaoxin_pay_money);
            holder.mIvMinisterWeiXin.setImageResource(R.mipmap.icon_market_weixin_pay_money);
            holder.mIvMinisterTel.setImageResource(R.mipmap.icon_market_tel_pay_money);
        }

        // Each of these two icons shows only when its flag is exactly 1. The phone icon's
        // visibility was already set by the mode branch above.
        holder.mIvMinisterXiaoXin.setVisibility(worker.IfXiaoXinImage == 1 ? View.VISIBLE : View.GONE);
        holder.mIvMinisterWeiXin.setVisibility(worker.IfWeiXinImage == 1 ? View.VISIBLE : View.GONE);
        holder.mSellerMarketListScoreRatingBar.setEnabled(false);
        holder.mSellerMarketListScoreRatingBar.setTouchable(false);

    }

    //---------holder------------------
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in the constructor. Every id must exist in
         * item_worker_minister.
         */
        @BindView(R.id.iv_minister_header)
        ImageView mIvMinisterHeader;
        @BindView(R.id.txt_minister_name)
        TextView mTxtMinisterName;
        @BindView(R.id.seller_market_list_score_rating_bar)
        BaseRatingBar mSellerMarketListScoreRatingBar;
        @BindView(R.id.seller_market_list_orders_amount_txt)
        TextView mSellerMarketListOrdersAmountTxt;
        @BindView(R.id.seller_market_list_evaluate_amount_txt)
        TextView mSellerMarketListEvaluateAmountTxt;
        @BindView(R.id.txt_minister_work_time)
        TextView mTxtMinisterWorkTime;
        @BindView(R.id.iv_minister_wei_xin)
        ImageView mIvMinisterWeiXin;
        @BindView(R.id.iv_minister_tel)
        ImageView mIvMinisterTel;
        @BindView(R.id.iv_minister_xiao_xin)
        ImageView mIvMinisterXiaoXin;
        @BindView(R.id.rl_minister_info)
        ConstraintLayout mRlMinisterInfo;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills all annotated fields from itemView, once per holder.
            ButterKnife.bind(this, itemView);
        }

    }

    //------------接口---------------------
    public interface OnMinisterClickListener {
        /**
         * position is the value stored in the row's tag on the latest bind.
         */
        void onItemClick(View v, int position);
    }

    public interface OnMinisterActionListener {
        /*技师的 小信 微信 电话点击事件: action 1 微信, 2 小信, 3 电话*/
        void onAction(View v, int position, int action);
    }
}
