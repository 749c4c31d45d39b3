/*
 * Lets a logged-in seller publish a new group-buy commodity or edit an existing one, as either a
 * project with meal rows (type 1) or a voucher (type 2). Launch parameters are read in
 * applyLowProfile. initListener then builds a multi-type list from five row binders, and
 * requestData loads the shop ratio. showShopRatio either stops the loading state or, for an edit,
 * loads the commodity detail that fills the rows. Photos come from an EventBus request, go through
 * a picker dialog and ImageGridActivity, are compressed with Luban and are added to the photo
 * binder. submitCommodity validates every row into a model and uploads any new files before the
 * model is sent as JSON to editShop; showNotice ends the screen on success.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.remote.CommodityDetailRepository;
import com.talsavan.data.remote.CommodityEditRepository;
import com.talsavan.data.remote.SellerInfoRepository;
import com.talsavan.data.remote.ShopRatioRepository;
import com.talsavan.data.util.DateUtils;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.model.ShopInfoPhotosModel;
import com.talsavan.didi.model.TeamBuyItemsBean;
import com.talsavan.didi.model.TeamBuyItemsHeaderTitle;
import com.talsavan.didi.model.TeamBuyNoticeInfoBean;
import com.talsavan.didi.model.TeamBuyNoticeSelectInfoBean;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.seller.presenter.ShopCommodityDetailPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopEditPresenter;
import com.talsavan.didi.view.module.seller.presenter.SellerInfoPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopRatioPresenter;
import com.talsavan.didi.view.module.seller.presenter.UploadPresenter;
import com.talsavan.didi.view.module.seller.view.CommodityDetailView;
import com.talsavan.didi.view.module.seller.view.EmptyShopView;
import com.talsavan.didi.view.module.seller.view.MultiUploadView;
import com.talsavan.didi.view.module.seller.view.ShopNoticeView;
import com.talsavan.didi.view.module.seller.view.ShopRatioView;
import com.talsavan.didi.view.module.seller.itemview.TeamBuyItemsHeaderTitleViewBinder;
import com.talsavan.didi.view.module.seller.itemview.TeamBuyItemsViewBinder;
import com.talsavan.didi.view.module.seller.itemview.TeamBuyNoticeInfoBeanViewBinder;
import com.talsavan.didi.view.module.seller.itemview.TeamBuyNoticeSelectInfoBeanViewBinder;
import com.talsavan.didi.view.module.seller.itemview.TeamBuySellerPhotosBeanViewBinder;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.dialog.ItemBaseDialog;
import com.talsavan.didi.view.widget.dialog.ItemDialog;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.imagepicker.ImagePickerHelper;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.usecase.CommodityDetailUseCase;
import com.talsavan.domian.usecase.CommodityEditUseCase;
import com.talsavan.domian.usecase.SellerInfoUseCase;
import com.talsavan.domian.usecase.ShopRatioUseCase;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopAllRatioBean;
import com.talsavan.domian.bean.ShopGetCommodityDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;
import top.zibin.luban.Luban;

/**
 * 发布/编辑团购商品
 *
 * commodityType  1:项目团购   2:代金券团购
 */
public class PushCommodityActivity extends BaseActivity implements CommodityDetailView, ShopNoticeView, EmptyShopView,ShopRatioView,MultiUploadView{

    private ShopEditPresenter pushPresenter;
    private ShopCommodityDetailPresenter detailPresenter;
    ShopRatioPresenter sellerPresenter;
    private SellerInfoPresenter dataPresenter;
    private UploadPresenter uploadPresenter;
    /**
     * Read from the "SearchSellerParams" intent extra; its urlParamsMap supplies operateType,
     * commodityType, type, editStatue, shopId and commodityId, and it is read again at submit
     * time.
     */
    private SearchSellerParams launchParams ;

    private DidiRecyclerView teamBuyRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Row order is header, meal list (type 1 only), notice info, select info, then photos; both
     * the new-commodity path and showCommodityDetail append in this order.
     */
    private Items items;
    private MultiTypeAdapter adapter;

    private TeamBuyItemsViewBinder mealItemsBinder ;
    private TeamBuyNoticeInfoBeanViewBinder noticeBinder ;
    private TeamBuyNoticeSelectInfoBeanViewBinder selectBinder ;
    private TeamBuySellerPhotosBeanViewBinder photosBinder ;

    private String urlType;//跳转状态 type
    /**
     * "1" builds blank rows, "2" or "3" loads an existing commodity after the ratio arrives, and
     * "0" makes any submit stop with a toast.
     */
    private String operateType;//状态 operateType

    private String shopId;//商家shpId
    private String commodityId;

    /**
     * Filled from the "editStatue" key and passed to the header and notice binders.
     */
    private String editStatus;

    /**
     * Stays 0 when the launch parameter is missing or empty, so no title is set and neither
     * type-specific branch runs; showCommodityDetail overwrites it with the server value.
     */
    private int commodityType;
    //待提交的商品数据
    private ShopGetCommodityDetailBean commodityDetail ;

    private LoadingDialog loadingDialog ;

    /**图片压缩**/
    private Disposable disposable;
    /**
     * Rebuilt on every submit and every upload result: the images that already carry a materialId,
     * plus the newly uploaded ones.
     */
    List<ShopGetCommodityDetailBean.ImagesListBean> uploadedImages = new ArrayList<>();

    /**模版头**/
    private TeamBuyItemsHeaderTitleViewBinder headerBinder ;

    /** 待上传的图片 */
    List<File> imageFiles = new ArrayList<>();

    /**
     * Runs on the main thread, and only the "add_more_commodity_photos292" code is acted on. The
     * picker is offered the slots left out of 5. For example, 3 photos give a request for 2, 5
     * photos give 0 so showPhotoPickDialog returns at once, and 6 or more photos show the toast
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCommodityPhotos(Event event) {
        String action = event.getCode();
        switch (action) {
            case "add_more_commodity_photos292":
                if(photosBinder.getPhotoCount() > 5) {
                    ToastUtils.showBottomToast("只能添加四张");
                    return;
                }
                showPhotoPickDialog(5-photosBinder.getPhotoCount());
                break;
        }
    }

    /**
     * Without a session, only the login screen opens and the params are not passed on, so the user
     * has to start this screen again after logging in.
     */
    public static void launch(Context context, SearchSellerParams params) {
        if(SessionManager.getInstance().isLoggedIn()) {
            ActivityNavigator.getInstance().launch(context, PushCommodityActivity.class,params);
        }else {
            LoginActivity2.start(context);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_push_commodity,null);
    }

    /**
     * Must run before initListener, because the binders built there take commodityType, urlType
     * and editStatus at construction. Integer.parseInt throws NumberFormatException for a
     * non-numeric commodityType.
     */
    @Override
    protected void applyLowProfile() {
        initStatusBar();
        //发布项目类型
        launchParams = (SearchSellerParams) getIntent().getSerializableExtra("SearchSellerParams");
        operateType = launchParams.urlParamsMap.get("operateType");

        String commodityTypeStr = launchParams.urlParamsMap.get("commodityType");
        if(!TextUtils.isEmpty(commodityTypeStr)) {
            commodityType = Integer.parseInt(commodityTypeStr);
        }

        if(1 == commodityType ) {
            this.setTitleText("发布项目团购");
        }else if(2 == commodityType) {
            this.setTitleText("发布代金券团购");
        }
        urlType = launchParams.urlParamsMap.get("type");
        editStatus = launchParams.urlParamsMap.get("editStatue");

        teamBuyRecyclerView = findViewCached(R.id.recycler_team_buy_items);
        swipeRefreshLayout = findViewCached(R.id.swipe_refresh_layout);
        // Pull-to-refresh is turned off whenever a commodityId or shopId key is present, so it is
        // only available for a brand-new commodity.
        if(launchParams.urlParamsMap.containsKey("commodityId") || launchParams.urlParamsMap.containsKey("shopId")) {
            swipeRefreshLayout.setEnabled(false);
        }

    }

    @Override
    protected void initListener() {
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left title button goes through the same confirmation as the back key.
                showExitConfirm();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh only reloads the shop ratio; it does not rebuild the rows.
                requestData();
            }
        });
        // 1：纵向列表
        RecyclerUtils.setLinearLayout(this, teamBuyRecyclerView,
                1,0,0);
        items = new Items();
        adapter = new MultiTypeAdapter(items);

        // Each row model class gets exactly one binder; several of them are kept in fields so that
        // submitCommodity can later read user input back from them.
        headerBinder = new TeamBuyItemsHeaderTitleViewBinder(commodityType,this,urlType,editStatus);
        adapter.register(TeamBuyItemsHeaderTitle.class,headerBinder);

        mealItemsBinder = new TeamBuyItemsViewBinder(this,commodityType);
        adapter.register(TeamBuyItemsBean.class,mealItemsBinder);

        noticeBinder = new TeamBuyNoticeInfoBeanViewBinder(this,commodityType,urlType,editStatus);
        adapter.register(TeamBuyNoticeInfoBean.class,noticeBinder);

        selectBinder = new TeamBuyNoticeSelectInfoBeanViewBinder(commodityType);
        adapter.register(TeamBuyNoticeSelectInfoBean.class,selectBinder);

        photosBinder = new TeamBuySellerPhotosBeanViewBinder();
        adapter.register(ShopInfoPhotosModel.class,photosBinder);

        teamBuyRecyclerView.setAdapter(adapter);

        //发布项目or代金券activity
        if("1".equals(operateType)) {
            // For a new commodity the rows are seeded with empty values: a blank header, a single
            // empty meal (project type only), empty notice and select rows, and a photo row that
            // holds only the add-photo placeholder.
            items.add(new TeamBuyItemsHeaderTitle("", 0));
            if(1 == commodityType) {
                List<ShopGetCommodityDetailBean.MealListBean> list = new ArrayList<>();
                list.add(new ShopGetCommodityDetailBean.MealListBean());
                items.add(new TeamBuyItemsBean(list));
            }
            items.add(new TeamBuyNoticeInfoBean(0, "",0,"", "",0));
            items.add(new TeamBuyNoticeSelectInfoBean("","",""));
            List<ShopGetCommodityDetailBean.ImagesListBean> images = new ArrayList();
            ShopGetCommodityDetailBean.ImagesListBean imagesBean = new ShopGetCommodityDetailBean.ImagesListBean();
            // The placeholder has only res set, with no file and no materialId. The upload loop
            // therefore skips it, and the materialId filter leaves it out of the images that are
            // sent.
            imagesBean.res = R.mipmap.icon_add_seller_photo; //新增图片
            images.add(imagesBean);
            items.add(new ShopInfoPhotosModel(images));
            adapter.notifyDataSetChanged();
        }else {
            // 进入编辑项目 参数
            shopId = launchParams.urlParamsMap.get("shopId");
            // For an edit, these ids are kept for the detail request made in showShopRatio.
            commodityId = launchParams.urlParamsMap.get("commodityId");
        }
        noticeBinder.setAddMoreListener(new TeamBuyNoticeInfoBeanViewBinder.AddMoreListener() {
            @Override
            public void onAddMoreClick(View view) {
                // The "add more" action in the notice row appends an empty meal row to the meal
                // binder.
                mealItemsBinder.addMeal(new ShopGetCommodityDetailBean.MealListBean());
            }
        });
        photosBinder.setUploadListener(new TeamBuySellerPhotosBeanViewBinder.OnUploadClickListener() {
            @Override
            public void onUploadClick(View view) {
                // The upload button in the photo row is the trigger for the whole submit flow.
                submitCommodity();
            }
        });

    }

    /** 刷新总价 */
    public void refreshTotalPrice() {
        // The null checks matter because onDestroy nulls the binders. With no meal rows the total
        // shows "0.00"; otherwise the raw double is shown unformatted, so 12.5 appears as "12.5".
        if(mealItemsBinder == null || noticeBinder ==null)return;
        if(mealItemsBinder.getItemCount2() <= 0 ) {
            noticeBinder.setTotalMoney("0.00");
        }else {
            double totalPrice = mealItemsBinder.calculateTotalPrice();
            noticeBinder.setTotalMoney(String.valueOf(totalPrice));
            // Timber.tag applies only to the next log call, so it is set again before each log.
            Timber.tag("price");
            Timber.d("setTotalPrices Price ="+ totalPrice, new Object[0]);
        }

    }

    /**
     * 根据价格比率设置 原价、团购价
     * @param totalPrice
     */
    public void updatePriceRatio(double totalPrice) {
        // Needs the ratio that showShopRatio stored in the session. A mainProduct of 0 returns
        // early and leaves the prices that are already shown unchanged.
        if(headerBinder == null || noticeBinder == null)return;
        if(totalPrice != 0 ) {
            ShopAllRatioBean result = SessionManager.getInstance().getShopRatio();
            if(result.data.mainProduct == 0) {
                return;
            }
            double originalPrices ;
            double teamBuyPrice ;
            // totalPrice is scaled by 100 before it is subtracted, so mainProduct is on the
            // hundredths scale. For example, mainProduct 5000 and total 20 give (5000 - 2000) /
            // 100 = 30, and with a single ratio of 0.8 that is 24 before PriceFormatter formats
            // it.
            originalPrices = (result.data.mainProduct - totalPrice * 100 ) /100 * result.data.voucherCommoditySingleRatio;
            teamBuyPrice = (result.data.mainProduct - totalPrice * 100 ) /100 * result.data.voucherCommodityTreamRatio;

            noticeBinder.setSinglePrice(PriceFormatter.format(String.valueOf(originalPrices)));
            noticeBinder.setTeamPrice(PriceFormatter.format(String.valueOf(teamBuyPrice)));

        }else {
            // A zero total resets both prices to the plain string "0" without formatting.
            noticeBinder.setSinglePrice(String.valueOf(0));
            noticeBinder.setTeamPrice(String.valueOf(0));
        }
        Timber.tag("price");
        Timber.d("setPricesRatio Price ="+ totalPrice, new Object[0]);

    }

    @Override
    protected void onDestroy() {
        // Releases every presenter, cancels any compression still running and dismisses the
        // dialog. Only the header and meal binders are released; the others are just nulled, and
        // the null checks in the price methods depend on this.
        super.onDestroy();
        detailPresenter.release();
        pushPresenter.release();
        dataPresenter.release();
        uploadPresenter.release();
        sellerPresenter.release();

        if(disposable != null ){
            disposable.dispose();
            disposable = null;
        }
        if(loadingDialog != null ) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if(headerBinder != null) {
            headerBinder.release();
            headerBinder = null;
        }
        if(mealItemsBinder != null) {
            mealItemsBinder.release();
            mealItemsBinder = null;
        }
        if(noticeBinder != null) {
            noticeBinder = null;
        }
        if(selectBinder != null) {
            selectBinder = null;
        }
        if(photosBinder != null) {
            photosBinder = null;
        }
        items.clear();

    }

    /**
     * 退出编辑
     */
    private void showExitConfirm() {
        // Confirming finishes the activity; cancelling runs no code.
        new AlertDialogBuilder(this)
                .build()
                .setMessage("是否放弃编辑,确定退出？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PushCommodityActivity.this.finish();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so the default finish never happens and the
        // only way to leave this screen is through the confirmation dialog.
        if(keyCode == KeyEvent.KEYCODE_BACK) { //如果是返回键
            showExitConfirm();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // The activity implements every view interface, so each of the five presenters reports
        // back to this same object. requestData runs last, after all the presenters exist.
        sellerPresenter = new ShopRatioPresenter(new ShopRatioUseCase(new ShopRatioRepository()));
        sellerPresenter.setView(this);
        detailPresenter = new ShopCommodityDetailPresenter(new CommodityDetailUseCase(new CommodityDetailRepository()));
        detailPresenter.setView(this);
        pushPresenter = new ShopEditPresenter(new CommodityEditUseCase(new CommodityEditRepository()));
        pushPresenter.setView(this);
        dataPresenter = new SellerInfoPresenter(new SellerInfoUseCase(new SellerInfoRepository()));
        dataPresenter.setView(this);
        uploadPresenter = new UploadPresenter();
        uploadPresenter.setView(this);
        requestData();
    }


    @Override
    public void requestData() {
        // The loading state is shown before the shop id check. With a session shop id of 0, no
        // ratio request is made and nothing else follows.
        showLoading();
        if(sellerPresenter == null || SessionManager.getInstance().getShopId() == 0) {
            return;
        }
        sellerPresenter.loadShopRatio(String.valueOf(SessionManager.getInstance().getShopId()));
    }

    @Override
    public void showCommodityDetail(ShopGetCommodityDetailBean data, boolean isCache) {
        // Rows are appended, not replaced, in the same order as for a new commodity. The server's
        // commodityType replaces the launch value, but the binders keep the type they were
        // constructed with.
        showEmpty();
        swipeRefreshLayout.setRefreshing(false);
        commodityType = data.commodityType;
        items.add(new TeamBuyItemsHeaderTitle(data.commodityName,data.reducePrice));
        /** 1:项目团购 */
        if(1 == commodityType) {
            items.add(new TeamBuyItemsBean(data.mealList));
        }
        items.add(new TeamBuyNoticeInfoBean(data.singlePrice, data.startTime,data.teamPrice, data.endTime,
                data.commodityDetails,data.originalPrice));
        items.add(new TeamBuyNoticeSelectInfoBean(data.peopleApply,data.rangeApply,data.shareRange));
        // The add-photo placeholder is appended to the server's own list in place. For example, 2
        // stored images become 3 entries with the placeholder last.
        List<ShopGetCommodityDetailBean.ImagesListBean> images = data.imagesList;
        ShopGetCommodityDetailBean.ImagesListBean imagesBean = new ShopGetCommodityDetailBean.ImagesListBean();
        imagesBean.res = R.mipmap.icon_add_seller_photo; //新增图片
        images.add(imagesBean);

        items.add(new ShopInfoPhotosModel(data.imagesList));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showShopRatio(ShopAllRatioBean data) {
        // The ratio is saved first because updatePriceRatio reads it from the session. For an edit
        // the loading state continues until the detail arrives; otherwise it ends here.
        SessionManager.getInstance().saveShopRatio(data);
        //2.在显示商品详情
        if("2".equals(operateType) || "3".equals(operateType)) {
            detailPresenter.loadCommodityDetail(shopId,commodityId,true);
        }else {
            hideLoading();
        }

    }

    @Override
    public void showNotice(String result) {
        // Reached when editShop succeeds. The "commodity_push_success275" event tells other
        // listeners that a commodity was published before this screen closes.
        if(loadingDialog != null ) {
            loadingDialog.dismiss();
        }
        ToastUtils.showBottomToast("发布成功!");
        EventBusUtil.sendEvent(new Event("commodity_push_success275"));
        this.finish();
    }

    /**
     * Written by submitCommodity and read back by showUploadResult, so the model has to be set
     * before any upload starts.
     */
    public void setCommodityDetail(ShopGetCommodityDetailBean commodityDetail) {
        this.commodityDetail = commodityDetail;
    }

    public ShopGetCommodityDetailBean getCommodityDetail() {
        return commodityDetail;
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns, so nothing is
     * uploaded or sent until every check has passed. Prices are typed in yuan and are stored in
     * cents through PriceFormatter.toCents.
     */
    private void submitCommodity() {
        //1.商家id
        final ShopGetCommodityDetailBean model = new ShopGetCommodityDetailBean();
        model.shopId = SessionManager.getInstance().getUserInfo().data.shopId;
        //2.产品类型： 1-项目团购，2-代金券
        model.commodityType = commodityType;
        //3.商品名称
        String commodityName = headerBinder.getCommodityName();

        if(TextUtils.isEmpty(commodityName) ){
            ToastUtils.showBottomToast("请输入项目名称!");
            return;
        }

        model.commodityName = commodityName;

        // The voucher amount must be at least 20 yuan: "20.5" passes and "19.99" is rejected.
        // Double.valueOf throws NumberFormatException for text that is not a number.
        if(commodityType == 2) {
            //5.减免金额（针对代金卷）（分）
            String amount = headerBinder.getPrice();
            if(TextUtils.isEmpty(amount)) {
                ToastUtils.showBottomToast("请输入减免金额!");
                return;
            }
            // The amount is read in yuan and may carry decimals such as "20.5".
            Double price = Double.valueOf(amount);
            if(price < 20 ) {
                ToastUtils.showBottomToast("减免金额最低20元!");
                return;
            }

            model.reducePrice = PriceFormatter.toCents(price); //代金券有效
            // A voucher's original price equals its reduce amount, both in cents.
            model.originalPrice = model.reducePrice;
        }else if(commodityType == 1) {
            model.reducePrice = 0;
        }

        //4.项目明细列表---只有项目团购需要填写此项---只有在此种情况下才去获取数据并且封装
        if(commodityType == 1) {
            // Every meal must have a non-zero price and count and a non-empty name and service
            // time. A single incomplete meal rejects the whole submission.
            List<ShopGetCommodityDetailBean.MealListBean> meals = mealItemsBinder.collectMeals();
            if(meals.size() <= 0) {
                ToastUtils.showBottomToast("至少填写一个具体项目!");
                return;
            }
            for(ShopGetCommodityDetailBean.MealListBean item : meals) {
                if(item.price == 0 || item.count == 0 || TextUtils.isEmpty(item.mealName) || TextUtils.isEmpty(item.serverTime)) {
                    ToastUtils.showBottomToast("请填写完整项目!");
                    return;
                }
            }
            model.mealList = meals;
        }else {
            model.mealList = new ArrayList<>();
        }

        //填入总价 ：项目团购
        if(commodityType == 1) {
            // The original price of a project is the meal total, which must be positive before it
            // is converted to cents.
            double totalPrices  = mealItemsBinder.calculateTotalPrice();
            if(totalPrices <= 0) {
                ToastUtils.showBottomToast("价格设置不合理!!!!");
                return ;
            }
                model.originalPrice = PriceFormatter.toCents(Double.valueOf(totalPrices));
        }

        //6.项目内容
        model.commodityDetails = noticeBinder.getCommodityDetails();
        //7.endtime

        String endTime = noticeBinder.getEndTime();
        // The end time is checked before the start time, so the end-time toast shows first when
        // both are empty.
        if(TextUtils.isEmpty(endTime)) {
            ToastUtils.showBottomToast("请选择项目结束时间!");
            return;
        }
        String startTime = noticeBinder.getStartTime() ;
        if(TextUtils.isEmpty(startTime)) {
            ToastUtils.showBottomToast("请选择项目开始时间!");
            return;
        }
        // Only a start that is later than the end is rejected; equal times pass.
        if( DateUtils.parseTime(startTime) > DateUtils.parseTime(endTime) ) {
            ToastUtils.showBottomToast("设置时间不合理,请重新设置!");
            return;
        }
        //8.项目开始时间、结束时间
        model.startTime = startTime;
        model.endTime = endTime;


        //9.项目单价：将单位数据进行格式化为 元.分
        String singlePrice = noticeBinder.getSinglePrice();//单位：元
        if(TextUtils.isEmpty(singlePrice)) {
            ToastUtils.showBottomToast("请填写项目单价!");
            return;
        }
        if(commodityType == 2) {
            // reducePrice 单位为分，单价单位为元
            if(model.reducePrice <= Double.valueOf(singlePrice) * 100) {
                ToastUtils.showBottomToast("价格设置不合理");
                return;
            }
        }
        // The text is formatted first, and the formatted value is then converted to cents.
        model.singlePrice = PriceFormatter.toCents(Double.valueOf(PriceFormatter.format(singlePrice)));

        String teamPrice = noticeBinder.getTeamPrice();//单位：元
        if(TextUtils.isEmpty(teamPrice)) {
            ToastUtils.showBottomToast("请填写项目团购价!");
            return;
        }
        model.teamPrice = PriceFormatter.toCents(Double.valueOf(PriceFormatter.format(teamPrice)));

        //13.项目分享范围
        String shareRange = selectBinder.getShareRange();
        if(TextUtils.isEmpty(shareRange) ) {
            ToastUtils.showBottomToast("请选择项目分享范围!");
            return;
        }
        // A share range of "0" is treated as not filled in.
        if("0".equals(shareRange)) {
            ToastUtils.showBottomToast("请填写完整项目分享范围!");
            return;
        }
        model.shareRange = shareRange;

        //11.项目使用人群
        String people = selectBinder.getPeopleApply();
        if(TextUtils.isEmpty(people)) {
            ToastUtils.showBottomToast("请选择项目使用人群!");
            return;
        }
        model.peopleApply = people;

        //12.项目使用范围
        if(commodityType == 2) {
            // The use range is required only for vouchers; project commodities always send an
            // empty string.
            String rangeApply = selectBinder.getRangeApply();
            if(TextUtils.isEmpty(rangeApply)) {
                ToastUtils.showBottomToast("请填写完整项目使用范围!");
                return;
            }
            model.rangeApply = rangeApply;
        }else {
            model.rangeApply = "";
        }

        //17.项目图片
        List<ShopGetCommodityDetailBean.ImagesListBean> shopImages = photosBinder.getImages();
        // The list must not be empty and its first entry must have a url.
        if(shopImages.size() <= 0) {
            ToastUtils.showBottomToast("请选择项目相册!");
            return;
        }

        if(TextUtils.isEmpty(shopImages.get(0).url)) {
            ToastUtils.showBottomToast("请选择项目相册!");
            return;
        }
        // Stored before the upload branch because the upload path ends in showUploadResult, which
        // picks this same model back up.
        setCommodityDetail(model); //设置公用model------保证其他参数一致

        //首先判断是否有需要上传的图片
        /**提交商品数据 **/
        imageFiles.clear();
        // Only images that carry a local file are uploaded; images without one are handled later
        // by the materialId filter.
        uploadedImages.clear();
        for(ShopGetCommodityDetailBean.ImagesListBean bean : shopImages) {
            if(bean.file != null) {
                imageFiles.add(bean.file);
            }
        }
        //如果有需要上传的数据
        if(imageFiles.size() == 1) {
            //只有一张
            uploadPresenter.uploadFile(imageFiles.get(0));
        } else if( imageFiles.size() > 1) {
            // One file goes through uploadFile and several through uploadFiles; in both cases
            // sending continues in showUploadResult, not here.
            uploadPresenter.uploadFiles(imageFiles);
        }else if(imageFiles.size() <= 0) {
            //没有需要上传的数据---直接使用原有的Materials ID
            for(ShopGetCommodityDetailBean.ImagesListBean bean : shopImages) {
                // With nothing to upload, only images that have a materialId and a non-zero height
                // are kept, which drops the placeholder.
                if(!TextUtils.isEmpty(bean.materialId) && bean.height != 0) {
                    uploadedImages.add(bean);
                }
            }
            model.imagesList = uploadedImages;

            // The operateType is read again from the launch params. The loading dialog is created
            // on first use and reused after that.
            final String operateType = launchParams.urlParamsMap.get("operateType");
            if("0".equals(operateType)) {
                ToastUtils.showBottomToast("无法获取操作状态!");
                return;
            }
            if(loadingDialog == null) {
                loadingDialog = LoadingDialog.create(getContext2());
            }
            loadingDialog.setMessage("请等待...");
            loadingDialog.show();
            String productId = "";
            String resultJson = JSON.toJSONString(model);
            // The commodityId is passed when the launch params hold one; otherwise an empty
            // product id is sent with the same operateType.
            if(launchParams.urlParamsMap.containsKey("commodityId")) {
                productId = launchParams.urlParamsMap.get("commodityId");
                pushPresenter.editShop(resultJson,operateType, productId);
            }else {
                pushPresenter.editShop(resultJson,operateType, productId);
            }
        }
    }

    /**
     * 选择商品照片
     */
    private void showPhotoPickDialog(int size) {
        // size is used only for this guard. ImagePickerHelper is reset before either option starts
        // the picker.
        if(size <= 0) {
            return;
        }
        ItemDialog dialog = new ItemDialog(this)
                .addItem("拍照")
                .addItem("从相册中选择");
        dialog.setOnItemSelectedListener(new ItemBaseDialog.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                ImagePickerHelper.reset();
                // Position 1 starts the picker with the TAKE flag under request code 1; any other
                // position starts it with a null IMAGES extra under request code 2.
                if(position == 1 ) {
                    ImagePickerHelper.prepareCapture();
                    Intent intent = new Intent(getContext2(), ImageGridActivity.class);
                    intent.putExtra("TAKE",true);
                    startActivityForResult(intent,1);
                } else {
                    Intent intent = new Intent(getContext2(),ImageGridActivity.class);
                    intent.putExtra("IMAGES",(Serializable) null);
                    startActivityForResult(intent,2);
                }
            }
        });
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is handled, and request codes 1 and 2 are handled the same way.
        if(resultCode == 1004){
            switch (requestCode) {
                case 1:
                case 2:
                    if(data == null)return;
                    ArrayList<ImageItem> images =
                            (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // A null or empty "extra_result_items" list ends the handling with no change.
                    if(ListUtils.isListEmptyOrNull(images)) {
                        return;
                    }
                    List<String> files = ListUtils.newList();
                    for(int i = 0; i < images.size(); i++) {
                        files.add(images.get(i).path);
                    }
                    // Luban compresses the files on the io scheduler and the results are delivered
                    // on the main thread. Only the latest subscription is kept, so onDestroy can
                    // cancel only that one.
                    disposable = Flowable.just(files)
                            .subscribeOn(Schedulers.io())
                            .map(new Function<List<String>, List<File>>() {
                                @Override
                                public List<File> apply(List<String> list) throws Exception {
                                    return Luban.with(getContext2()).load(list).get();
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<File>>() {

                                @Override
                                public void accept(List<File> files) throws Exception {
                                    handleImages(files);
                                }

                                void handleImages(List<File> files) throws  Exception {
                                    // A single file goes through addImage and several through
                                    // addImages. Each new entry gets both url and file, so the
                                    // next submit uploads it.
                                    if(files.size() == 1) {
                                        ShopGetCommodityDetailBean.ImagesListBean images = new ShopGetCommodityDetailBean.ImagesListBean();
                                        images.url = files.get(0).getAbsolutePath();
                                        images.file = files.get(0);
                                        //单张
                                        photosBinder.addImage(images);
                                    }
                                    //多张
                                    if(files.size() > 1) {
                                        List<ShopGetCommodityDetailBean.ImagesListBean> mutiImages = new ArrayList<>();
                                        for (int i = 0; i < files.size(); i++) {
                                            ShopGetCommodityDetailBean.ImagesListBean imagesItem = new ShopGetCommodityDetailBean.ImagesListBean();
                                            imagesItem.url = files.get(i).getAbsolutePath();
                                            imagesItem.file = files.get(i);
                                            mutiImages.add(imagesItem);
                                        }
                                        photosBinder.addImages(mutiImages);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // When compression fails, only a toast is shown and the picked
                                    // images are dropped.
                                    Timber.e(throwable, "compress images failed");
                                    ToastUtils.showBottomToast("图片处理失败!");
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showBottomToast(message);
    }

    @Override
    public Context getContext2() {
        // The activity itself serves as the context for the dialogs, the picker intents and Luban.
        return this;
    }

    @Override
    public boolean hasSmartBar() {
        return true ;
    }

    @Override
    public void showError(String message) {
        // Errors from all five presenters are routed to the base class's showError2.
        showError2(message);
    }

    @Override
    public void hideLoading() {
        // Ending the loading state is done by switching to the empty state, the same call that
        // showCommodityDetail makes.
        showEmpty();
    }

    /**
     * 上传后返回的结果
     * @param data
     */
    @Override
    public void showUploadResult(MultiUploadModel data) {
        // The final list is rebuilt with the already-stored images first (those with a materialId
        // and a non-zero height), followed by the uploaded results in the order they were
        // returned. For example, 1 stored image and 2 uploads give 3 entries.
        uploadedImages.clear();
        if(data.uploadResultList.size() > 0) {
            for(ShopGetCommodityDetailBean.ImagesListBean bean : photosBinder.getImages()) {
                if(!TextUtils.isEmpty(bean.materialId) && bean.height != 0) {
                    uploadedImages.add(bean);
                }
            }
            for(MultiUploadModel.UploadResultListBean item : data.uploadResultList) {
                ShopGetCommodityDetailBean.ImagesListBean images = new ShopGetCommodityDetailBean.ImagesListBean();
                images.materialId = item.materialId;
                images.width = item.width;
                images.height = item.height;
                uploadedImages.add(images);
            }
            // Sending goes ahead only when the stored model has no imagesList yet. submitCommodity
            // sets that field only on its no-upload path.
            if(getCommodityDetail().imagesList != null) {
                ToastUtils.showBottomToast("未知异常,请检查重试!");
                return;
            }
            ShopGetCommodityDetailBean model = getCommodityDetail();
            model.imagesList = uploadedImages;

            final String operateType = launchParams.urlParamsMap.get("operateType");
            if("0".equals(operateType)) {
                ToastUtils.showBottomToast("无法获取操作状态!");
                return;
            }
            if(loadingDialog == null) {
                loadingDialog = LoadingDialog.create(getContext2());
            }
            loadingDialog.setMessage("请等待...");
            loadingDialog.show();
            // The same send as the no-upload path: JSON of the model, the operateType, and the
            // commodityId when one was launched with.
            String resultJson = JSON.toJSONString(model);
            String productId = "";
            if(launchParams.urlParamsMap.containsKey("commodityId")) {
                productId = launchParams.urlParamsMap.get("commodityId");
                pushPresenter.editShop(resultJson,operateType, productId);
            }else {
                pushPresenter.editShop(resultJson,operateType, productId);
            }

        }
        // This runs on every path that reaches it, including when the upload result list is empty.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }
}
