/*
 * Renders a hot-team deal card for a FindHostCommodityTeamOrderBean list entry: shop logo and
 * name, item name, team price, sales count, a running countdown to the finish time, a join button
 * and a row of member avatars. onCreateViewHolder builds each holder with its own nested
 * MultiTypeAdapter for the avatars. onBindViewHolder stores the entry in the holder, fills the
 * texts and sets the button state. The countdown restarts on attach and stops on detach, reading
 * the entry that bindData saved. Clicks reach two listeners: the whole card through its position
 * tag, and the team area through a handler registered with RxUtils.
 */
package com.talsavan.didi.view.module.discover.itemview;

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

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.didi.model.JoinOrShareExistTeamImageModel;
import com.talsavan.didi.view.widget.recyclerview.space.SpacesItemDecoration;
import com.talsavan.domian.bean.FindHostCommodityTeamOrderBean;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import timber.log.Timber;

public class DiscHotTeamViewBinder1 extends ItemViewBinder<FindHostCommodityTeamOrderBean.DataBean.ListBean, DiscHotTeamViewBinder1.ViewHolder> implements View.OnClickListener {

    /**
     * Told the position when the team area mRlTeam is clicked; while null, those clicks do
     * nothing.
     */
    private OnPositionListener positionListener;
    private final Context context;
    /**
     * Told the card view and its tagged position by onClick; while null, card clicks are ignored.
     */
    private ItemClickListener itemClickListener = null;

    public DiscHotTeamViewBinder1(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_disc_hot_team_layout, parent, false);
        // One binder instance listens to every card root, and onClick tells cards apart by the
        // Integer tag set in onBindViewHolder.
        root.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        holder.getAdapterPosition();
        // Detach stopped the countdown, so it restarts here from the time left. getTeam was filled
        // by bindData, which runs before the view is attached. A finish time already past makes
        // refreshCountdown show zeros and the ended button.
        holder.refreshCountdown(holder.getTeam().finishTime - System.currentTimeMillis());
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Stops the countdown view when the holder is detached.
        holder.getCountdownView().stop();
    }

    public void setPositionListener(OnPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FindHostCommodityTeamOrderBean.DataBean.ListBean viewModel) {
        // getPosition is called inside accept, so the position is read when the click arrives
        // rather than when the card is bound.
        RxUtils.setClickThrottle(holder.mRlTeam, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (positionListener != null) {
                    positionListener.onPositionSelected(getPosition(holder));
                }
            }
        });
        holder.itemView.setTag(getPosition(holder));
        holder.bindData(viewModel);
        // Both branches set text, background and colour because holders are reused: a card last
        // showing an ended team must be switched back to the join style. refreshCountdown, called
        // from bindData, only ever applies the ended style.
        if (viewModel.finishTime - System.currentTimeMillis() > 0) {
            holder.mBtJoinTeam.setText("加入组队");
            holder.mBtJoinTeam.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable.shape_stroke_orange_solid_trans_10_bg));
            holder.mBtJoinTeam.setTextColor(AppContext.getInstance().getColor2(R.color.certificer_good1_bg));
        } else {
            holder.mBtJoinTeam.setText("组队结束");
            holder.mBtJoinTeam.setBackgroundDrawable(AppContext.getInstance().getDrawable2(R.drawable.shape_news_article_icon_gray_line_4));
            holder.mBtJoinTeam.setTextColor(AppContext.getInstance().getColor2(R.color.def_gray_txt));
        }
        GlideApp.with(context).load(viewModel.shopLogo).placeholder(R.mipmap.image_preview_def).into(holder.mIvHotTeamItemsHeader);
        holder.mTxtShopName.setText(viewModel.shopName);
        holder.mTxtItemName.setText(viewModel.commodityName);
        // PriceFormatter.format supplies the text after the ¥ sign. A saleCount of 12 reads 已售12单.
        holder.mTxtItemTeamPrice.setText("¥" + PriceFormatter.format(viewModel.teamPrice));
        holder.mTxtItemNums.setText("已售" + viewModel.saleCount + "单");
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Holds the card views, a private avatar list and adapter, and the entry last bound, which the
     * attach callback reads for the countdown.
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
        @BindView(R.id.bt_join_team)
        Button mBtJoinTeam;
        @BindView(R.id.rl_team)
        RelativeLayout mRlTeam;
        @BindView(R.id.cv_countdownViewTest5)
        CountdownView mCvCountdownView;
        //头像列表。
        @BindView(R.id.recycler_team)
        RecyclerView mRecyclerTeam;
        /**
         * Backing list of the avatar adapter, emptied and refilled on every bind so a reused card
         * never mixes avatars from two teams.
         */
        private final Items items;
        private final MultiTypeAdapter adapter;


        public FindHostCommodityTeamOrderBean.DataBean.ListBean getTeam() {
            return team;
        }

        public FindHostCommodityTeamOrderBean.DataBean.ListBean team;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The avatar row is laid out horizontally, with 3 dp in pixels as both spacings. This
            // setup runs once per holder, so decorations do not pile up across binds.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerTeam.setLayoutManager(layoutManager);
            int dimensionPixelOffset = DensityUtils.dpToPx(view.getContext(), 3f);
            mRecyclerTeam.addItemDecoration(new SpacesItemDecoration(dimensionPixelOffset, dimensionPixelOffset));


            items = new Items();
            adapter = new MultiTypeAdapter(items);
            adapter.register(JoinOrShareExistTeamImageModel.class, new DiscHotTeamHeaderViewBinder(view.getContext()));

            mRecyclerTeam.setAdapter(adapter);
        }

        public void bindData(FindHostCommodityTeamOrderBean.DataBean.ListBean viewModel) {
            team = viewModel;
            refreshCountdown(team.finishTime - System.currentTimeMillis());

            //userImage  头像bean JoinOrShareExistTeamImageModel
            String[] imageSplit = viewModel.groupUserImage.replace(",", " ,").split(",");
            // Timber.tag applies only to the next log call, so it has to come right before
            // Timber.d.
            Timber.tag("image");
            Timber.d("DiscHotTeamViewBinder1  imageSplit" + imageSplit.length);

            // The list is shared with the adapter, so the empty state is announced before
            // refilling. setItems then hands back the same list, and the second notify draws the
            // new avatars.
            items.clear();
            adapter.notifyDataSetChanged();
            //超过6张时只显示前5张，最后加更多图标
            if (imageSplit.length > 6) {
                for (int i = 0; i < 5; i++) {
                    String imagePath = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(imageSplit[i]);
                    imagePath = imagePath.replace(" ", "");
                    items.add(new JoinOrShareExistTeamImageModel(imagePath));
                }
                items.add(new JoinOrShareExistTeamImageModel(R.mipmap.icon_more_team2));
            } else {
                for (String imageStr : imageSplit) {
                    String imagePath = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(imageStr);
                    imagePath = imagePath.replace(" ", "");
                    items.add(new JoinOrShareExistTeamImageModel(imagePath));
                }
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();

        }

        //显示倒计时
        public void refreshCountdown(long t) {
            // t is the remaining milliseconds. Zero or less counts as finished, so the widget is
            // stopped and set to zeros, and the button takes the ended style.
            if (t > 0) {
                mCvCountdownView.start(t);
            } else {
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

    }

    public interface OnPositionListener {
        public void onPositionSelected(int position);
    }

    public interface ItemClickListener {
        public void onItemClick(View v, int position);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


}
