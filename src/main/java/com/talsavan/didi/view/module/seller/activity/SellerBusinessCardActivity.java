/*
 * Loads a seller's business card into an edit form, tracks which required values are present, and
 * sends back only the values the user changed. initData builds three presenters and asks for the
 * current card. showMinisterCard fills the form and records each loaded value as the baseline for
 * later comparison. Text watchers, delete buttons and image uploads update the has* flags and
 * image ids, and updateCommitButton enables the commit button only when the name, phone, work time
 * and all three images are present. On commit the inputs are checked in a fixed order, differing
 * values plus the shop and worker ids go into a params map, and the map is handed to the search
 * presenter.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.SellerInfoApi;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.PhoneUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.seller.presenter.MyMinisterCardPresenter;
import com.talsavan.didi.view.module.seller.presenter.SellerSearchPresenter;
import com.talsavan.didi.view.module.seller.presenter.UploadPresenter;
import com.talsavan.didi.view.module.seller.view.MinisterCardView;
import com.talsavan.didi.view.module.seller.view.MultiUploadView;
import com.talsavan.didi.view.module.seller.view.SellerNoticeView;
import com.talsavan.didi.view.widget.text.GroupingTextWatcher;
import com.talsavan.didi.view.widget.text.SimpleTextWatcher;
import com.talsavan.didi.view.widget.dialog.ItemBaseDialog;
import com.talsavan.didi.view.widget.dialog.ItemDialog;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;
import com.talsavan.didi.weight.imagepicker.ImagePickerHelper;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.usecase.AccountSellerAltTask;
import com.talsavan.domian.usecase.SellerSummaryUseCase;
import com.talsavan.domian.bean.GetMyMinisterCardBean;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 卖家管理---经营名片 Activity
 */

public class SellerBusinessCardActivity extends BaseActivity implements SellerNoticeView ,
        MinisterCardView ,MultiUploadView{

    @BindView(R.id.seller_business_card_name_title_name_edit)
    EditText mSellerBusinessCardNameTitleNameEdit;  //部长姓名

    @BindView(R.id.seller_business_card_name_title_tel_edit)
    EditText mSellerBusinessCardNameTitleTelEdit;   //名片手机

    @BindView(R.id.seller_business_card_xiao_xin_iv)
    ImageView mSellerBusinessCardXiaoXinIv;         //小信二维码ImageView

    @BindView(R.id.seller_business_card_xiao_xin_delete_iv)
    ImageView mSellerBusinessCardXiaoXinDeleteIv;   //小信二维码删除ImageView

    @BindView(R.id.seller_business_card_wei_xin_iv)
    ImageView mSellerBusinessCardWeiXinIv;          //微信二维码ImageView

    @BindView(R.id.seller_business_card_wei_xin_delete_iv)
    ImageView mSellerBusinessCardWeiXinDeleteIv;    //微信二维码删除ImageView

    @BindView(R.id.seller_business_card_work_time_txt)
    EditText mSellerBusinessCardWorkTimeTxt;        //工作时间

    @BindView(R.id.seller_business_card_market_header_iv)
    ImageView mSellerBusinessCardMarketHeaderIv;     //部长头像ImageView

    @BindView(R.id.seller_business_card_market_header_delete_iv)
    ImageView mSellerBusinessCardMarketHeaderDeleteIv;  //部长头像删除ImageView

    @BindView(R.id.seller_business_card_work_des_txt)
    EditText mSellerBusinessCardWorkDesTxt;         //工作描述

    @BindView(R.id.seller_business_card_commit_bt)
    Button mSellerBusinessCardCommitBt;             //提交按钮

    @BindView(R.id.seller_business_card_examine_state_iv)
    ImageView mSellerBusinessCardExamineStateIv;    //审核状态

    @BindView(R.id.market_card_rl)
    RelativeLayout marketScroll;                    //经营名片

    /**
     * Each has* flag is true while its text field is non-empty; the text watchers and
     * showMinisterCard set them, and updateCommitButton reads them.
     */
    private boolean hasName;                        //是否包含部长姓名
    private boolean hasTelephone;                   //是否包含手机号码
    private boolean hasWorkTime;
    /**
     * The three image fields hold a material id, never a URL, taken from the loaded card or an
     * upload result; null or empty means no image is chosen, which greys out the commit button and
     * fails the commit check.
     */
    private String xiaoXinImage;                    //小信二维码
    private String weiXinImage;                     //微信二维码
    private String headerImage;                     //部长头像
    private String content;                         //工作描述
    /**
     * One of "HEADER", "XIAOXIN" or "WEIXIN", read from the picker result in onActivityResult;
     * showUploadResult uses it to decide which image field receives the uploaded id.
     */
    private String imageType;
    private int workerId;                           //部长编号
    private int shopId;                             //门店编号

    /**
     * Baselines filled by showMinisterCard, starting as empty strings; on commit a value is sent
     * only when it differs from its baseline, so untouched fields are left out.
     */
    private String workerTime = "";                     //工作时间
    private String originalName = "";                   //部长姓名
    private String originalTelephone = "";              //电话号码
    private String originalHeader = "";                 //头像
    private String originalXiaoXin = "";                //小信
    private String originalWeiXin = "";                 //微信
    private String originalContent = "";                //描述
    /**
     * Created on the first commit tap and reused afterwards, so any entry put on an earlier tap
     * stays in the map for later taps.
     */
    private SearchSellerParams sellerParams;
    private MyMinisterCardPresenter businessCardPresenter;
    private SellerSearchPresenter sellerInfoPresenter;
    private UploadPresenter uploadPresenter;
    private Unbinder unbinder;

    /**
     * Opens this screen through BaseActivity.launch without extras; the card data is fetched by
     * the screen itself.
     */
    public static void start(Context context){
        BaseActivity.launch(context, SellerBusinessCardActivity.class, null);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.seller_manage_business_card_activity, null);
    }

    /**
     * Views are bound first so that the later setup and the loading state can use the bound
     * fields; the loading state stays until showMinisterCard calls hideLoading.
     */
    @Override
    protected void applyLowProfile() {
        //黄油刀初始化
        unbinder = ButterKnife.bind(this);

        //初始化TitleItem
        initTitleFromActivity();

        //初始化StatusBar
        initStatusBar();

        //显示加载中
        initData2();
    }

    /**
     * Wires the three image pickers, the three delete buttons, the three required text fields and
     * the throttled commit button, then sets the button's initial state.
     */
    @Override
    protected void initListener() {
        //市场头像
        RxUtils.setClickThrottle(mSellerBusinessCardMarketHeaderIv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Configures the picker for this kind of image before the choice dialog opens; the
                // type string passed to pickImage returns in the picker result and selects the
                // field to fill.
                ImagePickerHelper.setupHeaderPicker();
                pickImage("HEADER");
            }
        });
        //小信二维码
        RxUtils.setClickThrottle(mSellerBusinessCardXiaoXinIv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ImagePickerHelper.setupXiaoXinPicker();
                pickImage("XIAOXIN");
            }
        });
        //微信二维码
        RxUtils.setClickThrottle(mSellerBusinessCardWeiXinIv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ImagePickerHelper.setupWeiXinPicker();
                pickImage("WEIXIN");
            }
        });
        //市场头像删除按钮
        mSellerBusinessCardMarketHeaderDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts back the add placeholder, hides the delete icon and clears the id, so the
                // commit button greys out until a new image is uploaded.
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_add_seller_photo);
                mSellerBusinessCardMarketHeaderIv.setImageDrawable(drawable);
                mSellerBusinessCardMarketHeaderDeleteIv.setVisibility(View.GONE);
                headerImage = null;
                updateCommitButton();
            }
        });
        //小信删除按钮
        mSellerBusinessCardXiaoXinDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_add_seller_photo);
                mSellerBusinessCardXiaoXinIv.setImageDrawable(drawable);
                mSellerBusinessCardXiaoXinDeleteIv.setVisibility(View.GONE);
                xiaoXinImage = null;
                updateCommitButton();
            }
        });
        //微信删除按钮
        mSellerBusinessCardWeiXinDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_add_seller_photo);
                mSellerBusinessCardWeiXinIv.setImageDrawable(drawable);
                mSellerBusinessCardWeiXinDeleteIv.setVisibility(View.GONE);
                weiXinImage = null;
                updateCommitButton();
            }
        });
        //手机号码
        mSellerBusinessCardNameTitleTelEdit.addTextChangedListener(new GroupingTextWatcher(mSellerBusinessCardNameTitleTelEdit) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // super runs first so the grouping watcher keeps working on the phone field.
                super.onTextChanged(s, start, before, count);

                boolean preHasTelephone = hasTelephone;
                if (s.length() > 0) {
                    hasTelephone = true;
                } else {
                    hasTelephone = false;
                }
                // The button is refreshed only when emptiness flips: typing a second digit keeps
                // hasTelephone true and skips the refresh, while deleting the last digit turns it
                // false and greys the button out.
                if (preHasTelephone != hasTelephone) {
                    updateCommitButton();
                }
            }
        });

        //部长姓名
        mSellerBusinessCardNameTitleNameEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean preHasName = hasName;
                if (s.length() > 0) {
                    hasName = true;
                } else {
                    hasName = false;
                }
                if (preHasName != hasName) {
                    updateCommitButton();
                }
            }
        });

        //工作时间
        mSellerBusinessCardWorkTimeTxt.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean preHasWorkTime = hasWorkTime;
                // Same emptiness tracking as the name and phone fields, written as a single
                // expression.
                hasWorkTime = s.length() > 0;
                if (preHasWorkTime != hasWorkTime) {
                    updateCommitButton();
                }
            }
        });

        //提交按钮
        RxUtils.setClickThrottle(mSellerBusinessCardCommitBt, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // These locals shadow the workerTime and content fields, so the loaded baseline
                // must be reached through SellerBusinessCardActivity.this.
                String workerName = mSellerBusinessCardNameTitleNameEdit.getText().toString();
                // Spaces are removed so that format validation and the baseline comparison both
                // see only the typed characters, even when the field displays grouped digits.
                String telephone = mSellerBusinessCardNameTitleTelEdit.getText().toString().replace(" ", "");
                String workerTime = mSellerBusinessCardWorkTimeTxt.getText().toString();
                String content = mSellerBusinessCardWorkDesTxt.getText().toString();

                // Checks run in this order and stop at the first failure with a toast: name, empty
                // phone, phone format, work time, the two QR images, then the head image; the
                // description is optional.
                if(TextUtils.isEmpty(workerName)){
                    ToastUtils.showBottomToast("请输入部长姓名");
                    return;
                }
                if(TextUtils.isEmpty(telephone)){
                    ToastUtils.showBottomToast("请输入手机号码");
                    return;
                }

                if(!PhoneUtils.isPhoneNumber(telephone)){
                    ToastUtils.showBottomToast("电话号码格式错误");
                    return;
                }
                if(TextUtils.isEmpty(workerTime)){
                    ToastUtils.showBottomToast("请输入工作时间");
                    return;
                }

                if(TextUtils.isEmpty(xiaoXinImage)){
                    ToastUtils.showBottomToast("请选择小信二维码");
                    return;
                }

                if(TextUtils.isEmpty(weiXinImage)){
                    ToastUtils.showBottomToast("请选择微信二维码");
                    return;
                }

                if(TextUtils.isEmpty(headerImage)){
                    ToastUtils.showBottomToast("请选择部长头像!");
                    return;
                }

                if(sellerParams == null){
                    sellerParams = new SearchSellerParams();
                }

                // Example: if the card loaded the name "Li" and the field still reads "Li", no
                // workerName entry is added; editing it to "Lin" adds workerName=Lin.
                if(!TextUtils.equals(originalName, workerName)){
                    sellerParams.put("workerName", workerName);
                }

                if(!TextUtils.equals(originalTelephone, telephone)){
                    sellerParams.put("telephone", telephone);
                }

                // Compares against the field holding the loaded work time, not the local read from
                // the text box.
                if(!TextUtils.equals(SellerBusinessCardActivity.this.workerTime, workerTime)){
                    sellerParams.put("workerTime", workerTime);
                }

                if(!TextUtils.equals(originalHeader, headerImage)){
                    // The head image id goes under the key "hearder", spelled as here.
                    sellerParams.put("hearder", headerImage);
                }

                if(!TextUtils.equals(originalWeiXin, weiXinImage)){
                    sellerParams.put("weiXinImage", weiXinImage);
                }

                if(!TextUtils.equals(originalXiaoXin, xiaoXinImage)){
                    sellerParams.put("xiaoXinImage", xiaoXinImage);
                }

                // The description is sent only when it is non-empty and changed, so clearing a
                // loaded description adds nothing to the params.
                if(!TextUtils.isEmpty(content) && !TextUtils.equals(originalContent, content)){
                    sellerParams.put("content", content);
                }

                // Shop and worker ids are added on every commit; they come from showMinisterCard
                // and stay 0 if no card was shown.
                sellerParams.put("shopId", String.valueOf(getShopId()));
                sellerParams.put("workerId", String.valueOf(getWorkerId()));
                if(sellerInfoPresenter != null){
                    sellerInfoPresenter.searchSellers(sellerParams);
                }

            }
        });

        // Runs after every listener is attached, so the button starts in the state that matches
        // the current flags and image ids.
        updateCommitButton();
    }

    /**
     * Shows the loading state that stays up until showMinisterCard receives the card.
     */
    public void initData2(){
        showLoading();
    }

    @Override
    public void showError(String msg) {
        showError2(msg);
    }

    /**
     * Clears the bound view fields after the base class has finished its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Each presenter gets its own SellerInfoApi and this activity as its view; requestData then
     * starts the card load whose result arrives in showMinisterCard.
     */
    @Override
    protected void initData() {
        businessCardPresenter = new MyMinisterCardPresenter(new SellerSummaryUseCase(new SellerInfoApi()));
        businessCardPresenter.setView(this);

        sellerInfoPresenter = new SellerSearchPresenter(new AccountSellerAltTask(new SellerInfoApi()));
        sellerInfoPresenter.setView(this);

        uploadPresenter = new UploadPresenter();
        uploadPresenter.setView(this);

        requestData();
    }

    /**
     * Does nothing until initData has created the card presenter.
     */
    @Override
    public void requestData() {
        if(businessCardPresenter != null){
            businessCardPresenter.loadMyMinisterCard();
        }
    }

    /**
     * Shows the message and closes the screen, so a notice from the presenter ends the edit
     * session.
     */
    @Override
    public void showSellerNotice(String msg) {
        ToastUtils.showBottomToast(msg);
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public void showMinisterCard(GetMyMinisterCardBean ministerCardBean) {
        // The ids are kept only for the next commit, which always sends them.
        setWorkerId(ministerCardBean.data.wokerId);
        setShopId(ministerCardBean.data.shopId);

        //0：审核中
        if(ministerCardBean.data.examineState == 0){
            mSellerBusinessCardExamineStateIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_market_check_state_examine));
        }

        // Each block runs only for a non-empty server value, so a missing value keeps an empty
        // baseline and an unset flag or image id.
        if (!TextUtils.isEmpty(ministerCardBean.data.wokerName)) {
            mSellerBusinessCardNameTitleNameEdit.setText(ministerCardBean.data.wokerName);
            originalName = ministerCardBean.data.wokerName;
            hasName = true;
        }

        if (!TextUtils.isEmpty(ministerCardBean.data.telephone)) {
            mSellerBusinessCardNameTitleTelEdit.setText(ministerCardBean.data.telephone);
            originalTelephone = ministerCardBean.data.telephone;
            hasTelephone = true;
        }

        if (!TextUtils.isEmpty(ministerCardBean.data.wokerTime)) {
            mSellerBusinessCardWorkTimeTxt.setText(ministerCardBean.data.wokerTime);
            workerTime = ministerCardBean.data.wokerTime;
            hasWorkTime = true;
        }

        // Both the baseline and the current value receive the same id, so an untouched image is
        // not resent; the preview URL is photoBaseUrl followed by toImagePath of the id.
        if (!TextUtils.isEmpty(ministerCardBean.data.headImage)) {
            mSellerBusinessCardMarketHeaderDeleteIv.setVisibility(View.VISIBLE);
            originalHeader = ministerCardBean.data.headImage;
            headerImage = ministerCardBean.data.headImage;
            ImageLoader.loadPreview(SellerBusinessCardActivity.this,ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(ministerCardBean.data.headImage), mSellerBusinessCardMarketHeaderIv);
        }

        if (!TextUtils.isEmpty(ministerCardBean.data.xiaoXinImage)) {
            mSellerBusinessCardXiaoXinDeleteIv.setVisibility(View.VISIBLE);
            originalXiaoXin = ministerCardBean.data.xiaoXinImage;
            xiaoXinImage = ministerCardBean.data.xiaoXinImage;
            ImageLoader.loadPreview(SellerBusinessCardActivity.this,ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(ministerCardBean.data.xiaoXinImage), mSellerBusinessCardXiaoXinIv);
        }

        if (!TextUtils.isEmpty(ministerCardBean.data.weiXinImage)) {
            mSellerBusinessCardWeiXinDeleteIv.setVisibility(View.VISIBLE);
            originalWeiXin = ministerCardBean.data.weiXinImage;
            weiXinImage = ministerCardBean.data.weiXinImage;
            ImageLoader.loadPreview(SellerBusinessCardActivity.this,ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(ministerCardBean.data.weiXinImage), mSellerBusinessCardWeiXinIv);
        }

        // The description also fills the content field, which the commit handler does not read;
        // commit compares against originalContent.
        if (!TextUtils.isEmpty(ministerCardBean.data.content)) {
            mSellerBusinessCardWorkDesTxt.setText(ministerCardBean.data.content);
            originalContent = ministerCardBean.data.content;
            content = ministerCardBean.data.content;
        }

        // setText above already fires the watchers, but this final refresh also covers the image
        // ids, which no watcher tracks.
        hideLoading();
        updateCommitButton();
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state is delegated to the base screen's showEmpty.
        showEmpty();
    }

    private void setShopId(int shopId) {
        this.shopId = shopId;
    }

    private int getShopId() {
        return shopId;
    }

    private void setWorkerId(int workerId){
        this.workerId = workerId;
    }

    public int getWorkerId(){
        return this.workerId;
    }

    /**
     * 更新提交按钮
     */
    private void updateCommitButton() {
        // Enabled only when all six required values are present; the description plays no part.
        // Example: name, phone and work time typed but the WeChat image deleted gives the grey
        // background, not clickable and not selected.
        if (hasName && hasWorkTime && hasTelephone
                && !TextUtils.isEmpty(headerImage)
                && !TextUtils.isEmpty(xiaoXinImage)
                && !TextUtils.isEmpty(weiXinImage)
                ) {

            mSellerBusinessCardCommitBt.setBackgroundResource(R.drawable.shape_certificer_good1_bg);
            mSellerBusinessCardCommitBt.setClickable(true);
            mSellerBusinessCardCommitBt.setSelected(true);
        } else {
            mSellerBusinessCardCommitBt.setBackgroundResource(R.drawable.shape_login_button_def_bg);
            mSellerBusinessCardCommitBt.setClickable(false);
            mSellerBusinessCardCommitBt.setSelected(false);
        }
    }

    @Override
    public void showUploadResult(MultiUploadModel uploadResults) {
        //取第一张上传结果
        MultiUploadModel.UploadResultListBean bean = uploadResults.uploadResultList.get(0);
        bean.url = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.materialId);
        //部长头像
        if ("HEADER".equals(imageType)) {
            headerImage = bean.materialId;
            ImageLoader.loadPreview(SellerBusinessCardActivity.this,bean.url, mSellerBusinessCardMarketHeaderIv);
            //显示删除图标
            mSellerBusinessCardMarketHeaderDeleteIv.setVisibility(View.VISIBLE);
        }

        //小信二维码
        if ("XIAOXIN".equals(imageType)) {
            xiaoXinImage = bean.materialId;
            ImageLoader.loadPreview(SellerBusinessCardActivity.this,bean.url, mSellerBusinessCardXiaoXinIv);
            //显示删除图标
            mSellerBusinessCardXiaoXinDeleteIv.setVisibility(View.VISIBLE);
        }

        //微信二维码
        if ("WEIXIN".equals(imageType)) {
            weiXinImage = bean.materialId;
            ImageLoader.loadPreview(SellerBusinessCardActivity.this,bean.url, mSellerBusinessCardWeiXinIv);
            //显示删除图标
            mSellerBusinessCardWeiXinDeleteIv.setVisibility(View.VISIBLE);
        }

        updateCommitButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with code 1004 and one of the two request codes used by pickImage are
        // handled; everything else is ignored.
        if(resultCode == 1004){
            if(data == null){
                return;
            }

            if(requestCode != 1 && requestCode != 2) {
                return;
            }

            // imageType is read from the same extra key that pickImage used to send the type, so
            // the upload result lands in the image the user tapped.
            imageType = data.getStringExtra(ImageGridActivity.EXTRAS_IMAGE_KEY);
            ArrayList<ImageItem> listImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

            // A null or empty selection stops here, so nothing is uploaded and the current image
            // stays as it is.
            if(ListUtils.isListEmptyOrNull(listImages)){
                return;
            }

            //获取选中图片的地址
            String imgURL = listImages.get(0).path;
            //上传图片
            uploadPresenter.uploadImage(getContext2(), imgURL);
        }
    }

    /**
     * 选择拍照或相册
     */
    private void pickImage(final String type){
        // Two choices: index 1 adds the TAKE flag and uses request code 1, and any other index
        // uses request code 2; onActivityResult accepts both codes.
        ItemDialog itemDialog= new ItemDialog(this).addItem("拍照").addItem("从相册中选择");
        itemDialog.setOnItemSelectedListener(new ItemBaseDialog.ItemClickListener() {

            @Override
            public void onItemClicked(int index) {
                Intent intent = new Intent(getContext2(), ImageGridActivity.class);
                // The type travels with the picker Intent so that it can be read back from the
                // result.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGE_KEY, type);
                if(index == 1) {
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 1);
                }else{
                    startActivityForResult(intent, 2);
                }
            }
        });
        itemDialog.show();
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
