/*
 * Shows a paged, pull-to-refresh list of a shop's worker entries and lets the user switch into a
 * selection mode to hide or delete several entries at once. Loads start in requestData or the
 * bottom-of-list callback and go through ShopArtificerListPresenter to showArtificerList, which
 * fills the shared Items list behind the MultiTypeAdapter. Batch actions gather the selected
 * workerIds in operateSelected and go through SellerBatchPresenter; its success callback,
 * showShopPair, removes those rows. The host SellerCertificateListActivity owns the title,
 * select-all, hide, delete and add controls, and bindActivity wires them here, so mode, editMode,
 * selectedCount and allSelected must stay in step with those controls.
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

import com.talsavan.data.remote.SellerCountFetch;
import com.talsavan.data.remote.WorkerShopQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.factory.CertificateFactory;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.seller.presenter.SellerBatchPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopArtificerListPresenter;
import com.talsavan.didi.view.module.seller.activity.SellerAddMoreCertificateActivity;
import com.talsavan.didi.view.module.seller.activity.SellerCertificateListActivity;
import com.talsavan.didi.view.module.seller.activity.SellerEditCertificateInfoActivity;
import com.talsavan.didi.view.module.seller.view.ArtificerListView;
import com.talsavan.didi.view.module.seller.view.ShopPairView;
import com.talsavan.didi.view.module.seller.itemview.ManagerArtficerListViewBinder;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.view.widget.recyclerview.ScrollOffset;
import com.talsavan.domian.usecase.SellerLiveUseCase;
import com.talsavan.domian.usecase.StringListQuadTask;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetArtificerListBean;
import com.zhouyou.http.utils.Utils;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CertificateShowFragment extends BaseFragment implements ArtificerListView,
        ShopPairView, ManagerArtficerListViewBinder.ArtficerItemClickListener {
    /**
     * Kept in step with editMode at every assignment (1 when editMode is true, 0 otherwise) and
     * passed to the binder as its select mode.
     */
    private int mode = 0;  //0无选中，1选中
    private boolean allSelected = false;
    private boolean editMode = false;
    /**
     * Counts rows whose isSelect is true; onItemClick compares it with items.size() to decide when
     * every row is selected.
     */
    private int selectedCount = 0;
    private DidiRecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private ManagerArtficerListViewBinder binder;
    private Items items;
    private ShopArtificerListPresenter listPresenter;
    private SellerBatchPresenter operatePresenter;
    private SearchSellerParams listParams;
    private SwipeRefreshLayout refreshLayout;
    private SellerCertificateListActivity activity;
    private AlertDialogBuilder deleteDialog;
    private AlertDialogBuilder hideDialog;
    /**
     * Reused across batch calls: cleared, not reallocated, in operateSelected.
     */
    private List<String> selectedIds;
    /**
     * Loaded on first use by the title click handler and cancelled in onDestroyView.
     */
    private Animation showAnimation;


    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_seller_manager_certificate_show,null);

    }

    /**
     * When the page becomes visible, it rebinds the host's shared controls to this page. If the
     * host title already reads "取消", edit mode moves from the hide page to this one, but only when
     * rows exist and no load is running. requestData runs in both branches and returns early
     * unless visibleToUser is true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser){
            visibleToUser=true;
            SellerCertificateListActivity activity= (SellerCertificateListActivity) getActivity();

            if (activity != null) {
                activity.setHideText("隐藏");
                bindActivity(activity);

                if ("取消".equals(activity.getRightTitleText())) {
                    // The cast requires factory index 1 to hold a CertificateHideFragment; any
                    // other type throws ClassCastException here.
                    CertificateHideFragment fragment =(CertificateHideFragment) CertificateFactory.getInstance().getFragment(1);
                    fragment.exitEditMode();
                    if (mode == 1) {
                        return;
                    }
                    if (recyclerView == null || adapter == null || adapter.getItemCount() <= 0) {
                        return;
                    }
                    if (isLoadBlocked()) {
                        return;
                    }
                    if (!binder.hasAdapter()) {
                        return;
                    }
                    mode = 1;
                    editMode = true;
                    updateMode(mode);
                }
            }
        }else{
            visibleToUser=false;

        }
        requestData();
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser " +isVisibleToUser+"   "+getClass().getSimpleName());
    }
    /**
     * Reuses one SearchSellerParams. A refresh resets paging to page 1 with 10 per page; otherwise
     * it sends the current pageNum, which showArtificerList advances. Example: after a refresh
     * sets pageNum to 2, the next bottom callback asks for page 2.
     */
    public SearchSellerParams buildParams(boolean isRefresh) {
        if (listParams == null) {
            listParams = new SearchSellerParams();
        }

        listParams.put("isHide", "1");
        listParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        if (isRefresh) {
            pageNum = 1;
            pageSize = 10;
        }
        listParams.put("pageNum", String.valueOf(pageNum));
        listParams.put("pageSize", String.valueOf(pageSize));
        return listParams;
    }
    @Override
    protected void initViews() {
        prepareViews();
        // Requires the host to be a SellerCertificateListActivity; bindActivity and the selection
        // helpers dereference this field.
        activity = (SellerCertificateListActivity) getActivity();
        recyclerView=findViewCached(R.id.recycler_certificate_show);
        refreshLayout=findViewCached(R.id.swipe_refresh_layout);
    }



    /**
     * Position indexes items directly, so every row must be a WorkerListBean. In edit mode it
     * toggles the row. Example with 3 rows: selecting the third brings selectedCount to 3, equal
     * to items.size(), so allSelected and the select control turn on. Deselecting any row turns
     * both off. Outside edit mode it opens the editor for that worker.
     */
    @Override
    public void onItemClick(View view, int position) {
        ShopGetArtificerListBean.DataBean.WorkerListBean item =
                (ShopGetArtificerListBean.DataBean.WorkerListBean) items.get(position);
        if (editMode) {
            if (!item.isSelect) {
                selectedCount++;
                item.isSelect = true;

                if (selectedCount == items.size()) {
                    allSelected = true;
                    activity.selectText.setSelected(true);
                }
            } else {
                item.isSelect = false;
                selectedCount--;
                allSelected = false;
                activity.selectText.setSelected(false);
            }
            updateButtons(selectedCount);
            adapter.notifyDataSetChanged();
        } else {
            SellerEditCertificateInfoActivity.start(getContext2(),
                    item.shopId, item.workerId);
        }
    }


    /**
     * Uses recyclerView and refreshLayout found in initViews. Change animations are turned off
     * because selection toggles redraw rows through notifyDataSetChanged.
     */
    @Override
    protected void initListener() {

        ((SimpleItemAnimator)
                recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        RecyclerUtils.setLinearLayout(getContext(), recyclerView,
                RecyclerView.VERTICAL, 0, 1);
        items = new Items();
        adapter = new MultiTypeAdapter(items);

        binder = new ManagerArtficerListViewBinder(this);
        adapter.register(ShopGetArtificerListBean.DataBean.WorkerListBean.class, binder);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!Utils.isNetworkAvailable(getContext2())) {
                    ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // Clearing loaded is required because requestData returns without loading once
                // loaded is true.
                loaded = false;
                requestData();
            }
        });

        // Stops paging once pageNum passes pageCount. Example: totalCount 25 gives pageCount 3, so
        // pages 2 and 3 load, and pageNum 4 stops further requests.
        recyclerView.setOnBottomCallback(new DidiRecyclerView.OnBottomListener() {
            @Override
            public void onBottom() {
                if (!Utils.isNetworkAvailable(getContext2())) {
                    ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                    refreshLayout.setRefreshing(false);
                    return;
                }
                if(loading || loadingMore){
                    return;
                }
                if(pageNum>pageCount){
                    return;
                }
                // Set before the request so repeated bottom callbacks are ignored until
                // showArtificerList or showError clears it.
                loadingMore = true;
                listPresenter.loadArtificerList(buildParams(false),false);
            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The first child's top is 0 or more only when the list is scrolled to the very
                // top or has no children. Only then is pull-to-refresh enabled, so it does not
                // fight a scroll in progress.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                //判断没有数据 或者 recyclerview 在顶部 开启下拉刷新
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        binder.setItemClickListener(this);
        bindActivity((SellerCertificateListActivity) getActivity());
    }

    /**
     * The add button opens SellerAddMoreCertificateActivity with request code 125, which
     * onActivityResult watches for. The title click handler is installed only while the host's
     * hide text reads "隐藏", and setUserVisibleHint sets that text just before calling here.
     */
    private void bindActivity(SellerCertificateListActivity activity) {
        this.activity.setAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SellerAddMoreCertificateActivity.class);
                startActivityForResult(intent, 125);
            }
        });

        if ("隐藏".equals(activity.hideText.getText().toString())) {


            activity.setRootClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoadBlocked()) {
                    return;
                }
                // Toggles between plain and edit mode. Leaving edit mode zeroes selectedCount and
                // clears every row's selection, so no stale selection survives.
                mode = mode == 0 ? 1 : 0;
                if (mode == 1) {
                    editMode = true;
                    CertificateShowFragment.this.activity.setTitleText2("取消");
                } else {
                    selectedCount = 0;
                    editMode = false;
                    CertificateShowFragment.this.activity.setTitleText2("管理");
                    clearSelection();
                }
                Timber.tag("show");
                Timber.d("Hide or show"+activity.hideText.getText().toString());
                updateMode(mode);
                if (showAnimation == null) {
                    showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_bottom);
                }
                // Swaps the add button and the manage bar by their current visibility, not by
                // mode, and animates whichever one becomes visible.
                if (CertificateShowFragment.this.activity.manageLayout.getVisibility() == View.VISIBLE) {
                    CertificateShowFragment.this.activity.addButton.setVisibility(View.VISIBLE);
                    CertificateShowFragment.this.activity.manageLayout.setVisibility(View.GONE);
                    CertificateShowFragment.this.activity.addButton.setAnimation(showAnimation);
                } else {
                    CertificateShowFragment.this.activity.manageLayout.setVisibility(View.VISIBLE);
                    CertificateShowFragment.this.activity.addButton.setVisibility(View.GONE);
                    CertificateShowFragment.this.activity.manageLayout.setAnimation(showAnimation);
                }
            }
        });



        // The select-all control is click-throttled by RxUtils; it either selects or clears every
        // row based on allSelected.
        RxUtils.setClickThrottle(this.activity.selectText, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(isLoadBlocked()){
                    return;
                }
                if (!allSelected) {
                    List datas = adapter.getItems();
                    for (int j = 0; j < datas.size(); j++) {
                        // Skips a trailing ScrollOffset footer, because casting it to
                        // WorkerListBean would throw.
                        if (j == items.size() - 1 &&
                                items.get(items.size() - 1) instanceof ScrollOffset) {
                            continue;
                        }
                        ((ShopGetArtificerListBean.DataBean.WorkerListBean) datas.get(j)).isSelect = true;
                    }
                    // Sets the count to the adapter's full item count, so a later single deselect
                    // in onItemClick lowers it from that total.
                    selectedCount = CertificateShowFragment.this.adapter.getItems().size();
                    CertificateShowFragment.this.activity.deleteText.setEnabled(true);
                    CertificateShowFragment.this.activity.hideText.setEnabled(true);
                    CertificateShowFragment.this.activity.selectText.setSelected(true);
                    allSelected = true;
                } else {
                    Iterator<?> iterator = CertificateShowFragment.this.adapter.getItems().iterator();
                    while (iterator.hasNext()) {
                        ((ShopGetArtificerListBean.DataBean.WorkerListBean) iterator.next()).isSelect = false;
                    }
                    selectedCount = 0;
                    CertificateShowFragment.this.activity.deleteText.setEnabled(false);
                    CertificateShowFragment.this.activity.hideText.setEnabled(false);
                    CertificateShowFragment.this.activity.selectText.setSelected(false);
                    allSelected = false;
                }
                CertificateShowFragment.this.adapter.notifyDataSetChanged();
                updateButtons(selectedCount);
            }
        });

        // Asks for confirmation, with the count in the message when more than one row is selected,
        // then sends isHide "2" with an empty delete flag. With nothing selected, it only disables
        // the hide control.
        RxUtils.setClickThrottle(this.activity.hideText, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isLoadBlocked()) {
                    return;
                }
                if (selectedCount == 0) {
                    CertificateShowFragment.this.activity.hideText.setEnabled(false);
                    return;
                }
                if (hideDialog == null) {
                    hideDialog = new AlertDialogBuilder(getContext()).build();
                }
                if (selectedCount == 1) {
                    hideDialog.setMessage("是否隐藏该条目？");
                } else {
                    hideDialog.setMessage("是否隐藏这" + selectedCount + "个条目？");
                }
                hideDialog.setPositiveButton("确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                operateSelected("2", "");
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideDialog.dismiss();
                    }
                }).show();
            }
        });

        // Same flow as hide, but sends an empty hide flag with isDelete "2", and the message notes
        // that deletion cannot be undone.
        RxUtils.setClickThrottle(this.activity.deleteText, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isLoadBlocked()) {
                    return;
                }
                if (selectedCount == 0) {
                            CertificateShowFragment.this.activity.deleteText.setEnabled(false);
                            return;
                        }
                if (deleteDialog == null) {
                            deleteDialog = new AlertDialogBuilder(getContext()).build();
                        }
                if (selectedCount == 1) {
                            deleteDialog.setMessage("删除后不可恢复，是否删除该条目？");
                        } else {
                            deleteDialog.setMessage("删除后不可恢复，是否删除这" + selectedCount + "个条目？");
                        }
                        deleteDialog.setPositiveButton("确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        operateSelected("", "2");
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDialog.dismiss();
                            }
                        }).show();
                    }
                });
    }}
    /**
     * Hands the int mode to the binder, which switches its rows' select mode and refreshes.
     */
    public void updateMode(int mode) {
        binder.setSelectModeAndRefresh(mode);
    }
    /**
     * Returns true when the binder is not set up, the list is empty, the binder has no adapter, or
     * a refresh or page load is in flight. Selection actions check it so they never alter rows
     * that a pending load may replace.
     */
    private boolean isLoadBlocked() {
        if (binder == null) {
            return true;
        }
        if (adapter.getItemCount() <= 0) {
            return true;
        }
        if (!binder.hasAdapter()) {
            return true;
        }
        if (loading) {
            return true;
        }
        if (loadingMore) {
            return true;
        }
        return false;
    }

    /**
     * Called by the sibling page when edit mode moves there. It does nothing while loading is
     * blocked, so the selection state is left as it was in that case.
     */
    public void exitEditMode() {
        if (isLoadBlocked()) {
            return;
        }
        selectedCount = 0;
        editMode = false;
        clearSelection();
        mode = 0;
        updateMode(mode);
    }

    /**
     * Does not reset selectedCount; callers zero it themselves before or after calling.
     */
    private void clearSelection() {
        if (isLoadBlocked()) {
            return;
        }
        allSelected = false;
        this.activity.selectText.setSelected(false);
        Iterator<?> iterator = this.adapter.getItems().iterator();
        while (iterator.hasNext()) {
            ((ShopGetArtificerListBean.DataBean.WorkerListBean) iterator.next()).isSelect = false;
        }
        adapter.notifyDataSetChanged();
        updateButtons(0);
    }

    /**
     * Enables delete and hide only when at least one row is selected.
     */
    private void updateButtons(int count) {
        if (count != 0) {
            this.activity.deleteText.setEnabled(true);
            this.activity.hideText.setEnabled(true);
        } else {
            this.activity.deleteText.setEnabled(false);
            this.activity.hideText.setEnabled(false);
        }
    }

    /**
     * Collects the workerIds of selected rows and sends them with the shop id to the batch
     * presenter. The rows are removed later, in showShopPair, only after the call succeeds.
     */
    private void operateSelected(String isHide, String isDelete) {
        List<?> datas = this.adapter.getItems();
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        } else {
            selectedIds.clear();
        }
        for (int j = 0; j < datas.size(); j++) {
            if (((ShopGetArtificerListBean.DataBean.WorkerListBean) datas.get(j)).isSelect) {
                selectedIds.add(String.valueOf(((ShopGetArtificerListBean.DataBean.WorkerListBean) datas.get(j)).workerId));
            }
        }
        operatePresenter.batchUpdate(selectedIds, String.valueOf(SessionManager.getInstance().getShopId()), isHide, isDelete);
    }



    /**
     * Creates both presenters before setting created, because requestData returns early until
     * created is true and listPresenter is non-null. Loading still waits for visibleToUser.
     */
    @Override
    protected void initData() {
        listPresenter=new ShopArtificerListPresenter(new SellerLiveUseCase(new SellerCountFetch()));
        listPresenter.setView(this);
        operatePresenter=new SellerBatchPresenter(new StringListQuadTask(new WorkerShopQuery()));
        operatePresenter.setView(this);

        created=true;
        requestData();

    }

    /**
     * Reloads only when the add screen returns RESULT_OK with a true "success" extra for request
     * code 125; clearing loaded lets requestData run again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 125) {
            if (data.getBooleanExtra("success", false)) {
                loaded = false;

                requestData();
            }
        }
    }

    /**
     * created, loaded and visibleToUser together gate requestData: a load needs initData done, no
     * completed load, and a visible page.
     */
    boolean created = false;
    boolean loaded = false;

    boolean visibleToUser = false;

    int pageSize = 10;
    int pageNum = 1;
    /**
     * pageCount is derived from totalCount in showArtificerList and bounds paging in the bottom
     * callback.
     */
    int pageCount,totalCount;
    boolean loading = false, loadingMore = false;

    /**
     * Starts a refresh from page 1. It returns early before initData, after a successful load,
     * while hidden, or while a page append is running. It sets loading, which isLoadBlocked
     * checks, until a result or an error clears it.
     */
    @Override
    protected void requestData() {
        if (!created) {
            return;
        }
        if (loaded) {
            return;
        }
        if (!visibleToUser) {
            return;
        }
        if (listPresenter == null) {
            return;
        }
        if (loadingMore) {
            return;
        }
        loading = true;
        listPresenter.loadArtificerList(buildParams(true), true);
    }

    @Override
    public void showArtificerList(ShopGetArtificerListBean data, boolean refresh) {
        hideLoading();
        if (refresh) {
            selectedCount = 0;
            loaded = true;
            refreshLayout.setRefreshing(false);
            items.clear();
            adapter.notifyDataSetChanged();
            //成功刷新数据
            if (data.data.totalCount > 0 && data.data.workerList!=null) {
                //有数据
                if (activity != null && "取消".equals(activity.getRightTitleText())) {
                    // Keeps selection mode for the new rows when the host title still shows "取消",
                    // so edit mode survives a reload.
                    binder.setSelectMode(1);
                    mode = 1;
                    editMode = true;
                    Timber.tag("mode");
                    Timber.d("editmode perfect");
                } else {
                    binder.setSelectMode(0);
                    mode = 0;
                    editMode = false;
                    Timber.tag("mode");
                    Timber.d("editmode perfect");
                }
                List<ShopGetArtificerListBean.DataBean.WorkerListBean> workerListBeanList = ImageUrlTransformer.getInstance()
                        .fixShopArtificerHeaders(data.data.workerList);
                items.addAll(workerListBeanList);
                // Page 1 has just loaded, so the next append requests page 2.
                pageNum = 2;
                // Example: totalCount 25 and pageSize 10 give (25 + 9) / 10 = 3 pages.
                totalCount = data.data.totalCount;
                //向上取整计算总页数
                    pageCount = (totalCount + pageSize - 1) / pageSize;
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            } else {
                //无数据
                showEmptyState();
                adapter.notifyDataSetChanged();
            }
            //成功刷新状态
            loading = false;
        } else {
            // Appends only when the server reports rows, sends a list, and the adapter does not
            // already hold more rows than the reported total. pageNum then moves to the next page.
            if (data.data.totalCount != 0 && data.data.workerList != null
                    && adapter.getItemCount() <= data.data.totalCount) {
                pageNum++;
                List<ShopGetArtificerListBean.DataBean.WorkerListBean> workerListBeanList = ImageUrlTransformer.getInstance()
                        .fixShopArtificerHeaders(data.data.workerList);
                // oldSize is the row count before the append, so the inserted range starts right
                // after the last old row.
                int oldSize = items.size();
                items.addAll(workerListBeanList);
                adapter.notifyItemRangeInserted(oldSize, items.size() - oldSize);
            }
            // Cleared even when nothing was appended, so the next bottom callback can try again.
            loadingMore = false;
        }

    }


    @Override
    public void showShopPair(String isHide, String isDelete) {
        ToastUtils.showBottomToast("操作成功!");
        if (!TextUtils.isEmpty(isHide)) {
            activity.setHideFragmentState(false);
        }
        Iterator<?> iterator =
                adapter.getItems().iterator();
        while (iterator.hasNext()) {
            ShopGetArtificerListBean.DataBean.WorkerListBean workerListBean =
                    (ShopGetArtificerListBean.DataBean.WorkerListBean) iterator.next();
            if (workerListBean.isSelect) {
                iterator.remove();
                selectedCount =selectedCount - 1;
            }
        }
        // The per-row decrements above are overridden, because every selected row has been removed
        // at this point.
        selectedCount = 0;
        updateButtons(selectedCount);
        if (adapter.getItems().size() == 0) {
            showEmptyState();

            editMode = false;
            this.mode = 0;
            activity.setTitleText2("管理");

            activity.addButton.setVisibility(View.VISIBLE);
            activity.manageLayout.setVisibility(View.GONE);
            activity.setSelectTextSelected(false);

        }
        adapter.notifyDataSetChanged();
    }

    public void prepareViews() {
        showLoading();

    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showBottomToast(message);
    }

    /**
     * Clears loaded so the next visible requestData or pull-to-refresh tries loading again.
     */
    public void showEmptyState() {
        loaded = false;
        showContent();
    }

    /**
     * Clears every loading flag, so refresh, paging and selection actions are no longer blocked
     * after a failed request.
     */
    @Override
    public void showError(String message) {
        showError2(message);
        loading = false;
        loaded = false;
        loadingMore = false;

    }

    @Override
    public Context getContext2() {
        return getContext();
    }
    /**
     * Cancels the animation, dismisses any open dialog, and drops the activity and selectedIds
     * references when the view goes away, so later callbacks do not reach the old host.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (showAnimation != null) {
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
        activity = null;
        if (selectedIds != null) {
            selectedIds.clear();
            selectedIds = null;

        }    }
}
