/*
 * Runs the steps for revealing a shop's or worker's contact details. queryTel asks for
 * marketing-tel info, and the data.Type in the response picks the next step: request the contact
 * at once, fetch a gold price and show a pay dialog, show an order prompt or a refund warning, or
 * send an order with amount 0. The class is the view of the six presenters built in attach, so
 * their results return through the show* callbacks here, which chain into the next request. The
 * params given to queryTel are kept as searchParams, and every later step reads shopId, workerId,
 * type and telStyle from them. attach must run before queryTel; after release, queryTel does
 * nothing until attach runs again.
 */
package com.talsavan.didi.contact;

import timber.log.Timber;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.talsavan.data.remote.SellerInfoApi;
import com.talsavan.data.remote.SellerMultiRequest;
import com.talsavan.data.remote.SellerQueryApi;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.didi.presenter.DeblockingGoldPresenter;
import com.talsavan.didi.view.module.didi.presenter.MarketingTelPresenter;
import com.talsavan.didi.view.module.didi.presenter.MinisterTelPresenter;
import com.talsavan.didi.view.module.didi.view.DeblockingGoldView;
import com.talsavan.didi.view.module.didi.view.MarketingTelView;
import com.talsavan.didi.view.module.didi.view.MinisterTelView;
import com.talsavan.didi.view.module.mine.activity.MineGoldCoinActivity;
import com.talsavan.didi.view.module.seller.activity.SellerMarketQRcodeActivity;
import com.talsavan.didi.view.module.seller.presenter.MyGoldPresenter;
import com.talsavan.didi.view.module.seller.presenter.SellerDefaultPresenter;
import com.talsavan.didi.view.module.seller.presenter.SellerDetailPresenter;
import com.talsavan.didi.view.module.seller.view.SellerFailureView;
import com.talsavan.didi.view.module.seller.view.SellerTextView;
import com.talsavan.didi.view.module.seller.view.UserGoldView;
import com.talsavan.didi.view.widget.dialog.IosStyleDialog;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.TDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnBindViewListener;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnViewClickListener;
import com.talsavan.didi.view.widget.dialog.tdialog.base.BindViewHolder;
import com.talsavan.domian.bean.GetDeblockingGoldBean;
import com.talsavan.domian.bean.IfGetMarketingTelBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UerGetMinisterTelBean;
import com.talsavan.domian.bean.UserGetMyGoldBean;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.talsavan.domian.usecase.AccountTask;
import com.talsavan.domian.usecase.CountSellersUseCase;
import com.talsavan.domian.usecase.SellerDetailTask;
import com.talsavan.domian.usecase.SellerDetailUseCase;
import com.talsavan.domian.usecase.SellerLookupTask;
import com.talsavan.domian.usecase.SellerReviewUseCase2;

/**
 * Serves as the single view for all six presenters, so fields such as searchParams, orderId and
 * the cached price are shared between their callbacks, and each new queryTel overwrites them.
 */
public class ContactPresenter implements MinisterTelView, DeblockingGoldView, MarketingTelView, UserGoldView, SellerFailureView, SellerTextView {

    /**
     * Set from the orderId of each marketing-tel response and sent with later order and contact
     * requests; createTelOrder sends "0" instead when it is empty.
     */
    private String orderId;
    /**
     * Shared by the 90004 branch of handleTelType and the market dialog's pay button; each clears
     * it before filling, so only the keys of the latest order are sent.
     */
    private SearchSellerParams orderParams;
    /**
     * The caller's own params object, held by reference and not copied; release clears it, which
     * also empties the caller's map.
     */
    private SearchSellerParams searchParams;
    /**
     * Reused request map for fetchMarketingTel, cleared and refilled on each queryTel.
     */
    private SearchSellerParams telParams;
    private int telStyleState;

    /**
     * Each presenter below is created in attach with this object as its view, and each later use
     * checks it for null first.
     */
    private MarketingTelPresenter telPresenter;
    private DeblockingGoldPresenter didiPresenter;
    private SellerDefaultPresenter sellerOrderPresenter;
    private MyGoldPresenter sellerPresenter;
    private SellerDetailPresenter sellerPayPresenter;
    private MinisterTelPresenter didiOrderPresenter;      // 提交营销电话订单Presenter
    /**
     * Request for the unlock price; its type and id keys depend on the user type, as payByGold
     * shows.
     */
    private SearchSellerParams goldParams;
    /**
     * Request built by createTelOrder, cleared and refilled on each call.
     */
    private SearchSellerParams marketingParams;
    /**
     * Last marketing-tel response, kept for getMarketingTelBean and the debug log in queryTel.
     */
    private IfGetMarketingTelBean marketingTelBean;
    /**
     * Shared by the shop and certificate pay dialogs, which differ only in the type value they put
     * into it.
     */
    private SearchSellerParams shopGoldParams;
    /**
     * Price cached for the current query: queryTel clears it and showDeblockingGold stores it, so
     * payByGold can reuse it without another request.
     */
    private GetDeblockingGoldBean deblockingGold;
    /**
     * Holds whichever of the refund warning or the order prompt was shown last, because both are
     * built into this one field.
     */
    private TDialog needCommodityDialog;
    private TDialog marketGoldDialog;
    private TDialog certificateDialog;
    private TDialog shopGoldDialog;
    /**
     * Created on the first queryTel and then reused; dismissDialogs only hides it, while release
     * drops it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built once and reused; each showMinisterTel call sets its message and button handlers again.
     */
    private IosStyleDialog callDialog;
    private IosStyleDialog rechargeDialog;
    /**
     * Starts true; only the 11111 branch of showMarketingTel sets it to false, and the success
     * toast in showSellerText and showSellerFailure shows only while it is false.
     */
    private boolean pendingPayment = true;
    /**
     * Optional; every use is null-checked, so without a callback the QR screen still opens but the
     * dial button only closes its dialog.
     */
    private ContactCallback callback;
    /**
     * Cast from the context given to attach and used for the fragment manager, the dialogs and
     * starting screens; null after release.
     */
    private AppCompatActivity activity;
    /**
     * 关闭所有弹窗
     */
    public void dismissDialogs() {
        // The loading dialog is only hidden and kept so that queryTel can show it again; the other
        // dialogs are dropped and rebuilt next time. Unlike release, this leaves the presenters,
        // params and callback in place.
        if (loadingDialog != null)
            loadingDialog.dismiss();

        if (needCommodityDialog != null){
            needCommodityDialog.dismiss();
            needCommodityDialog = null;
        }

        if (marketGoldDialog != null){
            marketGoldDialog.dismiss();
            marketGoldDialog = null;
        }

        if (certificateDialog != null){
            certificateDialog.dismiss();
            certificateDialog = null;
        }

        if (shopGoldDialog != null){
            shopGoldDialog.dismiss();
            shopGoldDialog = null;
        }

        if (callDialog != null){
            callDialog.dismiss();
            callDialog = null;
        }

        if (rechargeDialog != null){
            rechargeDialog.dismiss();
            rechargeDialog = null;
        }
    }

    /**
     * Plain factory; queryTel does nothing until attach has built the presenters.
     */
    public static final ContactPresenter newInstance() {
        return new ContactPresenter();
    }

    /**
     * The context must be an AppCompatActivity, or the cast throws ClassCastException. Each
     * presenter receives setView(this) before any request is made through it.
     */
    public void attach(Context context) {
        this.activity = (AppCompatActivity) context;

        //************创建营销电话Presenter**********
        telPresenter = new MarketingTelPresenter(new SellerReviewUseCase2(new SellerMultiRequest()));
        telPresenter.setView(this);
        //************创建信息解密Presenter**********
        didiPresenter = new DeblockingGoldPresenter(new CountSellersUseCase(new SellerQueryApi()));
        didiPresenter.setView(this);
        //************创建信息解密Presenter2**********
        sellerOrderPresenter = new SellerDefaultPresenter(new SellerDetailUseCase(new SellerQueryApi()));
        sellerOrderPresenter.setView(this);

        // 查询金币余额
        sellerPresenter = new MyGoldPresenter(new AccountTask(new SellerInfoApi()));
        sellerPresenter.setView(this);

        // 提交营销电话订单
        didiOrderPresenter = new MinisterTelPresenter(new SellerLookupTask(new SellerMultiRequest()));
        didiOrderPresenter.setView(this);

        // 金币解锁
        sellerPayPresenter = new SellerDetailPresenter(new SellerDetailTask(new SellerQueryApi()));
        sellerPayPresenter.setView(this);

        // The balance is asked for only after every view is set; showMyGold writes the result into
        // the session's user info.
        sellerPresenter.loadMyGold();
    }

    /**
     * Goes beyond dismissDialogs: besides the dialogs it clears every request map, detaches or
     * releases the presenters and drops the callback, cached beans and activity. Clearing
     * searchParams empties the very map the caller passed to queryTel.
     */
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (needCommodityDialog != null) {
            needCommodityDialog.dismiss();
            needCommodityDialog = null;
        }

        if (marketGoldDialog != null) {
            marketGoldDialog.dismiss();
            marketGoldDialog = null;
        }

        if (certificateDialog != null) {
            certificateDialog.dismiss();
            certificateDialog = null;
        }

        if (shopGoldDialog != null) {
            shopGoldDialog.dismiss();
            shopGoldDialog = null;
        }

        if (callDialog != null) {
            callDialog.dismiss();
            callDialog = null;
        }

        if (rechargeDialog != null) {
            rechargeDialog.dismiss();
            rechargeDialog = null;
        }

        if (orderParams != null) {
            orderParams.clear();
            orderParams = null;
        }

        if (searchParams != null) {
            searchParams.clear();
            searchParams = null;
        }

        if (telParams != null) {
            telParams.clear();
            telParams = null;
        }

        if (marketingParams != null) {
            marketingParams.clear();
            marketingParams = null;
        }

        if (goldParams != null) {
            goldParams.clear();
            goldParams = null;
        }

        if (shopGoldParams != null) {
            shopGoldParams.clear();
            shopGoldParams = null;
        }

        if(telPresenter != null){
            telPresenter.detach();
            telPresenter = null;
        }

        if(didiPresenter != null){
            didiPresenter.detach();
            didiPresenter = null;
        }

        if(sellerPresenter != null) {
            sellerPresenter.release();
            sellerPresenter = null;
        }

        if(didiOrderPresenter != null) {
            didiOrderPresenter.detach();
            didiOrderPresenter = null;
        }

        if(sellerOrderPresenter != null) {
            sellerOrderPresenter.release();
            sellerOrderPresenter = null;
        }

        callback = null;
        deblockingGold = null;
        activity = null;
        marketingTelBean = null;
    }
    /**
     * 查询联系方式
     */
    public void queryTel(SearchSellerParams params) {
        // telPresenter is non-null only between attach and release, so this guard makes the whole
        // call a no-op outside that span.
        if (telPresenter != null) {
            if (loadingDialog == null)
                loadingDialog = LoadingDialog.create(activity);
            loadingDialog.setTitle("请等待...");
            loadingDialog.show();
            // Must happen before the getters below are used, since getShopId, getWorkerId and
            // getUserType all read from searchParams.
            setSearchParams(params);
            // Drops the cached price, so that a new shop or worker never reuses the price of the
            // previous query in payByGold.
            setDeblockingGold(null);
            if (telParams == null)
                telParams = new SearchSellerParams();

            // The map is reused across queries, so without this clear a type left from an earlier
            // query would still be sent when the new user type is not 1 to 3.
            telParams.clear();
            telParams.put("shopId", getShopId());
            telParams.put("workerId", getWorkerId());
            // For user type 1, 2 or 3 the same digit is sent as type; any other value, including 0
            // when the key is missing, sends no type.
            if (getUserType() == 1){
                telParams.put("type", "1");
            }else if (getUserType() == 2){
                telParams.put("type", "2");
            }else if (getUserType() == 3){
                telParams.put("type", "3");
            }

            telPresenter.fetchMarketingTel(telParams);                     //获取营销电话
            // Timber.tag applies only to the next log call, so it has to come right before
            // Timber.d.
            Timber.tag("gold");
            // params is dereferenced here, so queryTel needs a non-null params even though the
            // getters tolerate a null searchParams.
            Timber.d("gold=" + SessionManager.getInstance().getMyGold() + ",shopid=" + params.urlParamsMap.get("shopId") + ",workerId=" + params.urlParamsMap.get("workerId") + ",IfGetMarketingTelBean=" + getMarketingTelBean() +
                    ",DeblockingGold="+getDeblockingGold() +",getShopId="+getShopId()+",getType="+getUserType()+",getWorkerId="+getWorkerId(), new Object[0]);
        }
    }

    /**
     * Receives the fetchMarketingTel result. The orderId is stored first so that every branch
     * after it can send it. Type 11111 skips all dialogs and requests the contact directly,
     * clearing pendingPayment on the way; every other type goes to handleTelType. bean.data must
     * be non-null, or this throws.
     */
    @Override
    public void showMarketingTel(IfGetMarketingTelBean bean) {
        setMarketingTelBean(bean);
        this.setOrderId(bean.data.orderId);
        if (bean.data.Type == 11111){
            pendingPayment = false;
            createTelOrder();
        } else {
            handleTelType(bean);
        }
    }

    private void setOrderId(String parentId){
        orderId = parentId;
    }
    private String getOrderId(){
        return orderId;
    }

    /**
     * Dispatches on data.Type: 90001 fetches or reuses the price, 90002 shows the order prompt,
     * 90003 shows the refund warning, and 90004 sends an order with amount "0" through
     * sellerOrderPresenter. Any other value does nothing and leaves the loading dialog showing. It
     * returns early once the activity is finishing, because the dialogs need its fragment manager.
     */
    public void handleTelType(IfGetMarketingTelBean bean){
        if (activity.isFinishing())
            return;
        int type = bean.data.Type;
        setTelStyleState(type);
        // The loading dialog stays up in this branch; showDeblockingGold hides it when the price
        // arrives, or at once when payByGold reuses a cached price.
        if (type == 90001){
            payByGold();
        }else if (type == 90002){
            if (loadingDialog != null)
                loadingDialog.dismiss();
            showOrderSellerDialog();
        }else if (type == 90003){
            if (loadingDialog != null)
                loadingDialog.dismiss();
            showNeedCommodityDialog();
        }else if (type == 90004){
            if (loadingDialog != null)
                loadingDialog.dismiss();

            if (orderParams == null)
                orderParams = new SearchSellerParams();

            orderParams.clear();
            // shopId and workerId are added only when present, so an order for a shop-only query
            // carries no workerId key.
            if (!TextUtils.isEmpty(getShopId()))
                orderParams.put("shopId", String.valueOf(getShopId()));

            if (!TextUtils.isEmpty(getWorkerId()))
                orderParams.put("workerId", String.valueOf(getWorkerId()));

            // Same order shape as the market dialog's pay button, but with amount "0" and payType
            // "6" in place of the price and "5".
            orderParams.put("amount", "0");
            orderParams.put("reserveTelephone", SessionManager.getInstance().getTelephone());
            orderParams.put("payType", "6");
            orderParams.put("buyType", "1");
            orderParams.put("payOperateType", "1");
            orderParams.put("orderId", String.valueOf(getOrderId()));
            orderParams.put("commodityType", "3");
            if (sellerOrderPresenter != null) {
                sellerOrderPresenter.loadSellerDefault(orderParams);
            }

        }
    }
    private void setTelStyleState(int state){
        telStyleState = state;
    }

    /**
     * A price cached for the current query is reused only when it is above zero. Otherwise the price
     * is asked for again, with the id key chosen by user type.
     */
    private void payByGold() {   //用金币解锁
        if (getDeblockingGold() != null && getDeblockingGold().data.gold > 0) {
            showDeblockingGold(getDeblockingGold());
        } else {
            if (didiPresenter != null) {
                if (goldParams == null)
                    goldParams = new SearchSellerParams();

                goldParams.clear();
                // Example: user type 3 with shopId "12" sends {type: "1", id: "12"}, while user
                // types 1 and 2 send the workerId with type "2" and "3". For any other user type
                // the request goes out with neither key.
                if (getUserType() == 1){
                    goldParams.put("type", "2");
                    goldParams.put("id", getWorkerId());
                }else if (getUserType() == 2){
                    goldParams.put("type", "3");
                    goldParams.put("id", getWorkerId());
                }else if (getUserType() == 3){
                    goldParams.put("type", "1");
                    goldParams.put("id", getShopId());
                }

                didiPresenter.loadDeblocking(goldParams);
            }
        }
    }

    /**
     * 查看电话前提示已购商品无法退款
     */
    private void showNeedCommodityDialog() {
        // This shares its field and tag with showOrderSellerDialog, so the field is reset and
        // the dialog rebuilt on each call.
        needCommodityDialog = null;
        if (needCommodityDialog == null)
            needCommodityDialog = new TDialog.Builder(activity.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_ios_style).setScreenWidthAspect(activity, 0.88F)
                    .setScreenHeightAspect(activity, 0.163F).setGravity(16).setTag("showNeedCommodityDialog").setDimAmount(0.6F).setCancelableOutside(true).setCancelable(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            viewHolder.setVisibility(R.id.txt_title, View.GONE);
                            viewHolder.setText(R.id.txt_msg, "查看电话后,您购买的商品无法退款");
                            viewHolder.setText(R.id.btn_pos, "确认");
                            viewHolder.setText(R.id.btn_neg, "取消");
                        }
                    })
                    .addOnClickListener(new int[]{R.id.btn_neg, R.id.btn_pos})
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            // Only the two registered buttons reach this listener; the default
                            // branch just closes the dialog.
                            switch (view.getId()) {
                                case R.id.btn_neg:
                                    needCommodityDialog.dismiss();
                                    break;
                                // Confirming requests the contact straight away, using the orderId
                                // from the last marketing-tel response.
                                case R.id.btn_pos:
                                    createTelOrder();
                                    needCommodityDialog.dismiss();
                                    break;
                                default:
                                    needCommodityDialog.dismiss();
                                    break;
                            }
                        }
                    }).create();

        needCommodityDialog.show();
    }

    /**
     * Requests the contact itself through the MinisterTelView presenter, whose result comes back
     * in showMinisterTel. It is reached from the 11111 branch, from the refund warning's confirm
     * button, and after payment in showSellerText or showSellerFailure. The type rule is the same
     * as in queryTel.
     */
    private void createTelOrder() {
        if (didiOrderPresenter != null) {
            if (marketingParams == null)
                marketingParams = new SearchSellerParams();
            marketingParams.clear();

            marketingParams.put("shopId", getShopId());
            marketingParams.put("workerId", getWorkerId());
            if (getUserType() == 1){
                marketingParams.put("type", "1");
            }else if (getUserType() == 2){
                marketingParams.put("type", "2");
            }else if (getUserType() == 3){
                marketingParams.put("type", "3");
            }

            // TextUtils.isEmpty covers both null and "", so a missing orderId is sent as "0"
            // rather than left out.
            if(TextUtils.isEmpty(getOrderId()))
                marketingParams.put("orderId", "0");
            else
                marketingParams.put("orderId", getOrderId());   //使用返回值里的orderId

            didiOrderPresenter.loadTel(marketingParams);                     //获取营销电话Minister
        }
    }
    /**
     * 下单后才可解锁店内联系方式
     */
    public void showOrderSellerDialog() {
        // This reuses the needCommodityDialog field, so it is reset and the order prompt is
        // rebuilt on each call.
        needCommodityDialog = null;
        if (needCommodityDialog == null)
            needCommodityDialog = new TDialog.Builder(activity.getSupportFragmentManager()).setLayoutRes(R.layout.dialog_ios_style).setScreenWidthAspect(activity, 0.88F)
                    .setScreenHeightAspect(activity, 0.163F).setGravity(16).setTag("showNeedCommodityDialog").setDimAmount(0.6F).setCancelableOutside(true).setCancelable(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            viewHolder.setVisibility(R.id.txt_title, View.GONE);
                            viewHolder.setText(R.id.txt_msg, "下单后才可解锁店内所有营销微信/小信/电话");
                            viewHolder.setText(R.id.btn_pos, "一键下单");
                            viewHolder.setText(R.id.btn_neg, "再考虑");
                        }
                    })
                    .addOnClickListener(new int[]{R.id.btn_neg, R.id.btn_pos})
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.btn_neg:
                                    needCommodityDialog.dismiss();
                                    break;
                                // The seller home page opens only when a shopId is known;
                                // Integer.parseInt throws NumberFormatException for a non-numeric
                                // shopId. The dialog closes in either case.
                                case R.id.btn_pos:
                                    //跳转商家主页
                                    if (!TextUtils.isEmpty(getShopId()))
                                        DidiSellerHomePageActivity.start(getContext2(), Integer.parseInt(getShopId()));
                                    needCommodityDialog.dismiss();
                                    break;
                                default:
                                    needCommodityDialog.dismiss();
                                    break;
                            }
                        }
                    }).create();

        needCommodityDialog.show();
    }

    /**
     * 获取营销电话金币
     */
    @Override
    public void showDeblockingGold(GetDeblockingGoldBean bean) {
        // Reached both from the price request and directly from payByGold with a cached bean. The
        // price is cached before the zero check, so a price of 0 is stored but shows no dialog,
        // and payByGold will ask again next time.
        if (activity.isFinishing())
            return;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        setDeblockingGold(bean);
        if (bean.data.gold <= 0)
            return;
        // The pay dialog follows the user type, and each one sends a different payment request;
        // user types other than 1 to 3 see nothing.
        if (getUserType() == 1) {
            showMarketGoldDialog(bean);
        } else if (getUserType() == 2) {
            showCertificateGoldDialog(bean);
        } else if (getUserType() == 3) {
            showShopGoldDialog(bean);
        }
    }

    // 支付金币,即解锁TA的联系方式
    private void showMarketGoldDialog(GetDeblockingGoldBean bean) {

        // The dialog is rebuilt on each call, so its text and click handler keep the bean from
        // this call.
        marketGoldDialog = null;
        if (marketGoldDialog == null)
            marketGoldDialog = new TDialog.Builder(activity.getSupportFragmentManager()).setLayoutRes(R.layout.dialog_ios_style).setScreenWidthAspect(activity, 0.88F).setScreenHeightAspect(activity, 0.163F)
                    .setGravity(16).setTag("showMarketNotFreesUserGetMarketTelDialog").setDimAmount(0.6F).setCancelableOutside(true).setCancelable(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            viewHolder.setVisibility(R.id.txt_title, View.GONE);
                            viewHolder.setText(R.id.txt_msg, "支付" + bean.data.gold + "金币,即解锁TA的联系方式24小时");
                            viewHolder.setText(R.id.btn_pos, "支付");
                            viewHolder.setText(R.id.btn_neg, "取消");
                        }
                    })
                    .addOnClickListener(new int[]{R.id.btn_neg, R.id.btn_pos})
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.btn_neg:
                                    marketGoldDialog.dismiss();
                                    break;
                                case R.id.btn_pos:
                                    // Checks against the balance stored in the session, with no
                                    // request: a price of 30 with a balance of 20 opens the
                                    // recharge prompt and sends no order, while 30 against 30 goes
                                    // ahead, because only a smaller balance is refused.
                                    if (SessionManager.getInstance().getMyGold() < bean.data.gold) {
                                        showRechargeDialog();
                                        marketGoldDialog.dismiss();
                                        return;
                                    }
                                    // Pays through sellerOrderPresenter with the price as amount
                                    // and payType "5" on the shared orderParams, whereas the shop
                                    // and certificate dialogs pay through sellerPayPresenter.
                                    if (orderParams == null)
                                        orderParams = new SearchSellerParams();
                                    orderParams.clear();
                                    if (!TextUtils.isEmpty(getShopId()))
                                        orderParams.put("shopId", String.valueOf(getShopId()));
                                    if (!TextUtils.isEmpty(getWorkerId()))
                                        orderParams.put("workerId", String.valueOf(getWorkerId()));
                                    orderParams.put("amount", String.valueOf(bean.data.gold));
                                    orderParams.put("reserveTelephone", SessionManager.getInstance().getTelephone());
                                    orderParams.put("payType", "5");
                                    orderParams.put("buyType", "1");
                                    orderParams.put("payOperateType", "1");
                                    orderParams.put("orderId", String.valueOf(getOrderId()));
                                    orderParams.put("commodityType", "3");

                                    if (sellerOrderPresenter != null) {
                                        sellerOrderPresenter.loadSellerDefault(orderParams);
                                    }
                                    marketGoldDialog.dismiss();
                                    break;
                                default:
                                    marketGoldDialog.dismiss();
                                    break;
                            }
                        }
                    }).create();

        marketGoldDialog.show();
    }

    // 支付金币,即解锁商家小信群
    private void showShopGoldDialog(GetDeblockingGoldBean bean) {

        // As with the market dialog, the dialog is rebuilt so the bean of this call is bound.
        shopGoldDialog = null;
        if (shopGoldDialog == null)
            shopGoldDialog = new TDialog.Builder(activity.getSupportFragmentManager()).setLayoutRes(R.layout.dialog_ios_style).setScreenWidthAspect(activity, 0.88F).setScreenHeightAspect(activity, 0.163F)
                    .setGravity(16).setTag("showGetDeblockingGoldForShopDialog").setDimAmount(0.6F).setCancelableOutside(true).setCancelable(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            viewHolder.setVisibility(R.id.txt_title, View.GONE);
                            viewHolder.setText(R.id.txt_msg, "支付" + bean.data.gold + "金币,即解锁商家小信群");
                            viewHolder.setText(R.id.btn_pos, "支付");
                            viewHolder.setText(R.id.btn_neg, "取消");
                        }
                    })
                    .addOnClickListener(new int[]{R.id.btn_neg, R.id.btn_pos})
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.btn_neg:
                                    shopGoldDialog.dismiss();
                                    break;
                                case R.id.btn_pos:
                                    // Unlike the market dialog, this one stays open under the
                                    // recharge prompt when the balance is too low, because the
                                    // return comes before the dismiss.
                                    if (SessionManager.getInstance().getMyGold() < bean.data.gold) {
                                        showRechargeDialog();
                                        return;
                                    }
                                    if (shopGoldParams == null)
                                        shopGoldParams = new SearchSellerParams();
                                    shopGoldParams.clear();
                                    if (!TextUtils.isEmpty(getShopId()))
                                        shopGoldParams.put("shopId", String.valueOf(getShopId()));
                                    if (!TextUtils.isEmpty(getWorkerId()))
                                        shopGoldParams.put("workerId", String.valueOf(getWorkerId()));
                                    // The shop and certificate dialogs build the same request on
                                    // the shared shopGoldParams and differ only here: "2" for the
                                    // shop dialog, "1" for the certificate dialog.
                                    shopGoldParams.put("type", "2");
                                    shopGoldParams.put("amount", String.valueOf(bean.data.gold));
                                    if (sellerPayPresenter != null) {
                                        sellerPayPresenter.loadSellerDetail(shopGoldParams);
                                    }
                                    shopGoldDialog.dismiss();
                                    break;
                                default:
                                    shopGoldDialog.dismiss();
                                    break;
                            }
                        }
                    }).create();

        shopGoldDialog.show();
    }

    // 支付金币,即解锁技师的小信和技师的电话
    private void showCertificateGoldDialog(GetDeblockingGoldBean bean) {

        // As with the market dialog, the dialog is rebuilt so the bean of this call is bound.
        certificateDialog = null;
        if (certificateDialog == null)
            certificateDialog = new TDialog.Builder(activity.getSupportFragmentManager()).setLayoutRes(R.layout.dialog_ios_style).setScreenWidthAspect(activity, 0.88F).setScreenHeightAspect(activity, 0.163F)
                    .setGravity(16).setTag("showGetDeblockingGoldForCertificateDialog").setDimAmount(0.6F).setCancelableOutside(true).setCancelable(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            viewHolder.setVisibility(R.id.txt_title, View.GONE);
                            viewHolder.setText(R.id.txt_msg, "支付" + bean.data.gold + "金币,即解锁技师的小信和技师的电话");
                            viewHolder.setText(R.id.btn_pos, "支付");
                            viewHolder.setText(R.id.btn_neg, "取消");
                        }
                    })
                    .addOnClickListener(new int[]{R.id.btn_neg, R.id.btn_pos})
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                case R.id.btn_neg:
                                    certificateDialog.dismiss();
                                    break;
                                case R.id.btn_pos:
                                    // As in the shop dialog, a balance that is too low leaves this
                                    // dialog open under the recharge prompt.
                                    if (SessionManager.getInstance().getMyGold() < bean.data.gold) {
                                        showRechargeDialog();
                                        return;
                                    }
                                    if (shopGoldParams == null)
                                        shopGoldParams = new SearchSellerParams();
                                    shopGoldParams.clear();
                                    if (!TextUtils.isEmpty(getShopId()))
                                        shopGoldParams.put("shopId", String.valueOf(getShopId()));
                                    if (!TextUtils.isEmpty(getWorkerId()))
                                        shopGoldParams.put("workerId", String.valueOf(getWorkerId()));
                                    shopGoldParams.put("type", "1");
                                    shopGoldParams.put("amount", String.valueOf(bean.data.gold));
                                    if (sellerPayPresenter != null)
                                        sellerPayPresenter.loadSellerDetail(shopGoldParams);
                                    certificateDialog.dismiss();
                                    break;
                                default:
                                    certificateDialog.dismiss();
                                    break;
                            }
                        }
                    }).create();

        certificateDialog.show();
    }

    /**
     * Follows a payment: it requests the contact through createTelOrder, then reloads the gold
     * balance so the session holds the amount after spending. showSellerFailure runs exactly the
     * same steps.
     */
    @Override
    public void showSellerText(String string) {

        // The toast needs pendingPayment to be false, and only the 11111 branch of
        // showMarketingTel sets that.
        if (!pendingPayment) {
            ToastUtils.showBottomToast("支付成功!");
            pendingPayment = false;
        }
        //支付成功
        createTelOrder();
        if(sellerPresenter != null)
            sellerPresenter.loadMyGold();
    }

    /**
     * Same steps as showSellerText: the optional toast, the contact request, then a balance
     * reload.
     */
    @Override
    public void showSellerFailure(String failure) {
        // SellerDetailPresenter calls this on errCode 0, that is after a successful gold payment;
        // a failed one goes to showError.
        if (!pendingPayment) {
            ToastUtils.showBottomToast("支付成功!");
            pendingPayment = false;
        }
        createTelOrder();
        if(sellerPresenter != null)
            sellerPresenter.loadMyGold();
    }

    /**
     * Writes the new balance into the session's user info and saves it; getUserInfo must return a
     * bean with non-null data, or this throws.
     */
    @Override
    public void showMyGold(UserGetMyGoldBean myGoldBean) {
        UserHomePageDetailBean detailBean = SessionManager.getInstance().getUserInfo();
        detailBean.data.myGold = myGoldBean.data.gold;
        SessionManager.getInstance().saveUserInfo(detailBean);
    }

    /**
     * 按联系方式类型展示营销微信/小信/电话
     */
    @Override
    public void showMinisterTel(final UerGetMinisterTelBean bean) {
        // telStyle comes from the caller's query params, not from this response. 1 passes the
        // weixin image and 2 the xiaoxin image to the callback, and each opens
        // SellerMarketQRcodeActivity with that same number; 3 offers the mobile number in the call
        // dialog. Any other telStyle, including a missing one read as 0, only hides the loading
        // dialog.
        if (activity.isFinishing())
            return;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (getTelStyle() == 1) {
            if (callback != null)
                callback.showWeixinImage(bean.data.weixinImage);
            SellerMarketQRcodeActivity.start(getContext2(), bean.data.weixinImage,1);
        } else if (getTelStyle() == 2) {
            if (callback != null)
                callback.showXiaoxinImage(bean.data.xiaoxinImage);
            SellerMarketQRcodeActivity.start(getContext2(), bean.data.xiaoxinImage, 2);
        } else if (getTelStyle() == 3) {
            // The dialog is built once, but the message and both handlers are set on every call,
            // so the click handlers always use the bean of the latest response.
            if (callDialog == null) {
                callDialog = new IosStyleDialog(getContext2()).build();
            }

            callDialog.setMessage(bean.data.mobile)
                    .setPositiveButton("拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dialing is left to the callback; without one, this button only
                            // closes the dialog.
                            if (callback != null)
                                callback.dialMobile(bean.data.mobile);
                            callDialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callDialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Reused prompt to top up gold, whose confirm button opens MineGoldCoinActivity; nothing
     * happens while the activity is finishing. The balance is not reloaded here: only attach and
     * the two payment callbacks ask for it again.
     */
    public void showRechargeDialog() {
        if (activity.isFinishing())
            return;
        if (rechargeDialog == null)
            rechargeDialog = new IosStyleDialog(getContext2()).build();

        rechargeDialog.setMessage("金币不足,是否充值金币?")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MineGoldCoinActivity.launch(getContext2());
                        rechargeDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rechargeDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Keeps the reference, so changes the caller later makes to that map are seen by the getters
     * below.
     */
    private void setSearchParams(SearchSellerParams searchParams) {
        this.searchParams = searchParams;
    }

    private void setMarketingTelBean(IfGetMarketingTelBean bean) {
        this.marketingTelBean = bean;
    }

    /**
     * null until the first marketing-tel response, and again after release.
     */
    public IfGetMarketingTelBean getMarketingTelBean() {
        return marketingTelBean;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shared error path for the views: it hides the loading dialog and shows the message as a
     * toast; nothing is retried, and other open dialogs stay as they are.
     */
    @Override
    public void showError(String errorMsg) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        ToastUtils.showBottomToast(errorMsg);
    }

    /**
     * Returns the attached activity, which is null before attach and after release; the dialogs
     * and screen starts in this class use it as their context.
     */
    @Override
    public Context getContext2() {
        return activity;
    }

    private void setDeblockingGold(GetDeblockingGoldBean deblockingGold) {
        this.deblockingGold = deblockingGold;
    }

    private GetDeblockingGoldBean getDeblockingGold() {
        return deblockingGold;
    }

    /**
     * Returns "" rather than null when there is no searchParams or no shopId, so callers can test
     * it with TextUtils.isEmpty and put it into maps as it is.
     */
    private String getShopId() {
        if (searchParams == null)
            return "";
        if (TextUtils.isEmpty(searchParams.urlParamsMap.get("shopId")))
            return "";
        else
            return searchParams.urlParamsMap.get("shopId");
    }

    /**
     * 0 means missing; Integer.valueOf throws NumberFormatException for a non-numeric value, so
     * "2" gives 2 but "x" throws.
     */
    private int getTelStyle() {
        if (searchParams == null)
            return 0;
        if (TextUtils.isEmpty(searchParams.urlParamsMap.get("telStyle")))
            return 0;
        else
            return Integer.valueOf(searchParams.urlParamsMap.get("telStyle"));
    }

    /**
     * Same rule as getShopId: "" when there are no params or no workerId.
     */
    private String getWorkerId() {
        if (searchParams == null)
            return "";
        if (TextUtils.isEmpty(searchParams.urlParamsMap.get("workerId")))
            return "";
        else
            return searchParams.urlParamsMap.get("workerId");
    }

    /**
     * Parsed the same way as getTelStyle. The user type picks the type sent by queryTel and
     * createTelOrder, the price request keys in payByGold, and the dialog in showDeblockingGold.
     */
    private int getUserType() {
        if (searchParams == null)
            return 0;
        if (TextUtils.isEmpty(searchParams.urlParamsMap.get("type")))
            return 0;
        else
            return Integer.valueOf(searchParams.urlParamsMap.get("type"));
    }

    /**
     * release sets the callback back to null, so it must be set again after a new attach.
     */
    public void setCallback(ContactCallback callback) {
        this.callback = callback;
    }

    /**
     * Hooks for the host screen, called only from showMinisterTel, each with a value taken
     * straight from the contact response.
     */
    public interface ContactCallback {

        /**
         * Called when the call dialog's dial button is pressed, with the same mobile number the
         * dialog shows.
         */
        void dialMobile(String Mobile);

        /**
         * Called for telStyle 1, just before the QR screen is started.
         */
        void showWeixinImage(String path);

        /**
         * Called for telStyle 2, just before the QR screen is started.
         */
        void showXiaoxinImage(String path);
    }
}
