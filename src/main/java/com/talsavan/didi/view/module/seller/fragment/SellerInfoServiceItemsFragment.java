/*
 * Shows the shop's service items in a paged, pull-to-refresh list whose rows can be long-pressed
 * and dragged up or down to reorder them. initPresenter builds two presenters. One fetches pages
 * through loadData and hands results to showSItems. The other sends a swap request when a drag
 * ends and answers through showPagedData or showPagedFailure. The fragment keeps sItems, its own
 * copy of the item beans, beside the adapter's list: a drag reorders the adapter's list at once,
 * and sItems changes only after the server accepts the move. Tapping a row or the add button opens
 * the edit screen with request code 288, and an OK result reloads from the first page.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import timber.log.Timber;

import com.talsavan.data.remote.ItemSwapRequest;
import com.talsavan.data.remote.SellerProfileApi;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseFragment;
import com.talsavan.didi.view.module.didi.presenter.SItemsListPresenter2;
import com.talsavan.didi.view.module.didi.view.SItemsView;
import com.talsavan.didi.view.module.seller.activity.SellerEditServiceItemsActivity;
import com.talsavan.didi.view.module.seller.itemview.GetSItemsListBeanEditViewBinder;
import com.talsavan.didi.view.module.seller.presenter.SellerCountPresenter;
import com.talsavan.didi.view.module.seller.view.PagedResultView;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.recyclerview.HolderBindCallback;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.GetSItemsListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.IntTripleTask;
import com.talsavan.domian.usecase.SellerRecommendUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 可编辑的服务项目，支持拖动排序
 */

public class SellerInfoServiceItemsFragment extends ListBaseFragment implements SItemsView, PagedResultView, HolderBindCallback {

  private SwipeRefreshLayout swipeRefreshLayout;
  RecyclerView recyclerView;
  private TextView emptyText;
  private TextView progressText;
  private ProgressBar progressWheel;

  /**
   * viewReady turns true once initPresenter has built the presenters, and userVisible mirrors the
   * last setUserVisibleHint value; loadDataIfVisible needs both.
   */
  boolean viewReady = false;
  boolean loading = false;
  boolean userVisible = false;
  /**
   * Created on first need when a drag ends at a new position, and dismissed when the swap answer
   * arrives; onPause also dismisses it and drops the reference, so the next drag creates a fresh
   * dialog.
   */
  private LoadingDialog progressDialog;
  private GetSItemsListBeanEditViewBinder itemViewBinder;
  private SItemsListPresenter2 itemsPresenter;
  private SellerCountPresenter sortPresenter;
  /**
   * Holds the beans in the order the server last confirmed; getSItemsId reads ids from it by
   * adapter position, so its order must match the adapter's except while a swap request is
   * pending.
   */
  private List<GetSItemsListBean.DataBean.SItemsBean> sItems = new ArrayList<>();
  private ItemTouchHelper itemTouchHelper;

  @Override
  public View createView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.fragment_seller_info_service_items_layout, null);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // The pager may call this before initPresenter; loadDataIfVisible then returns early, and
    // initPresenter tries again once the presenters exist.
    if (isVisibleToUser) {
      userVisible = true;
    } else {
      userVisible = false;
    }
    loadDataIfVisible();
  }

  @Override
  protected void initViews() {
    // The loading state is shown before the views are looked up, so the first load starts from the
    // loading display.
    initRefresh();

    swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
    recyclerView = findViewCached(R.id.recycler_service_items);
    emptyText = findViewCached(R.id.txt_s_items_empty);
    progressText = findViewCached(R.id.progressTextView);
    progressWheel = findViewCached(R.id.progress_wheel);
  }

  @Override
  protected void initListener() {
    RecyclerUtils.setLinearLayout(getContext2(), recyclerView, 1, 0, 1);
    itemViewBinder = new GetSItemsListBeanEditViewBinder(getContext2(), true);
    adapter.register(GetSItemsListBean.DataBean.SItemsBean.class, itemViewBinder);
    itemViewBinder.setTouchCallback(this);

    recyclerView.setAdapter(adapter);
    initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_ONE);
    // Attaching the helper with dragCallback is what enables long-press dragging on the rows.
    itemTouchHelper = new ItemTouchHelper(dragCallback);
    itemTouchHelper.attachToRecyclerView(recyclerView);
    // A row tap passes shopId and sItemsId so the edit screen opens an existing item; the add
    // button below passes neither.
    itemViewBinder.setItemIdListener((sItemsId) -> {
      Intent intent = new Intent(getActivity(), SellerEditServiceItemsActivity.class);
      intent.putExtra("shopId", SessionManager.getInstance().getShopId());
      intent.putExtra("sItemsId", sItemsId);
      // 288 is the code onActivityResult checks before reloading.
      startActivityForResult(intent, 288);
    });
    RxUtils.setClickThrottle(findViewCached(R.id.bt_add_more_service), o -> {
      Intent intent = new Intent(getActivity(), SellerEditServiceItemsActivity.class);
      startActivityForResult(intent, 288);
    });
    //点击加载数据，设置可点击
    RxUtils.setClickThrottle(emptyText, o -> {
        // The retry tap swaps the empty text for the progress widgets, then tries to load;
        // loadDataIfVisible still does nothing if the presenters are missing or the page is
        // hidden.
        recyclerView.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        progressWheel.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        loadDataIfVisible();
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    // A cancelled edit or any other request code leaves the list as it is.
    if (resultCode == Activity.RESULT_OK && requestCode == 288) {
      loadData(true);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Override
  protected void initPresenter() {
    itemsPresenter = new SItemsListPresenter2(new SellerRecommendUseCase(new SellerProfileApi()));
    itemsPresenter.setView(this);
    sortPresenter = new SellerCountPresenter(new IntTripleTask(new ItemSwapRequest()));
    sortPresenter.setView(this);
    viewReady = true;
    loadDataIfVisible();
  }

  @Override
  protected void loadDataIfVisible() {
    // Loading waits until presenters exist and the page is visible. It is called from
    // setUserVisibleHint, initPresenter and the empty-text tap, and the first caller that finds
    // both conditions true starts the load.
    if (!viewReady) return;
    if (loading) return;
    if (userVisible) {
      loadData(true);
    }
  }

  @Override
  protected void onRefresh() {
    loadData(true);
  }

  @Override
  protected void loadData(boolean refresh) {
    // params is reused between calls. On refresh, paging restarts at page 1 with size 10, so the
    // request carries shopId, pageNum "1" and pageSize "10"; otherwise pageNum keeps whatever
    // value the base class set.
    if (params == null) params = new SearchSellerParams();
    if (refresh) {
      pageNum = 1;
      pageSize = 10;
    }
    params.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
    params.put("pageNum", String.valueOf(pageNum));
    params.put("pageSize", String.valueOf(pageSize));
    // Before initPresenter has run, a pull-to-refresh or edit result sends no request.
    if (itemsPresenter != null) itemsPresenter.fetchSItemsList(params, refresh);
  }

  @Override
  public void showSItems(GetSItemsListBean bean, boolean isFromAdd) {
    // isFromAdd true means a first-page result: the stored total is updated and both lists are
    // emptied, so the new page replaces the old rows instead of being appended to them.
    if (isFromAdd) {
      //设置条目数
      SessionManager.getInstance().setRoleIndex(bean.data.totalCount);
      sItems.clear();
      items.clear();
      adapter.notifyDataSetChanged();
    }
    // A zero total or an empty page hides the list and shows the empty text, which doubles as a
    // tap-to-retry button.
    if (bean.data.totalCount <= 0 || ListUtils.isListEmptyOrNull(bean.data.sItems)) {
      recyclerView.setVisibility(View.GONE);
      emptyText.setVisibility(View.VISIBLE);
      progressWheel.setVisibility(View.GONE);
      progressText.setVisibility(View.GONE);
      hideLoading();
      return;
    }
    recyclerView.setVisibility(View.VISIBLE);
    emptyText.setVisibility(View.GONE);
    progressWheel.setVisibility(View.GONE);
    progressText.setVisibility(View.GONE);
    sItems.addAll(bean.data.sItems);
    //加载请求成功，更新adapter
    addItems(bean.data.sItems, isFromAdd);
    //提示不是正在加载
    hideLoading();
    // The page size passed here is 10, which matches the pageSize that loadData sets on refresh.
    setTotalCount(bean.data.totalCount, 10, isFromAdd);
  }

  public void initRefresh() {
    showLoading();
  }

  @Override
  public void hideLoading() {
    showEmpty();
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.showBottomToast(msg);
  }

  @Override
  public void showProgress(String msg, boolean refresh) {
    showLoadError(msg, refresh);
  }

  @Override
  public Context getContext2() {
    return getActivity();
  }

  /**
   * position is an adapter index; it is valid here only because sItems has the same order as the
   * adapter when a drag starts.
   */
  private int getSItemsId(int position) {
    return sItems.get(position).sItemsId;
  }

  @Override
  public void showPagedData(int from, int to, String msg) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // Once the server accepts the move, sItems takes it too: the dragged item leaves from and lands
    // at to, as onMove's stepwise swaps moved it on screen.
    sItems.add(to, sItems.remove(from));
    // Pull-to-refresh was turned off when the drag began, so it is turned back on once the swap is
    // answered.
    swipeRefreshLayout.setEnabled(true);
  }

  @Override
  public void showPagedFailure(int from, int to, String msg) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // On failure the dragged row is moved back from to to from, in items as on screen, undoing
    // onMove's stepwise swaps. sItems is left untouched because it was never changed.
    adapter.notifyItemMoved(to, from);
    items.add(from, items.remove(to));
    swipeRefreshLayout.setEnabled(true);
    ToastUtils.showBottomToast(msg);
  }

  @Override
  public void onHolderBound(RecyclerView.ViewHolder holder) {
  }


  /**
   * selectedHolder and fromPosition record the row and its position when a drag starts, so the
   * drop can tell whether the row moved.
   */
  ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.Callback() {
    public RecyclerView.ViewHolder selectedHolder;
    public int fromPosition = 0;

    //允许上下拖动 不允许左右滑动
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // Only vertical drags are allowed, and a swipe direction of 0 turns swiping off, which is
      // why onSwiped is empty.
      return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
      return true;

    }

    //更换位置的时候的回调
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      // onMove runs once for each row the dragged row crosses, so a drag from position 0 to 3
      // makes three adjacent swaps, and the final order equals removing at 0 and inserting at 3.
      List items = adapter.getItems();
      adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
      Collections.swap(items, viewHolder.getAdapterPosition(), target.getAdapterPosition());
      return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    //长按拖动
    @Override
    public boolean isLongPressDragEnabled() {
      return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      super.onSelectedChanged(viewHolder, actionState);
      // At drag start the position is saved, the row is scaled up to 110%, and pull-to-refresh is
      // turned off so a vertical drag is not taken as a refresh pull.
      if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
        selectedHolder = viewHolder;
        fromPosition = viewHolder.getLayoutPosition();
        viewHolder.itemView.setScaleX(1.1f);
        viewHolder.itemView.setScaleY(1.1f);
        swipeRefreshLayout.setEnabled(false);
        Timber.tag("onMove");
        Timber.d("onMove" + viewHolder.getAdapterPosition());
      }
      // On drop the row goes back to normal scale. If it moved, the ids are read from sItems,
      // which still has the old order: a drag from 1 to 3 sends the ids of sItems[1] and sItems[3]
      // together with positions 1 and 3. If it did not move, pull-to-refresh is turned back on at
      // once.
      if (selectedHolder != null && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
        selectedHolder.itemView.setScaleX(1.0f);
        selectedHolder.itemView.setScaleY(1.0f);
        if (sortPresenter != null && fromPosition != selectedHolder.getAdapterPosition()) {
          if (progressDialog == null)
            progressDialog = LoadingDialog.create(getContext2());
          progressDialog.show();
          sortPresenter.loadCount(getSItemsId(fromPosition), getSItemsId(selectedHolder.getAdapterPosition()),
                  SessionManager.getInstance().getShopId(), fromPosition, selectedHolder.getAdapterPosition());
        } else {
          swipeRefreshLayout.setEnabled(true);
        }
        // Clearing the holder keeps a later idle event, with no drag before it, from sending
        // another request.
        selectedHolder = null;
      }
    }
  };
}
