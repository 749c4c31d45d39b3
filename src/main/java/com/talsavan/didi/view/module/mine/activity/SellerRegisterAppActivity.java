/*
 * Runs the seller application screen for a logged-in user. initData creates four presenters, each
 * with this activity as its view, then requestData asks for the current application status.
 * showEnterShopStatus stores that status in shopStatus and picks what to show: the form for 0 or
 * 3, the contact panel for 1, or the success panel for 2, which also reloads the user profile. A
 * notice replaces the form or contact panel when the session already has a shop. Four input flags,
 * updated by the text watchers and the radio group, decide whether the submit button is clickable.
 * A successful submit from 0 or 3 hides the form and moves to the contact panel.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.remote.AppConfigApi;
import com.talsavan.data.remote.MessageCountApi;
import com.talsavan.data.remote.SellerPostFetch;
import com.talsavan.data.remote.UserInfoRequest;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.contract.ContactInfoView;
import com.talsavan.didi.view.module.mine.contract.MineView2;
import com.talsavan.didi.view.module.mine.view.MyEnterShopOrderView;
import com.talsavan.didi.view.module.mine.contract.SellerSearchView;
import com.talsavan.didi.view.module.mine.presenter.ContactInformationPresenter;
import com.talsavan.didi.view.module.mine.presenter.MyEnterShopOrderPresenter;
import com.talsavan.didi.view.module.mine.presenter.SellerSearchPresenter2;
import com.talsavan.didi.view.module.mine.presenter.UserHomePagePresenter;
import com.talsavan.didi.view.widget.text.GroupingTextWatcher;
import com.talsavan.didi.view.widget.text.SimpleTextWatcher;
import com.talsavan.domian.bean.ContactInformationBean;
import com.talsavan.domian.bean.GetMyEnterShopOrderBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.talsavan.domian.usecase.BannerListUseCase;
import com.talsavan.domian.usecase.FetchAllSellersUseCase;
import com.talsavan.domian.usecase.SellerCategoryUseCase;
import com.talsavan.domian.usecase.SellerFansUseCase;

/**
 * Implements four view contracts, so each of the four presenters reports its results back into
 * callbacks on this one activity.
 */
public class SellerRegisterAppActivity extends BaseActivity implements ContactInfoView, MyEnterShopOrderView, MineView2, SellerSearchView {
    private MyEnterShopOrderPresenter userPresenter;
    private ContactInformationPresenter shopEnterPresenter;
    private UserHomePagePresenter shopPresenter;
    /**
     * Set only by showContactInfo and null until then, so the copy button does nothing before
     * contact info arrives.
     */
    private String wechatAccount;
    private String serviceTelephone;
    /**
     * Last status from showEnterShopStatus. It is 0, the int default, before any response, so the
     * first requestData fetches the order status.
     */
    private int shopStatus;

    private SellerSearchPresenter2 registerPresenter;
    private Unbinder unbinder;
    /**
     * "1" for the manager button and "2" for the market button. It stays null until a choice is
     * made, and the submit handler rejects that case.
     */
    private String roleType;
    @BindView(R.id.edit_seller_name)
    EditText mEditSellerName;//商家名称
    @BindView(R.id.edit_communicate_tel)
    EditText mEditCommunicateTel;
    @BindView(R.id.txt_input_dress)
    EditText mEditDress;
    @BindView(R.id.bt_update_seller_datas)
    Button mBtUpdateSellerDatas;
    @BindView(R.id.rl_input_datas)
    RelativeLayout mRlInputDatas;
    @BindView(R.id.rl_communicate_wx)
    RelativeLayout mRlCommunicateWx;
    @BindView(R.id.txt_seller_register_success)
    TextView mTxtSellerRegisterSuccess;
    @BindView(R.id.txt_service_tel)
    TextView mTxtServiceTel;
    @BindView(R.id.txt_communicate_wx)
    TextView mTxtCommunicateWx;
    @BindView(R.id.txt_update_datas)
    TextView mTxtUpdatedDatas;

    @BindView(R.id.seller_apply_enter_role_type_store_manager_rb)
    RadioButton mSellerApplyEnterRoleTypeStoreManagerRb;
    @BindView(R.id.seller_apply_enter_role_type_store_market_rb)
    RadioButton mSellerApplyEnterRoleTypeStoreMarketRb;
    @BindView(R.id.seller_apply_enter_role_type_rg)
    RadioGroup mSellerApplyEnterRoleTypeRg;
    /**
     * Each of the first three flags means its input is non-empty, and roleChosen means the radio
     * group has fired. updateSubmitButton needs all four to be true.
     */
    private boolean nameFilled;
    private boolean telFilled;
    private boolean dressFilled;
    private boolean roleChosen;

    /**
     * A user without a session is sent to login instead of this screen.
     */
    public static void start(Context context) {
        if (SessionManager.getInstance().isLoggedIn()) {
            ActivityNavigator.getInstance().launch(context, SellerRegisterAppActivity.class, null);
        } else {
            LoginActivity2.start(context);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_seller_register_app, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets every @BindView field back to null through the generated binding. A second unbind
        // would throw.
        unbinder.unbind();
        userPresenter.detach();
        registerPresenter.detachView();
        shopPresenter.detach();
        shopEnterPresenter.detach();
    }

    @Override
    protected void applyLowProfile() {
        // Fills the @BindView fields. Before this call they are null.
        unbinder = ButterKnife.bind(this);
        // The loading state started here ends when hideLoading runs in showEnterShopStatus or
        // showContactInfo.
        showLoading();
        initStatusBar();
        initTitleFromActivity();
    }


    @Override
    protected void initListener() {
        RxUtils.setClickThrottle(findViewCached(R.id.txt_copy_wx_txt), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Copies only after showContactInfo has set a non-empty account.
                if (!TextUtils.isEmpty(wechatAccount)) {
                    ClipboardManager cm = (ClipboardManager) SellerRegisterAppActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(wechatAccount);
                    ToastUtils.showLongToast("已复制");
                }
            }
        });

        mEditSellerName.addTextChangedListener(new GroupingTextWatcher(mEditSellerName) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is refreshed only when the flag flips. Typing "a" flips it from false
                // to true once, a second keystroke "ab" changes nothing, and clearing the field
                // flips it back.
                boolean cur = nameFilled;
                if (s.length() > 0) {
                    nameFilled = true;
                } else {
                    nameFilled = false;
                }
                if (cur != nameFilled) {
                    updateSubmitButton();
                }
            }
        });

        mEditCommunicateTel.addTextChangedListener(new GroupingTextWatcher(mEditCommunicateTel) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean cur = telFilled;
                if (s.length() > 0) {
                    telFilled = true;
                } else {
                    telFilled = false;
                }
                if (cur != telFilled) {
                    updateSubmitButton();
                }
            }
        });

        mEditDress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same flip test as the name and phone fields, but with a plain watcher.
                boolean cur = dressFilled;
                if (s.length() > 0) {
                    dressFilled = true;
                } else {
                    dressFilled = false;
                }

                if (cur != dressFilled) {
                    updateSubmitButton();
                }
            }
        });

        // The button's clickable flag is cleared until the form is complete. The phone field is
        // never checked here.
        RxUtils.setClickThrottle(mBtUpdateSellerDatas, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String shopName = mEditSellerName.getText().toString();
                String telephone = mEditCommunicateTel.getText().toString();
                String dress = mEditDress.getText().toString();
                // Checks run in the order name, role, address. The first failure shows its toast
                // and stops the submit.
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtils.showBottomToast("请输入商家名称!");
                    return;
                }
                if (TextUtils.isEmpty(roleType)) {
                    ToastUtils.showBottomToast("请选择角色!");
                    return;
                }
                if (TextUtils.isEmpty(dress)) {
                    ToastUtils.showBottomToast("请输入商家地址!");
                    return;
                }

                // The params object is created once and reused, so each submit overwrites the same
                // four keys.
                if (searchParams == null) {
                    searchParams = new SearchSellerParams();
                }
                searchParams.put("shopName", shopName);
                searchParams.put("telephone", telephone);
                searchParams.put("dress", dress);
                searchParams.put("role", roleType);
                registerPresenter.searchSeller(searchParams);
            }
        });


        mSellerApplyEnterRoleTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The market button maps to "2" and the manager button to "1".
                if (checkedId == R.id.seller_apply_enter_role_type_store_market_rb) {
                    roleType = "2";
                } else if (checkedId == R.id.seller_apply_enter_role_type_store_manager_rb) {
                    roleType = "1";
                }
                // roleChosen turns true on any change, even for an id that matches neither button.
                // In that case roleType keeps its previous value.
                roleChosen = true;
                updateSubmitButton();
            }
        });

        // Runs once, after the listeners are attached, so the button starts unclickable and
        // unselected while all four flags are still false.
        updateSubmitButton();

    }

    private void updateSubmitButton() {
        // Clickable and selected always change together under the same condition.
        if (nameFilled && telFilled && dressFilled && roleChosen) {
            mBtUpdateSellerDatas.setClickable(true);
            mBtUpdateSellerDatas.setSelected(true);
        } else {
            mBtUpdateSellerDatas.setClickable(false);
            mBtUpdateSellerDatas.setSelected(false);
        }

        // Timber.tag applies only to the next log call, which is the line below.
        Timber.tag("input");
        Timber.d("nameInput" + nameFilled + ",userTelInput" + telFilled + ",dressInput" + dressFilled);

    }

    @Override
    protected void initData() {
        // Each presenter must be created here before requestData runs. onDestroy detaches
        // userPresenter, registerPresenter, shopPresenter and shopEnterPresenter without a null check.
        userPresenter = new MyEnterShopOrderPresenter(new SellerCategoryUseCase(new MessageCountApi()));
        userPresenter.setView(this);
        registerPresenter = new SellerSearchPresenter2(new SellerFansUseCase(new SellerPostFetch()));
        registerPresenter.setView(this);
        shopPresenter = new UserHomePagePresenter(new BannerListUseCase(new UserInfoRequest()));
        shopPresenter.setView(this);
        shopEnterPresenter = new ContactInformationPresenter(new FetchAllSellersUseCase(new AppConfigApi()));
        shopEnterPresenter.setView(this);
        requestData();

    }

    @Override
    public void requestData() {
        // Only statuses 0 and 1 trigger a load. With the default 0 this fetches the order status,
        // and with 1 it fetches contact info directly.
        if (shopStatus == 0 && userPresenter != null) {
            userPresenter.loadEnterShopOrders();
        }
        if (shopStatus == 1 && shopEnterPresenter != null) {
            shopEnterPresenter.loadContactInformation();
        }
    }


    @Override
    public void showContactInfo(ContactInformationBean bean) {
        // Stores both values, one for the copy button and one for the service label.
        hideLoading();
        wechatAccount = bean.data.wx;
        serviceTelephone = bean.data.serviceTelephone;
        mTxtServiceTel.setText("客服中心: " + serviceTelephone);
    }

    @Override
    public void showEnterShopStatus(GetMyEnterShopOrderBean bean) {
        // This stays as the current status, so showResult can later tell whether the form was
        // still open (status 0 or 3).
        shopStatus = bean.data.statue;
        // Status 1 keeps loading visible here: showCommunicateWx requests contact info, and
        // showContactInfo hides the loading when the answer arrives.
        if (shopStatus != 1) {
            hideLoading();
        }
        // Checked before the status branches. A session that already has a shop with status 0 or 1
        // gets the notice instead of the form or contact panel, while statuses 2 and 3 fall
        // through to their own branches.
        if (SessionManager.getInstance().hasShop() && shopStatus < 2) {
            mTxtSellerRegisterSuccess.setVisibility(View.VISIBLE);
            mTxtSellerRegisterSuccess.setText("您已是商家管理员，不可申请，如需要，请先解除管理员身份");
            hideLoading();
        } else if (bean.data.statue == 0) {
            findViewCached(R.id.rl_input_datas).setVisibility(View.VISIBLE);
        } else if (bean.data.statue == 1) {
            showCommunicateWx();

        } else if (bean.data.statue == 2) {
            findViewCached(R.id.txt_seller_register_success).setVisibility(View.VISIBLE);
            // Both icons use 55 dp converted to pixels. setCompoundDrawables draws with the bounds
            // already on each drawable, so setBounds must come first.
            int imgSize1 = DensityUtils.dpToPx(getContext2(), 55f);
            Drawable wechatDrawable = AppContext.getInstance().getDrawable2(R.mipmap.icon_seller_register_secondly_communicate);
            wechatDrawable.setBounds(0, 0, imgSize1, imgSize1);
            mTxtCommunicateWx.setCompoundDrawables(null, wechatDrawable, null, null);

            int imgSize2 = DensityUtils.dpToPx(getContext2(), 55f);
            Drawable updateDrawable = AppContext.getInstance().getDrawable2(R.mipmap.icon_seller_register_thirdly_update);
            updateDrawable.setBounds(0, 0, imgSize2, imgSize2);
            mTxtUpdatedDatas.setCompoundDrawables(null, updateDrawable, null, null);

            // Reloads the user profile so the session reflects the new shop role. The result
            // arrives in showUserInfo.
            shopPresenter.loadHomePageDetail();
            Timber.tag("shop");
            Timber.d("SellerRegisterAppActivity  isshop" + SessionManager.getInstance().hasShop());

        } else if (bean.data.statue == 3) {
            // Status 3 shows the same form as status 0. Any status outside 0 to 3 only gets
            // hideLoading.
            findViewCached(R.id.rl_input_datas).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shared by status 1 and by a successful submit from 0 or 3. It requests contact info, which
     * fills the service label and the copy account, then shows the contact panel with its 55 dp
     * icon.
     */
    private void showCommunicateWx() {
        // load wx number
        shopEnterPresenter.loadContactInformation();
        int imgSize1 = DensityUtils.dpToPx(getContext2(), 55f);
        findViewCached(R.id.rl_communicate_wx).setVisibility(View.VISIBLE);
        Drawable wechatDrawable = AppContext.getInstance().getDrawable2(R.mipmap.icon_seller_register_secondly_communicate);
        wechatDrawable.setBounds(0, 0, imgSize1, imgSize1);
        mTxtCommunicateWx.setCompoundDrawables(null, wechatDrawable, null, null);
    }

    /**
     * Answers the profile reload made for status 2. It overwrites the session with the fresh
     * profile, then posts an event with the string "shop_enter_success274" through EventBusUtil.
     */
    @Override
    public void showUserInfo(UserHomePageDetailBean homePageDetailBean) {
        SessionManager.getInstance().saveUserInfo(homePageDetailBean);
        EventBusUtil.sendEvent(new Event("shop_enter_success274"));

        Timber.tag("shop");
        Timber.d("SellerRegisterAppActivity renderGetUserHomePageDetail isshop" + SessionManager.getInstance().hasShop());

    }


    /**
     * Only shows loading. After showCommunicateWx's request, showContactInfo clears it.
     */
    public void refreshData() {
        showLoading();
    }


    /**
     * Every hide is routed to the base class's showEmpty.
     */
    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showError4(String message) {
        ToastUtils.showBottomToast(message);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showBottomToast(message);
    }

    /**
     * Errors go to the base showError2, while showError4 and showToast use bottom toasts.
     */
    @Override
    public void showError(String errorMsg) {
        showError2(errorMsg);
    }

    /**
     * The form is hidden once it is submitted. Only when the status was 0 or 3 does the screen switch
     * to the contact panel.
     */
    @Override
    public void showResult(String message) {
        ToastUtils.showBottomToast(message);
        this.findViewCached(R.id.rl_input_datas).setVisibility(View.GONE);
        if (shopStatus == 0 || shopStatus == 3) {
            refreshData();
            this.showCommunicateWx();
        }
    }

    /**
     * Returns the activity itself, which the dp conversions use as their context.
     */
    @Override
    public Context getContext2() {
        return this;
    }
}
