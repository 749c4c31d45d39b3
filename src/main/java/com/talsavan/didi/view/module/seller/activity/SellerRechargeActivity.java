/*
 * Lets a seller top up an account by a yuan amount through WeChat Pay or Alipay. The amount comes
 * either from the fixed 100 option or from the input field, whose clicks and debounced text both
 * feed setAmount, while the radio group sets payType; updatePayButton reads both to enable the pay
 * button. Tapping pay checks them and sends the order through SellerListPresenter.searchSeller.
 * The response JSON comes back in showError3, which parses it by payType and starts the matching
 * payment SDK. An Alipay status of 9000, or an EventBus event with code wx_pay_success261, closes
 * the screen with RESULT_OK.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import timber.log.Timber;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.talsavan.data.remote.SellerCountApi;
import com.talsavan.data.event.Event;
import com.talsavan.didi.R;
import com.talsavan.didi.util.KeyboardUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.model.AlipayParams;
import com.talsavan.didi.model.PayResult;
import com.talsavan.didi.view.ActivityStack;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.view.ErrorMessageBaseView;
import com.talsavan.didi.view.module.mine.presenter.SellerListPresenter;
import com.talsavan.domian.usecase.SellerBrandUseCase;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.WXPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ErrorMessageBaseView so the presenter can hand the order response to showError3 and
 * plain messages to showToast.
 */
public class SellerRechargeActivity extends BaseActivity implements ErrorMessageBaseView {
    /**
     * The bound views are set by ButterKnife in applyLowProfile and set back to null in onDestroy;
     * this one is the fixed 100-yuan option, toggled against the input field through setSelected
     * and text colours.
     */
    @BindView(R.id.seller_recharge_min_amount_txt)
    TextView mSellerRechargeMinAmountTxt;
    @BindView(R.id.seller_recharge_input_amount_edit)
    EditText mSellerRechargeInputAmountEdit;
    @BindView(R.id.seller_recharge_type_txt)
    TextView mSellerRechargeTypeTxt;
    @BindView(R.id.seller_recharge_weixin_rb)
    RadioButton mSellerRechargeWeixinRb;
    @BindView(R.id.seller_recharge_weixin_zfb)
    RadioButton mSellerRechargeWeixinZfb;
    @BindView(R.id.seller_recharge_type_rg)
    RadioGroup mSellerRechargeTypeRg;
    @BindView(R.id.seller_recharge_pay_bt)
    Button mSellerRechargePayBt;
    /**
     * Created in initData; the pay click only calls it when it is non-null.
     */
    private SellerListPresenter presenter;
    private Unbinder unbinder;
    /**
     * True once the debounced text holds an amount of at least 100, false again when the text has
     * two characters or fewer.
     */
    private boolean hasAmountInput = false;

    /**
     * 0 means no method is picked, which the pay click rejects; 2 is WeChat Pay and 1 is Alipay,
     * set by the radio group and read again by showError3 to choose how to parse the response.
     */
    private int payType = 0;
    /**
     * Yuan amount as digits, or empty when none is valid; the pay button state and the pay click
     * read it through getAmount. It starts null, which TextUtils.isEmpty treats the same as empty.
     */
    private String amount;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.seller_recharge_activity, null);

    }

    @Override
    protected void applyLowProfile() {
        initTitleFromActivity();
        initStatusBar();
        // The listeners set up in initListener use the bound fields, so binding has to happen
        // before those listeners are registered.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        // Picking the fixed option hides the keyboard, greys out the input field and sets the
        // amount to exactly 100, whatever was typed.
        RxUtils.setClickThrottle(mSellerRechargeMinAmountTxt, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mSellerRechargeMinAmountTxt.setSelected(true);
                mSellerRechargeInputAmountEdit.setSelected(false);
                mSellerRechargeInputAmountEdit.setCursorVisible(false);
                KeyboardUtils.hideKeyboard(SellerRechargeActivity.this);
                mSellerRechargeMinAmountTxt.setTextColor(getResources().getColor(R.color.certificer_good1_bg));
                mSellerRechargeInputAmountEdit.setTextColor(getResources().getColor(R.color.def_gray_96));
                mSellerRechargeInputAmountEdit.setHintTextColor(getResources().getColor(R.color.def_gray_96));

                setAmount("100");
                updatePayButton();
            }
        });
        // Tapping the field makes it the active choice again and works out the amount from its
        // current text, because the fixed option may have overwritten the amount.
        RxUtils.setClickThrottle(mSellerRechargeInputAmountEdit, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mSellerRechargeMinAmountTxt.setSelected(false);
                mSellerRechargeInputAmountEdit.setSelected(true);
                mSellerRechargeInputAmountEdit.setCursorVisible(true);
                KeyboardUtils.showKeyboard(SellerRechargeActivity.this, mSellerRechargeInputAmountEdit);
                mSellerRechargeMinAmountTxt.setTextColor(getResources().getColor(R.color.def_gray_96));
                mSellerRechargeInputAmountEdit.setTextColor(getResources().getColor(R.color.certificer_good1_bg));
                mSellerRechargeInputAmountEdit.setHintTextColor(getResources().getColor(R.color.certificer_good1_bg));
                String s = mSellerRechargeInputAmountEdit.getText().toString();
                // One or two characters count as no amount and show no toast, e.g. "99"; from
                // three characters on, the value must reach 100, so "050" parses to 50 and is
                // rejected with a toast.
                if (TextUtils.isEmpty(s) || s.length() <= 2) {
                    setAmount("");
                } else {
                    int anInt = Integer.valueOf(s.toString());
                    if (anInt < 100) {
                        ToastUtils.showBottomToast("最低100元起充!");
                        setAmount("");
                        return;
                    }
                    setAmount(s);
                }
                updatePayButton();

            }
        });

        // Checks the typed amount again 300 ms after the last change.
        RxUtils.setTextDebounce(mSellerRechargeInputAmountEdit, 300, new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // The debounced text can arrive after onDestroy has unbound the views (the refund
                // screen's button refresh checks the same).
                if (mSellerRechargeInputAmountEdit == null) {
                    return;
                }
                boolean lastInput = hasAmountInput;

                // Same rule as the click handler: "15" clears the amount without a toast, "120"
                // sets it, and "080" shows the 100-yuan minimum toast and clears it.
                if (TextUtils.isEmpty(charSequence) || charSequence.length() <= 2) {
                    hasAmountInput = false;
                    setAmount("");
                } else {
                    int anInt = Integer.valueOf(charSequence.toString());
                    if (anInt < 100) {
                        ToastUtils.showBottomToast("最低100元起充!");
                        setAmount("");
                        return;
                    }

                    hasAmountInput = true;
                    setAmount(charSequence.toString());
                }

                updatePayButton();
                // Timber.tag applies only to the next log call, so it has to come directly before
                // Timber.d.
                Timber.tag("charge");
                Timber.d("charge  isFocused=" + mSellerRechargeInputAmountEdit.isFocused() + ",isPressed=" + mSellerRechargeInputAmountEdit.isPressed()
                        + ",isSelected=" + mSellerRechargeInputAmountEdit.isSelected() + ",isActivated=" + mSellerRechargeInputAmountEdit.isActivated());
            }
        });
        // The codes set here are what showError3 relies on: 2 makes it parse a WeChat response and
        // 1 an Alipay one.
        mSellerRechargeTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.seller_recharge_weixin_rb) {
                    payType = 2;
                } else if (checkedId == R.id.seller_recharge_weixin_zfb) {
                    payType = 1;
                }
                updatePayButton();
            }
        });

        // Checks, in order, the payment type, a non-empty amount, a positive amount and the 100
        // minimum, and stops at the first failure with a toast.
        RxUtils.setClickThrottle(findViewCached(R.id.seller_recharge_pay_bt), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (searchParams == null) {
                    searchParams = new SearchSellerParams();
                }
                // Clearing first keeps keys from an earlier tap out of this request.
                searchParams.clear();
                if (payType <= 0) {
                    ToastUtils.showBottomToast("请选择支付类型!");
                    return;
                }
                if (TextUtils.isEmpty(getAmount())) {
                    ToastUtils.showBottomToast("请输入正确的充值金额!");
                    return;
                }
                int amount = Integer.valueOf(getAmount());
                if (amount <= 0) {
                    ToastUtils.showBottomToast("请输入正确的充值金额!");
                    return;
                }
                if (amount < 100) {
                    ToastUtils.showBottomToast("最低100元起!");
                    return;
                }
                // The server gets the amount in fen: typing 150 yuan sends amount=15000 and the
                // same value as buyCount.
                searchParams.put("amount", String.valueOf(amount * 100));
                searchParams.put("buyCount", String.valueOf(amount * 100));
                searchParams.put("productType", String.valueOf(3));
                searchParams.put("productId", String.valueOf(0));
                searchParams.put("payType", String.valueOf(payType));
                if (presenter != null) {
                    presenter.searchSeller(searchParams);
                }
            }
        });
    }

    private void setAmount(String a) {
        this.amount = a;

    }

    public String getAmount() {
        return amount;
    }


    /**
     * The button is enabled only when one of the two methods is checked and an amount is present;
     * otherwise both its background and its clickability show it as disabled.
     */
    private void updatePayButton() {
        boolean selectedType = mSellerRechargeWeixinRb.isChecked() || mSellerRechargeWeixinZfb.isChecked();
        if (selectedType && !TextUtils.isEmpty(getAmount())) {
            mSellerRechargePayBt.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_certificer_good1_bg));
            mSellerRechargePayBt.setClickable(true);
        } else {
            mSellerRechargePayBt.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_order_evaluate_def_bg));
            mSellerRechargePayBt.setClickable(false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets every bound view field to null, which is why the debounced handler checks for null.
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // The screen's only presenter; it reports back through the ErrorMessageBaseView methods in
        // this class.
        presenter = new SellerListPresenter(new SellerBrandUseCase(new SellerCountApi()));
        presenter.setView(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public Context getContext2() {
        return this;
    }



    /**
     * Gets the order response as raw JSON and parses it by the current payType, so payType must
     * stay the same between the request and this callback. For both methods, errCode 1002 gives a
     * network toast, and a null data field or errCode 20007 shows the server's msg.
     */
    @SuppressLint("CheckResult")
    @Override
    public void showError3(final String data) {

        if (payType == 2) {
            final WXPayBean bean = AppContext.createGson().fromJson(data, WXPayBean.class);
            if (bean.errCode == 1002) {
                ToastUtils.showBottomToast("网络异常,请检查重试!");
                return;
            }
            if (bean.data == null || bean.errCode == 20007) {
                ToastUtils.showBottomToast(bean.msg);
                return;
            }
            // WeChat Pay needs the WeChat client; without it the payment stops here with a toast.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            if (!api.isWXAppInstalled()) {
                ToastUtils.showBottomToast("请安装微信客户端");
                return;
            }

            if (bean != null && api.isWXAppInstalled()) {
                api.registerApp("YOUR_WECHAT_APP_ID");
                // Copies the server-signed prepay fields into the request; nothing in this method
                // waits for the outcome of sendReq.
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = bean.data.partnerid;//商家ID
                payReq.prepayId = bean.data.prepayid;//预支付交易单
                payReq.nonceStr = bean.data.noncestr;//随机字符串
                payReq.timeStamp = String.valueOf(bean.data.timestamp);
                payReq.packageValue = bean.data.packages;
                payReq.sign = bean.data.sign;
                payReq.extData = "app data";
                api.sendReq(payReq);
            } else {
                ToastUtils.showBottomToast("调用微信支付失败");
            }
        }
        if (payType == 1) {
            final AlipayParams alipayParams = AppContext.createGson().fromJson(data, AlipayParams.class);
            if (alipayParams.errCode == 1002) {
                ToastUtils.showBottomToast("网络异常,请检查重试!");
                return;
            }
            if (alipayParams.data == null || alipayParams.errCode == 20007) {
                ToastUtils.showBottomToast(alipayParams.msg);
                return;
            }
            // payV2 blocks until the Alipay flow returns, so it runs on an io thread, and the
            // result is observed on the main thread, where toasts and finish can run.
            Observable.create(new ObservableOnSubscribe<PayResult>() {
                @Override
                public void subscribe(ObservableEmitter<PayResult> emitter) throws Exception {
                    // 创建PayTask对象
                    PayTask payTask = new PayTask(ActivityStack.top());
                    // 执行支付操作，同步支付
                    Map<String, String> resultMap = payTask.payV2(alipayParams.data.payStr, true);
                    PayResult payResult = new PayResult(resultMap);
                    emitter.onNext(payResult);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PayResult>() {
                        @Override
                        public void accept(PayResult payResult) throws Exception {
                            String resultInfo_sync = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 9000 closes the screen with RESULT_OK, and 6002 shows a failure
                            // toast and logs the raw result; any other status is ignored and the
                            // screen stays open.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                //支付成功
                                ToastUtils.showBottomToast("成功");
                                finishWithResult();
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                //支付失败
                                ToastUtils.showBottomToast("支付失败");
                                Timber.tag("pay");
                                Timber.d(resultInfo_sync + " -- " + resultStatus);
                            }
                        }
                    });
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Runs on the main thread for EventBus events; only the wx_pay_success261 code does anything,
     * and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(Event event) {
        String tag = event.getCode();
        switch (tag) {
            case "wx_pay_success261": {
                ToastUtils.showBottomToast("成功");
                finishWithResult();
                break;
            }
        }
    }

    /**
     * Tells the launching activity the recharge succeeded before the screen closes.
     */
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showToast(String text) {
        ToastUtils.showBottomToast(text);
    }
}
