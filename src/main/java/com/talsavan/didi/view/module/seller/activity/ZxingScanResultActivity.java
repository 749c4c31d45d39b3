/*
 * Shows the details of a scanned order to a merchant. start puts an order id and a shop id into
 * the launch bundle. requestData reads them back and asks the order presenter for that order, and
 * showOrderDetail writes the returned fields into the bound text views. Each order result also
 * makes the second presenter load the home page detail, which showUserInfo stores in the session.
 * Views are bound through ButterKnife in applyLowProfile and released in onDestroy, and both
 * presenters must be built in initData before any request runs.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.SellerRegionQuery;
import com.talsavan.data.remote.UserInfoRequest;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.contract.MineView2;
import com.talsavan.didi.view.module.mine.presenter.UserHomePagePresenter;
import com.talsavan.didi.view.module.orders.view.OrderCommodityDetailView;
import com.talsavan.didi.view.module.orders.presenter.OrderCommodityDetailPresenter;
import com.talsavan.domian.bean.OrderCommodityDetailBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.talsavan.domian.usecase.BannerListUseCase;
import com.talsavan.domian.usecase.SellerPageUseCase;

//商家扫码查看用户优惠券
public class ZxingScanResultActivity extends BaseActivity implements MineView2, OrderCommodityDetailView {
    /**
     * Filled from the order's shopName field, not from a user record.
     */
    @BindView(R.id.txt_user_name)
    TextView mTxtUserName; //用户昵称
    @BindView(R.id.txt_commodity_name)
    TextView mTxtCommodityName; //商品名称
    @BindView(R.id.txt_e_coupon_details)
    TextView mTxtECouponDetails; //套餐详细信息
    /**
     * Shows the order's verificationCode under an order-number label.
     */
    @BindView(R.id.txt_order_tel)
    TextView mTxtOrderTel;   //订单号
    /**
     * Shows the order's payTime under a purchase-time label.
     */
    @BindView(R.id.txt_order_verification_time)
    TextView mTxtOrderVerificationTime;   //核销时间
    @BindView(R.id.txt_user_tel)
    TextView mTxtUserTel; //用户电话
    /**
     * Ends up holding the labelled form, so level 3 reads "用户等级: LV3".
     */
    @BindView(R.id.txt_user_level)
    TextView mTxtUserLevel;  //用户等级
    @BindView(R.id.txt_administer)
    TextView mTxtAdminister; //预约经理
    @BindView(R.id.txt_user_type)
    TextView mTxtUserType; //用户类型
    @BindView(R.id.txt_buy_count)
    TextView mTxtBuyCount; //购买数量
    @BindView(R.id.txt_offline_consume)
    TextView mTxtOfflineConsume; //来店消费
    @BindView(R.id.txt_consume_success)
    TextView mTxtConsumeSuccess; //核销成功


    /**
     * Null until initData runs, so requestCommodityDetail must not be called earlier.
     */
    private OrderCommodityDetailPresenter orderPresenter;
    private Unbinder unbinder;
    private UserHomePagePresenter minePresenter;

    /**
     * Stores both ids under the keys that requestData reads back, so the key strings must stay
     * identical in both places.
     */
    public static void start(Context context, String orderId, String shopId) {
        Bundle bundle = BundleBuilder.create()
                .putString("orderId", orderId)
                .putString("shopId", shopId)
                .build();
        ActivityNavigator.getInstance().launch(context, ZxingScanResultActivity.class, bundle);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_scan_e_coupon_result, null);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound view field, and a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void applyLowProfile() {
        // Binding must be done before showOrderDetail writes to the views, and the unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        initTitleFromActivity();
        initStatusBar();
    }

    /**
     * Created on the first request and reused by later ones.
     */
    private SearchSellerParams orderDetailParams;

    @Override
    protected void initData() {
        //订单详情
        orderPresenter = new OrderCommodityDetailPresenter(new SellerPageUseCase(new SellerRegionQuery()));
        // The activity is the view for both presenters, so results come back through
        // showOrderDetail and showUserInfo.
        orderPresenter.setView(this);
        //个人信息
        minePresenter = new UserHomePagePresenter(new BannerListUseCase(new UserInfoRequest()));
        minePresenter.setView(this);
        // Runs after both presenters exist, because the order callback goes on to use
        // minePresenter.
        requestData();
    }

    @Override
    public void requestData() {
        // With no launch bundle, or with either id null or empty, no request is made and the
        // layout stays unfilled.
        if (getLaunchBundle() != null) {
            String orderId = getLaunchBundle().getString("orderId");
            String shopId = getLaunchBundle().getString("shopId");
            if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(shopId)) {
                return;
            }
            this.requestCommodityDetail(shopId, orderId);
        }
    }

    //订单详情
    public void requestCommodityDetail(String shopId, String orderId) {
        if (orderDetailParams == null) {
            orderDetailParams = new SearchSellerParams();
        }
        orderDetailParams.put("shopId", shopId);
        orderDetailParams.put("orderId", orderId);
        // The reused params object keeps the last shopId and orderId that were put into it.
        orderPresenter.loadOrderDetail(orderDetailParams);
    }

    @Override
    public void showOrderDetail(OrderCommodityDetailBean bean) {
        // calculatePrice runs only for a non-zero commodityId; with 0 the bean is shown as
        // received.
        if (bean.data.commodityId != 0) {
            bean.calculatePrice();
        }
        mTxtUserLevel.setText("LV" + bean.data.level);
        mTxtUserName.setText(bean.data.shopName);
        mTxtCommodityName.setText(bean.data.commodityName);
        mTxtOrderTel.setText("订单号码: " + bean.data.verificationCode);
        mTxtOrderVerificationTime.setText("购买时间: " + bean.data.payTime);
        mTxtUserTel.setText("用户电话: " + bean.data.reserveTelephone);
        mTxtUserLevel.setText("用户等级: " + "LV" + bean.data.level);
        mTxtAdminister.setText("预约经理: " + bean.data.ministerName);

        //用户分类，去掉空格拼接
        if (!TextUtils.isEmpty(bean.data.telephoneSignList)) {
            String types = "";
            // Splitting on single spaces and joining drops every space, so "A  B C" becomes "ABC".
            String[] split = bean.data.telephoneSignList.split(" ");
            for (String str : split) {
                types = types + str;
            }
            mTxtUserType.setText("用户分类: " + types);
        } else {
            // A null or empty list shows the "暂无" placeholder.
            mTxtUserType.setText("用户分类: " + "暂无");
        }
        mTxtBuyCount.setText("购买数量: " + bean.data.buyCount);
        mTxtOfflineConsume.setText("来店消费: " + bean.data.historyConsumeCount);

        //刷新个人信息，回调中保存
        if (minePresenter != null) {
            // Fetches the current user's home page each time an order detail arrives; the result
            // is saved in showUserInfo.
            minePresenter.loadHomePageDetail();
        }
    }

    @Override
    public void hideLoading() {
        // Ending a load switches the screen to the base empty state.
        showEmpty();
    }

    @Override
    public void showError(String error) {
        // Order errors are shown through the base class's showError2 display.
        showError2(error);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public void showError4(String error) {
        // This error variant is shown only as a bottom toast.
        showToast(error);
    }

    @Override
    public void showUserInfo(UserHomePageDetailBean bean) {
        // Replaces the session's stored user info with each result.
        SessionManager.getInstance().saveUserInfo(bean);
    }
}
