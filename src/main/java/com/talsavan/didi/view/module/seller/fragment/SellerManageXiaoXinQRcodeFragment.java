/*
 * Shows a shop's group QR code in whatever review state the server reports, and lets the seller
 * upload a new image, submit it for review, or hide or show it. initData wires three presenters
 * and calls requestData, whose reply arrives in showShopXiaoxinImage; that picks one of four
 * render methods, and each one rebinds the buttons and the image tap. Picking an image leads
 * through onActivityResult to the upload presenter, and showUploadResult then stores the new
 * material id. The submit buttons go through bindSubmitClick to the audit presenter, and
 * showSuccess redraws from the sub-type it reads back. imageUrl, uploadedImageId and the inherited
 * searchParams are shared by all these steps.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import timber.log.Timber;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.SellerDashboardFetch;
import com.talsavan.data.remote.SellerHardwareSearch;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.SpanUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.seller.presenter.ShopXiaoxinImagePresenter;
import com.talsavan.didi.view.module.seller.presenter.SellerSelectPresenter;
import com.talsavan.didi.view.module.seller.presenter.UploadPresenter;
import com.talsavan.didi.view.module.seller.view.ShopXiaoxinImageView;
import com.talsavan.didi.view.module.seller.view.ShopErrorView;
import com.talsavan.didi.view.module.seller.view.MultiUploadView;
import com.talsavan.didi.view.widget.dialog.ItemBaseDialog;
import com.talsavan.didi.view.widget.dialog.ItemDialog;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;
import com.talsavan.didi.weight.imagepicker.ImagePickerHelper;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.usecase.SellerOrderListUseCase;
import com.talsavan.domian.usecase.SellerIndexTask;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopGetShopXiaoxinImageBean;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements the three view callbacks so each presenter can report back to this fragment through
 * its setView registration.
 */
public class SellerManageXiaoXinQRcodeFragment extends BaseFragment implements ShopXiaoxinImageView, ShopErrorView, MultiUploadView {

    @BindView(R.id.seller_manage_xiaoxin_qr_code_init_state_txt)
    TextView mSellerManageXiaoxinQrCodeInitStateTxt;
    @BindView(R.id.seller_manage_xiaoxin_qr_code_state_txt)
    TextView mSellerManageXiaoxinQrCodeStateTxt;
    @BindView(R.id.seller_manage_xiaoxin_qr_code_iv)
    ImageView mSellerManageXiaoxinQrCodeIv;
    @BindView(R.id.seller_manage_xiaoxin_qr_code_left_bt)
    Button mSellerManageXiaoxinQrCodeLeftBt;
    @BindView(R.id.seller_manage_xiaoxin_qr_code_right_bt)
    Button mSellerManageXiaoxinQrCodeRightBt;
    @BindView(R.id.seller_manage_xiaoxin_qr_code_des_txt)
    TextView mSellerManageXiaoxinQrCodeDesTxt;

    /**
     * Set in createView and released in onDestroyView.
     */
    Unbinder unbinder;
    private ShopXiaoxinImagePresenter xiaoxinPresenter;
    /**
     * Full photo URL, built as photoBaseUrl plus the transformed image id; showSuccess reuses it
     * to redraw after a submit.
     */
    private String imageUrl;
    /**
     * Material id that a submit sends; bindSubmitClick refuses to submit while it is empty, and
     * both the server load and an upload can set it.
     */
    private String uploadedImageId;
    private UploadPresenter uploadPresenter;
    /**
     * Handles the submit requests built in bindSubmitClick.
     */
    private SellerSelectPresenter auditPresenter;

    @Override
    public View createView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_seller_manage_xiaoxin_qr_code, null);
        // The annotated view fields stay null until this binding runs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        xiaoxinPresenter = new ShopXiaoxinImagePresenter(new SellerOrderListUseCase(new SellerDashboardFetch()));
        // Each presenter gets its view before requestData, since the load's reply calls back into
        // this fragment.
        xiaoxinPresenter.setView(this);

        uploadPresenter = new UploadPresenter();
        uploadPresenter.setView(this);

        auditPresenter = new SellerSelectPresenter(new SellerIndexTask(new SellerHardwareSearch()));
        auditPresenter.setView(this);

        requestData();
    }

    @Override
    protected void requestData() {
        // Returns silently if initData has not yet created the presenter.
        if (xiaoxinPresenter != null) {
            // Clears entries left by an earlier submit so only shopId goes with the load request.
            searchParams.clear();
            searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
            xiaoxinPresenter.loadXiaoxinImage(searchParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showShopXiaoxinImage(ShopGetShopXiaoxinImageBean bean) {
        Timber.tag("");
        Timber.d("" + bean.data.xiaoxinGroupState
                + "" + bean.data.xiaoxinGroupShow
                + "" + bean.data.xiaoxinGroupImage
                + "" + bean.data.ifXiaoxinGroupImage);
        // The initial-state text is visible only for state 0; the render methods below may change
        // it again.
        mSellerManageXiaoxinQrCodeInitStateTxt.setVisibility(bean.data.xiaoxinGroupState == 0 ? View.VISIBLE : View.GONE);
        // Built even for state 0, so imageUrl is never left unset after a load.
        imageUrl = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.data.xiaoxinGroupImage);
        // A rejected image's id is not kept, so it cannot be resubmitted as-is; the field keeps
        // its previous value, null on a first load.
        if (bean.data.xiaoxinGroupState != 3)
            uploadedImageId = bean.data.xiaoxinGroupImage;
        // State 0 means no code, 1 pending, 2 approved (shown when the show flag is 1, else
        // hidden), 3 rejected; any other value only updates the fields above.
        if (bean.data.xiaoxinGroupState == 0) {//无二维码
            showInitState(0);
        } else if (bean.data.xiaoxinGroupState == 1) {//待审核
            showPendingReview(imageUrl);
        } else if (bean.data.xiaoxinGroupState == 2) {//已通过
            if (bean.data.xiaoxinGroupShow == 1) {//展示
                showGroupFull(imageUrl);
            } else { //隐藏
                showHiddenOrRejected(imageUrl, 2);
            }
        } else if (bean.data.xiaoxinGroupState == 3) {//驳回
            showHiddenOrRejected(imageUrl, 3);
        }
    }

    /**
     * The state argument only selects the description text: 2 when reached from the update button
     * of the shown view, 0 on a fresh load.
     */
    private void showInitState(int state) {
        mSellerManageXiaoxinQrCodeIv.setImageResource(R.drawable.actionsheet_bottom_normal);
        mSellerManageXiaoxinQrCodeInitStateTxt.setVisibility(View.VISIBLE);
        int des_txt_color = getResources().getColor(R.color.def_gray_txt);
        int hight_txt_color = getResources().getColor(R.color.seller_market_details_browse_amount_txt_orange);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_add_xiaoxin_qr_code_image);
        int w_and_h = DensityUtils.dpToPx(getContext2(), 60);
        drawable.setBounds(0, 0, w_and_h, w_and_h);//必须设置图片大小否则不显示
        mSellerManageXiaoxinQrCodeInitStateTxt.setCompoundDrawables(null, drawable, null, null);
        // The range 0 to 8 covers exactly the eight characters of the first line, ending just
        // before the newline.
        SpannableStringBuilder style = SpanUtils.buildSizeSpan(getContext2(), "上传小信群二维码\n获得专属精准客户", 0, 8, 12, 20);
        mSellerManageXiaoxinQrCodeInitStateTxt.setText(style);
        mSellerManageXiaoxinQrCodeInitStateTxt.setTextColor(getResources().getColor(R.color.didi_customer_evaluate_time_txt_gray));
        mSellerManageXiaoxinQrCodeStateTxt.setVisibility(View.GONE);
        mSellerManageXiaoxinQrCodeRightBt.setVisibility(View.GONE);//Gone
        mSellerManageXiaoxinQrCodeLeftBt.setVisibility(View.VISIBLE);
        mSellerManageXiaoxinQrCodeLeftBt.setText("");
        // Coming from the update button, the text explains review and rejection instead of the
        // default highlighted description.
        if (state == 2) {
            mSellerManageXiaoxinQrCodeDesTxt.setText("说明: 提交审核后，平台审核通过，立即展示给用户。平台驳回二维码， 请重新上传正确的小信群二维码");
        } else {
            String allDes = "";
            SpannableStringBuilder desStyle = SpanUtils.buildColorSpan(allDes, allDes.indexOf(""), allDes.indexOf(">") + 1, des_txt_color, hight_txt_color);
            mSellerManageXiaoxinQrCodeDesTxt.setText(desStyle);
        }
        // Taps on the image are throttled and open the pick dialog.
        RxUtils.setClickThrottle(mSellerManageXiaoxinQrCodeIv, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                onQrCodeClick();
            }
        });
        // Sub-type "1" sends the image for review; showSuccess checks the same codes to choose the
        // next view.
        bindSubmitClick("1", mSellerManageXiaoxinQrCodeLeftBt);
    }

    /**
     * Approved and visible: full-opacity image with an update button on the left and a hide button
     * on the right.
     */
    private void showGroupFull(String imagePath) {
        mSellerManageXiaoxinQrCodeIv.setAlpha(1f);
        mSellerManageXiaoxinQrCodeIv.setVisibility(View.VISIBLE);//show
        // Turning off clickability makes the image ignore taps, including a throttle listener
        // bound earlier by another state.
        mSellerManageXiaoxinQrCodeIv.setClickable(false);
        // Memory and disk caches are skipped, so the image is always fetched fresh; corners are
        // rounded with a 30 px radius.
        GlideApp.with(getContext2())
                .load(imagePath)
                .centerCrop()
                .transform(new RoundedCorners(30))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.image_preview_def)
                .into(mSellerManageXiaoxinQrCodeIv);
        mSellerManageXiaoxinQrCodeStateTxt.setVisibility(View.GONE);
        mSellerManageXiaoxinQrCodeRightBt.setVisibility(View.VISIBLE);
        mSellerManageXiaoxinQrCodeLeftBt.setVisibility(View.VISIBLE);
        mSellerManageXiaoxinQrCodeRightBt.setText("");
        mSellerManageXiaoxinQrCodeLeftBt.setText("");
        mSellerManageXiaoxinQrCodeDesTxt.setText("说明: 如此群已满,请更新群二维码,如不想展示群二维码,请隐藏");
        mSellerManageXiaoxinQrCodeDesTxt.setVisibility(View.VISIBLE);
        // The update button only switches to the upload view locally; nothing is sent until the
        // seller submits there.
        RxUtils.setClickThrottle(mSellerManageXiaoxinQrCodeLeftBt, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                showInitState(2);
            }
        });
        // Sub-type "3" hides the code; on success showSuccess switches to the hidden view.
        bindSubmitClick("3", mSellerManageXiaoxinQrCodeRightBt);
    }

    /**
     * Type 2 draws the hidden state and type 3 the rejected state; both dim the old image behind a
     * status text.
     */
    private void showHiddenOrRejected(String imagePath, int type) {
        mSellerManageXiaoxinQrCodeIv.setVisibility(View.VISIBLE);//show
        mSellerManageXiaoxinQrCodeIv.setClickable(false);
        mSellerManageXiaoxinQrCodeIv.setAlpha(0.2f);
        ImageLoader.loadPreviewAlt(getContext2(), imagePath, mSellerManageXiaoxinQrCodeIv);
        mSellerManageXiaoxinQrCodeStateTxt.setVisibility(View.VISIBLE);
        mSellerManageXiaoxinQrCodeRightBt.setVisibility(View.GONE);//Gone
        mSellerManageXiaoxinQrCodeLeftBt.setVisibility(View.VISIBLE);
        if (type == 2) {
            mSellerManageXiaoxinQrCodeDesTxt.setVisibility(View.VISIBLE);
            mSellerManageXiaoxinQrCodeLeftBt.setText("");
            mSellerManageXiaoxinQrCodeStateTxt.setText("二维码隐藏中");
            mSellerManageXiaoxinQrCodeDesTxt.setText("说明: 小信群二维码已隐藏,不展示给用户,如需重新展示给用户,请点击【显示群二维码】");
            // Sub-type "2" shows the code again; on success showSuccess switches to the full view.
            bindSubmitClick("2", mSellerManageXiaoxinQrCodeLeftBt);
        } else {
            mSellerManageXiaoxinQrCodeDesTxt.setVisibility(View.GONE);
            mSellerManageXiaoxinQrCodeLeftBt.setText("");
            int color = getResources().getColor(R.color.seller_market_details_browse_amount_txt_orange);
            SpannableStringBuilder style = new SpannableStringBuilder("审核不通过\n请重新上传正确的小信群二维码\n\n点击图片上传新图");
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            ForegroundColorSpan span2 = new ForegroundColorSpan(color);
            // "审核不通过" is five characters, so the range 0 to 6 colours the heading plus its
            // newline.
            style.setSpan(span, 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//添加样式
            style.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(getContext2(), 20)), 0, "审核不通过\n请重新上传正确的小信群二维码\n\n点击图片上传新图".indexOf("") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(getContext2(), 15)), "审核不通过\n请重新上传正确的小信群二维码\n\n点击图片上传新图".indexOf("") + 1, "审核不通过\n请重新上传正确的小信群二维码\n\n点击图片上传新图".indexOf("") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(getContext2(), 12)), "审核不通过\n请重新上传正确的小信群二维码\n\n点击图片上传新图".indexOf(""), "审核不通过\n请重新上传正确的小信群二维码\n\n点击图片上传新图".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(span2, "审核不通过\n请重新上传正确的小信群二维码\n\n点击图片上传新图".indexOf(""), "审核不通过\n请重新上传正确的小信群二维码\n\n点击图片上传新图".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mSellerManageXiaoxinQrCodeStateTxt.setText(style);
            // Only the rejected view makes the image tappable again, so the seller can pick a
            // replacement.
            mSellerManageXiaoxinQrCodeIv.setClickable(true);
            // The left button resubmits for review, but it only succeeds once an upload has set
            // uploadedImageId, since the rejected id was not stored.
            bindSubmitClick("1", mSellerManageXiaoxinQrCodeLeftBt);
            RxUtils.setClickThrottle(mSellerManageXiaoxinQrCodeIv, new Consumer<Object>() {
                @Override
                public void accept(Object object) throws Exception {
                    onQrCodeClick();
                }
            });
        }
    }

    /**
     * Pending review: both buttons and the description are hidden, so the seller cannot act until
     * the server reports a new state.
     */
    private void showPendingReview(String imagePath) {
        mSellerManageXiaoxinQrCodeIv.setVisibility(View.VISIBLE);//show
        mSellerManageXiaoxinQrCodeIv.setClickable(false);
        mSellerManageXiaoxinQrCodeIv.setAlpha(0.2f);
        ImageLoader.loadPreviewAlt(getContext2(), imagePath, mSellerManageXiaoxinQrCodeIv);//bg
        SpannableStringBuilder style = new SpannableStringBuilder("平台审核中\n请耐心等待,通过审核立即展示");
        style.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(getContext2(), 20)), 0, "平台审核中\n请耐心等待,通过审核立即展示".indexOf(""), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(getContext2(), 15)), "平台审核中\n请耐心等待,通过审核立即展示".indexOf(""), "平台审核中\n请耐心等待,通过审核立即展示".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSellerManageXiaoxinQrCodeStateTxt.setText(style);
        mSellerManageXiaoxinQrCodeStateTxt.setVisibility(View.VISIBLE);
        mSellerManageXiaoxinQrCodeRightBt.setVisibility(View.GONE);//Gone
        mSellerManageXiaoxinQrCodeLeftBt.setVisibility(View.GONE);
        mSellerManageXiaoxinQrCodeDesTxt.setVisibility(View.GONE);
        mSellerManageXiaoxinQrCodeInitStateTxt.setVisibility(View.GONE);
    }

    private void onQrCodeClick() {
        showPickImageDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the picker's 1004 result for the two request codes used in
        // showPickImageDialog, and ignores a missing Intent.
        if (resultCode == 1004 && data != null && (requestCode == 1 || requestCode == 2)) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // Only the first picked image is uploaded; an empty or null list is ignored.
            if (!ListUtils.isListEmptyOrNull(images) && uploadPresenter != null) {
                uploadPresenter.upload(getContext2(), images.get(0).path);
            }
        }
    }

    //RX点击
    public void bindSubmitClick(String subType, View button) {
        // Clicks are throttled, so rapid taps do not send duplicate submit requests.
        RxUtils.setClickThrottle(button, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // Nothing is sent until an image id exists, whether from the server load or from
                // an upload.
                if (TextUtils.isEmpty(uploadedImageId)) {
                    ToastUtils.showBottomToast("请先上传小信二维码!");
                    return;
                }
                // A shop id of 0 is treated as no shop, and the click does nothing.
                if (SessionManager.getInstance().getShopId() == 0) {
                    return;
                }
                // Created on demand so the submit still works if the inherited field was never
                // set.
                if (searchParams == null) {
                    searchParams = new SearchSellerParams();
                }
                searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
                searchParams.put("", subType);
                searchParams.put("", uploadedImageId);
                auditPresenter.loadSellers(searchParams, null);
            }
        });
    }

    @Override
    public void showSuccess(String message) {
        ToastUtils.showBottomToast(message);
        // Reads the submit's sub-type back from searchParams, so it depends on those entries still
        // being there when the reply arrives.
        String ac = searchParams.urlParamsMap.get("");
        // Each sub-type leads to the view its request produces: "1" to pending, "2" to shown and
        // "3" to hidden.
        if ("1".equals(ac)) {
            showPendingReview(imageUrl);
        } else if ("2".equals(ac)) {
            showGroupFull(imageUrl);
        } else if ("3".equals(ac)) {
            showHiddenOrRejected(imageUrl, 2);
        }
    }

    @Override
    public void showUploadResult(MultiUploadModel model) {
        // Uses only the first upload result, so the list must hold at least one entry.
        MultiUploadModel.UploadResultListBean bean = model.uploadResultList.get(0);
        imageUrl = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.materialId);
        // Later submits send this new image instead of the one from the server load.
        uploadedImageId = model.uploadResultList.get(0).materialId;
        // Shows the new image at full opacity and hides both status texts; the buttons keep their
        // current bindings, so the visible submit button sends this image.
        ImageLoader.loadPreviewFromContext(getContext2(), imageUrl, mSellerManageXiaoxinQrCodeIv);
        mSellerManageXiaoxinQrCodeIv.setAlpha(1f);
        mSellerManageXiaoxinQrCodeIv.setVisibility(View.VISIBLE);//show
        mSellerManageXiaoxinQrCodeInitStateTxt.setVisibility(View.GONE);
        mSellerManageXiaoxinQrCodeStateTxt.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Ending a load shows the base fragment's empty state.
        showEmpty();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showBottomToastAlt(message);
    }

    @Override
    public void showError(String msg) {
        showError2(msg);
    }

    /**
     * Wraps getContext, which is null while the fragment is detached from its activity.
     */
    @Override
    public Context getContext2() {
        return getContext();
    }

    /**
     * Item position 1 opens the picker with the TAKE flag under request code 1, and any other
     * position opens it under code 2 after setting a 3:4 aspect ratio; onActivityResult handles
     * both codes.
     */
    private void showPickImageDialog() {
        ItemDialog dialog = new ItemDialog(this)
                .addItem("")
                .addItem("从相册中选择");
        dialog.setOnItemSelectedListener(new ItemBaseDialog.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                if (position == 1) {
                    Intent intent = new Intent(getContext2(), ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 1);
                } else {
                    // The picker settings are set through static calls, so they are reset first to
                    // keep options from an earlier pick from carrying over.
                    ImagePickerHelper.reset();
                    ImagePickerHelper.setAspectRatio(3, 4);
                    Intent intent = new Intent(getContext2(), ImageGridActivity.class);
                    intent.putExtra("IMAGES", (Serializable) null);
                    startActivityForResult(intent, 2);
                }
            }
        });
        dialog.show();
    }
}
