/*
 * Shows one shop commodity with its two price buttons, a list of open team orders and a rules
 * notice, and starts the buy, team-join and share flows. Loading runs as a chain: requestData asks
 * the detail presenter, showShopCommodityDetail adds the header row and asks the team-list
 * presenter, and showTeamOrders appends the count row, the order rows, an optional load-more
 * footer and the notice before redrawing. The single-price, team-price and team-count clicks each
 * refill the shared payParams and send it to a presenter. That presenter's callback adds its JSON
 * result to payParams and opens the pay screen. The footer listener expands or collapses order
 * rows by fixed list indexes. Scrolling fades the title background in.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.SellerInfoPost;
import com.talsavan.data.remote.SellerReportPost;
import com.talsavan.data.remote.ShopCommodityDetail;
import com.talsavan.data.remote.ShopCommodityStatus;
import com.talsavan.data.user.UserManager;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.contact.ShareManager;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.model.CommodityTitleTeamNumsModel;
import com.talsavan.didi.model.LoadOrDeleteDatasModel;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.presenter.CommodityDetailPresenter;
import com.talsavan.didi.view.module.didi.presenter.CommodityTeamListPresenter;
import com.talsavan.didi.view.module.didi.presenter.FastJoinTeamPresenter;
import com.talsavan.didi.view.module.didi.presenter.SingleFastBuyPresenter;
import com.talsavan.didi.view.module.didi.view.ShopCommodityDetailView;
import com.talsavan.didi.view.module.didi.view.FastJoinTeamView;
import com.talsavan.didi.view.module.didi.view.TeamOrderListView;
import com.talsavan.didi.view.module.didi.view.FastBuyView;
import com.talsavan.didi.view.module.didi.itemview.CommodityDetailHeaderViewBinder;
import com.talsavan.didi.view.module.didi.itemview.CommodityDetailNoticeViewBinder;
import com.talsavan.didi.view.module.didi.itemview.CommodityTeamDtailsViewBinder;
import com.talsavan.didi.view.module.didi.itemview.CommodityTitleTeamNumsViewBinder;
import com.talsavan.didi.view.module.didi.itemview.LoadMoreAdapter;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.mine.activity.UserInfoActivity;
import com.talsavan.didi.view.module.orders.activity.DidiOrderPayActivity;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.view.widget.recyclerview.anim.FadeItemAnimator;
import com.talsavan.didi.weight.statusbar.StatusBarColor;
import com.talsavan.didi.weight.statusbar.StatusBarHelper;
import com.talsavan.domian.usecase.SellerAddressUseCase;
import com.talsavan.domian.usecase.SellerSearchV2UseCase;
import com.talsavan.domian.usecase.StringPairPrivTask;
import com.talsavan.domian.usecase.PairQueryUseCase;
import com.talsavan.domian.bean.CommodityDetailNoticeBean;
import com.talsavan.domian.bean.CommodityTeamOrderListBean;
import com.talsavan.domian.bean.FastAndStartJoinTeamBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.SingleFastBuyCommodityBean;
import com.talsavan.domian.bean.UserGetShopCommodityDetailBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ShopCommodityDetailActivity extends BaseActivity implements ShopCommodityDetailView, FastJoinTeamView, TeamOrderListView, FastBuyView {

    DidiRecyclerView recyclerView;
    ImageView backView;
    private TextView singlePriceView, teamPriceView;
    private View titleBgView, statusBarLine;
    private SwipeRefreshLayout refreshLayout;
    private MultiTypeAdapter adapter;
    private Items items;
    private LoadMoreAdapter footerBinder;
    private CommodityDetailPresenter commodityDetailPresenter;
    private FastJoinTeamPresenter fastJoinPresenter;
    private SingleFastBuyPresenter singleBuyPresenter;
    private CommodityTeamListPresenter teamOrderListPresenter;
    private SearchSellerParams payParams;
    private SearchSellerParams shareParams;
    private String shopId, commodityId;
    private List<CommodityTeamOrderListBean.DataBean.TeamOrderListBean> teamOrderList;
    private UserGetShopCommodityDetailBean detailData;
    private ShareManager shareHelper;

    private ImageView inviteView;

    /**
     * Packs both ids as ints under the keys that applyLowProfile reads back from the launch
     * bundle.
     */
    public static void start(Context context, int shopId, int commodityId) {
        Bundle bundle = BundleBuilder.create()
                .putInt("shopId", shopId)
                .putInt("commodityId", commodityId)
                .build();
        ActivityNavigator.getInstance().launch(context, ShopCommodityDetailActivity.class, bundle);
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.activity_shop_commodity_detail, null);
    }

    @Override
    protected void applyLowProfile() {
        showLoading();
        // The ids are read only when shopId is non-zero; otherwise shopId and commodityId stay
        // unset, and they are later passed through String.valueOf.
        if (getLaunchBundle().getInt("shopId") != 0) {
            shopId = String.valueOf(getLaunchBundle().getInt("shopId"));
            commodityId = String.valueOf(getLaunchBundle().getInt("commodityId"));
        }
        setStatusBar();
        // The divider under the status bar is shown only when the seller home page's
        // needStatusBarLine check says so.
        if (DidiSellerHomePageActivity.needStatusBarLine()) {
            findViewCached(R.id.status_bar_line).setVisibility(View.VISIBLE);
        }
        recyclerView = this.findViewCached(R.id.recycler_commodity_detail);
        refreshLayout = findViewCached(R.id.swipe_refresh_layout);
        backView = findViewCached(R.id.iv_back_commodity_detail);
        singlePriceView = findViewCached(R.id.txt_single_price);
        teamPriceView = findViewCached(R.id.txt_group_price);
        inviteView = findViewCached(R.id.iv_invite_commodity);
        titleBgView = findViewCached(R.id.view_title_bg);
        statusBarLine = findViewCached(R.id.status_bar_line);
    }

    @Override
    protected void initListener() {
        setRightImage(R.mipmap.icon_invite);
        // Sharing needs a logged-in session; without one the login screen opens and share() is not
        // reached.
        RxUtils.setClickThrottle(inviteView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!SessionManager.getInstance().isLoggedIn()) {
                    LoginActivity2.start(getContext2());
                    return;
                }
                share();
            }
        });
        RxUtils.setClickThrottle(backView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the spinner is stopped here, because no request is sent and no
                // callback would stop it.
                if (!com.zhouyou.http.utils.Utils.isNetworkAvailable(getContext2())) {
                    ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                    refreshLayout.setRefreshing(false);
                    return;
                }
                requestData();
            }
        });
        // Team price button: operateType "2" is sent to the fast-join presenter, whereas the
        // team-count row sends "1" for the same request.
        teamPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks must pass before any request: an access token (needLogin), then a
                // non-empty avatar URL, else the profile screen opens with argument 1.
                if (needLogin()) return;
                if (TextUtils.isEmpty(SessionManager.getInstance().getAvatarUrl())) {
                    UserInfoActivity.start(getContext2(), 1);
                    return;
                }
                // One SearchSellerParams object is reused by all three purchase clicks, so it is
                // cleared first to drop keys left by the previous click.
                if (payParams == null) {
                    payParams = new SearchSellerParams();
                } else {
                    payParams.clear();
                }
                payParams.put("shopId", shopId);
                payParams.put("commodityId", commodityId);
                payParams.put("operateType", "2");
                payParams.put("payOperateType", "1");
                fastJoinPresenter.loadFastJoin(payParams);
            }
        });
        // Single purchase sends no operateType, only the ids and payOperateType "1", and goes to
        // the single-buy presenter.
        singlePriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needLogin()) return;
                if (TextUtils.isEmpty(SessionManager.getInstance().getAvatarUrl())) {
                    UserInfoActivity.start(getContext2(), 1);
                    return;
                }
                if (payParams == null) {
                    payParams = new SearchSellerParams();
                } else {
                    payParams.clear();
                }
                payParams.put("shopId", shopId);
                payParams.put("commodityId", commodityId);
                payParams.put("payOperateType", "1");
                singleBuyPresenter.fetchSingleFastBuy(payParams);

            }
        });
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 0);
        recyclerView.setItemAnimator(new FadeItemAnimator());
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        CommodityTitleTeamNumsViewBinder commodityTitleTeamNumsViewBinder = new CommodityTitleTeamNumsViewBinder();
        footerBinder = new LoadMoreAdapter();
        // Each row type in items is bound by its class: detail bean as header, count model, team
        // order rows, load-more footer model, and notice bean.
        adapter.register(UserGetShopCommodityDetailBean.class, new CommodityDetailHeaderViewBinder(this));
        adapter.register(CommodityTitleTeamNumsModel.class, commodityTitleTeamNumsViewBinder);
        adapter.register(CommodityTeamOrderListBean.DataBean.TeamOrderListBean.class, new CommodityTeamDtailsViewBinder(this));
        adapter.register(LoadOrDeleteDatasModel.class, footerBinder);
        adapter.register(CommodityDetailNoticeBean.class, new CommodityDetailNoticeViewBinder());
        recyclerView.setAdapter(adapter);
        // With more than three orders, showTeamOrders builds this layout: 0 header, 1 count row, 2
        // to 4 first three orders, 5 footer, 6 notice, so size 7; both handlers depend on those
        // indexes.
        footerBinder.setListener(new LoadMoreAdapter.OnLoadOrDeleteListener() {
            @Override
            public void onLoad(View v) {
                // Index size-2 is the footer, since the notice is last; with 7 items that is index
                // 5.
                int position = items.size() - 2;
                items.remove(position);
                adapter.notifyItemRangeRemoved(position, 1);
                int loadSize = items.size();
                // Orders from the fourth one on are each inserted at index 5, right after the
                // first three; e.g. with 5 orders, removing the footer leaves 6 items, two inserts
                // make 8, and the new footer placed before the notice makes 9.
                for (int i = 3; i < getTeamOrderList().size(); i++) {
                    items.add(5, getTeamOrderList().get(i));
                }
                items.add(items.size() - 1, new LoadOrDeleteDatasModel("收起"));
                footerBinder.setMoreText("收起");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete(View v) {
                int oldLoadSize = items.size();
                // Removing the item just before the last one strips the footer and then the extra
                // orders until 6 items remain (header, count, three orders, notice); e.g. from 9
                // items three removals are needed.
                while (items.size() >= 7) {
                    items.remove(items.size() - 2);
                }
                adapter.notifyItemRangeRemoved(5, oldLoadSize - 7);
                // Putting the footer back before the notice restores the 7-item collapsed layout
                // that onLoad expects.
                items.add(items.size() - 1, new LoadOrDeleteDatasModel("点击查看更多"));
                footerBinder.setMoreText("点击查看更多");
                adapter.notifyDataSetChanged();
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(1, 10);
            }
        });
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                if (recyclerView == null) return false;
                // Pull-to-refresh starts only while item 0 is fully visible; any other first item
                // makes the child count as scrollable upward.
                return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0;
            }
        });
        // Team-count row click: the same fast-join request as the team price button but with
        // operateType "1".
        commodityTitleTeamNumsViewBinder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needLogin()) return;
                if (TextUtils.isEmpty(SessionManager.getInstance().getAvatarUrl())) {
                    UserInfoActivity.start(getContext2(), 1);
                    return;
                }
                if (payParams == null) {
                    payParams = new SearchSellerParams();
                } else {
                    payParams.clear();
                }
                payParams.put("shopId", shopId);
                payParams.put("commodityId", commodityId);
                payParams.put("operateType", "1");
                payParams.put("payOperateType", "1");
                fastJoinPresenter.loadFastJoin(payParams);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event passes through here, so updateTitleAlpha must stay cheap.
                updateTitleAlpha(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 检测是否有token: 有 继续, 无 跳转登录页面
     *
     * @return true 需要停止后面的操作
     */
    // The title bar's right image here is the invite icon.
    private void setRightImage(int resId) {
        inviteView.setImageResource(resId);
    }

    private boolean needLogin() {
        // Login is judged here by the stored user's access token, whereas the invite click asks
        // SessionManager.isLoggedIn.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getAccessToken())) {
            LoginActivity2.start(this);
            return true;
        }
        return false;
    }

    /**
     * Holds the order list from the last showTeamOrders call whose count and list were non-empty;
     * the footer's onLoad reads it.
     */
    public List<CommodityTeamOrderListBean.DataBean.TeamOrderListBean> getTeamOrderList() {
        return teamOrderList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenters and share helper are released and nulled, so requestData and the null
        // checks elsewhere skip them after destruction.
        if (commodityDetailPresenter != null) {
            commodityDetailPresenter.detachView();
            commodityDetailPresenter = null;
        }
        if (fastJoinPresenter != null) {
            fastJoinPresenter.detach();
            fastJoinPresenter = null;
        }
        if (singleBuyPresenter != null) {
            singleBuyPresenter.detach();
            singleBuyPresenter = null;
        }
        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }

    }

    @Override
    protected void initData() {
        // Each presenter wraps a use case around a remote source; the team-list presenter is
        // driven only from showShopCommodityDetail, not directly.
        commodityDetailPresenter = new CommodityDetailPresenter(new StringPairPrivTask(new ShopCommodityStatus()));
        commodityDetailPresenter.attachView(this);
        teamOrderListPresenter = new CommodityTeamListPresenter(new PairQueryUseCase(new ShopCommodityDetail()));
        teamOrderListPresenter.setView(this);
        fastJoinPresenter = new FastJoinTeamPresenter(new SellerAddressUseCase(new SellerReportPost()));
        fastJoinPresenter.setView(this);
        singleBuyPresenter = new SingleFastBuyPresenter(new SellerSearchV2UseCase(new SellerInfoPost()));
        singleBuyPresenter.setView(this);
        // Starts the load chain once all presenters exist, because showShopCommodityDetail calls
        // the team-list presenter.
        requestData();
    }

    @Override
    public void requestData() {
        if (commodityDetailPresenter != null) {
            // true marks the load as a refresh, so showShopCommodityDetail clears items and the
            // same flag is passed on to the team-list load.
            commodityDetailPresenter.loadCommodityDetail(String.valueOf(shopId), String.valueOf(commodityId), true);
        }
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public void showShopCommodityDetail(UserGetShopCommodityDetailBean data, boolean isRefresh) {
        // On refresh the old rows are cleared first, so the header added below becomes item 0
        // again.
        if (isRefresh) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // Stored before anything else, because showTeamOrders uses it for the notice row and
        // share() for the share fields.
        setDetailData(data);
        String singlePrice = PriceFormatter.format(data.data.singlePrice);
        // The formatted price is followed by a yen sign and a newline, giving two-line button
        // labels.
        singlePriceView.setText(singlePrice + " ¥\n单人速购");
        String teamPrice = PriceFormatter.format(data.data.teamPrice);
        teamPriceView.setText(teamPrice + " ¥\n一键组队");
        items.add(data);
        if (teamOrderListPresenter != null) {
            // The team list is requested only after the header row is in items, which keeps it at
            // index 0.
            teamOrderListPresenter.loadOrderList(String.valueOf(shopId), String.valueOf(commodityId), isRefresh);
        }
    }

    private void setDetailData(UserGetShopCommodityDetailBean data) {
        this.detailData = data;
    }

    public UserGetShopCommodityDetailBean getDetailData() {
        return detailData;
    }

    @Override
    public void showTeamOrders(CommodityTeamOrderListBean commodityTeamOrderListBean, boolean isRefresh) {
        // Loading and refresh state end here, the last step of the chain, instead of in the detail
        // callback.
        hideLoading();
        refreshLayout.setRefreshing(false);
        // The count row is added even with zero orders, so index 1 is always the count row once
        // the header is present.
        items.add(new CommodityTitleTeamNumsModel(commodityTeamOrderListBean.data.totalCount));
        if (commodityTeamOrderListBean.data.totalCount > 0
                && !ListUtils.isListEmptyOrNull(commodityTeamOrderListBean.data.teamOrderList)) {
            teamOrderList = commodityTeamOrderListBean.data.teamOrderList;
            for (int i = 0; i < teamOrderList.size(); i++) {
                CommodityTeamOrderListBean.DataBean.TeamOrderListBean bean = teamOrderList.get(i);
                // Each bean is changed in place: the avatar path becomes a full URL under
                // ApiConfig.photoBaseUrl, and the remaining time is turned from seconds to
                // milliseconds, then into an absolute deadline; e.g. surplusTime 90 becomes 90000,
                // and finishTime becomes now plus 90000.
                bean.headimgurl = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.headimgurl);
                bean.surplusTime = bean.surplusTime * 1000;
                bean.finishTime = bean.surplusTime + System.currentTimeMillis();
            }
            // More than three orders show only the first three plus a footer at index 5; three or
            // fewer are all added with no footer.
            if (teamOrderList.size() > 3) {
                items.add(teamOrderList.get(0));
                items.add(teamOrderList.get(1));
                items.add(teamOrderList.get(2));
                items.add(new LoadOrDeleteDatasModel("点击查看更多"));
            } else {
                items.addAll(teamOrderList);
            }
        }
        // 商品详情的规则和警语
        if (detailData != null) {
            items.add(new CommodityDetailNoticeBean(detailData));
        }
        // The adapter is given the same items list again and redrawn as a whole, since rows were
        // appended without item notifications.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFastJoinTeam(FastAndStartJoinTeamBean fastAndStartJoinTeamBean) {
        // The presenter result is passed to the pay screen as a JSON string under its own key next
        // to the request keys.
        String fastAndStartJoinTeamBeanStr = JSON.toJSONString(fastAndStartJoinTeamBean);
        payParams.put("order_pay_create_team281", fastAndStartJoinTeamBeanStr);
        DidiOrderPayActivity.start(this, payParams);
        // The result key is removed once the pay screen has been started, so payParams again holds
        // only the request keys.
        payParams.urlParamsMap.remove("order_pay_create_team281");
    }

    @Override
    public void showFastBuyCommodity(SingleFastBuyCommodityBean data) {
        // Same steps as showFastJoinTeam, but with the single-purchase result under a different
        // key.
        String singleFastBuyCommodityStr = JSON.toJSONString(data);
        payParams.put("order_pay_create_single288", singleFastBuyCommodityStr);
        DidiOrderPayActivity.start(this, payParams);
        payParams.urlParamsMap.remove("order_pay_create_single288");
    }

    @Override
    public void hideLoading() {
        // Loading ends by switching the base screen to showEmpty; it is called from
        // showTeamOrders.
        showEmpty();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public void showError(String errorMsg) {
        // The spinner must be stopped here as well, or a failed pull-to-refresh would keep
        // spinning.
        refreshLayout.setRefreshing(false);
        showError2(errorMsg);
    }

    private void updateTitleAlpha(RecyclerView recyclerView, int dx, int dy) {
        // While scrolling down with the title already fully opaque, the offset calculation is
        // skipped.
        if (dy > 0 && (titleBgView.getAlpha() >= 1)) {
            return;
        }
        // The fade starts after 60 pixels and spans 500 pixels: offset 60 gives 0, 310 gives 0.5,
        // 560 gives 1.
        int alpha = getScrollOffset() - 60;
        float value = alpha * 1f / 500;
        titleBgView.setAlpha(value);
        if (statusBarLine != null) {
            statusBarLine.setAlpha(value);
        }
    }

    private void setStatusBar() {
        // The status-bar calls run only on API level 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarHelper.setStatusBarLightMode(this, false);
            StatusBarColor.setColor(this, 0, null);
        }
    }

    public int getScrollOffset() {
        // Estimates distance scrolled from the first visible row, assuming all rows above are as
        // tall as it; e.g. position 2, height 300, top -50 gives 2*300+50 = 650.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        int offset = (position) * itemHeight - firstVisiableChildView.getTop();
        return offset;
    }

    public void share() {
        // Does nothing until the detail data has loaded; the first material's materialId is used
        // as the image, so materialList must be non-empty.
        if (getDetailData() != null) {
            UserGetShopCommodityDetailBean detailBean = getDetailData();
            if (shareParams == null) {
                shareParams = new SearchSellerParams();
            }
            // Cleared on each call because the object is reused between shares.
            shareParams.clear();
            shareParams.put("shareStyle", "share_shop_commodity");
            shareParams.put("shopId", shopId);
            shareParams.put("shopName", detailBean.data.shopName);
            shareParams.put("commodityName", detailBean.data.commodityName);
            shareParams.put("commodityId", commodityId);
            shareParams.put("teamPrice", String.valueOf(detailBean.data.teamPrice));
            shareParams.put("joinCount", String.valueOf(detailBean.data.joinUserCount));
            String imageUrl = detailBean.data.materialList.get(0).materialId;
            if (shareHelper == null) {
                // The helper is created once and kept until onDestroy releases it.
                shareHelper = ShareManager.newInstance();
            }
            shareHelper.startShare(this, imageUrl,shareParams );
            // The callback is set after startShare; it sends the bundle it gets through the
            // helper's getTencent() client with the helper's QQ listener.
            shareHelper.setCallback(new ShareManager.ShareCallback() {
                @Override
                public void onShare(Bundle bundle) {
                    shareHelper.getTencent().shareToQQ(ShopCommodityDetailActivity.this, bundle, shareHelper.getQqListener());
                }

            });
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shareHelper != null) {
            // The share helper is reset on every pause, including the pause caused when the share
            // target screen opens.
            shareHelper.reset();
        }
    }
}
