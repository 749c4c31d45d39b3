/*
 * Shows the detail screen for one order. The screen reads orderId and isGroupOrder from the launch
 * bundle that start builds, and asks OrderCommodityDetailPresenter for the order. It then fills
 * the labels, the QR code image and the contact icons in showOrderDetail. The loading overlay
 * raised in initViews stays up until the QR bitmap loads or fails. showOrderDetail stores shopId,
 * ministerId, discountPrice and commodityTitle, which the later click handlers read: the refund
 * screen, the shop home page and contact lookups through ContactPresenter. A successful refund
 * comes back through onActivityResult, and onDestroy unbinds the views and releases the
 * presenters, the helper and the dialogs.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.SellerMultiRequest;
import com.talsavan.data.remote.SellerRegionQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.contact.ContactPresenter;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.MaskUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.didi.presenter.MinisterTelPresenter;
import com.talsavan.didi.view.module.didi.view.MinisterTelView;
import com.talsavan.didi.view.module.mine.activity.DidiUserGetMarketerListActivity;
import com.talsavan.didi.view.module.orders.view.OrderCommodityDetailView;
import com.talsavan.didi.view.module.orders.presenter.OrderCommodityDetailPresenter;
import com.talsavan.didi.view.module.seller.activity.SellerMarketQRcodeActivity;
import com.talsavan.didi.view.widget.dialog.IosStyleDialog;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.usecase.SellerLookupTask;
import com.talsavan.domian.usecase.SellerPageUseCase;
import com.talsavan.domian.bean.OrderCommodityDetailBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UerGetMinisterTelBean;

import io.reactivex.functions.Consumer;

/**
 * @Package: com.talsavan.didi.view.module.orders.activity
 * @Description: 成交详情
 */
public class OrderCommodityDetailActivity extends BaseActivity implements View.OnClickListener, MinisterTelView, OrderCommodityDetailView {

    /**
     * Bound by ButterKnife.bind in applyLowProfile and set to null by the unbinder in onDestroy,
     * so these views are usable only between those two calls.
     */
    @BindView(R.id.iv_voluncher)
    ImageView mIvVoluncher;
    @BindView(R.id.txt_commodity_total_name)
    TextView mTxtCommodityTotalName;
    @BindView(R.id.txt_commodity_valide)
    TextView mTxtCommodityValide;
    @BindView(R.id.txt_secret_nums)
    TextView mTxtSecretNums;
    @BindView(R.id.iv_eq)
    ImageView mIvEq;
    @BindView(R.id.rl_eq)
    RelativeLayout mRlEq;
    @BindView(R.id.txt_notice1)
    TextView mTxtNotice1;
    @BindView(R.id.rl_order_detail)
    RelativeLayout mRlOrderDetail;
    @BindView(R.id.txt_order_detail_notice)
    TextView mTxtOrderDetailNotice;
    @BindView(R.id.txt_order_commit_to_refund)
    TextView mTxtOrderCommitToRefund;
    @BindView(R.id.txt_commodity_name)
    TextView mTxtCommodityName;
    @BindView(R.id.txt_commodity_serialNums)
    TextView mTxtCommoditySerialNums;
    @BindView(R.id.txt_commodity_tel)
    TextView mTxtCommodityTel;
    @BindView(R.id.txt_pay_commodity_minister)
    TextView mTxtPayCommodityMinister;
    @BindView(R.id.txt_pay_commodity_time)
    TextView mTxtPayCommodityTime;
    @BindView(R.id.txt_commodity_nums)
    TextView mTxtCommodityNums;
    @BindView(R.id.txt_commodity_price)
    TextView mTxtCommodityPrice;
    @BindView(R.id.txt_commodity_other_marketer_info)
    TextView mTxtCommodityOtherMarketerInfo;
    @BindView(R.id.iv_commodity_other_marketer_info)
    ImageView mIvCommodityOtherMarketerInfo;
    @BindView(R.id.txt_notice2)
    TextView mTxtNotice2;
    @BindView(R.id.iv_commodity_other_marketer_info_xiao_xin)
    ImageView mIvCommodityOtherMarketerInfoXiaoXin;
    @BindView(R.id.iv_commodity_other_marketer_info_wei_xin)
    ImageView mIvCommodityOtherMarketerInfoWeinXin;
    @BindView(R.id.iv_commodity_other_marketer_info_tel)
    ImageView mIvCommodityOtherMarketerInfoTel;
    /**
     * 别忘绑定
     */
    private Unbinder unbinder;
    /**
     * Created in initData and set to null in onDestroy; requestData and requestOrderDetail check
     * for null, so a request before initData or after destroy does nothing.
     */
    private OrderCommodityDetailPresenter orderDetailPresenter;
    private MinisterTelPresenter ministerTelPresenter;
    /**
     * Created on first use and reused, so every detail request sends the same params object with
     * its orderId entry set again.
     */
    SearchSellerParams searchParams6;
    /**
     * Read from the launch bundle first, then replaced by the server's orderId in showOrderDetail;
     * that later value is what the refund screen receives.
     */
    String orderId;
    /**
     * Created and attached on the first contact icon tap, then reused; onPause closes its dialogs
     * and onDestroy releases it.
     */
    private ContactPresenter telCallHelper;
    /**
     * Stays 0 until details arrive, and the shop name click is ignored while it is 0.
     */
    private int shopId;
    private String commodityTitle;
    /**
     * Sent as the refund amount; a negative value blocks the refund, while the initial 0.0 passes
     * that check.
     */
    private double discountPrice;
    private int ministerId;
    private LoadingDialog loadingDialog;
    /**
     * Built on the first phone result and reused, so later taps update the same dialog instead of
     * stacking new ones.
     */
    private IosStyleDialog messageDialog;

    /**
     * Packs both values as strings; an isGroupOrder of "2" hides the refund button and makes the
     * refund click show a toast instead.
     */
    public static void start(Context context, String isGroupOrder, String orderId) {

        Bundle bundle = BundleBuilder.create().putString("orderId", orderId)
                .putString("isGroupOrder", isGroupOrder)
                .build();

        ActivityNavigator.getInstance().launch(context, OrderCommodityDetailActivity.class, bundle);
    }

    @Override
    public View createView(LayoutInflater inflater){
        // With a null parent the root element's layout_ attributes are not applied to the inflated
        // view.
        return inflater.inflate(R.layout.order_commodity_details4, null);

    }

    /**
     * showLoading runs first, and the views must be bound before any later step touches a bound
     * field; orderId must be read here for requestData to fire later.
     */
    @Override
    protected void applyLowProfile() {
        initViews();
        unbinder = ButterKnife.bind(this);
        initTitleFromActivity();
        initStatusBar();
        Bundle bundle = getLaunchBundle();
        orderId = bundle.getString("orderId");
    }

    /**
     * Built once and reused, so reloading the details sends the new QR request into the same
     * target, and Glide clears the earlier request on it.
     */
    private SimpleTarget<Bitmap> qrCodeTarget;
    private boolean groupOrder;
    @Override
    protected void initListener() {
        //根据传进来的值判断当前可不可以申请退款
        final String isGroupOrder = getLaunchBundle().getString("isGroupOrder");
        // A null or empty value leaves the refund button's visibility as the layout sets it.
        if (!TextUtils.isEmpty(isGroupOrder)) {
            if ("2".equals(isGroupOrder)) {
                mTxtOrderCommitToRefund.setVisibility(View.GONE);
            } else {
                mTxtOrderCommitToRefund.setVisibility(View.VISIBLE);
            }
        }

        //申请退款
        RxUtils.setClickThrottle(findViewCached(R.id.txt_order_commit_to_refund), new Consumer<Object>() {
            // Throttled through RxUtils so repeated taps do not open several refund screens. The
            // amount, name and orderId come from the last showOrderDetail call; for example, a
            // stored price of 58.0 is sent as extra "amount" 58.0. The screen is opened with
            // request code 273, which onActivityResult matches.
            @Override
            public void accept(Object o) throws Exception {
                if ("2".equals(isGroupOrder)) {
                    ToastUtils.showBottomToast("团购不能退款!");
                } else {
                    //进去退款界面
                    if (getDiscountPrice() < 0) return;

                    Intent intent = new Intent(OrderCommodityDetailActivity.this, OrderRefundActivity.class);
                    intent.putExtra("amount", getDiscountPrice());
                    intent.putExtra("name", commodityTitle);
                    intent.putExtra("orderId", orderId);
                    startActivityForResult(intent, 273);
                }
            }
        });


        // Does nothing until showOrderDetail has stored a nonzero shopId.
        RxUtils.setClickThrottle(mTxtCommodityTotalName, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (shopId != 0) {
                    DidiSellerHomePageActivity.start(getContext2(), shopId);
                }
            }
        });

        // All three icons go to onClick, which picks the contact type by view id; whether each
        // icon is visible comes from the flags in showOrderDetail.
        mIvCommodityOtherMarketerInfoXiaoXin.setOnClickListener(this);
        mIvCommodityOtherMarketerInfoWeinXin.setOnClickListener(this);
        mIvCommodityOtherMarketerInfoTel.setOnClickListener(this);


    }

    @Override
    protected void initData() {

        // setView connects this activity as the target for the presenter's showOrderDetail and
        // showError callbacks.
        orderDetailPresenter = new OrderCommodityDetailPresenter(new SellerPageUseCase(new SellerRegionQuery()));
        orderDetailPresenter.setView(this);

        ministerTelPresenter = new MinisterTelPresenter(new SellerLookupTask(new SellerMultiRequest()));
        ministerTelPresenter.setView(this);

        // Called last, after both presenters exist, because requestData does nothing while
        // orderDetailPresenter is null.
        requestData();

    }

    /**
     * The screen closes only when the result is RESULT_OK, the request code is 273 and the extra
     * "success" is true; any other result keeps it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 273) {
                if (data.getBooleanExtra("success", false)) {
                    finish();
                }
            }
        }
    }

    private void setGroupOrder(boolean groupOrder) {
        this.groupOrder = groupOrder;
    }

    private void setMinisterId(int ministerId) {
        this.ministerId = ministerId;
    }

    public int getMinisterId() {
        return this.ministerId;
    }

    private void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void showOrderDetail(final OrderCommodityDetailBean detail) {

        // These setters run before the views are filled, so the click handlers registered earlier
        // read this order's values.
        setOrderId(detail.data.orderId);
        setShopId(detail.data.shopId);
        setMinisterId(detail.data.ministerId);
        // Uses the same code 2 as the "2" string that start passes in.
        setGroupOrder(detail.data.isGroupOrder == 2);
        // Each flag must equal exactly 1 for its icon to show; any other value hides the icon.
        mIvCommodityOtherMarketerInfoXiaoXin.setVisibility(detail.data.ifXiaoXin == 1 ? View.VISIBLE : View.GONE);
        mIvCommodityOtherMarketerInfoWeinXin.setVisibility(detail.data.ifWeiXin == 1 ? View.VISIBLE : View.GONE);
        mIvCommodityOtherMarketerInfoTel.setVisibility(detail.data.ifMobile == 1 ? View.VISIBLE : View.GONE);
        shopId = detail.data.shopId;
        // For example, shopName "A" and commodityName "B" give the title "A-B", which
        // commodityTitle repeats for the refund screen.
        mTxtCommodityTotalName.setText(detail.data.shopName
                + "-"
                + detail.data.commodityName);
        // Both conditions must hold: the name contains the fixed marker text and commodityId is 0.
        // This branch hides the refund button, the count and the phone row.
        if (detail.data.commodityName.contains("部长联系方式") && detail.data.commodityId == 0) {
            mTxtNotice1.setText("本订单为金币预支付解锁联系方式，到店找该营销部长核销，将返还金币；未到店核销本二维码，预支付的金币将不返还。");
            mTxtNotice2.setVisibility(View.GONE);
            mTxtOrderCommitToRefund.setVisibility(View.GONE);
            mTxtCommodityNums.setVisibility(View.GONE);
            mTxtCommodityName.setText(String.valueOf("订单: " + detail.data.commodityName));
            mTxtPayCommodityMinister.setText("获取部长: " + detail.data.ministerName);
            // The cast drops the fraction, so a price of 12.9 is shown as 12.
            mTxtCommodityPrice.setText(String.valueOf("金币: " + (int) detail.data.discountPrice + "金币"));
            mTxtCommodityTel.setVisibility(View.GONE);
        } else {
            // Runs on the bean only in this branch, before its price fields are read below.
            detail.calculatePrice();
            mTxtNotice1.setText("向商家出示以上券码即可消费");
            mTxtNotice2.setVisibility(View.VISIBLE);
            mTxtCommodityNums.setVisibility(View.VISIBLE);
            mTxtCommodityTel.setVisibility(View.VISIBLE);

            mTxtCommodityName.setText(String.valueOf("组队套餐: " + detail.data.commodityName));
            mTxtNotice2.setText("核销/评价后获得经验值+VIP会员+30金币");
            mTxtPayCommodityMinister.setText("预约部长: " + detail.data.ministerName);
            mTxtCommodityNums.setText(String.valueOf("数量: " + detail.data.buyCount));
            // Prints the raw double, so 58 appears as "58.0".
            mTxtCommodityPrice.setText(String.valueOf("总价: " + detail.data.discountPrice));
        }

        //商品有效期
        mTxtCommodityValide.setText(detail.data.payTime + "-" + detail.data.endTime);
        //密钥
        mTxtSecretNums.setText(String.valueOf("密钥: " + detail.data.verificationCode));

        // The path is ApiConfig.photoBaseUrl, then "QRCode/", then the server's rqCodeUrl
        // converted by ImageUrlTransformer.
        String qrCodeUrl = ApiConfig.photoBaseUrl + "QRCode/" + ImageUrlTransformer.toImagePath(detail.data.rqCodeUrl);
        // Registered again on each call, so the list opens for the shopId of the latest detail.
        RxUtils.setClickThrottle(mTxtCommodityOtherMarketerInfo, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //查看其他部长信息
                DidiUserGetMarketerListActivity.start(getContext2(), detail.data.shopId, 1);
            }
        });

        if (qrCodeTarget == null) {
            qrCodeTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    mIvEq.setImageBitmap(resource);
                    // The loading state clears when the QR bitmap arrives or when the image load
                    // fails.
                    hideLoading();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    hideLoading();
                }
            };
        }

        // Placeholder and error use the same image; dontAnimate puts the bitmap in place without a
        // fade.
        GlideApp.with(this)
                .asBitmap()
                .load(qrCodeUrl)
                .placeholder(R.mipmap.image_preview_def)
                .error(R.mipmap.image_preview_def)
                .dontAnimate()
                .into(qrCodeTarget);

        mTxtCommoditySerialNums.setText(String.valueOf("订单号: " + detail.data.orderId));
        // The phone number goes through MaskUtils.maskPhone before display.
        mTxtCommodityTel.setText(String.valueOf("购买手机号: " + MaskUtils.maskPhone("", detail.data.reserveTelephone)));
        mTxtPayCommodityTime.setText("下单时间: " + detail.data.payTime);

        // Stored after display: in the unlock branch this is the raw price; in the other branch it
        // is read after calculatePrice has run.
        setDiscountPrice(detail.data.discountPrice);
        commodityTitle = detail.data.shopName + "-" + detail.data.commodityName;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscountPrice() {
        return this.discountPrice;
    }

    /**
     * Maps each icon to a telStyle code: wei_xin sends "1", xiao_xin sends "2" and tel sends "3".
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_commodity_other_marketer_info_wei_xin) {
            requestTel("1");
        } else if (v.getId() == R.id.iv_commodity_other_marketer_info_xiao_xin) {
            requestTel("2");
        } else if (v.getId() == R.id.iv_commodity_other_marketer_info_tel) {
            requestTel("3");
        }
    }

    private void requestTel(String telStyle) {
        // Cleared first so keys left from an earlier query do not go out with this one.
        searchParams.clear();
        searchParams.put("workerId", String.valueOf(getMinisterId()));
        searchParams.put("shopId", String.valueOf(shopId));
        searchParams.put("type", "1");
        searchParams.put("telStyle", telStyle);

        if (telCallHelper == null) {
            telCallHelper = ContactPresenter.newInstance();
            telCallHelper.attach(this);
        }
        // Each tap replaces the callback with a new one; dialMobile opens the dialer with the
        // number filled in, and ACTION_DIAL does not place the call itself.
        telCallHelper.queryTel(searchParams);
        telCallHelper.setCallback(new ContactPresenter.ContactCallback() {
            @Override
            public void dialMobile(String mobile) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                startActivity(intent);
            }

            @Override
            public void showXiaoxinImage(String imgUrl) {

            }

            @Override
            public void showWeixinImage(String imgUrl) {

            }
        });
    }

    /**
     * Starts at 0, and showMinisterTel reads it to choose its branch; with 0 it only dismisses the
     * loading dialog.
     */
    private int contactType;

    /**
     * 1.微信 2.小新 3.电话
     */
    public int getContactType() {
        return this.contactType;
    }

    /**
     * Type 1 opens the QR screen with weixinImage in mode 1, type 2 opens it with xiaoxinImage in
     * mode 2, and type 3 shows the number in a dialog; any other value does nothing more.
     */
    @Override
    public void showMinisterTel(final UerGetMinisterTelBean telBean) {
        if (loadingDialog != null) loadingDialog.dismiss();
        if (getContactType() == 1) {
            SellerMarketQRcodeActivity.start(getContext2(), telBean.data.weixinImage, 1);
        } else if (getContactType() == 2) {
            //小新信息展示
            SellerMarketQRcodeActivity.start(getContext2(), telBean.data.xiaoxinImage, 2);
        } else if (getContactType() == 3) {

            if (messageDialog == null) {
                messageDialog = new IosStyleDialog(getContext2())
                        .build();
            }
            // The message and both buttons are set again each time, so the reused dialog dials the
            // number from the latest telBean.
            messageDialog
                    .setMessage(telBean.data.mobile)
                    .setPositiveButton("拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + telBean.data.mobile));
                            startActivity(intent);
                            messageDialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Does nothing if the presenter is missing or orderId is null or empty.
     */
    @Override
    public void requestData() {
        if (orderDetailPresenter != null && !TextUtils.isEmpty(orderId)) {
            requestOrderDetail();
        }
    }

    /**
     * The result comes back through showOrderDetail on success or through showError on failure.
     */
    public void requestOrderDetail() {
        if (searchParams6 == null) {
            searchParams6 = new SearchSellerParams();
        }

        searchParams6.put("orderId", orderId);

        if (orderDetailPresenter != null) {
            orderDetailPresenter.loadOrderDetail(searchParams6);
        }
    }

    /**
     * Closes the helper's dialogs when the screen leaves the foreground so they do not stay over
     * other screens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (telCallHelper != null) {
            telCallHelper.dismissDialogs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets every bound view field to null, so no code may touch the views after this.
        unbinder.unbind();
        if (orderDetailPresenter != null) {
            // Detaching stops results from reaching the destroyed activity, and the null makes any
            // later requestData call do nothing.
            orderDetailPresenter.detach();
            orderDetailPresenter = null;
        }

        if (ministerTelPresenter != null) {
            ministerTelPresenter.detach();
            ministerTelPresenter = null;
        }

        if (telCallHelper != null) {
            telCallHelper.release();
            telCallHelper = null;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
    }

    @Override
    public void showError(String msg) {
        // Passes the message to the base class's showError2.
        showError2(msg);
    }

    @Override
    public void showToast(String msg) {
        // Dismisses any loading dialog first so the toast is not hidden behind it.
        if (loadingDialog != null) loadingDialog.dismiss();
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public Context getContext2() {
        // Returns the activity itself; it is used as the context for starting screens and building
        // dialogs.
        return this;
    }

    /**
     * Only the QR target's callbacks call this, so the overlay stays up until the QR image has
     * loaded or failed, not just until the text data arrives.
     */
    @Override
    public void hideLoading() {
        // The base showEmpty() shows the content layer.
        showEmpty();
    }

    public void initViews() {
        // Runs first in applyLowProfile, so the overlay is up before the views are bound and
        // before data is requested.
        showLoading();
    }

}
