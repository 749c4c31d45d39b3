/*
 * Shows customer-service contact details and lets the user copy two of them to the clipboard.
 * start opens it only for a logged-in session and sends anyone else to the login screen.
 * applyLowProfile binds the annotated fields with ButterKnife and initListener wires throttled
 * copy buttons. initData builds the presenter and requests the contact info, which arrives in
 * showContactInfo or showError. onDestroy releases the bindings and detaches the presenter.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.AppConfigApi;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.contract.ContactInfoView;
import com.talsavan.didi.view.module.mine.presenter.ContactInformationPresenter;
import com.talsavan.domian.bean.ContactInformationBean;
import com.talsavan.domian.usecase.FetchAllSellersUseCase;

import io.reactivex.functions.Consumer;

public class CustomCenterActivity extends BaseActivity implements ContactInfoView {
    ContactInformationPresenter presenter;

    /**
     * Callers need no login check of their own, because the session check happens here before
     * launching.
     */
    public static void start(Context context) {

        if (SessionManager.getInstance().isLoggedIn()) {
            launch(context, CustomCenterActivity.class);
        } else {
            LoginActivity2.start(context);
        }


    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_custom_center, null);
    }

    /**
     * ButterKnife.bind in applyLowProfile fills these fields and unbinder.unbind in onDestroy sets
     * them to null. They are usable only between those two calls.
     */
    @BindView(R.id.txt_wx_account)
    TextView mTxtWxAccount;
    @BindView(R.id.txt_copy_wx)
    TextView mTxtCopyWx;
    @BindView(R.id.txt_qq_account)
    TextView mTxtQqAccount;
    @BindView(R.id.txt_copy_qq)
    TextView mTxtCopyQq;
    @BindView(R.id.txt_tel)
    TextView mTxtTel;
    private Unbinder unbinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding's unbind clears the five view fields and throws IllegalStateException if it
        // has already been cleared.
        unbinder.unbind();
        if (presenter != null) {
            // The null check covers a destroy that happens before initData created the presenter.
            presenter.detach();
        }
    }

    @Override
    protected void applyLowProfile() {

        unbinder = ButterKnife.bind(this);
        this.initTitleFromActivity();
        this.initStatusBar();

    }

    @Override
    protected void initListener() {

        // The click handler runs through RxUtils.setClickThrottle as a Consumer. It copies the
        // text shown in the account field, not the button's own label.
        RxUtils.setClickThrottle(findViewCached(R.id.txt_copy_wx), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String msg = mTxtWxAccount.getText().toString();

                // Empty text, as before the contact info arrives, copies nothing and shows no
                // toast. Otherwise the text is placed on the clipboard as plain text.
                if (!TextUtils.isEmpty(msg)) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(msg);
                    ToastUtils.showBottomToast("已复制");
                }
            }
        });

        // Same flow as the button above, but it reads mTxtQqAccount.
        RxUtils.setClickThrottle(findViewCached(R.id.txt_copy_qq), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String msg = mTxtQqAccount.getText().toString();
                if (!TextUtils.isEmpty(msg)) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(msg);
                    ToastUtils.showBottomToast("已复制");
                }

            }
        });
    }

    @Override
    protected void initData() {
        presenter = new ContactInformationPresenter(new FetchAllSellersUseCase(new AppConfigApi()));
        presenter.setView(this);

        requestData();
    }

    @Override
    public void requestData() {
        if (presenter != null) {
            // The loading state is shown before the request. showContactInfo calls hideLoading,
            // which here switches to showEmpty.
            showLoading2();
            presenter.loadContactInformation();
        }
    }


    @Override
    public void showContactInfo(ContactInformationBean bean) {
        this.hideLoading();
        mTxtWxAccount.setText(bean.data.wx);
        mTxtQqAccount.setText(bean.data.qq);
        // The phone number gets a fixed label prefix, while the other two fields are set exactly
        // as received.
        mTxtTel.setText("客服电话 :" + bean.data.serviceTelephone);
    }

    public void showLoading2() {
        this.showLoading();
    }

    @Override
    public void hideLoading() {
        this.showEmpty();
    }

    @Override
    public void showError(String message) {
        this.showError2(message);
    }

    @Override
    public Context getContext2() {
        // Returns the activity itself as the Context the contract asks for.
        return this;
    }
}
