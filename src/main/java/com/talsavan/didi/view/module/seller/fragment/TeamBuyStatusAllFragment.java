/*
 * Shows a shop's team-buy commodities of every status as a paged list, with row actions for each
 * commodity. Loading is lazy: loadIfReady refreshes only when initPresenter has run, the fragment
 * is visible and no refresh has yet succeeded, and the two EventBus codes clear firstLoad so a
 * refresh follows. listPresenter returns pages to showCommodityList, and each row action goes out
 * through one presenter and comes back through one view callback that updates the shared items and
 * adapter in place. pushParams is shared state: an edit click fills it, and showCommodityStatus
 * later finishes it for the status-check path.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talsavan.data.event.Event;
import com.talsavan.data.remote.CommodityDetailApi;
import com.talsavan.data.remote.CommodityStatusPost;
import com.talsavan.data.remote.ShopCommodityListQuery;
import com.talsavan.data.remote.ShopCommodityFetch;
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
import com.talsavan.didi.view.module.seller.presenter.CommodityStatusPresenter;
import com.talsavan.didi.view.module.seller.presenter.SaveSellerPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopUpdatePresenter;
import com.talsavan.didi.view.module.seller.view.CommodityListView;
import com.talsavan.didi.view.module.seller.view.CommodityStatusView;
import com.talsavan.didi.view.module.seller.view.ShopOperationView;
import com.talsavan.didi.view.module.seller.view.ShopStatusView;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.dialog.CommodityFailedReasonDialog;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.CommodityListBean;
import com.talsavan.domian.bean.GetCommodityStatueBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.CityUseCase;
import com.talsavan.domian.usecase.PairSearchUseCase;
import com.talsavan.domian.usecase.SellerSearchUseCase3;
import com.talsavan.domian.usecase.TripleStringAltTask;

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理团购商品-全部
 */

public class TeamBuyStatusAllFragment extends ListBaseFragment implements ShopStatusView, ShopOperationView,CommodityListView, CommodityStatusView {
    /**
     * Sends the page requests built in loadData; it is null until initPresenter runs.
     */
    private CommodityListPresenter listPresenter;
    private SaveSellerPresenter pushPresenter;
    private CommodityStatusPresenter checkPresenter;
    private DidiRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Carries the delete request sent from the confirm dialog's positive button.
     */
    ShopUpdatePresenter deletePresenter;
    /**
     * Binds each commodity row and holds the row click listeners set in initListener; onDestroy
     * clears and nulls it.
     */
    ManagerTeamBuyBaseBeanViewBinder binder;
    private LoadingDialog loadingDialog;
    private AlertDialogBuilder confirmDialog;
    /**
     * The editor's keys, kept apart from the searchParams of the list requests.
     */
    private SearchSellerParams pushParams;
    /**
     * Built lazily on the first flag-3 click and then reused; setReason overwrites the previous
     * text.
     */
    CommodityFailedReasonDialog reasonDialog;
    /**
     * viewInitialized is set in initPresenter; firstLoad turns true after a refresh succeeds and
     * false on empty or on a change event; visibleToUser follows setUserVisibleHint. All three
     * gate loadIfReady.
     */
    boolean viewInitialized = false;
    boolean firstLoad = false;
    boolean visibleToUser = false;
    /**
     * Once set, it stays true until the next refresh, so every later page response counts
     * totalCount as one less.
     */
    boolean itemDeleted = false;
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sellr_manager_team_buy_all, null);
    }

    /**
     * Any other event code is ignored. If the fragment is hidden, clearing firstLoad means the
     * refresh happens on the next visible hint instead.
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

    /**
     * This can arrive before initPresenter. loadIfReady then does nothing until viewInitialized
     * is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
        // When hidden, visibleToUser is false, so this call only logs.
        loadIfReady();
    }


    @Override
    protected void initViews() {
        // Shows the loading state before the list views are looked up.
        setupViews();
        recyclerView = findViewCached(R.id.recycler_team_buy_all);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
    }

    @Override
    protected void initListener() {
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 5, 5);
        binder =new ManagerTeamBuyBaseBeanViewBinder();
        adapter.register(CommodityListBean.DataBean.ShopCommodityListBean.class, binder);
        recyclerView.setAdapter(adapter);
        // This runs after the adapter is set up, so initRecyclerView sees the registered binder.
        initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
        binder.setForceAction0Listener(new ManagerTeamBuyBaseBeanViewBinder.OnForceAction0Listener() {
            @Override
            public void onClick(View view, int position, int flag) {
                // Delete is offered for every flag except 2 and 4. The cast assumes position holds
                // a commodity row, not a footer.
                if (flag != 2&&flag!=4) {
                    CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(position);
                    showDeleteDialog(position,bean);
                }
            }
        });
        binder.setReasonListener(new ManagerTeamBuyBaseBeanViewBinder.OnReasonListener() {
            @Override
            public void onClick(View view, int position, int flag) {
                // TextUtils.isEmpty is true for null and for "", so either value falls back to the
                // fixed text.
                if (flag == 3) {
                    CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(position);
                    if (reasonDialog == null) {
                        reasonDialog = CommodityFailedReasonDialog.newInstance();
                    }
                    if (!TextUtils.isEmpty(bean.refuseReason)) {
                        reasonDialog.setReason(bean.refuseReason);
                    } else {
                        reasonDialog.setReason("暂无原因!");
                    }

                    reasonDialog.show(getActivity().getSupportFragmentManager(), "reason");
                }

            }
        });
        binder.setForceAction1Listener(new ManagerTeamBuyBaseBeanViewBinder.OnForceAction1Listener() {
            @Override
            public void onClick(View view, int position, int flag) {
                // The loading dialog is created once and reused. showOperationResult and showToast
                // are the only places here that dismiss it.
                if (flag == 4) {
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog.create(getContext2());
                    }
                    loadingDialog.setMessage("请等待...");
                    loadingDialog.show();
                    CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(position);
                    pushPresenter.saveSeller(String.valueOf(bean.shopId), String.valueOf(bean.commodityId), "7", position);
                }
            }
        });
        binder.setForceAction2Listener(new ManagerTeamBuyBaseBeanViewBinder.OnForceAction2Listener() {
            @Override
            public void onClick(View view, int position) {
                CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(position);
                // Rebuilt on each click. Example: statue 7 sets operateType "3", and statue 1 sets
                // operateType "2".
                pushParams = new SearchSellerParams();
                if (bean.statue ==5 || bean.statue==7) {
                    pushParams.put("operateType", "3");
                } else {
                    pushParams.put("operateType", "2");
                }
                pushParams.put("shopId", String.valueOf(bean.shopId));
                pushParams.put("commodityId", String.valueOf(bean.commodityId));
                pushParams.put("commodityType", String.valueOf(bean.commodityType));
                pushParams.put("type", String.valueOf(bean.statue));
                //进入编辑页面前,检查当前团购商品状态、异常情况
                if(bean.attributeType==1&&!TextUtils.isEmpty(bean.checkCommodityId)){
                    checkPresenter.loadCommodityStatus(bean.checkCommodityId,position);
                }else {
                    pushParams.put("editStatue", "2");
                    PushCommodityActivity.launch(getContext2(), pushParams);
                }
            }
        });
        binder.setImageLoader(new ManagerTeamBuyBaseBeanViewBinder.ImageLoader() {
            @Override
            public void load(ImageView imageView, String imageUrl) {
                // Glide.with(fragment) ties each image request to this fragment's lifecycle.
                GlideApp.with(TeamBuyStatusAllFragment.this).load(imageUrl).into(imageView);
            }
        });
    }

    @Override
    public void showCommodityStatus(GetCommodityStatueBean bean, int index) {
        if (bean.data.statue == 4) {
            pushParams.put("editStatue", "1");
        } else {
            pushParams.put("editStatue", "2");
        }

        PushCommodityActivity.launch(getContext2(), pushParams);
    }

    /**
     * The dialog is built once. Each call sets new button listeners, so confirming acts on the
     * latest position and bean.
     */
    private void showDeleteDialog(final int position, final CommodityListBean.DataBean.ShopCommodityListBean bean) {

        if (confirmDialog == null) {
            confirmDialog = new AlertDialogBuilder(getContext2()).build();
        }
        confirmDialog.setMessage("是否删除该团购？");
        confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AlertDialogBuilder dismisses the dialog once this listener has run.
                deletePresenter.updateShop(String.valueOf(bean.shopId), String.valueOf(bean.commodityId),position);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        }).show();
    }


    /**
     * All four presenters are released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listPresenter != null) {
            listPresenter.release();
        }

        if (deletePresenter != null) {
            deletePresenter.release();
        }

        if (pushPresenter != null) {
            pushPresenter.release();
        }

        if (checkPresenter != null) {
            checkPresenter.release();
        }

        // The anonymous listeners hold a reference to this fragment, so they are cleared before
        // the binder is dropped.
        if(binder!=null){
            binder.clearListeners();
            binder =null;
        }

        // Each dialog is dismissed and nulled, so a later use would build a new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (reasonDialog != null) {
            reasonDialog.dismiss();
            reasonDialog = null;
        }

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

        pushPresenter = new SaveSellerPresenter(new TripleStringAltTask(new CommodityStatusPost()));
        pushPresenter.setView(this);

        checkPresenter = new CommodityStatusPresenter(new CityUseCase(new CommodityDetailApi()));
        checkPresenter.setView(this);


        // This is set only after every presenter exists, so the loadData reached through
        // loadIfReady finds listPresenter.
        viewInitialized = true;
        loadIfReady();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void loadIfReady() {
        // Example: the first visible hint after init loads page 1 and a success sets firstLoad. A
        // later hint then skips the load until showEmpty, a delete that empties the list, or a
        // change event clears firstLoad.
        if (viewInitialized && !firstLoad && visibleToUser) {
            loadData(true);
        }
        // Timber.tag sets a tag that only the next log call uses.
        Timber.tag("fragment");
        Timber.d("isInitView=" + viewInitialized + ",isFirstLoad=" + firstLoad + ",isVisible=" + visibleToUser);

    }

    @Override
    public void showCommodityList(CommodityListBean bean, boolean isRefresh) {
        hideLoading();
        // A refresh drops all rows first. itemDeleted is cleared because a fresh totalCount no
        // longer counts the deleted row.
        if (isRefresh) {
            firstLoad=true;
            itemDeleted = false;
            items.clear();
            adapter.notifyDataSetChanged();
        }

        // The list counts as empty only when totalCount is zero or below and the list is also
        // empty or null.
        if (bean.data.totalCount <= 0 && ListUtils.isListEmptyOrNull(bean.data.shopCommodityList)) {
            showEmpty();
        } else {
            addItems(bean.data.shopCommodityList, isRefresh);
            hideLoading();
            // Example: after a delete, a page reporting totalCount 12 is passed on as 11.
            if (itemDeleted) {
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
        // super.showEmpty calls the base version, not this class's showEmpty, so firstLoad is left
        // alone.
        super.showEmpty();
    }

    @Override
    public void showToast(String msg) {
        // The message text is fixed, and any open loading dialog is closed first.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showBottomToast("操作失败!请检查网络重试!");
    }

    public void showEmpty() {
        // Clearing firstLoad lets the next loadIfReady try again.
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
        if (isRefresh) {
            // A refresh resets to page 1 with size 20. Otherwise the current pageNum and pageSize
            // are sent as they stand.
            pageNum = 1;
            pageSize = 20;
        }
        // searchParams is reused, and its keys are overwritten on each call. This list sends no
        // status filter.
        if (searchParams == null) searchParams = new SearchSellerParams();
        searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        // Before initPresenter the request is skipped silently.
        if (listPresenter != null) {
            listPresenter.loadCommodities(searchParams, isRefresh);
        }

    }

    @Override
    public void showShopStatus(String msg, int position) {
        ToastUtils.showBottomToast("删除成功!");
        items.remove(position);
        adapter.notifyItemRemoved(position);
        // This rebinds the rows after the removed one so their positions match items.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - 1);
        itemDeleted = true;
        // Marks the delete so later pages count totalCount as one less, then updates the total
        // from pageIndex - 1.
        setTotalCount(pageIndex - 1, 7, false);
        // Example: four rows remain and the last is a RecyclerStateFoot2 at index 3. It is
        // removed, the count drops to 3, and index 3 is reported as removed.
        if (adapter.getItemCount() > 0 && adapter.getItemCount() <= 7) {//页码切换的排除
            if (items.get(adapter.getItemCount() - 1) instanceof RecyclerStateFoot2) {
                items.remove(adapter.getItemCount() - 1);
                adapter.notifyItemRemoved(adapter.getItemCount());
            }
        }
        // With no rows left, firstLoad is cleared so the next visible hint reloads.
        if (adapter.getItemCount() <= 0) {
            firstLoad=false;
            showContent();
        }
    }

    @Override
    public void showOperationResult(String msg, int position) {
        ToastUtils.showBottomToast(msg);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(position);
        bean.statue = 5;
        adapter.notifyItemChanged(position);
    }
}
