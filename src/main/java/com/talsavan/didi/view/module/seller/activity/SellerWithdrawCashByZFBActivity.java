/*
 * Lets a logged-in seller withdraw part of the shop's balance to an account given by real name and
 * account id. The launch bundle carries two strings, notAccount and canWithdraw, which are shown
 * in two text views; canWithdraw is also the upper bound for the amount check and, together with
 * the displayed text, decides whether withdrawing is allowed at all. The submit button's state
 * follows the name and account fields, a debounced watcher warns about out-of-range amounts, and
 * the all-balance button fills in canWithdraw. Submitting validates the inputs and sends the
 * amount, shop id and account details to the presenter; on success showWorkerMessage posts an
 * event and closes the screen.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.SellerStatsFetch;
import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.seller.presenter.SellerDefaultModelPresenter;
import com.talsavan.didi.view.module.seller.view.ShopWorkerView;
import com.talsavan.didi.view.widget.text.SimpleTextWatcher;
import com.talsavan.domian.usecase.SellerTagUseCase2;
import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SellerWithdrawCashByZFBActivity extends BaseActivity implements ShopWorkerView {

    @BindView(R.id.seller_withdraw_crash_can_accounts_cash_txt)
    TextView mSellerTxtCanAccountsCash;
    @BindView(R.id.seller_withdraw_crash_rl)
    RelativeLayout mSellerAccountCrashRl;
    @BindView(R.id.seller_withdraw_crash_account_cash_edit)
    EditText mSellerEditAccountCash;
    @BindView(R.id.seller_withdraw_crash_account_all_txt)
    TextView mSellerTxtAccountAll;
    @BindView(R.id.seller_withdraw_crash_account_by_zfb_title_txt)
    TextView mSellerTxtAccountByZfbTitle;
    @BindView(R.id.seller_withdraw_cash_user_real_name_edit)
    EditText mSellerEditUserRealName;
    @BindView(R.id.seller_withdraw_cash_zfb_account_edit)
    EditText mSellerEditZfbAccount;
    @BindView(R.id.seller_withdraw_cash_togo_withdraw_bt)
    Button mSellerBtTogoWithdraw;
    @BindView(R.id.seller_withdraw_crash_not_accounts_cash_txt)
    TextView mSellerTxtNotAccountsCash;


    private Unbinder unbinder;

    /**
     * When no session is logged in, the login screen opens instead and both amounts are dropped.
     */
    public static void start(Context context, String notAccount, String canWithdraw) {
        if (SessionManager.getInstance().isLoggedIn()) {
            Bundle bundle = BundleBuilder.create()
                    .putString("notAccount", notAccount)
                    .putString("canWithdraw", canWithdraw)
                    .build();
            ActivityNavigator.getInstance().launch(context, SellerWithdrawCashByZFBActivity.class, bundle);
        } else {
            LoginActivity2.start(context);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_withdraw_cash_by_zfb, null);
    }

    @Override
    protected void applyLowProfile() {
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initTitleFromActivity();
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set first, to
        // a 20 dp square converted to pixels for the screen density.
        int picW = DensityUtils.dpToPx(getContext(), 20.0F);

        Drawable play = AppContext.getInstance().getDrawable2(R.mipmap.image_zfb_play_icon);
        play.setBounds(0, 0, picW, picW);
        mSellerTxtAccountByZfbTitle.setCompoundDrawables(play, null, null, null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Holds the launch "canWithdraw" value, against which the debounced input is checked.
     */
    private String maxAmount;

    private void setMaxAmount(String amount) {
        this.maxAmount = amount;
    }

    private String getMaxAmount() {
        return maxAmount;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        // Both values come from start; canWithdraw seeds maxAmount before any listener can read
        // it.
        String notAccount = getLaunchBundle().getString("notAccount");
        String canWithdraw = getLaunchBundle().getString("canWithdraw");
        setMaxAmount(canWithdraw);
        mSellerTxtCanAccountsCash.setText(canWithdraw);
        mSellerTxtNotAccountsCash.setText(notAccount);
        // Checks run in order and stop at the first failure: allowed balance, empty amount,
        // unparsable or non-positive amount, empty name, empty account.
        RxUtils.setClickThrottle(mSellerBtTogoWithdraw, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String inputCash = mSellerEditAccountCash.getText().toString();
                // A zero or missing balance returns without showing any toast.
                if (canNotWithdraw()) {
                    return;
                }

                if (TextUtils.isEmpty(inputCash)) {
                    ToastUtils.showBottomToast("请输入正确金额!");
                    return;
                }

                // Text that is not a number, such as ".", gets the amount toast.
                double fee;
                try {
                    fee = Double.valueOf(PriceFormatter.format(inputCash));
                } catch (NumberFormatException e) {
                    ToastUtils.showBottomToast("请输入正确金额!");
                    return;
                }
                // Catches input such as "0" or "0.00", which parses without error.
                if (fee <= 0) {
                    ToastUtils.showBottomToast("请输入正确金额!");
                    return;
                }

                String userName = mSellerEditUserRealName.getText().toString();
                String zfbAccount = mSellerEditZfbAccount.getText().toString();

                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showBottomToast("请输入正确名称!");
                    return;
                }

                if (TextUtils.isEmpty(zfbAccount)) {
                    ToastUtils.showBottomToast("请输入正确支付宝!");
                    return;
                }

                if (presenter != null) {
                    // Reused across submits; each submit overwrites the same four keys.
                    if (params == null) {
                        params = new SearchSellerParams();
                    }

                    // String.valueOf on a double always keeps a decimal part, so a value of 1250
                    // is sent as "1250.0".
                    double f = PriceFormatter.toCents(fee);
                    params.put("amount", String.valueOf(f));
                    params.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
                    params.put("account", zfbAccount);
                    params.put("accountName", userName);
                    presenter.loadDefaultModel(params);
                }

            }
        });
        // The button is re-evaluated only when the field flips between empty and non-empty; typing
        // a second character changes nothing.
        mSellerEditUserRealName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isLast = hasRealName;
                if (s.length() > 0) {
                    hasRealName = true;
                } else {
                    hasRealName = false;
                }
                if (isLast != hasRealName) {
                    changeButtonStatus();
                }
            }
        });
        // Same flip rule for the account field, which feeds hasZfbAccount.
        mSellerEditZfbAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isLast = hasZfbAccount;
                if (s.length() > 0) {
                    hasZfbAccount = true;
                } else {
                    hasZfbAccount = false;
                }
                if (isLast != hasZfbAccount) {
                    changeButtonStatus();
                }
            }
        });
        // textChanges also emits the current text on subscribe, and debounce passes on only the
        // last text after 1200 ms without a change, so the check runs once typing pauses rather
        // than on every keystroke.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(mSellerEditAccountCash)
                .debounce(1200, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        String amount = charSequence.toString();
                        if (!TextUtils.isEmpty(amount)) {
                            // Non-numeric text maps to "0"; a null maxAmount throws
                            // NullPointerException.
                            double value;
                            double max;
                            try {
                                value = Double.valueOf(amount);
                                max = Double.valueOf(getMaxAmount());
                            } catch (NumberFormatException e) {
                                return "0";
                            }
                            // With canWithdraw "100", input "50" keeps its text while "150" or "0"
                            // becomes "0"; the bound is inclusive, so "100" passes.
                            if (value > 0 && value <= max) {
                                amount = mSellerEditAccountCash.getText().toString();
                            } else {
                                amount = "0";
                            }
                        }
                        return amount;
                    }

                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String amount) throws Exception {
                // An empty field emits "" and shows nothing; "0" always means the amount was
                // rejected and brings up the toast.
                if (!TextUtils.isEmpty(amount)) {
                    if (!"0".equals(amount)) {
                        // An in-range input keeps the launch balance as the bound for the next value.
                        setMaxAmount(getLaunchBundle().getString("canWithdraw"));
                    } else {
                        ToastUtils.showBottomToast("请输入正确金额!");
                    }
                }
            }
        });
        // Copies the launch canWithdraw into the amount field, which also feeds the debounced
        // check; it does nothing if the displayed balance is empty.
        RxUtils.setClickThrottle(mSellerTxtAccountAll, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String amount = mSellerTxtCanAccountsCash.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    return;
                }
                String canWithdraw = getLaunchBundle().getString("canWithdraw");
                setMaxAmount(canWithdraw);
                mSellerEditAccountCash.setText(canWithdraw);
            }
        });
        // Sets the starting state: both flags are still false here, so the button begins
        // unclickable and unselected.
        changeButtonStatus();
    }

    /**
     * Returns true when either the launch canWithdraw or the displayed balance is empty or exactly
     * "0". The comparison is on text, so "0.00" is not caught here.
     */
    private boolean canNotWithdraw() {
        String amount = mSellerTxtCanAccountsCash.getText().toString();
        String canWithdraw = getLaunchBundle().getString("canWithdraw");
        if (TextUtils.isEmpty(canWithdraw)) {
            return true;
        }
        if (TextUtils.isEmpty(amount)) {
            return true;
        }
        if ("0".equals(canWithdraw)) {
            return true;
        }
        if ("0".equals(amount)) {
            return true;
        }
        return false;
    }

    /**
     * Both start false and are updated only by the text watchers on the name and account fields.
     */
    private boolean hasRealName;
    private boolean hasZfbAccount;
    /**
     * Created in initData; while it is null, a submit passes every check but sends nothing.
     */
    private SellerDefaultModelPresenter presenter;
    private SearchSellerParams params;

    @Override
    public void requestData() {

    }

    @Override
    protected void initData() {
        presenter = new SellerDefaultModelPresenter(new SellerTagUseCase2(new SellerStatsFetch()));
        presenter.setView(this);
    }

    /**
     * Clickable and selected are set together, so the button's look and whether it reacts stay in
     * step; it is enabled only when both fields have text and canNotWithdraw is false.
     */
    public void changeButtonStatus() {
        if (hasRealName && hasZfbAccount && !canNotWithdraw()) {
            mSellerBtTogoWithdraw.setClickable(true);
            mSellerBtTogoWithdraw.setSelected(true);
        } else {
            mSellerBtTogoWithdraw.setClickable(false);
            mSellerBtTogoWithdraw.setSelected(false);
        }
    }

    /**
     * Success callback: shows the presenter's message, posts an event for other screens to react
     * to, then closes this screen.
     */
    @Override
    public void showWorkerMessage(String str) {
        ToastUtils.showBottomToast(str);
        EventBusUtil.sendEvent(new Event("withdraw_cash_success291"));
        finish();
    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showError(String msg) {
        showError2(msg);
    }


    /**
     * Returns the activity itself, which applyLowProfile uses for the dp-to-pixel conversion.
     */
    public Context getContext() {
        return this;
    }


}
