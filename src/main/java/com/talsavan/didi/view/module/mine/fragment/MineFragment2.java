/*
 * Builds the "mine" page as a fixed four-row list whose header and level rows switch between
 * logged-in (1) and logged-out (0) modes. Pull-to-refresh, for logged-in users only, and some
 * EventBus events ask UserHomePagePresenter for the home-page detail. showUserInfo saves that
 * detail to SessionManager, switches the rows to logged-in mode and then asks MyGoldPresenter for
 * the balance. showMyGold writes the balance back into the saved detail. Login and logout events
 * flip the row modes, and logout also wipes prefs and the session.
 */
package com.talsavan.didi.view.module.mine.fragment;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import timber.log.Timber;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.SellerInfoApi;
import com.talsavan.data.remote.UserInfoRequest;
import com.talsavan.data.event.Event;
import com.talsavan.data.event.IMLoginEvent;
import com.talsavan.didi.R;
import com.talsavan.didi.util.SpHelper;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.model.MineCollectAndOriginalBean;
import com.talsavan.didi.model.MineFunctionBean;
import com.talsavan.didi.model.MineLevelAndExperienceBean;
import com.talsavan.didi.model.MineLoginStatusBean;
import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.mine.contract.MineView2;
import com.talsavan.didi.view.module.mine.itemview.MineCollectViewBinder;
import com.talsavan.didi.view.module.mine.itemview.MineFunctionViewBinder;
import com.talsavan.didi.view.module.mine.itemview.MineLevelAndExperienceBeanViewBinder;
import com.talsavan.didi.view.module.mine.itemview.MineLoginStatusBeanViewBinder;
import com.talsavan.didi.view.module.mine.presenter.UserHomePagePresenter;
import com.talsavan.didi.view.module.seller.presenter.MyGoldPresenter;
import com.talsavan.didi.view.module.seller.view.UserGoldView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.statusbar.StatusBarColor;
import com.talsavan.domian.usecase.BannerListUseCase;
import com.talsavan.domian.usecase.AccountTask;
import com.talsavan.domian.bean.UserGetMyGoldBean;
import com.talsavan.domian.bean.UserHomePageDetailBean;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * It implements both view contracts: MineView2 receives the user detail and UserGoldView receives
 * the gold balance.
 */
public class MineFragment2 extends BaseFragment implements MineView2, UserGoldView {
    private UserHomePagePresenter presenter;
    /**
     * ButterKnife fields can't be private because the generated binder assigns them directly.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    Unbinder unbinder;
    private MultiTypeAdapter adapter;
    /**
     * The binders are kept as fields so login and logout can change their mode before the adapter
     * is refreshed.
     */
    MineLoginStatusBeanViewBinder loginStatusBinder;
    MineLevelAndExperienceBeanViewBinder levelBinder;
    MineFunctionViewBinder functionBinder;

    // 表示列表数据
    private Items items;

    private MyGoldPresenter sellerPresenter;//获取用户金币

    @Override
    public View createView(LayoutInflater inflater) {

        View view = inflater.inflate(R.layout.fragment_mine2, null);

        //绑定到butterknife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, mRecyclerView and mSwipeRefreshLayout are null.
        unbinder.unbind();
        presenter.detach();
    }


    @Override
    public boolean isEventBusEnabled() {
        // Opts this fragment in to EventBus delivery for the two @Subscribe handlers below.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void infoChage(Event event) {
        // Name, sex and header changes only re-render the header row in logged-in mode. VIP and
        // evaluation events refetch the whole detail, which then flows through showUserInfo.
        switch (event.getCode()) {
            case "user_info_name_change263":
            case "user_info_sex_change273":
            case "user_info_header_change272":
                if (loginStatusBinder != null) {
                    loginStatusBinder.setLoginState(1);
                }
                break;
            case "user_info_vip_change264":
            case "order_status_evaluate257":
                if (presenter != null) {
                    presenter.loadHomePageDetail();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(IMLoginEvent event) {
        // Logout and an invalid token are handled the same way: stored prefs and the session are
        // cleared before the rows switch to logged-out mode.
        switch (event) {
            case LOGIN_OK:
                showLoggedInViews();
                Timber.tag("login");
                Timber.d("MineFragment  LOGIN_OK",new Object[]{});
                break;
            case LOGIN_OUT:
            case LOGIN_TOKEN_INVALID:
                Timber.tag("login");
                Timber.d("MineFragment  LOGIN_OUT",new Object[]{});
                SpHelper.clearAllPrefs(getViewContext());
                SessionManager.getInstance().clearSession();
                resetLoggedOutViews();
                break;
            default:
                break;
        }
    }

    /**
     * 显示未登录用户view
     */
    private void resetLoggedOutViews() {
        // The row modes change only once initListener has created both binders.
        if (loginStatusBinder != null && levelBinder != null) {
            loginStatusBinder.setLoginState(0);
            levelBinder.setMode(0);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示已登录用户view
     */
    public void showLoggedInViews() {
        if (loginStatusBinder != null && levelBinder != null) {
            loginStatusBinder.setLoginState(1);
            levelBinder.setMode(1);
        }
        adapter.notifyDataSetChanged();
    }




    @Override
    protected void initViews() {

        StatusBarColor.setTranslucentForView(
                getActivity(),
                0,
                findViewCached(R.id.swipe_refresh_layout));

    }

    @Override
    protected void initListener() {
        //设置列表布局
        RecyclerUtils.setLinearLayout(getViewContext(), mRecyclerView, 1, 0, 0);
        adapter = new MultiTypeAdapter();

        loginStatusBinder = new MineLoginStatusBeanViewBinder(this);
        levelBinder = new MineLevelAndExperienceBeanViewBinder(getContext());
        functionBinder = new MineFunctionViewBinder(getContext());
        adapter.register(MineLoginStatusBean.class, loginStatusBinder);
        adapter.register(MineCollectAndOriginalBean.class, new MineCollectViewBinder(getContext()));
        adapter.register(MineLevelAndExperienceBean.class, levelBinder);
        adapter.register(MineFunctionBean.class, functionBinder);

        // 给列表添加数据
        items = new Items();


        // Both branches add the same four rows. Only the value passed to the status and level rows
        // differs: 1 when logged in, 0 when logged out.
        if (SessionManager.getInstance().isLoggedIn()) {

            items.add(new MineLoginStatusBean(1));
            items.add(new MineCollectAndOriginalBean());
            items.add(new MineLevelAndExperienceBean(1));
            items.add(new MineFunctionBean());
        } else {

            items.add(new MineLoginStatusBean(0));
            items.add(new MineCollectAndOriginalBean());
            items.add(new MineLevelAndExperienceBean(0));
            items.add(new MineFunctionBean());
        }

        // Connect the adapter with the data source
        adapter.setItems(items);

        adapter.notifyDataSetChanged();

        // Apply adapter
        mRecyclerView.setAdapter(adapter);


        // A logged-out user gets a toast, and the spinner is stopped at once because no request
        // would end it. Otherwise showUserInfo or showError4 stops it.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!SessionManager.getInstance().isLoggedIn()) {
                    ToastUtils.showBottomToast("请先登录!");
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }else{
                    if (presenter != null)
                        presenter.loadHomePageDetail();
                }
            }
        });



    }

    @Override
    protected void requestData() {

    }


    @Override
    protected void initData() {

        // There are two presenters: one for the home-page detail and one for the gold balance,
        // which is requested only after the detail arrives.
        presenter = new UserHomePagePresenter(new BannerListUseCase(new UserInfoRequest()));
        presenter.setView(this);

        sellerPresenter = new MyGoldPresenter(new AccountTask(new SellerInfoApi()));
        sellerPresenter.setView(this);

    }

    @Override
    public void showUserInfo(UserHomePageDetailBean result) {
        // The detail is saved before the gold request so that showMyGold has a stored record to
        // merge into.
        mSwipeRefreshLayout.setRefreshing(false);

        SessionManager.getInstance().saveUserInfo(result);

        showLoggedInViews();

        if (sellerPresenter != null)
            sellerPresenter.loadMyGold();

    }

    @Override
    public void showError4(String err) {
        ToastUtils.showBottomToast(err);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMyGold(UserGetMyGoldBean result) {
        // User info may already be cleared by a logout, in which case the balance is dropped.
        UserHomePageDetailBean homePageDetailBean = SessionManager.getInstance().getUserInfo();
        // If no detail is stored, the balance is dropped.
        if (homePageDetailBean == null) {
            return;
        }
        // Only myGold is replaced; the rest of the stored detail is saved back unchanged.
        homePageDetailBean.data.myGold = result.data.gold;

        SessionManager.getInstance().saveUserInfo(homePageDetailBean);
    }

    @Override
    public void showError(String err) {
        ToastUtils.showBottomToastAlt(err);
    }

    @Override
    public void hideLoading() {

    }

    public Context getViewContext() {
        return this.getContext();
    }
}
