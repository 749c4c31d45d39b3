/*
 * Renders a UserGetMinisterDetailBean as a marketer profile card: avatar, name, read-only score
 * bar, view and order counts, working hours, description, and three contact buttons (tel, XiaoXin,
 * WeiXin). The sellerMode flag chosen at construction decides which of two icon sets the buttons
 * show. Button taps are throttled and forwarded to an optional OnItemActionListener with the shop
 * id, worker id and a type code, so the hosting screen decides what each contact action does.
 * onCreateViewHolder inflates the row, and onBindViewHolder wires the clicks and then fills every
 * view from bean.data.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.talsavan.didi.R;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.domian.bean.UserGetMinisterDetailBean;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class SellerMarketerDetailsViewBinder extends ItemViewBinder<UserGetMinisterDetailBean,
        SellerMarketerDetailsViewBinder.ViewHolder> {

    private final Context context;
    /**
     * True selects the seller icon set and false the pay-money icon set; the choice is fixed for
     * the binder's lifetime.
     */
    private final boolean sellerMode;

    public SellerMarketerDetailsViewBinder(Context context, boolean mode) {
        this.context = context;
        this.sellerMode = mode;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.seller_marketer_details_recycler_item, parent, false);
        return new ViewHolder(root);
    }

    public interface OnItemActionListener {

        /**
         * The click handlers pass itemType 1 for WeiXin, 2 for XiaoXin and 3 for tel, with view
         * set to the button that was tapped.
         */
        void onItemAction(View view, int shopId, int workerId, int itemType);
    }

    /**
     * Each handler reads this field at tap time, so it may be set before or after binding; taps do
     * nothing while it is null.
     */
    private OnItemActionListener listener;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final UserGetMinisterDetailBean bean) {

        // Each handler captures this bind's bean, so a tap reports the shopId and workerId of the
        // data shown when the row was last bound.
        RxUtils.setClickThrottle(holder.mSellerMarketDetailsTelIv, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (listener != null)
                    listener.onItemAction(holder.mSellerMarketDetailsTelIv, bean.data.shopId, bean.data.workerId, 3);
            }
        });

        RxUtils.setClickThrottle(holder.mSellerMarketDetailsXiaoXinIv, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (listener != null)
                    listener.onItemAction(holder.mSellerMarketDetailsXiaoXinIv, bean.data.shopId, bean.data.workerId, 2);
            }
        });
        RxUtils.setClickThrottle(holder.mSellerMarketDetailsWeiXinIv, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (listener != null)
                    listener.onItemAction(holder.mSellerMarketDetailsWeiXinIv, bean.data.shopId, bean.data.workerId, 1);
            }
        });


        Drawable telDrawable;
        Drawable xiaoXinDrawable;
        Drawable weiXinDrawable;
        // Both branches run the same three setIconDrawable calls and differ only in which drawable
        // resources they load.
        if (sellerMode) {
            telDrawable = context.getResources().getDrawable(R.mipmap.icon_seller_tel);
            xiaoXinDrawable = context.getResources().getDrawable(R.mipmap.seller_xiao_xin_icon);
            weiXinDrawable = context.getResources().getDrawable(R.mipmap.seller_wei_xin_icon);
            setIconDrawable(telDrawable, holder.mSellerMarketDetailsTelIv);
            setIconDrawable(xiaoXinDrawable, holder.mSellerMarketDetailsXiaoXinIv);
            setIconDrawable(weiXinDrawable, holder.mSellerMarketDetailsWeiXinIv);
        } else {
            telDrawable = context.getResources().getDrawable(R.mipmap.icon_market_tel_pay_money);
            xiaoXinDrawable = context.getResources().getDrawable(R.mipmap.icon_market_xiaoxin_pay_money);
            weiXinDrawable = context.getResources().getDrawable(R.mipmap.icon_market_weixin_pay_money);
            setIconDrawable(telDrawable, holder.mSellerMarketDetailsTelIv);
            setIconDrawable(xiaoXinDrawable, holder.mSellerMarketDetailsXiaoXinIv);
            setIconDrawable(weiXinDrawable, holder.mSellerMarketDetailsWeiXinIv);
        }
        //是否展示小新和微信
        holder.mSellerMarketDetailsWeiXinIv.setVisibility(bean.data.IfWeiXinImage == 1 ? View.VISIBLE : View.GONE);
        // A flag equal to 1 shows the XiaoXin button, and likewise the WeiXin flag on the line
        // above; any other value hides the button with GONE. The tel button's visibility is not
        // changed here.
        holder.mSellerMarketDetailsXiaoXinIv.setVisibility(bean.data.IfXiaoXinImage == 1 ? View.VISIBLE : View.GONE);
        // The avatar loads only when wHearder is non-empty, as a circular image; otherwise no
        // image call is made for this row.
        if (bean.data == null || TextUtils.isEmpty(bean.data.wHearder)) {
        } else {
            ImageLoader.loadCircleUserIconFromContext(context, bean.data.wHearder
                    , holder.mSellerMarketDetailsHeaderIv);
        }
        holder.mSellerMarketDetailsNameTxt.setText(bean.data.workerName);
        // The bar shows evaluateAvg directly; the last two lines of this method make it
        // display-only.
        holder.mSellerMarketDetailsScoreRatingBar.setRating(bean.data.evaluateAvg);
        // The unit is appended before String.valueOf, so accessNum 42 shows "42次"; orderNum on the
        // next line works the same way with "单".
        holder.mSellerMarketDetailsBrowseAmount.setText(String.valueOf(bean.data.accessNum + "次"));
        holder.mSellerMarketDetailsSaledAmount.setText(String.valueOf(bean.data.orderNum + "单"));
        // workTime fills the %s after the fixed label; a null value would print as "null".
        holder.mSellerMarketDetailsTimeTxt.setText(String.format("上班时间: %s", bean.data.workTime));
        // Null or empty content shows the placeholder "暂无" instead.
        holder.mSellerMarketDetailsDesTxt.setText(TextUtils.isEmpty(bean.data.content) ? "暂无" : bean.data.content);
        // Disabling the bar and turning off BaseRatingBar's touch handling keeps users from
        // changing the score shown.
        holder.mSellerMarketDetailsScoreRatingBar.setEnabled(false);
        holder.mSellerMarketDetailsScoreRatingBar.setTouchable(false);


    }

    private void setIconDrawable(Drawable drawable, TextView textView) {
        // Drawables passed to setCompoundDrawables draw only within bounds set on them, so each
        // icon is given a 65×65 px box at the origin.
        drawable.setBounds(0, 0, 65, 65);//第一0是距左边距离，第二0是距上边距离，65分别是长宽
        // Only the top slot is used, which puts the icon above the button text; null clears the
        // left, right and bottom slots.
        textView.setCompoundDrawables(null, drawable, null, null);//只放上面
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seller_market_details_header_iv)
        ImageView mSellerMarketDetailsHeaderIv;
        @BindView(R.id.seller_market_details_name_txt)
        TextView mSellerMarketDetailsNameTxt;
        @BindView(R.id.seller_market_details_score_rating_bar)
        BaseRatingBar mSellerMarketDetailsScoreRatingBar;
        @BindView(R.id.seller_market_details_browse_amount)
        TextView mSellerMarketDetailsBrowseAmount;
        @BindView(R.id.seller_market_details_saled_amount)
        TextView mSellerMarketDetailsSaledAmount;
        @BindView(R.id.seller_market_details_wei_xin_iv)
        TextView mSellerMarketDetailsWeiXinIv;
        @BindView(R.id.seller_market_details_xiao_xin_iv)
        TextView mSellerMarketDetailsXiaoXinIv;
        @BindView(R.id.seller_market_details_tel_iv)
        TextView mSellerMarketDetailsTelIv;
        @BindView(R.id.seller_market_details_time_txt)
        TextView mSellerMarketDetailsTimeTxt;
        @BindView(R.id.seller_market_details_des_txt)
        TextView mSellerMarketDetailsDesTxt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
