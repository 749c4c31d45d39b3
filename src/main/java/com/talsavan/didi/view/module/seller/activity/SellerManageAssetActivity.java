/*
 * Shows a shop's finance figures: income for yesterday, seven days, the month and in total, plus
 * amounts available to withdraw, already withdrawn and being withdrawn. Loading runs as a two-step
 * chain. requestData asks the WorkerRolePresenter for the current shop's role. showWorkerRole
 * stores the finance flag and asks the AssetManagePresenter for the figures, using the shop id
 * from that response. showManageAsset fills the views and caches two formatted amounts that the
 * withdraw row needs, and a withdrawal-success bus event reruns the whole chain.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.ShopOwnerApi;
import com.talsavan.data.remote.ShopIdFetch;
import com.talsavan.data.event.Event;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.seller.view.ManageAssetView;
import com.talsavan.didi.view.module.seller.view.WorkerRoleView;
import com.talsavan.didi.view.module.seller.presenter.AssetManagePresenter;
import com.talsavan.didi.view.module.seller.presenter.WorkerRolePresenter;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;
import com.talsavan.domian.usecase.SellerNoteUseCase;
import com.talsavan.domian.usecase.NoteDetailUseCase;
import com.talsavan.domian.bean.GetWorkerRoleBean;
import com.talsavan.domian.bean.ManageAssetBean;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

/**
 * 商户-管理-财务管理界面
 *
 */

public class SellerManageAssetActivity extends BaseActivity implements ManageAssetView, WorkerRoleView {

    /**
     * Filled only by showManageAsset; bound in applyLowProfile and nulled again by unbind in
     * onDestroy.
     */
    @BindView(R.id.txt_yesterday_money) TextView mTxtYesterdayMoney;
    @BindView(R.id.txt_weekly_money) TextView mTxtWeeklyMoney;
    @BindView(R.id.txt_month_money) TextView mTxtMonthMoney;
    @BindView(R.id.txt_total_money) TextView mTxtTotalMoney;

    /**
     * Three of these rows get a yen amount as right text in showManageAsset; the accounts-detail
     * row only navigates.
     */
    @BindView(R.id.extend_already_balance_accounts) ButtonFunctionExtendLayout mExtendAlreadyBalanceAccounts;
    @BindView(R.id.extend_accounts_detail) ButtonFunctionExtendLayout mExtendAccountsDetail;
    @BindView(R.id.extend_can_balance_accounts) ButtonFunctionExtendLayout mExtendCanWithdrawAccount;
    @BindView(R.id.extend_balance_accounting) ButtonFunctionExtendLayout mExtendWithdrawAccountting;


    /**
     * Holds the AssetManagePresenter even though the name says role; its loadAssets call is made
     * from showWorkerRole, not from requestData.
     */
    private AssetManagePresenter rolePresenter;
    /**
     * Raw isFinanceUser value from the worker-role response; stays 0 until that response arrives,
     * which getContext2 treats as no permission.
     */
    private int financeUserType;
    /**
     * Formatted amounts cached by showManageAsset; null until the first asset response, so the
     * withdraw click returns without doing anything before then.
     */
    private String allowWithdrawal;
    private String allowingWithdrawal;

    /**
     * Holds the WorkerRolePresenter; null until initData runs, which is why requestData checks it.
     */
    WorkerRolePresenter assetPresenter;
    private Unbinder unbinder;


    /**
     * Does nothing, with no message, when the session has no shop.
     */
    public static void start(Context context) {
        if (SessionManager.getInstance().hasShop()) {
            ActivityNavigator.getInstance().launch(context, SellerManageAssetActivity.class, null);
        }
    }

    /**
     * Delivered on the main thread; only the "withdraw_cash_success291" code reloads, every other
     * code is ignored, and a null code would make the String switch throw NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cashChange(Event event) {
        String code = event.getCode();
        switch(code) {
            case "withdraw_cash_success291":
                requestData();
                // Timber.tag applies only to the next log call, so it must come directly before
                // Timber.d.
                Timber.tag("pay");
                Timber.d("收到提现成功的消息");
            break;
            default:
            break;
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {

        return inflater.inflate(R.layout.activity_seller_manager_asset, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void applyLowProfile() {

        // Fills every @BindView field; it must run before showManageAsset or any listener touches
        // those views, and it supplies the unbinder used in onDestroy.
        unbinder = ButterKnife.bind(this);

        initTitleFromActivity();
        initStatusBar();
    }

    @Override
    protected void initListener() {

        RxUtils.setClickThrottle(findViewCached(R.id.extend_accounts_detail), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SellerConsumptionDetailsActivity.launch(SellerManageAssetActivity.this);
            }
        });

        // Same details screen as the in-progress row below, told apart only by the "2" versus "1"
        // argument.
        RxUtils.setClickThrottle(mExtendAlreadyBalanceAccounts, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SellerWithdrawBalanceDetailsActivity.start(SellerManageAssetActivity.this,"2");
            }
        });


        RxUtils.setClickThrottle(findViewCached(R.id.extend_can_balance_accounts), new Consumer<Object>() {
            @Override
            public void accept(Object o)  {
                //是否有财务人员
                if (!getContext2()) {
                    ToastUtils.showBottomToast("没有权限!");
                    return;
                }
                // Both amounts must be present, which only happens after showManageAsset;
                // otherwise the click is silently dropped.
                if(TextUtils.isEmpty(getAllowWithdrawal())){
                    return;
                }
                if (TextUtils.isEmpty(getAllowingWithdrawal())){
                    return;
                }
                // The cached amounts are passed as formatted strings, not as raw numbers.
                SellerWithdrawCashByZFBActivity.start(getContext(), getAllowWithdrawal(), getAllowingWithdrawal());
            }
        });


            RxUtils.setClickThrottle(findViewCached(R.id.extend_balance_accounting), new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    SellerWithdrawBalanceDetailsActivity.start(SellerManageAssetActivity.this, "1");
                }
            });


    }

    @Override
    protected void initData() {
        // Both presenters must exist before requestData, because the role response goes on to call
        // rolePresenter.
        rolePresenter = new AssetManagePresenter(new SellerNoteUseCase(new ShopIdFetch()));
        rolePresenter.setView(this);

        assetPresenter = new WorkerRolePresenter(new NoteDetailUseCase(new ShopOwnerApi()));
        assetPresenter.setView(this);
        // Starts the role-then-assets chain right away; the event handler repeats it after a
        // withdrawal.
        requestData();
    }

    @Override
    public void showWorkerRole(GetWorkerRoleBean bean) {
        // Assumes bean.data is present; the asset request then uses the shop id returned here
        // rather than the session's.
        setFinanceUserType(bean.data.isFinanceUser);
        rolePresenter.loadAssets(String.valueOf(bean.data.shopId));
    }

    /**
     * 设置是否有财务人员
     */
    public void  setFinanceUserType(int isFinanceUser) {
        financeUserType =isFinanceUser;
    }

    /**
     * Maps the finance flag to a permission: 2 gives true, while 1, 0 or any other value gives
     * false.
     */
    public boolean getContext2() {
        if (financeUserType == 1) {
            return false;
        } else if (financeUserType == 2) {
            return true;
        }
        return false;
    }


    @Override
    public void requestData() {
        if (assetPresenter != null) {
            // The loading state shown here is cleared through hideLoading in showManageAsset; on a
            // failed request showError runs instead.
            showLoading3();
            assetPresenter.loadWorkerRole(String.valueOf(SessionManager.getInstance().getShopId()));
        }
    }



    @Override
    public void showManageAsset(ManageAssetBean bean) {
        // hideLoading is overridden below to call showEmpty.
        hideLoading();
        // Cached before the views are updated, so the withdraw row can use them as soon as figures
        // arrive.
        setAllowingWithdrawal(PriceFormatter.format(bean.data.allowingWithdrawal));
        setAllowWithdrawal(PriceFormatter.format(bean.data.allowWithdrawal));

        mTxtYesterdayMoney.setText(PriceFormatter.format(bean.data.yesterdayIncome));
        mTxtWeeklyMoney.setText(PriceFormatter.format(bean.data.sevenTotalCount));
        mTxtMonthMoney.setText(PriceFormatter.format(bean.data.monthTotalCount));
        mTxtTotalMoney.setText(PriceFormatter.format(bean.data.totalAccount));

        // Each row's right text is the formatted amount with a "¥" prefix.
        mExtendCanWithdrawAccount.setRightTxt("¥" + PriceFormatter.format(bean.data.allowWithdrawal));//可提现
        mExtendAlreadyBalanceAccounts.setRightTxt("¥" + PriceFormatter.format(bean.data.hasAllowWithdrawal));//已经提现
        mExtendWithdrawAccountting.setRightTxt("¥" + PriceFormatter.format(bean.data.Withdrawaling));//提现中
    }

    public String getAllowWithdrawal() {
        return allowWithdrawal;
    }

    public String getAllowingWithdrawal() {
        return allowingWithdrawal;
    }

    private void setAllowWithdrawal(String allowWithdrawal) {
        this.allowWithdrawal = allowWithdrawal;
    }

    private void setAllowingWithdrawal(String allowingWithdrawal) {
        this.allowingWithdrawal = allowingWithdrawal;
    }

    public void showLoading3() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        // Delegates to the base class's showEmpty instead of a separate hide step.
        showEmpty();
    }

    @Override
    public void showError(String msg) {
        showError2(msg);
    }

    @Override
    public boolean hasSmartBar() {
        return true;
    }

    public Context getContext() {
        // Returns the activity itself; the withdraw click uses it as the launch context.
        return SellerManageAssetActivity.this;
    }
}
