/*
 * Screen that tops up the user's gold coin balance through WeChat or Alipay and exchanges coins
 * for a monthly VIP membership. initData builds five presenters, all with this activity as their
 * view, and requestData asks for the city banner and the VIP list. A successful banner response
 * triggers the gold refresh that ends the loading state. The recharge amount is chosen either by
 * the fixed 30 option or by typed input; both store a validated yuan string in amount, and payType
 * comes from the radio group. The shared searchParams map is reused for the banner, payment and
 * exchange requests, so the payment and exchange paths clear it before filling it.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.event.Event;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.data.remote.SellerAdCombiner;
import com.talsavan.data.remote.SellerCountApi;
import com.talsavan.data.remote.SellerInfoApi;
import com.talsavan.data.remote.SellerQueryApi;
import com.talsavan.data.remote.VipTypeRequest;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.util.KeyboardUtils;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.SpanUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.didi.activity.ShopCommodityDetailActivity;
import com.talsavan.didi.view.module.didi.activity.WebActivity;
import com.talsavan.didi.view.module.didi.presenter.DidiBannerPresenter;
import com.talsavan.didi.view.module.didi.view.BannerView;
import com.talsavan.didi.view.module.didi.view.ErrorMessageBaseView;
import com.talsavan.didi.view.module.mine.view.MineView;
import com.talsavan.didi.view.module.mine.presenter.SellerListPresenter;
import com.talsavan.didi.view.module.mine.presenter.VipListPresenter;
import com.talsavan.didi.view.module.seller.presenter.MyGoldPresenter;
import com.talsavan.didi.view.module.seller.presenter.SellerStatusPresenter;
import com.talsavan.didi.view.module.seller.view.SellerHintView;
import com.talsavan.didi.view.module.seller.view.UserGoldView;
import com.talsavan.didi.view.widget.banner.loader.DidiBannerImageLoader;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.TDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnBindViewListener;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnViewClickListener;
import com.talsavan.didi.view.widget.dialog.tdialog.base.BindViewHolder;
import com.talsavan.didi.weight.pay.PayUtils;
import com.talsavan.domian.bean.BaseVipListBean;
import com.talsavan.domian.bean.DidiBannerBean;
import com.talsavan.domian.bean.UserGetMyGoldBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.talsavan.domian.usecase.AccountTask;
import com.talsavan.domian.usecase.ProductDetailUseCase2;
import com.talsavan.domian.usecase.SellerBrandUseCase;
import com.talsavan.domian.usecase.SellerCommentUseCase;
import com.talsavan.domian.usecase.SellerPrivTask;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts both flows: the coin recharge (amount plus pay type, then the payment SDK) and the
 * coin-for-VIP exchange (confirm dialog, then exchangePresenter). It implements several presenter
 * view interfaces so each presenter can report back to this one screen.
 */
public class MineGoldCoinActivity extends BaseActivity implements View.OnClickListener, BannerView, ErrorMessageBaseView, MineView, UserGoldView, SellerHintView {

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.mine_gold_coin_banner)
    Banner mMineGoldCoinBanner;
    @BindView(R.id.mine_gold_coin_values_txt)
    TextView mMineGoldCoinValuesTxt;
    @BindView(R.id.view2)
    View mView2;
    @BindView(R.id.mine_gold_coin_values_input_edit)
    EditText mMineGoldCoinValuesInputEdit;
    @BindView(R.id.mine_gold_coin_values_input_gold_txt)
    TextView mMineGoldCoinValuesInputGoldTxt;
    @BindView(R.id.mine_gold_coin_values_notice3_txt)
    TextView mMineGoldCoinValuesNotice3Txt;
    @BindView(R.id.mine_gold_coin_pay_by_wx_rb)
    RadioButton mMineGoldCoinPayByWxRb;
    @BindView(R.id.mine_gold_coin_pay_by_zfb_rb)
    RadioButton mMineGoldCoinPayByZfbRb;
    @BindView(R.id.mine_gold_coin_rg)
    RadioGroup mMineGoldCoinRg;
    @BindView(R.id.mine_gold_coin_pay_by_value_txt)
    TextView mMineGoldCoinPayByValueTxt;
    @BindView(R.id.mine_gold_coin_pay_commit_bt)
    Button mMineGoldCoinPayCommitBt;
    @BindView(R.id.mine_gold_coin_values_title_txt)
    TextView mMineGoldCoinValuesTitleTxt;
    @BindView(R.id.mine_gold_coin_values_fixed_txt)
    TextView mMineGoldCoinValuesFixedTxt;
    @BindView(R.id.mine_gold_coin_exchange_vip_title_txt)
    TextView mMineGoldCoinExchangeVipTitleTxt;
    @BindView(R.id.mine_gold_coin_exchange_vip_value_txt)
    TextView mMineGoldCoinExchangeVipValueTxt;
    @BindView(R.id.mine_gold_coin_exchange_vip_commit_bt)
    Button mMineGoldCoinExchangeVipCommitBt;
    @BindView(R.id.mine_gold_coin_values_title2_txt)
    TextView mMineGoldCoinValuesTitle2Txt;
    @BindView(R.id.mine_gold_coin_values_input_ll)
    ConstraintLayout mMineGoldCoinValueInputLl;
    /**
     * Loads the VIP list; its result arrives in showVipList.
     */
    private VipListPresenter goldPresenter;
    private Unbinder unbinder;
    /**
     * Loads and refreshes the server gold balance, which is delivered to showMyGold.
     */
    private MyGoldPresenter vipPresenter;
    /**
     * Submits the recharge order built in submitPay.
     */
    private SellerListPresenter payPresenter;
    /**
     * Built lazily on the first showError3 and reused for every later payment.
     */
    private PayUtils.PayCallback payCallback;
    /**
     * Stays 0 until a radio button is checked, and submitPay refuses to pay while it is 0 or less.
     */
    private int payType = 0;    //支付方式: 1 支付宝, 2 微信
    /**
     * Sends the coin-for-VIP exchange request from the confirm dialog.
     */
    private SellerStatusPresenter exchangePresenter;
    private DidiBannerPresenter bannerPresenter;
    /**
     * Created lazily on the first banner click and dismissed in onDestroy.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built once in showExchangeDialog and reused; onDestroy dismisses it and clears the field.
     */
    private TDialog goldChangeDialog;
    /**
     * Coins needed for the VIP exchange, computed in showVipList as ten times the whole-yuan
     * price. It stays 0 until the list arrives.
     */
    private int vipPrice;
    /**
     * Validated recharge amount in yuan as typed text. It is null at first and empty after invalid
     * input, and TextUtils.isEmpty treats both as no amount.
     */
    private String amount;

    /**
     * Opens this screen through ActivityNavigator without extras.
     */
    public static void launch(Context sourceContext) {
        ActivityNavigator.getInstance().launch(sourceContext, MineGoldCoinActivity.class, null);
    }

    /**
     * Inflates the layout with a null root, so the base activity decides where the view is
     * attached.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_mine_gold_coin2, null);
    }

    /**
     * Binds the views before anything touches them, shows the loading state, and shows the cached
     * session balance until showMyGold replaces it with the server value.
     */
    @Override
    protected void applyLowProfile() {
        unbinder = ButterKnife.bind(this);
        initTitleFromActivity();
        initStatusBar();
        loadInitialData();
        mMineGoldCoinValuesTxt.setText(String.valueOf(SessionManager.getInstance().getMyGold()));
    }

    /**
     * Wires the three amount controls, the pay-type radios and the two commit buttons. Both amount
     * paths end in setAmount plus updateCommitButton, so the pay button state always follows the
     * latest amount.
     */
    @Override
    protected void initListener() {
        mMineGoldCoinValuesInputEdit.setOnClickListener(this);
        mMineGoldCoinValueInputLl.setOnClickListener(this);
        mMineGoldCoinValuesInputGoldTxt.setOnClickListener(this);
        // Choosing the fixed option fixes the amount at 30 yuan (300 coins), hides the cursor and
        // keyboard, greys the custom input and leaves its text untouched.
        RxUtils.setClickThrottle(mMineGoldCoinValuesFixedTxt, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mMineGoldCoinValuesFixedTxt.setSelected(true);
                mMineGoldCoinValueInputLl.setSelected(false);
                mMineGoldCoinValuesInputEdit.setCursorVisible(false);
                KeyboardUtils.hideKeyboard(MineGoldCoinActivity.this);
                mMineGoldCoinPayByValueTxt.setText("应付: 30元");
                mMineGoldCoinValuesFixedTxt.setTextColor(getResources().getColor(R.color.certificer_good1_bg));
                mMineGoldCoinValuesInputGoldTxt.setTextColor(getResources().getColor(R.color.def_gray_96));
                mMineGoldCoinValuesInputEdit.setTextColor(getResources().getColor(R.color.def_gray_96));
                mMineGoldCoinValuesInputEdit.setHintTextColor(getResources().getColor(R.color.def_gray_96));
                setAmount("30");
                updateCommitButton();
            }
        });
        // Waits 300 ms after typing stops before validating. For example, "45" shows "450金币" and
        // "应付: 45 元" and stores "45", while "25" shows 250 coins and the payable text but toasts
        // the 30 yuan minimum and clears amount.
        RxUtils.setTextDebounce(mMineGoldCoinValuesInputEdit, 300, new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // The debounced text can arrive after onDestroy has unbound the views.
                if (mMineGoldCoinValuesFixedTxt == null) {
                    return;
                }
                mMineGoldCoinValuesFixedTxt.setSelected(false);
                mMineGoldCoinValueInputLl.setSelected(true);
                String cont = charSequence.toString();
                if (TextUtils.isEmpty(cont)) {
                    mMineGoldCoinValuesInputGoldTxt.setText("¥0金币");
                    setAmount("");
                    updateCommitButton();
                    return;
                }
                // Rejects leading zeros such as "05" or "0.5" before parsing, so amounts under 1
                // yuan never reach the minimum check.
                if (cont.startsWith("0")) {
                    ToastUtils.showBottomToast("输入不合理,请重新输入!");
                    setAmount("");
                    updateCommitButton();
                    return;
                }
                Double value = Double.valueOf(cont);
                mMineGoldCoinValuesInputGoldTxt.setVisibility(View.VISIBLE);
                // One yuan buys ten coins; the cast drops fractions, so 45.55 shows 455 coins.
                mMineGoldCoinValuesInputGoldTxt.setText(String.format("%d金币", (int) (10 * value)));
                mMineGoldCoinPayByValueTxt.setText("应付: " + cont + " 元");
                // The coin and payable labels are already updated at this point, so an amount
                // below the minimum still shows its figures while amount is cleared.
                if (value < 30) {
                    ToastUtils.showBottomToast("最低30元起充!");
                    setAmount("");
                    updateCommitButton();
                    return;
                }

                setAmount(cont);
                updateCommitButton();

            }
        });
        // Labels the fixed option with its coin count and price, and applies a size span from the
        // "¥" to the end of the text so the price line is sized apart from the coin line.
        mMineGoldCoinValuesFixedTxt.setText(SpanUtils.buildSizeSpan(this, "300 金币\n¥ 30", "300 金币\n¥ 30".indexOf("¥"), "300 金币\n¥ 30".length(), 14, 10));
        mMineGoldCoinValuesFixedTxt.setTextColor(getResources().getColor(R.color.certificer_good1_bg));
        // Pay button clicks are throttled, and submitPay validates again because the clickable
        // state alone is not relied on.
        RxUtils.setClickThrottle(mMineGoldCoinPayCommitBt, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                submitPay();
            }
        });
        // Maps the checked radio to payType (WeChat 2, Alipay 1) and re-evaluates whether paying
        // is possible.
        mMineGoldCoinRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mine_gold_coin_pay_by_wx_rb) {
                    payType = 2;
                } else if (checkedId == R.id.mine_gold_coin_pay_by_zfb_rb) {
                    payType = 1;

                }
                updateCommitButton();
            }
        });
        RxUtils.setClickThrottle(mMineGoldCoinExchangeVipCommitBt, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Compares the cached session balance with the coin price. vipPrice stays 0 until
                // showVipList runs, so before the VIP list loads this check always passes.
                if (SessionManager.getInstance().getMyGold() < getVipPrice()) {
                    ToastUtils.showBottomToastAlt("金币余额不足，请先充值");
                    return;
                }
                showExchangeDialog();
            }
        });

    }

    /**
     * Stores the amount that submitPay and updateCommitButton read; callers pass "" to mark
     * invalid input.
     */
    private void setAmount(String amount1) {
        this.amount = amount1;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Unbinds views first and then dismisses dialogs and releases or detaches every presenter,
     * nulling each field. Null-guarded callbacks arriving later then skip presenter work.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (goldChangeDialog != null) {
            goldChangeDialog.dismiss();
            goldChangeDialog = null;
        }
        if (vipPresenter != null) {
            vipPresenter.release();
            vipPresenter = null;
        }
        if (payPresenter != null) {
            payPresenter.detachView();
            payPresenter = null;
        }
        if (exchangePresenter != null) {
            exchangePresenter.release();
            exchangePresenter = null;
        }
        if (bannerPresenter != null) {
            bannerPresenter.detach();
            bannerPresenter = null;
        }
        if (goldPresenter != null) {
            goldPresenter.detach();
            goldPresenter = null;
        }
    }

    /**
     * Each presenter wraps a use case over its own remote API and gets this activity as its view.
     * requestData runs last so every presenter exists before the first request.
     */
    @Override
    protected void initData() {
        vipPresenter = new MyGoldPresenter(new AccountTask(new SellerInfoApi()));
        vipPresenter.setView(this);

        payPresenter = new SellerListPresenter(new SellerBrandUseCase(new SellerCountApi()));
        payPresenter.setView(this);

        exchangePresenter = new SellerStatusPresenter(new SellerCommentUseCase(new SellerQueryApi()));
        exchangePresenter.setView(this);

        bannerPresenter = new DidiBannerPresenter(new SellerPrivTask(new SellerAdCombiner()));
        bannerPresenter.setView(this);

        goldPresenter = new VipListPresenter(new ProductDetailUseCase2(new VipTypeRequest()));
        goldPresenter.setView(this);
        requestData();
    }

    /**
     * Lazily creates the shared params map. The banner request runs only when the location helper
     * knows a city name. Without one, no banner response arrives, so the gold refresh chained from
     * showBanners does not run either. The VIP list is requested either way.
     */
    @Override
    public void requestData() {
        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }
        if (bannerPresenter != null) {
            if (!TextUtils.isEmpty(LocationHelper.getInstance().getCityName())) {
                // These banner keys stay in searchParams until submitPay or the exchange dialog
                // clears the map.
                searchParams.put("adType", "3");
                searchParams.put("city", LocationHelper.getInstance().getCityName());
                bannerPresenter.loadBanner(searchParams, true);
            }
        }
        if (goldPresenter != null) {
            goldPresenter.loadVipList("1");
        }
    }

    /**
     * Checks run in order: a non-empty amount, a positive value, the 30 yuan minimum, then a
     * chosen pay type; each failure toasts and stops. Only then is the order built.
     */
    private void submitPay() {
        if (TextUtils.isEmpty(getAmount())) {
            ToastUtils.showBottomToast("输入金额不正确,请重新输入!");
            return;
        }
        double amount = Double.valueOf(getAmount());

        if (amount <= 0) {
            ToastUtils.showBottomToast("输入金额不正确,请重新输入!");
            return;

        }
        if (amount < 30) {
            ToastUtils.showBottomToast("输入金额最少30元,请重新输入!");
            return;
        }
        if (payType <= 0) {
            ToastUtils.showBottomToast("请选择支付类型!");
            return;

        }
        if (payPresenter != null) {

            // Clearing drops leftover keys such as adType and city from the banner request, so the
            // order carries only the five payment fields.
            searchParams.clear();
            // The yuan amount goes through PriceFormatter.toCents; buyCount is the coin count at
            // ten per yuan, so 30 yuan sends buyCount 300.
            searchParams.put("amount", String.valueOf(PriceFormatter.toCents(amount)));
            searchParams.put("buyCount", String.valueOf((int) (amount * 10)));
            searchParams.put("productType", String.valueOf(2));
            searchParams.put("productId", "0");
            searchParams.put("payType", String.valueOf(payType));
            payPresenter.searchSeller(searchParams);
        }
    }

    /**
     * Reads the first VIP entry's original price, drops its fractional part and sets the exchange
     * cost to ten coins per yuan. For example, 35.0 gives count 35, vipPrice 350 and the text
     * "350金币 兑换VIP月度会员 " plus the formatted price. Appending "0" to count writes the same figure
     * as count * 10.
     */
    @Override
    public void showVipList(BaseVipListBean bean) {
        int black = getResources().getColor(R.color.didi_def_txt);
        int red = getResources().getColor(R.color.certificer_good1_bg);
        double price = bean.data.vipList.get(0).originalPrice;
        int count = (int) price;
        setVipPrice(count * 10);
        String result = count + "0金币 兑换VIP月度会员 " + PriceFormatter.format(price);
        // Colors the span from the start through "币" apart from the rest, so the coin count stands
        // out from the description.
        SpannableStringBuilder builder = SpanUtils.buildColorSpan(result, 0, result.indexOf("币") + 1, black, red);
        // Strikes through the text after the last space, which is the formatted price.
        builder = SpanUtils.addStrikethrough(builder, result, result.lastIndexOf(" "), result.length());
        mMineGoldCoinExchangeVipValueTxt.setText(SpanUtils.addStrikethrough(builder, result, result.lastIndexOf(" "), result.length()));
    }

    private void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    /**
     * Receives a string and hands it to the payment SDK chosen by payType: 2 goes to WeChat with
     * this activity as context, any other value to Alipay. A reported success reloads the gold
     * balance and toasts the SDK message; a failure only toasts.
     */
    @Override
    public void showError3(String msg) {
        if (payCallback == null) {
            payCallback = new PayUtils.PayCallback() {
                @Override
                public void onPaySuccess(String msg) {
                    if (vipPresenter != null) {
                        vipPresenter.loadMyGold();
                    }
                    ToastUtils.showBottomToast(msg);
                }

                @Override
                public void onPayFailed(String msg) {
                    ToastUtils.showBottomToast(msg);
                }
            };
        }
        if (payType == 2) {
            PayUtils.payByWechat(msg, getContext2(), payCallback);
        } else {
            PayUtils.payByAlipay(msg, payCallback);
        }
    }

    /**
     * Handles the two WeChat pay result events on the main thread. Success reloads the gold
     * balance, and any other event code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(Event event) {
        switch (event.getCode()) {
            case "wx_pay_success261"://成功
                ToastUtils.showBottomToast("支付成功!");
                if (vipPresenter != null) {
                    vipPresenter.loadMyGold();
                }
                Timber.tag("pay");
                Timber.d("WX_PAY_SUCCESS");
                break;
            case "wx_pay_failed262"://失败
                ToastUtils.showBottomToast("支付失败!");
                Timber.tag("pay");
                Timber.d("WX_PAY_FAILED");
                break;
        }
    }

    /**
     * The incoming message is ignored: any call toasts a fixed exchange success text and reloads
     * the balance so the spent coins show.
     */
    @Override
    public void showSellerHint(String msg) {
        ToastUtils.showBottomToast("兑换成功!");
        if (vipPresenter != null) {
            vipPresenter.loadMyGold();
        }
    }

    /**
     * Writes the server balance into the session's cached user info and saves it, shows the
     * balance, and clears the loading state begun in applyLowProfile.
     */
    @Override
    public void showMyGold(UserGetMyGoldBean bean) {
        UserHomePageDetailBean userHomePageDetailBean = SessionManager.getInstance().getUserInfo();
        userHomePageDetailBean.data.myGold = bean.data.gold;
        SessionManager.getInstance().saveUserInfo(userHomePageDetailBean);
        mMineGoldCoinValuesTxt.setText(String.valueOf(bean.data.gold));
        hideLoading();
    }

    /**
     * Refreshes the gold balance on every banner response, whether the list is empty or not. An
     * empty list hides the banner and clears loading here; otherwise loading ends when showMyGold
     * arrives.
     */
    @Override
    public void showBanners(DidiBannerBean bean, boolean showLoading) {
        if (vipPresenter != null) {
            vipPresenter.loadMyGold();
        }
        List<DidiBannerBean.DataBean.ListBean> bannerList = bean.data.list;
        if (ListUtils.isListEmptyOrNull(bannerList)) {
            mMineGoldCoinBanner.setVisibility(View.GONE);
            hideLoading();
            return;
        }
        mMineGoldCoinBanner.setVisibility(View.VISIBLE);

        // Autoplays every 1500 ms with the default transition; style 1 and gravity 6 are passed to
        // the banner library as raw constants.
        mMineGoldCoinBanner.setBannerStyle(1);
        mMineGoldCoinBanner.setImageLoader(new DidiBannerImageLoader(getContext2()));
        mMineGoldCoinBanner.setImages(bannerList);
        mMineGoldCoinBanner.setBannerAnimation(Transformer.Default);
        mMineGoldCoinBanner.isAutoPlay(true);
        mMineGoldCoinBanner.setDelayTime(1500);
        mMineGoldCoinBanner.setIndicatorGravity(6);
        // The listener captures this response's list, so a click maps its position into the images
        // that are shown.
        mMineGoldCoinBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (ListUtils.isListEmptyOrNull(bannerList)) {
                    return;
                }
                DidiBannerBean.DataBean.ListBean listBean = bannerList.get(position);
                if (listBean == null) {
                    return;
                }
                // The loading dialog is created and given its message here but is only dismissed,
                // after a navigation actually starts.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.create(getContext2());
                }
                loadingDialog.setMessage("请等待...");
                // jumpType 1 opens urlLink in WebActivity, 2 opens the seller home page, and 3
                // opens a commodity page. Each needs its link or non-zero ids and otherwise does
                // nothing; other jump types are ignored.
                if (listBean.jumpType == 1) {
                    if (!TextUtils.isEmpty(listBean.urlLink)) {
                        WebActivity.start(getContext2(), listBean.urlLink, 2, listBean.jumpType);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    Timber.tag("broken");
                    Timber.d("OnBannerClick");
                } else if (listBean.jumpType == 2) {
                    if (listBean.shopId != 0) {
                        DidiSellerHomePageActivity.start(getContext2(), listBean.shopId);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                } else if (listBean.jumpType == 3) {
                    if (listBean.shopId != 0 && listBean.commodityId != 0) {
                        ShopCommodityDetailActivity.start(getContext2(), listBean.shopId, listBean.commodityId);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            }
        });
        mMineGoldCoinBanner.start();

    }

    /**
     * Starts the loading state that hideLoading later ends.
     */
    public void loadInitialData() {
        showLoading();
    }

    /**
     * Ending loading switches the base view to its empty state through showEmpty.
     */
    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    /**
     * Forwards to showError2, passing the message through unchanged.
     */
    @Override
    public void showError(String errorMsg) {
        showError2(errorMsg);
    }

    /**
     * Builds the confirm dialog on first use and only shows it again later. The dialog text is a
     * fixed string, while the request sends the current getVipPrice as amount.
     */
    public void showExchangeDialog() {
        if (goldChangeDialog == null) {
            goldChangeDialog = new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_ios_style)
                    .setScreenWidthAspect(this, 0.88f)
                    .setScreenHeightAspect(this, 0.16f)
                    .setGravity(16)
                    .setTag("showGoldChangeVipDialog")
                    .setDimAmount(0.6f)
                    .setCancelable(true)
                    .setCancelableOutside(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            viewHolder.setVisibility(R.id.txt_title, View.GONE);
                            viewHolder.setText(R.id.txt_msg, "确定350金币兑换VIP月度会员？");
                        }
                    })
                    .addOnClickListener(R.id.btn_neg, R.id.btn_pos)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.btn_pos:
                                    if (exchangePresenter != null) {
                                        // Clears the shared params so banner or payment keys are
                                        // not sent with the exchange request.
                                        searchParams.clear();
                                        //用金币兑换VIP会员
                                        searchParams.put("amount", String.valueOf(getVipPrice()));
                                        exchangePresenter.loadSellerStatus(searchParams);
                                        goldChangeDialog.dismiss();
                                    }
                                    break;
                                case R.id.btn_neg:
                                    goldChangeDialog.dismiss();
                                    break;
                                default:
                                    goldChangeDialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        goldChangeDialog.show();
    }

    /**
     * Enables the pay button only when a pay-type radio is checked and a validated amount is
     * stored. Its drawable reflects the state, and submitPay still repeats the checks.
     */
    public void updateCommitButton() {
        if ((mMineGoldCoinPayByZfbRb.isChecked() || mMineGoldCoinPayByWxRb.isChecked()) && !TextUtils.isEmpty(getAmount())) {
            mMineGoldCoinPayCommitBt.setClickable(true);
            mMineGoldCoinPayCommitBt.setBackgroundResource(R.drawable.shape_certificer_good1_bg);
        } else {
            mMineGoldCoinPayCommitBt.setClickable(false);
            mMineGoldCoinPayCommitBt.setBackgroundResource(R.drawable.shape_login_button_def_bg);
        }
    }

    @Override
    public boolean hasSmartBar() {
        return true;
    }

    /**
     * Returns this activity, used as the context for SDK calls, dialogs and navigation.
     */
    @Override
    public Context getContext2() {
        return this;
    }

    /**
     * Tapping the input field, its coin label or its container activates the custom amount: it
     * highlights them, shows the keyboard and validates the current text at once. The result
     * matches the debounced watcher, so a value typed earlier becomes active again without
     * retyping.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_gold_coin_values_input_edit:
            case R.id.mine_gold_coin_values_input_gold_txt:
            case R.id.mine_gold_coin_values_input_ll:
                mMineGoldCoinValuesFixedTxt.setSelected(false);
                mMineGoldCoinValueInputLl.setSelected(true);
                mMineGoldCoinValuesInputEdit.setCursorVisible(true);
                KeyboardUtils.showKeyboard(MineGoldCoinActivity.this, mMineGoldCoinValuesInputEdit);
                mMineGoldCoinValuesFixedTxt.setTextColor(getResources().getColor(R.color.certificer_good1_bg));
                mMineGoldCoinValuesInputGoldTxt.setTextColor(getResources().getColor(R.color.certificer_good1_bg));
                mMineGoldCoinValuesInputEdit.setTextColor(getResources().getColor(R.color.certificer_good1_bg));
                mMineGoldCoinValuesInputEdit.setHintTextColor(getResources().getColor(R.color.certificer_good1_bg));
                String cont = mMineGoldCoinValuesInputEdit.getText().toString();
                if (TextUtils.isEmpty(cont)) {
                    mMineGoldCoinValuesInputGoldTxt.setText("¥0金币");
                    setAmount("");
                    updateCommitButton();
                    return;
                }
                // Same rule as the watcher: a leading zero is refused before parsing and clears
                // any stored amount.
                if (cont.startsWith("0")) {
                    ToastUtils.showBottomToast("输入不合理,请重新输入!");
                    setAmount("");
                    updateCommitButton();
                    return;
                }
                Double value = Double.valueOf(cont);
                mMineGoldCoinValuesInputGoldTxt.setVisibility(View.VISIBLE);
                mMineGoldCoinValuesInputGoldTxt.setText(String.format("%d金币", (int) (10 * value)));
                mMineGoldCoinPayByValueTxt.setText("应付: " + cont + " 元");
                // Below 30 yuan the coin and payable labels stay updated but amount is cleared, so
                // the pay button turns off.
                if (value < 30) {
                    ToastUtils.showBottomToast("最低30元起充!");
                    setAmount("");
                    updateCommitButton();
                    return;
                }

                setAmount(cont);
                updateCommitButton();
                break;
            default:
                break;
        }
    }
}
