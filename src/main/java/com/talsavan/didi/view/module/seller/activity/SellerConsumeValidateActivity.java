/*
 * Lets a seller type a consume code and submit it for checking against the current shop. A text
 * watcher enables the submit button only while the field has text. The throttled click sends the
 * code and shopId through ConsumeValidatePresenter. The presenter answers through
 * showConsumeValidate or showToast, and each of those closes the loading dialog. initData must
 * create the presenter before any click reaches it.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talsavan.data.remote.ConsumeValidateQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.seller.presenter.ConsumeValidatePresenter;
import com.talsavan.didi.view.module.seller.view.ConsumeValidateView;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.text.GroupingTextWatcher;
import com.talsavan.domian.bean.ConsumeValidateBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerFavoriteUseCase;
import com.zhouyou.http.utils.Utils;

import io.reactivex.functions.Consumer;

/**
 * 卖家-商户管理-核销码校验-
 */
public class SellerConsumeValidateActivity extends BaseActivity implements ConsumeValidateView {
    private EditText codeInput;
    private Button submitButton;
    private ConsumeValidatePresenter presenter;
    private SearchSellerParams requestParams;
    /**
     * Whether the field currently holds any text; it starts false, so the button begins disabled.
     */
    private boolean hasCode;
    private LoadingDialog loadingDialog;

    public static void launch(Context context) {
        // Entry is gated on the session having a shop; without one, the login screen opens
        // instead.
        if (SessionManager.getInstance().hasShop()) {
            ActivityNavigator.getInstance().launch(context, SellerConsumeValidateActivity.class, null);
        } else {
            LoginActivity2.start(context);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_consume_validate, null);
    }

    @Override
    protected void applyLowProfile() {
        initTitleFromActivity();
        initStatusBar();
        codeInput = findViewById(R.id.edit_consume_validate);
        submitButton = findViewById(R.id.bt_consume_validate);
    }

    @Override
    protected void initListener() {
        codeInput.addTextChangedListener(new GroupingTextWatcher(codeInput) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Keeps the previous state, so the button is updated only when the text goes from
                // empty to non-empty or back.
                boolean isHis = hasCode;
                if (s.length() > 0) {
                    hasCode = true;
                } else {
                    hasCode = false;
                }
                if (isHis != hasCode) {
                    updateSubmitState();
                }
            }
        });
        // Throttled so that repeated taps within the throttle window do not send duplicate
        // requests.
        RxUtils.setClickThrottle(submitButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The network is checked before the dialog is shown, so no dialog is left open
                // when offline.
                if (!Utils.isNetworkAvailable(SellerConsumeValidateActivity.this)) {
                    ToastUtils.showBottomToast("网络异常,请检查网络!");
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.create(getContext2());
                }
                loadingDialog.setMessage("请等待...");
                loadingDialog.show();
                // Spaces are removed so that any grouping shown in the field never reaches the
                // request; for example, "12 34" is sent as "1234".
                String code = codeInput.getText().toString().replace(" ", "");
                // A field holding only spaces passes the text watcher's check but is empty here,
                // so the dialog opened above is closed again.
                if (TextUtils.isEmpty(code)) {
                    loadingDialog.dismiss();
                    ToastUtils.showBottomToast("请输入核销码!");
                    return;
                }
                // The parameters object is created once and reused; each submit writes the same
                // two keys again.
                if (requestParams == null) {
                    requestParams = new SearchSellerParams();
                }
                requestParams.put("code", code);
                requestParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
                presenter.validateConsume(requestParams);
            }
        });
        // Applies the initial disabled state before any text is typed.
        updateSubmitState();
    }

    private void updateSubmitState() {
        if (hasCode) {
            submitButton.setClickable(true);
            submitButton.setSelected(true);
        } else {
            submitButton.setClickable(false);
            submitButton.setSelected(false);
        }
    }

    @Override
    protected void initData() {
        presenter = new ConsumeValidatePresenter(new SellerFavoriteUseCase(new ConsumeValidateQuery()));
        presenter.setView(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showConsumeValidate(ConsumeValidateBean bean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A positive errCode shows the server's message and keeps this screen open. Zero or below
        // opens the scan result for the returned orderId and this shop, then closes this screen.
        if (bean.errCode > 0) {
            ToastUtils.showBottomToast(bean.msg);
        } else {
            ZxingScanResultActivity.start(SellerConsumeValidateActivity.this, bean.data.orderId, String.valueOf(SessionManager.getInstance().getShopId()));
            finish();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed and dropped so that the dialog does not outlive the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showToast(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Shows a fixed message asking the user to check the code, whatever msg holds.
        ToastUtils.showBottomToast("核销码错误,请检查重试");
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
