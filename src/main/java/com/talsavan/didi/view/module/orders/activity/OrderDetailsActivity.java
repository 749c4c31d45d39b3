/*
 * Shows the details of one order on a read-only screen. start checks the session and puts the
 * order id and commodity type in the launch bundle. applyLowProfile binds the views and reads the
 * id, initListener sets up the meal list and two click handlers, and initData builds the presenter
 * and calls requestData. The presenter answers through showEvaluateOrderDetail, which fills the
 * views and stores the shop id, commodity id, name, coordinates and address that the click
 * handlers read later, so until then the handlers do nothing.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.data.remote.OrderLocationUpdate;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.map.DiDiMapActivity;
import com.talsavan.didi.map.LocationHelper;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.activity.ShopCommodityDetailActivity;
import com.talsavan.didi.view.module.didi.itemview.ShopItemsContentViewBinder;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.orders.view.EvaluateOrderDetailView;
import com.talsavan.didi.view.module.orders.presenter.EvaluateOrderDetailPresenter;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.GetEvaluateOrderDetailBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserGetShopCommodityDetailBean;
import com.talsavan.domian.usecase.SellerContactUseCase;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class OrderDetailsActivity extends BaseActivity implements EvaluateOrderDetailView {

    @BindView(R.id.iv_user_header)
    ImageView mIvUserHeader;
    @BindView(R.id.iv_goto_commodity_detail)
    ImageView mIvGotoCommodityDetail;
    @BindView(R.id.txt_shop_name)
    TextView mTxtShopName;
    @BindView(R.id.txt_commodity_top_name)
    TextView mTxtCommodityTopName;
    @BindView(R.id.txt_amount_price)
    TextView mTxtAmountPrice;
    @BindView(R.id.txt_rack_rate_price)
    TextView mTxtRackRatePrice;
    @BindView(R.id.rl_order_detail)
    RelativeLayout mRlOrderDetail;
    @BindView(R.id.artificer_star)
    BaseRatingBar mArtificerStar;
    @BindView(R.id.txt_total_score)
    TextView mTxtTotalScore;
    @BindView(R.id.txt_commodity_valide)
    TextView mTxtCommodityValide;
    @BindView(R.id.txt_e_coupon_serialNum)
    TextView mTxtECouponSerialNum;
    @BindView(R.id.txt_order_notice)
    TextView mTxtOrderNotice;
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
    @BindView(R.id.txt_order_shop_detail)
    TextView mTxtOrderShopDetail;
    @BindView(R.id.txt_bottom_shop_name)
    TextView mTxtBottomShopName;
    @BindView(R.id.txt_seller_detail_location)
    TextView mTxtSellerDetailLocation;
    @BindView(R.id.txt_seller_distance)
    TextView mTxtSellerDistance;
    @BindView(R.id.iv_seller_detail_telephone)
    ImageView mIvSellerDetailTelephone;
    @BindView(R.id.txt_commodity_content_notice)
    TextView mTxtCommodityContentNotice;
    @BindView(R.id.recycler_commodity_items)
    DidiRecyclerView mRecyclerView;

    /**
     * Created on the first tap on the location row and then reused, with its entries overwritten
     * on each tap.
     */
    SearchSellerParams sellerParams;
    /**
     * Both ids stay 0 until showEvaluateOrderDetail runs, and the order-detail click handler
     * treats 0 as not loaded.
     */
    private int shopId;
    private int commodityId;
    private Unbinder unbinder;
    private String orderId;
    private String shopName;
    /**
     * The location click handler reads a latitude of exactly 0 as no data yet. Longitude is not
     * checked.
     */
    private double latitude;
    private double longitude;
    private String address;
    private Items commodityItems;
    private MultiTypeAdapter adapter;
    private EvaluateOrderDetailPresenter presenter;

    @BindView(R.id.txt_txt_commodity_content_details_notice)
    TextView mTxtTxtCommodityContentDetailsNotice;
    @BindView(R.id.txt_commodity_content_details)
    TextView mTxtCommodityContentDetails;
    @BindView(R.id.rl_commodity_content)
    RelativeLayout mRlCommodityContent;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocationt;
    @BindView(R.id.txt_e_coupon_price)
    TextView mTxtEcouPonPrice;
    @BindView(R.id.txt_e_coupon_title)
    TextView mTxtEcouPonTitle;
    @BindView(R.id.txt_use_commodity_type_title)
    TextView mTxtUseCommodityTypeTitle;

    /**
     * Opens this screen only for a logged-in session and opens the login screen otherwise. The two
     * bundle keys must match the reads in applyLowProfile and showEvaluateOrderDetail.
     */
    public static void start(Context context, String orderId, int type) {
        if (SessionManager.getInstance().isLoggedIn()) {
            BundleBuilder builder = BundleBuilder.create()
                    .putString("orderId", orderId)
                    .putInt("commodityType", type);
            launch(context, OrderDetailsActivity.class, builder.build());
        } else {
            LoginActivity2.start(context);
        }
    }


    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.order_details, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in applyLowProfile. The binding throws if unbind is
        // called a second time.
        unbinder.unbind();
    }

    @Override
    protected void applyLowProfile() {
        initStatusBar();
        // The @BindView fields stay null until this call, so it has to run before initListener or
        // any presenter callback touches them.
        unbinder = ButterKnife.bind(this);
        initTitleFromActivity();
        orderId = getLaunchBundle().getString("orderId");
    }

    @Override
    protected void initListener() {
        //各种列表
        RecyclerUtils.setLinearLayout(this, mRecyclerView, 1, 5, 5);
        // The adapter shares this list, so changes to commodityItems show only after a notify
        // call. Only MealListBean is registered, so no other item type may be added.
        commodityItems = new Items();
        adapter = new MultiTypeAdapter(commodityItems);
        adapter.register(UserGetShopCommodityDetailBean.DataBean.MealListBean.class, new ShopItemsContentViewBinder());
        mRecyclerView.setAdapter(adapter);


        // Opening the commodity page needs both ids, which holds only after the detail has loaded.
        RxUtils.setClickThrottle(findViewCached(R.id.rl_order_detail), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (shopId != 0 && commodityId != 0)
                    ShopCommodityDetailActivity.start(getContext2(), shopId, commodityId);
            }
        });

        RxUtils.setClickThrottle(findViewCached(R.id.rl_location), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Keeps the map closed until a shop name, a nonzero latitude and a nonempty
                // address are known.
                if (TextUtils.isEmpty(shopName) || latitude == 0 || TextUtils.isEmpty(address)) return;
                if (sellerParams == null) sellerParams = new SearchSellerParams();
                sellerParams.put("shopName", shopName);
                sellerParams.put("latitude", String.valueOf(latitude));
                sellerParams.put("longitude", String.valueOf(longitude));
                // The "dress" entry carries the full address built in showEvaluateOrderDetail, not
                // just the street field.
                sellerParams.put("dress", address);
                DiDiMapActivity.open(getContext2(), sellerParams);
            }
        });

    }


    @Override
    protected void initData() {
        // The view must be set before requestData, because the load result comes back through this
        // activity's interface methods.
        presenter = new EvaluateOrderDetailPresenter(new SellerContactUseCase(new OrderLocationUpdate()));
        presenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {
        // Does nothing while presenter is null, that is, before initData has run.
        if (presenter != null) {
            showLoading();
            // With a location fix, the current longitude and latitude are sent as strings, in that
            // order. Without one, both are sent as empty strings.
            if (LocationHelper.getInstance().isLocationReady()) {
                presenter.loadEvaluateOrderDetail(orderId, String.valueOf(LocationHelper.getInstance().getLongitude()), String.valueOf(LocationHelper.getInstance().getLatitude()));
            } else {
                presenter.loadEvaluateOrderDetail(orderId, "", "");
            }
        }
    }

    @Override
    public void showEvaluateOrderDetail(final GetEvaluateOrderDetailBean detail) {
        // The visibility switch at the end uses this launch value, while the rack-rate line uses
        // detail.data.commodityType, and the two can differ.
        int commodityType = getLaunchBundle().getInt("commodityType");
        showEmpty();
        //点击事件相关
        shopId = detail.data.shopId;
        commodityId = detail.data.commodityId;
        shopName = detail.data.shopName;
        latitude = detail.data.latitude;
        longitude = detail.data.longitude;
        // Joins area, shoparea and dress with no separators, so "A", "B" and "C" give "ABC". The
        // visible address below uses city, area, dress, shoparea instead.
        address = detail.data.area + detail.data.shoparea + detail.data.dress;

        // The path from ImageUrlTransformer is appended to the configured photo base URL. The
        // default preview image is shown while loading and on error.
        String imageUrl = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(detail.data.shopLogo);
        GlideApp.with(this)
                .asBitmap()
                .load(imageUrl)
                .placeholder(R.mipmap.image_preview_def)
                .error(R.mipmap.image_preview_def)
                .centerCrop()
                .into(mIvUserHeader);
        // The score is halved for the star bar, so an entiretyScore of 9 shows 4.5 stars while the
        // label beside it shows 9分. The bar is then made read-only.
        double rating = detail.data.entiretyScore / 2.0;
        mArtificerStar.setRating((float) rating);
        mArtificerStar.setTouchable(false);
        mTxtTotalScore.setText(detail.data.entiretyScore +"分");
        mTxtShopName.setText(detail.data.shopName);
        // The door-price text is set only when the detail's own type is 1. For other types the
        // view keeps whatever the layout gives it.
        if (detail.data.commodityType == 1) {
            mTxtRackRatePrice.setText(String.format("%s", "门售价¥ " + PriceFormatter.format(detail.data.originalPrice)));
        }
        mTxtAmountPrice.setText(String.format("¥ %s", PriceFormatter.format(detail.data.discountPrice)));
        mTxtEcouPonPrice.setText(String.format("¥ %s", PriceFormatter.format(detail.data.discountPrice)));
        //有效期需要一次空格区分
        String[] startParts = detail.data.startTime.split(" ");
        String[] endParts = detail.data.endTime.split(" ");
        mTxtCommodityValide.setText("有效期 :" + startParts[0] + " 至 " + endParts[0]);

        mTxtECouponSerialNum.setText(String.format("券码 :%s", detail.data.verificationCode));
        mTxtCommodityName.setText(String.format("组队套餐 :%s", detail.data.commodityName));
        mTxtCommodityTopName.setText(detail.data.commodityName);

        mTxtCommoditySerialNums.setText(String.format("订单号 :%s", detail.data.orderId));
        mTxtCommodityTel.setText(String.format("购买手机号 :%s", detail.data.reserveTelephone));
        mTxtPayCommodityMinister.setText("预约部长 : "+detail.data.ministerName);
        mTxtPayCommodityTime.setText(String.format("付款时间 :%s", detail.data.payTime));
        // %d needs buyCount to be an integral type, or String.format throws at runtime.
        mTxtCommodityNums.setText(String.format("数量 :%d", detail.data.buyCount));
        mTxtCommodityPrice.setText(String.format("总计 :¥%s", PriceFormatter.format(detail.data.discountPrice)));

        mTxtBottomShopName.setText(detail.data.shopName);
        mTxtSellerDetailLocation.setText(detail.data.city + detail.data.area + detail.data.dress + detail.data.shoparea);
        // The distance is printed as given with an "m" suffix, with no unit conversion.
        mTxtSellerDistance.setText(String.format("%sm", detail.data.distance));

        // A new throttled listener is attached on each call and captures this detail. ACTION_DIAL
        // only opens the dialer with the number filled in and places no call.
        RxUtils.setClickThrottle(mIvSellerDetailTelephone, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.data.shopTelephone));
                startActivity(intent);
            }
        });


        // The existing list is cleared and refilled with the meals. The blank
        // MealListBean is inserted at index 0 after the loop, and only when at least one meal
        // exists.
        if (detail.data.meal != null && detail.data.meal.size() > 0) {
            commodityItems.clear();
            for (GetEvaluateOrderDetailBean.DataBean.MealBean mealBean : detail.data.meal) {
                UserGetShopCommodityDetailBean.DataBean.MealListBean mealListBean = new UserGetShopCommodityDetailBean.DataBean.MealListBean();
                mealListBean.price = mealBean.price;
                mealListBean.count = mealBean.count;
                mealListBean.mealName = mealBean.mealName;
                mealListBean.serverTime = mealBean.serverTime;
                commodityItems.add(mealListBean);
            }
            // empty item placed first in the list
            commodityItems.add(0, new UserGetShopCommodityDetailBean.DataBean.MealListBean());
            // When meal is null or empty, the list keeps its previous contents and no refresh
            // happens.
            adapter.notifyDataSetChanged();
        }

        mTxtCommodityContentDetails.setText(detail.data.commodityDetails);
        // The coupon price, coupon title and usage-type title are hidden for type 1 and shown for
        // type 2. Any other value leaves them as the layout set them.
        if (commodityType == 1) {
            mTxtEcouPonPrice.setVisibility(View.GONE);
            mTxtEcouPonTitle.setVisibility(View.GONE);
            mTxtUseCommodityTypeTitle.setVisibility(View.GONE);
        } else if (commodityType == 2) {
            mTxtEcouPonPrice.setVisibility(View.VISIBLE);
            mTxtEcouPonTitle.setVisibility(View.VISIBLE);
            mTxtUseCommodityTypeTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // Ends the loading state through showEmpty, the same call showEvaluateOrderDetail makes on
        // success.
        showEmpty();
    }

    @Override
    public void showError(String error) {
        showError2(error);
    }

    /**
     * Returns the activity itself. The anonymous Consumer handlers call this because inside them
     * "this" refers to the Consumer.
     */
    public Context getContext2() {
        return this;
    }
}
