/*
 * Shows a paged list of shop workers inside SellerMarketerListActivity and lets the user select
 * rows to hide or delete in bulk. ShopOtherWorkerListPresenter fetches pages built by buildParams,
 * and its callback showOtherWorkerList either replaces the list on a refresh or appends to it on
 * load-more. SellerBatchPresenter sends the selected worker ids and reports back through
 * showShopPair. Selection lives in each bean's isSelect flag, is mirrored by selectedCount and
 * allSelected, and is pushed to the activity's select, hide and delete buttons. The first load
 * waits until initData has built the presenters and the page is visible to the user.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.talsavan.data.remote.SellerAccountFetch;
import com.talsavan.data.remote.WorkerShopQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.factory.DepartmentFactory;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.seller.presenter.ShopOtherWorkerListPresenter;
import com.talsavan.didi.view.module.seller.presenter.SellerBatchPresenter;
import com.talsavan.didi.view.module.seller.activity.SellerAddMarketerActivity;
import com.talsavan.didi.view.module.seller.activity.SellerMarketerListActivity;
import com.talsavan.didi.view.module.seller.view.OtherWorkerListView;
import com.talsavan.didi.view.module.seller.view.ShopPairView;
import com.talsavan.didi.view.module.seller.itemview.ManagerAdDepartmentViewBinder;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.usecase.SellerRecommendUseCase2;
import com.talsavan.domian.usecase.StringListQuadTask;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetOtherWorkerListBean;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Acts as the view for both presenters and as the click listener handed to the row binder, so list
 * loading, batch results and row taps all arrive here.
 */
public class DepartMentShowFragment extends BaseFragment implements OtherWorkerListView, ShopPairView, ManagerAdDepartmentViewBinder.DepartmentClickListener {

    private DidiRecyclerView recyclerView;

    // 默认是0不可编辑状态 1可编辑
    private int editMode = 0;
    /**
     * Loaded anew on each manage toggle and cancelled in onDestroyView.
     */
    private Animation showAnimation;
    private SellerMarketerListActivity sellerActivity;
    /**
     * True only after every loaded row has been selected; drives the activity's select-all
     * indicator.
     */
    private boolean allSelected = false;
    private boolean isEditing = false;
    /**
     * Number of rows whose isSelect is true; it must stay in step with the beans, since hide and
     * delete are gated on it being non-zero.
     */
    private int selectedCount = 0;
    /**
     * Built lazily on the first delete and then reused, unlike hideDialog, which is rebuilt on
     * every hide tap.
     */
    private AlertDialogBuilder deleteDialog;
    private AlertDialogBuilder hideDialog;
    /**
     * Reused buffer of selected worker ids, cleared before each batch submit.
     */
    private List<String> selectedWorkerIds;
    /**
     * Backing list of the adapter; it holds only WorkerListBean rows, which the casts throughout
     * rely on.
     */
    private Items items;
    private MultiTypeAdapter adapter;

    /**
     * Single row binder shared by all rows; it holds the view or edit mode and forwards taps to
     * onItemClick and head images to the header listener.
     */
    private ManagerAdDepartmentViewBinder workerItemView;

    private ShopOtherWorkerListPresenter workerListPresenter;// 其他工人
    /**
     * One params object reused across requests, so each key written by buildParams overwrites its
     * earlier value.
     */
    private SearchSellerParams listParams;
    private SellerBatchPresenter workerHidePresenter;

    private SwipeRefreshLayout refreshLayout;

    int totalCount;// 记录总条目数
    int pageCount;// 记录总页数
    /**
     * Set once initData has created the presenters; requestData does nothing before that.
     */
    boolean isInitialized = false;
    /**
     * Blocks repeat loads when the page becomes visible again; cleared to force a reload after
     * pull-to-refresh, an editor result, an empty list or an error.
     */
    boolean isDataLoaded = false;
    boolean isVisibleToUser = false;
    int pageSize = 10;
    /**
     * Next page to request; reset to 1 on refresh, set to 2 after a non-empty first page and
     * incremented after each appended page.
     */
    int pageNum = 1;
    boolean isRefreshing = false;
    /**
     * Guards against overlapping load-more requests; cleared when the page arrives or on error.
     */
    boolean isLoadingMore = false;

    @Override
    public View createView(LayoutInflater inflater) {

        // Inflated without a parent, so layout params from a container are not applied to the root
        // view.
        return inflater.inflate(R.layout.fragment_seller_manager_department_show, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time this page becomes visible it takes over the activity's shared buttons by
        // rebinding their listeners, since another page may have bound them in the meantime.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            SellerMarketerListActivity activity = (SellerMarketerListActivity) getActivity();
            if (activity != null) {
                activity.setHideText("隐藏");
                bindActivityActions(activity);
                //进入之前隐藏列表可能处于编辑状态
                String editMode = activity.getRightTitleText();
                // If the activity is still in edit mode ("取消" on the right title), the other
                // page's selection is reset and this page enters edit mode too, so the shared
                // title and this list agree.
                if ("取消".equals(editMode)) {
                    ((DepartMentHideFragment) DepartmentFactory.getInstance().getFragment(1)).resetSelection();
                    // Already editing: the mode is not re-applied, and this return also skips
                    // requestData below.
                    if (this.editMode == 1)
                        return;
                    if (null != recyclerView && null != adapter && adapter.getItemCount() > 0) {
                        // The mode only switches when the list has rows and no load is running,
                        // matching the other edit-mode entry points.
                        if (isNotReady()) return;
                        this.editMode = 1;
                        isEditing = true;
                        setItemMode(this.editMode);
                    }
                }
            }

        } else {
            this.isVisibleToUser = false;
        }
        // Runs on both visible and hidden changes; requestData itself refuses unless the page is
        // visible, initialized and not yet loaded.
        requestData();
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser " + isVisibleToUser + "   " + getClass().getSimpleName());
    }

    /**
     * Writes paging, shop and filter keys into the shared params; with isRefresh true it restarts
     * at page 1 with size 10, otherwise it requests the current pageNum.
     */
    public SearchSellerParams buildParams(final boolean isRefresh) {
        if (null == listParams) {
            listParams = new SearchSellerParams();
        }
        if (isRefresh) {
            pageNum = 1;
            pageSize = 10;
        }
        listParams.put("pageNum", String.valueOf(pageNum));
        listParams.put("pageSize", String.valueOf(pageSize));
        // The shop id comes from the session on every call, so a changed session shop is picked up
        // by the next request.
        listParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        // Fixed filters sent with every page request.
        listParams.put("isHide", "1");
        listParams.put("workerType", "2");

        return listParams;
    }


    @Override
    protected void initViews() {
        initFragmentBase();
        sellerActivity = (SellerMarketerListActivity) getActivity();
        recyclerView = findViewCached(R.id.recycler_department_show);
        refreshLayout = findViewCached(R.id.swipe_refresh_layout);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes items directly, which works because every row is a WorkerListBean and
        // there are no header rows.
        ShopGetOtherWorkerListBean.DataBean.WorkerListBean itemBean = (ShopGetOtherWorkerListBean.DataBean.WorkerListBean) items.get(position);
        if (isEditing) {
            if (!itemBean.isSelect) {
                selectedCount += 1;
                itemBean.isSelect = true;
                // With 5 rows, the fifth selection brings selectedCount to 5 and turns on
                // select-all.
                if (selectedCount == items.size()) {
                    allSelected = true;
                    sellerActivity.setSelectState(true);
                }

            } else {
                itemBean.isSelect = false;
                selectedCount -= 1;
                // Any deselection ends select-all.
                allSelected = false;
                sellerActivity.setSelectState(false);

            }
            updateActionButtons(selectedCount);
            adapter.notifyDataSetChanged();
        } else {
            // Outside edit mode a tap opens the editor for that worker; request code 127 is
            // matched in onActivityResult to reload the list.
            Intent intent = new Intent(getContext2(), SellerAddMarketerActivity.class);
            intent.putExtra("shopId", itemBean.shopId);
            intent.putExtra("workerId", itemBean.workerId);
            startActivityForResult(intent, 127);
        }
    }

    @Override
    protected void initListener() {

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 0, 1);

        items = new Items();
        //adapter
        adapter = new MultiTypeAdapter(items);
        //注册 item view
        workerItemView = new ManagerAdDepartmentViewBinder(sellerActivity, 2);
        adapter.register(ShopGetOtherWorkerListBean.DataBean.WorkerListBean.class, workerItemView);
        recyclerView.setAdapter(adapter);

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the spinner is stopped at once; otherwise it would keep
                // spinning with no request behind it.
                if (!com.zhouyou.http.utils.Utils.isNetworkAvailable(getContext2())) {
                    ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // Clearing isDataLoaded is what lets requestData issue the refresh.
                isDataLoaded = false;
                requestData();
            }

        });

        recyclerView.setOnBottomCallback(new DidiRecyclerView.OnBottomListener() {
            @Override
            public void onBottom() {
                if (!com.zhouyou.http.utils.Utils.isNetworkAvailable(getContext2())) {
                    ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                    refreshLayout.setRefreshing(false);
                    return;
                }
                //分页
                if (isRefreshing || isLoadingMore) {
                    return;
                }
                // After the last page arrives pageNum already points past it; for example 23 rows
                // give pageCount 3, pageNum becomes 4 after page 3, and no further request is
                // sent.
                if (pageNum > pageCount) {
                    return;
                }
                // Set before the call so a second bottom callback during the request is ignored.
                isLoadingMore = true;
                workerListPresenter.loadOtherWorkerList(buildParams(false), false);
            }
        });

        workerItemView.setOnHeaderClickListener(new ManagerAdDepartmentViewBinder.HeaderClickListener() {
            @Override
            public void onHeaderClick(ImageView imageView, String headPortrait) {
                // Head images are loaded here so Glide ties each request to this fragment's
                // lifecycle.
                GlideApp.with(DepartMentShowFragment.this)
                        .load(headPortrait)
                        .placeholder(R.mipmap.image_user_icon_def)
                        .into(imageView);
            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top edge of the first laid-out child; it turns negative once that child scrolls
                // partly above the list.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView
                                .getChildAt(0).getTop();
                // Pull-to-refresh is enabled only while that top edge is at or below the list's
                // top, so a downward drag mid-list scrolls instead of refreshing.
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        workerItemView.setOnItemClickListener(this);
        bindActivityActions((SellerMarketerListActivity) getActivity());


    }

    /**
     * Wires the activity's add, manage, select-all, hide and delete controls to this fragment;
     * called from initListener and again whenever the page becomes visible.
     */
    private void bindActivityActions(final SellerMarketerListActivity activity) {
        activity.setAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SellerAddMarketerActivity.class);
                startActivityForResult(intent, 127);

            }
        });

        // When the activity reports isShowText, only the add button is rebound and the other
        // controls keep whatever listeners they had.
        if (activity.isShowText()) return;

        //管理
        activity.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotReady()) return;
                // Toggles between 0 and 1; leaving edit mode also clears every selection.
                editMode = editMode == 0 ? 1 : 0;

                if (editMode == 1) {
                    isEditing = true;
                    sellerActivity.setTitleText3("取消");
                } else {
                    isEditing = false;
                    selectedCount = 0;
                    clearSelection();
                    sellerActivity.setTitleText3("管理");
                }
                setItemMode(editMode);

                showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_bottom);
                // Swaps the bottom bar between the add button and the manage panel, animating
                // whichever one becomes visible.
                if (activity.isDepartmentManageVisible()) {
                    activity.setAddButtonVisibility(View.VISIBLE);
                    activity.setDepartmentVisibility(View.GONE);
                    activity.addDepartmentButton.setAnimation(showAnimation);
                } else {
                    activity.setDepartmentVisibility(View.VISIBLE);
                    activity.setAddButtonVisibility(View.GONE);
                    activity.departmentManageLayout.setAnimation(showAnimation);
                }
            }
        });


        // Throttled so rapid taps do not toggle select-all several times.
        RxUtils.setClickThrottle(activity.selectDepartmentText, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isNotReady()) return;
                // Toggles between selecting and clearing every loaded row; only rows already paged
                // in are affected.
                if (!allSelected) {
                    for (Object bean :
                            adapter.getItems()) {
                        ((ShopGetOtherWorkerListBean.DataBean.WorkerListBean) bean).isSelect = true;
                    }
                    // The count is set directly to the row count so it matches the flags just
                    // written.
                    selectedCount = adapter.getItems().size();
                    activity.setDeleteEnabled(true);
                    activity.setHideEnabled(true);
                    activity.setSelectState(true);
                    allSelected = true;
                } else {
                    for (Object bean :
                            adapter.getItems()) {
                        ((ShopGetOtherWorkerListBean.DataBean.WorkerListBean) bean).isSelect = false;
                    }
                    selectedCount = 0;
                    activity.setDeleteEnabled(false);
                    activity.setHideEnabled(false);
                    activity.setSelectState(false);
                    allSelected = false;
                }
                adapter.notifyDataSetChanged();
                //更新按钮数目
                updateActionButtons(selectedCount);
            }
        });

        RxUtils.setClickThrottle(activity.hideDepartmentText, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isNotReady()) return;
                // With nothing selected the button is disabled and no dialog is shown.
                if (selectedCount == 0) {
                    activity.setHideEnabled(false);
                    return;
                }
                //显示模式对话框 逻辑在Fragment
                hideDialog = new AlertDialogBuilder(getContext()).build();
                if (selectedCount == 1) {
                    hideDialog.setMessage("是否隐藏该条目？");
                } else {
                    hideDialog.setMessage("是否隐藏这" + selectedCount + "个条目？");
                }
                hideDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hide passes "2" as the hide flag and an empty delete flag; the delete
                        // dialog passes the reverse.
                        submitWorkerAction("2", "");
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        hideDialog.dismiss();
                    }
                }).show();
            }
        });

        RxUtils.setClickThrottle(activity.deleteDepartmentText, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isNotReady()) return;
                if (selectedCount == 0) {
                    activity.setDeleteEnabled(false);
                    return;
                }
                //显示删除对话框
                if (deleteDialog == null) {
                    deleteDialog = new AlertDialogBuilder(getContext()).build();
                }
                if (selectedCount == 1) {
                    deleteDialog.setMessage("删除后不可恢复，是否删除该条目？");
                } else {
                    deleteDialog.setMessage("删除后不可恢复，是否删除这" + selectedCount + "个条目？");
                }

                deleteDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitWorkerAction("", "2");
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                }).show();
            }
        });
    }

    /**
     * Passes the mode (0 view, 1 edit) to the row binder, which decides how rows are drawn.
     */
    public void setItemMode(int flag) {
        workerItemView.updateMode(flag);
    }

    /**
     * True while there is nothing to act on or a load is in flight, so edit controls ignore taps
     * rather than change rows that may be replaced.
     */
    private boolean isNotReady() {
        if (null == workerItemView) return true;
        if (adapter.getItemCount() <= 0) return true;
        if (!workerItemView.isAdapterAttached()) return true;
        if (isRefreshing) return true;
        if (isLoadingMore) return true;
        return false;
    }

    /**
     * Leaves edit mode and clears all selections; when isNotReady holds it does nothing and the
     * current state is kept.
     */
    public void cancelEdit() {
        if (isNotReady()) return;
        selectedCount = 0;
        isEditing = false;
        clearSelection();
        editMode = 0;
        setItemMode(editMode);
    }

    /**
     * Resets every row flag and select-all and disables hide and delete; skipped entirely when not
     * ready.
     */
    private void clearSelection() {
        if (isNotReady()) return;
        allSelected = false;
        sellerActivity.setSelectState(false);
        for (Object bean :
                adapter.getItems()) {
            ((ShopGetOtherWorkerListBean.DataBean.WorkerListBean) bean).isSelect = false;
        }
        adapter.notifyDataSetChanged();
        updateActionButtons(0);
    }

    /**
     * Hide and delete are enabled exactly when at least one row is selected.
     */
    private void updateActionButtons(int selectedCount) {
        if (selectedCount != 0) {
            sellerActivity.setDeleteEnabled(true);
            sellerActivity.setHideEnabled(true);
        } else {
            sellerActivity.setDeleteEnabled(false);
            sellerActivity.setHideEnabled(false);
        }
    }

    // 隐藏与删除
    private void submitWorkerAction(String hideFlag, String deleteFlag) {
        // Collects the workerId of each selected row in list order, converted to strings.
        List<?> items = adapter.getItems();
        if (null == selectedWorkerIds) {
            selectedWorkerIds = new ArrayList<>();
        } else {
            selectedWorkerIds.clear();
        }
        for (int i = 0; i < items.size(); i++) {
            if (((ShopGetOtherWorkerListBean.DataBean.WorkerListBean) items.get(i)).isSelect)
                selectedWorkerIds.add(String.valueOf(((ShopGetOtherWorkerListBean.DataBean.WorkerListBean) items.get(i)).workerId));
        }
        // The shop id sent with the batch comes from the session, not from the rows.
        workerHidePresenter.batchUpdate(selectedWorkerIds, String.valueOf(SessionManager.getInstance().getShopId()), hideFlag, deleteFlag);
    }

    @Override
    protected void initData() {
        // Each presenter is built from its use case and data source here and receives this
        // fragment as its view.
        workerListPresenter = new ShopOtherWorkerListPresenter(new SellerRecommendUseCase2(new SellerAccountFetch()));
        workerListPresenter.setView(this);
        workerHidePresenter = new SellerBatchPresenter(new StringListQuadTask(new WorkerShopQuery()));
        workerHidePresenter.setView(this);

        // Marked only after both presenters exist, so requestData never runs against a null
        // presenter from this path.
        isInitialized = true;
        requestData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the editor started with code 127 returns RESULT_OK with "success" set
        // to true.
        if (resultCode == Activity.RESULT_OK) {
            if (null != data && requestCode == 127) {
                if (data.getBooleanExtra("success", false)) {
                    isDataLoaded = false;
                    requestData();
                }
            }

            Timber.tag("onActivityResult");
            Timber.d("result" + data.getBooleanExtra("department", false));
        }
    }

    @Override
    protected void requestData() {
        // All four must hold: initialized, no list loaded yet, page visible and presenter present.
        if (isInitialized && !isDataLoaded && isVisibleToUser&&null!=workerListPresenter) {
            workerListPresenter.loadOtherWorkerList(buildParams(true), true);
        }
    }


    @Override
    public void showOtherWorkerList(ShopGetOtherWorkerListBean data, boolean isRefresh) {
        hideLoading();
        // A refresh replaces the whole list and resets selection; a load-more appends one page.
        if (isRefresh) {
            isDataLoaded = true;
            refreshLayout.setRefreshing(false);
            items.clear();
            selectedCount = 0;
            allSelected = false;
            sellerActivity.setSelectState(false);
            updateActionButtons(0);
            // A zero total or a missing list counts as no data and is routed to onListEmpty.
            if (data.data.totalCount > 0 && null != data.data.workerList) {
                items.addAll(data.data.workerList);  //集合拼接
                // Page 1 is in, so the next load-more requests page 2.
                pageNum = 2;
                totalCount = data.data.totalCount;
                // Ceiling division: with 23 rows and pageSize 10, (23 + 9) / 10 gives 3 pages.
                pageCount = (totalCount + pageSize - 1) / pageSize;
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                //第二次请求后管理状态的保持
                if ("取消".equals(sellerActivity.getRightTitleText())) {
                    // Edit mode survives a reload while the activity title still reads "取消";
                    // otherwise the rows return to view mode.
                    workerItemView.setMode(1);
                    editMode = 1;
                    isEditing = true;
                    Timber.tag("mode");
                    Timber.d("editmode perfect");
                } else {
                    workerItemView.setMode(0);
                    editMode = 0;
                    isEditing = false;
                    Timber.tag("mode");
                    Timber.d("editmode perfect");
                }
            } else {
                onListEmpty();
                adapter.notifyDataSetChanged();
            }
            isRefreshing = false;
        } else {
            // Empty pages, and responses where the list already holds more rows than totalCount,
            // are dropped without appending.
            if (data.data.totalCount == 0 || null == data.data.workerList) {
            } else if (adapter.getItemCount() > data.data.totalCount) {
            } else {
                pageNum++;
                // oldSize is the previous item count, so the inserted range starts right after
                // the last old row. With 10 old rows and 10 new ones it notifies from position 10
                // for a count of 10.
                int oldSize = items.size();
                items.addAll(data.data.workerList);
                adapter.notifyItemRangeInserted(oldSize, items.size() - oldSize);
            }
            // Cleared on every load-more result, appended or not, so the next bottom callback can
            // request again.
            isLoadingMore = false;
        }
    }


    @Override
    public void showShopPair(String workerIdPairStu, String shopIdPairStu) {
        // Called after a batch hide or delete succeeds.
        ToastUtils.showBottomToast("操作成功!");
        // A non-empty worker id string makes the activity update its hide-page state through
        // setHideFragmentState(false).
        if (!TextUtils.isEmpty(workerIdPairStu)) {
            sellerActivity.setHideFragmentState(false);
        }
        // Removes selected rows through the iterator, which avoids a
        // ConcurrentModificationException while looping over the adapter list.
        Iterator<?> iterator = adapter.getItems().iterator();
        while (iterator.hasNext()) {
            ShopGetOtherWorkerListBean.DataBean.WorkerListBean worker = (ShopGetOtherWorkerListBean.DataBean.WorkerListBean) iterator.next();
            if (worker.isSelect) {
                iterator.remove();
                selectedCount--;
            }
        }
        // Set to zero after the loop, since every selected row has just been removed.
        selectedCount = 0;
        updateActionButtons(selectedCount);
        // When no rows are left, edit mode ends and the bottom bar returns to the add button.
        if (adapter.getItems().size() == 0) {
            onListEmpty();
            isEditing = false;
            editMode = 0;
            sellerActivity.setTitleText3("管理");
            sellerActivity.setAddButtonVisibility(View.VISIBLE);
            sellerActivity.setDepartmentVisibility(View.GONE);
            sellerActivity.setSelectState(false);
        }
        // A full notify is used because the removed rows may be scattered through the list.
        adapter.notifyDataSetChanged();

    }

    public void initFragmentBase() {
        // Shows the base loading state until the first response arrives.
        showLoading();
    }

    @Override
    public void hideLoading() {
        // Any list response leaves the loading state through the base class's showEmpty.
        showEmpty();
    }

    @Override
    public void showToast(String message) {

        ToastUtils.showBottomToast(message);
    }

    public void onListEmpty() {
        // Clears isDataLoaded so the next visibility change or refresh tries again, then switches
        // to the base class's content state.
        isDataLoaded = false;
        showContent();
    }

    @Override
    public void showError(String error) {
        // All load flags are reset so a failed request does not block a later refresh or page
        // request.
        isDataLoaded = false;
        isLoadingMore = false;
        isRefreshing = false;
        showError2(error);
    }

    @Override
    public Context getContext2() {
        // Returns the fragment's context, which is null once the fragment is detached.
        return getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the animation, both dialogs, the activity reference and the id buffer so none
        // of them outlive the view.
        if (null != showAnimation) {
            showAnimation.cancel();
            showAnimation = null;
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if (hideDialog != null) {
            hideDialog.dismiss();
            hideDialog = null;
        }
        sellerActivity = null;
        if (null != selectedWorkerIds) {
            this.selectedWorkerIds.clear();
            this.selectedWorkerIds = null;
        }
    }

}
