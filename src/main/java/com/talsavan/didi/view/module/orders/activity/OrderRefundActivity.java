/*
 * Lets the user request a refund for one order: the amount, goods name and order id come from the
 * launching intent and are shown, the user picks one of four reasons, and a throttled button click
 * sends the order id and reason through RefundPresenter while a loading dialog is shown. The
 * presenter reports back through onCancelSuccess or onCancelFailure, which close the dialog and
 * show the message. On success the screen returns RESULT_OK and finishes. initListener uses the
 * views bound in applyLowProfile, so binding must happen before it runs.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.OrderRefundApi;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.orders.presenter.RefundPresenter;
import com.talsavan.didi.view.module.orders.view.OrderActionCallback;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.domian.usecase.PairFetchUseCase;

/**
 * <h2>OrderRefundActivity</h2>
 * <p>订单退款界面</p>
 */
public class OrderRefundActivity extends BaseActivity implements OrderActionCallback {


    @BindView(R.id.txt_shop_name_commodity_name)
    TextView mTxtShopNameCommodityName;
    @BindView(R.id.txt_refund_money)
    TextView mTxtRefundMoney;
    @BindView(R.id.txt_refund_type)
    TextView mTxtRefundType;
    @BindView(R.id.rb_refund_type)
    CheckBox mRbRefundType;
    @BindView(R.id.txt_refund_reason)
    TextView mTxtRefundReason;
    @BindView(R.id.rb_resean_1)
    RadioButton mRbResean1;
    @BindView(R.id.rb_resean_2)
    RadioButton mRbResean2;
    @BindView(R.id.rb_resean_3)
    RadioButton mRbResean3;
    @BindView(R.id.rb_resean_4)
    RadioButton mRbResean4;
    @BindView(R.id.bt_refund)
    Button mBtRefund;
    @BindView(R.id.rg_reason)
    RadioGroup mRgReason;


    /**
     * Released in onDestroy; calling unbind a second time throws, so it must run exactly once.
     */
    private Unbinder unbinder;
    private RefundPresenter presenter;
    private LoadingDialog loadingDialog;


    /**
     * Read from the intent in initListener; the click handler refuses to submit while it is null
     * or empty.
     */
    private String orderId;


    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_order_refund, null);
    }

    @Override
    protected void applyLowProfile() {
        initTitleFromActivity();

        unbinder = ButterKnife.bind(this);

        initStatusBar();
    }

    @Override
    protected void initListener() {


        // A missing "amount" extra reads as 0, and 0 leaves the layout's own money text in place;
        // for example 12.5 is shown as "¥12.5".
        double amount = getIntent().getDoubleExtra("amount", 0);
        String goodsName = getIntent().getStringExtra("name");
        orderId = getIntent().getStringExtra("orderId");

        if (amount != 0) {
            mTxtRefundMoney.setText("¥" + amount);
        }

        if (!TextUtils.isEmpty(goodsName)) {
            mTxtShopNameCommodityName.setText(goodsName);
        }


        // Mirrors the group's checked button into each button's selected flag, because the click
        // handler reads isSelected and not isChecked. Checking rb_resean_3 gives checkedPos 3, so
        // only mRbResean3 is selected; an id outside the four cases leaves checkedPos at 0 and
        // clears all four.
        mRgReason.setOnCheckedChangeListener((group, checkedId) -> {
            int checkedPos = 0;
            switch (checkedId) {
                case R.id.rb_resean_1:
                    checkedPos = 1;
                    break;
                case R.id.rb_resean_2:
                    checkedPos = 2;
                    break;
                case R.id.rb_resean_3:
                    checkedPos = 3;
                    break;
                case R.id.rb_resean_4:
                    checkedPos = 4;
                    break;
            }
            mRbResean1.setSelected(checkedPos == 1);
            mRbResean2.setSelected(checkedPos == 2);
            mRbResean3.setSelected(checkedPos == 3);
            mRbResean4.setSelected(checkedPos == 4);
        });


        RxUtils.setClickThrottle(findViewCached(R.id.bt_refund), o -> {

            // The text of the first selected button becomes the reason; if none is selected it
            // stays empty and the check below stops the request.
            String reason = "";
            if (mRbResean1.isSelected()) {
                reason = mRbResean1.getText().toString();
            } else if (mRbResean2.isSelected()) {
                reason = mRbResean2.getText().toString();
            } else if (mRbResean3.isSelected()) {
                reason = mRbResean3.getText().toString();
            } else if (mRbResean4.isSelected()) {
                reason = mRbResean4.getText().toString();
            }

            // The order id is checked before the reason, so a missing id is reported even when no
            // reason is chosen.
            if (TextUtils.isEmpty(orderId)) {
                ToastUtils.showBottomToast("没有订单Id!");
                return;
            }

            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showBottomToast("请至少选择一项!");
                return;
            }

            // With no presenter the click does nothing and no dialog appears.
            if (presenter != null) {
                // The dialog is created once on the first submit and reused, including after
                // onPause has dismissed it.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.create(getContext());
                }

                loadingDialog.setTitle("请等待...");
                loadingDialog.show();
                presenter.requestRefund(orderId, reason);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Assumes initData has created the presenter; detach drops it from this view.
        presenter.detach();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only dismisses the dialog and keeps the instance, so the next submit shows it again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initData() {

        presenter = new RefundPresenter(new PairFetchUseCase(new OrderRefundApi()));
        presenter.setView(this);

    }

    @Override
    public void requestData() {

    }


    @Override
    public void onCancelSuccess(String data) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        ToastUtils.showBottomToast(data);
        // putExtra returns the launching intent itself, so the caller gets back the original
        // extras plus success=true.
        setResult(Activity.RESULT_OK, getIntent().putExtra("success", true));
        finish();
    }

    @Override
    public void onCancelFailure(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showBottomToast(error);
    }

    /**
     * Returns this activity, which is the context used to create the loading dialog.
     */
    public Context getContext() {
        return this;
    }
}
