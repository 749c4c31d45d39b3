/*
 * Binds one commodity row of a manager's team-buy list: header image, on/off times, sale count and
 * prices. It then switches the status text, its notice and up to three action buttons on the
 * item's statue code. Each holder captures the layout's default labels for actions 1 and 2, plus
 * three colors, once at construction. That lets bindItem restore them when a recycled row changes
 * status. Clicks are throttled by RxUtils and sent to four optional listeners, each null-checked
 * at click time; an optional ImageLoader loads the header image.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.domian.bean.CommodityListBean;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class ManagerTeamBuyBaseBeanViewBinder extends
        ItemViewBinder<CommodityListBean.DataBean.ShopCommodityListBean, ManagerTeamBuyBaseBeanViewBinder.ViewHolder> {

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommodityListBean.DataBean.ShopCommodityListBean item) {
        bindItem(holder, item);
    }

    /**
     * Only the four click listeners are cleared; the ImageLoader stays set. Handlers read these
     * fields when clicked, so after this call the buttons of rows already bound do nothing, with
     * no rebind needed.
     */
    public void clearListeners() {
        forceAction1Listener = null;
        forceAction0Listener = null;
        reasonListener = null;
        forceAction2Listener = null;
    }

    public void setReasonListener(OnReasonListener reasonListener) {
        this.reasonListener = reasonListener;
    }

    /**
     * Used only by action 1 on rejected items (statue 3), and only when the item's refuseReason is
     * neither null nor empty.
     */
    private OnReasonListener reasonListener;

    public interface OnReasonListener {
        void onClick(View view, int position, int statue);
    }

    public interface OnForceAction1Listener {
        void onClick(View view, int position, int statue);
    }

    public void setForceAction1Listener(OnForceAction1Listener forceAction1Listener) {
        this.forceAction1Listener = forceAction1Listener;
    }

    /**
     * Used by action 1 for statue 2 and statue 4. The statue is passed along so one listener can
     * tell the two cases apart.
     */
    private OnForceAction1Listener forceAction1Listener;

    public interface OnForceAction0Listener {
        void onClick(View view, int position, int statue);
    }

    public void setForceAction0Listener(OnForceAction0Listener forceAction0Listener) {
        this.forceAction0Listener = forceAction0Listener;
    }

    /**
     * Used by action 0, which is visible for every statue except 2 and 4.
     */
    private OnForceAction0Listener forceAction0Listener;

    public interface OnForceAction2Listener {
        void onClick(View view, int position);
    }

    /**
     * Used by action 2 for statue 2, 3, 4, 5 and 7. Unlike the other three listeners, it is given
     * no statue.
     */
    private OnForceAction2Listener forceAction2Listener;

    public void setForceAction2Listener(OnForceAction2Listener forceAction2Listener) {
        this.forceAction2Listener = forceAction2Listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_header)
        ImageView  mIvItemHeader;
        @BindView(R.id.txt_item_name)
        TextView   mTxtItemName;
        @BindView(R.id.txt_item_original_price)
        TextView   mTxtItemOriginalPrice;
        @BindView(R.id.txt_item_single_team_price)
        TextView   mTxtItemSingleTeamPrice;
        @BindView(R.id.txt_item_selled_count)
        TextView   mTxtItemSelledCount;
        @BindView(R.id.view_didi_seller)
        View       mViewDidiSeller;
        @BindView(R.id.txt_item_status)
        TextView   mTxtItemStatus;
        @BindView(R.id.txt_item_up_time)
        TextView   mTxtItemUpTime;
        @BindView(R.id.txt_item_down_time)
        TextView   mTxtItemDownTime;
        @BindView(R.id.txt_item_force_action0)
        TextView   mTxtItemForceAction0;
        @BindView(R.id.txt_item_force_action1)
        TextView   mTxtItemForceAction1;
        @BindView(R.id.txt_item_force_action2)
        TextView   mTxtItemForceAction2;
        @BindView(R.id.rl_seller_info)
        RelativeLayout mRlSellerInfo;
        @BindView(R.id.txt_item_status_notice)
        TextView   mTxtItemStatusNotice;

        /**
         * Resolved once per holder through Resources.getColor, so bindItem only assigns stored
         * ints and does no resource lookups.
         */
        int        activeColor;
        int        pendingColor;
        int        inactiveColor;

        /**
         * The label texts from the freshly inflated layout. Statue 2 puts them back after a bind
         * for statue 3, 4, 5 or 7 has overwritten the text on this recycled holder.
         */
        CharSequence action1Label;
        CharSequence action2Label;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            action1Label = mTxtItemForceAction1.getText();
            action2Label = mTxtItemForceAction2.getText();
            activeColor = itemView.getResources().getColor(R.color.certificer_good1_bg);
            pendingColor = itemView.getResources().getColor(R.color.user_level_blue);
            inactiveColor = itemView.getResources().getColor(R.color.def_gray_txt);
        }
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_manager_team_buy_base_bean, parent, false);
        return new ViewHolder(v);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Optional. When it is null, bindItem skips the header image, and a recycled row keeps
     * whatever image it showed before.
     */
    private ImageLoader imageLoader;

    public interface ImageLoader {
        void load(ImageView iv, String path);
    }

    protected void bindItem(@NonNull final ViewHolder holder, @NonNull final CommodityListBean.DataBean.ShopCommodityListBean item) {
        if (imageLoader != null) {
            imageLoader.load(holder.mIvItemHeader, item.commodityLogo);
        }
        holder.mTxtItemUpTime.setText("上线时间: " + item.startTime);
        holder.mTxtItemDownTime.setText("截止时间: " + item.endTime);
        holder.mTxtItemName.setText(item.commodityName);
        holder.mTxtItemSelledCount.setText("已售" + item.saleCount);
        // The original price appears only for commodityType 1. Other types hide it with GONE,
        // which also frees its space in the layout.
        if (item.commodityType == 1) {
            holder.mTxtItemOriginalPrice.setVisibility(View.VISIBLE);
            holder.mTxtItemOriginalPrice.setText("价值 ¥" + PriceFormatter.format(item.originalPrice));
        } else {
            holder.mTxtItemOriginalPrice.setVisibility(View.GONE);
        }

        // Single and team prices share one line, separated by two tab characters, each passed
        // through PriceFormatter.format first.
        holder.mTxtItemSingleTeamPrice.setText("单人价 ¥" + PriceFormatter.format(item.singlePrice) + "\t\t团购价 ¥" + PriceFormatter.format(item.teamPrice));
        // For example, statue 2 or 4 hides action 0, while statue 1, 3, 5 and 7 show it. So does
        // any other value, including ones no branch below handles.
        if (item.statue == 4 || item.statue == 2) {
            holder.mTxtItemForceAction0.setVisibility(View.GONE);
        } else {
            holder.mTxtItemForceAction0.setVisibility(View.VISIBLE);
        }
        // The handler is registered whatever the visibility; a GONE button simply never gets the
        // click. It passes the statue of the item bound here, read at click time.
        RxUtils.setClickThrottle(holder.mTxtItemForceAction0, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (forceAction0Listener != null) {
                    forceAction0Listener.onClick(holder.mTxtItemForceAction0, getPosition(holder), item.statue);
                }
            }
        });

        // Statue 1, 2 and 3 all show the same pending-launch status text in pendingColor; the
        // notice line tells them apart. Here both secondary actions are hidden, so handlers left
        // from an earlier bind cannot be reached. Any statue other than 1–5 and 7 (such as 0 or 6)
        // matches no branch. Such a row keeps the status text, colors and action buttons this
        // holder showed last.
        if (item.statue == 1) { // 待审核
            holder.mTxtItemStatus.setTextColor(holder.pendingColor);
            holder.mTxtItemStatus.setText("待上线");
            holder.mTxtItemStatusNotice.setText("待审核");
            holder.mTxtItemStatusNotice.setVisibility(View.VISIBLE);

            holder.mTxtItemForceAction1.setVisibility(View.GONE);
            holder.mTxtItemForceAction2.setVisibility(View.GONE);
        } else if (item.statue == 2) { // 待上线
            holder.mTxtItemStatus.setTextColor(holder.pendingColor);
            holder.mTxtItemStatus.setText("待上线");
            holder.mTxtItemStatusNotice.setText("已通过");
            holder.mTxtItemStatusNotice.setVisibility(View.VISIBLE);

            holder.mTxtItemForceAction1.setVisibility(View.VISIBLE);
            holder.mTxtItemForceAction2.setVisibility(View.VISIBLE);
            holder.mTxtItemForceAction1.setText(holder.action1Label);
            holder.mTxtItemForceAction2.setText(holder.action2Label);

            RxUtils.setClickThrottle(holder.mTxtItemForceAction1, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (forceAction1Listener != null) {
                        forceAction1Listener.onClick(holder.mTxtItemForceAction1, getPosition(holder), item.statue);
                    }
                }
            });

            RxUtils.setClickThrottle(holder.mTxtItemForceAction2, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (forceAction2Listener != null) {
                        forceAction2Listener.onClick(holder.mTxtItemForceAction2, getPosition(holder));
                    }
                }
            });
        } else if (item.statue == 3) { // 未通过
            holder.mTxtItemStatus.setTextColor(holder.pendingColor);
            holder.mTxtItemStatus.setText("待上线");
            holder.mTxtItemStatusNotice.setText("未通过");
            holder.mTxtItemStatusNotice.setVisibility(View.VISIBLE);

            holder.mTxtItemForceAction1.setVisibility(View.VISIBLE);
            holder.mTxtItemForceAction2.setVisibility(View.VISIBLE);

            holder.mTxtItemForceAction1.setText("查看原因");
            holder.mTxtItemForceAction2.setText("内容修改");

            RxUtils.setClickThrottle(holder.mTxtItemForceAction1, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (!TextUtils.isEmpty(item.refuseReason) && reasonListener != null) {
                        reasonListener.onClick(holder.mTxtItemForceAction1, getPosition(holder), item.statue);
                    }
                }
            });
            RxUtils.setClickThrottle(holder.mTxtItemForceAction2, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (forceAction2Listener != null) {
                        forceAction2Listener.onClick(holder.mTxtItemForceAction2, getPosition(holder));
                    }
                }
            });
        } else if (item.statue == 4) { // 进行中
            holder.mTxtItemStatus.setText("进行中");
            holder.mTxtItemStatus.setTextColor(holder.activeColor);
            holder.mTxtItemStatusNotice.setVisibility(View.GONE);

            holder.mTxtItemForceAction1.setVisibility(View.VISIBLE);
            holder.mTxtItemForceAction2.setVisibility(View.VISIBLE);

            holder.mTxtItemForceAction1.setText("强制下线");
            holder.mTxtItemForceAction2.setText("内容修改");

            RxUtils.setClickThrottle(holder.mTxtItemForceAction2, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (forceAction2Listener != null) {
                        forceAction2Listener.onClick(holder.mTxtItemForceAction2, getPosition(holder));
                    }
                }
            });

            RxUtils.setClickThrottle(holder.mTxtItemForceAction1, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (forceAction1Listener != null) {
                        forceAction1Listener.onClick(holder.mTxtItemForceAction1, getPosition(holder), item.statue);
                    }
                }
            });
        } else if (item.statue == 5 || item.statue == 7) { // 已下架
            holder.mTxtItemStatus.setTextColor(holder.inactiveColor);
            holder.mTxtItemStatus.setText("已下架");
            holder.mTxtItemStatusNotice.setVisibility(View.GONE);

            holder.mTxtItemForceAction1.setVisibility(View.GONE);
            holder.mTxtItemForceAction2.setVisibility(View.VISIBLE);
            holder.mTxtItemForceAction2.setText("重新上线");

            RxUtils.setClickThrottle(holder.mTxtItemForceAction2, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (forceAction2Listener != null) {
                        forceAction2Listener.onClick(holder.mTxtItemForceAction2, getPosition(holder));
                    }
                }
            });
        }

    }

}
