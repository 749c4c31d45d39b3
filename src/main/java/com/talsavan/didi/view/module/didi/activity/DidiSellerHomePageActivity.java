/*
 * Shows one repair shop's home page as a single list: a header row, an optional team-buy row, a
 * seller-detail row, an optional rating-count row, then the customer evaluations, fed by four
 * presenters through the view interfaces this activity implements. A shared searchParams map
 * carries shopId, paging and location into each load, and loadEvaluates clears and rebuilds it
 * when a rating filter is picked. Click handlers on the binders check the login state and then run
 * follow, like/dislike, contact, share and hardware-dialog flows. Results come back through
 * showShopDetail, showShopEvaluate, showToast2 and showDefaultModel, which edit items and notify
 * the adapter.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.OptionalParamsFetch;
import com.talsavan.data.remote.EvaluateAgreeQuery;
import com.talsavan.data.remote.SellerDashboardFetch;
import com.talsavan.data.remote.ShopIdQuery2;
import com.talsavan.data.user.UserManager;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.contact.ContactPresenter;
import com.talsavan.didi.contact.ShareManager;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.model.DidiCustomerEvaluateAmount;
import com.talsavan.didi.model.RecyclerEmpty;
import com.talsavan.didi.model.RecyclerStateFoot2;
import com.talsavan.didi.model.ShopSellDetailModel;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.didi.presenter.EvaluatePresenter;
import com.talsavan.didi.view.module.didi.presenter.FollowShopPresenter;
import com.talsavan.didi.view.module.didi.presenter.SellerModelPresenter;
import com.talsavan.didi.view.module.didi.presenter.ShopDetailPresenter;
import com.talsavan.didi.view.module.didi.view.DefaultModelView;
import com.talsavan.didi.view.module.didi.view.ShopDetailView;
import com.talsavan.didi.view.module.didi.view.ShopEvaluateView;
import com.talsavan.didi.view.module.didi.view.ToastView;
import com.talsavan.didi.view.module.didi.itemview.DidiCustomerEvaluateAmountViewBinder;
import com.talsavan.didi.view.module.didi.itemview.DidiCustomerEvaluateDetailViewBinder;
import com.talsavan.didi.view.module.didi.itemview.DidiSellerHomePageDetailViewBinder;
import com.talsavan.didi.view.module.didi.itemview.ShopDetailHeaderBeanViewBinder;
import com.talsavan.didi.view.module.didi.itemview.ShopDetailTeamBuyBeanViewBinder;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.orders.activity.OrdersEvaluateActivity;
import com.talsavan.didi.view.widget.dialog.tdialog.TDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnViewClickListener;
import com.talsavan.didi.view.widget.dialog.tdialog.base.BindViewHolder;
import com.talsavan.didi.view.widget.dialog.tdialog.base.TBaseAdapter;
import com.talsavan.didi.view.widget.dialog.tdialog.list.TListDialog;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.MultiTypeEmptyBinder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.didi.weight.statusbar.StatusBarColor;
import com.talsavan.didi.weight.statusbar.StatusBarHelper;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopDetailBean;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;
import com.talsavan.domian.bean.ShopEvaluateBean2;
import com.talsavan.domian.bean.UserGetArtificerHeadImagsBean;
import com.talsavan.domian.usecase.SellerReportUseCase;
import com.talsavan.domian.usecase.SellerTask;
import com.talsavan.domian.usecase.SellerVisitUseCase;
import com.talsavan.domian.usecase.StringKeyAltTask;

import io.reactivex.functions.Consumer;

import java.util.ListIterator;

/**
 * Implements four view callbacks so the presenters can push detail, evaluation, follow and like
 * results straight back into this list; the items, adapter, searchParams and paging fields it uses
 * come from ListBaseActivity.
 */
public class DidiSellerHomePageActivity extends ListBaseActivity
        implements ShopDetailView, ShopEvaluateView, ToastView,DefaultModelView {

    /**
     * Held as a String for the request maps; it stays null when the launch bundle has no non-zero
     * id, and requestData and the comment button then do nothing.
     */
    private String shopId;
    private ShopDetailBean shopDetail;
    private View statusBarLine;
    private int fansCount;
    /**
     * Stays null until the rating-count row reports a selection, so showShopEvaluate strips old
     * evaluation rows on refresh only after the user has filtered at least once.
     */
    private String rankFilter = null;
    /**
     * Name of the first team-buy commodity, or "" when there is none; share() sends it as the
     * commodityName parameter.
     */
    private String commodityName;

    /**
     * Seeded from isFollow == 2 in showShopDetail and flipped by each showToast2 call, so the
     * heart icon and fan count follow it.
     */
    boolean isFollowed;

    DidiRecyclerView recyclerView;
    ImageView backButton;
    ImageView collectIcon;
    ImageView inviteIcon;
    ShopDetailHeaderBeanViewBinder shopHeaderBinder;
    DidiSellerHomePageDetailViewBinder sellerDetailBinder;
    DidiCustomerEvaluateDetailViewBinder customerEvaluateBinder;
    private View titleBgView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button commentButton;
    private Animation showAnimation, hideAnimation;
    /**
     * Cached between calls to showHardwareDialog; onPause dismisses it and sets it to null, so the
     * next call builds a new dialog from the data it is given.
     */
    private TListDialog hardwareDialog;


    private ShopDetailPresenter shopPresenter;
    private EvaluatePresenter evaluateListPresenter;
    private FollowShopPresenter followShopPresenter;
    private SellerModelPresenter sellerModelPresenter;
    private ShareManager shareHelper;
    private ContactPresenter shopDataHelper;
    /**
     * Each flow has its own reusable map, cleared before use, so keys such as type or telStyle
     * from one request never reach another.
     */
    private SearchSellerParams evaluateSearchParams;
    private SearchSellerParams agreeSearchParams;
    private SearchSellerParams shareParams;
    private SearchSellerParams contactSearchParams;


    /**
     * The id travels as an int under "shopId"; applyLowProfile reads it back with getInt and turns
     * it into the String form used by every request.
     */
    public static void start(Context context, int shopId){
        launch(context, DidiSellerHomePageActivity.class, BundleBuilder.create().putInt("shopId", shopId).build());
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_seller_homepage, null);
    }

    /**
     * Makes the base class's second reload path go through the same full-page request as the first
     * load.
     */
    @Override
    protected void requestData2() {
        requestData();
    }

    /**
     * Reads the launch id, caches the views and seeds searchParams; requestData writes into that
     * map without a null check, so this setup must have run before any request.
     */
    @Override
    protected void applyLowProfile() {
        showLoading();
        // Bundle.getInt returns 0 for a missing key, so 0 is treated as no shop and shopId stays
        // null.
        if(getLaunchBundle() != null && getLaunchBundle().getInt("shopId") != 0){
            shopId = String.valueOf(getLaunchBundle().getInt("shopId"));
        }
        // The status bar line is only made visible where the base class reports status-bar
        // support; onListScrolled fades it together with the title background.
        if(isStatusBarSupported()){
            findViewCached(R.id.status_bar_line).setVisibility(View.VISIBLE);
        }
        setStatusBarStyle();
        commentButton = findViewCached(R.id.didi_seller_home_commit_evaluate_bt);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
        backButton = findViewCached(R.id.iv_back_seller_detail);
        collectIcon = findViewCached(R.id.iv_collect);
        inviteIcon = findViewCached(R.id.iv_invite);
        recyclerView = findViewCached(R.id.recycler_shop_home);
        statusBarLine = findViewCached(R.id.status_bar_line);
        titleBgView = findViewCached(R.id.view_title_bg);
        // searchParams comes from the base class, null until made here. These keys are overwritten
        // by later loads, which reuse the same map.
        searchParams = new SearchSellerParams();
        searchParams.put("shopId", getShopId());
        searchParams.put("longitude", String.valueOf(LocationHelper.getInstance().getLongitude()));// 经度
        searchParams.put("latitude", String.valueOf(LocationHelper.getInstance().getLatitude()));// 纬度
    }

    /**
     * Wires every listener and registers one binder per row type; the adapter and its binders must
     * exist before initRecyclerView and before the first showShopDetail adds rows.
     */
    @Override
    protected void initListener() {
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment button does nothing until a shop id is known; type "1" with zero
                // mechanic and order ids opens the evaluation form for the shop itself rather than
                // for an order.
                if(TextUtils.isEmpty(shopId)){
                    return;
                }
                if(evaluateSearchParams == null){
                    evaluateSearchParams = new SearchSellerParams();
                }
                evaluateSearchParams.clear();
                evaluateSearchParams.put("type", "1");// 类型
                evaluateSearchParams.put("miniseterId", "0");// 技工id
                evaluateSearchParams.put("orderId", "0");// 订单id
                evaluateSearchParams.put("shopId", shopId);// 维修店id
                OrdersEvaluateActivity.launch(getContext2(), evaluateSearchParams);
            }
        });

        // The slide-in and slide-out animations are loaded once and reused by showCommentButton
        // and hideCommentButton, and onDestroy cancels them.
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.pickerview_slide_in_bottom);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.pickerview_slide_out_bottom);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onListScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The linear layout manager set here is what getScrollOffset casts to LinearLayoutManager
        // when the list scrolls.
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 0);

        shopHeaderBinder = new ShopDetailHeaderBeanViewBinder(this);
        sellerDetailBinder = new DidiSellerHomePageDetailViewBinder(this);
        customerEvaluateBinder = new DidiCustomerEvaluateDetailViewBinder();
        // This binder gets shopId as it stands now; only the id read from the launch bundle in
        // applyLowProfile is there, not the one later taken from the detail response.
        DidiCustomerEvaluateAmountViewBinder evaluateAmountViewBinder = new DidiCustomerEvaluateAmountViewBinder(true, this, shopId);
        adapter.register(ShopDetailBean.class, shopHeaderBinder);
        adapter.register(ShopDetailTeamBuyBean.class, new ShopDetailTeamBuyBeanViewBinder());
        adapter.register(ShopSellDetailModel.class, sellerDetailBinder);
        adapter.register(DidiCustomerEvaluateAmount.class, evaluateAmountViewBinder);
        adapter.register(ShopEvaluateBean2.DataBean.EvaluateListBean.class, customerEvaluateBinder);
        adapter.register(RecyclerEmpty.class, new MultiTypeEmptyBinder());
        recyclerView.setAdapter(adapter);

        // Paging and pull-to-refresh come from the base class; loadData is the method it uses to
        // fetch each evaluation page.
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
        // 评价列表点赞监听,有赞或者踩评价
        customerEvaluateBinder.setAgreeListener(new DidiCustomerEvaluateDetailViewBinder.EvaluateAgreeListener() {
            @Override
            public void onAgreeClick(View image, int position, String type) {
                //"1是点赞 2是踩"
                if(!SessionManager.getInstance().isLoggedIn()){
                    ToastUtils.showBottomToast("还未登录,请先登录!");
                    LoginActivity2.start(getContext2());
                    return;
                }
                if(sellerModelPresenter != null){
                    // The position from the binder is used directly as an index into items, so the
                    // cast works only when that row is an evaluation row; showDefaultModel casts
                    // the row at the position it receives in the same way.
                    ShopEvaluateBean2.DataBean.EvaluateListBean evaluateListBean = (ShopEvaluateBean2.DataBean.EvaluateListBean)items.get(position);
                    if(agreeSearchParams == null){
                        agreeSearchParams = new SearchSellerParams();
                    }
                    agreeSearchParams.clear();
                    agreeSearchParams.put("evaluateId", String.valueOf(evaluateListBean.evaluateId));// 评论id
                    agreeSearchParams.put("type", type);// 点赞类型
                    // The type string ("1" like, "2" dislike) goes into the request;
                    // showDefaultModel receives a type and position and toggles that row's counts
                    // when it is called.
                    sellerModelPresenter.loadSeller(agreeSearchParams, position);
                }
            }
        });
        sellerDetailBinder.setShopListener(new DidiSellerHomePageDetailViewBinder.ShopDataListener() {

            @Override
            public void onShopDataClick(ShopDetailBean.DataBean dataBean) {
                showHardwareDialog(dataBean);
            }
        });
        shopHeaderBinder.setTelephoneListener(new ShopDetailHeaderBeanViewBinder.TelephoneListener() {
            @Override
            public void onTelephoneClick(String telephone) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+telephone));
                startActivity(intent);
            }
        });
        customerEvaluateBinder.setImageLoader(new DidiCustomerEvaluateDetailViewBinder.ImageLoader() {
            @Override
            public void loadHeadImage(String imageUrl, ImageView imageView) {
                GlideApp.with(DidiSellerHomePageActivity.this)
                        .load(imageUrl)
                        .circleCrop()
                        .placeholder(R.mipmap.image_user_icon_def)
                        .into(imageView);
            }
        });
        // Sharing needs a logged-in session; without one the login screen opens and nothing is
        // shared.
        findViewCached(R.id.iv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!SessionManager.getInstance().isLoggedIn()){
                    LoginActivity2.start(getContext2());
                    return;
                }
                share();
            }
        });


        // 防抖操作
        RxUtils.setClickThrottle(collectIcon, new Consumer<Object>() {
            // The follow click checks for a non-empty access token rather than the session flag
            // used by the other handlers; followShopPresenter answers through showToast2, which
            // flips the follow state.
            @Override
            public void accept(Object o) {
                // 关注
                if (TextUtils.isEmpty(UserManager.getInstance().getUser().getAccessToken())) {
                    // 跳转登录
                    LoginActivity2.start(DidiSellerHomePageActivity.this);
                } else {
                    // 收藏维修店
                    followShopPresenter.follow(getShopId());
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 客户评价详情
        customerEvaluateBinder.setClickListener(new DidiCustomerEvaluateDetailViewBinder.ClickListener() {
            @Override
            public void onItemClick(View view) {
                // Any tap on an evaluation row opens the full evaluation list for the shop, not a
                // detail page for that single evaluation.
                DidiCustomerEvaluateListActivity.start(getContext2(), getShopId());
            }
        });
        sellerDetailBinder.setImageListener(new DidiSellerHomePageDetailViewBinder.ImageClickListener() {
            @Override
            public void onImageClick(View view, int position, int telStyle) {
                // Contact details need a logged-in user; after login the request is built here and
                // sent by loadShopEvaluates.
                if(!SessionManager.getInstance().isLoggedIn()){
                    LoginActivity2.start(getContext2());
                    return;
                }
                if(contactSearchParams == null){
                    contactSearchParams = new SearchSellerParams();
                }
                // A separate map keeps the contact keys out of the evaluation page loads.
                contactSearchParams.clear();
                // Type "3" and the tapped telStyle tell the contact query which kind of contact to
                // fetch.
                contactSearchParams.put("shopId", shopId);
                contactSearchParams.put("type", "3");
                contactSearchParams.put("telStyle", String.valueOf(telStyle));
                // Despite its name this call sends the contact query, not an evaluation load.
                loadShopEvaluates();
            }


        });
        evaluateAmountViewBinder.setListener(new DidiCustomerEvaluateAmountViewBinder.OnAmountSelectedListener() {
            @Override
            public void onSelected(String rank) {
                // Stores the rank first so showShopEvaluate sees a non-empty filter and strips the
                // old evaluation rows when the refreshed page arrives.
                if(evaluateListPresenter != null){
                    setRankFilter(rank);
                    loadEvaluates(rank, true);
                }
            }
        });
    }

    /**
     * Creates the contact presenter on first use and keeps it, so later taps reuse one instance;
     * onPause closes its dialogs and onDestroy releases it.
     */
    private void loadShopEvaluates() {
        // Of the three callbacks only the group-image one acts; it opens a screen with the full
        // image URL built from the photo base URL and the shop detail's image path.
        if(shopDataHelper == null){
            shopDataHelper = ContactPresenter.newInstance();
            shopDataHelper.attach(this);
            // Once the shop's xiaoxin is unlocked, its group QR image (加入小信群) is shown.
            shopDataHelper.setCallback(new ContactPresenter.ContactCallback() {
                @Override
                public void dialMobile(String mobile) {
                }

                @Override
                public void showWeixinImage(String path) {
                }

                @Override
                public void showXiaoxinImage(String path) {
                    launch(getContext2(), DidiXiaoXinGroupImageActivity.class, BundleBuilder.create().putString("xiaoxinGroupImage",
                            ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(getShopDetail().data.xiaoxinGroupImage)).build());
                }
            });
        }
        // Sends whatever contactSearchParams holds, so it relies on the click handler having
        // filled that map just before.
        shopDataHelper.queryTel(contactSearchParams);
    }

    /**
     * Plain setter and getter for the rank filter; getRankFilter returning an empty or null value
     * means no filter has been picked yet.
     */
    private void setRankFilter(String rank) {
        this.rankFilter = rank;
    }

    private String getRankFilter(){
        return this.rankFilter;
    }

    /**
     * Reuses searchParams without clearing it, so keys left by an earlier loadEvaluates, such as
     * evaluateRank, stay in the request and keep a chosen filter on later pages.
     */
    @Override
    protected void loadData(boolean isRefresh) {
        if(searchParams == null){
            searchParams = new SearchSellerParams();
        }
        // A refresh restarts at page 1 with 8 rows per page; otherwise the current pageNum set by
        // the base class is sent.
        if (isRefresh) {
            pageNum = 1;
            pageSize = 8;
        }
        searchParams.put("shopId", getShopId());
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        if(evaluateListPresenter != null){
            evaluateListPresenter.loadEvaluate(searchParams, isRefresh);
        }
    }

    // 按评价等级加载评价列表, "0"表示不按等级筛选
    private void loadEvaluates(String rank, boolean isRefresh) {
        // Creates the map if needed, because a rank can be picked before any other load has built
        // it.
        if(searchParams == null){
            searchParams = new SearchSellerParams();
        }
        if (isRefresh) {
            pageNum = 1;
            pageSize = 8;
            // Clearing on refresh drops the old evaluateRank and also the longitude and latitude
            // keys, so a filtered load sends only rank, shopId, pageNum and pageSize.
            searchParams.clear();
        }
        // Rank "0" adds no key. With rank "2" on refresh the map becomes evaluateRank=2, shopId,
        // pageNum=1, pageSize=8.
        if(!"0".equals(rank)){
            searchParams.put("evaluateRank", String.valueOf(rank));
        }
        searchParams.put("shopId", shopId);
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        if(evaluateListPresenter != null){
            evaluateListPresenter.loadEvaluate(searchParams, isRefresh);
        }
    }

    /**
     * Builds each presenter on its use case and data source and attaches this activity as its view
     * before the first request, since requestData returns early while shopPresenter is null.
     */
    @Override
    protected void initData() {
        shopPresenter = new ShopDetailPresenter(new SellerReportUseCase(new SellerDashboardFetch()));
        shopPresenter.attachView(this);
        evaluateListPresenter = new EvaluatePresenter(new SellerVisitUseCase(new OptionalParamsFetch()));
        evaluateListPresenter.attachView(this);
        followShopPresenter = new FollowShopPresenter(new StringKeyAltTask(new ShopIdQuery2()));
        followShopPresenter.attachView(this);
        // This presenter is attached with setView rather than attachView, and onDestroy does not
        // detach it along with the other three.
        sellerModelPresenter = new SellerModelPresenter(new SellerTask(new EvaluateAgreeQuery()));
        sellerModelPresenter.setView(this);
        // 加载数据
        requestData();
    }

    /**
     * Rebuilds the whole list from one combined response; rows are added in a fixed order (header,
     * team-buy, seller detail, rating counts, evaluations), and the click handlers that index
     * items rely on it.
     */
    @Override
    public void showShopDetail(ShopDetailTeamBuyBean detailTeamBuyBean, ShopDetailBean detailBean,
                               UserGetArtificerHeadImagsBean userGetArtificerHeadImagsBean,
                               ShopEvaluateBean2 evaluateBean2, boolean isRefresh) {

        // On refresh the list is emptied and the adapter told at once, so no old rows are left for
        // the binders to read while the new rows are added.
        swipeRefreshLayout.setRefreshing(false);
        if(isRefresh){
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // Seeds fansCount and takes shopId from the response, so later requests use the id the
        // server returned.
        initFooter(detailBean.data.fansCount);
        setShopId(String.valueOf(detailBean.data.shopId));
        setShopDetail(detailBean);
        items.add(detailBean);
        // Only the followed case changes the icon here; the unfollowed icon is left as the layout
        // set it.
        if(detailBean.data.isFollow == 2){//关注成功
            isFollowed = true;
            collectIcon.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_like_love2));
        }
        // The team-buy row needs both a positive count and a non-empty list. The commodity name
        // below checks the same, so get(0) always has a row to read.
        if(detailTeamBuyBean.data.totalCount > 0
                && !ListUtils.isListEmptyOrNull(detailTeamBuyBean.data.shopCommodityList)){
            items.add(detailTeamBuyBean);
        }
        if(detailTeamBuyBean.data.totalCount > 0
                && !ListUtils.isListEmptyOrNull(detailTeamBuyBean.data.shopCommodityList)){
            setCommodityName(detailTeamBuyBean.data.shopCommodityList.get(0).commodityName);
        }else{
            setCommodityName("");
        }
        // The seller-detail row is always added and carries the total evaluation count alongside
        // the shop and head-image data.
        items.add(new ShopSellDetailModel(detailBean, userGetArtificerHeadImagsBean, evaluateBean2.data.totalCount));
        // The rating-count row appears only when the three counts sum above zero; with good 3,
        // medium 1 and weak 0 it is built with total 4, 3, 1, 0.
        if(evaluateBean2.data.goodNum + evaluateBean2.data.mediumNum
                + evaluateBean2.data.weakNum > 0){
            items.add(new DidiCustomerEvaluateAmount(evaluateBean2.data.goodNum
                    + evaluateBean2.data.mediumNum + evaluateBean2.data.weakNum, evaluateBean2.data.goodNum,
                    evaluateBean2.data.mediumNum, evaluateBean2.data.weakNum));
        }
        // 如果评价数为零,则不设置item
        if(evaluateBean2.data.totalCount > 0 && evaluateBean2.data.evaluateList != null){
            items.addAll(evaluateBean2.data.evaluateList);
        }
        // One notifyDataSetChanged covers all rows added above, then setTotalCount is handed the
        // evaluation total and page size so the base class can decide whether more pages exist.
        adapter.notifyDataSetChanged();
        hideLoading();
        setTotalCount(evaluateBean2.data.totalCount, pageSize, isRefresh);
    }

    private void setCommodityName(String commodityName){
        this.commodityName = commodityName;
    }

    private String getCommodityName(){
        return this.commodityName;
    }

    /**
     * The message text is not read: each call flips isFollowed, moves fansCount by one and swaps
     * the icon, so a follow at 10 fans shows 11 and an unfollow then shows 10 again.
     */
    @Override
    public void showToast2(String msg) {
        if(isFollowed){
            isFollowed = false;
            fansCount--;
            ToastUtils.showBottomToast("取消关注成功!");
        }else{
            isFollowed = true;
            fansCount++;
            ToastUtils.showBottomToast("关注成功!");
        }
        collectIcon.setImageDrawable(AppContext.getInstance().getDrawable2(isFollowed ?
                R.mipmap.icon_like_love2 : R.mipmap.icon_like_shop));
        // The header binder is told the new count directly instead of rebuilding the list.
        shopHeaderBinder.updateFansCount(getFansCount());
    }

    /**
     * Receives one page of evaluations; the stripping below runs only on a refresh after a rank
     * has been chosen, and other pages are passed to addItems with isRefresh.
     */
    @Override
    public void showShopEvaluate(ShopEvaluateBean2 evaluate, boolean isRefresh) {
        if(isRefresh){
            swipeRefreshLayout.setRefreshing(false);
            // 清空评价列表
            if(searchParams != null && !TextUtils.isEmpty(getRankFilter())){
                // The adapter count is taken before removal so the removed range can be computed
                // after the loop.
                int oldItems = adapter.getItemCount();
                ListIterator<Object> iterator = items.listIterator();
                while(iterator.hasNext()){
                    Object object = iterator.next();
                    if(object instanceof ShopEvaluateBean2.DataBean.EvaluateListBean){
                        iterator.remove();
                    }
                    if(object instanceof RecyclerStateFoot2){
                        iterator.remove();
                    }
                    if(object instanceof RecyclerEmpty){
                        iterator.remove();
                    }
                }
                int newItems = items.size();
                // Removes the trailing run of evaluate, footer and empty rows, which are assumed
                // to sit after the header rows. The arguments are (start, count): with 12 rows
                // shrinking to 5, the call is (5, 7).
                adapter.notifyItemRangeRemoved(newItems, oldItems - newItems);
            }
        }
        // An empty page appends a RecyclerEmpty row with a "no comments" message instead of
        // evaluations, and stops the refresh spinner itself.
        if(evaluate.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(evaluate.data.evaluateList)){
            addItems(evaluate.data.evaluateList, isRefresh);
            hideLoading();
            setTotalCount(evaluate.data.totalCount, pageSize, isRefresh);
        }else{
            // On a later page with no rows this appends a further RecyclerEmpty after the rows
            // already shown.
            items.add(new RecyclerEmpty("暂无评论数据"));
            adapter.notifyDataSetChanged();
            swipeRefreshLayout.setRefreshing(false);
            hideLoading();
        }
    }

    /**
     * Closing the loading state is delegated to the base class's showEmpty.
     */
    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public void showError(String msg) {
        // Errors are reported with isRefresh false, while showProgress passes its own flag through
        // to the same base-class method.
        showLoadError(msg, false);
    }

    @Override
    public void showProgress(String msg, boolean isRefresh) {
        showLoadError(msg, isRefresh);
    }

    /**
     * Applies a like or dislike result to the row at position; error code 2025 only shows the
     * server message and leaves the counts unchanged.
     */
    @Override
    public void showDefaultModel(DefaultModelBean defaultModelBean, String type, int position) {
        // The check happens before the cast, so an error reply never touches items.
        if(defaultModelBean.errCode == 2025){
            ToastUtils.showBottomToastAlt(defaultModelBean.msg);
            return;
        }
        // The row is cast without a type check, so position must still point at an evaluation row
        // when the reply arrives.
        ShopEvaluateBean2.DataBean.EvaluateListBean evaluateListBean =
                (ShopEvaluateBean2.DataBean.EvaluateListBean)items.get(position);
        // 未点赞
        if(evaluateListBean.evaluateAgreeType == 0){
            // From state 0, type "1" sets 1 and adds one like, type "2" sets 2 and adds one
            // dislike; any other type changes nothing but is still followed by notifyItemChanged.
            if("1".equals(type)){// 赞
                evaluateListBean.evaluateAgreeType = 1;
                evaluateListBean.agreeNum++;
                ToastUtils.showBottomToast("点赞成功!");
            }else if("2".equals(type)){// 踩
                evaluateListBean.evaluateAgreeType = 2;
                evaluateListBean.disagreeNum++;
                ToastUtils.showBottomToast("踩了一脚!");
            }
        }else if(evaluateListBean.evaluateAgreeType == 1){// 已赞
            // From state 1 or 2 any new reply resets to 0 and takes back one like or one dislike,
            // whatever type was sent; so a row at 5 likes goes to 6 and back to 5.
            evaluateListBean.evaluateAgreeType = 0;
            evaluateListBean.agreeNum--;
            ToastUtils.showBottomToast("取消点赞!");
        }else if(evaluateListBean.evaluateAgreeType == 2){// 已踩
            evaluateListBean.evaluateAgreeType = 0;
            evaluateListBean.disagreeNum--;
            ToastUtils.showBottomToast("收回一踩!");
        }
        // 更新点赞数
        adapter.notifyItemChanged(position);
    }

    // 评价列表,上下滚动隐藏固定的评价按钮
    private void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The button is hidden or shown only while the list is settling after a fling, so slow
        // drags leave it where it is.
        if (dy > 0) {
            if(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING){
                hideCommentButton();
            }
        }else{
            // The title background fades only in this branch, when dy is zero or negative;
            // scrolling further down leaves the alpha as it was.
            if(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING){
                showCommentButton();
            }
            // 滚动列表设置渐变
            int offset = getScrollOffset() - 60;
            // The first 60 pixels of scroll count as zero and the fade runs over the next 500: an
            // offset of 310 gives (310 - 60) / 500 = 0.5, and 560 gives 1.0.
            float alpha = offset * 1.0f / 500;
            titleBgView.setAlpha(alpha);
            if (statusBarLine != null) {
                statusBarLine.setAlpha(alpha);
            }
        }
    }

    // 隐藏评价按钮
    private void hideCommentButton() {
        // The early return stops a second slide-out from starting once the button is gone.
        if(commentButton.getVisibility() == View.GONE){// 已隐藏
            return;
        }
        // The listener is reset on each call because the same Animation object is reused; GONE is
        // set only after the slide-out ends so the motion stays visible.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE also frees the button's space in the layout, unlike INVISIBLE.
                commentButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        commentButton.startAnimation(hideAnimation);
    }

    // 显示评价按钮
    private void showCommentButton() {
        // Mirrors hideCommentButton: visibility returns to VISIBLE only after the slide-in
        // animation finishes.
        if(commentButton.getVisibility() == View.VISIBLE){// 已显示
            return;
        }
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                commentButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        commentButton.startAnimation(showAnimation);
    }

    /**
     * Shares only after shopDetail has been loaded; before that the call does nothing.
     */
    public void share() {// 点击分享
       ShopDetailBean shopDetailBean = getShopDetail();
       if(shopDetailBean != null){
           ShopDetailBean.DataBean item = shopDetailBean.data;
           if(shareParams == null){
              shareParams = new SearchSellerParams();
           }
           shareParams.clear();
           shareParams.put("shareStyle", "share_shop_homepage");// 分享类型
           shareParams.put("shopId", String.valueOf(item.shopId));// 维修店id
           shareParams.put("shopName", item.shopName);
           // Sends "" when the shop has no team-buy commodity, because showShopDetail stores an
           // empty string in that case.
           shareParams.put("commodityName", getCommodityName());
           shareParams.put("shopCity", item.city);// 市
           shareParams.put("shopArea", item.area);
           if(shareHelper == null){
               shareHelper = ShareManager.newInstance();
           }
           // The share helper is created once and reused; its callback sends the Bundle it builds
           // to QQ through the QQ SDK with the helper's own listener.
           shareHelper.startShare(this, item.shopLogo, shareParams);

           // 设置QQ分享的回调
           shareHelper.setCallback(new ShareManager.ShareCallback() {
               @Override
               public void onShare(Bundle shareParams) {
                   shareHelper.getTencent().shareToQQ(DidiSellerHomePageActivity.this, shareParams,
                           shareHelper.getQqListener());
               }
           });
       }

    }

    /**
     * Dialogs and share state are dropped when the screen leaves the foreground, so none is left
     * attached to a paused activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Setting the field to null makes the next showHardwareDialog build a new dialog for the
        // data it is given.
        if (hardwareDialog != null) {
            hardwareDialog.dismiss();
            hardwareDialog = null;
        }
        if(shopDataHelper != null){
            shopDataHelper.dismissDialogs();
        }
        if(shareHelper != null){
            shareHelper.reset();
        }
    }

    /**
     * The QQ SDK reports share results through onActivityResult, so the result is forwarded to the
     * helper's Tencent object once sharing has been set up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * On API 21 and up the status bar is made transparent with light mode off, so the title
     * background drawn under it shows through as it fades.
     */
    private void setStatusBarStyle(){
        if (Build.VERSION.SDK_INT >= 21) {
            int color = Color.TRANSPARENT;
            StatusBarHelper.setStatusBarLightMode(this, false);
            StatusBarColor.setStatusBarColor(this, color, null);
        }
    }

    /**
     * Estimates the scroll distance as if every earlier row had the first visible row's height; it
     * needs a laid-out first row, since findViewByPosition's result is used without a check.
     */
    public int getScrollOffset(){
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(position);
        // With row 2 first visible, a height of 300 and a top of -50, the offset is 2 * 300 + 50 =
        // 650.
        return position * firstView.getHeight() - firstView.getTop();
    }

    /**
     * Stores the fan count from the detail response; showToast2 changes it afterwards and sends it
     * to the header binder.
     */
    public void initFooter(int fansCount){
        this.fansCount = fansCount;
    }

    public int getFansCount(){
        return this.fansCount;
    }

    public void setShopId(String shopId){
        this.shopId = shopId;
    }

    public String getShopId(){
        return this.shopId;
    }

    public void setShopDetail(ShopDetailBean shopDetail){
        this.shopDetail = shopDetail;
    }

    public ShopDetailBean getShopDetail(){
        return this.shopDetail;
    }

    // 请求首页数据
    @Override
    public void requestData() {
        // Returns quietly until initData has built the presenter and a shop id is known.
        if(shopPresenter == null || TextUtils.isEmpty(shopId)){
            return;
        }
        // Every detail request restarts paging at page 1 with 8 rows, in step with loadData and
        // loadEvaluates on refresh.
        pageNum = 1;
        pageSize = 8;
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        searchParams.put("shopId", shopId);// 维修店ID
        searchParams.put("longitude", String.valueOf(LocationHelper.getInstance().getLongitude()));// 经度
        searchParams.put("latitude", String.valueOf(LocationHelper.getInstance().getLatitude()));// 纬度
        // Always requests as a refresh, so showShopDetail clears the list before adding the new
        // rows.
        shopPresenter.loadShopDetail(searchParams, true);
    }

    // 查看适合机型型号信息
    public void showHardwareDialog(final ShopDetailBean.DataBean dataBean) {
        // The dialog and its adapter are built only once and hold dataBean.hardList from that
        // first call until onPause clears the field.
        if (hardwareDialog == null) {
            // The dialog fills 85 percent of the screen width and 55 percent of its height,
            // centred.
            hardwareDialog = new TListDialog.Builder(getSupportFragmentManager())
                    .setLayout(R.layout.dialog_seller_home_hardware_list_layout, true, 5)
                    .setScreenWidthAspect(this, 0.85f)
                    .setScreenHeightAspect(this, 0.55f)
                    .setGravity(Gravity.CENTER)
                    .setAdapter(new TBaseAdapter<ShopDetailBean.DataBean.HardListBean>(R.layout.item_hard_list_bean, dataBean.hardList) {
                        @Override
                        protected void convert(BindViewHolder holder, int position, final ShopDetailBean.DataBean.HardListBean hardListBean) {
                          // 反显配件
                            final String imageUrl = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(hardListBean.hardwareImage);
                            // Each row shows the hardware name at once; the image is fetched
                            // through Glide against the dialog, so the load is tied to that
                            // dialog's lifecycle.
                            final ImageView iv_hard_item_url = (ImageView) holder.getView(R.id.iv_hard_item_url);
                            final TextView txt_hard_item = (TextView) holder.getView(R.id.txt_hard_item);
                            txt_hard_item.setText(hardListBean.hardwareName);
                            // The fade is applied when the image arrives: a row with highLight 1
                            // gets its image and name dimmed to 20 percent opacity.
                            Glide.with(hardwareDialog).asDrawable().load(imageUrl).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    iv_hard_item_url.setImageDrawable(resource);
                                    if (hardListBean.highLight == 1) {
                                        iv_hard_item_url.setAlpha(0.2f);
                                        txt_hard_item.setAlpha(0.2f);
                                    }
                                }
                            });
                        }
                    })
                        .addOnClickListener(new int[]{R.id.iv_close_hardware_dialog, R.id.iv_close_hardware_dialog})
                        .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Only the close icon is handled; it dismisses the dialog but leaves it
                        // cached for the next show.
                        switch (view.getId()) {
                            case R.id.iv_close_hardware_dialog:
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create();
        }
        // Showing the cached dialog again displays the list it was first built with.
        hardwareDialog.show();
    }



    /**
     * Cancels the reused animations, detaches the presenters and releases the binders and helpers,
     * setting them to null so no callback can reach this destroyed activity through them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(showAnimation != null){
            showAnimation.cancel();
            showAnimation = null;
        }
        if(hideAnimation != null){
            hideAnimation.cancel();
            hideAnimation = null;
        }
        // These three calls have no null check, so initData must have run before the activity is
        // destroyed.
        shopPresenter.detachView();
        evaluateListPresenter.detachView();
        followShopPresenter.detachView();
        if(shopHeaderBinder != null){
            shopHeaderBinder.release();
            shopHeaderBinder = null;
        }
        if(customerEvaluateBinder != null){
            customerEvaluateBinder.release();
            customerEvaluateBinder = null;
        }
        if(sellerDetailBinder != null){
            sellerDetailBinder.release();
            sellerDetailBinder = null;
        }
        if(shareHelper != null){
            shareHelper.release();
            shareHelper = null;
        }
        if(shopDataHelper != null){
            shopDataHelper.release();
            shopDataHelper = null;
        }
    }

    /**
     * Gives presenters and binders the activity itself as their Context.
     */
    @Override
    public Context getContext2() {
        return this;
    }
}
