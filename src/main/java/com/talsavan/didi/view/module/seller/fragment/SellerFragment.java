/*
 * Shows the seller home screen as a recycler list whose first row is a header string and whose
 * second row holds either shop statistics or market charge data, fetched by one of two presenters
 * chosen from the session role. initData builds the presenters and marks the fragment initialized.
 * initData and visibility changes both go through requestData, which loads once per view until a
 * logout or a view rebuild. Pull-to-refresh, charge results and LOGIN_OK call loadData directly.
 * Date-type changes from the row binders rewrite the shared searchParams and query again, and the
 * result callbacks copy the chosen date type back into the bean. EventBus events handle login
 * changes and shop renames, and a camera permission request gates the scanner screen.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.IMLoginEvent;
import com.talsavan.data.remote.SellerInfoApi;
import com.talsavan.data.remote.SellerTaskFetch;
import com.talsavan.data.remote.UserInfoRequest;
import com.talsavan.didi.R;
import com.talsavan.didi.model.MarketAllDataBean;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.mine.contract.MineView2;
import com.talsavan.didi.view.module.mine.presenter.UserHomePagePresenter;
import com.talsavan.didi.view.module.seller.activity.CustomViewFinderScannerActivity3;
import com.talsavan.didi.view.module.seller.activity.SellerMarketChargeRefundActivity;
import com.talsavan.didi.view.module.seller.activity.SellerRechargeActivity;
import com.talsavan.didi.view.module.seller.itemview.SellerFunctionBeanViewBinder;
import com.talsavan.didi.view.module.seller.itemview.SellerManageDataBeanViewBinder;
import com.talsavan.didi.view.module.seller.itemview.SellerManageMarketChargeViewBinder;
import com.talsavan.didi.view.module.seller.presenter.SellerDataPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopBackHomePagePresenter;
import com.talsavan.didi.view.module.seller.view.MarketDataView;
import com.talsavan.didi.view.module.seller.view.ShopHomePageView;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.permission.PermissionSettingsHelper;
import com.talsavan.didi.weight.permission.RationaleDialogHelper;
import com.talsavan.didi.weight.statusbar.StatusBarColor;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopBackHomePageDetailBean;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.talsavan.domian.usecase.BannerListUseCase;
import com.talsavan.domian.usecase.SellerNoteUseCase2;
import com.talsavan.domian.usecase.SellerRatingUseCase;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import timber.log.Timber;

/**
 * 用于商家
 */
public class SellerFragment extends BaseFragment implements MineView2, ShopHomePageView, MarketDataView {

    @BindView(R.id.swipe_refresh_layout_func)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_func)
    RecyclerView mRecyclerView;
    /**
     * Holds the binding made in createView; onDestroyView unbinds it, which nulls the two bound
     * views.
     */
    Unbinder unbinder;

    /**
     * requestStatistics sends market date changes to sellerHomePresenter and shop data date
     * changes to sellerPresenter. initData and loadData create whichever one is needed, and
     * onDestroyView releases and nulls both.
     */
    private ShopBackHomePagePresenter sellerPresenter;
    private SellerDataPresenter sellerHomePresenter;
    private UserHomePagePresenter userHomePresenter;

    private SellerFunctionBeanViewBinder functionViewBinder;
    private SellerManageDataBeanViewBinder dataViewBinder;
    private SellerManageMarketChargeViewBinder marketChargeViewBinder;

    /**
     * Backing list for the adapter: index 0 is the header String and index 1 the data bean. String
     * rows use functionViewBinder, so the header row also carries the scan callback.
     */
    private Items items;
    private MultiTypeAdapter adapter;


    private LoadingDialog loadingDialog;
    private AlertDialogBuilder permissionDialog;
    private RationaleDialogHelper rationaleListener;
    private PermissionSettingsHelper progressDialog;

    /**
     * Query key for the date type: "type" when the session user is a minister, "dateType"
     * otherwise. loadData computes it again in case the session changed after this field was set.
     */
    private String dateKey = SessionManager.getInstance().isMinister() ? "type" : "dateType";
    /**
     * Together these gate requestData: loading starts only after initData has run, when nothing
     * has been shown since the last reset, and while the page is visible.
     */
    boolean isInitialized = false;
    boolean isDataLoaded = false;
    boolean isVisibleToUser = false;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.fragment_seller_home, null);
        // Keeps the Unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(Event dataSynEvent) {
        // Codes are plain strings; any code not listed is ignored.
        switch (dataSynEvent.getCode()) {
            case "shop_info_change293":
                // Replaces the header row with the new shop name. This assumes the list already
                // holds a header at index 0, which exists only after showShopHomePage or
                // showMarketData has filled it; on an empty list remove(0) throws.
                items.remove(0);
                adapter.notifyItemRemoved(0);
                items.add(0, SessionManager.getInstance().getShopName());
                adapter.notifyItemInserted(0);
                break;
            case "user_id_not_match293":
                ToastUtils.showBottomToast("员工id不匹配,需要重新登录");
                // The toast tells the user the staff id does not match and a new login is needed.
                LoginActivity2.start(getContext2());
                break;
        }
    }

    /**
     * 登录状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(IMLoginEvent imLoginEvent) {
        // Unless LOGIN_OK returns early, the host activity is cast to MainActivity after the
        // switch to update its bottom button, so this fragment must be hosted by MainActivity.
        switch (imLoginEvent) {
            case LOGIN_OK:
                // Without a shop, both loadData and the bottom-button update below are skipped.
                if (!SessionManager.getInstance().hasShop())
                    return;
                loadData();
                Timber.tag("login");
                Timber.d("SellerFragment  LOGIN_OK---shopId" + SessionManager.getInstance().getShopId());
                break;
            case LOGIN_OUT:
            case LOGIN_TOKEN_INVALID:
                // Clearing the flag lets the next visible requestData load again after the user
                // logs back in. The bottom-button update then runs against the cleared session.
                isDataLoaded = false;
                SessionManager.getInstance().clearSession();
                Timber.tag("login");
                Timber.d("SellerFragment  LOGIN_OUT");
                break;
        }
        ((MainActivity) getActivity()).updateBottomButton(SessionManager.getInstance().hasShop());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag reset below makes a rebuilt view load its data again rather than keep the empty
        // new list.
        unbinder.unbind();
        isDataLoaded = false;
        // Each presenter and dialog is released and nulled, so initData and the lazy null checks
        // elsewhere build fresh ones for the next view.
        if (sellerPresenter != null) {
            sellerPresenter.release();
            sellerPresenter = null;
        }
        if (sellerHomePresenter != null) {
            sellerHomePresenter.release();
            sellerHomePresenter = null;
        }

        if (userHomePresenter != null) {
            userHomePresenter.detach();
            userHomePresenter = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (rationaleListener != null) {
            rationaleListener.dismissDialog();
            rationaleListener = null;
        }

        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }

        if (progressDialog != null) {
            progressDialog.dismissDialog();
            progressDialog = null;
        }
    }

    /**
     * 当前fragment可见和不可见状态change 触发
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can arrive before initData, and then the isInitialized check in requestData makes
        // it a no-op. A change to invisible also calls requestData, which then does nothing.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
        } else {
            this.isVisibleToUser = false;
        }
        requestData();
        Timber.tag("fragment");
        Timber.d(" setUserVisibleHint  isVisibleToUser " + isVisibleToUser + "   " + getClass().getSimpleName());
    }

    @Override
    protected void initViews() {
        showLoading();
        StatusBarColor.setTranslucentForView(getActivity(), 0,
                findViewCached(R.id.swipe_refresh_layout_func));
    }


    @Override
    protected void initListener() {
        // searchParams is built only if absent and is not reset in onDestroyView, so a chosen date
        // type survives a view rebuild.
        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }
        RecyclerUtils.setLinearLayout(getContext(), mRecyclerView, 1, 0, 0);
        items = new Items();
        adapter = new MultiTypeAdapter();
        // 功能Item
        functionViewBinder = new SellerFunctionBeanViewBinder(getContext2());
        // MultiType picks a binder by item class, so the String header, the market bean and the
        // shop bean each get their own row type.
        adapter.register(String.class, functionViewBinder);
        //market
        marketChargeViewBinder = new SellerManageMarketChargeViewBinder(this);
        adapter.register(MarketAllDataBean.class, marketChargeViewBinder);
        //数据
        dataViewBinder = new SellerManageDataBeanViewBinder();
        adapter.register(ShopBackHomePageDetailBean.class, dataViewBinder);


        // A date change in the market row queries again through sellerHomePresenter, because
        // isMarket is true.
        marketChargeViewBinder.setDateTypeListener(new SellerManageMarketChargeViewBinder.DateTypeListener() {
            @Override
            public void onDateTypeChanged(int position, int dateType) {
                requestStatistics(dateType, true);
            }
        });
        marketChargeViewBinder.setChargeListener(new SellerManageMarketChargeViewBinder.ChargeListener() {
            @Override
            public void onRecharge() {
                Intent intent = new Intent(getContext2(), SellerRechargeActivity.class);
                // Recharge and refund share REQUEST_CHARGE, so success on either triggers the same
                // reload in onActivityResult.
                startActivityForResult(intent, REQUEST_CHARGE);
            }

            @Override
            public void onRefund(double money){
                Intent intent1 =new Intent(getContext2() , SellerMarketChargeRefundActivity.class);
                // Passes the refundable amount and the session worker id to the refund screen.
                intent1.putExtra("amount",money);
                intent1.putExtra("workerId",SessionManager.getInstance().getWorkerId());
                startActivityForResult(intent1 ,REQUEST_CHARGE);
            }
        });

        dataViewBinder.setListener(new SellerManageDataBeanViewBinder.OnDateTypeChangeListener() {
            @Override
            public void onDateTypeChanged(int position, int dateType) {
                requestStatistics(dateType, false);
            }
        });
        mRecyclerView.setAdapter(adapter);

        functionViewBinder.setCallback(new SellerFunctionBeanViewBinder.ZingScanListener() {
            @Override
            public void onScan() {
                // The scan button first asks for the camera; the scanner opens only from the
                // granted callback.
                requestPermissions(Manifest.permission.CAMERA);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新user信息
                if (userHomePresenter != null) {
                    // Refresh works only between initData and onDestroyView, while
                    // userHomePresenter exists. The spinner is stopped later by showUserInfo,
                    // showToast or showError4.
                    userHomePresenter.loadHomePageDetail();
                    // 刷新小蜜信息或者商家信息
                    loadData();

                }
            }
        });
    }

    /**
     * Overwrites the date key in searchParams and queries one presenter again. Example: dateType 3
     * from the market row stores "3" under dateKey and calls sellerHomePresenter.loadData, and
     * showMarketData later copies 3 into the bean's dateType. If the matching presenter is null,
     * no request is sent.
     */
    private void requestStatistics(int dateType, boolean isMarket) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getContext2());
        }
        loadingDialog.setMessage("请等待...");
        loadingDialog.show();
        searchParams.remove(dateKey);
        searchParams.put(dateKey, String.valueOf(dateType));
        // shopId is written again on each request so it follows the current session shop.
        searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        if (isMarket) {
            if (sellerHomePresenter != null)
                sellerHomePresenter.loadData(searchParams);
        } else {
            if (sellerPresenter != null) {
                sellerPresenter.loadBackHomePage(searchParams);
            }
        }
    }

    @Override
    protected void initData() {
        // Non-ministers and ministers with role id 1 get the shop presenter, and other ministers
        // get the market presenter. loadData still chooses by isMinister alone and creates
        // whichever presenter is missing.
        if (!SessionManager.getInstance().isMinister() || (SessionManager.getInstance().isMinister() && SessionManager.getInstance().getRoleId() == 1)) {
            if (sellerPresenter == null) {
                sellerPresenter = new ShopBackHomePagePresenter(new SellerNoteUseCase2(new SellerTaskFetch()));
                sellerPresenter.setView(this);
            }
        } else {

            if (sellerHomePresenter == null) {
                sellerHomePresenter = new SellerDataPresenter(new SellerRatingUseCase(new SellerInfoApi()));
                sellerHomePresenter.setView(this);
            }
        }

        if (userHomePresenter == null) {
            userHomePresenter = new UserHomePagePresenter(new BannerListUseCase(new UserInfoRequest()));
            userHomePresenter.setView(this);
        }
        // Marks setup as done; the call after it covers a page that was already visible before
        // initialization.
        isInitialized = true;
        requestData();
    }

    @Override
    protected void requestData() {
        // Loads at most once until isDataLoaded is cleared by a logout or onDestroyView.
        if (isInitialized && !isDataLoaded && isVisibleToUser) {
            loadData();
        }
    }

    private void loadData() {
        dateKey = SessionManager.getInstance().isMinister() ? "type" : "dateType";
        // A date type already chosen is kept; only a missing key gets the default "1".
        if (!searchParams.urlParamsMap.containsKey(dateKey)) {
            // 未设置时使用默认日期类型
            searchParams.put(dateKey, "1");
        }
        searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        // Ministers get market data through sellerHomePresenter and everyone else gets shop data
        // through sellerPresenter. Either one is created here if initData did not create it.
        if (SessionManager.getInstance().isMinister()) {
            if (sellerHomePresenter == null) {
                sellerHomePresenter = new SellerDataPresenter(new SellerRatingUseCase(new SellerInfoApi()));
                sellerHomePresenter.setView(this);
            }
            sellerHomePresenter.loadData(searchParams);
        } else { // 用户加载商家数据
            if (sellerPresenter == null) {
                sellerPresenter = new ShopBackHomePagePresenter(new SellerNoteUseCase2(new SellerTaskFetch()));
                sellerPresenter.setView(this);
            }
            sellerPresenter.loadBackHomePage(searchParams);
        }
    }

    @Override
    public void showShopHomePage(ShopBackHomePageDetailBean shopHomePageDetailBean) {

        // The dialog is only dismissed, not nulled, so requestStatistics reuses it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The list is rebuilt from scratch, with the header first and then the bean.
        items.clear();
        adapter.notifyDataSetChanged();
        // Copies the requested date type into the bean so the row shows the selected period; for
        // example, "2" under dateKey sets data.dateType to 2.
        String dateType = searchParams.urlParamsMap.get(dateKey);
        if (!TextUtils.isEmpty(dateType)) {
            shopHomePageDetailBean.data.dateType = Integer.parseInt(dateType);
        }

        // Ministers see their nickname as the header; others see the shop name.
        if (SessionManager.getInstance().isMinister()) {
            items.add(SessionManager.getInstance().getNickName());
        } else {
            items.add(SessionManager.getInstance().getShopName());
        }

        items.add(shopHomePageDetailBean);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // Blocks reloading on later visibility changes until a logout or a view rebuild resets the flag.
        isDataLoaded = true;
        showEmpty();
    }

    @Override
    public void showMarketData(MarketAllDataBean marketAllDataBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        items.clear();
        adapter.notifyDataSetChanged();

        // Works like the shop path, except the date type goes on the market bean itself rather
        // than on a data field.
        String dateType = searchParams.urlParamsMap.get(dateKey);
        if (!TextUtils.isEmpty(dateType)) {
            //传入时间type
            marketAllDataBean.dateType = Integer.parseInt(dateType);
        }

        if (SessionManager.getInstance().isMinister()) {
            items.add(SessionManager.getInstance().getNickName());
        } else {
            items.add(SessionManager.getInstance().getShopName());
        }
        items.add(marketAllDataBean);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // Sets the same once-loaded flag as showShopHomePage.
        isDataLoaded = true;
        showEmpty();
    }


    @Override
    public void showUserInfo(UserHomePageDetailBean homePageDetailBean) {
        // Ends the pull-to-refresh and stores the fetched user in the session. The notify call
        // then rebinds every row after the session update.
        mSwipeRefreshLayout.setRefreshing(false);
        SessionManager.getInstance().saveUserInfo(homePageDetailBean);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Although it accepts any permissions, a grant always opens the scanner, so it matches only
     * the camera request from the scan button.
     */
    public void requestPermissions(String... permissions) {
        if (rationaleListener == null) {
            rationaleListener = new RationaleDialogHelper();
        }
        if (progressDialog == null) {
            progressDialog = new PermissionSettingsHelper(getContext());
        }
        AndPermission.with(this)
                .permission(permissions)
                .rationale(rationaleListener)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(getContext2(), CustomViewFinderScannerActivity3.class);
                        startActivity(intent);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // Only permanently denied permissions lead to the settings dialog. After a
                        // plain denial nothing happens, and tapping scan asks again.
                        if (AndPermission.hasAlwaysDeniedPermission(SellerFragment.this, permissions)) {
                            showPermissionDeniedDialog(permissions);
                        }
                    }
                })
                .start();
    }

    public void showPermissionDeniedDialog(List<String> permissions) {
        // Returns without a dialog on empty input, when no readable names result, or when the
        // dialog is already showing, so repeated denials never stack dialogs.
        if (ListUtils.isListEmptyOrNull(permissions))
            return;
        // Readable permission names are joined one per line into the message.
        List<String> deniedPermissionList = Permission.transformText(getContext(), permissions);
        if (ListUtils.isListEmptyOrNull(deniedPermissionList)) return;
        String message = getContext().getString(R.string.message_permission_always_failed, TextUtils.join("\n", deniedPermissionList));
        SettingService settings = AndPermission.permissionSetting(getContext());
        if (TextUtils.isEmpty(message)) return;
        if (permissionDialog == null) {
            // Built once and reused; its title, message and buttons are set again on each call.
            permissionDialog = new AlertDialogBuilder(getContext()).build();
        }
        if (permissionDialog.isShowing()) return;
        permissionDialog
                .setTitle(getString(R.string.title_dialog))
                .setMessage(message)
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The positive button opens the app's permission settings through
                        // AndPermission, and the negative one cancels that settings request.
                        settings.execute();
                    }
                })
                .setNegativeButton("残忍拒绝", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settings.cancel();
                    }
                })
                .show();
    }

    @Override
    public void hideLoading() {
        // Loading ends the same way as after a successful result, through showEmpty.
        showEmpty();
    }

    @Override
    public void showToast(String msg) {
        // Any message from the presenters also ends both the loading dialog and the refresh
        // spinner.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public void showError4(String message) {
        // Only stops the refresh spinner; the message is not shown.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public Context getContext2() {
        // Returns null once the fragment is detached, like getContext.
        return getContext();
    }

    /**
     * Request code shared by the recharge and refund screens.
     */
    private static final int REQUEST_CHARGE = 291;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 充值或退款成功后刷新
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHARGE) {

            // A successful recharge or refund reloads through loadData directly, bypassing the
            // isDataLoaded gate.
            loadData();
        }
        // Logs on every result, including cancelled ones and other request codes.
        Timber.tag("charge");
        Timber.d("onActivityResult charge perfact!");
    }
}
