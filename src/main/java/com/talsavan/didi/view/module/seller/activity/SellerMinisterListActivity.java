/*
 * Lists a shop's managing workers in a paged RecyclerView, with pull-to-refresh, load-more at the
 * bottom, and an edit mode for deleting several workers at once. listPresenter loads pages and
 * reports back through showOtherWorkerList, and operatePresenter sends the batch update and
 * reports success through showShopPair. The isLoading and isLoadingMore flags let only one list
 * request run at a time and block the edit actions while one is in flight. Each item's isSelect
 * flag holds the selection, and selectedCount mirrors it to enable or disable the delete control.
 * Creating or editing a worker opens SellerAddMoreMinistratorsActivity with request code 126, and
 * an OK result reloads the list.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.SellerAccountFetch;
import com.talsavan.data.remote.WorkerShopQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.seller.presenter.ShopOtherWorkerListPresenter;
import com.talsavan.didi.view.module.seller.presenter.SellerBatchPresenter;
import com.talsavan.didi.view.module.seller.view.OtherWorkerListView;
import com.talsavan.didi.view.module.seller.view.ShopPairView;
import com.talsavan.didi.view.module.seller.itemview.ManagerAdMinisterListViewBinder;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.usecase.SellerRecommendUseCase2;
import com.talsavan.domian.usecase.StringListQuadTask;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopAllRatioBean;
import com.talsavan.domian.bean.ShopGetOtherWorkerListBean;
import com.zhouyou.http.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 销售部-管理专员列表页
 */

public class SellerMinisterListActivity extends BaseActivity implements OtherWorkerListView, ShopPairView,
        ManagerAdMinisterListViewBinder.AdMinisterItemClickListener {
    /**
     * These four fields are filled by ButterKnife.bind in applyLowProfile, through the generated
     * binding class.
     */
    @BindView(R.id.recycler_minister)
    DidiRecyclerView mRecyclerView;

    @BindView(R.id.bt_add_more_administer)
    Button mBtAddMoreAdminister;

    @BindView(R.id.txt_certificate_delete)
    TextView mTxtCertificateDelete;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ShopOtherWorkerListPresenter listPresenter;
    private SellerBatchPresenter operatePresenter;

    private Unbinder unbinder;
    private ManagerAdMinisterListViewBinder listViewBinder;
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * editStatus toggles between 0 and 1 and goes to the item binder, while isEditMode holds the
     * same state as a boolean for item clicks.
     */
    private int editStatus = 0;
    private boolean isEditMode = false;
    private List<String> selectedIds;
    /**
     * Counts the items whose isSelect is true. It rises and falls on item clicks and drops back to
     * 0 after a delete or on leaving edit mode.
     */
    private int selectedCount = 0;
    int pageSize = 10;
    /**
     * pageNum is the next page to request: a refresh sets it to 2, and each successful load-more
     * adds one.
     */
    int pageNum = 1;
    int totalCount, totalPages;
    /**
     * isLoading covers a refresh and isLoadingMore covers a load-more, and showError clears both.
     */
    boolean isLoading = false;
    boolean isLoadingMore = false;

    public static void launch(Context context) {
        if (SessionManager.getInstance().isLoggedIn()) {
            ActivityNavigator.getInstance().launch(context, SellerMinisterListActivity.class, null);
        } else {
            LoginActivity2.start(context);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_seller_administer_list,null);
    }

    @Override
    protected void applyLowProfile() {
        // Binding must come first, since everything after it uses the bound views.
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initTitleFromActivity();
        setRightTitle("管理");
        showLoading4();
    }

    @Override
    protected void initListener() {

        // 跳转创建
        RxUtils.setClickThrottle(findViewCached(R.id.bt_add_more_administer), new Consumer<Object>() {
            @Override public void accept(Object object) {
                Intent intent=new Intent(SellerMinisterListActivity.this, SellerAddMoreMinistratorsActivity.class);
                intent.putExtra("shopId",SessionManager.getInstance().getShopId());
                // Request code 126 matches the check in onActivityResult, so a successful create
                // reloads the list.
                startActivityForResult(intent,126);
            }
        });

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Lays the list out vertically.
        RecyclerUtils.setLinearLayout(this,mRecyclerView,LinearLayoutManager.VERTICAL,0,0);

        items = new Items();
        adapter = new MultiTypeAdapter(items);
        listViewBinder = new ManagerAdMinisterListViewBinder(this);
        // WorkerListBean is the only registered type, and submitOperation and clearSelection rely
        // on this when they cast every item to it.
        adapter.register(ShopGetOtherWorkerListBean.DataBean.WorkerListBean.class, listViewBinder);
        mRecyclerView.setAdapter(adapter);
        listViewBinder.setItemClickListener(this);

        initActionButtons();



        /**
         * 刷新监听
         */
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Without a network the spinner is stopped at once, so it does not keep turning
                // with no request behind it.
                if (!Utils.isNetworkAvailable(getContext2())) {
                    ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }

                requestData();

            }
        });

        //mRecycler监听划到底部
        mRecyclerView.setOnBottomCallback(new DidiRecyclerView.OnBottomListener() {
            @Override
            public void onBottom() {

                if (!Utils.isNetworkAvailable(getContext2())) {
                    ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }

                // No load-more starts while any request is in flight.
                if (isLoading || isLoadingMore) {
                    return;
                }

                // totalPages is 0 until the first refresh, so load-more does nothing before data
                // arrives. With 25 workers there are 3 pages: after the refresh pageNum is 2, then
                // 3, then 4, which stops further loads.
                if (pageNum > totalPages) {
                    return;
                }

                isLoadingMore = true;

                if (listPresenter != null) {
                    // Passing false keeps the current pageNum in the request instead of resetting
                    // it to page 1.
                    listPresenter.loadOtherWorkerList(buildSearchParams(false), false);
                }

            }
        });

        // 当加载数据的时候，禁止滚动
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming touches while a refresh runs keeps the user from scrolling the list
                // during the reload.
                if (isLoading) {
                    return  true;
                }
                return false;
            }
        });

        // mRecycler滚动监听
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only while the first attached child's top edge is at
                // or below the list's top. An empty list counts as 0 and keeps it enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

        });
    }


    private void initActionButtons() {
        setRightTitleClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit mode cannot be toggled while the list is empty or a load is in flight.
                if (isOperationBlocked()) {
                    return;
                }
                editStatus = editStatus == 0 ? 1 : 0;
                if (editStatus == 1) {
                    isEditMode = true;
                    setRightTitle("取消");
                } else {
                    isEditMode = false;
                    selectedCount = 0;
                    setRightTitle("管理");
                    // Leaving edit mode clears every isSelect flag, so selections do not carry
                    // over to the next edit session.
                    clearSelection();
                }
                listViewBinder.setSelectModeAndRefresh(editStatus);
                Animation upToBottomAnim = AnimationUtils.loadAnimation(getContext2(), R.anim.show_from_bottom);
                // Which bottom control shows is chosen from the delete control's current
                // visibility, swapping it with the add button.
                if (mTxtCertificateDelete.getVisibility() == View.VISIBLE) {
                    mBtAddMoreAdminister.setVisibility(View.VISIBLE);
                    mBtAddMoreAdminister.setAnimation(upToBottomAnim);
                    mTxtCertificateDelete.setVisibility(View.GONE);
                } else {
                    mTxtCertificateDelete.setVisibility(View.VISIBLE);
                    mTxtCertificateDelete.setAnimation(upToBottomAnim);
                    mBtAddMoreAdminister.setVisibility(View.GONE);
                }
            }
        });
        RxUtils.setClickThrottle(mTxtCertificateDelete, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (isOperationBlocked()) {
                    return;
                }
                // With nothing selected, the delete control is disabled instead of asking for
                // confirmation.
                if (selectedCount == 0) {
                    mTxtCertificateDelete.setEnabled(false);
                } else {
                    // 创建AlertDialogBuilder
                    final AlertDialogBuilder dialog = new AlertDialogBuilder(getContext2()).build();
                    // 按选中数量设置提示文字
                    if (selectedCount == 1) {
                        dialog.setMessage("删除后不可恢复，是否删除该条目？");
                    } else {
                        // For several items, the prompt states the count, for example 3 gives a
                        // message naming 3 items.
                        dialog.setMessage("删除后不可恢复，是否删除这" + selectedCount + "个条目？");
                    }
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The department id is empty and the action code is "2". The list
                            // changes only when showShopPair reports success.
                            submitOperation("", "2");
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    }).show();
                }

            }
        });
    }

    /**
     * Rebuilds selectedIds from the items' isSelect flags, reusing the list after the first call.
     * For example, selected workers 7 and 9 give ["7", "9"], sent with the shop id from the
     * session.
     */
    private void submitOperation(String departmentId, String actionType) {
        List<?> data = adapter.getItems();
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        } else {
            selectedIds.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            if (((ShopGetOtherWorkerListBean.DataBean.WorkerListBean) data.get(i)).isSelect) {
                selectedIds.add(String.valueOf(((ShopGetOtherWorkerListBean.DataBean.WorkerListBean) data.get(i)).workerId));
            }
        }
        operatePresenter.batchUpdate(selectedIds, String.valueOf(SessionManager.getInstance().getShopId()), departmentId, actionType);
    }

    /**
     * Blocks any edit action when there is no binder, no items, no adapter in the binder, or a
     * load in flight.
     */
    private boolean isOperationBlocked() {
        if (listViewBinder == null) {
            return true;
        }
        if (adapter.getItemCount() <= 0) {
            return true;
        }
        if (!listViewBinder.hasAdapter()) {
            return true;
        }
        if (isLoading) {
            return true;
        }
        if (isLoadingMore) {
            return true;
        }
        return false;
    }

    private void clearSelection() {
        if (isOperationBlocked()) {
            return;
        }
        // The unchecked cast holds because only WorkerListBean is registered with the adapter.
        for (ShopGetOtherWorkerListBean.DataBean.WorkerListBean item : (List<ShopGetOtherWorkerListBean.DataBean.WorkerListBean>) adapter.getItems()) {
            item.isSelect = false;
        }
        adapter.notifyDataSetChanged();
        // With the selection cleared, the delete control is disabled.
        updateDeleteButton(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // The presenters are released and set to null, so requestData and load-more return early
        // after this point.
        if (listPresenter != null) {
            listPresenter.release();
            listPresenter = null;
        }
        if (operatePresenter != null) {
            operatePresenter.release();
            operatePresenter = null;
        }
    }

    /**
     * A refresh resets paging to page 1 with 10 per page. The one searchParams object is created
     * on first use and overwritten on each call, always with workerType "1", isHide "1" and the
     * session's shop id.
     */
    public SearchSellerParams buildSearchParams(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            pageSize = 10;
        }
        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        searchParams.put("workerType", "1");
        searchParams.put("isHide", "1");
        searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        return searchParams;
    }

    @Override
    protected void initData() {
        // The presenters exist only from here on, so requestData does nothing before initData.
        listPresenter = new ShopOtherWorkerListPresenter(new SellerRecommendUseCase2(new SellerAccountFetch()));
        listPresenter.setView(this);

        operatePresenter = new SellerBatchPresenter(new StringListQuadTask(new WorkerShopQuery()));
        operatePresenter.setView(this);

        requestData();
    }

    @Override
    public void showShopPair(String data1, String data2) {
        ToastUtils.showBottomToast("操作成功!");
        List<?> data = adapter.getItems();
        // Selected items are removed through the iterator, which avoids the
        // ConcurrentModificationException that removing from the list directly would cause.
        for (Iterator<?> iterator = data.iterator(); iterator.hasNext(); ) {
            ShopGetOtherWorkerListBean.DataBean.WorkerListBean item = (ShopGetOtherWorkerListBean.DataBean.WorkerListBean) iterator.next();
            if (item.isSelect) {
                iterator.remove();
                selectedCount--;
            }
        }
        // The count is set to 0 outright after the loop rather than relying on the decrements.
        selectedCount = 0;
        updateDeleteButton(selectedCount);
        // If the delete emptied the list, the screen leaves edit mode and restores the add button
        // and the "管理" title.
        if (adapter.getItems().size() == 0) {
            showEmptyView();
            isEditMode = false;
            editStatus = 0;
            setRightTitle("管理");
            mTxtCertificateDelete.setVisibility(View.GONE);
            mBtAddMoreAdminister.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    public boolean isCurrentOrFinanceWorker(int workerId) {
        ShopAllRatioBean shopRatio = SessionManager.getInstance().getShopRatio();
        // Reads the shop's current and finance worker ids from the session. A worker matching
        // either one cannot be selected for deletion.
        if (shopRatio.data.currentWorkerId == workerId || shopRatio.data.financeWorkerId == workerId) {
            return true;
        }
        return false;
    }

    @Override
    public void requestData() {
        // A refresh is skipped while a load-more is still running.
        if (listPresenter == null || isLoadingMore) {
            return;
        }
        isLoading = true;
        listPresenter.loadOtherWorkerList(buildSearchParams(true), true);
    }

    @Override
    public void showOtherWorkerList(ShopGetOtherWorkerListBean bean, boolean isRefresh) {
        hideLoading();
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(false);
            // On refresh the old rows are cleared before the first page is added.
            items.clear();
            adapter.notifyDataSetChanged();
            if (bean.data.totalCount > 0 && bean.data.workerList != null) {
                List<ShopGetOtherWorkerListBean.DataBean.WorkerListBean> workerLists = bean.data.workerList;
                items.addAll(workerLists);
                adapter.setItems(items);
                // Page 1 has just arrived, so the next load-more asks for page 2.
                pageNum = 2;
                totalCount = bean.data.totalCount;
                // Ceiling division: 25 workers at 10 per page gives (25 + 9) / 10 = 3, and 20
                // gives 29 / 10 = 2.
                totalPages = (totalCount + pageSize - 1) / pageSize;
            } else {
                showContent();
            }
            adapter.notifyDataSetChanged();
            isLoading = false;
        } else {
            // A page is appended only when the total is nonzero, the list is present, and the
            // shown count does not exceed the total.
            if (bean.data.totalCount != 0 && bean.data.workerList != null
                    && adapter.getItemCount() <= bean.data.totalCount) {
                List<ShopGetOtherWorkerListBean.DataBean.WorkerListBean> workerLists = bean.data.workerList;
                pageNum++;
                // positionStart is the first new index. Example: 10 old items and 10 new ones
                // give a start of 10 and a count of 10.
                int positionStart = items.size();
                items.addAll(workerLists);
                adapter.notifyItemRangeInserted(positionStart, items.size() - positionStart);
            }
            // The flag is cleared even when nothing is appended, so the next bottom reach can try
            // again.
            isLoadingMore = false;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        ShopGetOtherWorkerListBean.DataBean.WorkerListBean item = (ShopGetOtherWorkerListBean.DataBean.WorkerListBean) items.get(position);
        if (isEditMode) {
            // In edit mode, the current or finance worker cannot be selected, and their row is
            // left unchanged.
            if (isCurrentOrFinanceWorker(item.workerId)) {
                ToastUtils.showBottomToast("无法删除自己或者当前管理员");
                return;
            }
            if (!item.isSelect) {
                selectedCount++;
                item.isSelect = true;
            } else {
                item.isSelect = false;
                selectedCount--;
            }
            updateDeleteButton(selectedCount);
            adapter.notifyDataSetChanged();
        } else {
            // 跳转编辑
            Intent intent = new Intent(SellerMinisterListActivity.this, SellerAddMoreMinistratorsActivity.class);
            intent.putExtra("workerName", item.workerName);
            intent.putExtra("mobile", item.mobile);
            // Only the first entry of roleList is passed, so the list must hold at least one role.
            intent.putExtra("roleName", item.roleList.get(0).roleName);
            intent.putExtra("shopId", item.shopId);
            intent.putExtra("workerId", item.workerId);
            startActivityForResult(intent,126);


        }
    }

    private void updateDeleteButton(int selectedCount) {
        // The delete control is enabled exactly when the count is nonzero.
        if (selectedCount != 0) {
            mTxtCertificateDelete.setEnabled(true);
        } else {
            mTxtCertificateDelete.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request code 126, from either create or edit, reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 126) {
                // 执行成功
                requestData();
            }
        }
    }


    public void showLoading4() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loader switches the base class to its empty state.
        showEmpty();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showBottomToast(message);
    }

    public void showEmptyView() {
        // Delegates to the base class's content state.
        showContent();
    }

    @Override
    public void showError(String errorMsg) {
        // Both load flags are cleared, so refresh and load-more can run again after a failure.
        showError2(errorMsg);
        isLoading = false;
        isLoadingMore = false;
    }

    @Override
    public Context getContext2() {
        // The activity itself serves as the context the presenters and toasts use.
        return this;
    }
}
