/*
 * Shows the shop's staff functions as three rows (technician, marketing, manager), each opening
 * its own list screen, with headcounts in the row titles. initData creates the
 * PersonnelGroupNumPresenter and requests counts for the session's shop id. The presenter reports
 * back through showPersonnelGroupNum, which rewrites the three titles. onDestroy releases the
 * presenter before unbinding the views.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.ShopStatusApi;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.seller.view.PersonnelGroupView;
import com.talsavan.didi.view.module.seller.presenter.PersonnelGroupNumPresenter;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;
import com.talsavan.domian.usecase.SellerMediaUseCase;
import com.talsavan.domian.bean.GetPersonnelGroupNumBean;

import io.reactivex.functions.Consumer;

/**
 * 管理-职能管理
 *
 */
public class SellerManagerEmployeeActivity extends BaseActivity implements PersonnelGroupView {

    @BindView(R.id.function_certificate_manager) ButtonFunctionExtendLayout mFunctionCertificateManager;//技师管理
    @BindView(R.id.function_marketing_manager) ButtonFunctionExtendLayout mFunctionMarketingManager;//营销管理
    /**
     * Manager row; its title shows managerNum.
     */
    @BindView(R.id.function_minister) ButtonFunctionExtendLayout mFunctionMinister;
    /**
     * Null before initData and again after onDestroy, which requestData checks.
     */
    private PersonnelGroupNumPresenter employeePresenter;
    private Unbinder unbinder;

    /**
     * Opens the screen only when the session has a shop; otherwise it silently returns.
     */
    public static void start(Context context) {
        if (SessionManager.getInstance().hasShop()) {
            launch(context, SellerManagerEmployeeActivity.class, null);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {

        return inflater.inflate(R.layout.seller_manager_employee, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (employeePresenter != null) {
            // Released and nulled so a late requestData call becomes a no-op instead of reaching a
            // destroyed view.
            employeePresenter.release();
            employeePresenter = null;
        }
        unbinder.unbind();
    }

    @Override
    protected void applyLowProfile() {

        // Must run before showPersonnelGroupNum writes the titles; onDestroy depends on the
        // unbinder it returns.
        unbinder = ButterKnife.bind(this);

        initStatusBar();
        initTitleFromActivity();
    }

    @Override
    protected void initListener() {

        //技师管理
        RxUtils.setClickThrottle(findViewCached(R.id.function_certificate_manager), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Rows are throttled through RxUtils so repeated taps are limited before they open
                // a screen.
                SellerCertificateListActivity.launch(SellerManagerEmployeeActivity.this);
            }
        });

        //营销管理
        RxUtils.setClickThrottle(findViewCached(R.id.function_marketing_manager), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SellerMarketerListActivity.launch(SellerManagerEmployeeActivity.this);
            }
        });

        RxUtils.setClickThrottle(findViewCached(R.id.function_minister), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the manager list, matching the managerNum count in this row's title.
                SellerMinisterListActivity.launch(SellerManagerEmployeeActivity.this);
            }
        });

    }

    @Override
    protected void initData() {
        employeePresenter = new PersonnelGroupNumPresenter(new SellerMediaUseCase(new ShopStatusApi()));
        employeePresenter.setView(this);
        // Counts are fetched once at setup; they refresh only when requestData is called again.
        requestData();
    }

    @Override
    public void requestData() {
        int shopId = SessionManager.getInstance().getShopId();
        // A shop id of 0 is treated as no shop, and no request is sent.
        if (employeePresenter != null && shopId != 0) {
            employeePresenter.loadPersonnelGroupNum(String.valueOf(shopId));
        }
    }

    @Override
    public void showPersonnelGroupNum(GetPersonnelGroupNumBean bean) {
        // Titles are rebuilt each time, for example artificerNum 3 gives "技师 (3)".
        mFunctionCertificateManager.setFunctionTitle("技师 (" + bean.data.artificerNum + ")");
        mFunctionMarketingManager.setFunctionTitle("营销 (" + bean.data.marketingNum + ")");
        mFunctionMinister.setFunctionTitle("管理员 (" + bean.data.managerNum + ")");
    }

    @Override
    public void showError(String msg) {
        // Errors go to the base class's showError2.
        showError2(msg);
    }

    @Override
    public void hideLoading() {

    }
}
