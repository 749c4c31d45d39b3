/*
 * Collects a refund amount plus an account name and account, checks them against the balance
 * passed in the launching intent, and submits them through SellerCountPresenter2. Two text
 * watchers and a debounced amount stream keep three flags current, and refreshButtonState combines
 * them with the session's minister check into the submit button's clickable and selected state.
 * The click handler re-checks every rule itself before filling searchParams, so the flags govern
 * only the button. A success callback closes the screen with an OK result; a failure only shows a
 * toast.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.data.remote.SellerStatsApi;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.seller.presenter.SellerCountPresenter2;
import com.talsavan.didi.view.module.seller.view.SellerAlertView;
import com.talsavan.didi.view.widget.text.SimpleTextWatcher;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerGoodsUseCase2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SellerMarketChargeRefundActivity extends BaseActivity implements SellerAlertView {

    @BindView(R.id.seller_recharge_refund_money_txt)
    TextView mSellerRechargeRefundMoneyTxt;
    @BindView(R.id.seller_recharge_refund_money_edit)
    EditText mSellerRechargeRefundMoneyEdit;
    @BindView(R.id.seller_recharge_refund_money_all_txt)
    TextView mSellerRechargeRefundMoneyAllTxt;
    @BindView(R.id.seller_recharge_refund_by_zfb_title_txt)
    TextView mSellerRechargeRefundByZfbTitleTxt;
    @BindView(R.id.seller_recharge_refund_by_zfb_name_txt)
    EditText mSellerRechargeRefundByZfbNameTxt;
    @BindView(R.id.seller_recharge_refund_by_zfb_account_txt)
    EditText mSellerRechargeRefundByZfbAccountTxt;
    @BindView(R.id.seller_recharge_refund_bt)
    Button mSellerRechargeRefundBt;

    /**
     * Set in applyLowProfile and released in onDestroy; unbinding twice throws.
     */
    private Unbinder unbinder;
    /**
     * Refund ceiling read from the intent extra "amount". It is 0 when the extra is missing, which
     * makes every amount fail both the live check and the submit check.
     */
    private double maxAmount;
    private int workerId;

    /**
     * Button-state flags, each written by one listener; all start false, so the button begins
     * disabled.
     */
    private boolean hasName;
    private boolean hasAccount;
    private boolean amountValid;

    private SellerCountPresenter2 presenter;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_seller_market_charge_refund,null);
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void initData() {
        presenter = new SellerCountPresenter2(new SellerGoodsUseCase2(new SellerStatsApi()));
        presenter.setView(this);
    }

    @Override
    protected void applyLowProfile() {
        // Binding must happen before any view field is used, and onDestroy relies on unbinder
        // being set here.
        unbinder = ButterKnife.bind(this);
        initTitleFromActivity();
        initStatusBar();

        maxAmount = getIntent().getDoubleExtra("amount",0);
        workerId = getIntent().getIntExtra("workerId",0);
        // Shown with String.valueOf, so 50 appears as "50.0"; the fill-all link copies this exact
        // text into the amount field.
        String amountTip = String.valueOf(maxAmount);
        mSellerRechargeRefundMoneyTxt.setText(amountTip);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields, after which refreshButtonState returns early.
        unbinder.unbind();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        // The submit handler checks, in order: minister role, non-empty amount, a parsable number,
        // above zero, not above maxAmount, non-empty name, non-empty account. The first failure
        // shows its toast and stops. Example: with maxAmount 50.0, "abc" and "60" are rejected,
        // while "20" moves on to the name check.
        RxUtils.setClickThrottle(mSellerRechargeRefundBt, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String amountTip = mSellerRechargeRefundMoneyEdit.getText().toString();
                String nameTip = mSellerRechargeRefundByZfbNameTxt.getText().toString();
                String accountTip = mSellerRechargeRefundByZfbAccountTxt.getText().toString();
                if (!isManager()) {
                    ToastUtils.showBottomToast("部长才能退款!");
                    return;
                }
                if (TextUtils.isEmpty(amountTip)) {
                    ToastUtils.showBottomToast("请输入正确金额!");
                    return;
                }
                double amount;
                try {
                    amount = Double.valueOf(amountTip);
                } catch (NumberFormatException e) {
                    ToastUtils.showBottomToast("请输入正确金额!");
                    return;
                }
                if (amount <= 0) {
                    ToastUtils.showBottomToast("请输入正确金额!");
                    return;
                }
                if (amount > maxAmount) {
                    ToastUtils.showBottomToast("请输入正确金额!");
                    return;
                }
                if (TextUtils.isEmpty(nameTip)) {
                    ToastUtils.showBottomToast("请输入正确名称!");
                    return;
                }
                if (TextUtils.isEmpty(accountTip)) {
                    ToastUtils.showBottomToast("请输入正确支付宝!");
                    return;
                }
                if(presenter != null) {
                    // Cleared so keys from an earlier attempt are not sent with this request.
                    if (searchParams == null) searchParams = new SearchSellerParams();
                    searchParams.clear();
                    searchParams.put("shopId",String.valueOf(SessionManager.getInstance().getShopId()));
                    searchParams.put("workerId",String.valueOf(workerId));
                    // The amount is sent as formatted by PriceFormatter, not as the raw typed
                    // text.
                    searchParams.put("amount",String.valueOf(PriceFormatter.format(amount)));
                    searchParams.put("account",accountTip);
                    searchParams.put("accountName",nameTip);
                    presenter.loadSellerCount(searchParams);
                }
            }
        });

        mSellerRechargeRefundByZfbNameTxt.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is refreshed only when the field switches between empty and
                // non-empty, not on every keystroke.
                boolean result = hasName;
                if(s.length() > 0 ) {
                    hasName = true;
                }else {
                    hasName = false;
                }
                if(result != hasName) {
                    refreshButtonState();
                }
            }

        });

        mSellerRechargeRefundByZfbAccountTxt.addTextChangedListener(new SimpleTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean result = hasAccount;
                if(s.length() > 0) {
                    hasAccount = true;
                }else {
                    hasAccount = false;
                }
                if(result != hasAccount) {
                    refreshButtonState();
                }
            }
        });

        // The amount is checked 1200 ms after typing stops. debounce runs on RxJava's computation
        // scheduler, so parseAmount and its write to amountValid happen off the main thread, and
        // results return to the main thread before views are touched.
        RxTextView.textChanges(mSellerRechargeRefundMoneyEdit)
                .debounce(1200, TimeUnit.MILLISECONDS)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return parseAmount((CharSequence) o);
                    }

                    // Returns the text when it parses to a number in (0, maxAmount] with maxAmount
                    // above zero, and "" otherwise, setting amountValid to match. Example: with
                    // maxAmount 50.0, "50.0" is valid; "0", "50.01" and "-3" are not.
                    public String parseAmount(CharSequence obj) throws Exception{
                        String amountTip = obj.toString();
                        if (TextUtils.isEmpty(amountTip)) {
                            amountValid = false;
                        } else {
                            double amount;
                            try {
                                amount = Double.valueOf(amountTip);
                            } catch (NumberFormatException e) {
                                amountValid = false;
                                return "";
                            }
                            if (amount > 0 && maxAmount > 0 && amount <= maxAmount){
                                amountValid = true;
                                return amountTip;
                            } else {
                                amountValid = false;
                            }
                        }
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        checkAmount((String)obj);
                    }

                    // Runs on the main thread after each debounced value and refreshes the button
                    // from the new amountValid.
                    public void checkAmount(String amountStr) throws Exception{
                        if (!TextUtils.isEmpty(amountStr) && !amountValid) {
                            ToastUtils.showBottomToast("输入金额不正确!");
                        }
                        refreshButtonState();
                    }
                });

        // Fills the amount field with the whole balance as shown in the text view; that change
        // then passes through the debounced check just as typing does.
        RxUtils.setClickThrottle(mSellerRechargeRefundMoneyAllTxt, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                String amountTip = mSellerRechargeRefundMoneyTxt.getText().toString();
                if (TextUtils.isEmpty(amountTip)) {
                    ToastUtils.showBottomToast("金额不正确!");
                    return;
                }
                mSellerRechargeRefundMoneyEdit.setText(amountTip);
                mSellerRechargeRefundMoneyEdit.setSelection(amountTip.length()-1);
            }
        });

        // An initial pass with all flags false leaves the button disabled until input arrives.
        refreshButtonState();
    }

    private void refreshButtonState() {
        // View fields are null before binding and after unbind, so a late debounced call does
        // nothing.
        if (mSellerRechargeRefundBt == null) {
            return;
        }
        // All four conditions are needed, and clickable and selected are always set together.
        if(hasName && hasAccount && isManager() && amountValid) {
            mSellerRechargeRefundBt.setClickable(true);
            mSellerRechargeRefundBt.setSelected(true);
        } else {
            mSellerRechargeRefundBt.setClickable(false);
            mSellerRechargeRefundBt.setSelected(false);
        }
    }

    /**
     * Read from the session on every call, so a role change is seen at the next check.
     */
    private boolean isManager() {
        return SessionManager.getInstance().isMinister();
    }

    /**
     * Called on a successful refund. The message is ignored, result -1 is Activity.RESULT_OK for
     * the caller, and the screen closes.
     */
    @Override
    public void showSellerAlert(String message) {
        ToastUtils.showBottomToast("退款成功!");
        setResult(-1);
        finish();
    }

    /**
     * A failure shows a fixed toast without the message, and the form stays filled for another
     * try.
     */
    @Override
    public void showError(String message) {
        ToastUtils.showBottomToast("退款失败!");
    }

    @Override
    public void hideLoading() {
    }
}
