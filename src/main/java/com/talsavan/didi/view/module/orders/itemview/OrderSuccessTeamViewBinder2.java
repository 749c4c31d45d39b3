/*
 * Renders one row of a list of team-purchase orders: shop logo, shop name, item name, price, a
 * status icon, a horizontal strip of member avatars and a countdown to the team's finish time. The
 * adapter creates a `ViewHolder`, which wires its nested avatar list once. `bindHolder` then
 * records the holder in `currentHolder`, calls `bindData` to set the countdown state and avatars,
 * and finally sets the status icon. Attach and detach callbacks stop the countdown and restart it
 * from the finish time. `release` stops only the countdown of the last bound holder.
 */
package com.talsavan.didi.view.module.orders.itemview;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.model.JoinOrShareExistTeamImageModel;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.module.discover.itemview.DiscHotTeamHeaderViewBinder;
import com.talsavan.didi.view.module.orders.activity.GetTeamOrderListActivity;
import com.talsavan.didi.view.widget.recyclerview.space.SpacesItemDecoration;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.SuccessTeamOrderListBean;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 订单拼团成功界面
 */

public class OrderSuccessTeamViewBinder2 extends ItemViewBinder {

    /**
     * Called by the throttled click on the join button with the row's current adapter position;
     * set through `setJoinListener`.
     */
    private OnTeamItemClickListener joinListener;

    public interface OnTeamItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Used as the Glide context when loading shop logos; `release` sets it to null.
     */
    private GetTeamOrderListActivity activity;

    public OrderSuccessTeamViewBinder2(GetTeamOrderListActivity acvity) {
        this.activity = acvity;
    }

    public void setJoinListener(OnTeamItemClickListener joinListener) {
        this.joinListener = joinListener;
    }

    /**
     * Acts only if a row has been bound. It stops the countdown of the most recently bound holder
     * alone, not of every visible row, and drops the activity, listener and holder references.
     */
    public void release() {
        if (currentHolder != null) {
            activity=null;
            currentHolder.mCvCountdownView.allShowZero();
            currentHolder.mCvCountdownView.stop();
            currentHolder.mCvCountdownView=null;
            joinListener=null;
            currentHolder=null;
        }
    }

    @NonNull
    protected ViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_team_success_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }


    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindHolder((ViewHolder) holder, (SuccessTeamOrderListBean.DataBean.TeamOrderListBean) item);
    }

    /**
     * `currentHolder` is set before `bindData` runs, because `bindData` and the `show*` methods
     * reach the holder through `currentHolder` rather than `this`.
     */
    protected void bindHolder(@NonNull final ViewHolder holder, @NonNull SuccessTeamOrderListBean.DataBean.TeamOrderListBean item) {
        currentHolder = holder;
        // The position is read when the click happens, not at bind time, so it follows the row if
        // items move.
        RxUtils.setClickThrottle(holder.mBtJoinTeam, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                joinListener.onItemClick(holder.mBtJoinTeam, OrderSuccessTeamViewBinder2.this.getPosition(holder));
            }
        });

        // Runs before the status icon is set, so the icon chosen below replaces the grey icon that
        // `showOffShelf` or `showTeamEnded` sets.
        holder.bindData(item);

        GlideApp.with(activity)
                .load(item.shopLogo)
                .placeholder(R.mipmap.image_user_icon_def)
                .into(holder.mIvHotTeamItemsHeader);
        holder.mTxtShopName.setText(item.shopName);
        holder.mTxtItemName.setText(item.commodityName);
        holder.mTxtItemTeamPrice.setText("¥"+item.amount);
        // A team of three or more members gets the success icon. Otherwise the icon is red while
        // `surplusTime` is positive and black once it reaches zero or less.
        if (item.groupUserCount>=3) {
            holder.mIvOrderSattus.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_order_team_success));
        }else{
            if (item.surplusTime>0){
                holder.mIvOrderSattus.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_order_not_enough_person_red));
            }else{
                holder.mIvOrderSattus.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_order_not_enough_person_black));
            }
        }
    }

    /**
     * Holds only the holder bound last; earlier holders are not tracked here.
     */
    private ViewHolder currentHolder;

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops the ticking countdown of a row that scrolls off screen; `onViewAttachedToWindow`
        // restarts it.
        stopCountdown((ViewHolder) holder);
    }

    /**
     * Recomputes the remaining time from the absolute `finishTime`, so a reattached row shows the
     * correct time rather than resuming where it stopped. Only rows with `isEnd == 1` and a
     * positive `finishTime` are restarted; ended and off-shelf rows keep their grey state.
     */
    public void startCountdown(ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (holder.getBean().isEnd == 1 && holder.getBean().finishTime > 0) {
            holder.showCountdown(holder.getBean().finishTime - System.currentTimeMillis());
        }
    }

    public void stopCountdown(ViewHolder holder) {
        holder.getCountdownView().stop();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        startCountdown((ViewHolder) holder);
    }


    /**
     * Holds the row's views plus its own adapter for the horizontal avatar strip, which is built
     * once per holder and refilled on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hot_team_items_header)
        ImageView mIvHotTeamItemsHeader;
        @BindView(R.id.txt_shop_name)
        TextView mTxtShopName;
        @BindView(R.id.edit_item_team_price)
        TextView mTxtItemTeamPrice;
        @BindView(R.id.txt_item_name)
        TextView mTxtItemName;
        @BindView(R.id.recycler_team)
        RecyclerView mRecyclerTeam;
        @BindView(R.id.bt_join_team)
        Button mBtJoinTeam;
        @BindView(R.id.iv_order_status)
        ImageView mIvOrderSattus;
        @BindView(R.id.txt_item_time)
        TextView mTxtItemTime;
        /**
         * The same `Items` list is reused across binds and cleared at the start of each
         * `bindData`.
         */
        private final Items items;
        private final MultiTypeAdapter adapter;
        @BindView(R.id.cv_countdownViewTest5)
        public CountdownView mCvCountdownView;

        public SuccessTeamOrderListBean.DataBean.TeamOrderListBean bean;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            LinearLayoutManager layout = new LinearLayoutManager(itemView.getContext());
            layout.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerTeam.setLayoutManager(layout);
            // Two dp are converted to pixels and used for both spacing arguments of the decoration
            // between avatars.
            int space = DensityUtils.dpToPx(view.getContext(), 2);
            mRecyclerTeam.addItemDecoration(new SpacesItemDecoration(space, space));
            items = new Items();
            adapter = new MultiTypeAdapter(items);
            adapter.register(JoinOrShareExistTeamImageModel.class, new DiscHotTeamHeaderViewBinder(view.getContext()));
            mRecyclerTeam.setAdapter(adapter);
        }

        /**
         * Picks the time state from `isEnd`: 1 shows a countdown, 2 shows team ended, and 3 shows
         * off shelf. Any other value changes none of these views, so a recycled row keeps the
         * state of the previous item. It then rebuilds the avatar list from the comma-separated
         * `groupUserImage`.
         */
        public void bindData(SuccessTeamOrderListBean.DataBean.TeamOrderListBean item) {
            bean = item;

            if (bean.isEnd == 1) {
                // `finishTime` is an epoch time in milliseconds. For example, a finish 90,000 ms
                // after now gives `leftTime` 90000, while a past finish gives a negative value
                // that `showCountdown` renders as ended.
                long leftTime = bean.finishTime - System.currentTimeMillis();
                currentHolder.showCountdown(leftTime);
            } else if (bean.isEnd == 2) {
                currentHolder.showTeamEnded(bean.finishTime);
            } else if (bean.isEnd == 3) {
                currentHolder.showOffShelf();
            }
            Timber.tag("isEnd" );
            Timber.d("isEnd"+bean.isEnd+"--- position"+currentHolder.getLayoutPosition(), new Object[0]);
            items.clear();
            String groupUserImage = item.groupUserImage;
            // For example, "a,b,c" becomes "a ,b ,c" and splits into "a ", "b " and "c". The
            // padding spaces are stripped again from each built URL by `replace(" ", "")`, which
            // also removes any other spaces in the URL.
            String s = groupUserImage.replace(",", " ,");
            String[] split = s.split(",");

            // 超过6人时只显示前5个头像和一个更多图标
            if (split.length > 6) {
                for (int i = 0; i < 5; i++) {
                    String url = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(split[i]);
                    String dUrl = url.replace(" ", "");
                    items.add(new JoinOrShareExistTeamImageModel(dUrl));
                }
                items.add(new JoinOrShareExistTeamImageModel(R.mipmap.icon_more_team2));
            } else {
                for (String temp : split) {
                    String url = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(temp);
                    String dUrl = url.replace(" ", "");
                    items.add(new JoinOrShareExistTeamImageModel(dUrl));
                }
            }
            // The list is reassigned and fully refreshed because its contents were cleared and
            // refilled in place.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

        //已下架
        public void showOffShelf() {
            mCvCountdownView.stop();
            mCvCountdownView.allShowZero();
            mCvCountdownView.setVisibility(View.GONE);
            mTxtItemTime.setText("该商品已下架");
            // 设置字体灰
            mTxtItemTime.setTextColor(Color.GRAY);
            mBtJoinTeam.setClickable(false);
            mBtJoinTeam.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable.shape_news_article_icon_gray_line_4));
            mBtJoinTeam.setTextColor(AppContext.getInstance().getColor2(R.color.def_gray_txt));
            currentHolder.mIvOrderSattus.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_order_not_enough_person_black));
        }


        //组队结束
        public void showTeamEnded(long time) {
            mCvCountdownView.stop();
            mCvCountdownView.allShowZero();
            mCvCountdownView.setVisibility(View.GONE);
            mTxtItemTime.setText("组队结束");
            // 设置字体灰
            mTxtItemTime.setTextColor(Color.GRAY);
            mBtJoinTeam.setClickable(false);
            mBtJoinTeam.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable.shape_news_article_icon_gray_line_4));
            mBtJoinTeam.setTextColor(AppContext.getInstance().getColor2(R.color.def_gray_txt));
            currentHolder.mIvOrderSattus.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_order_not_enough_person_black));
        }

        /**
         * A time of zero or less shows the row as ended: countdown hidden, label grey, button off.
         */
        public void showCountdown(long time) {
            // Starts the library countdown with the remaining milliseconds and puts the row in its
            // active style, with an orange label and a clickable join button.
            if (time > 0) {
                mCvCountdownView.start(time);
                mCvCountdownView.setVisibility(View.VISIBLE);
                mTxtItemTime.setText("结束时间");
                // 设置字体橙
                mTxtItemTime.setTextColor(Color.parseColor("#FF6821"));
                mBtJoinTeam.setClickable(true);
                mBtJoinTeam.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable.shape_stroke_orange_solid_trans_10_bg));
                mBtJoinTeam.setTextColor(AppContext.getInstance().getColor2(R.color.certificer_good1_bg));
            } else {
                // Matches `showTeamEnded` except that it does not set the status icon.
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
                mCvCountdownView.setVisibility(View.GONE);
                mTxtItemTime.setText("组队结束");
                // 设置字体灰
                mTxtItemTime.setTextColor(Color.GRAY);
                mBtJoinTeam.setClickable(false);
                mBtJoinTeam.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable.shape_news_article_icon_gray_line_4));
                mBtJoinTeam.setTextColor(AppContext.getInstance().getColor2(R.color.def_gray_txt));
            }
        }

        public CountdownView getCountdownView() {
            return mCvCountdownView;
        }

        public SuccessTeamOrderListBean.DataBean.TeamOrderListBean getBean() {
            return bean;
        }
    }
}
