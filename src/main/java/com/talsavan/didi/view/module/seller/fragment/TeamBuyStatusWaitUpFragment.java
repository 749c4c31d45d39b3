package com.talsavan.didi.view.module.seller.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.event.Event;
import com.talsavan.data.remote.CommodityDetailApi;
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
import com.talsavan.didi.view.module.seller.presenter.ShopUpdatePresenter;
import com.talsavan.didi.view.module.seller.view.CommodityListView;
import com.talsavan.didi.view.module.seller.view.CommodityStatusView;
import com.talsavan.didi.view.module.seller.view.ShopStatusView;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.dialog.CommodityFailedReasonDialog;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.CommodityListBean;
import com.talsavan.domian.bean.GetCommodityStatueBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.CityUseCase;
import com.talsavan.domian.usecase.PairSearchUseCase;
import com.talsavan.domian.usecase.SellerSearchUseCase3;

import timber.log.Timber;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists team-buy commodities in status "2". Supports deleting an item, viewing its refusal reason,
 * and editing it, with the same lazy-load rules as the other status tabs.
 */
public class TeamBuyStatusWaitUpFragment extends ListBaseFragment implements ShopStatusView, CommodityListView, CommodityStatusView {
	private SwipeRefreshLayout swipeRefreshLayout;
	private DidiRecyclerView recyclerView;
	private ManagerTeamBuyBaseBeanViewBinder viewBinder;
	private CommodityListPresenter presenter;
	private ShopUpdatePresenter updatePresenter;
	private CommodityStatusPresenter statusPresenter;
	private CommodityFailedReasonDialog failedReasonDialog;
	private AlertDialogBuilder confirmDialog;
	// set after a delete so later page loads count one item less
	private boolean hasDeleted = false;
	// the editor's keys, kept apart from the list requests' searchParams
	private SearchSellerParams pushParams;
	
	/**
	 * Lazy-load gate: a fetch needs a built view, a visible tab and no successful refresh since
	 * the last reset.
	 */
	boolean isInitView = false;
	boolean isFirstLoad = false;
	boolean isVisible = false;
	
	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.sellr_manager_team_buy_wait_up, null);
	}
	
	@Override
	public boolean isEventBusEnabled() {
		return true;
	}
	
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
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (isVisibleToUser) {
			isVisible = true;
		}
		else {
			isVisible = false;
		}
		requestData();
	}
	
	@Override
	protected void initViews() {
		setupEmptyView();
		recyclerView = findViewCached(R.id.recycler_team_buy_wait_up);
		swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
	}

	@Override
	protected void initListener() {
		RecyclerUtils.setLinearLayout(getContext(), recyclerView, 1, 5, 5);
		viewBinder = new ManagerTeamBuyBaseBeanViewBinder();
		adapter.register(CommodityListBean.DataBean.ShopCommodityListBean.class, viewBinder);
		recyclerView.setAdapter(adapter);
		initRecyclerView(recyclerView, swipeRefreshLayout, Constants.Flags.VALUE_TWO);
		viewBinder.setForceAction0Listener((v, pos, action) -> {
			// Actions 2 and 4 are ignored. Any other action opens the delete confirmation for that
			// row.
			if (action == 2
					|| action == 4) {
				return;
			}
			CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(pos);
			if (bean != null) {
				showDeleteConfirm(pos, bean);
			}
		});
		viewBinder.setReasonListener((v, position, status) -> {
			// The reason dialog opens only for status 3. If refuseReason is empty, placeholder
			// text is shown instead.
			if (status == 3) {
				CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(position);
				if (failedReasonDialog == null) {
					failedReasonDialog = CommodityFailedReasonDialog.newInstance();
				}
				if (!TextUtils.isEmpty(bean.refuseReason)) {
					failedReasonDialog.setReason(bean.refuseReason);
				}
				else {
					failedReasonDialog.setReason("暂无原因!");
				}
				failedReasonDialog.show(getActivity().getSupportFragmentManager(), "reason");
			}
		});
		viewBinder.setForceAction2Listener((v, pos) -> {
			CommodityListBean.DataBean.ShopCommodityListBean bean = (CommodityListBean.DataBean.ShopCommodityListBean) items.get(pos);
			pushParams = new SearchSellerParams();
			// Statues 5 and 7 open the editor with operateType "3". All others use "2".
			if (bean.statue == 5
					|| bean.statue == 7) {
				pushParams.put("operateType", "3");
			}
			else {
				pushParams.put("operateType", "2");
			}
			pushParams.put("shopId", String.valueOf(bean.shopId));
			pushParams.put("commodityId", String.valueOf(bean.commodityId));
			pushParams.put("commodityType", String.valueOf(bean.commodityType));
			pushParams.put("type", String.valueOf(bean.statue));
			// For attributeType 1 with a checkCommodityId, the check copy's status is fetched
			// first. showCommodityStatus then picks editStatue and launches the editor.
			if (bean.attributeType == 1 && !TextUtils.isEmpty(bean.checkCommodityId)) {
				// The edit keys were already put into pushParams above, so showCommodityStatus
				// only adds editStatue.
				statusPresenter.loadCommodityStatus(bean.checkCommodityId, pos);
			}
			else {
				pushParams.put("editStatue", "2");
				PushCommodityActivity.launch(getContext2(), pushParams);
			}
		});
		viewBinder.setImageLoader((imageView, url) -> GlideApp.with(TeamBuyStatusWaitUpFragment.this).load(url).into(imageView));
	}
	
	@Override
	public void showCommodityStatus(GetCommodityStatueBean bean, int pos) {
		// Opens the editor with editStatue "1" when the check copy has status 4, and "2"
		// otherwise.
		if (bean.data.statue == 4) {
			pushParams.put("editStatue", "1");
		}
		else {
			pushParams.put("editStatue", "2");
		}
		PushCommodityActivity.launch(getContext2(), pushParams);
	}
	
	private void showDeleteConfirm(final int pos, final CommodityListBean.DataBean.ShopCommodityListBean bean) {
		// The dialog is built once and reused. Each call replaces the button handlers, so the
		// positive button deletes the latest row it was opened for.
		if (confirmDialog == null) {
			confirmDialog = new AlertDialogBuilder(getContext2()).build();
		}
		confirmDialog.setMessage("是否删除该团购？");
		confirmDialog.setPositiveButton("确定", v -> {
			if (bean != null) {
				updatePresenter.updateShop(String.valueOf(bean.shopId), String.valueOf(bean.commodityId), pos);
			}
		}).setNegativeButton("取消", v -> {
			confirmDialog.dismiss();
		}).show();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.release();
		}
		if (updatePresenter != null) {
			updatePresenter.release();
		}
		if (viewBinder != null) {
			viewBinder.clearListeners();
			viewBinder = null;
		}
		if (failedReasonDialog != null) {
			failedReasonDialog.dismiss();
			failedReasonDialog = null;
		}
		if (confirmDialog != null) {
			confirmDialog.dismiss();
			confirmDialog = null;
		}
	}

	@Override
	protected void initData() {
		presenter = new CommodityListPresenter(new SellerSearchUseCase3(new ShopCommodityListQuery()));
		presenter.setView(this);
		updatePresenter = new ShopUpdatePresenter(new PairSearchUseCase(new ShopCommodityFetch()));
		updatePresenter.setView(this);
		statusPresenter = new CommodityStatusPresenter(new CityUseCase(new CommodityDetailApi()));
		statusPresenter.setView(this);
		isInitView = true;
		requestData();
	}
	
	@Override
	protected void requestData() {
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
		// A refresh resets paging to page 1 with 10 items.
		if (isRefresh) {
			pageNum = 1;
			pageSize = 10;
		}
		if (searchParams == null) {
			searchParams = new SearchSellerParams();
		}
		searchParams.put("pageNum", String.valueOf(pageNum));
		searchParams.put("pageSize", String.valueOf(pageSize));
		searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
		// Restricts the query to commodity status "2".
		searchParams.put("commodityStatue", "2");
		if (presenter != null) {
			presenter.loadCommodities(searchParams, isRefresh);
		}
	}

	@Override
	public void showCommodityList(CommodityListBean bean, boolean isRefresh) {
		if (isRefresh) {
			isFirstLoad = true;
			hasDeleted = false;
			items.clear();
			adapter.notifyDataSetChanged();
		}
		if (bean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(bean.data.shopCommodityList)) {
			addItems(bean.data.shopCommodityList, isRefresh);
			hideLoading();
			// After a delete, every later page load counts one less than the server total, until
			// the next refresh clears the flag.
			if (hasDeleted) {
				setTotalCount(bean.data.totalCount - 1, 7, isRefresh);
			}
			else {
				setTotalCount(bean.data.totalCount, 7, isRefresh);
			}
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
		super.showEmpty();
	}

	@Override
	public void showToast(String text) {
		ToastUtils.showBottomToast("操作失败!请检查网络重试!");
	}

	public void showEmpty() {
		isFirstLoad = false;
		showContent();
	}

	@Override
	public void showProgress(String msg, boolean pullToRefresh) {
		showLoadError(msg, pullToRefresh);
	}

	@Override
	public Context getContext2() {
		return getContext();
	}

	@Override
	public void showShopStatus(String text, int pos) {
		ToastUtils.showBottomToast("删除成功!");
		items.remove(pos);
		adapter.notifyItemRemoved(pos);
		// Rebinds the rows after pos so their bound positions match the list again.
		adapter.notifyItemRangeChanged(pos, adapter.getItemCount() - 1);
		hasDeleted = true;
		// The total drops by one for the removed row, e.g. 12 becomes 11.
		setTotalCount(totalCount - 1, 7, false);
		// With 7 or fewer rows left, a trailing RecyclerStateFoot2 footer is removed.
		if (adapter.getItemCount() > 0 &&
				adapter.getItemCount() <= 7 &&
				items.get(adapter.getItemCount() - 1) instanceof RecyclerStateFoot2) {
			int footPos = adapter.getItemCount() - 1;
			items.remove(footPos);
			adapter.notifyItemRemoved(footPos);
		}
		// An empty list shows the empty view and allows the next visible requestData to refetch.
		if (adapter.getItemCount() <= 0) {
			isFirstLoad = false;
			showContent();
		}
	}
}
