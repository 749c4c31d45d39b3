/*
 * Shows and edits the current session shop's profile: name, phone, work time, address, average
 * price, service type and hardware. initData wires two presenters to this fragment and calls
 * requestData, which loads the details for the session's shop id; showShopDetails caches them in
 * SessionManager and fills the form. Tapping the hardware row opens SellerHardwareListActivity
 * with hardwareIds, and onActivityResult replaces those ids and their label. The submit button
 * checks the fields, converts the price and passes the form as SearchSellerParams plus hardwareIds
 * to the second presenter; showSuccess then carries a changed name into the cached details and
 * onto the event bus.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.remote.SellerHardwareSearch;
import com.talsavan.data.remote.ShopStatusFetch;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.seller.activity.SellerHardwareListActivity;
import com.talsavan.didi.view.module.seller.presenter.SellerSelectPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopDetailsPresenter;
import com.talsavan.didi.view.module.seller.view.ShopDetailsView;
import com.talsavan.didi.view.module.seller.view.ShopErrorView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetShopDetailsBean;
import com.talsavan.domian.usecase.SellerIndexTask;
import com.talsavan.domian.usecase.TagDetailUseCase;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家资料
 */

public class SellerInfoDetailsFragment extends BaseFragment implements ShopDetailsView, ShopErrorView {

    /**
     * Set by ButterKnife.bind in createView; onDestroyView calls unbind, after which every bound
     * view field is null.
     */
    Unbinder unbinder;
    @BindView(R.id.txt_seller_name)
    EditText mTxtSellerName;
    @BindView(R.id.txt_seller_tel)
    EditText mTxtSellerTel;
    @BindView(R.id.txt_seller_time)
    EditText mTxtSellerTime;
    @BindView(R.id.txt_seller_location)
    EditText mTxtSellerLocation;
    @BindView(R.id.txt_seller_avg_price)
    EditText mEditAvgPrice;
    @BindView(R.id.txt_infrastructure)
    TextView mTxtInfrastructure;
    @BindView(R.id.txt_seller_service_type)
    TextView mTxtSellerServiceType;
    @BindView(R.id.rb_sangna)
    RadioButton mRbSangna;
    @BindView(R.id.rb_shuiliao)
    RadioButton mRbShuiliao;
    @BindView(R.id.rb_yuzhu)
    RadioButton mRbYuzhu;
    @BindView(R.id.rg_service_type)
    RadioGroup mRgServiceType;
    @BindView(R.id.bt_up_shop_info)
    Button mBtUpShopInfo;
    @BindView(R.id.rl_infrastructure)
    RelativeLayout mRlInfrastructure;
    @BindView(R.id.divider5)
    View divider5;
    @BindView(R.id.divider6)
    View divider6;

    /**
     * Label for the chosen hardware, names joined by spaces; a load appends to it, while a picker
     * result rebuilds it from scratch.
     */
    public String infrastructureText = "";
    /**
     * Ids of the chosen hardware, shared by three paths: showShopDetails fills it, the picker gets
     * it as the current choice and replaces it on return, and each submit sends it.
     */
    public ArrayList<Integer> hardwareIds = new ArrayList<>();
    private ShopDetailsPresenter shopDetailsPresenter;
    private SellerSelectPresenter shopPresenter;
    /**
     * Created on the first submit and reused afterwards; each submit sets every key it sends
     * again.
     */
    private SearchSellerParams sellerParams;

    /**
     * Both presenters must exist before requestData runs, because requestData does nothing while
     * shopDetailsPresenter is null.
     */
    @Override
    protected void initData() {
        shopDetailsPresenter = new ShopDetailsPresenter(new TagDetailUseCase(new ShopStatusFetch()));
        shopDetailsPresenter.setView(this);
        shopPresenter = new SellerSelectPresenter(new SellerIndexTask(new SellerHardwareSearch()));
        shopPresenter.setView(this);
        requestData();
    }

    @Override
    protected void requestData() {
        int shopId = SessionManager.getInstance().getShopId();
        // A shop id of 0 means no shop in the session; then no loading state is shown and nothing
        // is requested.
        if (shopDetailsPresenter == null || shopId == 0)
            return;
        showLoading();
        shopDetailsPresenter.loadShopDetails(String.valueOf(shopId), true);
    }

    @Override
    protected void initListener() {
        // Copies the checked id onto each button's selected flag, since submit reads only the
        // selected flags. Any id other than the first two, including -1 after the check is
        // cleared, falls into the else branch and selects the third button.
        mRgServiceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup radioGroup, @IdRes int i) {
                if (i == R.id.rb_sangna) {
                    mRbSangna.setSelected(true);
                    mRbShuiliao.setSelected(false);
                    mRbYuzhu.setSelected(false);
                } else if (i == R.id.rb_shuiliao) {
                    mRbShuiliao.setSelected(true);
                    mRbSangna.setSelected(false);
                    mRbYuzhu.setSelected(false);
                } else {
                    mRbYuzhu.setSelected(true);
                    mRbShuiliao.setSelected(false);
                    mRbSangna.setSelected(false);
                }
            }
        });

        // Opens the hardware picker with the current ids; request code 130 must match the one
        // onActivityResult checks, or the result is ignored.
        RxUtils.setClickThrottle(mRlInfrastructure, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getViewContext(), SellerHardwareListActivity.class);
                intent.putIntegerArrayListExtra("hardwareList", hardwareIds);
                startActivityForResult(intent, 130);
            }
        });


        // Checks name, time, location and price in that order and stops at the first empty one
        // with a toast; only the phone may be left empty.
        RxUtils.setClickThrottle(findViewCached(R.id.bt_up_shop_info), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String name = mTxtSellerName.getText().toString().trim();
                String tel = mTxtSellerTel.getText().toString().trim();
                String time = mTxtSellerTime.getText().toString().trim();
                String location = mTxtSellerLocation.getText().toString().trim();
                String price = mEditAvgPrice.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showBottomToast("请输入商家名称");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    ToastUtils.showBottomToast("请输入商家工作时间");
                    return;
                }
                if (TextUtils.isEmpty(location)) {
                    ToastUtils.showBottomToast("请输入商家地址");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showBottomToast("请输入商家人均消费金额");
                    return;
                }
                // Text that is not a number, such as ".", is refused like zero and negatives.
                String formatted;
                try {
                    formatted = PriceFormatter.format(price);
                } catch (NumberFormatException e) {
                    ToastUtils.showBottomToast("请输入正确的商家人均消费金额");
                    return;
                }
                // A value that parses but is zero or below, such as "0", is refused with the same
                // message as unparseable text.
                if (Double.valueOf(formatted) <= 0) {
                    ToastUtils.showBottomToast("请输入正确的商家人均消费金额");
                    return;
                }
                //金额乘以100后上传
                price = String.valueOf(PriceFormatter.toCents(Double.valueOf(formatted)));
                // With no shop in the session the submit stops here silently, without a toast,
                // after the fields have already passed their checks.
                int shopId = SessionManager.getInstance().getShopId();
                if (shopId == 0) {
                    return;
                }
                if (sellerParams == null)
                    sellerParams = new SearchSellerParams();
                // The service type is read from each button's selected flag, not the RadioGroup's
                // checked id, because the loaded details only set the selected flags. The codes
                // are 1, 2 and 3, as read back from the details.
                if (mRbSangna.isSelected()) {
                    sellerParams.put("type", "1");
                } else if (mRbShuiliao.isSelected()) {
                    sellerParams.put("type", "2");
                } else {
                    sellerParams.put("type", "3");
                }
                // A blank phone is still sent, as an empty string, so the key is present on every
                // submit.
                if (!TextUtils.isEmpty(tel)) {
                    sellerParams.put("telephone", tel);
                } else {
                    sellerParams.put("telephone", "");
                }
                sellerParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
                sellerParams.put("shopName", name);
                sellerParams.put("workTime", time);
                sellerParams.put("dress", location);
                sellerParams.put("avgPrice", String.valueOf(price));

                shopPresenter.loadSellers(sellerParams, hardwareIds);
            }
        });

    }

    @Override
    protected void initViews() {

    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with no parent; bind then fills the BindView fields from this view and returns
        // the Unbinder kept for onDestroyView.
        View view = inflater.inflate(R.layout.fragment_seller_info, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        shopDetailsPresenter.release();
        shopPresenter.release();
    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showError(String error) {
        // Passes the message on to the base class's showError2.
        showError2(error);
    }

    @Override
    public void showSuccess(String error) {
        // The argument is the message toasted at the end. If the trimmed name field differs from
        // the cached shop name, the cached details are updated and saved and an event carrying the
        // new name is sent, so other listeners can follow; an unchanged name sends no event.
        String name = mTxtSellerName.getText().toString().trim();
        ShopGetShopDetailsBean bean = SessionManager.getInstance().getShopDetails();
        if (!name.equals(bean.data.shopName)) {
            bean.data.shopName = name;
            SessionManager.getInstance().saveShopDetails(bean);
            EventBusUtil.sendEvent(new Event("shop_info_change293", name));
        }
        ToastUtils.showBottomToast(error);
    }


    @Override
    public void showShopDetails(ShopGetShopDetailsBean data) {
        // Caches the details in the session first, so showSuccess can later compare the name
        // against them.
        SessionManager.getInstance().saveShopDetails(data);
        showEmpty();
        mTxtSellerName.setText(data.data.shopName);
        mTxtSellerTel.setText(data.data.shopTelephone);
        mTxtSellerTime.setText(data.data.workTime);
        mTxtSellerLocation.setText(data.data.dress);
        // An average price of 0 leaves the field untouched, so its earlier text or hint stays.
        if (data.data.avgPrice != 0)
            mEditAvgPrice.setText(String.valueOf(data.data.avgPrice));
        List<ShopGetShopDetailsBean.DataBean.HardListBean> list = data.data.hardList;
        // Appends to hardwareIds and infrastructureText without clearing them first, each name
        // followed by two spaces.
        if (list != null && list.size() > 0) {
            for (ShopGetShopDetailsBean.DataBean.HardListBean h : list) {
                hardwareIds.add(h.hardwareId);
                infrastructureText += h.hardwareName + "  ";
            }
        }
        mTxtInfrastructure.setText(infrastructureText);
        // Only the selected flags are set, not the RadioGroup's checked id; a type other than 1, 2
        // or 3 selects nothing, and no flag is ever cleared here.
        for (ShopGetShopDetailsBean.DataBean.TypeListBean type : data.data.typeList) {
            if (type.type == 1) {
                mRbSangna.setSelected(true);
            } else if (type.type == 2) {
                mRbShuiliao.setSelected(true);
            } else if (type.type == 3) {
                mRbYuzhu.setSelected(true);
            }
        }

        //如果商家名称已存在,则不能修改商家类型,并且默认禁用
        if (!TextUtils.isEmpty(data.data.shopName)) {
            mRbSangna.setClickable(false);
            mRbShuiliao.setClickable(false);
            mRbYuzhu.setClickable(false);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled picker, leaves the current choice as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 130) {
                ArrayList<String> names = data.getStringArrayListExtra("hardwareNameList");
                // Ids are replaced as a whole and the label rebuilt from the returned names, each
                // followed by one space; for example names A and B give "A B ".
                hardwareIds.clear();
                hardwareIds.addAll(data.getIntegerArrayListExtra("hardwareList"));
                infrastructureText = "";
                for (String str : names) {
                    infrastructureText += str + " ";
                }
                mTxtInfrastructure.setText(infrastructureText);
            }
        }
    }

    /**
     * Returns the fragment's context, which is null while the fragment is not attached to a host.
     */
    public Context getViewContext() {
        return getContext();
    }
}
