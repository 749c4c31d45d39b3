package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talsavan.data.remote.OptionalParamsFetch;
import com.talsavan.data.remote.EvaluateAgreeQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.model.DidiCustomerEvaluateAmount;
import com.talsavan.didi.model.RecyclerEmpty;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.didi.itemview.DidiCustomerEvaluateAmountViewBinder;
import com.talsavan.didi.view.module.didi.itemview.DidiCustomerEvaluateDetailViewBinder;
import com.talsavan.didi.view.module.didi.presenter.EvaluatePresenter;
import com.talsavan.didi.view.module.didi.presenter.SellerModelPresenter;
import com.talsavan.didi.view.module.didi.view.DefaultModelView;
import com.talsavan.didi.view.module.didi.view.ShopEvaluateView;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.MultiTypeEmptyBinder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.DefaultModelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopEvaluateBean2;
import com.talsavan.domian.usecase.SellerTask;
import com.talsavan.domian.usecase.SellerVisitUseCase;

import me.drakeet.multitype.Items;

/**
 * 网友点评: all evaluations of a shop, filtered by rank (0 all, 1 good, 2 medium, 3 bad), with the
 * agree / disagree buttons of each row.
 */
public class DidiCustomerEvaluateListActivity extends ListBaseActivity implements ShopEvaluateView,
        DefaultModelView {

    private String shopId;
    /**
     * "0" stands for all ranks. With "0", loadData sends no evaluateRank at all.
     */
    private String rank = "0";
    private EvaluatePresenter evaluatePresenter;
    private SellerModelPresenter agreePresenter;
    private DidiCustomerEvaluateDetailViewBinder evaluateBinder;
    private SearchSellerParams agreeParams = new SearchSellerParams();
    private SwipeRefreshLayout swipeRefreshLayout;
    private DidiRecyclerView recyclerView;

    public static void start(Context context, String shopId) {
        launch(context, DidiCustomerEvaluateListActivity.class, BundleBuilder.create().putString("shopId", shopId).build());
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_didi_refresh_list, null);
    }

    @Override
    protected void initViews() {
        showLoading();
        initStatusBar();
        initTitleFromActivity();
        shopId = getIntent2().getString("shopId");
        recyclerView = findViewCached(R.id.recycler_didi_list);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 0);
        DidiCustomerEvaluateAmountViewBinder amountBinder = new DidiCustomerEvaluateAmountViewBinder(false, this, shopId);
        evaluateBinder = new DidiCustomerEvaluateDetailViewBinder();
        adapter.register(DidiCustomerEvaluateAmount.class, amountBinder);
        adapter.register(ShopEvaluateBean2.DataBean.EvaluateListBean.class, evaluateBinder);
        adapter.register(RecyclerEmpty.class, new MultiTypeEmptyBinder());
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
        amountBinder.setListener(new DidiCustomerEvaluateAmountViewBinder.OnAmountSelectedListener() {
            @Override
            public void onSelected(String selectedRank) {
                rank = selectedRank;
                loadData(true);
            }
        });
        evaluateBinder.setImageLoader(new DidiCustomerEvaluateDetailViewBinder.ImageLoader() {
            @Override
            public void loadHeadImage(String header, ImageView imageView) {
                GlideApp.with(DidiCustomerEvaluateListActivity.this).load(header).circleCrop()
                        .placeholder(R.mipmap.image_user_icon_def).into(imageView);
            }
        });
        evaluateBinder.setAgreeListener(new DidiCustomerEvaluateDetailViewBinder.EvaluateAgreeListener() {
            @Override
            public void onAgreeClick(View view, int position, String type) {
                //"1是点赞 2是踩"
                if (!SessionManager.getInstance().isLoggedIn()) {
                    LoginActivity2.start(DidiCustomerEvaluateListActivity.this);
                    return;
                }
                // position indexes the whole item list, which may include the amount header and an
                // empty placeholder. The cast holds only if the click came from an evaluation row.
                ShopEvaluateBean2.DataBean.EvaluateListBean bean = (ShopEvaluateBean2.DataBean.EvaluateListBean) items.get(position);
                // agreeParams is reused on every click, so the previous evaluateId and type are
                // cleared first.
                agreeParams.clear();
                agreeParams.put("evaluateId", String.valueOf(bean.evaluateId));
                agreeParams.put("type", type);
                // The position travels with the request so that showDefaultModel updates the row
                // at that same index.
                agreePresenter.loadSeller(agreeParams, position);
            }
        });
    }

    @Override
    protected void initData() {
        evaluatePresenter = new EvaluatePresenter(new SellerVisitUseCase(new OptionalParamsFetch()));
        evaluatePresenter.attachView(this);
        agreePresenter = new SellerModelPresenter(new SellerTask(new EvaluateAgreeQuery()));
        agreePresenter.setView(this);
        loadData(true);
    }

    @Override
    public void requestData() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean refresh) {
        if (refresh) {
            // A refresh always restarts at page 1. Otherwise the inherited pageNum decides which
            // page is loaded.
            pageNum = 1;
        }
        SearchSellerParams params = new SearchSellerParams();
        params.put("shopId", shopId);
        if (!"0".equals(rank)) {
            params.put("evaluateRank", rank);
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // This is null until initData creates it, so a call made earlier sends nothing.
        if (evaluatePresenter != null) {
            evaluatePresenter.loadEvaluate(params, refresh);
        }
    }

    /** A first page puts the rank counts above the rows. */
    @Override
    public void showShopEvaluate(ShopEvaluateBean2 bean, boolean refresh) {
        showEmpty();
        Items rows = new Items();
        if (refresh) {
            // addItems appends: a first page replaces the rows
            items.clear();
            // The header total is the sum of the three rank counts, e.g. 5 good + 2 medium + 1 bad
            // = 8.
            rows.add(new DidiCustomerEvaluateAmount(bean.data.goodNum + bean.data.mediumNum + bean.data.weakNum,
                    bean.data.goodNum, bean.data.mediumNum, bean.data.weakNum));
        }
        if (bean.data.evaluateList != null) {
            rows.addAll(bean.data.evaluateList);
        }
        // One row on a first page means only the header is there. The placeholder goes below the
        // header, so the rank filter stays reachable.
        if (refresh && rows.size() == 1) {
            rows.add(new RecyclerEmpty("暂无评论数据"));
        }
        addItems(rows, refresh);
        // The +1 counts the header row, e.g. totalCount 20 gives 21 rows.
        setTotalCount(bean.data.totalCount + 1, pageSize, refresh);
    }

    /** An agree (type "1") or disagree ("2") went through: the row's vote flips. */
    @Override
    public void showDefaultModel(DefaultModelBean modelBean, String type, int position) {
        ShopEvaluateBean2.DataBean.EvaluateListBean bean = (ShopEvaluateBean2.DataBean.EvaluateListBean) items.get(position);
        // The vote toggles. With no vote (0), the clicked type is recorded and its count goes up,
        // e.g. agreeNum 3 becomes 4. With any vote already set, that vote is undone and reset to
        // 0, whatever type was clicked.
        if (bean.evaluateAgreeType == 0) {
            bean.evaluateAgreeType = "1".equals(type) ? 1 : 2;
            if (bean.evaluateAgreeType == 1) {
                bean.agreeNum++;
            } else {
                bean.disagreeNum++;
            }
        } else {
            if (bean.evaluateAgreeType == 1) {
                bean.agreeNum--;
            } else {
                bean.disagreeNum--;
            }
            bean.evaluateAgreeType = 0;
        }
        // Only the changed row is redrawn.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        evaluatePresenter.detachView();
        evaluateBinder.release();
    }
}
