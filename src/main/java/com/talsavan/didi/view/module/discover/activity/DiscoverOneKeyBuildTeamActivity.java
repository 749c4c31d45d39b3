/*
 * Lets a logged-in user pick one of three shop types, choose a seller and commodity on another
 * screen, and submit a quick team-building request that leads to the order payment screen. The
 * chosen seller arrives as a SearchSellerParams in an event handled on the main thread, and
 * fillFromParams copies its shopName and shopType onto the seller label and radio buttons and
 * highlights the pay button. Tapping pay adds two operate flags and hands the params to
 * FastJoinTeamPresenter. Its showFastJoinTeam callback serialises the result into the same params
 * before opening DidiOrderPayActivity. Changing the type clears the seller label, which blocks pay
 * until a seller is chosen again.
 */
package com.talsavan.didi.view.module.discover.activity;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.event.Event;
import com.talsavan.data.remote.SellerReportPost;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.presenter.FastJoinTeamPresenter;
import com.talsavan.didi.view.module.didi.view.FastJoinTeamView;
import com.talsavan.didi.view.module.didi.activity.SellerInfoFilterActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.orders.activity.DidiOrderPayActivity;
import com.talsavan.domian.bean.FastAndStartJoinTeamBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerAddressUseCase;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一键建团
 */
public class DiscoverOneKeyBuildTeamActivity extends BaseActivity implements FastJoinTeamView {


    @BindView(R.id.rb_sang_na)
    RadioButton mRbSangNa;
    @BindView(R.id.rb_yu_zhu)
    RadioButton mRbYuZhu;
    @BindView(R.id.rb_an_mo)
    RadioButton mRbAnMo;
    @BindView(R.id.rg_sang_na)
    RadioGroup mRgSangNa;
    @BindView(R.id.txt_seller_name)
    TextView mTxtSellerName;
    @BindView(R.id.txt_goto_pay)
    Button mTxtGotoPay;
    @BindView(R.id.rl_selected_seller)
    RelativeLayout mRlSelectedSeller;
    /**
     * Null until the event handler sets it. The pay click and showFastJoinTeam add keys to this
     * one object in place.
     */
    SearchSellerParams sellerParams;
    private Unbinder unbinder;
    private FastJoinTeamPresenter presenter;
   /**
    * Empty until the seller row is tapped with a type selected. It keeps its last value
    * afterwards.
    */
   String shopType = "";

    public static void start(Context context) {
        launch(context, DiscoverOneKeyBuildTeamActivity.class);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dis_build_hot_team, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder is created in applyLowProfile, so this relies on that method having run.
        unbinder.unbind();
    }

    @Override
    protected void applyLowProfile() {
        // ButterKnife fills the @BindView fields here, and every listener and fillFromParams reads
        // them.
        unbinder = ButterKnife.bind(this);
        initTitleFromActivity();
        initStatusBar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCommodityInfo(Event event) {
        // Only this one event code is handled, and other codes are ignored.
        switch (event.getCode()) {
            case "create_team_get_commodity_info297":
                // The cast assumes this code always carries a SearchSellerParams; any other data
                // type throws ClassCastException.
                sellerParams = (SearchSellerParams) event.getData();
                fillFromParams();
                break;
        }
    }

    @Override
    protected void initListener() {
        mRgSangNa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                // Mirrors the checked id onto the selected flags. The seller-row handler and
                // fillFromParams read those flags, not the checked state.
                mRbSangNa.setSelected(id == R.id.rb_sang_na);
                mRbYuZhu.setSelected(id == R.id.rb_yu_zhu);
                mRbAnMo.setSelected(id == R.id.rb_an_mo);
                // A seller picked for the old type is dropped by emptying the label, and the pay
                // button returns to its default background.
                if (!TextUtils.isEmpty(mTxtSellerName.getText().toString())) {
                    mTxtSellerName.setText("");
                    mTxtGotoPay.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_button_def_bg));
                }
            }
        });
        mTxtGotoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check comes first, so a logged-out user goes to login even with a
                // seller chosen.
                if (!SessionManager.getInstance().isLoggedIn()) {
                    LoginActivity2.start(DiscoverOneKeyBuildTeamActivity.this);
                    return;
                }

                // The label can be empty while sellerParams still holds an earlier seller after a
                // type change, so both checks are needed.
                if (TextUtils.isEmpty(mTxtSellerName.getText().toString())) {
                    ToastUtils.showBottomToast("请选择商家和商品");
                    return;
                }
                if (sellerParams == null) {
                    ToastUtils.showBottomToast("请选择商家和商品");
                    return;
                }
                // The flags are written into the shared params object, so they stay in it for any
                // later request built from it.
                sellerParams.put("operateType", "1");
                sellerParams.put("payOperateType", "1");
                presenter.loadFastJoin(sellerParams);
            }
        });
        RxUtils.setClickThrottle(mRlSelectedSeller, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The checks run in order and a later match overwrites an earlier one. If the
                // first and second buttons are both selected, shopType ends as "2". If none is
                // selected, the value from an earlier tap remains.
                if (mRbSangNa.isSelected()) {
                    shopType = "1";
                }
                if (mRbYuZhu.isSelected()) {
                    shopType = "2";
                }
                if (mRbAnMo.isSelected()) {
                    shopType = "3";
                }
                if (TextUtils.isEmpty(shopType)) {
                    ToastUtils.showBottomToast("请先选择类型!");
                    return;
                }
                SellerInfoFilterActivity.start(getContext2(), shopType, 4);
            }
        });
        // Applies params that were already set before the listeners were attached. This does
        // nothing while sellerParams is null.
        fillFromParams();
    }

    private void fillFromParams() {
        if (sellerParams == null) return;
        // Without a commodityId key the form is left unchanged, even if other keys are present.
        if (sellerParams.urlParamsMap.containsKey("commodityId")) {
            mTxtGotoPay.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_certificer_good1_bg));
            mTxtGotoPay.setSelected(true);
            mTxtSellerName.setText(sellerParams.urlParamsMap.get("shopName"));
            // This local shadows the field. Any value other than "1" or "2", including a missing
            // one, selects the third button.
            String shopType = sellerParams.urlParamsMap.get("shopType");
            if ("1".equals(shopType)) mRbSangNa.setSelected(true);
            else if ("2".equals(shopType)) mRbYuZhu.setSelected(true);
            else mRbAnMo.setSelected(true);
        }
    }

    @Override
    protected void initData() {
        // The pay click calls this presenter, so initData must have run before pay can be tapped.
        presenter = new FastJoinTeamPresenter(new SellerAddressUseCase(new SellerReportPost()));
        presenter.setView(this);
    }

    @Override
    public void showFastJoinTeam(FastAndStartJoinTeamBean bean) {
        // The result is stored under a key only while DidiOrderPayActivity is started, then
        // removed, so later pay requests built from sellerParams do not carry it.
        String ordersBean = JSON.toJSONString(bean);
        sellerParams.put("order_pay_create_team281", ordersBean);
        DidiOrderPayActivity.start(this, sellerParams);
        sellerParams.remove("order_pay_create_team281");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public boolean hasSmartBar() {
        return true;
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showBottomToast(msg);
    }
}
