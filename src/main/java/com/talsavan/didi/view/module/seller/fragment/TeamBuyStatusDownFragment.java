/*
 * Shows a shop's team-buy commodities, requested with commodityStatue "5", as a paged list that
 * loads lazily. loadIfReady refreshes once initPresenter has run and the fragment is visible,
 * until a refresh succeeds; change events and empty results clear firstLoad so a refresh follows.
 * Rows offer delete through a confirm dialog and ShopUpdatePresenter, whose success callback
 * removes the row locally. Rows also offer an edit action that opens the editor directly.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talsavan.data.event.Event;
import com.talsavan.data.remote.ShopCommodityFetch;
import com.talsavan.data.remote.ShopCommodityListQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.model.RecyclerStateFoot2;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseFragment;
import com.talsavan.didi.view.module.seller.activity.PushCommodityActivity;
import com.talsavan.didi.view.module.seller.itemview.ManagerTeamBuyBaseBeanViewBinder;
import com.talsavan.didi.view.module.seller.presenter.CommodityListPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopUpdatePresenter;
import com.talsavan.didi.view.module.seller.view.CommodityListView;
import com.talsavan.didi.view.module.seller.view.ShopStatusView;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.CommodityListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.PairSearchUseCase;
import com.talsavan.domian.usecase.SellerSearchUseCase3;

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理团购商品-下架
 */

public class TeamBuyStatusDownFragment extends ListBaseFragment implements ShopStatusView,CommodityListView{
    /**
     * Sends the page requests built in loadData; it is null until initPresenter runs.
     */
    private CommodityListPresenter listPresenter;
    private DidiRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Binds commodity rows and holds their click listeners until onDestroy clears it.
     */
    private ManagerTeamBuyBaseBeanViewBinder binder;
    /**
     * Sends the delete request from the confirm dialog; the result returns in showShopStatus.
     */
    private ShopUpdatePresenter deletePresenter;
    private AlertDialogBuilder confirmDialog;
    /**
     * Set after a local delete and cleared on refresh. While set, page responses count totalCount as one less.
     */
    private boolean itemDeleted = false;
    /**
     * These three gate loadIfReady: init done, no successful refresh yet, and visible.
     */
    boolean viewInitialized = false;
    boolean firstLoad = false;
    boolean visibleToUser = false;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sellr_manager_team_buy_down, null);
    }

    /**
     * This can run before initPresenter. Loading then waits until viewInitialized is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
        loadIfReady();
    }

    /**
     * Any other code is ignored. If hidden, the refresh waits for the next visible hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  commodityStatusChange(Event event){
        switch (event.getCode()) {
            case "commodity_push_success275":
            case "commodity_state_change276":
                firstLoad = false;
                loadIfReady();
                break;
        }
    }

    @Override
    protected void initViews() {
        setupViews();
        recyclerView = findViewCached(R.id.recycler_team_buy_down);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 5, 5);
        binder  =new ManagerTeamBuyBaseBeanViewBinder();
        adapter.register(CommodityListBean.DataBean.ShopCommodityListBean.class, binder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
        // Delete is offered for every flag except 2 and 4.
        binder.setForceAction0Listener(new ManagerTeamBuyBaseBeanViewBinder.OnForceAction0Listener() {
            @Override
            public void onClick(View view, int position, int flag) {
                if (flag != 2&&flag!=4) {
                    final CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(position);
                    if (bean != null) {
                        showDeleteDialog(position, bean);
                    }
                }
            }
        });

        binder.setForceAction2Listener(new ManagerTeamBuyBaseBeanViewBinder.OnForceAction2Listener() {
            @Override
            public void onClick(View view, int position) {
                // Every row here is status 5 or 7: it goes back online as operateType 3.
                CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(position);
                // A local map, built fresh for each click and used only for this launch.
                SearchSellerParams pushParams = new SearchSellerParams();
                pushParams.put("operateType", "3");
                pushParams.put("shopId", String.valueOf(bean.shopId));
                pushParams.put("commodityId", String.valueOf(bean.commodityId));
                pushParams.put("commodityType", String.valueOf(bean.commodityType));
                pushParams.put("type", String.valueOf(bean.statue));
                // editStatue is always "2" here, and the editor opens with no status check first.
                pushParams.put("editStatue", "2");
                PushCommodityActivity.launch(getContext2(), pushParams);
            }
        });

        binder.setImageLoader(new ManagerTeamBuyBaseBeanViewBinder.ImageLoader() {
            @Override
            public void load(ImageView imageView, String imageUrl) {
                // Glide.with(fragment) binds each image load to this fragment's lifecycle.
                GlideApp.with(TeamBuyStatusDownFragment.this).load(imageUrl).into(imageView);
            }
        });
    }

    /**
     * One dialog is reused. Each call sets new listeners, so confirming acts on the latest
     * position and bean.
     */
    private void showDeleteDialog(final int position, final  CommodityListBean.DataBean.ShopCommodityListBean bean) {

        if (confirmDialog == null) {
            confirmDialog = new AlertDialogBuilder(getContext2()).build();
        }
        confirmDialog.setMessage("是否删除该团购？");
        confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    deletePresenter.updateShop(String.valueOf(bean.shopId), String.valueOf(bean.commodityId), position);
                }

            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        }).show();
    }


    @Override
    public void onDestroy() {
        // Both presenters are released, then the binder's listeners, which hold this fragment, are
        // cleared.
        super.onDestroy();
        if (listPresenter != null) {
            listPresenter.release();
        }

        if (deletePresenter != null) {
            deletePresenter.release();
        }

        if(binder!=null){
            binder.clearListeners();
            binder =null;
        }

        // Nulling the dialog makes any later delete build a new one.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    protected void initPresenter() {
        //创建商品presenter
        listPresenter = new CommodityListPresenter(new SellerSearchUseCase3(new ShopCommodityListQuery()));
        listPresenter.setView(this);

        deletePresenter = new ShopUpdatePresenter(new PairSearchUseCase(new ShopCommodityFetch()));
        deletePresenter.setView(this);

        // Set after both presenters exist, so the refresh started below has a listPresenter.
        viewInitialized = true;
        loadIfReady();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void loadIfReady() {
        // Example: a first visible hint after init loads page 1. Later hints skip until firstLoad
        // is cleared again.
        if (viewInitialized && !firstLoad && visibleToUser) {
            loadData(true);
        }
        Timber.tag("fragment");
        Timber.d("isInitView=" + viewInitialized + ",isFirstLoad=" + firstLoad + ",isVisible=" + visibleToUser);

    }

    @Override
    public void showCommodityList(CommodityListBean bean, boolean isRefresh) {
        // A refresh clears rows and the delete flag, since a fresh totalCount already excludes
        // deleted rows.
        if (isRefresh) {
            firstLoad=true;
            itemDeleted = false;
            items.clear();
            adapter.notifyDataSetChanged();
        }

        // Either condition alone means empty. Example: totalCount 3 with an empty list still shows
        // the empty state and clears firstLoad.
        if (bean.data.totalCount <= 0 || ListUtils.isListEmptyOrNull(bean.data.shopCommodityList)) {
            showEmpty();
        } else {
            addItems(bean.data.shopCommodityList, isRefresh);
            hideLoading();
            if (itemDeleted) {
                // Example: after a delete, totalCount 8 is passed on as 7.
                setTotalCount(bean.data.totalCount - 1, 7, isRefresh);
            } else {
                setTotalCount(bean.data.totalCount, 7, isRefresh);
            }
        }
    }

    public void setupViews() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        // super.showEmpty runs the base version, not this class's showEmpty, so firstLoad stays
        // set.
        super.showEmpty();
    }

    @Override
    public void showToast(String msg) {
        // Shows a fixed network-failure message.
        ToastUtils.showBottomToast("操作失败!请检查网络重试!");
    }

    public void showEmpty() {
        // Clearing firstLoad means the next visible hint or event retries the refresh.
        firstLoad=false;
        showContent();
    }

    @Override
    public void showProgress(String msg, boolean isShow) {
        // Progress updates go to the base class's showLoadError.
        showLoadError(msg, isShow);
    }

    @Override
    public Context getContext2() {
        return getContext();
    }
    @Override
    protected void onRefresh() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // A refresh starts again at page 1 with size 20. Otherwise the current paging fields are
        // sent unchanged.
        if (isRefresh) {
            pageNum = 1;
            pageSize = 20;
        }
        if (searchParams == null) searchParams = new SearchSellerParams();

        searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        // The status filter is rewritten on every request, along with shopId and paging.
        searchParams.put("commodityStatue", "5");
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        // Before initPresenter the request is skipped.
        if (listPresenter != null) {
            listPresenter.loadCommodities(searchParams, isRefresh);
        }
    }

    @Override
    public void showShopStatus(String msg, int position) {
        ToastUtils.showBottomToast("删除成功!");
        items.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the rows after the removed one so their positions match items again.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - 1);
        itemDeleted = true;
        // Marks the delete so later page responses count totalCount as one less, then updates the
        // total from pageIndex - 1.
        setTotalCount(pageIndex - 1, 7, false);
        if (adapter.getItemCount() > 0 && adapter.getItemCount() <= 7) {//页码切换的排除
            if (items.get(adapter.getItemCount() - 1) instanceof RecyclerStateFoot2) {
                // The index is captured before removal. Example: five rows with the footer at 4
                // remove and report index 4.
                int footIndex = adapter.getItemCount() - 1;
                items.remove(footIndex);
                adapter.notifyItemRemoved(footIndex);
            }
        }
        // With no rows left, firstLoad is cleared so the next visible hint reloads.
        if (adapter.getItemCount() <= 0) {
            firstLoad = false;
            showContent();
        }
    }

}
