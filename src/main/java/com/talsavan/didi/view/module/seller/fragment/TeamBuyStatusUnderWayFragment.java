/*
 * Shows the current shop's paged list of commodities with status "4" in a swipe-to-refresh list,
 * and lets the user change a row's status or open it in the editor. CommodityListPresenter fetches
 * pages through loadData and answers with showCommodityList. SaveSellerPresenter posts a status
 * change for one row and answers with showOperationResult, which removes that row and broadcasts
 * an event. The flags isInitView, isFirstLoad and isVisible gate the automatic load: it happens
 * only after initData, while the page is visible, and while no refreshed result has arrived yet.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.remote.CommodityStatusPost;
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
import com.talsavan.didi.view.module.seller.presenter.SaveSellerPresenter;
import com.talsavan.didi.view.module.seller.view.CommodityListView;
import com.talsavan.didi.view.module.seller.view.ShopOperationView;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.CommodityListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerSearchUseCase3;
import com.talsavan.domian.usecase.TripleStringAltTask;

import timber.log.Timber;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamBuyStatusUnderWayFragment extends ListBaseFragment implements ShopOperationView, CommodityListView {
	private SwipeRefreshLayout swipeRefreshLayout;
	private DidiRecyclerView recyclerView;
	private ManagerTeamBuyBaseBeanViewBinder viewBinder;
	private CommodityListPresenter presenter;
	private SaveSellerPresenter operatePresenter;
	private LoadingDialog loadingDialog;
	
	/**
	 * isFirstLoad becomes true when a refreshed page arrives. It is cleared by showEmpty, by the
	 * push-success event and when the list is emptied, so the next visible requestData loads
	 * again.
	 */
	boolean isInitView = false;
	boolean isFirstLoad = false;
	boolean isVisible = false;
	
	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.sellr_manager_team_buy_under_way, null);
	}
	
	@Override
	public boolean isEventBusEnabled() {
		return true;
	}
	
	/**
	 * This can run before initData. requestData then does nothing because isInitView is still
	 * false, and initData repeats the check later.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser) {
			isVisible = true;
		}
		else {
			isVisible = false;
		}
		requestData();
	}
	
	/**
	 * Only the push-success code is handled. Clearing isFirstLoad lets requestData reload if the
	 * page is visible.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void commodityStatusChange(Event event) {
		switch (event.getCode()) {
			case "commodity_push_success275":
				isFirstLoad = false;
				requestData();
				break;
		}
	}
	
	@Override
	protected void initViews() {
		setupEmptyView();
		recyclerView = findViewCached(R.id.recycler_team_buy_under_way);
		swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
	}

	@Override
	protected void initListener() {
		RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 5, 5);
		viewBinder = new ManagerTeamBuyBaseBeanViewBinder();
		// The row type is registered before the adapter is attached, so the first bind can resolve
		// its binder.
		adapter.register(CommodityListBean.DataBean.ShopCommodityListBean.class, viewBinder);
		recyclerView.setAdapter(adapter);
		initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
		// Action 4 posts status "7" for the tapped row. pos travels with the request so
		// showOperationResult can remove that row. The dialog is created once and reused, and it
		// is not shown for a null row.
		viewBinder.setForceAction1Listener((v, pos, action) -> {
			switch (action) {
				case 4:
					if (loadingDialog == null) {
						loadingDialog = LoadingDialog.create(getContext2());
					}
					loadingDialog.setMessage("请等待...");
					CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(pos);
					if (bean != null) {
						loadingDialog.show();
						operatePresenter.saveSeller(String.valueOf(bean.shopId), String.valueOf(bean.commodityId), "7", pos);
					}
					break;
			}
		});
		// The editor gets its own map, so its keys stay out of the list requests.
		viewBinder.setForceAction2Listener((v, pos) -> {
			// operateType "2" and editStatue "1" are passed along with the row's ids, type and
			// status.
			CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(pos);
			SearchSellerParams pushParams = new SearchSellerParams();
			pushParams.put("operateType", "2");
			pushParams.put("shopId", String.valueOf(bean.shopId));
			pushParams.put("commodityId", String.valueOf(bean.commodityId));
			pushParams.put("commodityType", String.valueOf(bean.commodityType));
			pushParams.put("type", String.valueOf(bean.statue));
			pushParams.put("editStatue", "1");
			PushCommodityActivity.launch(getContext2(), pushParams);
		});
		// Glide is tied to this fragment, so pending loads follow its lifecycle.
		viewBinder.setImageLoader((imageView, url) -> GlideApp.with(TeamBuyStatusUnderWayFragment.this).load(url).into(imageView));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			// After release the presenter is nulled, so loadData's null check skips any later list
			// request.
			presenter.release();
			presenter = null;
		}
	}

	@Override
	protected void initData() {
		presenter = new CommodityListPresenter(new SellerSearchUseCase3(new ShopCommodityListQuery()));
		presenter.setView(this);
		operatePresenter = new SaveSellerPresenter(new TripleStringAltTask(new CommodityStatusPost()));
		operatePresenter.setView(this);
		// The flag is set before requestData so that a page already visible loads now.
		isInitView = true;
		requestData();
	}
	
	@Override
	protected void requestData() {
		// Example: initData done, page visible and isFirstLoad false gives a refresh of page 1. If
		// any one of these fails, only the log line runs.
		if (isInitView && !isFirstLoad && isVisible) {
			loadData(true);
		}
		Timber.tag("fragment");
		Timber.d("isInitView=" + isInitView + ",isFirstLoad=" + isFirstLoad +",isVisible=" + isVisible);
	}

	@Override
	protected void onRefresh() {
		loadData(true);
	}

	@Override
	protected void loadData(boolean isRefresh) {
		// A refresh resets to page 1 with 10 rows. Otherwise pageNum keeps the value held by the
		// base class.
		if (isRefresh) {
			pageNum = 1;
			pageSize = 10;
		}
		// One params map is reused, and every call overwrites the same four keys.
		if (searchParams == null) {
			searchParams = new SearchSellerParams();
		}
		searchParams.put("pageNum", String.valueOf(pageNum));
		searchParams.put("pageSize", String.valueOf(pageSize));
		searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
		searchParams.put("commodityStatue", "4");
		if (presenter != null) {
			presenter.loadCommodities(searchParams, isRefresh);
		}
	}

	@Override
	public void showCommodityList(CommodityListBean bean, boolean isRefresh) {
		// Marking isFirstLoad stops later visibility changes from reloading a list that is already
		// filled.
		if (isRefresh) {
			isFirstLoad = true;
			items.clear();
			adapter.notifyDataSetChanged();
		}
		// Rows are added only when totalCount is positive and the list is non-empty. Otherwise
		// showEmpty clears isFirstLoad, so the next visible requestData tries again.
		if (bean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(bean.data.shopCommodityList)) {
			addItems(bean.data.shopCommodityList, isRefresh);
			hideLoading();
			setTotalCount(bean.data.totalCount, 7, isRefresh);
		}
		else {
			showEmpty();
		}
	}

	public void setupEmptyView() {
		showContent();
	}

	@Override
	public void hideLoading() {
		// Calls the base showEmpty directly, skipping this class's override that resets
		// isFirstLoad.
		super.showEmpty();
	}

	@Override
	public void showToast(String text) {
		// The given text is not shown. A fixed failure message is shown after the dialog is
		// closed.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		ToastUtils.showBottomToast("操作失败!请检查网络重试!");
	}

	public void showEmpty() {
		isFirstLoad = false;
		showContent();
	}

	@Override
	public void showProgress(String msg, boolean pullToRefresh) {
		// Progress is passed to the base class's load-error display.
		showLoadError(msg, pullToRefresh);
	}

	@Override
	public Context getContext2() {
		return getContext();
	}

	@Override
	public void showOperationResult(String text, int pos) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		ToastUtils.showBottomToast("操作成功!");
		// The range update after removal rebinds the rows that shifted up, so their positions
		// match the list again.
		items.remove(pos);
		adapter.notifyItemRemoved(pos);
		adapter.notifyItemRangeChanged(pos, adapter.getItemCount() - 1);
		setTotalCount(totalCount - 1, 7, false);
		// Example: deleting one of three rows leaves two rows plus a RecyclerStateFoot2 footer.
		// The count is 3 and the last item is the footer, so the footer is removed too.
		if (adapter.getItemCount() > 0 &&
				adapter.getItemCount() <= 7 &&
				items.get(adapter.getItemCount() - 1) instanceof RecyclerStateFoot2) {
			int footPos = adapter.getItemCount() - 1;
			items.remove(footPos);
			adapter.notifyItemRemoved(footPos);
		}
		// With nothing left, isFirstLoad is cleared so the next visible requestData loads again.
		if (adapter.getItemCount() <= 0) {
			isFirstLoad = false;
			showContent();
		}
		// Other listeners learn that a commodity's state changed.
		EventBusUtil.sendEvent(new Event("commodity_state_change276"));
	}
}
