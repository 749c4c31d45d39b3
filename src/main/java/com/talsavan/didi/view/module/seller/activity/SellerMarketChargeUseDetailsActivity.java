package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.remote.SellerInfoApi;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.seller.itemview.SellerMarketChargeUseDetailsViewBinder;
import com.talsavan.didi.view.module.seller.presenter.MyPromotionPresenter;
import com.talsavan.didi.view.module.seller.view.PromotionView;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.GetMyPromotionBean;
import com.talsavan.domian.usecase.SellerCountUseCase;

/**
 * 营销费用使用明细: the promotion account's usage rows (one request, no paging).
 */
public class SellerMarketChargeUseDetailsActivity extends ListBaseActivity implements PromotionView {

    private MyPromotionPresenter presenter;
    private DidiRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    public static void start(Context context) {
        ActivityNavigator.getInstance().launch(context, SellerMarketChargeUseDetailsActivity.class, null);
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
        recyclerView = findViewCached(R.id.sellerx_recycler);
        swipeRefreshLayout = findViewCached(R.id.sellerx_swipe_refresh);
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 1);
        adapter.register(GetMyPromotionBean.DataBean.ListBean.class, new SellerMarketChargeUseDetailsViewBinder());
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
    }

    @Override
    protected void initData() {
        presenter = new MyPromotionPresenter(new SellerCountUseCase(new SellerInfoApi()));
        presenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean refresh) {
        // Every load, refresh or not, asks for the full list anew; presenter is created in
        // initData, and until then a load does nothing.
        if (presenter != null) {
            presenter.loadMyPromotion(true);
        }
    }

    @Override
    public void showPromotion(GetMyPromotionBean bean, boolean isRefresh) {
        // The rows always replace what was shown, as the reply is a single page.
        if (bean.data != null && !ListUtils.isListEmptyOrNull(bean.data.list)) {
            showEmpty();
            addItems(bean.data.list, true);
            // The total is the row count itself (8 rows gives 8), the whole list being in one
            // reply.
            setTotalCount(bean.data.list.size(), pageSize, true);
        } else {
            // An empty reply clears old rows rather than leaving them on screen.
            items.clear();
            adapter.notifyDataSetChanged();
            showContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter is null if the screen closes before initData has run.
            presenter.release();
        }
    }
}
