/*
 * Lets a user report problems with one shop by picking any of four reason checkboxes, typing a
 * description and attaching up to five photos. The seller UploadPresenter uploads the photos
 * chosen in ImageGridActivity and hands the results to showUploadResult, which puts them into the
 * grid ahead of the add-photo placeholder. On submit, the report UploadPresenter receives the form
 * fields together with every grid item. A confirmed submit arrives in showToast3, which shows a
 * fixed success toast and closes the screen. Failures dismiss the loading dialog and show the
 * error text.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.SellerMultiRequest;
import com.talsavan.didi.R;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.presenter.UploadPresenter;
import com.talsavan.didi.view.module.didi.view.ToastMessageView;
import com.talsavan.didi.view.module.seller.itemview.UploadErrorPhotoViewBinder;
import com.talsavan.didi.view.module.seller.view.MultiUploadView;
import com.talsavan.didi.view.widget.dialog.ItemBaseDialog;
import com.talsavan.didi.view.widget.dialog.ItemDialog;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.imagepicker.ImagePickerHelper;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerUploadUseCase;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DidiUserReportSellerErrorActivity extends BaseActivity implements ToastMessageView, MultiUploadView {
    private Unbinder unbinder;

    private UploadPresenter reportPresenter;

    /**
     * The shop id travels in the launch bundle under "shopId" and is read again each time the user
     * submits.
     */
    public static void start(Context context, String shopId) {
        launch(context, DidiUserReportSellerErrorActivity.class,
                BundleBuilder.create().putString("shopId", shopId).build());
    }

    @BindView(R.id.didi_user_report_seller_error_1_rb)
    CheckBox mDidiUserReportSellerError1Rb;
    @BindView(R.id.didi_user_report_seller_error_2_rb)
    CheckBox mDidiUserReportSellerError2Rb;
    @BindView(R.id.didi_user_report_seller_error_3_rb)
    CheckBox mDidiUserReportSellerError3Rb;
    @BindView(R.id.didi_user_report_seller_error_4_rb)
    CheckBox mDidiUserReportSellerError4Rb;
    @BindView(R.id.didi_user_report_seller_error_details_edit)
    EditText mDidiUserReportSellerErrorDetailsEdit;
    @BindView(R.id.didi_user_report_seller_error_notice1_txt)
    TextView mDidiUserReportSellerErrorNotice1Txt;
    @BindView(R.id.didi_user_report_seller_error_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.didi_user_report_seller_error_commit_bt)
    Button mDidiUserReportSellerErrorCommitBt;

    /**
     * Last list returned by the image picker. It stays null until the first result and is passed
     * back to the album picker in the "IMAGES" extra.
     */
    ArrayList<ImageItem> selectedImages = null;

    private LoadingDialog loadingDialog;
    private Items items;
    private MultiTypeAdapter adapter;

    /**
     * Uses the fully qualified name because this seller presenter has the same simple name as the
     * report presenter's class.
     */
    private com.talsavan.didi.view.module.seller.presenter.UploadPresenter sellerPresenter;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_didi_user_report_seller_error, null);
    }

    @Override
    protected void applyLowProfile() {
        // Binds the @BindView fields through ButterKnife, and the returned unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initTitleFromActivity();
    }


    @Override
    protected void initListener() {
        // Submit taps are throttled and ignored while reportPresenter is null, either before
        // initData or after onDestroy.
        RxUtils.setClickThrottle(mDidiUserReportSellerErrorCommitBt, new Consumer<Object>() {
            @Override
            public void accept(Object object) {
                if (reportPresenter != null) {
                    String shopId = getLaunchBundle().getString("shopId");
                    String content = mDidiUserReportSellerErrorDetailsEdit.getText().toString();
                    boolean reason1 = mDidiUserReportSellerError1Rb.isChecked();    //服务问题
                    boolean reason2 = mDidiUserReportSellerError2Rb.isChecked();    //技工问题
                    boolean reason3 = mDidiUserReportSellerError3Rb.isChecked();    //器材问题
                    boolean reason4 = mDidiUserReportSellerError4Rb.isChecked();    //其他

                    // A missing shop id stops the submit with a toast, before any parameter is
                    // written.
                    if (TextUtils.isEmpty(shopId)) {
                        ToastUtils.showBottomToast("shopId为null,请重试!");
                        return;
                    }
                    // 列表中始终含有一个添加图片的占位项
                    if (!reason1 && !reason2 && !reason3 && !reason4 && TextUtils.isEmpty(content) && adapter.getItemCount() <= 1) {
                        // Shown only when no box is checked, the text is empty and the grid holds
                        // just the placeholder. With one uploaded photo the item count is 2, so
                        // the report goes through.
                        ToastUtils.showBottomToast("选择报错原因!");
                        return;
                    }
                    // Each reason is sent as "1" when checked and "2" otherwise. With only the
                    // first box checked, serviceError is "1" and the other three are "2".
                    searchParams.put("serviceError", reason1 ? "1" : "2");    //服务问题
                    searchParams.put("artificerError", reason2 ? "1" : "2");  //技工问题
                    searchParams.put("ministerError", reason3 ? "1" : "2");   //器材问题
                    searchParams.put("otherError", reason4 ? "1" : "2");      //其他
                    searchParams.put("shopId", shopId);                       //门店id
                    searchParams.put("content", content);                     //描述文字
                    // The image list is the raw adapter item list, which includes the trailing
                    // placeholder entry.
                    reportPresenter.uploadImages(searchParams, (List) adapter.getItems());     //图片地址
                }
            }
        });
        RecyclerUtils.setGridLayout(getContext2(), mRecyclerView, 4, 4, 4);
        items = new Items();
        // The grid starts with one empty upload bean at index 0 that acts as the add-photo tile.
        // Uploaded results are inserted before it, so it stays last.
        MultiUploadModel.UploadResultListBean model = new MultiUploadModel.UploadResultListBean();
        items.add(0, model);
        adapter = new MultiTypeAdapter(items);
        UploadErrorPhotoViewBinder uploadCarNumberPhotoViewBinder = new UploadErrorPhotoViewBinder(this);
        adapter.register(MultiUploadModel.UploadResultListBean.class, uploadCarNumberPhotoViewBinder);
        mRecyclerView.setAdapter(adapter);

        uploadCarNumberPhotoViewBinder.setOnItemClickListener(new UploadErrorPhotoViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item count includes the placeholder, so 6 minus the count is the number of
                // photos still allowed out of five. With 2 photos the count is 3 and the picker
                // allows 3, while with 5 photos the count is 6 and showImagePicker gets 0.
                if (adapter.getItemCount() <= 6) {
                    showImagePicker(6 - adapter.getItemCount());
                }
            }
        });
    }

    private void showImagePicker(final int count) {
        // A zero count means five photos are already attached, so only a toast is shown and no
        // picker opens.
        if (count <= 0) {
            ToastUtils.showBottomToast("最多五张!");
            return;
        }
        ItemDialog itemDialog = new ItemDialog(this).addItem("拍照").addItem("从相册中选择");
        itemDialog.setOnItemSelectedListener(new ItemBaseDialog.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // The limit is set before either branch, so the camera and the album both respect
                // the remaining count.
                ImagePickerHelper.setMaxCount(count);
                // ItemDialog's positions are 1-based: 1 is the camera entry and starts the "TAKE"
                // intent with request 1, while 2 is the album entry and opens the grid with request 2.
                if (position == 1) {
                    // The previous selection is cleared before taking a photo, whereas the album
                    // path passes the previous selection in its intent.
                    ImagePickerHelper.clearSelection();

                    Intent takeIntent = new Intent(getContext2(), ImageGridActivity.class);
                    takeIntent.putExtra("TAKE", true);
                    startActivityForResult(takeIntent, 1);
                } else {
                    Intent intent = new Intent(getContext2(), ImageGridActivity.class);
                    intent.putExtra("IMAGES", selectedImages);
                    startActivityForResult(intent, 2);
                }
            }
        });
        itemDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 for requests 1 or 2 is handled, and the chosen images are read
        // from "extra_result_items".
        if (resultCode == 1004) {
            if (data != null && (requestCode == 1 || requestCode == 2)) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (!ListUtils.isListEmptyOrNull(selectedImages)) {
                    // The loading dialog is created once and reused, and it is not shown twice. It
                    // is dismissed by showUploadResult, hideLoading or showError.
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog.create(getContext2());
                    }
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.setMessage("请等待...");
                        loadingDialog.show();
                    }
                    // One image goes through uploadImage with its path, while several go through
                    // uploadImages with a list of all paths in selection order.
                    if (selectedImages.size() == 1) {
                        sellerPresenter.uploadImage(getContext2(), selectedImages.get(0).path);
                    }
                    if (selectedImages.size() > 1) {
                        List<String> paths = ListUtils.newList();
                        for (int i = 0; i < selectedImages.size(); i++) {
                            String path = selectedImages.get(i).path;
                            paths.add(path);
                        }
                        sellerPresenter.uploadImages(getContext2(), paths);
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, and the report presenter is detached and set to null so
        // the submit handler's null check stops further submits.
        unbinder.unbind();
        if (reportPresenter != null) {
            reportPresenter.detachView();
            reportPresenter = null;
        }
    }

    @Override
    protected void initData() {
        // One parameter object is reused across submits, and each tap overwrites the same keys.
        searchParams = new SearchSellerParams();
        reportPresenter = new UploadPresenter(new SellerUploadUseCase(new SellerMultiRequest()));
        reportPresenter.attachView(this);
        sellerPresenter = new com.talsavan.didi.view.module.seller.presenter.UploadPresenter();
        sellerPresenter.attachView(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showUploadResult(MultiUploadModel o) {
        // Inserting at index 0 keeps the placeholder last. For example, [placeholder] plus two
        // results becomes [r1, r2, placeholder].
        items.addAll(0, o.uploadResultList);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast3(String message) {
        // The message argument is ignored, and a fixed success text is shown before the activity
        // closes.
        ToastUtils.showBottomToast("报错已提交成功!");
        finish();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Besides closing the loading dialog, it also switches the base screen state via
        // showEmpty.
        showEmpty();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public void showError(String error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showError2(error);
    }

    @Override
    public Context getContext2() {
        // Returns the activity itself, which serves as the context for the picker intents, the
        // loading dialog and the uploads.
        return this;
    }


}
