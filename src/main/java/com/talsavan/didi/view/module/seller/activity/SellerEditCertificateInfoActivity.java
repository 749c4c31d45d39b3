/*
 * Lets a logged-in shop worker view and edit their certificate details: a header photo, two
 * QR-code images, a phone number, a watermark toggle and a grid of extra photos. At startup the
 * worker-detail presenter loads the record, and showWorkerDetail fills each slot while keeping the
 * server's material ids and photo list. Tapping a slot opens a camera-or-album chooser and then
 * the image picker; onActivityResult uploads the picked files, and showUploadResult stores each
 * returned material id in the slot named by uploadType. The submit button builds the request
 * parameters, works out which photos were added or removed against the server list, and passes
 * everything to the submit presenter, whose message callback closes the screen.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.ImageUpdateRequest;
import com.talsavan.data.remote.ShopWorkerFetch;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.seller.presenter.SellerFilterPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopWorkerDetailPresenter;
import com.talsavan.didi.view.module.seller.presenter.UploadPresenter;
import com.talsavan.didi.view.module.seller.view.MultiUploadView;
import com.talsavan.didi.view.module.seller.view.SellerMessageView;
import com.talsavan.didi.view.module.seller.view.WorkerDetailView;
import com.talsavan.didi.view.module.seller.itemview.UploadStorePhotoViewBinder;
import com.talsavan.didi.view.widget.dialog.ItemBaseDialog;
import com.talsavan.didi.view.widget.dialog.ItemDialog;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.imagepicker.ImagePickerHelper;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.usecase.StringListSellerTask;
import com.talsavan.domian.usecase.StringPairTask;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetWorkerDetailBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Acts as the callback target for all three presenters: worker detail arrives through
 * showWorkerDetail, upload results through showUploadResult, and the submit response through
 * showSellerMessage.
 */
public class SellerEditCertificateInfoActivity extends BaseActivity implements WorkerDetailView, SellerMessageView, MultiUploadView {

    @BindView(R.id.iv_certificate_xiao_xin_qr_code)
    ImageView mIvCertificateXiaoXinQrCode;
    @BindView(R.id.txt_xiaoxin_qrcode_state)
    TextView mTxtXiaoXinState;
    @BindView(R.id.iv_certificate_wei_xin_qr_code)
    ImageView mIvCertificateWeiXinQrCode;
    @BindView(R.id.txt_weixin_qrcode_state)
    TextView mTxtWeixinQrcodeState;

    @BindView(R.id.iv_certificate_header)
    ImageView mIvCertificateHeader;
    @BindView(R.id.txt_header_state)
    TextView mTxtHeaderState;

    @BindView(R.id.iv_delete_xiaoxin_qr_code)
    ImageView mIvDeleteXiaoxinQrCode;
    @BindView(R.id.iv_delete_weixin_qr_code)
    ImageView mIvDeleteWeixinQrCode;
    @BindView(R.id.iv_delete)
    ImageView mIvDeleteHeader;

    @BindView(R.id.txt_certificate_nums)
    EditText mTxtCertificateNums;
    @BindView(R.id.seller_certificate_name_title_tel_edit)
    EditText mSellerCertificateNameTelEdit;

    @BindView(R.id.txt_printer_user_tel)
    TextView mTxtPrinterUserTel;
    @BindView(R.id.iv_print_user_tel_select)
    ImageView mIvPrintUserTelSelect;
    @BindView(R.id.txt_printer_user_notice)
    TextView mTxtPrinterUserNotice;

    @BindView(R.id.recycler_certificate_photos)
    DidiRecyclerView mRecyclerView;

    @BindView(R.id.bt_to_add_certificate)
    Button mBtToAddCertificate;

    private ShopWorkerDetailPresenter certificatePresenter;
    private UploadPresenter uploadPresenter;
    private SellerFilterPresenter submitPresenter;

    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * Header material id as loaded from the server; it is sent as delHearder when the header
     * changes, so it is kept even after the header is deleted.
     */
    private String oldHeaderMaterialId;
    private String headerUrl;
    /**
     * Material id of a header uploaded in this session; null after a delete, which submit then
     * sends as newHearder.
     */
    private String newHeaderMaterialId;

    private Unbinder unbinder;
    LoadingDialog loadingDialog;

    /**
     * Current QR-code material ids; null or empty means the slot is cleared, and submit then sends
     * an empty string for it.
     */
    private String xiaoXinMaterialId;
    private String weiXinMaterialId;
    private String weiXinUrl;
    private boolean weiXinUploaded;

    /**
     * Picker type ("HEADER", "XIAOXIN", "WEIXIN" or "PHOTOS"), read back from the picker result so
     * showUploadResult knows which slot the upload belongs to.
     */
    private String uploadType;

    private int workerId;
    private int shopId;

    boolean headerChanged = false;
    boolean photosChanged = false;
    boolean telephoneChanged = false;

    /**
     * Photo list exactly as loaded, used at submit as the baseline for the diff; added and removed
     * ids are rebuilt from it on each submit.
     */
    List<ShopGetWorkerDetailBean.DataBean.ImageListBean> originalImages = new ArrayList<>();
    List<String> removedMaterialIds = new ArrayList<>();
    List<String> addedMaterialIds = new ArrayList<>();

    /**
     * Only opens the editor when a session exists; otherwise it sends the user to the login screen
     * and passes no ids along.
     */
    public static void start(Context context, int shopId, int workerId) {
        if(SessionManager.getInstance().isLoggedIn()) {
            Bundle bundle = BundleBuilder.create().putInt("shopId", shopId).putInt("workerId", workerId).build();
            launch(context, SellerEditCertificateInfoActivity.class, bundle);
        }else {
            LoginActivity2.start(context);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_seller_edit_certificate_info, null);
    }

    /**
     * Releases all three presenters and dismisses any loading dialog still showing, so late
     * callbacks do not reach this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        certificatePresenter.release();
        submitPresenter.release();
        uploadPresenter.release();
        if(loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Binds the views and shows the loading state before reading the launch ids.
     */
    @Override
    protected void applyLowProfile() {
        unbinder = ButterKnife.bind(this);
        initViews();
        initStatusBar();
        initTitleFromActivity();
        // The ids are read only when a non-zero shopId was passed; otherwise both stay 0, which
        // stops requestData and makes submit stop at its guard.
        if(getLaunchBundle()!=null &&getLaunchBundle().getInt("shopId",0) != 0) {
            shopId = getLaunchBundle().getInt("shopId");
            workerId = getLaunchBundle().getInt("workerId");
        }
    }

    @Override
    protected void initData() {
        // Each presenter is paired with this activity as its view; requestData only sends a
        // request when both ids are already non-zero.
        certificatePresenter = new ShopWorkerDetailPresenter(new StringPairTask(new ShopWorkerFetch()));
        certificatePresenter.setView(this);
        uploadPresenter = new UploadPresenter();
        uploadPresenter.setView(this);
        submitPresenter = new SellerFilterPresenter(new StringListSellerTask(new ImageUpdateRequest()));
        submitPresenter.setView(this);
        requestData();
    }

    /**
     * Returns one photo slot to its empty look by hiding the state label and delete icon and
     * showing the add placeholder; it does not touch the slot's material id.
     */
    public void resetPhotoSlot(ImageView deleteIcon , TextView stateSign, ImageView defaultIcon) {
        stateSign.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
        defaultIcon.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_add_seller_photo));
    }

    @Override
    protected void initListener() {
        RxUtils.setClickThrottle(mIvDeleteHeader, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                resetPhotoSlot(mIvDeleteHeader,mTxtHeaderState,mIvCertificateHeader);
                // Deleting marks the header changed and drops any newly uploaded header;
                // oldHeaderMaterialId is kept so submit can name it for removal.
                newHeaderMaterialId = null;
                headerChanged = true;
            }
        });
        // Clearing a QR code only nulls its id, so the next submit sends "" for that image.
        RxUtils.setClickThrottle(mIvDeleteXiaoxinQrCode, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                resetPhotoSlot(mIvDeleteXiaoxinQrCode,mTxtXiaoXinState,mIvCertificateXiaoXinQrCode);
                xiaoXinMaterialId = null;
            }
        });
        RxUtils.setClickThrottle(mIvDeleteWeixinQrCode, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                resetPhotoSlot(mIvDeleteWeixinQrCode,mTxtWeixinQrcodeState,mIvCertificateWeiXinQrCode);
                weiXinMaterialId = null;
            }
        });
        // Each image slot configures the shared picker for its kind before opening the chooser,
        // and the tag passed here comes back as uploadType.
        RxUtils.setClickThrottle(mIvCertificateHeader, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                ImagePickerHelper.configureForHeader();
                openImagePicker("HEADER");
            }
        });
        RxUtils.setClickThrottle(mIvCertificateXiaoXinQrCode, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                ImagePickerHelper.configureForXiaoXin();
                openImagePicker("XIAOXIN");
            }
        });
        RxUtils.setClickThrottle(mIvCertificateWeiXinQrCode, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                ImagePickerHelper.configureForWeiXin();
                openImagePicker("WEIXIN");
            }
        });
        // Tapping the row flips the selected state, which submit reads as imgIsWater.
        RxUtils.setClickThrottle(findViewCached(R.id.rl_print_user_tel), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if(mIvPrintUserTelSelect.isSelected()) {
                    mIvPrintUserTelSelect.setSelected(false);
                }else {
                    mIvPrintUserTelSelect.setSelected(true);
                }
            }
        });
        // Edits are debounced by 300 ms; once any non-empty text arrives the flag stays true, even
        // if the field is cleared later, so submit then also sends the text as mobile.
        RxUtils.setTextDebounce(mSellerCertificateNameTelEdit, 300, new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {

                if(charSequence.length() >0) {
                    telephoneChanged = true;
                }
            }
        });
        RecyclerUtils.setGridLayout(this, mRecyclerView, 5 , 5, 5);
        items = new Items();
        // An empty bean at index 0 of the empty list acts as the trailing "add photo" cell; every
        // later photo is inserted at index 0, so this cell always stays last.
        items.add(0, new ShopGetWorkerDetailBean.DataBean.ImageListBean());

        adapter = new MultiTypeAdapter(items);
        UploadStorePhotoViewBinder photoViewBinder = new UploadStorePhotoViewBinder(getContext2());
        adapter.register(ShopGetWorkerDetailBean.DataBean.ImageListBean.class, photoViewBinder);
        mRecyclerView.setAdapter(adapter);

        photoViewBinder.setOnItemClickListener(new UploadStorePhotoViewBinder.StorePhotoClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Only the trailing add cell opens the picker, and only while fewer than nine
                // photos are shown. Example: 4 photos give 5 items, so the add cell is at position
                // 4 and the limit is 10 − 5 = 5. With 9 photos the add cell sits at position 9 and
                // the tap is ignored.
                if(position == adapter.getItemCount() -1 && position != 9 && adapter.getItemCount() <= 10) {

                    ImagePickerHelper.setSelectLimit(10- adapter.getItemCount() >0 ?10- adapter.getItemCount() : 0);
                    openImagePicker("PHOTOS");
                }
            }
        });

        RxUtils.setClickThrottle(findViewCached(R.id.bt_to_add_certificate), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                String telephone = mSellerCertificateNameTelEdit.getText().toString();
                // Both ids must have come in with the launch bundle; without them nothing is sent.
                if(shopId == 0 || workerId ==0) {
                    ToastUtils.showBottomToast("shopId或者workerId為0");
                    return;
                }

                if(searchParams == null) {
                    searchParams = new SearchSellerParams();
                }

                // The parameter object is reused across taps, so it is cleared first to keep an
                // earlier submit's keys out of this request.
                searchParams.clear();
                searchParams.put("shopId", String.valueOf(shopId));
                searchParams.put("workerId", String.valueOf(workerId));
                // Empty fields are sent as "" rather than left out, so a cleared phone number or
                // deleted QR code also reaches the server as cleared.
                if(!TextUtils.isEmpty(telephone)) {
                    searchParams.put("telephone", telephone);
                }else {
                    searchParams.put("telephone", "");
                }

                if(!TextUtils.isEmpty(xiaoXinMaterialId)) {
                    searchParams.put("xiaoXinImage", xiaoXinMaterialId);
                }else {
                    searchParams.put("xiaoXinImage", "");
                }

                if(!TextUtils.isEmpty(weiXinMaterialId)) {
                    searchParams.put("weiXinImage", weiXinMaterialId);
                }else {
                    searchParams.put("weiXinImage", "");
                }

                if(mIvPrintUserTelSelect.isSelected()) {
                    searchParams.put("imgIsWater", "1");
                }else {
                    searchParams.put("imgIsWater", "0");
                }

                // The header keys are sent only after an upload or a delete. After a delete,
                // newHearder is null; after replacing a header, delHearder names the one loaded
                // from the server.
                if(headerChanged) {
                    searchParams.put("newHearder", newHeaderMaterialId);
                    searchParams.put("delHearder", oldHeaderMaterialId);
                }
                if(telephoneChanged) {
                    searchParams.put("mobile", telephone);
                }

                // The photo count is compared without the trailing add cell. Example: 3 photos
                // loaded and 1 deleted gives 3 items, so 2 ≠ 3 marks a change. The flag is also
                // already true after any photo upload in this session.
                if(originalImages.size() != (adapter.getItemCount() - 1) || addedMaterialIds.size() > 0 || removedMaterialIds.size()> 0 ) {

                    photosChanged = true;
                }

                // With no photo change the lists are passed as null, so only the scalar fields are
                // updated.
                if(!photosChanged) {
                    if(submitPresenter != null)
                        submitPresenter.filterSellers(null, null, searchParams);//no photo changed, don't update photos;
                    return;
                }

                // The lists are cleared and rebuilt from scratch, so values left from an earlier
                // tap only affect the change check above.
                addedMaterialIds.clear();
                removedMaterialIds.clear();
                // The adapter's live list, which includes the trailing add cell. Membership checks
                // use contains, so they rely on the bean's equals.
                List<ShopGetWorkerDetailBean.DataBean.ImageListBean> target = (List<ShopGetWorkerDetailBean.DataBean.ImageListBean>) adapter.getItems();
                for (ShopGetWorkerDetailBean.DataBean.ImageListBean picBean : target) {
                    if(!originalImages.contains(picBean)) {
                        addedMaterialIds.add(picBean.materialId);//images added;

                    }
                }
                for (ShopGetWorkerDetailBean.DataBean.ImageListBean imageListBean : originalImages) {
                    if(!target.contains(imageListBean)) {
                        removedMaterialIds.add(imageListBean.materialId);//images removed;
                    }
                }
                submitPresenter.filterSellers(removedMaterialIds, addedMaterialIds, searchParams);
            }
        });
    }

    /**
     * Loads the worker record only when the presenter exists and both ids are known, passing them
     * as strings.
     */
    @Override
    public void requestData() {
        if (certificatePresenter!=null && shopId!=0 && workerId!=0){
            certificatePresenter.loadWorkerDetail(shopId+"",workerId+"");
        }
    }

    /**
     * Fills every slot from the loaded record and keeps its material ids, so an unchanged field is
     * sent back with its original value at submit.
     */
    @Override
    public void showWorkerDetail(ShopGetWorkerDetailBean bean) {

        hideLoading();

        if(!TextUtils.isEmpty(bean.data.xiaoXinImage)) {

            // State 1 shows "审核中" (under review), state 2 hides the label, and any other value
            // shows "已拒绝" (rejected); the WeChat slot below follows the same rule.
            if(bean.data.xiaoXinImageState == 1) {
                mTxtXiaoXinState.setVisibility(View.VISIBLE);
                mTxtXiaoXinState.setText("审核中");
            }else if(bean.data.xiaoXinImageState == 2) {
                mTxtXiaoXinState.setVisibility(View.GONE);
                mTxtXiaoXinState.setText("");
            }else {
                mTxtXiaoXinState.setVisibility(View.VISIBLE);
                mTxtXiaoXinState.setText("已拒绝");
            }
            xiaoXinMaterialId = bean.data.xiaoXinImage;
            // Full image URLs are the configured photo base URL plus the path derived from the
            // material id; the id itself is what submit sends back.
            String xiaoXinFullURL = ApiConfig.photoBaseUrl+ ImageUrlTransformer.toImagePath(bean.data.xiaoXinImage);
            ImageLoader.loadPreviewFromContext(getContext2(), xiaoXinFullURL, mIvCertificateXiaoXinQrCode);
            mIvDeleteXiaoxinQrCode.setVisibility(View.VISIBLE);

        }else {
            mIvCertificateXiaoXinQrCode.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_add_seller_photo));
        }
        if(!TextUtils.isEmpty(bean.data.weiXinImage)) {

            if(bean.data.weiXinImageState == 1) {
                mTxtWeixinQrcodeState.setVisibility(View.VISIBLE);
                mTxtWeixinQrcodeState.setText("审核中");
            }else if(bean.data.weiXinImageState == 2) {
                mTxtWeixinQrcodeState.setVisibility(View.GONE);
                mTxtWeixinQrcodeState.setText("");
            }else {
                mTxtWeixinQrcodeState.setVisibility(View.VISIBLE);
                mTxtWeixinQrcodeState.setText("已拒绝");
            }
            weiXinMaterialId = bean.data.weiXinImage;
            weiXinUrl = ApiConfig.photoBaseUrl+ ImageUrlTransformer.toImagePath(bean.data.weiXinImage);
            ImageLoader.loadPreviewFromContext(getContext2(), weiXinUrl, mIvCertificateWeiXinQrCode);
            mIvDeleteWeixinQrCode.setVisibility(View.VISIBLE);
        } else {
            mIvCertificateWeiXinQrCode.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_add_seller_photo));
        }

        // A header under audit takes priority over the plain header field. Its state label only
        // changes for 1, 2 or 3, so any other value leaves the label as it was.
        if(bean.data.auditHearder !=null) {

            ShopGetWorkerDetailBean.DataBean.AuditHearderBean headerBean = bean.data.auditHearder;
            if(headerBean.auditState == 1) {

                mTxtHeaderState.setVisibility(View.VISIBLE);
                mTxtHeaderState.setText("审核中");
            }else if(headerBean.auditState ==2) {
                mTxtHeaderState.setVisibility(View.GONE);
            }else if(headerBean.auditState == 3){
                mTxtHeaderState.setVisibility(View.VISIBLE);
                mTxtHeaderState.setText("已拒绝");
            }
            if(!TextUtils.isEmpty(headerBean.materialId)) {
                oldHeaderMaterialId = headerBean.materialId;
                headerUrl = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(headerBean.materialId);
                ImageLoader.loadPreview(this,headerUrl,mIvCertificateHeader);
                mIvDeleteHeader.setVisibility(View.VISIBLE);
            }

        }else {
            if(!TextUtils.isEmpty(bean.data.hearder)) {
                oldHeaderMaterialId = bean.data.hearder;
                headerUrl = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.data.hearder);
                ImageLoader.loadPreview(this,headerUrl,mIvCertificateHeader);
                mIvDeleteHeader.setVisibility(View.VISIBLE);
            }else {
                mIvCertificateHeader.setImageDrawable(AppContext.getInstance().getDrawable2(R.mipmap.icon_add_seller_photo));
            }
        }

        // Server photos are inserted before the add cell and copied into originalImages, the
        // baseline for the submit diff.
        List<ShopGetWorkerDetailBean.DataBean.ImageListBean> photos = bean.data.imageList;
        if(!ListUtils.isListEmptyOrNull(photos)) {
            items.addAll(0, photos);
            originalImages.addAll(photos);
        }
        mTxtCertificateNums.setText(bean.data.number);
        mSellerCertificateNameTelEdit.setText(bean.data.telephone);
        // Only the value 1 turns the watermark toggle on; any other value leaves it off.
        if(bean.data.imgIsWater ==1) {
            mIvPrintUserTelSelect.setSelected(true);}else {
            mIvPrintUserTelSelect.setSelected(false);
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Routes the upload response to the slot that started it. Single-image slots take only the
     * first result and clear that slot's state label.
     */
    @Override
    public void showUploadResult(MultiUploadModel multiUploadBean) {
        if(loadingDialog != null)
            loadingDialog.dismiss();

        if("XIAOXIN".equals(uploadType)) {
            MultiUploadModel.UploadResultListBean bean = multiUploadBean.uploadResultList.get(0);
            xiaoXinMaterialId = bean.materialId;
            ImageLoader.loadPreviewFromContext(getContext2(), bean.url, mIvCertificateXiaoXinQrCode);
            mIvDeleteXiaoxinQrCode.setVisibility(View.VISIBLE);
            mTxtXiaoXinState.setText("");
        }else if("WEIXIN".equals(uploadType)) {
            MultiUploadModel.UploadResultListBean bean = multiUploadBean.uploadResultList.get(0);
            weiXinMaterialId = bean.materialId;
            ImageLoader.loadPreviewFromContext(getContext2(), bean.url, mIvCertificateWeiXinQrCode);
            mIvDeleteWeixinQrCode.setVisibility(View.VISIBLE);
            weiXinUploaded = true;
            mTxtWeixinQrcodeState.setText("");
        }else if("HEADER".equals(uploadType)) {

            // Uploading a header sets headerChanged, so submit sends both the new id and the old
            // server id.
            newHeaderMaterialId = multiUploadBean.uploadResultList.get(0).materialId;
            ImageLoader.loadPreviewFromContext(getContext2(), multiUploadBean.uploadResultList.get(0).url, mIvCertificateHeader);
            mIvDeleteHeader.setVisibility(View.VISIBLE);
            headerChanged = true;
            mTxtHeaderState.setText("");
        }else if("PHOTOS".equals(uploadType)) {
            for (MultiUploadModel.UploadResultListBean bean : multiUploadBean.uploadResultList) {
                ShopGetWorkerDetailBean.DataBean.ImageListBean imageModel = new ShopGetWorkerDetailBean.DataBean.ImageListBean();
                imageModel.auditState = 2;
                imageModel.materialId = bean.materialId;
                imageModel.url = bean.url;
                items.add(0,imageModel);
            }
            adapter.notifyDataSetChanged();
            photosChanged = true;
        }
    }

    /**
     * Handles results from the picker opened by openImagePicker, then starts the upload that
     * showUploadResult later completes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with request code 1 (camera) or 2 (album) is handled; any other
        // result is ignored.
        if(resultCode ==1004) {

            if(data !=null && (requestCode ==1 || requestCode ==2)) {

                // The pick type sent to the picker is read back here and becomes uploadType.
                uploadType = data.getStringExtra(ImageGridActivity.EXTRA_PHOTO_PICK);
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if(!ListUtils.isListEmptyOrNull(images)) {
                    // The loading dialog is created lazily and shown once; showUploadResult or
                    // showSellerMessage dismisses it.
                    if(loadingDialog == null) {
                        loadingDialog = LoadingDialog.create(getContext2());
                    }
                    if(!loadingDialog.isShowing()) {
                        loadingDialog.setMessage("请等待...");
                        loadingDialog.show();
                    }

                    // One image uses the single-upload call and two or more use the batch call; an
                    // empty or missing list uploads nothing.
                    if(images.size() ==1) {
                        uploadPresenter.uploadImage(getContext2(), images.get(0).path);
                    }
                    if(images.size() >1) {
                        List<String> paths = ListUtils.newList();
                        for (int i = 0; i < images.size(); i++) {
                            paths.add(images.get(i).path);
                        }
                        uploadPresenter.uploadImages(getContext2(), paths);
                    }

                }
            }

        }
    }

    /**
     * The submit response shows its message, drops the dialog and closes the screen.
     */
    @Override
    public void showSellerMessage(String message) {
        ToastUtils.showBottomToast(message);
        if(loadingDialog != null)
            loadingDialog.dismiss();
        finish();
    }

    public void initViews() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showBottomToast(message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showBottomToast(message);
    }

    @Override
    public Context getContext2() {
        return this;
    }

    /**
     * Shows a two-item chooser, then opens the picker with the pick type so the result can be
     * traced back to its slot.
     */
    private void openImagePicker(String pickType) {

        final ItemDialog dialog = new ItemDialog(this);
        dialog.addItem("拍照").addItem("从相册中选择");
        dialog.setOnItemSelectedListener(new ItemBaseDialog.ItemClickListener() {
            @Override
            public void onItemClicked(int index) {

                Intent intent = new Intent(getContext2(), ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRA_PHOTO_PICK, pickType);
                // ItemDialog's indexes are 1-based: 1, "拍照", sets the TAKE flag with request 1;
                // 2, "从相册中选择", goes to request 2. onActivityResult accepts either code.
                if(index == 1) {
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 1);
                }else {
                    startActivityForResult(intent, 2);
                }

            }
        });
        dialog.show();
    }
}
