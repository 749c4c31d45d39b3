package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.remote.OptionalParamsFetch;
import com.talsavan.data.remote.SellerSearchApi;
import com.talsavan.data.remote.WorkerShopBinding;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.model.CommentSizeModel;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.didi.itemview.ArtficerCommentSizeViewBinder;
import com.talsavan.didi.view.module.didi.itemview.ArtficerDetailCommentViewBinder;
import com.talsavan.didi.view.module.didi.itemview.ArtificerDetailViewBinder;
import com.talsavan.didi.view.module.didi.itemview.CertificateBannerViewBinder;
import com.talsavan.didi.view.module.didi.presenter.ArtificerDetailPresenter;
import com.talsavan.didi.view.module.didi.presenter.EvaluatePresenter;
import com.talsavan.didi.view.module.didi.presenter.FollowArtificerPresenter;
import com.talsavan.didi.view.module.didi.view.ArtificerDetailView;
import com.talsavan.didi.view.module.didi.view.MessageView;
import com.talsavan.didi.view.module.didi.view.ShopEvaluateView;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.ArtificerDetailBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopEvaluateBean2;
import com.talsavan.domian.usecase.SellerPrivAltTask;
import com.talsavan.domian.usecase.SellerVisitUseCase;
import com.talsavan.domian.usecase.StringPairAltTask;

/**
 * 匠人详情: certificate photos, scores and tags with the follow heart, then the user comments
 * page by page.
 */
public class ArtificerDetailActivity extends ListBaseActivity implements ArtificerDetailView,
        ShopEvaluateView, MessageView {

    /** The banner, detail and comment count rows above the comments. */
    private static final int HEADER_ROWS = 3;
    /**
     * The ids are kept as strings because the request params take strings.
     */
    private String shopId;
    private String workerId;
    private ArtificerDetailBean detailBean;
    private ArtificerDetailPresenter detailPresenter;
    private EvaluatePresenter evaluatePresenter;
    private FollowArtificerPresenter followPresenter;
    private CertificateBannerViewBinder bannerBinder;
    /**
     * One params object is reused for every comment page. Each load overwrites the same keys.
     */
    private SearchSellerParams commentParams = new SearchSellerParams();
    private SwipeRefreshLayout swipeRefreshLayout;
    private DidiRecyclerView recyclerView;

    public static void start(Context context, int shopId, int workerId) {
        launch(context, ArtificerDetailActivity.class,
                BundleBuilder.create().putInt("shopId", shopId).putInt("workerId", workerId).build());
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_didi_refresh_list, null);
    }

    @Override
    protected void initViews() {
        // The loading layer comes up first and stays until a result arrives.
        showLoading();
        initStatusBar();
        initTitleFromActivity();
        // The ids arrive as ints from start and are turned into strings here.
        shopId = String.valueOf(getIntent2().getInt("shopId"));
        workerId = String.valueOf(getIntent2().getInt("workerId"));
        recyclerView = findViewCached(R.id.recycler_didi_list);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 0);
        bannerBinder = new CertificateBannerViewBinder(this);
        ArtificerDetailViewBinder detailBinder = new ArtificerDetailViewBinder(this);
        // Rows are bound by class: the bean's data object is the banner row, and the whole bean is
        // the detail row.
        adapter.register(ArtificerDetailBean.DataBean.class, bannerBinder);
        adapter.register(ArtificerDetailBean.class, detailBinder);
        adapter.register(CommentSizeModel.class, new ArtficerCommentSizeViewBinder());
        adapter.register(ShopEvaluateBean2.DataBean.EvaluateListBean.class, new ArtficerDetailCommentViewBinder(this));
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
        detailBinder.setOnFollowClickListener(new ArtificerDetailViewBinder.OnFollowClickListener() {
            @Override
            public void onClick(View view, int isFollow) {
                // The heart and the count change only when the request reports back in
                // showMessage.
                followPresenter.follow(shopId, workerId);
            }
        });
    }

    @Override
    protected void initData() {
        detailPresenter = new ArtificerDetailPresenter(new SellerPrivAltTask(new SellerSearchApi()));
        detailPresenter.attachView(this);
        evaluatePresenter = new EvaluatePresenter(new SellerVisitUseCase(new OptionalParamsFetch()));
        evaluatePresenter.attachView(this);
        followPresenter = new FollowArtificerPresenter(new StringPairAltTask(new WorkerShopBinding()));
        followPresenter.attachView(this);
        // This asks only for the detail. Comments follow once it arrives.
        requestData();
    }

    /** The detail first; its rows then load the first page of comments. */
    @Override
    public void requestData() {
        SearchSellerParams params = new SearchSellerParams();
        params.put("shopId", shopId);
        params.put("workerId", workerId);
        if (detailPresenter != null) {
            detailPresenter.loadArtificerDetail(params, true);
        }
    }

    @Override
    protected void requestData2() {
        // A retry reloads the detail, which in turn reloads comments from page 1.
        requestData();
    }

    @Override
    protected void loadData(boolean refresh) {
        if (refresh) {
            // A refresh starts over at page 1. Otherwise the current pageNum is used as it stands.
            pageNum = 1;
        }
        commentParams.put("shopId", shopId);
        // The worker id goes under the "miniseterId" key here, not "workerId".
        commentParams.put("miniseterId", workerId);
        commentParams.put("pageNum", String.valueOf(pageNum));
        commentParams.put("pageSize", String.valueOf(pageSize));
        evaluatePresenter.loadEvaluate(commentParams, refresh);
    }

    @Override
    public void showArtificerDetail(ArtificerDetailBean bean, boolean refresh) {
        detailBean = bean;
        // Old comments go too, so the list is rebuilt from the three header rows.
        items.clear();
        // The order and number of these rows must match HEADER_ROWS, which setTotalCount relies
        // on.
        items.add(bean.data);
        items.add(bean);
        items.add(new CommentSizeModel(bean.data.evaluateCount));
        adapter.notifyDataSetChanged();
        showEmpty();
        // Comments are asked for only after the headers are in, so they append below them.
        loadData(true);
    }

    @Override
    public void showShopEvaluate(ShopEvaluateBean2 bean, boolean refresh) {
        if (bean.data != null && !ListUtils.isListEmptyOrNull(bean.data.evaluateList)) {
            // The refresh flag is false because the header rows were just rebuilt and must stay.
            addItems(bean.data.evaluateList, false);
            // The header rows are counted in the total. For example, with 25 comments the total is
            // 28; after a page of 10 there are 13 rows, so more follow.
            setTotalCount(HEADER_ROWS + bean.data.totalCount, pageSize, refresh);
        } else {
            // With no comments, a total of 0 ends the paging.
            setTotalCount(0, pageSize, refresh);
        }
    }

    /** A follow request went through: the heart and the follower count flip. */
    @Override
    public void showMessage(String status) {
        // An isFollow of 2 means followed. The value flips between 2 and 1, and the fan count
        // moves by one with it. This needs the detail to have arrived.
        boolean followed = detailBean.data.isFollow == 2;
        detailBean.data.isFollow = followed ? 1 : 2;
        detailBean.data.fansCount += followed ? -1 : 1;
        // detailBean is the very object in items, so indexOf finds its row.
        adapter.notifyItemChanged(items.indexOf(detailBean));
        ToastUtils.showBottomToast(followed ? "取消关注成功!" : "关注成功!");
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public void hideLoading() {
        // Ending the loading state shows the same layer that showEmpty shows.
        showEmpty();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenters exist only after initData.
        detailPresenter.detachView();
        evaluatePresenter.detachView();
        followPresenter.detachView();
        bannerBinder.release();
    }
}
