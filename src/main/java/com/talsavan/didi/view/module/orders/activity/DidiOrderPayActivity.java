/*
 * Runs a checkout screen for one commodity order. It first fills the screen from the launch
 * parameters: a team buy, a single buy, or a pending order that is loaded from the server. The
 * user then picks the WeChat or payByZfb channel, a minister and an optional voucher, and
 * submitOrder sends a payment request. showError3 parses the JSON reply, starts the WeChat or
 * Alipay SDK and records orderId from the trade number; on success afterPaySuccess loads reward
 * data, and showRewardData shows a dialog whose button routes by buyType. The price fields, the
 * payment flags and buyType are shared by all these steps, so a display method must fill them
 * before submitOrder can send anything.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.remote.CommodityShopApi;
import com.talsavan.data.remote.MemberInfoApi;
import com.talsavan.data.remote.OrderDetailApi;
import com.talsavan.data.remote.OrderDetailRequest;
import com.talsavan.data.remote.RechargeQuery;
import com.talsavan.data.remote.SellerInfoApi;
import com.talsavan.data.user.UserManager;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.model.AlipayParams;
import com.talsavan.didi.model.PayResult;
import com.talsavan.didi.view.ActivityStack;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.activity.DidiJoinOrShareExistTeamActivity;
import com.talsavan.didi.view.module.didi.activity.UserVoucherOrderListActivity;
import com.talsavan.didi.view.module.didi.presenter.ContentPresenter;
import com.talsavan.didi.view.module.didi.presenter.OrderSuccessPresenter;
import com.talsavan.didi.view.module.didi.view.ErrorMessageBaseView;
import com.talsavan.didi.view.module.didi.view.TeamDetailView;
import com.talsavan.didi.view.module.mine.activity.DidiUserGetMarketerListActivity;
import com.talsavan.didi.view.module.orders.view.CommodityWaitPayReturnDetailView;
import com.talsavan.didi.view.module.orders.view.JudgeCommodityOrderEffectiveView;
import com.talsavan.didi.view.module.orders.view.UserVoucherOrderCountView;
import com.talsavan.didi.view.module.orders.presenter.JudgeCommodityOrderEffectivePresenter;
import com.talsavan.didi.view.module.orders.presenter.UserVoucherOrderCountPresenter;
import com.talsavan.didi.view.module.orders.presenter.WaitPayReturnDetailPresenter;
import com.talsavan.didi.view.module.seller.presenter.RewardDataPresenter;
import com.talsavan.didi.view.module.seller.view.UserRewardView;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.dialog.OrderPaySuccessDialog2;
import com.talsavan.didi.view.widget.dialog.OrderPaySuccessDialog3;
import com.talsavan.didi.view.widget.dialog.tdialog.TDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnBindViewListener;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnViewClickListener;
import com.talsavan.didi.view.widget.dialog.tdialog.base.BindViewHolder;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.usecase.AccountSellerTask;
import com.talsavan.domian.usecase.GetSellerByIdUseCase;
import com.talsavan.domian.usecase.NoteLikeUseCase;
import com.talsavan.domian.usecase.SellerShopUseCase;
import com.talsavan.domian.usecase.SellerStatusUseCase;
import com.talsavan.domian.usecase.TopicListUseCase;
import com.talsavan.domian.bean.CommodityWaitPayReturnDetailBean;
import com.talsavan.domian.bean.FastAndStartJoinTeamBean;
import com.talsavan.domian.bean.GetUserVoucherOrderCountBean;
import com.talsavan.domian.bean.JudgeCommodityOrderEffectiveBean;
import com.talsavan.domian.bean.OrderSuccessCreateTeamGetTeamDetailBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.SingleFastBuyCommodityBean;
import com.talsavan.domian.bean.UserGetRewardDataBean;
import com.talsavan.domian.bean.WXPayBean;
import com.talsavan.domian.bean.ZfbBizCotent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付页
 */
public class DidiOrderPayActivity extends BaseActivity implements ErrorMessageBaseView,
        TeamDetailView,
        CommodityWaitPayReturnDetailView,
        UserVoucherOrderCountView, JudgeCommodityOrderEffectiveView, UserRewardView {
    //--start-------------------------------------------------视图控件----------------------------------------------------------------------------
    @BindView(R.id.iv_user_header)
    ImageView mIvUserHeader;
    @BindView(R.id.txt_shop_name)
    TextView mTxtShopName;
    @BindView(R.id.txt_item_price)
    TextView mTxtItemPrice;
    @BindView(R.id.txt_item_name)
    TextView mTxtItemName;
    @BindView(R.id.imageview_play_flag_wx)
    ImageView mIvPlayFlagWx;
    @BindView(R.id.imageview_play_flag_zfb)
    ImageView mIvPlayFlagZfb;
    @BindView(R.id.imageview_play_flag_e_coupon)
    ImageView mIvPlayFlagECoupon;
    @BindView(R.id.txt_minister_name)
    TextView mTxtMinisterName;
    @BindView(R.id.txt_e_coupon_notice)
    TextView mTxtECouponNotice;
    @BindView(R.id.bt_goto_pay)
    Button mBtGotoPay;
    @BindView(R.id.relativeLayout_wx_play)
    RelativeLayout mRLWxPlay;
    @BindView(R.id.relativeLayout_zfb_play)
    RelativeLayout mRLZfbPlay;
    @BindView(R.id.relativeLayout_e_coupon)
    RelativeLayout mRLECouponPaly;

    @BindView(R.id.rl_item_minister)
    RelativeLayout mRlItemMinister;

    @BindView(R.id.txt_team_notice)
    TextView mTxtNotive;
    @BindView(R.id.txt_team_notice_title)
    TextView mTxtNotiveTitle;
    //--end-------------------------------------------------视图控件----------------------------------------------------------------------------
    private Unbinder unbinder;
    /**
     * Sends the assembled payment parameters built in submitOrder.
     */
    private ContentPresenter payPresenter;
    /**
     * Loads a pending order by the orderId from the launch params when initData takes the wait-pay
     * branch.
     */
    private WaitPayReturnDetailPresenter orderDetailPresenter;
    /**
     * Checks whether an existing order and its commodity are still valid before paying again;
     * showJudgeCommodityOrderEffective acts on the result.
     */
    private JudgeCommodityOrderEffectivePresenter orderPayPresenter;

    /**
     * Fetches the newly created team after a team buy that has no known teamId; both reward
     * dialogs start this request.
     */
    private OrderSuccessPresenter teamPresenter;
    public int shopId;
    private String shopName;
    /**
     * "1" for a single buy, "2" for a team buy, or the pending order's isGroupOrder value;
     * submitOrder refuses an empty value or "0", and the reward dialogs branch on it.
     */
    private String buyType;
    /**
     * Set only from the payment reply's trade number, taking the part before the first underscore;
     * afterPaySuccess stops while it is still empty.
     */
    private String orderId;
    /**
     * String id of the team to open after paying; an empty value or "0" means the new team has to
     * be fetched through teamPresenter first.
     */
    private String teamId;
    /**
     * Voucher chosen in the list screen or stored on the pending order; submitOrder sends it only
     * while the coupon flag is selected.
     */
    private String voucherNumber;
    /**
     * Minister id from the picker (request 124) or from the pending order; it is sent as "0" if
     * neither ever set it.
     */
    private int workerId;
    private String operateType;
    private SearchSellerParams sellerParams;


    //--start-------------------------------------------------团队----------------------------------------------------------------------------
    private int commodityId;
    /**
     * Team order id from a team payload or a pending order; submitOrder adds it to the request
     * only when it is nonzero.
     */
    private int commodityTeamOrderId;

    private OrderPaySuccessDialog2 successDialog2;
    private OrderPaySuccessDialog3 successDialog3;
    /**
     * Full price in yuan before any voucher; while it is 0, submitOrder returns without sending
     * anything.
     */
    private double discountPrice;
    /**
     * Voucher value in yuan; it is subtracted only while the coupon flag is selected.
     */
    private double reducePrice;

    private UserVoucherOrderCountPresenter voucherCountPresenter;
    private RewardDataPresenter userRewardPresenter;

    /**
     * Starts true so WeChat is preselected; the two row listeners keep payByWx and payByZfb
     * mutually exclusive.
     */
    boolean payByWx = true;

    boolean payByZfb;

    public static void start(Context context, SearchSellerParams params) {
        // applyLowProfile reads these params back from the "SearchSellerParams" extra.
        ActivityNavigator.getInstance().launch(context, DidiOrderPayActivity.class, params);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_didi_order_pay, null);
    }

    @Override
    protected void applyLowProfile() {
        // Views are bound here, and unbinder is released again in onDestroy.
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        showLoading();
        initTitleFromActivity();
        Intent intent = getIntent();
        // The next line dereferences the result, so this screen requires the extra to be present
        // at launch.
        sellerParams = (SearchSellerParams) intent.getSerializableExtra("SearchSellerParams");
        operateType = sellerParams.urlParamsMap.get("operateType");

    }

    /**
     * Created lazily by the reward dialogs while the new team is fetched; showTeamDetail,
     * showToast and showError dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * True when the order was reloaded from the server; a failed WeChat payment then keeps the
     * voucher state that showWaitPayReturnDetail fixed.
     */
    private boolean fromWaitPayDetail = false;

    @Override
    protected void initListener() {
        mBtGotoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An orderId in the launch params means the order already exists, so its validity
                // is checked first and submitOrder runs from showJudgeCommodityOrderEffective;
                // without one, the order is submitted at once.
                String order_Id = sellerParams.urlParamsMap.get("orderId");
                if (TextUtils.isEmpty(order_Id)) {
                    submitOrder();
                } else {
                    // Once onDestroy has nulled the presenter, the click does nothing.
                    if (orderPayPresenter != null) {
                        orderPayPresenter.loadJudgeCommodityOrderEffective(order_Id);
                    }
                }
            }
        });

        mRLECouponPaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 123 returns the voucher number, the remaining count and the amount,
                // which onActivityResult applies.
                Intent intent = new Intent(DidiOrderPayActivity.this, UserVoucherOrderListActivity.class);
                startActivityForResult(intent, 123);
            }
        });
        mRlItemMinister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 124 returns the chosen minister's workerName and workerId.
                Intent intent = new Intent(DidiOrderPayActivity.this, DidiUserGetMarketerListActivity.class);
                // shopId stays 0 until one of the display methods has filled it, and that 0 is
                // what the picker receives.
                intent.putExtra("shopId", shopId);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 124);
            }
        });
        bindPayTypeListeners();
    }

    @Override
    protected void initData() {
        // Each presenter wraps a use case over its API and takes this activity as its view;
        // onDestroy detaches or releases every one of them.
        orderDetailPresenter = new WaitPayReturnDetailPresenter(new GetSellerByIdUseCase(new OrderDetailRequest()));
        orderDetailPresenter.setView(this);

        payPresenter = new ContentPresenter(new SellerStatusUseCase(new RechargeQuery()));
        payPresenter.setView(this);

        orderPayPresenter = new JudgeCommodityOrderEffectivePresenter(new NoteLikeUseCase(new OrderDetailApi()));
        orderPayPresenter.setView(this);

        teamPresenter = new OrderSuccessPresenter(new SellerShopUseCase(new CommodityShopApi()));
        teamPresenter.setView(this);

        voucherCountPresenter = new UserVoucherOrderCountPresenter(new TopicListUseCase(new MemberInfoApi()));
        voucherCountPresenter.setView(this);

        userRewardPresenter = new RewardDataPresenter(new AccountSellerTask(new SellerInfoApi()));
        userRewardPresenter.setView(this);
//--start-----------------------------------参数恢复----------------------------------------------------------------------------------------
        if (sellerParams != null) {
            FastAndStartJoinTeamBean fastAndStartJoinTeamBean;
            SingleFastBuyCommodityBean singleFastBuyCommodityBean;
            if (!TextUtils.isEmpty(sellerParams.urlParamsMap.get("order_pay_join_team279"))) {
                // Only the join-team branch takes teamId from the params; showFastJoinTeam
                // overwrites it only when the payload's teamId is nonzero.
                teamId = sellerParams.urlParamsMap.get("teamId");

                fastAndStartJoinTeamBean =
                        JSON.parseObject(sellerParams.urlParamsMap.get("order_pay_join_team279"),
                                FastAndStartJoinTeamBean.class);
                showFastJoinTeam(fastAndStartJoinTeamBean);
                sellerParams.urlParamsMap.remove("order_pay_join_team279");
            } else if (!TextUtils.isEmpty(sellerParams.urlParamsMap.get("order_pay_create_team281"))) {
                fastAndStartJoinTeamBean =
                        JSON.parseObject(sellerParams.urlParamsMap.get("order_pay_create_team281"),
                                FastAndStartJoinTeamBean.class);
                showFastJoinTeam(fastAndStartJoinTeamBean);
                sellerParams.urlParamsMap.remove("order_pay_create_team281");
            } else if (!TextUtils.isEmpty(sellerParams.urlParamsMap.get("order_pay_create_single288"))) {
                singleFastBuyCommodityBean =
                        JSON.parseObject(sellerParams.urlParamsMap.get("order_pay_create_single288"),
                                SingleFastBuyCommodityBean.class);
                showSingleBuy(singleFastBuyCommodityBean);
                sellerParams.urlParamsMap.remove("order_pay_create_single288");
            } else if (!TextUtils.isEmpty(sellerParams
                    .urlParamsMap.get("order_pay_commodity_wait_pay_return_detail280"))) {
                // For a pending order the screen is filled later, when the detail arrives; until
                // then discountPrice stays 0 and submitOrder returns silently.
                fromWaitPayDetail = true;
                String order_Id = sellerParams.urlParamsMap.get("orderId");
                if (orderDetailPresenter != null) {
                    orderDetailPresenter.loadWaitPayReturnDetail(order_Id);
                }
                sellerParams.urlParamsMap.remove("order_pay_commodity_wait_pay_return_detail280");
            }
        }
        // Runs for every launch mode, so the voucher count hint loads even for a pending order.
        requestData();
//--end-------------------------------参数恢复------------------------------------------------------------------------------------------------
    }

    @Override
    public void requestData() {
        if (voucherCountPresenter != null) {
            // The count only sets the hint of mTxtECouponNotice, never its text, so the coupon
            // flag still reads the notice as empty.
            voucherCountPresenter.loadUserVoucherOrderCount();
        }
    }

    /**
     * Wires the two payment rows and the coupon flag; the flags set here are the ones submitOrder,
     * showError3 and showRewardData read.
     */
    private void bindPayTypeListeners() {
        mRLWxPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payByWx = true;
                payByZfb = false;
                mIvPlayFlagWx.setSelected(true);
                mIvPlayFlagZfb.setSelected(false);
            }
        });

        mRLZfbPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payByZfb = true;
                payByWx = false;
                mIvPlayFlagZfb.setSelected(true);
                mIvPlayFlagWx.setSelected(false);
            }
        });

        mIvPlayFlagECoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three states keyed on the notice text and the flag. With no voucher chosen it
                // opens the list; when one is chosen and selected it deselects and shows the full
                // price; when one is chosen but not selected it reselects and shows the reduced
                // price.
                if (TextUtils.isEmpty(mTxtECouponNotice.getText().toString())) {
                    Intent intent = new Intent(DidiOrderPayActivity.this, UserVoucherOrderListActivity.class);
                    startActivityForResult(intent, 123);
                } else if (!TextUtils.isEmpty(mTxtECouponNotice.getText().toString()) && mIvPlayFlagECoupon.isSelected()) {
                    mIvPlayFlagECoupon.setSelected(false);
                    mBtGotoPay.setText("确认支付¥" + PriceFormatter.format(getDiscountPrice()));
                } else if (!TextUtils.isEmpty(mTxtECouponNotice.getText().toString()) && !mIvPlayFlagECoupon.isSelected()) {
                    mIvPlayFlagECoupon.setSelected(true);
                    // Computed in hundredths: a price of 29.9 with a voucher of 10 gives 2990 -
                    // 1000 = 1990, which divides back to 19.9. A voucher at or above the price is
                    // floored to 0.01.
                    double refund = getDiscountPrice() * 100 - getReducePrice() * 100;
                    refund = refund / 100;
                    if (refund <= 0) {
                        refund = 0.01;
                    }
                    mBtGotoPay.setText("确认支付¥" + PriceFormatter.format(refund));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so any earlier choice stays in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
                voucherNumber = data.getStringExtra("voucherNumber");
                // quantity and amount default to -1, so a reply without them fails the check below
                // and changes nothing.
                int residueCount = data.getIntExtra("quantity", -1);//剩余张数
                double amount = data.getDoubleExtra("amount", -1);//可抵扣数
                if (residueCount >= 0 && getDiscountPrice() >= 0 && amount > 0) {
                    // The amount is rounded through PriceFormatter's string form before it is
                    // stored and shown.
                    amount = Double.valueOf(PriceFormatter.format(amount));
                    setReducePrice(amount);
                    // For example, 3 vouchers left worth 10.0 reads "剩余3张,可抵扣10.0元". This nonempty
                    // text is what later lets the coupon flag toggle instead of reopening the
                    // list.
                    mTxtECouponNotice.setText("剩余" + residueCount + "张," + "可抵扣" + amount + "元");
                    // Uses the same hundredths arithmetic and 0.01 floor as the coupon flag
                    // listener.
                    double refund = getDiscountPrice() * 100 - amount * 100;
                    refund = refund / 100;
                    if (refund <= 0) {
                        refund = 0.01;
                    }
                    mBtGotoPay.setText("确认支付¥" + PriceFormatter.format(refund));
                    mIvPlayFlagECoupon.setSelected(true);
                }
            } else if (requestCode == 124) {
                String ministerName = data.getStringExtra("workerName");
                // Falls back to 0 when the picker returns no id.
                workerId = data.getIntExtra("workerId", 0);
                mTxtMinisterName.setText(ministerName);
            }
        }
    }

    /**
     * Validates the form and then builds the request. The first three checks show a toast with the
     * reason; the fourth returns silently when the data from the display methods is incomplete,
     * for example before a pending order's detail has arrived.
     */
    private void submitOrder() {
        if (TextUtils.isEmpty(mTxtMinisterName.getText().toString())) {
            ToastUtils.showBottomToast("请选择部长");
            return;
        }
        if (!payByWx && !payByZfb) {
            ToastUtils.showBottomToast("请选择支付类型");
            return;
        }
        String payOperateType = sellerParams.urlParamsMap.get("payOperateType");
        if (TextUtils.isEmpty(payOperateType)) {
            ToastUtils.showBottomToast("没有payOperateType" + payOperateType);
            return;

        }
        if (TextUtils.isEmpty(shopName) || getDiscountPrice() == 0 || shopId == 0 || commodityId == 0 || TextUtils.isEmpty(buyType) || "0".equals(buyType)) {
            return;
        }

        SearchSellerParams params = new SearchSellerParams();
        if (!TextUtils.isEmpty(voucherNumber) && mIvPlayFlagECoupon.isSelected()) {
            params.put("voucherNumber", voucherNumber);
            // The amount is sent in cents. When the voucher covers the whole price the difference
            // is zero or negative, and 1 cent is sent instead.
            int reducePriceCents = PriceFormatter.toCents(getDiscountPrice()) - PriceFormatter.toCents(getReducePrice());
            if (reducePriceCents <= 0) {
                reducePriceCents = 1;
            }
            params.put("amount", String.valueOf(reducePriceCents));
        } else {
            params.put("amount", String.valueOf(PriceFormatter.toCents(getDiscountPrice())));
        }
        // payType "2" stands for WeChat and "1" for the payByZfb channel, the same coding that
        // showWaitPayReturnDetail reads back.
        if (payByWx) {
            params.put("payType", "2");
        } else if (payByZfb) {
            params.put("payType", "1");
        }

        params.put("buyType", buyType);
        params.put("shopId", String.valueOf(shopId));
        // The existing orderId is reattached only when payOperateType is "2".
        if ("2".equals(payOperateType)) {
            params.put("orderId", sellerParams.urlParamsMap.get("orderId"));
        }
        params.put("payOperateType", sellerParams.urlParamsMap.get("payOperateType"));
        params.put("shopName", shopName);
        params.put("commodityId", String.valueOf(commodityId));
        params.put("workerId", String.valueOf(workerId));
        // The user object is dereferenced directly, so this requires a logged-in user.
        params.put("reserveTelephone", UserManager.getInstance().getUser().getTelephone());/*用户手机号*/

        if (commodityTeamOrderId != 0) {
            params.put("commodityTeamOrderId", String.valueOf(commodityTeamOrderId));
        }
        if (payPresenter != null) {
            payPresenter.loadContent(params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Each dialog and presenter is released and nulled; the null checks in the button listener
        // and the reward dialogs then skip their work.
        if (successDialog2 != null) {
            successDialog2.dismiss();
            successDialog2 = null;
        }
        if (payPresenter != null) {
            payPresenter.detach();
            payPresenter = null;
        }
        if (orderPayPresenter != null) {
            orderPayPresenter.detach();
            orderPayPresenter = null;
        }
        if (voucherCountPresenter != null) {
            voucherCountPresenter.detach();
            voucherCountPresenter = null;
        }
        if (orderDetailPresenter != null) {
            orderDetailPresenter.detach();
            orderDetailPresenter = null;
        }
        if (teamPresenter != null) {
            teamPresenter.detach();
            teamPresenter = null;
        }
        if (userRewardPresenter != null) {
            // The reward presenter is released with release() rather than detach().
            userRewardPresenter.release();
            userRewardPresenter = null;
        }
        if (sellerParams != null) {
            // Also clears entries that the reward dialogs or showTeamDetail may have refilled for
            // navigation.
            sellerParams.clear();
        }
    }
//--start------------------------------------------ 从开团 或者 即刻加入显示----------------------------------------------------------------

    /**
     * 从开团 或者 即刻加入显示
     */
    public void showFastJoinTeam(FastAndStartJoinTeamBean fastJoinTeamBean) {
        // A teamId of 0 leaves the value taken from the launch params untouched.
        if (fastJoinTeamBean.data.teamId != 0) {
            teamId = String.valueOf(fastJoinTeamBean.data.teamId);
        }
        mTxtNotiveTitle.setVisibility(View.VISIBLE);
        mTxtNotive.setVisibility(View.VISIBLE);
        String price = PriceFormatter.format(fastJoinTeamBean.data.teamPrice);
        setDiscountPrice(fastJoinTeamBean.data.teamPrice);
        shopName = fastJoinTeamBean.data.shopName;
        // The payload's team id also serves as commodityTeamOrderId, which submitOrder sends only
        // when it is nonzero.
        commodityTeamOrderId = fastJoinTeamBean.data.teamId;

        shopId = fastJoinTeamBean.data.shopId;
        commodityId = fastJoinTeamBean.data.commodityId;
        // Marks a team buy, so the reward dialogs go to a team screen instead of the order detail.
        buyType = "2";
        loadHeaderImage(ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(fastJoinTeamBean.data.shopLogo), mIvUserHeader);
        mTxtItemPrice.setText("¥" + price);

        mTxtShopName.setText(fastJoinTeamBean.data.shopName);
        mTxtItemName.setText(fastJoinTeamBean.data.commodityName);

        mBtGotoPay.setText("确认支付¥" + price);
        showEmpty();

    }

    public void loadHeaderImage(String shopLogo, ImageView view) {
        // Shows the default user icon while the shop logo loads.
        GlideApp.with(DidiOrderPayActivity.this).load(shopLogo).placeholder(R.mipmap.image_user_icon_def).into(view);
    }

//--end------------------------------------------ 从开团 或者 即刻加入显示------------------------------------------------------------

//--start-----------------------------------------从直接购买显示--------------------------------------------------------------------------

    /**
     * 从直接购买显示
     */
    public void showSingleBuy(SingleFastBuyCommodityBean singleFastBuyCommodityBean) {
        String price = PriceFormatter.format(singleFastBuyCommodityBean.data.singlePrice);
        setDiscountPrice(singleFastBuyCommodityBean.data.singlePrice);
        mTxtNotiveTitle.setVisibility(View.GONE);
        mTxtNotive.setVisibility(View.GONE);
        shopName = singleFastBuyCommodityBean.data.shopName;
        shopId = singleFastBuyCommodityBean.data.shopId;
        commodityId = singleFastBuyCommodityBean.data.commodityId;
        // Marks a single buy, so the reward dialogs open the order detail.
        buyType = "1";
        loadHeaderImage(ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(singleFastBuyCommodityBean.data.shopLogo), mIvUserHeader);
        mTxtItemPrice.setText("¥" + price);

        mTxtShopName.setText(singleFastBuyCommodityBean.data.shopName);
        mBtGotoPay.setText("确认支付¥" + price);
        mTxtItemName.setText(singleFastBuyCommodityBean.data.commodityName);
        showEmpty();
    }

//--end---------------------------------------------------从直接购买显示--------------------------------------------------------------------------

//--start------------------------------------------------从待支付详情返回---------------------------------------------------------------------------
    @Override
    public void showWaitPayReturnDetail(CommodityWaitPayReturnDetailBean dlgBean) {
        // Restores a pending order from the server. It locks the payment type, the voucher and,
        // when a name is given, the minister, so that the payment matches the stored order.
        shopName = dlgBean.data.shopName;
        if (dlgBean.data.commodityTeamOrderId != 0) {
            commodityTeamOrderId = dlgBean.data.commodityTeamOrderId;
        }
        if (dlgBean.data.buyType != 2) {
            mTxtNotiveTitle.setVisibility(View.GONE);
            mTxtNotive.setVisibility(View.GONE);
        } else {
            mTxtNotiveTitle.setVisibility(View.VISIBLE);
            mTxtNotive.setVisibility(View.VISIBLE);
        }
        // payType 2 keeps the default WeChat flags and only marks the icon; payType 1 switches the
        // flags; any other value leaves WeChat selected.
        if (dlgBean.data.payType == 2) {
            mIvPlayFlagWx.setSelected(true);
        } else if (dlgBean.data.payType == 1) {
            mIvPlayFlagZfb.setSelected(true);
            payByZfb = true;
            payByWx = false;
        }
        mIvPlayFlagZfb.setClickable(false);
        mIvPlayFlagWx.setClickable(false);
        mRLZfbPlay.setClickable(false);
        mRLWxPlay.setClickable(false);
        mRLECouponPaly.setClickable(false);

        // buyType takes the order's isGroupOrder string, while the notice visibility above uses
        // the numeric buyType field.
        buyType = dlgBean.data.isGroupOrder;
        shopId = dlgBean.data.shopId;
        commodityId = dlgBean.data.commodityId;
        workerId = dlgBean.data.workerId;
        voucherNumber = dlgBean.data.voucherNumber;
        if (!TextUtils.isEmpty(dlgBean.data.ministerName)) {
            mRlItemMinister.setClickable(false);
            mTxtMinisterName.setText(dlgBean.data.ministerName);
        }
        loadHeaderImage(ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(dlgBean.data.shopLogo), mIvUserHeader);
        mTxtItemPrice.setText("¥" + PriceFormatter.format(dlgBean.data.discountPrice));

        // With a stored voucher the coupon flag is selected, so submitOrder sends the voucher, and
        // the button shows the reduced price: for example 50 minus 20 shows 30.00 (formatted by
        // PriceFormatter). Without a voucher the full discountPrice is shown.
        if (!TextUtils.isEmpty(dlgBean.data.voucherNumber)) {
            mRLECouponPaly.setClickable(false);
            mIvPlayFlagECoupon.setSelected(true);
            mTxtECouponNotice.setText("可抵扣¥" + PriceFormatter.format(dlgBean.data.reducePrice));
            setDiscountPrice(dlgBean.data.discountPrice);
            setReducePrice(dlgBean.data.reducePrice);
            double refund = dlgBean.data.discountPrice * 100 - dlgBean.data.reducePrice * 100;
            refund = refund / 100;
            if (refund <= 0) {
                refund = 0.01;
            }
            mBtGotoPay.setText("确认支付¥" + PriceFormatter.format(refund));
        } else {
            setDiscountPrice(dlgBean.data.discountPrice);
            mBtGotoPay.setText("确认支付¥" + PriceFormatter.format(dlgBean.data.discountPrice));
        }

        mTxtShopName.setText(dlgBean.data.shopName);
        mTxtItemName.setText(dlgBean.data.commodityName);
    }

    /**
     * Prices are held in yuan as doubles; submitOrder converts them to cents only when it builds
     * the request.
     */
    private void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    private void setReducePrice(double reducePrice) {
        this.reducePrice = reducePrice;
    }

    public double getReducePrice() {
        return reducePrice;
    }
//--end------------------------------------------------从待支付详情返回---------------------------------------------------------------------------

    @Override
    public void showJudgeCommodityOrderEffective(JudgeCommodityOrderEffectiveBean buyViewBean) {
        // Both flags must equal 1. Any other value, 0 included, stops with a toast and no order is
        // sent.
        if (buyViewBean.data.teamOrderIsEffective != 1) {
            ToastUtils.showBottomToast("订单已过期!");
            return;
        }
        if (buyViewBean.data.shopCommodityIsEffective != 1) {
            ToastUtils.showBottomToast("项目已过期!");
            return;
        }
        submitOrder();

    }

    /**
     * Handled on the main thread; only the two WeChat result codes are acted on, and any other
     * code falls through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(Event event) {
        switch (event.getCode()) {
            case "wx_pay_success261":

                // afterPaySuccess needs orderId, which showError3 set from the WeChat reply before
                // the payment app opened.
                afterPaySuccess();
                Timber.tag("pay");
                Timber.d("WX_PAY_SUCCESS");
                break;
            case "wx_pay_failed262":
                // A failed payment on a new order clears the chosen voucher and restores the full
                // price. reducePrice keeps its old value, but submitOrder ignores it while the
                // flag is off.
                if (!fromWaitPayDetail) {
                    voucherNumber = "";
                    mIvPlayFlagECoupon.setSelected(false);
                    mTxtECouponNotice.setText("");
                    mBtGotoPay.setText("确认支付¥" + PriceFormatter.format(getDiscountPrice()));
                }
                Timber.tag("pay");
                Timber.d("WX_PAY_FAILED");
                break;
        }
    }

    /**
     * Runs after either channel succeeds. Without an orderId it stops; otherwise it broadcasts an
     * order status change and requests reward data, which showRewardData turns into the success
     * dialog.
     */
    private void afterPaySuccess() {
        Timber.tag("orderPay");
        Timber.d("orderPay  ," +
                "orderPayByZFB=" + payByZfb + "," +
                "orderPayByWX=" + payByWx + "," +
                "mSellerParams=" + sellerParams + "," +
                "orderId=" + orderId + "," +
                "mUserGetRewardDataPresenter=" + userRewardPresenter);

        if (payByZfb || payByWx) {
            if (TextUtils.isEmpty(orderId)) {
                Timber.tag("pay");
                Timber.d("未支付,没有订单id提前弹框!");
                return;
            }
            EventBusUtil.sendEvent(new Event("order_status_change260"));

            if (userRewardPresenter != null && sellerParams != null) {
                // This local shopId is the string from the launch params and shadows the field.
                String shopId = sellerParams.urlParamsMap.get("shopId");
                searchParams.put("shopId", shopId);
                userRewardPresenter.loadRewardData(searchParams);
            }
        } else {
            Timber.tag("pay");
            Timber.d("未选择支付,提前弹框!");
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void showError3(String message) {
        // message is read as the payment reply JSON. Error code 10021 shows a network toast, and a
        // missing data body or code 20007 shows the server's msg; otherwise the payment app is
        // launched. The flags are exclusive, so at most one of the two blocks runs.
        if (payByWx) {
            WXPayBean wxPayBean = AppContext.createGson().fromJson(message, WXPayBean.class);
            if (wxPayBean.errCode == 10021) {
                ToastUtils.showBottomToast("网络异常,请检查重试");
                return;
            } else if (wxPayBean.data == null || wxPayBean.errCode == 20007) {
                ToastUtils.showBottomToast(wxPayBean.msg);
                return;
            }

            // The API object is created on each reply and registered just before the request is
            // sent.
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//注意：这边需要自己在微信开放平台注册你的APPID
            boolean isPaySupported = msgApi.isWXAppInstalled();
            if (!isPaySupported) {
                ToastUtils.showBottomToast("请安装微信客户端");
                return;
            }
            if (wxPayBean != null && msgApi.isWXAppInstalled()) {

                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                // Each field is copied unchanged from the server's prepay data, including its sign
                // value.
                payReq.partnerId = wxPayBean.data.partnerid;
                payReq.prepayId = wxPayBean.data.prepayid;
                payReq.nonceStr = wxPayBean.data.noncestr;
                payReq.timeStamp = String.valueOf(wxPayBean.data.timestamp);
                payReq.packageValue = wxPayBean.data.packages;
                payReq.sign = wxPayBean.data.sign;
                payReq.extData = "app data"; // optional
                // The trade number's prefix before the first underscore becomes orderId, for
                // example "1024_7" gives "1024". It must be set before the success event reaches
                // afterPaySuccess.
                if (!TextUtils.isEmpty(wxPayBean.data.orderNo)) {
                    String[] split = wxPayBean.data.orderNo.split("_");
                    orderId = split[0];
                }
                msgApi.sendReq(payReq);
            } else {
                ToastUtils.showBottomToast("调用微信支付失败");
            }
        }

        if (payByZfb) {
            AlipayParams alipayParams = JSON.parseObject(message, AlipayParams.class);
            if (alipayParams.errCode == 10021) {
                ToastUtils.showBottomToast("网络异常,请检查重试");
                return;
            } else if (alipayParams.data == null || alipayParams.errCode == 20007) {
                ToastUtils.showBottomToast(alipayParams.msg);
                return;
            }
            try {
                // Decodes payStr, takes its second &-separated segment, and takes that segment's
                // text after the first '=' as biz-content JSON. For example,
                // "a=1&biz_content={...}" yields "{...}". orderId is then taken from out_trade_no
                // in the same way as for WeChat.
                String info = URLDecoder.decode(alipayParams.data.payStr, "UTF-8");
                String bizcontent = info.split("&")[1];
                String contentJSON = bizcontent.split("=")[1];
                ZfbBizCotent zfbBizCotent = JSON.parseObject(contentJSON, ZfbBizCotent.class);
                if (!TextUtils.isEmpty(zfbBizCotent.out_trade_no)) {
                    String[] split = zfbBizCotent.out_trade_no.split("_");
                    orderId = split[0];
                }

            } catch (UnsupportedEncodingException e) {
                // An encoding failure is only printed; the payment below still starts, with
                // orderId left unchanged.
                e.printStackTrace();
            }
            // The PayTask call runs on an io thread, and its result is handled back on the main
            // thread.
            Observable.create(new ObservableOnSubscribe<PayResult>() {
                @Override
                public void subscribe(ObservableEmitter<PayResult> emitter) throws Exception {
                    // The top activity of ActivityStack hosts the SDK's payment screen.
                    PayTask alipay = new PayTask(ActivityStack.top());
                    Map<String, String> result = alipay.payV2(alipayParams.data.payStr, true);
                    PayResult payResult = new PayResult(result);
                    emitter.onNext(payResult);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PayResult>() {
                        @Override
                        public void accept(PayResult o) throws Exception {
                            PayResult payResult = (PayResult) o;

                            String resultInfo = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                ToastUtils.showBottomToast("充值成功");
                                Timber.tag("pay");
                                Timber.d("ZFB_PAY_SUCCESS");
                                afterPaySuccess();
                            } else {
                                // Status 6002 shows a failure toast; every other status other than
                                // 9000 is dropped silently.
                                if (TextUtils.equals(resultStatus, "6002")) {
                                    ToastUtils.showBottomToast("支付失败");
                                    Timber.tag("pay");
                                    Timber.d(resultInfo + " -- " + resultStatus);
                                }
                            }
                        }
                    });
        }

    }

    @Override
    public void showUserVoucherOrderCount(GetUserVoucherOrderCountBean voucherOrderCountBean) {
        // Both branches set the same hint, for example "2张可用" or "0张可用". Only the hint changes, so
        // the coupon flag still sees empty text.
        if (voucherOrderCountBean.data.availableVoucherCount > 0) {
            mTxtECouponNotice.setHint(voucherOrderCountBean.data.availableVoucherCount + "张可用");
        } else {
            mTxtECouponNotice.setHint(voucherOrderCountBean.data.availableVoucherCount + "张可用");
        }
    }

    @Override
    public void showRewardData(UserGetRewardDataBean dataBean) {
        // Picks the success dialog by channel: WeChat reuses one OrderPaySuccessDialog3, while the
        // payByZfb channel builds a fresh TDialog in showRewardDialog.
        if (payByWx) {
            if (successDialog3 == null) {
                successDialog3 = new OrderPaySuccessDialog3(getContext2());
            }
            successDialog3.setGoldCount(dataBean.data.gold);
            successDialog3.setPoints(dataBean.data.points);
            successDialog3.setVipDays(dataBean.data.vipDateCount);
            // The listener is set again each time the dialog is reused, so it reads the current
            // buyType, teamId and orderId.
            successDialog3.setListener(new OrderPaySuccessDialog3.EvaluateListener() {
                @Override
                public void onEvaluateClick(View view) {
                    // A single buy opens the order detail for orderId and closes this screen.
                    if ("1".equals(buyType)) {
                        OrderCommodityDetailActivity.start(getContext2(), buyType, orderId);
                        successDialog3.dismiss();
                        finish();
                        Timber.tag("pay");
                        Timber.d("onClick 单人速购 isGroupOrder =" + buyType);
                    } else if ("2".equals(buyType)) {

                        // A team buy without a known team fetches the new team first;
                        // showTeamDetail then navigates and finishes, so only the dialog closes
                        // here.
                        if (TextUtils.isEmpty(teamId) || "0".equals(teamId)) {
                            if (teamPresenter != null) {
                                if (loadingDialog == null) {
                                    loadingDialog = LoadingDialog.create(getContext2());
                                }
                                loadingDialog.setTitle("请等待...");
                                loadingDialog.show();
                                teamPresenter.fetchOrderSuccess(String.valueOf(commodityId), String.valueOf(shopId));
                            }
                            successDialog3.dismiss();
                            Timber.tag("pay");
                            Timber.d("创建组队 得到成功后的团队信息");
                        } else {

                            // With a known team, the shared params are cleared and refilled for
                            // the team screen.
                            if (sellerParams == null) {
                                sellerParams = new SearchSellerParams();
                            }
                            sellerParams.clear();
                            sellerParams.put("shopId", String.valueOf(shopId));
                            sellerParams.put("commodityId", String.valueOf(commodityId));
                            sellerParams.put("teamId", teamId);
                            DidiJoinOrShareExistTeamActivity.start(getContext2(), sellerParams);
                            successDialog3.dismiss();
                            finish();
                            Timber.tag("pay");
                            Timber.d("加入组队 或者 一键组队 返回组队列表");
                        }

                        Timber.tag("pay");
                        Timber.d("onClick 组团 isGroupOrder =" + buyType);

                    } else {
                        ToastUtils.showBottomToast("异常!不是单人支付也不是组团! isGroupOrder=" + buyType);
                        successDialog3.dismiss();

                    }
                    Timber.tag("pay");
                    Timber.d("onClick " +
                            " isGroupOrder =" + buyType +
                            ",mTeamId=" + teamId +
                            ",mTeamId=" + commodityId +
                            ",mTeamId=" + shopId +
                            ",orderId=" + orderId);
                }
            });
            // Shows the dialog only if it is not already visible, so a repeated reward reply does
            // not show it a second time.
            if (!successDialog3.isShowing()) {
                successDialog3.show();
            }
        } else if (payByZfb) {
            showRewardDialog(dataBean);

        }
    }

    /**
     * 支付宝支付成功后,评论送礼
     */
    public void showRewardDialog(final UserGetRewardDataBean dataBean) {
        // The tag is built from the current order state. The button handling repeats the routing
        // of the WeChat dialog in showRewardData.
        TDialog tDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_order_evaluate_reward_layout)
                .setScreenWidthAspect(DidiOrderPayActivity.this, 0.93f)
                .setScreenHeightAspect(DidiOrderPayActivity.this, 0.8f)
                .setGravity(Gravity.CENTER)
                .setTag("showRewardDialog" + buyType + payByWx + payByZfb + orderId + shopId + commodityId + commodityTeamOrderId)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        viewHolder.setText(R.id.txt_title, "支付成功");
                        viewHolder.setText(R.id.txt_order_evaluate_point_value, String.valueOf(dataBean.data.points));
                        viewHolder.setText(R.id.txt_order_evaluate_vip_value, String.valueOf(dataBean.data.vipDateCount + "天"));
                        viewHolder.setText(R.id.txt_order_evaluate_gold_value, String.valueOf(dataBean.data.gold + "个"));
                    }
                })
                .addOnClickListener(new int[]{R.id.order_evaluate_bt, R.id.order_evaluate_bt})
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // The click list names order_evaluate_bt twice, and this is the only id
                        // handled.
                        if (view.getId() == R.id.order_evaluate_bt) {
                            if ("1".equals(buyType)) {
                                OrderCommodityDetailActivity.start(getContext2(), buyType, orderId);
                                tDialog.dismiss();
                                finish();
                                Timber.tag("pay");
                                Timber.d("onClick 单人速购 isGroupOrder =" + buyType);
                            } else if ("2".equals(buyType)) {

                                if (TextUtils.isEmpty(teamId) || "0".equals(teamId)) {
                                    if (teamPresenter != null) {
                                        if (loadingDialog == null) {
                                            loadingDialog = LoadingDialog.create(getContext2());
                                        }
                                        loadingDialog.setTitle("请等待...");
                                        loadingDialog.show();
                                        teamPresenter.fetchOrderSuccess(String.valueOf(commodityId), String.valueOf(shopId));
                                    }
                                    tDialog.dismiss();
                                    Timber.tag("pay");
                                    Timber.d("创建组队 得到成功后的团队信息");
                                } else {

                                    if (sellerParams == null) {
                                        sellerParams = new SearchSellerParams();
                                    }
                                    sellerParams.clear();
                                    sellerParams.put("shopId", String.valueOf(shopId));
                                    sellerParams.put("commodityId", String.valueOf(commodityId));
                                    sellerParams.put("teamId", teamId);
                                    DidiJoinOrShareExistTeamActivity.start(getContext2(), sellerParams);
                                    tDialog.dismiss();
                                    finish();
                                    Timber.tag("pay");
                                    Timber.d("加入组队 或者 一键组队 返回组队列表");
                                }

                                Timber.tag("pay");
                                Timber.d("onClick 组团 isGroupOrder =" + buyType);

                            } else {
                                ToastUtils.showBottomToast("异常!不是单人支付也不是组团! isGroupOrder=" + buyType);
                                tDialog.dismiss();
                            }
                            Timber.tag("pay");
                            Timber.d("onClick " +
                                    " isGroupOrder =" + buyType +
                                    ",mTeamId=" + teamId +
                                    ",mTeamId=" + commodityId +
                                    ",mTeamId=" + shopId +
                                    ",orderId=" + orderId);
                        }
                    }
                })
                .create();
        tDialog.show();
    }

    @Override
    public void showTeamDetail(OrderSuccessCreateTeamGetTeamDetailBean successCreateTeamBean) {
        // Reached after a reward dialog fetched the new team. It dismisses the wait dialog,
        // refills the params from the reply, opens the team screen and finishes this one.
        if (sellerParams == null) {
            sellerParams = new SearchSellerParams();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        sellerParams.clear();
        sellerParams.put("shopId", String.valueOf(successCreateTeamBean.data.shopId));
        sellerParams.put("commodityId", String.valueOf(successCreateTeamBean.data.commodityId));
        sellerParams.put("teamId", String.valueOf(successCreateTeamBean.data.teamId));
        DidiJoinOrShareExistTeamActivity.start(getContext2(), sellerParams);
        Timber.tag("pay");
        Timber.d("创建组队 得到成功后的团队信息,并跳转");
        finish();
    }


    @Override
    public void hideLoading() {
        // Delegates to showEmpty, the same call the display methods make after they fill the
        // screen.
        showEmpty();
    }

    @Override
    public void showToast(String msg) {
        // The wait dialog from a team fetch is dismissed first, so the message is not left under
        // it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public void showError(String e) {
        // Same handling as showToast: the loading dialog is closed before the error toast appears.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showBottomToast(e);
    }

    @Override
    public boolean hasSmartBar() {
        return true;
    }

    @Override
    public Context getContext2() {
        // Returns this activity, used as the context for dialogs, navigation and the reward
        // presenter's screens.
        return DidiOrderPayActivity.this;
    }
}
