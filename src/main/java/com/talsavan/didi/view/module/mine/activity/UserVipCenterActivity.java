/*
 * Shows the membership purchase screen: a list of membership types, a price label, a choice of
 * WeChat Pay or Alipay, and a buy button. Loading runs as a chain. initData builds four presenters
 * and calls requestData, whose material result (showMaterial) sets the banner image and then
 * requests the membership list (showVipList), which ends the loading state. The buy button sends
 * an order request built from the selected id, price and pay method, and showError3 parses a JSON
 * string into pay parameters for the chosen payment SDK. A successful payment, reported by Alipay
 * directly or by a WeChat event on the event bus, reloads user info, which showUserInfo saves and
 * rebroadcasts.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.remote.AppMaterialListQuery;
import com.talsavan.data.remote.SellerCountApi;
import com.talsavan.data.remote.UserInfoRequest;
import com.talsavan.data.remote.VipTypeRequest;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.model.AlipayParams;
import com.talsavan.didi.model.PayResult;
import com.talsavan.didi.view.ActivityStack;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.view.ErrorMessageBaseView;
import com.talsavan.didi.view.module.mine.view.MineView;
import com.talsavan.didi.view.module.mine.contract.MineView2;
import com.talsavan.didi.view.module.mine.view.VipCenterView;
import com.talsavan.didi.view.module.mine.itemview.BaseVipListBeanViewBinder;
import com.talsavan.didi.view.module.mine.presenter.AppMaterialListPresenter;
import com.talsavan.didi.view.module.mine.presenter.SellerListPresenter;
import com.talsavan.didi.view.module.mine.presenter.UserHomePagePresenter;
import com.talsavan.didi.view.module.mine.presenter.VipListPresenter;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.BaseVipListBean;
import com.talsavan.domian.bean.GetAppMaterialListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.talsavan.domian.bean.WXPayBean;
import com.talsavan.domian.usecase.BannerListUseCase;
import com.talsavan.domian.usecase.ProductDetailUseCase2;
import com.talsavan.domian.usecase.SellerBlobTask;
import com.talsavan.domian.usecase.SellerBrandUseCase;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**vip会员中心*/
public class UserVipCenterActivity extends BaseActivity implements
    View.OnClickListener, ErrorMessageBaseView,VipCenterView,MineView,MineView2 {

  @BindView(R.id.recycler_vip_type)
  RecyclerView mRecyclerView;
  @BindView(R.id.txt_vip_price)
  TextView mTxtVipPrice;
  @BindView(R.id.iv_pay_by_wx)
  ImageView mIvPayByWx;
  @BindView(R.id.rl_pay_by_wx)
  RelativeLayout mRlPayByWx;
  @BindView(R.id.iv_pay_by_zfb)
  ImageView mIvPayByZfb;
  @BindView(R.id.rl_pay_by_zfb)
  RelativeLayout mRlPayByZfb;
  @BindView(R.id.bt_to_buy_vip)
  Button mBtToBuyVip;
  @BindView(R.id.txt_pay_wx)
  TextView mTxtPayWx;
  @BindView(R.id.txt_pay_zfb)
  TextView mTxtPayZfb;
  @BindView(R.id.iv_vip_bg)
  ImageView mIvVipBg;
  /**
   * The only registered item type is VipListBean, and the click handler casts items by position to
   * that type, so items must hold nothing else.
   */
  private MultiTypeAdapter adapter;
  private Items items;
  private Unbinder unbinder;
  /**
   * Membership id picked in the list; 0 means none is picked, and the buy handler then refuses to
   * continue.
   */
  private int selectedVipId;
  /**
   * Price of the picked membership as PriceFormatter formats it, without the currency sign; the
   * buy handler parses it back into a Double.
   */
  private String selectedPrice;
  AppMaterialListPresenter sellerPresenter;
  /**
   * Request map reused by requestData and by the buy handler; each clears it before filling, so
   * their keys never mix.
   */
  SearchSellerParams searchParams5;
  private VipListPresenter appMaterialPresenter;//vip列表
  private SellerListPresenter vipListPresenter;
  private UserHomePagePresenter payPresenter;

  /**
   * Opens this screen through ActivityNavigator with no extras.
   */
  public static void start(Context context) {
    ActivityNavigator.getInstance().launch(context,UserVipCenterActivity.class,null);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Views are released once here; calling unbind a second time throws.
    unbinder.unbind();
    appMaterialPresenter.detach();
    sellerPresenter.detach();
    vipListPresenter.detachView();
  }

  @Override
  public View createView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.user_vip_center_layout, null);
  }

  @Override
  protected void applyLowProfile() {
     // Views must be bound before initListener or anything else touches them; the loading state
     // started here ends in hideLoading, after the membership list arrives.
     unbinder = ButterKnife.bind(this);
     initTitleFromActivity();
     showLoading();
     initStatusBar();
  }

  public void setSelectedVipId(int selectedVipId) {
    this.selectedVipId = selectedVipId;
  }

  public int getSelectedVipId() {
    return selectedVipId;
  }

  public void setSelectedPrice(String selectedPrice) {
    this.selectedPrice = selectedPrice;
  }

  public String getSelectedPrice() {
    return selectedPrice;
  }

  @Override
  protected void initListener() {
    // Tapping the banner image opens the invite-friends screen.
    RxUtils.setClickThrottle(mIvVipBg, new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        InviteFriendActivity.launch(getContext2());
      }
    });
    RecyclerUtils.setLinearLayout(this, mRecyclerView, 1, 0, 1);
    items = new Items();
    adapter = new MultiTypeAdapter(items);
    BaseVipListBeanViewBinder binder1 = new BaseVipListBeanViewBinder();
    adapter.register(BaseVipListBean.DataBean.VipListBean.class, binder1);
    mRecyclerView.setAdapter(adapter);
    binder1.setOnItemClickListener(new BaseVipListBeanViewBinder.OnVipItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        BaseVipListBean.DataBean.VipListBean vipListBean = (BaseVipListBean.DataBean.VipListBean) items
                .get(position);
  // The same formatted string feeds the label and the stored price, so the buy handler parses
  // exactly the text the user sees after the ¥ sign.
  String formattedPrice = PriceFormatter.format(vipListBean.price);
  mTxtVipPrice.setText("¥" + formattedPrice);
        setSelectedPrice(formattedPrice);
        setSelectedVipId(vipListBean.vipId);
      }
    });

    // Checks run in this order: a membership id, a stored price, then a pay method; each failure
    // shows a toast and returns before any request is sent.
    RxUtils.setClickThrottle(findViewCached(R.id.bt_to_buy_vip), new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        if(searchParams5 == null){
          searchParams5 = new SearchSellerParams();
        }
        // Clearing drops the paging keys that requestData left in the shared map.
        searchParams5.clear();
        if(getSelectedVipId() == 0){
          ToastUtils.showBottomToast("请选择会员类型!");
          return;
        }
        if (TextUtils.isEmpty(getSelectedPrice())) {
          ToastUtils.showBottomToast("请选择会员类型!");
          return;
        }
        if(!payByWx && !payByZfb){
          ToastUtils.showBottomToast("请选择支付类型!");
          return;
        }
        // A zero or negative price ends the purchase silently, with no toast.
        Double selectedPrice = Double.valueOf(getSelectedPrice());
        if(selectedPrice <= 0 ){
          return ;
        }
        searchParams5.put("buyCount","1");
        searchParams5.put("productType",String.valueOf(1));
        // buyCount and productType are fixed at 1; amount is whatever PriceFormatter.toCents
        // returns for the parsed price.
        searchParams5.put("amount", String.valueOf(PriceFormatter.toCents(selectedPrice)));
        searchParams5.put("productId",String.valueOf(getSelectedVipId()));
        // onClick keeps at most one flag true, so exactly one payType is written: 2 for WeChat, 1
        // for Alipay.
        if(payByWx){
          searchParams5.put("payType","2");
        }else if(payByZfb){
          searchParams5.put("payType","1");
        }
        if(vipListPresenter != null){
          // showError3 reads the pay flags again to choose how to parse its JSON, so changing the
          // method after this call changes which SDK handles the payment.
          vipListPresenter.searchSeller(searchParams5);
        }
      }
    });

    mRlPayByWx.setOnClickListener(this);
    mRlPayByZfb.setOnClickListener(this);

    applyPayIcon(R.mipmap.image_wx_play_icon,mTxtPayWx);
    applyPayIcon(R.mipmap.image_zfb_play_icon,mTxtPayZfb);
  }

  /**
   * setCompoundDrawables draws nothing without bounds, so the icon is first sized to a square of
   * the px30 dimension, then placed at the left of the text.
   */
  private void applyPayIcon(int drawableId,TextView textView){
    Drawable wx = AppContext.getInstance().getDrawable2(drawableId);
    int dimensionPixelSize = AppContext.getInstance().getDimensionPixelSize2(R.dimen.px30);
    wx.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
    textView.setCompoundDrawables(wx,null,null,null);
  }

  @Override
  protected void initData() {
    appMaterialPresenter = new VipListPresenter(
        new ProductDetailUseCase2(new VipTypeRequest()));
    appMaterialPresenter.setView(this);
    vipListPresenter = new SellerListPresenter(new SellerBrandUseCase(new SellerCountApi()));
    vipListPresenter.setView(this);
    payPresenter = new UserHomePagePresenter(new BannerListUseCase(new UserInfoRequest()));
    payPresenter.setView(this);
     sellerPresenter = new AppMaterialListPresenter(new SellerBlobTask(new AppMaterialListQuery()));
    sellerPresenter.setView(this);
    // Starts the loading chain; the membership list is only requested later, from showMaterial.
    requestData();
  }

  @Override
  public void requestData() {
    if(appMaterialPresenter != null){
      if(searchParams5 == null){
        searchParams5 = new SearchSellerParams();
      }
      searchParams5.clear();
      // Asks for the first page of ten materials at show position 1; the result arrives in
      // showMaterial.
      searchParams5.put("pageNum","1");
      searchParams5.put("pageSize","10");
      searchParams5.put("showPosition","1");
      if(sellerPresenter != null){
        sellerPresenter.loadMaterials(searchParams5);
      }
    }
  }

  @Override
  public void showVipList(BaseVipListBean material) {
    if(material.data.vipList == null || material.data.vipList.size() <= 0){

    }else {
      // Clearing and notifying before adding replaces the old entries instead of appending to
      // them.
      items.clear();
      adapter.notifyDataSetChanged();
      List<BaseVipListBean.DataBean.VipListBean> vipList = material.data.vipList;
      items.addAll(vipList);
      adapter.notifyDataSetChanged();
    }
    // Runs whether or not the list had entries, so an empty list still ends the loading state.
    hideLoading();
  }

  @Override
  public void showMaterial(GetAppMaterialListBean material) {
    // Only the first material is used: its id becomes an image path under ApiConfig.photoBaseUrl,
    // and the default preview image covers both loading and a failed load.
    if(material.data.totalCount > 0){
      String path = ApiConfig.photoBaseUrl + ImageUrlTransformer
          .toImagePath(material.data.list.get(0).materialId);
      GlideApp.with(getContext2())
          .load(path)
          .placeholder(R.mipmap.image_preview_def)
          .error(R.mipmap.image_preview_def)
          .dontAnimate()
          .into(mIvVipBg);
    }
    // Runs whether or not any material came back, so the membership list still loads without a
    // banner.
    if(appMaterialPresenter != null){
      appMaterialPresenter.loadVipList("1");
    }
  }

  /**
   * Ending the loading state shows the content: the base showEmpty() shows the content layer.
   */
  @Override
  public void hideLoading() {
    showEmpty();
  }

  @Override
  public void showToast(String msg) {
    ToastUtils.showBottomToast(msg);
  }

  @Override
  public void showErrorMessage(String message) {
    showError2(message);
  }

  @Override
  public void showError4(String message) {
    ToastUtils.showBottomToast(message);
  }

  @Override
  public void onClick(View view) {
    // Selecting one method deselects the other in both the icons and the flags, so at most one
    // flag is true; both start false, which the buy handler rejects.
    switch (view.getId()){
      case R.id.rl_pay_by_wx:
        mIvPayByWx.setSelected(true);
        mIvPayByZfb.setSelected(false);
        payByWx = true;
        payByZfb = false;
        break;
      case R.id.rl_pay_by_zfb:
        mIvPayByZfb.setSelected(true);
        mIvPayByWx.setSelected(false);
        payByZfb = true;
        payByWx = false;
        break;
    }
  }
  /**
   * Pay method flags, read by the buy handler and by showError3.
   */
  boolean payByWx,payByZfb;
  /**
   * Handled on the main thread; the WeChat success event code triggers the same user info reload
   * as an Alipay success.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(Event event) {
    switch (event.getCode()) {
      case "wx_pay_success261":
        ToastUtils.showBottomToast("成功");
        if(payPresenter != null){
          payPresenter.loadHomePageDetail();
        }
        break;
    }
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
  public void showError3(String error) {
    // The string is parsed as pay parameters for the selected method; code 10021 shows a fixed
    // network toast, while missing data or code 20007 shows the server's own message, and each
    // case stops the payment.
    if(payByWx){
      //处理微信支付的结果
      WXPayBean wxPayBean = AppContext.createGson().fromJson(error, WXPayBean.class);
      if(wxPayBean.errCode == 10021){
        ToastUtils.showBottomToast("网络异常,请检查重试!");
        return;
      }else if(wxPayBean.data == null || wxPayBean.errCode == 20007){
        ToastUtils.showBottomToast(wxPayBean.msg);
        return;
      }

      IWXAPI msgApi = WXAPIFactory
          .createWXAPI(this, "YOUR_WECHAT_APP_ID");
      // The WeChat app must be installed before the app is registered and the request is sent.
      boolean wxAppInstalled = msgApi.isWXAppInstalled();
      if(!wxAppInstalled){
        ToastUtils.showBottomToast("请安装微信客户端");
        return;
      }
      if(wxPayBean != null && msgApi.isWXAppInstalled()){
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        //微信支付请求参数设置
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId =  wxPayBean.data.partnerid;//商户号
        req.prepayId = wxPayBean.data.prepayid;//预支付交易会话ID
        req.nonceStr = wxPayBean.data.noncestr;//随机字符串
        req.timeStamp = String.valueOf(wxPayBean.data.timestamp);//时间戳
        req.packageValue = wxPayBean.data.packages;//扩展字段
        req.sign = wxPayBean.data.sign;//签名
        req.extData = "app data"; // optional
        //在支付之前,如果应用没有注册到微信,应该先调用IWXMsg.registerApp将应用注册到微信
        msgApi.sendReq(req);
      }else{
        ToastUtils.showBottomToast("调用微信支付失败");
      }
    }
    if(payByZfb){
      //处理支付宝支付的结果
      final AlipayParams alipayParams = AppContext.createGson().fromJson(error, AlipayParams.class);
      if(alipayParams.errCode == 10021){
        ToastUtils.showBottomToast("网络异常,请检查重试!");
        return;
      }else if(alipayParams.data == null || alipayParams.errCode == 20007){
        ToastUtils.showBottomToast(alipayParams.msg);
        return;
      }
      // payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and its result is
      // handled on the main thread; PayTask is given the top activity from ActivityStack.
      Observable.create(new ObservableOnSubscribe<PayResult>() {
        @Override
        public void subscribe(ObservableEmitter<PayResult> emitter) throws Exception {
          PayTask alipay = new PayTask(ActivityStack.top());
          Map<String, String> result = alipay.payV2(alipayParams.data.payStr, true);
          PayResult payResult = new PayResult(result);
          emitter.onNext(payResult);
        }
      }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
              handlePayResult((PayResult)o);
            }

            public void handlePayResult(PayResult payResult) throws Exception {
        /**
         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。*/
              String resultInfo = payResult.getResult();// 同步返回需要验证的信息
              String resultStatus = payResult.getResultStatus();
              // 判断resultStatus 为9000则代表支付成功
              if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.showBottomToast("成功");
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                payPresenter.loadHomePageDetail();
              } else if (TextUtils.equals(resultStatus, "6002")) {
                ToastUtils.showBottomToast("支付失败");
                Timber.tag("pay");
                Timber.d(resultInfo + " -- " + resultStatus, new Object[0]);
              }
            }
          });
    }
  }

  @Override
  public void showUserInfo(UserHomePageDetailBean user) {
    //=====更新保存————————————————
    SessionManager.getInstance().saveUserInfo(user);
    // The user info is saved first, so any subscriber reacting to this event reads the updated
    // data from SessionManager.
    EventBusUtil.sendEvent(new Event("user_info_vip_change264"));
    Timber.tag("vip");
    Timber.d("uservipcenteractivity  vip", new Object[0]);
  }
}
