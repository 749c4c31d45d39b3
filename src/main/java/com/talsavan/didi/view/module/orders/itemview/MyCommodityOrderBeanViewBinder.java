/*
 * Draws one order in a multitype list of MyCommodityOrderBean orders and handles taps on it.
 * createViewHolder makes every row call this binder's onClick, which passes the position that
 * bindItem stored as a tag to an optional OnItemClickListener. bindItem fills in names, prices and
 * quantity, then picks the status text, colour and action-button state from orderStatue. It
 * finally uses commodityId to choose between a validity range with headimgurl and a
 * ministerHeadimg row that, for statuses other than 2, collapses to "已核销". Two action buttons get
 * throttled handlers that either show a toast once endTime has passed or start another screen
 * using the constructor's context.
 */
package com.talsavan.didi.view.module.orders.itemview;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.DateUtils;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.module.didi.activity.ShopCommodityDetailActivity;
import com.talsavan.didi.view.module.orders.activity.OrderCancelActivity;
import com.talsavan.domian.bean.MyCommodityOrderBean;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class MyCommodityOrderBeanViewBinder
        extends ItemViewBinder implements View.OnClickListener {

    private int viewType;
    public Context context;
    /**
     * Null until setOnItemClickListener is called; while null, row taps in onClick do nothing.
     */
    private OnItemClickListener itemClickListener = null;
    /**
     * statusText and actionText belong to the binder, not the holder: the status branch in
     * bindItem writes them and the same bind reads them right afterwards.
     */
    private String statusText;
    private String actionText;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume that only OrderListBean items and this class's ViewHolder are
        // registered with this binder.
        bindItem((ViewHolder) holder, (MyCommodityOrderBean.DataBean.OrderListBean) item);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * context is used for colours, image loading and starting screens, so it has to stay valid
     * while rows are bound or tapped.
     */
    public MyCommodityOrderBeanViewBinder(Context context, int type) {
        this.context = context;
        viewType = type;
    }

    @Override
    public void onClick(View view) {
        // The cast unboxes the Integer tag set in bindItem, which is the position captured at that
        // row's last bind.
        if (itemClickListener != null) {
            //noinspection ConstantConditions
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_commodity_order_bean, parent, false);
        // One listener serves every row; rows are told apart by the tag on the view, not by the
        // holder.
        root.setOnClickListener(this);
        return new ViewHolder(root);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull MyCommodityOrderBean.DataBean.OrderListBean item) {
        // item position, read back in onClick
        holder.itemView.setTag(getPosition(holder));
        holder.mTxtCommodityName.setText(item.commodityName);
        holder.mTxtShopName.setText(item.shopName);
        // String.valueOf prints the amount unchanged, and only the ¥ sign is added in front.
        holder.mTxtCommodityTeamPrice.setText("¥" + String.valueOf(item.amount));
        holder.mTxtCommodityOriginalPrice.setText("¥" + String.valueOf(item.originalPrice));
        // setFlags replaces all of the paint's flags instead of adding to them, which is why
        // anti-aliasing is switched back on in the next line.
        holder.mTxtCommodityOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.mTxtCommodityOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        // The quantity is always shown as x1; no count is read from the item.
        holder.mTxtCommodityNums.setText("x1");
        // The colours are read from resources on every bind; status 12 and statuses 1–4 use
        // orange, and statuses 5–11 use blue.
        int orangeTextColor = context.getResources().getColor(R.color.certificer_good1_bg);
        int blueTextColor = context.getResources().getColor(R.color.user_level_blue);
        // Status 1 is the only case that shows both buttons with handler1 clickable; handler2 is
        // visible but shows actionText without responding.
        if (item.orderStatue == 1) {
            holder.mTxtOrderStatus.setTextColor(orangeTextColor);
            statusText = "未支付";
            actionText = "付款";
            holder.mTxtOrderHandler1.setVisibility(View.VISIBLE);
            holder.mTxtOrderHandler1.setClickable(true);
            holder.mTxtOrderHandler2.setVisibility(View.VISIBLE);
            holder.mTxtOrderHandler2.setClickable(false);
            // Registered on each bind of a status-1 row, so a recycled view may carry handlers
            // from earlier binds; getPosition(holder) is read at click time, not bind time.
            RxUtils.setClickThrottle(holder.mTxtOrderHandler1, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // TextUtils.isEmpty treats null and "" alike, so an order without endTime
                    // always takes the else branch. Otherwise the parsed endTime is compared with
                    // the current time, and an end time in the past shows only the toast.
                    if (!TextUtils.isEmpty(item.endTime) && DateUtils.parseDate(item.endTime) < System.currentTimeMillis()) {
                        ToastUtils.showBottomToast("此商品已下架,无法查看");
                    } else {
                        // getPosition(holder) is read when the click happens, so
                        // OrderCancelActivity gets the holder's position at that moment.
                        OrderCancelActivity.open(context, item.orderId, getPosition(holder));
                    }
                }
            });
        } else {
            // Every status other than 1 hides handler1 and shows handler2; of these, only status 4
            // makes handler2 clickable.
            holder.mTxtOrderHandler1.setClickable(false);
            holder.mTxtOrderHandler1.setVisibility(View.GONE);
            holder.mTxtOrderHandler2.setVisibility(View.VISIBLE);
            if (item.orderStatue == 2) { // 未使用
                holder.mTxtOrderStatus.setTextColor(orangeTextColor);
                statusText = "待使用";
                actionText = "查看券码";
                holder.mTxtOrderHandler2.setClickable(false);
            } else if (item.orderStatue == 3) { //待评价
                holder.mTxtOrderStatus.setTextColor(orangeTextColor);
                statusText = "待评价";
                actionText = "评价";
                holder.mTxtOrderHandler2.setClickable(false);
            } else if (item.orderStatue == 4) { //已评价
                holder.mTxtOrderStatus.setTextColor(orangeTextColor);
                statusText = "已评价";
                actionText = "再来一单";
                holder.mTxtOrderHandler2.setClickable(true);
                // The same expiry check as in status 1, but a still-valid item opens the commodity
                // detail screen with shopId and commodityId.
                RxUtils.setClickThrottle(holder.mTxtOrderHandler2, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!TextUtils.isEmpty(item.endTime) && DateUtils.parseDate(item.endTime) < System.currentTimeMillis()) {
                            ToastUtils.showBottomToast("此商品已下架,无法查看");
                        } else {
                            ShopCommodityDetailActivity.start(context, item.shopId, item.commodityId);
                        }
                    }
                });
            } else if (item.orderStatue == 5) { //已申请退款
                holder.mTxtOrderStatus.setTextColor(blueTextColor);
                statusText = "退款中";
                actionText = "重新下单";
                holder.mTxtOrderHandler2.setClickable(false);
            } else if (item.orderStatue == 6) { //已退款
                holder.mTxtOrderStatus.setTextColor(blueTextColor);
                statusText = "已退款";
                actionText = "重新下单";
                holder.mTxtOrderHandler2.setClickable(false);
            } else if (item.orderStatue == 7) { //交易关闭
                holder.mTxtOrderStatus.setTextColor(blueTextColor);
                statusText = "交易关闭";
                actionText = "重新下单";
                holder.mTxtOrderHandler2.setClickable(false);
            } else if (item.orderStatue == 8) { //已取消
                holder.mTxtOrderStatus.setTextColor(blueTextColor);
                statusText = "已取消";
                actionText = "重新下单";
                holder.mTxtOrderHandler2.setClickable(false);
            } else if (item.orderStatue == 9) { //正在申请退款
                holder.mTxtOrderStatus.setTextColor(blueTextColor);
                statusText = "退款中";
                actionText = "重新下单";
                holder.mTxtOrderHandler2.setClickable(false);
            }else if (item.orderStatue == 10) { //正在申请退款
                holder.mTxtOrderStatus.setTextColor(blueTextColor);
                statusText = "退款中";
                actionText = "重新下单";
                holder.mTxtOrderHandler2.setClickable(false);
            }else if (item.orderStatue == 11) { //已退款
                holder.mTxtOrderStatus.setTextColor(blueTextColor);
                statusText = "已退款";
                actionText = "重新下单";
                holder.mTxtOrderHandler2.setClickable(false);
            }else if (item.orderStatue == 12) { //已过期
                // Status 12 returns to orange and, like status 2, labels the button for viewing
                // the voucher code, without making it clickable.
                holder.mTxtOrderStatus.setTextColor(orangeTextColor);
                statusText = "已过期";
                actionText = "查看券码";
                holder.mTxtOrderHandler2.setClickable(false);
            }


        }
        // Both texts are applied after the branch, so handler2 gets actionText whether or not it
        // is clickable.
        holder.mTxtOrderStatus.setText(statusText);
        holder.mTxtOrderHandler2.setText(actionText);
        // A non-zero commodityId selects the commodity layout. Each time string is cut at its
        // first space, so for a value such as "<date> <time>" only "<date>" is shown in the
        // validity range.
        if (item.commodityId != 0) {
            String[] startSp = item.startTime.split(" ");
            String[] endSp = item.endTime.split(" ");
            holder.mTxtCommodityValide.setText("有效期: " + startSp[0] + " - " + endSp[0]);
            holder.mTxtCommodityValide.setVisibility(View.VISIBLE);
            // This case shows headimgurl; the commodityId 0 case below uses ministerHeadimg in the
            // same ImageView.
            ImageLoader.loadPreviewFromContext(context, item.headimgurl, holder.mTxtUserHeader);

        } else {
            holder.mTxtCommodityValide.setVisibility(View.GONE);
            ImageLoader.loadPreviewFromContext(context, item.ministerHeadimg, holder.mTxtUserHeader);
            // With commodityId 0, every status except 2 hides the divider and both buttons and
            // replaces the status text set above with "已核销".
            if (!(item.orderStatue == 2)) {
                holder.divider2.setVisibility(View.GONE);
                holder.mTxtOrderHandler1.setVisibility(View.GONE);
                holder.mTxtOrderHandler2.setVisibility(View.GONE);
                holder.mTxtOrderStatus.setText("已核销");
            }

        }

    }

    /**
     * Receives the tapped row view and the position taken from its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * mTxtOrderStatus and mTxtOrderHandler2 are public, and the other fields are package-private;
     * all of them can be assigned by the binding class in this package.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_shop_name) TextView mTxtShopName;
        @BindView(R.id.txt_order_status) public TextView mTxtOrderStatus;
        @BindView(R.id.txt_user_header) ImageView mTxtUserHeader;
        @BindView(R.id.txt_commodity_name) TextView mTxtCommodityName;
        @BindView(R.id.txt_commodity_valide) TextView mTxtCommodityValide;
        @BindView(R.id.txt_commodity_team_price) TextView mTxtCommodityTeamPrice;
        @BindView(R.id.txt_commodity_original_price) TextView mTxtCommodityOriginalPrice;
        @BindView(R.id.txt_commodity_nums) TextView mTxtCommodityNums;
        @BindView(R.id.txt_order_hanlder2) public TextView mTxtOrderHandler2;
        @BindView(R.id.txt_order_hanlder1) TextView mTxtOrderHandler1;
        @BindView(R.id.divider2) View divider2;

        /**
         * ButterKnife.bind looks up MyCommodityOrderBeanViewBinder$ViewHolder_ViewBinding by name
         * and fails if any of the eleven ids is missing from the inflated row.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
