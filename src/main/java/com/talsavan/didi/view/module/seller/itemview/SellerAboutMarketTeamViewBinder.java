/*
 * Binds one team-purchase ListBean to a row showing the shop logo, names, team price, sales count,
 * a countdown to finishTime, a join button and a horizontal strip of member avatars. bindItem
 * fills the row and calls ViewHolder.bindTeam, which stores the bean, starts or ends the countdown
 * and rebuilds the avatar list in the holder's own MultiTypeAdapter. When a row leaves the window
 * its countdown is stopped; when it returns, the countdown is restarted from the stored bean's
 * finishTime. Clicks on the team area go to teamClickListener with the row's position.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.model.JoinOrShareExistTeamImageModel;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.module.discover.itemview.DiscHotTeamHeaderViewBinder;
import com.talsavan.didi.view.widget.recyclerview.space.SpacesItemDecoration;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.GetCommodityTeamOrderByMinisterIdListBean;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

public class SellerAboutMarketTeamViewBinder extends me.drakeet.multitype.ItemViewBinder implements View.OnClickListener {
    /**
     * Read only by onClick; while it is null, row clicks are ignored.
     */
    private OnItemClickListener itemClickListener = null;

    private final Context context;
    /**
     * Receives positions from clicks on mRlTeam registered through RxUtils.setClickThrottle. While
     * it is null those clicks do nothing.
     */
    private SellerAboutMarketTeamViewBinder.OnTeamClickListener teamClickListener;

    public SellerAboutMarketTeamViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object listBean) {
        // The item must be this ListBean type, or the cast throws.
        bindItem((ViewHolder) holder, (GetCommodityTeamOrderByMinisterIdListBean.DataBean.ListBean) listBean);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops the CountdownView of a row that leaves the window.
        stopCountdown((ViewHolder) holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Relies on bindTeam having stored the bean. This holds because RecyclerView binds a
        // holder before attaching it.
        updateCountdown((ViewHolder) holder);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_disc_hot_team_layout, parent, false);
        // The binder itself listens for row clicks; onClick reads the Integer tag that bindItem
        // puts on this same itemView.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void updateCountdown(ViewHolder holder) {
        holder.getAdapterPosition();
        // Remaining time is recomputed from finishTime on each attach. A row that returns after
        // finishTime gets zero or less and switches to the ended state.
        holder.setCountdown(holder.getBean().finishTime - System.currentTimeMillis());
    }

    public void stopCountdown(ViewHolder holder) {
        holder.getCountdownView().stop();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnTeamClickListener {
        void onTeamClick(int position);
    }

    public void setTeamClickListener(SellerAboutMarketTeamViewBinder.OnTeamClickListener teamClickListener) {
        this.teamClickListener = teamClickListener;
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull GetCommodityTeamOrderByMinisterIdListBean.DataBean.ListBean listBean) {
        // getPosition runs inside accept, so the click reports the holder's position at click
        // time, not its position when it was bound.
        RxUtils.setClickThrottle(holder.mRlTeam, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (teamClickListener != null) {
                    teamClickListener.onTeamClick(getPosition(holder));
                }
            }
        });
        holder.itemView.setTag(getPosition(holder));
        // bindTeam runs before the button styling below. setCountdown only ever moves the button
        // toward the ended look, so the live branch is what restores the join look on a recycled
        // row that last showed an ended team.
        holder.bindTeam(listBean);
        // For example, a finishTime 5000 ms ahead gives 5000 > 0 and the join look; a finishTime
        // that is now or past gives the ended look.
        if (listBean.finishTime - System.currentTimeMillis() > 0) {
            holder.mBtJoinTeam.setText("加入组队");
            holder.mBtJoinTeam.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable.shape_stroke_orange_solid_trans_10_bg));
            holder.mBtJoinTeam.setTextColor(AppContext.getInstance().getColor2(R.color.certificer_good1_bg));
        } else {
            holder.mBtJoinTeam.setText("组队结束");
            holder.mBtJoinTeam.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable.shape_news_article_icon_gray_line_4));
            holder.mBtJoinTeam.setTextColor(AppContext.getInstance().getColor2(R.color.def_gray_txt));
        }
        GlideApp.with(this.context)
                .load(listBean.shopLogo)
                .placeholder(R.mipmap.image_preview_def)
                .into(holder.mIvHotTeamItemsHeader);
        holder.mTxtShopName.setText(listBean.shopName);
        holder.mTxtItemName.setText(listBean.commodityName);
        // teamPrice is formatted by PriceFormatter.format and prefixed with ¥. The sales line
        // reads 已售<saleCount>单.
        holder.mTxtItemTeamPrice.setText("¥" + PriceFormatter.format(listBean.teamPrice));
        holder.mTxtItemNums.setText("已售" + listBean.saleCount + "单");
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The position comes from the tag that bindItem set, not from a fresh adapter lookup.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Besides the ButterKnife views, each holder owns its own Items list and MultiTypeAdapter for
     * the avatar strip. It also keeps the last bound bean for the countdown callbacks.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_hot_team_items_header)
        ImageView mIvHotTeamItemsHeader;
        @BindView(R.id.txt_shop_name)
        TextView mTxtShopName;
        @BindView(R.id.txt_item_nums)
        TextView mTxtItemNums;
        @BindView(R.id.edit_item_team_price)
        TextView mTxtItemTeamPrice;
        @BindView(R.id.txt_item_name)
        TextView mTxtItemName;
        @BindView(R.id.recycler_team)
        RecyclerView mRecyclerTeam;
        @BindView(R.id.bt_join_team)
        Button mBtJoinTeam;
        @BindView(R.id.rl_team)
        RelativeLayout mRlTeam;
        @BindView(R.id.cv_countdownViewTest5)
        CountdownView mCvCountdownView;

        private final Items items;

        private final MultiTypeAdapter adapter;    //RecyclerView使用的adapter
        public GetCommodityTeamOrderByMinisterIdListBean.DataBean.ListBean bean;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerTeam.setLayoutManager(layoutManager);
            // 3 dp is converted to pixels for the current density and passed as both spacing
            // arguments.
            int spaceDp = DensityUtils.dpToPx(itemView.getContext(), 3.0F);
            mRecyclerTeam.addItemDecoration(new SpacesItemDecoration(spaceDp, spaceDp));
            items = new Items();
            adapter = new MultiTypeAdapter(items);
            // Avatar entries are JoinOrShareExistTeamImageModel objects drawn by
            // DiscHotTeamHeaderViewBinder. The type is registered once per holder, before any
            // items exist.
            adapter.register(JoinOrShareExistTeamImageModel.class, new DiscHotTeamHeaderViewBinder(itemView.getContext()));
            mRecyclerTeam.setAdapter(adapter);


        }


        public void bindTeam(GetCommodityTeamOrderByMinisterIdListBean.DataBean.ListBean bean) {
            this.bean = bean;
            setCountdown(bean.finishTime - System.currentTimeMillis());
            // A space goes before each comma, and all spaces are later stripped from the built
            // URL, so the number of pieces is unchanged. For example, "a.jpg,b.jpg" becomes "a.jpg
            // ,b.jpg" and splits into "a.jpg " and "b.jpg". groupUserImage must be non-null.
            String groupUserImage = bean.groupUserImage.replace(",", " ,");
            String[] imageSplit = groupUserImage.split(",");
            Timber.tag("image");
            Timber.d("DiscHotTeamViewBinder1  imageSplit" + imageSplit.length);
            // The strip is emptied before refilling, so a recycled row drops the avatars of its
            // previous bean.
            items.clear();
            adapter.notifyDataSetChanged();
            // More than six pieces shows the first five avatars plus the more icon, six entries in
            // all. For example, seven pieces give five URLs and icon_more_team2, while exactly six
            // pieces give all six avatars and no icon.
            if (imageSplit.length > 6) {
                for (int i = 0; i < 5; i++) {
                    String imageStr = imageSplit[i];
                    String s = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(imageStr);

                    // The space left in the piece passes through toImagePath and is removed only
                    // here, along with any other space in the joined URL.
                    JoinOrShareExistTeamImageModel imageModel = new JoinOrShareExistTeamImageModel(s.replace(" ", ""));
                    items.add(imageModel);
                }
                JoinOrShareExistTeamImageModel imageModel = new JoinOrShareExistTeamImageModel(R.mipmap.icon_more_team2);
                items.add(imageModel);
            } else {
                for (String imageStr : imageSplit) {
                    String s = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(imageStr);
                    JoinOrShareExistTeamImageModel imageModel = new JoinOrShareExistTeamImageModel(s.replace(" ", ""));
                    items.add(imageModel);
                }
            }
            // setItems gets the same list the adapter was built with; this notify redraws the
            // refilled strip.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

        public void setCountdown(long time) {
            // time is the remaining milliseconds, and the CountdownView starts from it.
            if (time > 0) {//时间未到
                mCvCountdownView.start(time);
            } else {//时间到了
                // The ended look set here (stopped view showing zeros, grey button with 组队结束) is
                // also what an attach through updateCountdown produces after finishTime.
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
                mBtJoinTeam.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable.shape_news_article_icon_gray_line_4));
                mBtJoinTeam.setTextColor(AppContext.getInstance().getColor2(R.color.def_gray_txt));
                mBtJoinTeam.setText("组队结束");
            }
        }

        public CountdownView getCountdownView() {
            return mCvCountdownView;
        }

        public GetCommodityTeamOrderByMinisterIdListBean.DataBean.ListBean getBean() {
            return bean;
        }
    }
}
