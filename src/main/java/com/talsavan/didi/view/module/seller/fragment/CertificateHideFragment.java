/*
 * Shows one shop's paged list of workers requested with isHide "2", and lets the user select rows
 * and batch show or delete them through buttons owned by the host SellerCertificateListActivity.
 * The base class runs initViews, initData and initPresenter; initPresenter sets isPrepared and
 * calls lazyLoad, which starts a refresh only once the fragment is prepared, visible, not yet
 * loaded and not paging. ShopArtificerListPresenter answers through showArtificerList, which
 * either replaces the list or appends a page, and SellerBatchPresenter answers through
 * showShopPair, which drops the selected rows. Selection lives in each bean's isSelect flag, and
 * selectedCount, isAllSelected, isEditMode and selectMode must be kept in step with it. The
 * isRefreshing and isLoadingMore flags block paging and batch actions while a request is in
 * flight.
 */
package com.talsavan.didi.view.module.seller.fragment;

import timber.log.Timber;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.talsavan.data.remote.SellerCountFetch;
import com.talsavan.data.remote.WorkerShopQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.factory.CertificateFactory;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.seller.presenter.SellerBatchPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopArtificerListPresenter;
import com.talsavan.didi.view.module.seller.activity.SellerCertificateListActivity;
import com.talsavan.didi.view.module.seller.activity.SellerEditCertificateInfoActivity;
import com.talsavan.didi.view.module.seller.view.ArtificerListView;
import com.talsavan.didi.view.module.seller.view.ShopPairView;
import com.talsavan.didi.view.module.seller.itemview.ManagerHideArtficerListViewBinder;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerStateFootViewBinder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.view.widget.recyclerview.ScrollOffset;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.usecase.SellerLiveUseCase;
import com.talsavan.domian.usecase.StringListQuadTask;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetArtificerListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CertificateHideFragment extends BaseFragment implements ArtificerListView,
        ShopPairView, ManagerHideArtficerListViewBinder.HideArtficerItemClickListener {
    private DidiRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Items items;
    private MultiTypeAdapter adapter;
    private ManagerHideArtficerListViewBinder binder;
    private ShopArtificerListPresenter artificerPresenter;
    private SearchSellerParams searchParams;
    private SellerBatchPresenter batchPresenter;
    //0不出现群体选择框 1出现
    private int selectMode = 0;
    /**
     * Set when selectedCount reaches the item count and cleared on any deselect; the select-all
     * button reads it to decide whether to select or clear every row.
     */
    private boolean isAllSelected = false;
    /**
     * When true, item clicks toggle selection instead of opening the editor; it is changed
     * together with selectMode in each place that switches modes.
     */
    private boolean isEditMode = false;
    /**
     * Kept by hand rather than recounted: onItemClick adds or subtracts one, select-all sets it to
     * the list size, and refresh, clear and batch results reset it to 0.
     */
    private int selectedCount = 0;
    /**
     * Set in initViews and nulled in onDestroyView; the click handlers and presenter callbacks
     * dereference it without a null check.
     */
    private SellerCertificateListActivity hostActivity;
    //presenter初始化完成标记
    boolean isPrepared = false;
    //是否加载了页面的正常数据标记
    boolean isDataLoaded = false;
    //当前页面是否可见标记
    boolean isVisibleToUser = false;
    /**
     * pageNum is the next page to request: a refresh sends 1, a successful first page sets it to
     * 2, and each appended page adds one.
     */
    int pageSize = 10;
    int pageNum = 1;
    //服务端计算查到的总数量
    int totalCount;
    //总页数
    int totalPages;
    //刷新加载中标记
    boolean isRefreshing = false;
    //分页加载中标记
    boolean isLoadingMore = false;
    /**
     * Reused across batch submissions and cleared before each fill, so it only ever holds the ids
     * of the latest submission.
     */
    private List<String> selectedWorkerIds;
    private AlertDialogBuilder showDialog;
    private AlertDialogBuilder deleteDialog;
    /**
     * Loaded once on the first mode toggle and reused for both the manage bar and the add button.
     */
    private Animation showAnimation;


    @Override
    public View createView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.fragment_seller_manager_certificate_hide, null);
    }



    /**
     * Clearing this flag lets the next lazyLoad call fetch again, because lazyLoad skips the
     * request while it is true.
     */
    public void setDataLoaded(boolean isLoadSuccess) {
        isDataLoaded = isLoadSuccess;
    }

    /**
     * Each time the fragment becomes visible it sets the host's hide button label and rebinds the
     * host buttons to this fragment. If the host title shows edit mode ("取消"), it makes the
     * fragment at factory index 0 leave edit mode and enters select mode here when the list is
     * non-empty and idle. Becoming visible then calls lazyLoad, which makes the first display
     * trigger the first fetch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            //这里的宿主activity指定为seller的
            SellerCertificateListActivity activity = ((SellerCertificateListActivity) getActivity());
            if (activity != null) {
                activity.setHideText("显示");
                //绑定底部操作按钮
                bindActivityActions(activity);
                if ("取消".equals(activity.getRightTitleText())) {
                    //取消显示另一边的选择
                    ((CertificateShowFragment) CertificateFactory.getInstance().getFragment(0)).exitEditMode();
                    // Returning here skips lazyLoad and the log, because a fragment already in
                    // select mode has data shown.
                    if (selectMode == 1) {
                        return;
                    }
                    if (recyclerView != null && adapter != null && adapter.getItemCount() > 0) {
                        if (isOperationDisabled()) return;
                        selectMode = 1;
                        isEditMode = true;
                        binder.setSelectModeAndRefresh(selectMode);
                    }
                }
            }
        } else {
            this.isVisibleToUser = false;
        }
        lazyLoad();

        // The tag applies only to the next Timber call, so it must come right before the log line.
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser " + isVisibleToUser + "   " + getClass().getSimpleName());

    }

    /**
     * One params object is created lazily and overwritten on every call. A refresh resets paging
     * to page 1 of 10; otherwise the current pageNum is sent. For example, after the first page
     * succeeds pageNum is 2, so a load-more request sends pageNum "2" with the same shopId and
     * isHide.
     */
    public SearchSellerParams getSearchParams(boolean isRefresh) {
        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }

        //执行刷新的时候直接设置分页参数再进行加载
        if (isRefresh) {
            pageNum = 1;
            pageSize = 10;
        }
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        //隐藏列表传2
        searchParams.put("isHide", "2");
        return searchParams;
    }

    @Override
    protected void initViews() {
        // The loading state is shown before any data is requested; the base class's showEmpty,
        // reached through hideLoading, ends it once a response arrives.
        showLoading();
        hostActivity = (SellerCertificateListActivity) getActivity();


        recyclerView = findViewCached(R.id.recycler_certificate_hide);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
    }

    //条目点击事件处理
    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as an index into items and the row is cast to a worker
        // bean.
        Items items = this.items;
        ShopGetArtificerListBean.DataBean.WorkerListBean bean = (ShopGetArtificerListBean.DataBean.WorkerListBean) items.get(position);


        // In edit mode a click toggles the bean and keeps the counter and select-all state in
        // step. For example, with 3 rows and 2 already selected, selecting the third makes
        // selectedCount 3, equal to items.size(), so the select-all button turns selected. Outside
        // edit mode the click opens the editor for that shop and worker.
        if (isEditMode) {
            if (!bean.isSelect) {
                selectedCount++;
                bean.isSelect = true;

                if (selectedCount == this.items.size()) {
                    isAllSelected = true;
                    hostActivity.selectText.setSelected(true);
                }
            } else {

                bean.isSelect = false;
                selectedCount--;
                isAllSelected = false;
                hostActivity.selectText.setSelected(false);
            }

            updateActionButtons(selectedCount);
            // A full redraw is needed because the binder draws each row's check state from
            // bean.isSelect.
            adapter.notifyDataSetChanged();
        } else {
            SellerEditCertificateInfoActivity.start(getViewContext(), bean.shopId, bean.workerId);
        }
    }

    /**
     * Builds the adapter over the shared items list, registers one binder for worker rows and one
     * for the ScrollOffset footer, and wires pull-to-refresh, bottom paging, image loading and
     * item clicks.
     */
    @Override
    protected void initData() {

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 0, 1);
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        binder = new ManagerHideArtficerListViewBinder();
        adapter.register(ShopGetArtificerListBean.DataBean.WorkerListBean.class, binder);
        adapter.register(ScrollOffset.class, new RecyclerStateFootViewBinder(Constants.Flags.VALUE_TWO));
        recyclerView.setAdapter(adapter);
        // Without a network connection the spinner is stopped and nothing is requested; otherwise
        // isDataLoaded is cleared first, because lazyLoad will not fetch while it is set.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            //检测网络
            if (!com.zhouyou.http.utils.Utils.isNetworkAvailable(CertificateHideFragment.this.getViewContext())) {
                ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            isDataLoaded = false;
            lazyLoad();
        });
        // A page is requested only when the network is up, no refresh or page load is running, and
        // pages remain. With totalCount 25, totalPages is 3; after pages 1 to 3 load, pageNum is 4
        // and the check stops further requests.
        recyclerView.setOnBottomCallback(() -> {
            //检测网络
            if (!com.zhouyou.http.utils.Utils.isNetworkAvailable(CertificateHideFragment.this.getViewContext())) {
                ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                swipeRefreshLayout.setRefreshing(false);
                return;
            }

            //如果出现下拉刷新，则跳过
            if (isRefreshing || isLoadingMore)
                return;
            //如果本身是最后一页，也跳过
            if (pageNum > totalPages)
                return;
            // Set before the request so that repeated bottom callbacks are ignored until
            // showArtificerList or showError clears it.
            isLoadingMore = true;
            artificerPresenter.loadArtificerList(getSearchParams(false), false);
        });
        binder.setImageLoader(new ManagerHideArtficerListViewBinder.HideArtficerImageLoader() {
            @Override
            public void load(String s, ImageView imageView) {
                GlideApp.with(CertificateHideFragment.this).load(s)
                        .placeholder(R.mipmap.image_user_icon_def)
                        .into(imageView);
            }
        });
        binder.setItemClickListener(this);

    }

    /**
     * Binds the host's root click, select-all, show and delete buttons to this fragment's list. It
     * binds only when the hide button reads "显示", the label setUserVisibleHint sets just before
     * the call.
     */
    private void bindActivityActions(SellerCertificateListActivity activity) {


        if ("显示".equals(activity.hideText.getText().toString())) {
            // The root click flips selectMode between 0 and 1. Leaving select mode resets the
            // counter, restores the "管理" title and clears every selection. The manage bar and the
            // add button are then swapped according to the manage bar's current visibility, not
            // according to selectMode.
            activity.setRootClickListener(view -> {
                if (isOperationDisabled()) return;

                selectMode = selectMode == 0 ? 1 : 0;
                if (selectMode == 1) {

                    isEditMode = true;
                    hostActivity.setTitleText2("取消");
                } else {
                    isEditMode = false;
                    selectedCount = 0;
                    hostActivity.setTitleText2("管理");
                    clearSelection();
                }
                Timber.tag("show");
                Timber.d("Hide or show" + activity.hideText.getText().toString());
                binder.setSelectModeAndRefresh(selectMode);
                if (showAnimation == null) {
                    showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_bottom);
                }
                if (hostActivity.manageLayout.getVisibility() == View.VISIBLE) {
                    hostActivity.addButton.setVisibility(View.VISIBLE);
                    hostActivity.manageLayout.setVisibility(View.GONE);
                    hostActivity.addButton.setAnimation(showAnimation);
                } else {

                    hostActivity.manageLayout.setVisibility(View.VISIBLE);
                    hostActivity.addButton.setVisibility(View.GONE);
                    hostActivity.manageLayout.setAnimation(showAnimation);
                }

            });

            // Selects every row when not all are selected, otherwise clears every row, and sets
            // selectedCount to the list size or 0 to match.
            RxUtils.setClickThrottle(hostActivity.selectText, o -> {
                if (isOperationDisabled()) return;
                if (!isAllSelected) {
                    List<?> list = adapter.getItems();
                    for (Object o1 : list) {
                        ShopGetArtificerListBean.DataBean.WorkerListBean bean = (ShopGetArtificerListBean.DataBean.WorkerListBean) o1;
                        bean.isSelect = true;
                    }
                    selectedCount = adapter.getItems().size();
                    hostActivity.deleteText.setEnabled(true);
                    hostActivity.hideText.setEnabled(true);
                    hostActivity.selectText.setSelected(true);
                    isAllSelected = true;
                } else {
                    List<?> list = adapter.getItems();
                    for (Object o1 : list) {
                        ShopGetArtificerListBean.DataBean.WorkerListBean bean = (ShopGetArtificerListBean.DataBean.WorkerListBean) o1;
                        bean.isSelect = false;
                    }

                    selectedCount = 0;
                    hostActivity.deleteText.setEnabled(false);
                    hostActivity.hideText.setEnabled(false);
                    hostActivity.selectText.setSelected(false);
                    isAllSelected = false;
                }
                adapter.notifyDataSetChanged();
                updateActionButtons(selectedCount);


            });
            // Asks for confirmation before showing the selected rows, and disables itself when
            // nothing is selected. The dialog is built once and only its message changes, e.g.
            // "是否显示这3个条目？" for three rows. Confirming submits isHide "1" with an empty delete
            // flag.
            RxUtils.setClickThrottle(hostActivity.hideText, o -> {
                if (isOperationDisabled()) return;
                if (selectedCount == 0) {
                    hostActivity.hideText.setEnabled(false);
                    return;
                }

                if (showDialog == null) {
                    showDialog = new AlertDialogBuilder(getContext()).build();
                }
                if (selectedCount == 1) {
                    showDialog.setMessage("是否显示该条目？");
                } else {
                    showDialog.setMessage("是否显示这" + selectedCount + "个条目？");

                }
                showDialog.setPositiveButton("确定", view -> {

                    submitSelected("1", "");

                }).setNegativeButton("取消", view -> showDialog.dismiss()).show();


            });
            // Same flow as the show button, but confirming submits an empty hide flag with
            // isDelete "2".
            RxUtils.setClickThrottle(hostActivity.deleteText, o -> {
                if (isOperationDisabled()) return;

                if (selectedCount == 0) {
                    hostActivity.deleteText.setEnabled(false);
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

                deleteDialog.setPositiveButton("确定", view -> {
                    submitSelected("", "2");

                }).setNegativeButton("取消", view -> deleteDialog.dismiss()).show();


            });

        }
    }

    /**
     * Returns true when there is nothing to act on (no binder, no rows, or a binder without an
     * adapter) or when a refresh or page load is in flight. The host buttons, mode switching and
     * clearSelection all return early on true.
     */
    private boolean isOperationDisabled() {
        //适配器remove items集合中的数据后 根本没有置空适配器，所有这些数据还是存在的，所以要多加一个适配器的判断
        if (binder == null) {
            return true;
        }

        if (adapter.getItemCount() <= 0) {
            return true;
        }
        if (!binder.hasAdapter()) {
            return true;
        }
        //防止上拉加载数据时候做显示和隐藏的切换
        if (isRefreshing) return true;
        if (isLoadingMore) return true;
        return false;
    }

    //取消全部选择并退出编辑模式
    public void exitEditMode() {
        if (isOperationDisabled()) return;

        selectedCount = 0;
        isEditMode = false;
        clearSelection();
        selectMode = 0;
        binder.setSelectModeAndRefresh(selectMode);
    }


    //清除所有条目的选择状态
    private void clearSelection() {
        if (isOperationDisabled()) return;
        isAllSelected = false;
        hostActivity.selectText.setSelected(false);
        List<?> list = adapter.getItems();
        for (Object o1 : list) {
            ShopGetArtificerListBean.DataBean.WorkerListBean bean = (ShopGetArtificerListBean.DataBean.WorkerListBean) o1;
            bean.isSelect = false;
        }
        adapter.notifyDataSetChanged();
        updateActionButtons(0);

    }

    /**
     * Both the delete and the show buttons are enabled only while at least one row is selected.
     */
    private void updateActionButtons(int newValue) {
        if (newValue != 0) {
            hostActivity.deleteText.setEnabled(true);
            hostActivity.hideText.setEnabled(true);
        } else {
            hostActivity.deleteText.setEnabled(false);
            hostActivity.hideText.setEnabled(false);
        }

    }



    /**
     * Collects the workerId of each selected row in list order and sends them with the session's
     * shop id. The callers pass exactly one non-empty flag: "1" as isHide for show, or "2" as
     * isDelete for delete. The result comes back through showShopPair.
     */
    private void submitSelected(String isHide, String isDelete) {
        List<?> list = adapter.getItems();
        if (selectedWorkerIds == null) {
            selectedWorkerIds = new ArrayList<>();
        } else selectedWorkerIds.clear();
        for (int i = 0; i < list.size(); i++) {
            if (((ShopGetArtificerListBean.DataBean.WorkerListBean) list.get(i)).isSelect) {
                selectedWorkerIds.add(String.valueOf(((ShopGetArtificerListBean.DataBean.WorkerListBean) list.get(i)).workerId));
            }
        }


        batchPresenter.batchUpdate(selectedWorkerIds, String.valueOf(SessionManager.getInstance().getShopId()), isHide, isDelete);
    }


    /**
     * isPrepared is set only after both presenters have their views, and the lazyLoad call then
     * starts the first fetch if the fragment is already visible.
     */
    @Override
    protected void initPresenter() {
        artificerPresenter = new ShopArtificerListPresenter(new SellerLiveUseCase(new SellerCountFetch()));
        artificerPresenter.setView(this);
        batchPresenter = new SellerBatchPresenter(new StringListQuadTask(new WorkerShopQuery()));
        batchPresenter.setView(this);
        isPrepared = true;
        lazyLoad();
    }

    //工匠列表展示注意入参区别
    @Override
    protected void lazyLoad() {
        if (isPrepared && !isDataLoaded && isVisibleToUser&&artificerPresenter!=null&& !isLoadingMore) {

            isRefreshing = true;
            artificerPresenter.loadArtificerList(getSearchParams(true), true);
        }
    }

    @Override
    public void showArtificerList(ShopGetArtificerListBean shopGetArtificerListBean, boolean isRefresh) {
        hideLoading();
        if (isRefresh) {
            selectedCount = 0;
            //表明请求成功过
            isDataLoaded = true;
            swipeRefreshLayout.setRefreshing(false);
            items.clear();
            adapter.notifyDataSetChanged();

            if (shopGetArtificerListBean.data.totalCount > 0 && shopGetArtificerListBean.data.workerList != null) {
                if ("取消".equals(hostActivity.getRightTitleText())) {
                    binder.setSelectMode(1);
                    selectMode = 1;
                    isEditMode = true;
                    Timber.tag("mode");
                    Timber.d("editmode perfect");
                } else {
                    binder.setSelectMode(0);
                    selectMode = 0;
                    isEditMode = false;
                    Timber.tag("mode");
                    Timber.d("editmode perfect");
                }
                List<ShopGetArtificerListBean.DataBean.WorkerListBean> list = ImageUrlTransformer.getInstance().fixShopArtificerHeaders(shopGetArtificerListBean.data.workerList);
                items.addAll(list);
                pageNum = 2;
                totalCount = shopGetArtificerListBean.data.totalCount;
                totalPages = (totalCount + pageSize - 1) / pageSize;
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                isRefreshing = false;
            } else {
                showEmpty();
                adapter.notifyDataSetChanged();
                isRefreshing = false;
            }
        } else {
            // A page is appended only when the server reports rows and the adapter does not yet
            // hold more than totalCount; pageNum advances only in that case.
            if (shopGetArtificerListBean.data.totalCount != 0 && shopGetArtificerListBean.data.workerList != null && adapter.getItemCount() <= shopGetArtificerListBean.data.totalCount) {
                //分页加载才结束整个加载状态
                pageNum++;
                List<ShopGetArtificerListBean.DataBean.WorkerListBean> list = ImageUrlTransformer.getInstance().fixShopArtificerHeaders(shopGetArtificerListBean.data.workerList);
                // The range starts at the first appended row; with 10 items and 10 new
                // ones, i is 10 and the count is 10, covering indexes 10 to 19.
                int i = items.size();
                items.addAll(list);
                adapter.notifyItemRangeInserted(i, items.size() - i);
            }
            isLoadingMore = false;

        }
    }

    @Override
    public void showShopPair(String isHide, String isDelete) {
        ToastUtils.showBottomToast("操作成功!");
        if (!TextUtils.isEmpty(isHide))
            hostActivity.setHideFragmentState(false);
        List<?> list = adapter.getItems();
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            ShopGetArtificerListBean.DataBean.WorkerListBean bean = (ShopGetArtificerListBean.DataBean.WorkerListBean) iterator.next();
            if (bean.isSelect) {
                iterator.remove();
                selectedCount--;
            }
        }
        // The loop's decrements are overwritten here, so the counter is always 0 after a batch and
        // both action buttons end up disabled.
        selectedCount = 0;
        updateActionButtons(selectedCount);
        //点完了删除，数据集空了要进去Empty状态
        if (adapter.getItems().size() == 0) {
            showEmpty();
            isEditMode = false;
            this.selectMode = 0;
            hostActivity.setTitleText2("管理");
            hostActivity.manageLayout.setVisibility(View.GONE);
            hostActivity.addButton.setVisibility(View.VISIBLE);
            hostActivity.setSelectTextSelected(false);
        }
        adapter.notifyDataSetChanged();



    }

    public void showLoading() {
        super.showLoading();
    }

    /**
     * Ends loading through the base class's showEmpty rather than this class's override, so
     * isDataLoaded is not cleared here.
     */
    @Override
    public void hideLoading() {
        super.showEmpty();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showBottomToast(message);
    }

    /**
     * Clearing isDataLoaded lets the next refresh or visibility change fetch again; the view
     * itself is switched through showContent.
     */
    public void showEmpty() {
        isDataLoaded = false;
        showContent();
    }

    @Override
    public void showError(String message) {
        isDataLoaded = false;
        isLoadingMore = false;
        isRefreshing = false;
        showError2(message);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (showDialog != null) {
            showDialog.dismiss();
            showDialog = null;
        }

        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }

        hostActivity = null;

        if (selectedWorkerIds != null) {
            selectedWorkerIds.clear();
            selectedWorkerIds = null;
        }

        if (showAnimation != null) {
            showAnimation.cancel();
            showAnimation = null;
        }
    }
}
