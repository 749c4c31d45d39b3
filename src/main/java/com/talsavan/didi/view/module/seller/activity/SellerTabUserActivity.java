/*
 * Lets a shop owner attach one of five tags to a customer's phone number and submit it through
 * AddSellerPresenter.addSeller. The number either arrives in the flag_user_tel276 extra, where it
 * is shown masked and locked, or is typed into a grouping field. The radio group picks the tag,
 * and updateSubmitButton enables submit only when both a number and a tag are present. On success
 * showTip shows the result and, when the caller passed a phone and a list position, returns that
 * position with the tag's name before closing.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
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

import com.talsavan.data.remote.SellerRankFetch;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.MaskUtils;
import com.talsavan.didi.util.PhoneUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.seller.presenter.AddSellerPresenter;
import com.talsavan.didi.view.module.seller.view.ShopTipView;
import com.talsavan.domian.usecase.SellerIdTask;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.didi.view.widget.text.GroupingTextWatcher;

import io.reactivex.functions.Consumer;

/**
 * 买家标记activity
 */

public class SellerTabUserActivity extends BaseActivity implements ShopTipView {
    @BindView(R.id.txt_notice)
    TextView mTxtNotice;
    @BindView(R.id.edit_tab_user)
    EditText mEditTabUser;
    @BindView(R.id.rb_tab1)
    RadioButton mTab1;
    @BindView(R.id.rb_tab2)
    RadioButton mTab2;
    @BindView(R.id.rb_tab3)
    RadioButton mTab3;
    @BindView(R.id.rb_tab4)
    RadioButton mTab4;
    @BindView(R.id.rb_tab5)
    RadioButton mTab5;
    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;
    @BindView(R.id.bt_upload_selected_tab)
    Button mBtUploadSelectedTab;
    private AddSellerPresenter presenter;
    /**
     * Whether a phone number is available; set from the extra in applyLowProfile or from the
     * field's text, and read by updateSubmitButton.
     */
    private boolean hasUserTel;

    /**
     * Tag code 1 to 5, sent as type; 0 until a radio is picked, which keeps submit disabled.
     */
    int selectedTag;
    /**
     * Phone number from the launching intent; when it is empty, the typed number is used instead.
     */
    private String userTel = "";
    private SearchSellerParams params;
    private Unbinder unbinder;
    /**
     * Display name matching selectedTag, returned to the caller in showTip.
     */
    String selectedTagName;

    /**
     * Does nothing when the session has no shop, and the caller gets no feedback in that case.
     */
    public static void start(Context context) {
        if (SessionManager.getInstance().hasShop()) {
            ActivityNavigator.getInstance().launch(context, SellerTabUserActivity.class, null);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_seller_tab_user, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void applyLowProfile() {
        initStatusBar();
        unbinder = ButterKnife.bind(this);
        initTitleFromActivity();
        // When a number is supplied, the field only shows a masked copy and cannot be focused, so
        // the click handler sends userTel itself rather than the field text.
        userTel = getIntent().getStringExtra("flag_user_tel276");
        if (!TextUtils.isEmpty(userTel)) {
            mEditTabUser.setText(MaskUtils.maskPhone("", userTel));
            mEditTabUser.setFocusable(false);
            hasUserTel = true;
        }
    }

    @Override
    protected void initListener() {
        mRgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // An id outside this chain leaves the previous tag and name unchanged.
                if (checkedId == R.id.rb_tab1) {
                    selectedTag = 1;
                    selectedTagName ="盗窃";
                } else if (checkedId == R.id.rb_tab2) {
                    selectedTag = 2;
                    selectedTagName ="霸王餐";
                } else if (checkedId == R.id.rb_tab3) {
                    selectedTag = 3;
                    selectedTagName ="骗子";
                } else if (checkedId == R.id.rb_tab4) {
                    selectedTag = 4;
                    selectedTagName ="同行";
                } else if (checkedId == R.id.rb_tab5) {
                    selectedTag = 5;
                    selectedTagName ="小老板";

                }
                // Copies the checked state into the selected state, so that only the picked tab is
                // marked selected.
                mTab1.setSelected(selectedTag == 1 ? true : false);
                mTab2.setSelected(selectedTag == 2 ? true : false);
                mTab3.setSelected(selectedTag == 3 ? true : false);
                mTab4.setSelected(selectedTag == 4 ? true : false);
                mTab5.setSelected(selectedTag == 5 ? true : false);
                updateSubmitButton();

            }
        });

        // GroupingTextWatcher formats the field as the user types; the submit state is refreshed
        // only when the field changes between empty and non-empty.
        mEditTabUser.addTextChangedListener(new GroupingTextWatcher(mEditTabUser) {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                boolean lastInput = hasUserTel;

                if (s.length() > 0) {
                    hasUserTel = true;
                } else {
                    hasUserTel = false;
                }
                if (lastInput != hasUserTel) {
                    updateSubmitButton();
                }
            }
        });
        RxUtils.setClickThrottle(findViewCached(R.id.bt_upload_selected_tab), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Spaces added by the grouping are removed before validation, e.g. "138 1234 5678"
                // becomes an 11-digit string.
                String phone = mEditTabUser.getText().toString().replace(" ", "");

                // params is kept across taps; each tap that gets this far overwrites telephone,
                // shopId and type.
                if (params == null) {
                    params = new SearchSellerParams();
                }
                // A typed number is checked only when no number came with the intent; otherwise
                // the intent's number is validated and sent.
                if (TextUtils.isEmpty(userTel)) {
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showBottomToast("请输入号码!");
                        return;
                    } else if (!PhoneUtils.isPhoneNumber(phone)) {
                        ToastUtils.showBottomToast("请输入正确号码!");
                        return;
                    }
                    params.put("telephone", phone);
                }
                if (!TextUtils.isEmpty(userTel)) {
                    if (!PhoneUtils.isPhoneNumber(userTel)) {
                        ToastUtils.showBottomToast("号码不正确!");
                        return;
                    } else {
                        params.put("telephone", userTel);
                    }
                }
                params.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
                params.put("type", String.valueOf(selectedTag));
                if (presenter != null) {
                    presenter.addSeller(params);
                }
            }
        });

        // Sets the starting state: for example, a supplied phone with no tag picked yet leaves
        // submit disabled.
        updateSubmitButton();
    }

    /**
     * Sets both clickability and the selected state, so the button's look follows whether submit
     * is allowed.
     */
    private void updateSubmitButton() {
        if (hasUserTel && selectedTag != 0) {
            mBtUploadSelectedTab.setClickable(true);
            mBtUploadSelectedTab.setSelected(true);
        } else {
            mBtUploadSelectedTab.setClickable(false);
            mBtUploadSelectedTab.setSelected(false);
        }
        Timber.tag("input");
        Timber.d("userTelInput=" + hasUserTel + "selectedTag=" + selectedTag);

    }

    @Override
    protected void initData() {
        presenter = new AddSellerPresenter(new SellerIdTask(new SellerRankFetch()));
        presenter.setView(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Called with the server's message after a submit. Only when the screen was opened with a
     * phone number and a non-negative flag_user_position277 does it return RESULT_OK with that
     * position and the tag name; otherwise it closes without setting a result.
     */
    @Override
    public void showTip(String result) {
        ToastUtils.showBottomToast(result);
        if (!TextUtils.isEmpty(userTel)) {
            final Intent intent = new Intent(getViewContext(), SellerManagerOrdersActivity.class);

            int position = getIntent().getIntExtra("flag_user_position277", -1);
            if (position >= 0) {
                intent.putExtra("flag_user_position277", position);
                intent.putExtra("selected_user_tag_type278", selectedTagName);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
        finish();
    }

    /**
     * Ending the loading state here shows the base activity's empty state.
     */
    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showBottomToast(error);

    }

    @Override
    public void requestData() {

    }
}
