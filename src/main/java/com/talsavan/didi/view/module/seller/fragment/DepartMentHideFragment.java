/*
 * Lists a shop's workers page by page through a worker-list presenter, with fixed filter values,
 * and lets the user pick rows for a batch show or delete sent through a second presenter. Becoming
 * visible (setUserVisibleHint), setup (initData) and pull-to-refresh all lead to requestData,
 * which fetches only when set up, visible, not yet loaded and no next-page load is running.
 * showOtherWorkerList then either replaces the list (reset) or appends a page. Edit mode is shared
 * with the host SellerMarketerListActivity through its right title text ("取消" or "管理"), its bottom
 * bars and its buttons, which bindActivityActions wires to this fragment's selection state. The
 * loading and loadingMore flags, checked by isNotReady, keep selection and batch actions from
 * running while a request is in flight.
 */
package com.talsavan.didi.view.module.seller.fragment;

import timber.log.Timber;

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
import com.talsavan.didi.constant.Constants;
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
import com.talsavan.didi.view.widget.recyclerview.RecyclerStateFootViewBinder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.view.widget.recyclerview.ScrollOffset;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.usecase.SellerRecommendUseCase2;
import com.talsavan.domian.usecase.StringListQuadTask;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetOtherWorkerListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Receives list results from the worker presenter, batch results from the batch presenter, and row
 * clicks from the item binder.
 */
public class DepartMentHideFragment extends BaseFragment implements
        OtherWorkerListView, ShopPairView, ManagerAdDepartmentViewBinder.DepartmentClickListener {

    private DidiRecyclerView recyclerView;
    /**
     * One params object is reused for every request, and buildParams overwrites its keys each
     * time.
     */
    SearchSellerParams searchParams10;
    private SwipeRefreshLayout refreshLayout;
    private ShopOtherWorkerListPresenter workerPresenter;
    private SellerBatchPresenter marketerPresenter;
    /**
     * Set from the last reset response and used only to work out totalPages.
     */
    int totalCount;
    int pageSize = 10;
    /**
     * The next page to ask for: it becomes 2 after a reset load and goes up by one for each page
     * appended.
     */
    int pageNum = 1;
    int totalPages;
    private AlertDialogBuilder hideDialog;
    private AlertDialogBuilder deleteDialog;
    private MultiTypeAdapter adapter;
    private Items items;
    private int mode = 0;// 0--default   1--editmode
    private boolean allSelected = false;
    /**
     * onItemClick branches on this flag, not on mode, to decide between toggling a row and opening
     * its detail screen.
     */
    private boolean selectMode = false;
    /**
     * Kept in step with the rows' isSelect flags by onItemClick, select-all and clearSelection,
     * and compared with items.size() to tell when every row is selected.
     */
    private int selectedCount = 0;
    private List<String> selectedIds;
    private Animation showAnimation;
    private ManagerAdDepartmentViewBinder itemBinder;
    /**
     * view是否加载完毕
     */
    boolean initialized = false;
    /**
     * 是否加载完毕
     */
    boolean loaded = false;
    /**
     * Set by setUserVisibleHint, and requestData returns early while it is false.
     */
    boolean visible = false;
    /**
     * loading covers a first-page request and loadingMore covers a next-page request; showError
     * clears both.
     */
    boolean loading = false;
    boolean loadingMore = false;
    /**
     * Cached in initViews and cleared in onDestroyView.
     */
    private SellerMarketerListActivity activity;

    /**
     * Passing false lets the next requestData fetch again.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_seller_manager_department_hide, null);
    }

    /**
     * On becoming visible this rebinds the activity's shared buttons to this fragment. If the
     * activity is already in edit state ("取消"), it cancels edit on the fragment that
     * DepartmentFactory holds at index 0 and enters edit mode here, provided the list has rows.
     * requestData runs in both branches, but it returns early when the fragment is not visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visible = true;
            SellerMarketerListActivity activity = (SellerMarketerListActivity) getActivity();
            if (activity != null) {
                activity.setHideText("显示");
                bindActivityActions(activity);
                if ("取消".equals(activity.getRightTitleText())) {
                    // The cast expects DepartmentFactory to hold a DepartMentShowFragment at index
                    // 0.
                    DepartMentShowFragment fragment = (DepartMentShowFragment)
                            DepartmentFactory.getInstance().getFragment(0);
                    fragment.cancelEdit();
                    if (mode == 1) return;
                    if (recyclerView != null) {
                        if (adapter != null) {
                            if (adapter.getItemCount() > 0) {
                                if (items.size() > 0) {
                                    // Edit mode is not entered while the binder is detached or a
                                    // load is running.
                                    if (isNotReady()) return;
                                    mode = 1;
                                    selectMode = true;
                                    setEditMode(mode);
                                }
                            }
                        }
                    }
                }
            }

        } else {
            visible = false;
        }
        requestData();
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser " + isVisibleToUser + "   " +
                getClass().getSimpleName());
    }

    /**
     * With recreate set, paging starts again at page 1 with size 10. Otherwise the current pageNum
     * is sent: after the first page it is 2, so the next request carries pageNum=2 and
     * pageSize=10.
     */
    public SearchSellerParams buildParams(boolean recreate) {
        if (searchParams10 == null) {
            searchParams10 = new SearchSellerParams();
        }
        if (recreate) {
            pageNum = 1;
            pageSize = 10;
        }
        searchParams10.put("pageNum", String.valueOf(pageNum));
        searchParams10.put("pageSize", String.valueOf(pageSize));
        searchParams10.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        // Both filter values are sent as fixed strings.
        searchParams10.put("isHide", "2");
        searchParams10.put("workerType", "2");
        return searchParams10;
    }

    /**
     * initData3 shows the loading state before the views are looked up. The cast requires the host
     * to be a SellerMarketerListActivity.
     */
    @Override
    protected void initViews() {
        initData3();
        activity = (SellerMarketerListActivity) getActivity();
        recyclerView = findViewCached(R.id.recycler_department_hide);
        refreshLayout = findViewCached(R.id.swipe_refresh_layout);

    }

    /**
     * In select mode a tap flips the row's flag and the counter. For example, with 3 rows,
     * selecting all three brings the count to 3, which equals items.size(), so the select-all
     * state turns on; tapping one of them again drops the count to 2 and turns it off. Outside
     * select mode it opens SellerAddMarketerActivity for a result with request code 127.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The cast relies on items holding only worker rows, which is all this file adds to it.
        ShopGetOtherWorkerListBean.DataBean.WorkerListBean mm = (ShopGetOtherWorkerListBean.DataBean.WorkerListBean) items.get(position);
        if (selectMode) {
            if (!mm.isSelect) {
                selectedCount++;
                mm.isSelect = true;
                if (selectedCount == items.size()) {
                    allSelected = true;
                    activity.setSelectState(true);
                }
            } else {
                mm.isSelect = false;
                selectedCount--;
                allSelected = false;
                activity.setSelectState(false);
            }
            updateActionButtons(selectedCount);
            // Every row is rebound so each checkbox shows the current isSelect flag; change
            // animations are turned off in initListener, so this rebinding does not animate.
            adapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(getContext2(), SellerAddMarketerActivity.class);
            intent.putExtra("shopId", mm.shopId);
            intent.putExtra("workerId", mm.workerId);
            startActivityForResult(intent, 127);
        }
    }

    /**
     * Needs recyclerView, refreshLayout and activity, which initViews sets.
     */
    @Override
    protected void initListener() {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 0, 1);
        items = new Items();
        adapter = new MultiTypeAdapter(items);
        itemBinder = new ManagerAdDepartmentViewBinder(activity, 2);
        adapter.register(ShopGetOtherWorkerListBean.DataBean.WorkerListBean.class, itemBinder);
        adapter.register(ScrollOffset.class, new RecyclerStateFootViewBinder(Constants.Flags.VALUE_TWO));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no network the spinner is stopped at once, otherwise it would stay showing
                // because no request is sent.
                if (!com.zhouyou.http.utils.Utils.isNetworkAvailable(getContext2())) {
                    ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // Clearing loaded is required because requestData returns early while it is true.
                loaded = false;
                requestData();
            }
        });
        // A next page is asked for only when no load is running and pages remain. For example,
        // totalCount 23 gives totalPages 3; after pages 1, 2 and 3 have loaded, pageNum is 4,
        // which is greater than 3, so loading stops.
        recyclerView.setOnBottomCallback(new DidiRecyclerView.OnBottomListener() {
            @Override
            public void onBottom() {
                if (!com.zhouyou.http.utils.Utils.isNetworkAvailable(getContext2())) {
                    ToastUtils.showBottomToast("网络无法连接,请检查重试!");
                    refreshLayout.setRefreshing(false);
                    return;
                }
                if (loading) return;
                if (loadingMore) return;
                if (pageNum > totalPages) return;
                loadingMore = true;
                workerPresenter.loadOtherWorkerList(buildParams(false), false);
            }
        });
        itemBinder.setOnHeaderClickListener(new ManagerAdDepartmentViewBinder.HeaderClickListener() {
            @Override
            public void onHeaderClick(ImageView view, String url) {
                // Glide ties the request to this fragment's lifecycle and shows the default icon
                // until the image arrives.
                GlideApp.with(DepartMentHideFragment.this)
                        .load(url).placeholder(R.mipmap.image_user_icon_def).into(view);
            }
        });
        itemBinder.setOnItemClickListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only while the first attached child's top is not
                // above the list edge, so pulling down on a scrolled list scrolls it instead of
                // refreshing.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Binds the activity's buttons once at setup; setUserVisibleHint binds them again when the
        // fragment is shown.
        bindActivityActions((SellerMarketerListActivity) getActivity());
    }

    /**
     * Does nothing unless activity.isShowText() is true. Otherwise it replaces the right-title
     * click handler and sets throttled handlers on the select-all, show and delete controls. Each
     * handler works on this fragment's selection fields.
     */
    private void bindActivityActions(final SellerMarketerListActivity activity) {
        if (!activity.isShowText()) return;
        activity.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotReady()) return;
                // Each tap toggles between modes: entering edit mode sets the title to "取消", and
                // leaving it clears every selection and sets the title back to "管理".
                mode = (mode == 0) ? 1 : 0;
                if (mode == 1) {
                    selectMode = true;
                    activity.setTitleText3("取消");
                } else {
                    selectedCount = 0;
                    selectMode = false;
                    clearSelection();
                    activity.setTitleText3("管理");
                }
                setEditMode(mode);
                // Loaded once and reused; onDestroyView cancels it.
                if (showAnimation == null) {
                    showAnimation = AnimationUtils.loadAnimation(getContext(),
                            R.anim.show_from_bottom);
                }
                // Whether the batch manage bar is showing picks which bottom bar is shown and
                // animated.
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
        // Flips every row at once based on allSelected. For example, with 5 rows the count goes to
        // 5 and both buttons are enabled; a second tap sets the count to 0 and disables them.
        RxUtils.setClickThrottle(activity.selectDepartmentText, new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                if (isNotReady()) return;
                if (!allSelected) {
                    for (ShopGetOtherWorkerListBean.DataBean.WorkerListBean mr :
                            (List<ShopGetOtherWorkerListBean.DataBean.WorkerListBean>)
                                    adapter.getItems()) {
                        mr.isSelect = true;
                    }
                    selectedCount = adapter.getItems().size();
                    activity.setDeleteEnabled(true);
                    activity.setHideEnabled(true);
                    activity.setSelectState(true);
                    allSelected = true;
                } else {
                    for (ShopGetOtherWorkerListBean.DataBean.WorkerListBean mr :
                            (List<ShopGetOtherWorkerListBean.DataBean.WorkerListBean>)
                                    adapter.getItems()) {
                        mr.isSelect = false;
                    }
                    selectedCount = 0;
                    activity.setDeleteEnabled(false);
                    activity.setHideEnabled(false);
                    activity.setSelectState(false);
                    allSelected = false;
                }
                adapter.notifyDataSetChanged();
                updateActionButtons(selectedCount);
            }
        });
        RxUtils.setClickThrottle(activity.hideDepartmentText, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isNotReady()) return;
                // With nothing selected the button is disabled and no dialog opens.
                if (selectedCount == 0) {
                    activity.setHideEnabled(false);
                    return;
                }
                // The dialog is built once and reused; only its message and button handlers are
                // reset on each tap.
                if (hideDialog == null) {
                    hideDialog = new AlertDialogBuilder(
                            DepartMentHideFragment.this.getContext())
                            .build();
                }
                if (selectedCount == 1) {
                    hideDialog.setMessage("是否显示该条目？");
                } else {
                    hideDialog.setMessage("是否显示这" +
                            selectedCount + "个条目？");
                }

                hideDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends state "1" with an empty delete flag.
                        submitBatchAction("1", "");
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

                // A new dialog is built on every tap and replaces the one in the field, which
                // onDestroyView dismisses.
                deleteDialog = new AlertDialogBuilder(
                        DepartMentHideFragment.this.getContext())
                        .build();
                if (selectedCount == 1) {
                    deleteDialog.setMessage("删除后不可恢复，是否删除该条目？");
                } else {
                    deleteDialog.setMessage("删除后不可恢复，是否删除这" +
                            selectedCount + "个条目？");
                }

                deleteDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends an empty state with delete flag "2".
                        submitBatchAction("", "2");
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

    public void setEditMode(int mode) {
        // Only the binder is told; rows show the new mode when they are next rebound.
        itemBinder.updateMode(mode);
    }

    /**
     * Returns true when the binder is missing or detached, the list is empty, or either load flag
     * is set. Selection and batch handlers then do nothing.
     */
    private boolean isNotReady() {
        if (itemBinder == null) return true;
        if (adapter.getItemCount() <= 0) return true;
        if (!itemBinder.isAdapterAttached()) return true;
        if (loading) return true;
        if (loadingMore) return true;
        return false;
    }


    /**
     * Leaves edit mode without changing the activity's title or bars. It does nothing at all if
     * isNotReady is true.
     */
    public void resetSelection() {
        if (isNotReady()) return;
        selectedCount = 0;
        selectMode = false;
        clearSelection();
        mode = 0;
        setEditMode(mode);
    }

    /**
     * This can also return early, for example on an empty list. The right-title handler therefore
     * zeroes selectedCount and selectMode before it calls this method.
     */
    private void clearSelection() {
        if (isNotReady()) return;
        allSelected = false;
        activity.setSelectState(false);
        for (ShopGetOtherWorkerListBean.DataBean.WorkerListBean mt :
                (List<ShopGetOtherWorkerListBean.DataBean.WorkerListBean>)
                        adapter.getItems()) {
            mt.isSelect = false;
        }
        adapter.notifyDataSetChanged();
        updateActionButtons(0);
    }

    /**
     * The parameter shadows the field: both buttons are enabled when the count passed in is
     * nonzero.
     */
    private void updateActionButtons(int selectedCount) {
        if (selectedCount != 0) {
            activity.setDeleteEnabled(true);
            activity.setHideEnabled(true);
        } else {
            activity.setDeleteEnabled(false);
            activity.setHideEnabled(false);
        }
    }


    /**
     * Gathers the workerId of every flagged row into a reused list and sends it with the session's
     * shopId. The result comes back in showShopPair on success or showError on failure.
     */
    private void submitBatchAction(String state, String isDelete) {
        List<?> mr = adapter.getItems();
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        } else {
            selectedIds.clear();
        }
        for (int i = 0; i < mr.size(); i++) {
            if (((ShopGetOtherWorkerListBean.DataBean.WorkerListBean) mr.get(i)).isSelect) {
                selectedIds.add(String.valueOf(((ShopGetOtherWorkerListBean.DataBean.WorkerListBean) mr.get(i)).workerId));
            }
        }
        marketerPresenter.batchUpdate(selectedIds,
                String.valueOf(SessionManager.getInstance().getShopId())
                , state, isDelete);//批量操作
    }

    /**
     * Both presenters report back to this fragment. initialized is set before requestData, so data
     * is fetched here only if the fragment is already visible.
     */
    @Override
    protected void initData() {
        workerPresenter = new ShopOtherWorkerListPresenter(
                new SellerRecommendUseCase2(new SellerAccountFetch()));
        workerPresenter.setView(this);
        marketerPresenter = new SellerBatchPresenter(
                new StringListQuadTask(new WorkerShopQuery()));
        marketerPresenter.setView(this);
        initialized = true;
        requestData();
    }

    @Override
    protected void requestData() {
        if (!initialized) return;
        if (loaded) return;
        if (!visible) return;
        if (workerPresenter == null) return;
        if (loadingMore) return;
        // Set before the call; cleared by the reset branch of showOtherWorkerList or by showError.
        loading = true;
        workerPresenter.loadOtherWorkerList(buildParams(true), true);
    }

    @Override
    public void showOtherWorkerList(ShopGetOtherWorkerListBean data, boolean reset) {
        hideLoading();
        if (reset) {
            loaded = true;
            refreshLayout.setRefreshing(false);
            items.clear();
            // A null list or a totalCount of 0 or less counts as empty. showEmpty6 clears loaded,
            // so the next requestData fetches again.
            if (data.data.totalCount <= 0 || data.data.workerList == null) {
                showEmpty6();
                adapter.notifyDataSetChanged();
                loading = false;
            } else {
                items.addAll(data.data.workerList);
                adapter.notifyDataSetChanged();
                // Page 1 has just loaded, so the next request asks for page 2.
                pageNum = 2;
                totalCount = data.data.totalCount;
                // Ceiling division: 23 rows give (23 + 9) / 10 = 3 pages, and 20 rows give 29 / 10
                // = 2. A count of zero never reaches here because the empty branch handles it.
                totalPages = (totalCount + pageSize - 1) / pageSize;
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                loading = false;
                // Edit mode is taken again from the activity's title, so a reload keeps whichever
                // mode the title shows.
                if ("取消".equals(activity.getRightTitleText())) {
                    itemBinder.setMode(1);
                    mode = 1;
                    selectMode = true;
                    Timber.tag("mode");
                    Timber.d("editmode perfect");
                } else {
                    itemBinder.setMode(0);
                    mode = 0;
                    selectMode = false;
                    Timber.tag("mode");
                    Timber.d("editmode perfect");
                }
            }
        } else {
            // A page is appended only if it is non-empty and the adapter does not already hold
            // more rows than totalCount.
            if ((data.data.totalCount != 0)
                    && (data.data.workerList != null)
                    && (adapter.getItemCount() <= data.data.totalCount)) {
                pageNum += 1;
                // The row count is taken before adding the new rows. Example: with 10 rows,
                // current is 10, and after 10 more rows the range inserted starts at 10 and spans
                // 10 rows.
                int current = items.size();
                items.addAll(data.data.workerList);
                adapter.notifyItemRangeInserted(current, items.size() - current);
            }
            // Cleared even when the page is skipped, so later bottom events can try again.
            loadingMore = false;
        }

    }

    @Override
    public void showShopPair(String pair, String iswho) {
        ToastUtils.showBottomToast("成功!");
        if (!TextUtils.isEmpty(pair)) {
            activity.setHideFragmentState(false);
        }
        // The iterator's remove is used because removing from a list inside a for-each loop throws
        // ConcurrentModificationException.
        Iterator<?> iterator = adapter.getItems().iterator();
        while (iterator.hasNext()) {
            if (((ShopGetOtherWorkerListBean.DataBean.WorkerListBean) iterator.next()).isSelect) {
                iterator.remove();
                selectedCount--;
            }
        }
        // Set to zero after the loop whatever the decrements came to.
        selectedCount = 0;
        updateActionButtons(selectedCount);

        if (adapter.getItems().size() == 0) {
            showEmpty6();
            selectMode = false;
            mode = 0;
            activity.setTitleText3("管理");
            activity.setDepartmentVisibility(View.GONE);
            activity.setAddButtonVisibility(View.VISIBLE);
            activity.setSelectState(false);
        }
        adapter.notifyDataSetChanged();
    }


    public void initData3() {

        // Called from initViews, so the loading state shows before the first response.
        showLoading();
    }

    @Override
    public void hideLoading() {
        // showOtherWorkerList calls this at the start of every response, so the loading state ends
        // through the base fragment's showEmpty.
        showEmpty();
    }

    @Override
    public void showToast(String which) {
        ToastUtils.showBottomToast(which);
    }

    public void showEmpty6() {
        // Clearing loaded makes an empty result fetch again the next time requestData's checks
        // pass.
        loaded = false;
        showContent();
    }

    @Override
    public void showError(String which) {
        // All three flags are reset so that refresh, scrolling and selection work again after the
        // failure.
        loaded = false;
        loading = false;
        loadingMore = false;
        showError2(which);
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        // Dismisses both dialogs, cancels the animation and drops the activity reference and ID
        // list when the view is torn down.
        super.onDestroyView();

        if (hideDialog != null) {
            hideDialog.dismiss();
            hideDialog = null;
        }

        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        activity = null;
        if (selectedIds != null) {
            selectedIds.clear();
            selectedIds = null;
        }
        if (showAnimation != null) {
            showAnimation.cancel();
            showAnimation = null;
        }
    }
}
