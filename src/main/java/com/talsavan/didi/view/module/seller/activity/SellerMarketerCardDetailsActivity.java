package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.remote.OptionalParamsFetch;
import com.talsavan.data.remote.SellerListApi;
import com.talsavan.data.remote.SellerMultiRequest;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.contact.ContactPresenter;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.didi.itemview.MarketerDetailCommentViewBinder;
import com.talsavan.didi.view.module.didi.presenter.CommodityOrderPresenter;
import com.talsavan.didi.view.module.didi.presenter.EvaluatePresenter;
import com.talsavan.didi.view.module.didi.presenter.MinisterDetailPresenter;
import com.talsavan.didi.view.module.didi.view.MinisterDetailView;
import com.talsavan.didi.view.module.didi.view.MinisterTeamOrderView;
import com.talsavan.didi.view.module.didi.view.ShopEvaluateView;
import com.talsavan.didi.view.module.seller.itemview.SellerMarketerDetailsTeamsViewBinder;
import com.talsavan.didi.view.module.seller.itemview.SellerMarketerDetailsViewBinder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.GetCommodityTeamOrderByMinisterIdListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopEvaluateBean2;
import com.talsavan.domian.bean.UserGetMarketTeamSize;
import com.talsavan.domian.bean.UserGetMinisterDetailBean;
import com.talsavan.domian.usecase.SellerFetchTask;
import com.talsavan.domian.usecase.SellerListUseCase2;
import com.talsavan.domian.usecase.SellerVisitUseCase;

/**
 * 导购名片详情: the marketer's card (contact buttons), the evaluation and team counts, then the
 * user evaluations page by page. Launched with shopId, workerId, promotionType, IfWeiXinImage,
 * IfXiaoXinImage.
 */
public class SellerMarketerCardDetailsActivity extends ListBaseActivity implements MinisterDetailView,
        ShopEvaluateView, MinisterTeamOrderView {

    /** The card and the counts rows above the evaluations. */
    private static final int HEADER_ROWS = 2;
    private String shopId;
    private String workerId;
    private int promotionType;
    private MinisterDetailPresenter detailPresenter;
    private EvaluatePresenter evaluatePresenter;
    private CommodityOrderPresenter teamPresenter;
    private ContactPresenter callHelper;
    private final UserGetMarketTeamSize teamSize = new UserGetMarketTeamSize();
    private final SearchSellerParams commentParams = new SearchSellerParams();
    private SwipeRefreshLayout swipeRefreshLayout;
    private DidiRecyclerView recyclerView;

    /**
     * Opens this screen with the given params; initViews reads shopId, workerId and promotionType
     * from params.urlParamsMap.
     */
    public static void launch(Context context, SearchSellerParams params) {
        ActivityNavigator.getInstance().launch(context, SellerMarketerCardDetailsActivity.class, params);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sellerx_activity_list, null);
    }

    @Override
    protected void initViews() {
        showLoading();
        initStatusBar();
        initTitleFromActivity();
        SearchSellerParams params = getSearchParams();
        if (params != null) {
            shopId = params.urlParamsMap.get("shopId");
            workerId = params.urlParamsMap.get("workerId");
            String type = params.urlParamsMap.get("promotionType");
            // A missing or empty promotionType counts as 0.
            promotionType = TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type);
        }
        recyclerView = findViewCached(R.id.sellerx_recycler);
        swipeRefreshLayout = findViewCached(R.id.sellerx_swipe_refresh);
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 0);
        // A promotionType of 1 or more shows the plain contact icons, as in the marketer list.
        SellerMarketerDetailsViewBinder detailBinder = new SellerMarketerDetailsViewBinder(this, promotionType >= 1);
        adapter.register(UserGetMinisterDetailBean.class, detailBinder);
        adapter.register(UserGetMarketTeamSize.class, new SellerMarketerDetailsTeamsViewBinder(this));
        adapter.register(ShopEvaluateBean2.DataBean.EvaluateListBean.class, new MarketerDetailCommentViewBinder(this));
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
        detailBinder.setListener(new SellerMarketerDetailsViewBinder.OnItemActionListener() {
            @Override
            public void onItemAction(View view, int shopId, int workerId, int itemType) {
                queryContact(shopId, workerId, itemType);
            }
        });
    }

    /** itemType is the contact style: 1 WeChat image, 2 xiaoxin image, 3 telephone. */
    private void queryContact(int shopId, int workerId, int itemType) {
        // The contact helper is made on the first contact tap and then reused. onPause and
        // onDestroy only touch it if it exists.
        if (callHelper == null) {
            callHelper = ContactPresenter.newInstance();
            callHelper.attach(this);
            callHelper.setCallback(new ContactPresenter.ContactCallback() {
                @Override
                public void dialMobile(String mobile) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                }

                @Override
                public void showWeixinImage(String path) {
                }

                @Override
                public void showXiaoxinImage(String path) {
                }
            });
        }
        // The ids come from the tapped card row, and promotionType from this screen's launch
        // params. type is always "1", and telStyle carries the tapped itemType.
        SearchSellerParams params = new SearchSellerParams();
        params.put("shopId", String.valueOf(shopId));
        params.put("workerId", String.valueOf(workerId));
        params.put("promotionType", String.valueOf(promotionType));
        params.put("type", "1");
        params.put("telStyle", String.valueOf(itemType));
        callHelper.queryTel(params);
    }

    @Override
    protected void initData() {
        // onDestroy detaches all three presenters without null checks, so they must exist before
        // the screen can be destroyed.
        detailPresenter = new MinisterDetailPresenter(new SellerFetchTask(new SellerMultiRequest()));
        detailPresenter.setView(this);
        evaluatePresenter = new EvaluatePresenter(new SellerVisitUseCase(new OptionalParamsFetch()));
        evaluatePresenter.attachView(this);
        teamPresenter = new CommodityOrderPresenter(new SellerListUseCase2(new SellerListApi()));
        teamPresenter.setView(this);
        requestData();
    }

    /** The card first; it then asks for the team count and the first page of evaluations. */
    @Override
    public void requestData() {
        SearchSellerParams params = new SearchSellerParams();
        params.put("shopId", shopId);
        params.put("workerId", workerId);
        // Until initData has run there is no presenter, and the request is skipped.
        if (detailPresenter != null) {
            detailPresenter.loadDetail(params);
        }
    }

    @Override
    protected void requestData2() {
        // A retry restarts the whole chain from the card, not just the evaluations.
        requestData();
    }

    @Override
    protected void loadData(boolean refresh) {
        // A refresh starts again at page 1. Otherwise pageNum is whatever the list base has
        // advanced it to.
        if (refresh) {
            pageNum = 1;
        }
        // commentParams is kept across pages, and each put overwrites the same keys. The server
        // key "miniseterId" is spelled as the request expects it.
        commentParams.put("shopId", shopId);
        commentParams.put("miniseterId", workerId);
        commentParams.put("pageNum", String.valueOf(pageNum));
        commentParams.put("pageSize", String.valueOf(pageSize));
        evaluatePresenter.loadEvaluate(commentParams, refresh);
    }

    @Override
    public void showMinisterDetail(UserGetMinisterDetailBean detailBean) {
        // Without card data the screen shows an error and never asks for the team count or the
        // evaluations.
        if (detailBean.data == null) {
            showError2("暂无该导购信息");
            return;
        }
        // teamSize is one object kept for the screen's life. Its ids are set here, and its counts
        // are filled in later by the team and evaluation responses.
        teamSize.shopId = detailBean.data.shopId;
        teamSize.workerId = detailBean.data.workerId;
        // Clearing first makes a refresh replace the two header rows instead of adding more.
        // Afterwards the card is row 0 and the counts are row 1.
        items.clear();
        items.add(detailBean);
        items.add(teamSize);
        adapter.notifyDataSetChanged();
        showEmpty();
        SearchSellerParams teamParams = new SearchSellerParams();
        teamParams.put("shopId", shopId);
        teamParams.put("ministerId", workerId);
        // Only totalCount is read from this response, so a page of one row is enough.
        teamParams.put("pageNum", "1");
        teamParams.put("pageSize", "1");
        teamPresenter.loadCommodityOrders(teamParams, true);
        // Starts the evaluations over from page 1 under the new header rows.
        loadData(true);
    }

    @Override
    public void showMinisterTeamOrders(GetCommodityTeamOrderByMinisterIdListBean bean, boolean refresh) {
        // A response without data shows a team count of 0.
        teamSize.marketGroupSize = bean.data == null ? 0 : bean.data.totalCount;
        adapter.notifyItemChanged(items.indexOf(teamSize));
    }

    @Override
    public void showShopEvaluate(ShopEvaluateBean2 bean, boolean refresh) {
        // An empty page leaves the evaluation count as it was and reports a total of 0.
        if (bean.data != null && !ListUtils.isListEmptyOrNull(bean.data.evaluateList)) {
            teamSize.evaluateSize = bean.data.totalCount;
            adapter.notifyItemChanged(items.indexOf(teamSize));
            addItems(bean.data.evaluateList, false);
            // The total counts the two header rows, because items holds them as well. For example,
            // 23 evaluations give a total of 25.
            setTotalCount(HEADER_ROWS + bean.data.totalCount, pageSize, refresh);
        } else {
            setTotalCount(0, pageSize, refresh);
        }
    }

    @Override
    public void showError(String msg) {
        // With no rows yet, the error fills the screen. Once rows are shown, a toast reports it
        // and keeps them visible.
        if (items.isEmpty()) {
            showError2(msg);
        } else {
            ToastUtils.showBottomToast(msg);
        }
    }

    @Override
    public void hideLoading() {
        // For this screen, hiding the loading state means switching to the content or empty view.
        showEmpty();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (callHelper != null) {
            // Contact dialogs are closed whenever the screen pauses.
            callHelper.dismissDialogs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailPresenter.detach();
        evaluatePresenter.detachView();
        teamPresenter.detach();
        if (callHelper != null) {
            callHelper.release();
        }
    }
}
