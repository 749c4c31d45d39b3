/*
 * Shows the signed-in user's messages as a list that grows upward. Pull-to-refresh fetches the
 * next page and prepends it in reversed order, keeping the view near the previous items. initData
 * creates the two presenters and calls requestData. When the stored red-dot flag is set,
 * requestData first asks messageCenterPresenter to load; onRedDotCleared then clears the flag,
 * posts an event and loads page one. Otherwise page one loads directly, and showMessages handles
 * both first and later pages. XGPush is told when the screen starts and stops.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import timber.log.Timber;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.remote.PagedListApi;
import com.talsavan.data.remote.UserProfileApi;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.SpHelper;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.presenter.MsgAllTypePresenter;
import com.talsavan.didi.view.module.didi.view.MsgListView;
import com.talsavan.didi.view.module.mine.view.MessageCenterView;
import com.talsavan.didi.view.module.mine.itemview.MsgAllTypeViewViewBinder;
import com.talsavan.didi.view.module.mine.presenter.DefaultModelPresenter;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerStateFootViewBinder;
import com.talsavan.didi.view.widget.recyclerview.ScrollOffset;
import com.talsavan.didi.view.widget.recyclerview.TxSwipeRefreshLayout;
import com.talsavan.didi.view.widget.recyclerview.space.SpacesItemDecoration;
import com.talsavan.domian.bean.MsgAllTypeBean;
import com.talsavan.domian.usecase.CouponListUseCase;
import com.talsavan.domian.usecase.SellerReviewUseCase;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.Collections;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MessageCenterActivity1 extends BaseActivity implements MsgListView, MessageCenterView{

	@BindView(R.id.rl_no_connect) RelativeLayout mRlNoConnect;
	@BindView(R.id.swipe_refresh_layout) TxSwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.recycler_session) DidiRecyclerView mRecyclerView;
	@BindView(R.id.rl_no_message) RelativeLayout mRlNoMessage;
	@BindView(R.id.imageview_no_message) ImageView mImageviewNoMessage;
	Unbinder unbinder;

	Items items;
	MultiTypeAdapter adapter;
	MsgAllTypePresenter messageListPresenter;
	DefaultModelPresenter messageCenterPresenter;

	LinearLayoutManager layoutManager;

	/**
	 * pageIndex is the next page to request: 1 for a first load, set to 2 after it and incremented
	 * after each later page. pageCount is the rounded-up number of pages.
	 */
	int totalCount ;
	int pageSize = 10;
	int pageCount;
	int pageIndex = 1;

	/**
	 * While initialLoading is true, touches on the list are swallowed. requestData does nothing
	 * while loadingMore is true.
	 */
	boolean initialLoading = false;
	boolean loadingMore = false;


	/**
	 * Users who are not logged in are sent to LoginActivity2 instead of this screen.
	 */
	public static void start(Context context) {
		if (SessionManager.getInstance().isLoggedIn()){
			launch(context, MessageCenterActivity1.class);
		} else {
			LoginActivity2.start(context);
		}

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// A logged-out user also gets MainActivity launched, but creation of this activity still
		// continues.
		if (!SessionManager.getInstance().isLoggedIn()){
			launch(this, MainActivity.class);
		}
		super.onCreate(savedInstanceState);


	}

	@Override
	protected void onResume() {
		super.onResume();
		// The onActivityStarted and onActivityStoped calls are paired across onResume and onPause.
		XGPushManager.onActivityStarted(this);
		XGPushClickedResult click = new XGPushClickedResult();
		Timber.tag("XGPush");
		Timber.d("XGPush" + click.getCustomContent() + click.getTitle() + click.getMsgId(), new Object[0]);
	}

	@Override
	protected void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(this);
	}

	@Override
	public View createView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.activity_message_list, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
		if (messageCenterPresenter != null){
			messageCenterPresenter.detach();
			messageCenterPresenter = null;
		}

		if (messageListPresenter != null){
			messageListPresenter.detach();
			messageListPresenter = null;
		}

	}

	@Override
	protected void applyLowProfile() {
		unbinder = ButterKnife.bind(this);
		initTitleFromActivity();
		initStatusBar();
		// The loading state stays until the first page arrives and showMessages calls hideLoading.
		showLoadingView();
		Log.e("TPush", "token=" + XGPushConfig.getToken(this));

	}

	@Override
	protected void initListener() {
		// Converts 15dp of spacing and 5dp of top spacing to pixels for the item decoration.
		int space = DensityUtils.dpToPx(this, 15.0F);
		int topSpace = DensityUtils.dpToPx(this, 5.0F);

		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addItemDecoration(new SpacesItemDecoration(space, topSpace));

		items = new Items();
		adapter = new MultiTypeAdapter();
		// Two item types are registered: message entries and the ScrollOffset footer state.
		adapter.register(MsgAllTypeBean.DataBean.ListBean.class, new MsgAllTypeViewViewBinder(this));
		adapter.register(ScrollOffset.class, new RecyclerStateFootViewBinder(Constants.Flags.VALUE_ONE));
		mRecyclerView.setAdapter(adapter);


		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// When offline, a toast is shown and the spinner is stopped before any request is
				// made.
				if (!com.zhouyou.http.utils.Utils.isNetworkAvailable(getContext2())){
					ToastUtils.showBottomToast("网络未连接!请检查重试!");
					mSwipeRefreshLayout.setRefreshing(false);
					return;
				}

				// A pull loads the next, older page with initial false; it does not reload page
				// one.
				loadPage(false);
			}
		});

		mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return initialLoading ? true : false;
			}
		});


		mSwipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
			@Override
			public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
				// Refresh is allowed only while item 0 is completely visible. An empty list gives
				// position -1, which also blocks it.
				if (mRecyclerView == null){
					return false;
				}
				LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView
						.getLayoutManager();
				return layoutManager.findFirstCompletelyVisibleItemPosition() != 0;
			}
		});

	}

	@Override
	protected void initData() {
		messageListPresenter = new MsgAllTypePresenter(new SellerReviewUseCase(new PagedListApi()));
		messageListPresenter.setView(this);

		messageCenterPresenter = new DefaultModelPresenter(new CouponListUseCase(new UserProfileApi()));
		messageCenterPresenter.setView(this);


		requestData();


	}

	/**
	 * A first load resets paging to page 1 with size 10; later loads reuse the current pageIndex.
	 */
	public void loadPage(boolean initial){
		if (initial){
			pageIndex = 1;
			pageSize = 10;
		}

		messageListPresenter.fetchMsgAllType(String.valueOf(pageIndex),
				String.valueOf(pageSize), initial);
	}

	@Override
	public void requestData() {
		if (messageListPresenter != null && !loadingMore){
			initialLoading = true;

			boolean isShowMessageRedDot = SpHelper.getBbccaaPrefs(this).getBoolean("KEY_IS_SHOW_MESSAGE_RED_DOT", false);
			// The red-dot flag comes from stored preferences and defaults to false when no value
			// is stored.
			if (isShowMessageRedDot){
				//显示红点 ，就调用获取消息接口
				messageCenterPresenter.loadDefaultModel();
			}else {
				loadPage(true);
			}
		}
	}

	@Override
	public void showMessages(MsgAllTypeBean model, boolean initial) {

		hideLoading();

		// This scroll is requested before the new items are set. It targets the returned list's
		// last index with a 20-pixel offset.
		if (model.data.totalCount > 3 && initial){
			layoutManager.scrollToPositionWithOffset(model.data.list.size() - 1, 20);
		}


		if (initial){
			items.clear();
			if (model.data.totalCount > 0){

				Collections.reverse(model.data.list);
				items.addAll(model.data.list);
				pageIndex = 2;

				// Returning when pageSize is 0 avoids dividing by zero below, but it also skips
				// setItems and the notify call.
				if (pageSize == 0){
					return;
				}

				totalCount = model.data.totalCount;
				// Ceiling division: 23 messages with a page size of 10 give (23 + 9) / 10 = 3
				// pages.
				pageCount = (totalCount + pageSize - 1) / pageSize;

				adapter.setItems(items);
			} else {
				showEmptyState();
			}
			adapter.notifyDataSetChanged();
			initialLoading = false;
		} else {
			mSwipeRefreshLayout.setRefreshing(false);
			// The "no more" toast appears only when totalCount is 0 and list is null together.
			if (model.data.totalCount == 0 && model.data.list == null){
				ToastUtils.showBottomToast("没有更多了!");
			} else {
				pageIndex += 1;
				int preItemSize = items.size();

				Collections.reverse(model.data.list);
				items.addAll(0, model.data.list);

				// The inserted count is the new size minus the old one, so 10 old items plus 10
				// prepended ones report 10 insertions at 0.
				adapter.notifyItemRangeInserted(0, items.size() - preItemSize);

				// position of the item that was first before the older messages were prepended
				int currentIndex =  adapter.getItemCount() - preItemSize
						- (model.data.list.size() > 1 ? 1 : 0);

				Timber.tag("move");
				Timber.d("currentIndex " + currentIndex, new Object[0]);
				// With 10 items shown and 10 prepended, currentIndex is 20 - 10 - 1 = 9; a single
				// prepended item gives 11 - 10 - 0 = 1. The -220 offset is in pixels.
				layoutManager.scrollToPositionWithOffset(currentIndex, -220);
			}

			// Cleared after every later page, including the "no more" case, so requestData can run
			// again.
			loadingMore = false;
		}


	}

	public void showLoadingView(){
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


	public void showEmptyState() {
		showContent();
	}

	@Override
	public void showError(String error) {

		showError2(error);
	}

	@Override
	public void onRedDotCleared(String result) {

		//清除红点，缓存false
		SpHelper.getBbccaaPrefs(this).putBoolean2("KEY_IS_SHOW_MESSAGE_RED_DOT", false);

		// Posts an event tagged with 1 so listeners elsewhere can update the red dot, then reloads
		// page one.
		EventBusUtil.sendEvent(new Event("check_is_show_message_red_dot289", 1));

		loadPage(true);
	}

	/**
	 * Returns the activity for the refresh listener's network check, where this would mean the
	 * listener.
	 */
	public Context getContext2() {
		return this;
	}
}
