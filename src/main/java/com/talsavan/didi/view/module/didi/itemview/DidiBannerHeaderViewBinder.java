/*
 * Builds the home screen's header row: an auto-playing image banner, three service-category
 * shortcuts and a horizontal strip of topics. Banner and topic data both come from the bound
 * model. If the banner list is empty or null, bind returns before anything is configured, so
 * neither the listeners nor the topics are updated for that model. Banner clicks route by each
 * entry's jumpType to a web page, a shop page or a commodity page, and each category shortcut
 * opens a filter screen with its own fixed category code. The fragment supplies the Context for
 * all navigation, and the last bound holder is kept so release can reach its banner.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.model.DidiBannerBeanModel;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.didi.activity.SellerInfoFilterActivity;
import com.talsavan.didi.view.module.didi.activity.ShopCommodityDetailActivity;
import com.talsavan.didi.view.module.didi.activity.WebActivity;
import com.talsavan.didi.view.module.didi.fragment.DidiFragment;
import com.talsavan.didi.view.widget.banner.loader.DidiBannerImageLoader;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.DidiBannerBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import timber.log.Timber;

public class DidiBannerHeaderViewBinder extends ItemViewBinder<DidiBannerBeanModel, DidiBannerHeaderViewBinder.ViewHolder> {

    /**
     * Supplies the Context for the banner image loader and for every screen launched from this
     * row.
     */
    DidiFragment fragment;
    /**
     * Only the most recently bound holder is kept, so release affects that one banner.
     */
    private ViewHolder holder;

    public DidiBannerHeaderViewBinder(DidiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Drops the fragment reference and releases the banner of the last bound holder; before any
     * bind, holder is null and only the fragment is cleared.
     */
    public void release() {
        fragment = null;
        if (holder != null) {
            holder.mBannerDidiHeader.releaseBanner();
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_didi_header_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull DidiBannerBeanModel model) {
        // Stored before the empty-list check, so release reaches this holder even when its banner
        // was not configured.
        this.holder = holder;
        //banner
        final List<DidiBannerBean.DataBean.ListBean> bannerList = model.adList1.data.list;
        //topic
        List<DidiBannerBean.DataBean.ListBean> topicItems = model.adList2.data.list;

        // Returning here also skips the category listeners and setTopicItems, so topics are
        // updated only when at least one banner entry exists.
        if (ListUtils.isListEmptyOrNull(bannerList)) {
            return;
        }
        // All configuration, including the 1500 ms delay, is set before start() at the end of this
        // setup.
        holder.mBannerDidiHeader.setBannerStyle(1);
        holder.mBannerDidiHeader.setImageLoader(new DidiBannerImageLoader(fragment.getContext()));
        holder.mBannerDidiHeader.setImages(bannerList);
        holder.mBannerDidiHeader.setBannerAnimation(Transformer.Default);
        holder.mBannerDidiHeader.isAutoPlay(true);
        holder.mBannerDidiHeader.setDelayTime(1500);
        holder.mBannerDidiHeader.setIndicatorGravity(6);
        holder.mBannerDidiHeader.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // bannerList is the final list captured from this bind, so position indexes the
                // same entries passed to setImages.
                if (ListUtils.isListEmptyOrNull(bannerList)) {
                    return;
                }
                DidiBannerBean.DataBean.ListBean listBean = bannerList.get(position);
                if (listBean == null) {
                    return;
                }

                // Types other than 1, 2 and 3 do nothing. Each branch also skips navigation when
                // the link or id it needs is missing; for example, jumpType 3 with commodityId 0
                // opens nothing.
                int jumpType = listBean.jumpType;
                if (jumpType == 1) {
                    //跳转外链
                    if (!TextUtils.isEmpty(listBean.urlLink)) {
                        WebActivity.start(fragment.getContext(), listBean.urlLink, 2, listBean.jumpType);
                    }
                    Timber.tag("broken");
                    Timber.d("OnBannerClick");
                } else if (jumpType == 2) {
                    //跳店铺
                    if (listBean.shopId != 0) {
                        DidiSellerHomePageActivity.start(fragment.getContext(), listBean.shopId);
                    }
                } else if (jumpType == 3) {
                    //跳商品
                    if (listBean.shopId != 0 && listBean.commodityId != 0) {
                        ShopCommodityDetailActivity.start(fragment.getContext(), listBean.shopId, listBean.commodityId);
                    }
                }
            }
        });
        holder.mBannerDidiHeader.start();
        //服务分类点击
        holder.mTxtServiceSangNa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shortcut passes its own category code as a string ("1", "2" or "3") with
                // the same second argument, 1.
                SellerInfoFilterActivity.start(fragment.getContext(), "1", 1);
            }
        });
        holder.mTxtServiceAnMo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SellerInfoFilterActivity.start(fragment.getContext(), "2", 1);
            }
        });
        holder.mTxtServiceYuZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SellerInfoFilterActivity.start(fragment.getContext(), "3", 1);
            }
        });
        // Topics are replaced on every bind that gets past the banner check.
        holder.setTopicItems(topicItems);
    }

    /**
     * Besides the bound views, owns the topic strip's adapter and item list, which are created
     * once per holder and reused across binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_didi_header)
        Banner mBannerDidiHeader;
        @BindView(R.id.txt_service_sang_na)
        TextView mTxtServiceSangNa;
        @BindView(R.id.txt_service_an_mo)
        TextView mTxtServiceAnMo;
        @BindView(R.id.txt_service_yu_zhu)
        TextView mTxtServiceYuZhu;
        @BindView(R.id.category_topic_ll)
        LinearLayout mCategoryTopicLl;
        @BindView(R.id.recyclerview_didi_topic)
        RecyclerView mRecyclerviewDidiTopic;

        private final MultiTypeAdapter adapter;//超实用可扩展的RecyclerView适配器类

        private final Items items;//数据源

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The icons are loaded and sized once, when the holder is created, not on each bind.
            Drawable waterIcon = AppContext.getInstance().getDrawable2(R.mipmap.icon_service_shuiliao);
            Drawable sangNaIcon = AppContext.getInstance().getDrawable2(R.mipmap.icon_service_sangna);
            Drawable yuZhuIcon = AppContext.getInstance().getDrawable2(R.mipmap.icon_service_yuzhu);

            setServiceIcon(itemView.getContext(), mTxtServiceSangNa, waterIcon);
            setServiceIcon(itemView.getContext(), mTxtServiceAnMo, sangNaIcon);
            setServiceIcon(itemView.getContext(), mTxtServiceYuZhu, yuZhuIcon);

//******************************话题************************************

            //声明一个适配器对象
            adapter = new MultiTypeAdapter();

            mRecyclerviewDidiTopic = (RecyclerView) itemView.findViewById(R.id.recyclerview_didi_topic);

            //设置线性布局管理器
            RecyclerUtils.setLinearLayout(itemView.getContext(), mRecyclerviewDidiTopic, LinearLayoutManager.HORIZONTAL, 7, 5);

            //数据源
            items = new Items();

            //注册类型Adapter
            adapter.register(DidiBannerBean.DataBean.ListBean.class, new SubTopicAdapter(itemView.getContext()));

            // Every topic entry is drawn by SubTopicAdapter, which is registered for the ListBean
            // class before the adapter is attached.
            mRecyclerviewDidiTopic.setAdapter(adapter);
        }

        private void setServiceIcon(Context context, TextView view, Drawable drawable) {
            // 40 dp is converted to pixels for this context's density (for example, 120 px at
            // density 3.0), and the bounds form a square with that side.
            int width = DensityUtils.dpToPx(context, 40.0F);
            //告诉Drawable需要多大的区域来实际绘制drawable
            drawable.setBounds(0, 0, width, width);
            //设置指定TextView左上右下显示的可绘制
            view.setCompoundDrawables(null, drawable, null, null);
        }

        private void setTopicItems(List<DidiBannerBean.DataBean.ListBean> topicItems) {
            // The same Items instance is cleared and refilled rather than replaced, and then the
            // whole adapter is refreshed.
            items.clear();
            if (ListUtils.isListEmptyOrNull(topicItems)) {
                // An empty or null topic list becomes one default-constructed entry, so the
                // adapter always has at least one item.
                items.add(new DidiBannerBean.DataBean.ListBean());
            } else {
                items.addAll(topicItems);
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }
}
