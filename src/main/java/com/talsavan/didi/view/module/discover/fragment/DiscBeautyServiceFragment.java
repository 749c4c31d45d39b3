/*
 * Shows a two-column grid of workers for the current city, fetched page by page through a
 * WorkerListPresenter and drawn by a view binder. Loading is lazy: lazyLoad starts a first-page
 * load only once the presenter exists, the fragment is visible and the loading flag is false. The
 * flag is set when a refreshed page arrives. Login, VIP-loss and city events clear it and ask for
 * a reload, as does an empty result. Tapping a worker needs a logged-in VIP user; other users go
 * to login or get an invite dialog, and onDestroy tears the presenter, binder and dialog down.
 */
package com.talsavan.didi.view.module.discover.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.IMLoginEvent;
import com.talsavan.data.remote.DiscoverWorkerListQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.constant.Constants;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.model.RecyclerStateFoot2;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.ListBaseFragment;
import com.talsavan.didi.view.module.didi.activity.ArtificerDetailActivity;
import com.talsavan.didi.view.module.discover.callback.DiscoverWokerListView;
import com.talsavan.didi.view.module.discover.itemview.DiscoverWokerServiceListBeanViewBinder31;
import com.talsavan.didi.view.module.discover.presenter.WorkerListPresenter;
import com.talsavan.didi.view.module.mine.activity.InviteFriendActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.widget.dialog.tdialog.TDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnBindViewListener;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnViewClickListener;
import com.talsavan.didi.view.widget.dialog.tdialog.base.BindViewHolder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.space.SpacesItemDecoration;
import com.talsavan.domian.bean.DiscoverWokerListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerProfileUseCase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 美容服务
 */

public class DiscBeautyServiceFragment extends ListBaseFragment implements DiscoverWokerListView {
    private SwipeRefreshLayout refreshLayout;
    private DidiRecyclerView recyclerView;

    /**
     * Built on the first showVipDialog call and reused afterwards; dismissed and cleared in
     * onDestroy.
     */
    private TDialog vipDialog;
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_disc_beauty_service,null);
    }


    /**
     * Created in initPresenter and set to null in onDestroy, which is why loadData checks it
     * before use.
     */
    private WorkerListPresenter presenter;
    private DiscoverWokerServiceListBeanViewBinder31 binder;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.detach();
            presenter=null;
        }
        if(binder!=null){
            binder.release();
            binder=null;
        }
        if(vipDialog!=null){
            vipDialog.dismiss();
            vipDialog=null;
        }
    }
    /**
     * Becomes true only in initPresenter, so no load can start before the presenter exists.
     */
    boolean presenterReady=false;
    /**
     * Set to true when a refreshed page is shown and blocks further lazy loads; cleared by login,
     * VIP and city events, by an empty result and by setLoading.
     */
    boolean loading=false;
    boolean visibleToUser=false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser){
            visibleToUser=true;
        }else{
            visibleToUser=false;
        }
        lazyLoad();
        // Timber.tag applies only to the next log call, so it is repeated before each log.
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser "+isVisibleToUser+"   "+this.getClass().getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(IMLoginEvent iMLoginEvent){
        switch (iMLoginEvent){
            case LOGIN_OK:
            case LOGIN_OUT:
            case LOGIN_TOKEN_INVALID:
                Timber.tag("login");
                Timber.d("DiscBeautyServiceFragment LOGIN_OK LOGIN_OUT");
                loading=false;
                showLoadingState();
                lazyLoad();
                break;
            default:
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userVipChange(Event event){
        switch(event.getCode()){
            // Reloads only when the user is no longer VIP; gaining VIP keeps the current list.
            case "user_info_vip_change264":
                //当自己已经不是VIP用户时才去重新获取数据
                if(!SessionManager.getInstance().isVip()){
                   loading=false;
                    showLoadingState();
                    lazyLoad();
                }
                Timber.tag("vip");
                Timber.d("DiscBeautyServiceFragment receive vip change");
            break;
            // A city change reloads without showing the loading view. loadData then picks up the
            // new city name.
            case "cityChange256":
                loading=false;
                lazyLoad();
                Timber.tag("city");
                Timber.d("DiscBeautyServiceFragment  获取到了city的改变信息");
                break;
            default:
                break;
        }
    }



    /**
     * Returns null while the fragment is not attached to a context.
     */
    public Context getViewContext() {
        return getContext();
    }

    @Override
    protected void initViews() {

        // The loading view stays up until the presenter delivers a page through showWokerList.
        showLoadingState();
        recyclerView = findViewCached(R.id.recycler_service);
        refreshLayout =findViewCached(R.id.swipe_refresh_layout);
    }

    private void setupRecyclerView() {
        // The grid has two columns; the lookup below lets the footer fill a whole row. With items
        // [worker, worker, worker, footer], the third worker sits alone on row two and the footer
        // takes row three.
        recyclerView.addItemDecoration(new SpacesItemDecoration(5, 5));
        GridLayoutManager layoutManager =
                new GridLayoutManager(getViewContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // the footer item spans both columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position) instanceof RecyclerStateFoot2?2:1;
            }
        });
    }



    @Override
    protected void onRefresh() {
        loadData(true);
    }

    @Override
    protected void loadData(boolean clear) {
        // Without a known city no request is made and nothing is reported, so the loading view
        // stays until a later event or refresh.
        if (TextUtils.isEmpty(LocationHelper.getInstance().getCityName()))
        {
            return;
        }
        if (searchParams == null)
            searchParams = new SearchSellerParams();
        // A refresh resets paging to page 1 with 10 items. Otherwise the current pageNum and
        // pageSize are sent as they stand.
        if (clear){
            pageNum = 1;
            pageSize = 10;}
        // The same params object is reused, so each call overwrites these four keys; sortType is
        // always "2".
        searchParams.put("pageNum", String.valueOf(pageNum));
        searchParams.put("pageSize", String.valueOf(pageSize));
        searchParams.put("city", LocationHelper.getInstance().getCityName());
        searchParams.put("sortType", "2");
        if(presenter!=null){
            presenter.loadWorkers(searchParams, clear);
        }
    }

    @Override
    protected void initAdapter() {
        // The span lookup reads items, so the layout manager is set up before the adapter is
        // attached.
        setupRecyclerView();
        binder = new DiscoverWokerServiceListBeanViewBinder31(this);
        adapter.register(DiscoverWokerListBean.DataBean.WokerListBean.class, binder);
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView, refreshLayout, Constants.Flags.VALUE_ONE);
        boolean isVip = SessionManager.getInstance().isVip();
        binder.setClickListener(new DiscoverWokerServiceListBeanViewBinder31.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // Login and VIP are checked at tap time, not when the list was built. The cast
                // assumes index points at a worker item, not the footer.
                if(SessionManager.getInstance().isLoggedIn()){
                    if(SessionManager.getInstance().isVip()){
                        DiscoverWokerListBean.DataBean.WokerListBean w=(DiscoverWokerListBean.DataBean.WokerListBean) items.get(index);
                        ArtificerDetailActivity.start(getViewContext(),w.shopId,w.wokerId);
                    }else{
                        showVipDialog();
                    }
                }else{
                    LoginActivity2.start(getViewContext());
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        // Marking the presenter ready and then calling lazyLoad starts loading at once if the
        // fragment is already visible.
        presenter=new WorkerListPresenter(new SellerProfileUseCase(new DiscoverWorkerListQuery()));
        presenter.setView(this);
        presenterReady=true;
        lazyLoad();
    }
    @Override
    protected void lazyLoad() {
        // All three conditions must hold; any of the three can be the last one to become true, so
        // each is followed by a lazyLoad call.
        if(presenterReady&&!loading&&visibleToUser){
            loadData(true);
        }
    }

    @Override
    public void showWokerList(DiscoverWokerListBean dataBean, boolean isRefreash) {
        hideLoadingState();
        // Only a refresh sets the flag and clears the old items before the new page is added.
        if(isRefreash){
            loading=true;
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // A page counts as empty when totalCount is zero or the list is empty. This also holds for
        // a load-more page, and showEmptyState then clears the flag so the next lazy load fetches
        // again.
        if(dataBean.data.totalCount>0&&!ListUtils.isListEmptyOrNull(dataBean.data.wokerList)){
            addItems(dataBean.data.wokerList,isRefreash);
            // The 7 is passed to the base class alongside totalCount and decides how load-more
            // continues. Its meaning is set by setTotalCount.
            setTotalCount(dataBean.data.totalCount,7,isRefreash);
        }else{
            showEmptyState();
        }
    }
    public void showLoadingState() {
        showLoading();
    }

    public void hideLoadingState() {
        hideLoading();
    }

    /**
     * Clearing the flag here lets a later visibility change retry the fetch.
     */
    public void showEmptyState() {
        loading=false;
        showContent();
    }

    @Override
    public void showProgress(String msg, boolean isRefreash) {
        showLoadError(msg,isRefreash);
    }


    /**
     * Lets callers outside this class reset or set the flag that gates lazyLoad.
     */
    public void setLoading(boolean isLoading) {
        this.loading=isLoading;
    }

    public void showVipDialog() {
        if (vipDialog == null) {
            // The dialog takes 80% of the screen width and 88% of its height. Touching outside
            // does not close it, but the back key does.
            vipDialog = new TDialog.Builder(getChildFragmentManager())
                    .setLayoutRes(R.layout.dialog_user_tips_layout)
                    .setScreenWidthAspect(getActivity(), 0.8f)
                    .setScreenHeightAspect(getActivity(), 0.88f)
                    .setGravity(Gravity.CENTER)
                    .setTag("showPushCommodityDialog")
                    .setDimAmount(0.6f)
                    .setCancelableOutside(false)
                    .setCancelable(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            // Sets the dialog's notice text and relabels the confirm button; the
                            // text tells the user they are not VIP and can get VIP by inviting
                            // friends.
                            String notice1="系统检测到您还不是VIP会员\n邀请好友，免费领取VIP\n开启海量技师相册\n";
                            viewHolder.setText(R.id.dialog_txt_notice1,notice1);
                            viewHolder.setText(R.id.dialog_txt_confirm,"领取VIP");
                        }
                    }).addOnClickListener(new int[]{R.id.dialog_txt_confirm, R.id.dialog_txt_cancel})
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch(view.getId()){
                                // Confirm opens the invite screen and closes the dialog; cancel
                                // only closes it.
                                case R.id.dialog_txt_confirm:
                                    InviteFriendActivity.launch(getViewContext());
                                    tDialog.dismiss();
                                    break;
                                case R.id.dialog_txt_cancel:
                                    tDialog.dismiss();
                                    break;
                            }
                        }
                    })
                   .create();
        }
        vipDialog.show();

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
