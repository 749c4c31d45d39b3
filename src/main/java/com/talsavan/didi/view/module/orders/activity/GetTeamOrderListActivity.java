/*
 * Shows the user's team orders as a paged, swipe-to-refresh list and lets each row be shared to
 * QQ. The presenter created in initData is driven by loadData. showSuccessTeamOrders receives each
 * page and rewrites its logo and countdown fields before adding it to the inherited items list. A
 * row click looks up its bean in items and builds share parameters for ShareManager. onDestroy
 * releases the binder, presenter and share helper.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.PagedFetch;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.contact.ShareManager;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.base.ListBaseActivity;
import com.talsavan.didi.view.module.orders.itemview.OrderSuccessTeamViewBinder2;
import com.talsavan.didi.view.module.orders.presenter.SuccessTeamOrderListPresenter;
import com.talsavan.didi.view.module.orders.view.SuccessTeamOrderListView;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.SuccessTeamOrderListBean;
import com.talsavan.domian.usecase.ItemPairUseCase;

import java.util.List;

/**
 * 我的拼团列表
 */
public class GetTeamOrderListActivity extends ListBaseActivity implements SuccessTeamOrderListView {

	OrderSuccessTeamViewBinder2 teamBinder;
	private SuccessTeamOrderListPresenter presenter;
	private DidiRecyclerView recyclerView;
	private SwipeRefreshLayout refreshLayout;
	private SearchSellerParams shareParams;
	private ShareManager shareHelper;

	public static void start(Context context) {
		launch(context, GetTeamOrderListActivity.class, null);
	}

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.activity_get_team_order_list, null);
	}

	@Override
	protected void applyLowProfile() {
		initTitleBar();
		initStatusBar();
		recyclerView = findViewCached(R.id.recycler_success_team);
		refreshLayout = findViewCached(R.id.swipe_refresh_layout);
	}

	@Override
	protected void initListener() {
		RecyclerUtils.setLinearLayout(this, recyclerView, 1, 5, 5);

		teamBinder = new OrderSuccessTeamViewBinder2(this);
		// Rows are matched to the binder by bean class, so only TeamOrderListBean items render
		// through it.
		adapter.register(SuccessTeamOrderListBean.DataBean.TeamOrderListBean.class, teamBinder);
		recyclerView.setAdapter(adapter);

		initRecyclerView(recyclerView, refreshLayout, Constants.Flags.VALUE_ONE);

		teamBinder.setJoinListener(new OrderSuccessTeamViewBinder2.OnTeamItemClickListener() {
			@Override
			public void onItemClick(View position, int type) {
				// The listener's int argument is used as the index into items, so it must be the
				// clicked row's adapter position.
				SuccessTeamOrderListBean.DataBean.TeamOrderListBean bean = (SuccessTeamOrderListBean.DataBean.TeamOrderListBean) items.get(type);
				shareTeamOrder(bean);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detach();

		if (teamBinder != null) {
			teamBinder.release();
			teamBinder = null;
		}

		if (shareHelper != null) {
			shareHelper.release();
			shareHelper = null;
		}
	}

	@Override
	protected void initData() {
		// The presenter must exist before requestData runs, because requestData does nothing while
		// it is null.
		presenter = new SuccessTeamOrderListPresenter(new ItemPairUseCase(new PagedFetch()));
		presenter.setView(this);

		requestData();
	}

	@Override
	protected void requestData2() {
		loadData(true);
	}

	@Override
	protected void loadData(boolean isRefresh) {
		// A refresh restarts at page 1 with 10 rows. Otherwise the inherited pageNum and pageSize
		// are sent unchanged.
		if (isRefresh) {
			pageNum = 1;
			pageSize = 10;
		}
		if (presenter != null) {
			presenter.loadSuccessTeamOrders(String.valueOf(pageNum), String.valueOf(pageSize), isRefresh);
		}
	}

	@Override
	public void requestData() {
		if (presenter != null) {
			loadData(true);
		}
	}

	@Override
	public void showSuccessTeamOrders(SuccessTeamOrderListBean bean, boolean isRefresh) {
		// Clearing before the page is added keeps a refresh from appending to stale rows.
		if (isRefresh) {
			items.clear();
			adapter.notifyDataSetChanged();
		}

		// A zero total, or an empty or null list, takes the empty branch even if the other field
		// says otherwise.
		if (bean.data.totalCount > 0 && !ListUtils.isListEmptyOrNull(bean.data.teamOrderList)) {
			addItems(prepareTeamOrders(bean.data.teamOrderList), isRefresh);
			onListLoaded();

			setTotalCount(bean.data.totalCount, 7, isRefresh);
		} else {
			onListEmpty();
		}
	}

	private List<SuccessTeamOrderListBean.DataBean.TeamOrderListBean> prepareTeamOrders(List<SuccessTeamOrderListBean.DataBean.TeamOrderListBean> beans) {
		for (int i = 0; i < beans.size(); i++) {
			SuccessTeamOrderListBean.DataBean.TeamOrderListBean bean = beans.get(i);
			// Rewrites shopLogo in place to photoBaseUrl plus the transformed path, so each bean
			// must pass through here only once.
			bean.shopLogo = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.shopLogo);
			// The remaining time is scaled by 1000, and finishTime is set to now plus that amount.
			// For example, surplusTime 90 becomes 90000, with finishTime 90000 ms from now.
			if (bean.isEnd == 1) {//没有结束,其实就是可以参加
				bean.surplusTime = bean.surplusTime * 1000;
				bean.finishTime = bean.surplusTime + System.currentTimeMillis();
			}
		}

		return beans;
	}

	public void onListLoaded() {
		showEmpty();
	}

	public void onListEmpty() {
		showContent();
	}

	@Override
	public void showProgress(String msg, boolean isLoadMore) {
		showLoadError(msg, isLoadMore);
	}

	public void shareTeamOrder(SuccessTeamOrderListBean.DataBean.TeamOrderListBean bean) {
		if (bean != null) {
			if (shareParams == null) {
				shareParams = new SearchSellerParams();
			}
			// One params object is reused across shares and cleared each time, so keys from an
			// earlier row cannot carry over.
			shareParams.clear();
			shareParams.put("shareStyle", "share_shop_team_commodity");
			shareParams.put("shopId", String.valueOf(bean.shopId));
			shareParams.put("amount", String.valueOf(bean.amount));
			shareParams.put("commodityName", bean.commodityName);
			shareParams.put("teamId", String.valueOf(bean.teamId));
			shareParams.put("commodityId", String.valueOf(bean.commodityId));

			if (shareHelper == null) {
				shareHelper = ShareManager.newInstance();
			}
			shareHelper.startShare(this, bean.shopLogo, shareParams);
			// When ShareManager hands back the bundle, it is sent to QQ through the helper's
			// Tencent instance and listener.
			shareHelper.setCallback(new ShareManager.ShareCallback() {
				@Override
				public void onShare(Bundle bundle) {
					shareHelper.getTencent().shareToQQ(GetTeamOrderListActivity.this, bundle, shareHelper.getQqListener());
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The helper exists only after a first share; once it does, reset runs on every pause.
		if (shareHelper != null) {
			shareHelper.reset();
		}
	}

}
