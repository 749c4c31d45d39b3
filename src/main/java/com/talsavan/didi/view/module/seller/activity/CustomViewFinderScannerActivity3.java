package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.talsavan.data.remote.ConsumeValidateQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.seller.presenter.ConsumeValidatePresenter;
import com.talsavan.didi.view.module.seller.view.ConsumeValidateView;
import com.talsavan.domian.bean.ConsumeValidateBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerFavoriteUseCase;

import io.reactivex.functions.Consumer;

/**
 * Stands in for the camera QR scanner (a device this host lacks): the user types what the
 * order's QR code holds (its verification code), which is validated as SellerConsumeValidateActivity
 * validates a typed code; a valid one opens its order as after a camera scan.
 */
public class CustomViewFinderScannerActivity3 extends BaseActivity implements ConsumeValidateView {

    private EditText codeEdit;
    private ConsumeValidatePresenter presenter;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sellerx_activity_scanner, null);
    }

    @Override
    protected void initViews() {
        initStatusBar();
        initTitleFromActivity();
        codeEdit = findViewCached(R.id.sellerx_scan_code_edit);
    }

    @Override
    protected void initListener() {
        RxUtils.setClickThrottle(findViewCached(R.id.sellerx_scan_commit_bt), new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Trimmed so a code typed with stray spaces still matches.
                onScanResult(codeEdit.getText().toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new ConsumeValidatePresenter(new SellerFavoriteUseCase(new ConsumeValidateQuery()));
        presenter.setView(this);
    }

    private void onScanResult(String result) {
        // Blank input never reaches the server; the user is asked to type the code.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showBottomToast("请输入二维码内容");
            return;
        }
        SearchSellerParams params = new SearchSellerParams();
        params.put("code", result);
        // The shop id from the session scopes the check to the signed-in shop.
        params.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        presenter.validateConsume(params);
    }

    @Override
    public void showConsumeValidate(ConsumeValidateBean bean) {
        // A positive errCode means the code was rejected; the server's msg is shown.
        if (bean.errCode > 0) {
            ToastUtils.showBottomToast(bean.msg);
        } else {
            // finish() after launching, so Back from the order skips this entry screen.
            ZxingScanResultActivity.start(this, bean.data.orderId, String.valueOf(SessionManager.getInstance().getShopId()));
            finish();
        }
    }

    @Override
    public void showToast(String msg) {
        // Every failure here shows the same fixed hint, whatever msg holds.
        ToastUtils.showBottomToast("核销码错误,请检查重试");
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
