/*
 * Collects a worker record from a seller form and submits it: a work number, three ratings from 1
 * to 4, a required header image, an optional phone, two optional QR code images and a grid of
 * photos. Each image slot opens a two-entry dialog that starts ImageGridActivity with a type tag.
 * onActivityResult reads that tag back into uploadTag and hands the chosen paths to
 * UploadPresenter; the result arrives in showUploadResult, which uses the tag to route it either
 * to a slot's material id and preview or to the photo list. The submit button checks the form,
 * fills searchParams and passes them with the photo items to CertificatePresenter, and showResult
 * returns RESULT_OK and closes the screen.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.ImageUploadSubmit;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.seller.presenter.CertificatePresenter;
import com.talsavan.didi.view.module.seller.presenter.UploadPresenter;
import com.talsavan.didi.view.module.seller.view.MultiUploadView;
import com.talsavan.didi.view.module.seller.view.StringResultView;
import com.talsavan.didi.view.module.seller.itemview.UploadPhotosAdapter;
import com.talsavan.didi.view.widget.dialog.ItemBaseDialog;
import com.talsavan.didi.view.widget.dialog.ItemDialog;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.imagepicker.ImagePickerHelper;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.usecase.MultiUploadUseCase;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Acts as the view for both presenters attached in initData; their callbacks arrive in
 * showUploadResult, showResult, showToast, showFailure and hideLoading.
 */
public class SellerAddMoreCertificateActivity extends BaseActivity implements StringResultView
    , MultiUploadView {

  @BindView(R.id.iv_certificate_header)
  ImageView mIvCertificateHeader;
  @BindView(R.id.iv_delete_header)
  ImageView mIvDeleteHeader;
  @BindView(R.id.txt_certificate_nums)
  EditText mTxtCertificateNums;
  @BindView(R.id.rb_face_good_1)
  RadioButton mRbFaceGood1;
  @BindView(R.id.rb_face_good_2)
  RadioButton mRbFaceGood2;
  @BindView(R.id.rb_face_good_3)
  RadioButton mRbFaceGood3;
  @BindView(R.id.rb_face_good_4)
  RadioButton mRbFaceGood4;
  @BindView(R.id.rg_face)
  RadioGroup mRgFace;
  @BindView(R.id.rb_shoufa_good_1)
  RadioButton mRbShoufaGood1;
  @BindView(R.id.rb_shoufa_good_2)
  RadioButton mRbShoufaGood2;
  @BindView(R.id.rb_shoufa_good_3)
  RadioButton mRbShoufaGood3;
  @BindView(R.id.rb_shoufa_good_4)
  RadioButton mRbShoufaGood4;
  @BindView(R.id.rg_shoufa)
  RadioGroup mRgShoufa;
  @BindView(R.id.rb_taidu_good_1)
  RadioButton mRbTaiduGood1;
  @BindView(R.id.rb_taidu_good_2)
  RadioButton mRbTaiduGood2;
  @BindView(R.id.rb_taidu_good_3)
  RadioButton mRbTaiduGood3;
  @BindView(R.id.rb_taidu_good_4)
  RadioButton mRbTaiduGood4;
  @BindView(R.id.rg_taidu)
  RadioGroup mRgTaidu;
  @BindView(R.id.recycler_certificate_photos)
  DidiRecyclerView mRecyclerView;
  @BindView(R.id.iv_certificate_xiao_xin_qr_code)
  ImageView mIvCertificateXiaoXinQrCode;
  @BindView(R.id.iv_delete_xiaoxin_qr_code)
  ImageView mIvDeleteXiaoxinQrCode;
  @BindView(R.id.iv_certificate_wei_xin_qr_code)
  ImageView mIvCertificateWeiXinQrCode;
  @BindView(R.id.iv_delete_weixin_qr_code)
  ImageView mIvDeleteWeixinQrCode;
  @BindView(R.id.bt_to_add_certificate)
  Button mBtToAddCertificate;
  @BindView(R.id.txt_certificate_tel)
  EditText mTxtCertificateTel;
  @BindView(R.id.txt_printer_user_notice)
  TextView mTxtPrinterUserNotice;
  @BindView(R.id.txt_printer_user_tel)
  TextView mTxtPrinterUserTel;
  @BindView(R.id.iv_print_user_tel_select)
  ImageView mIvPrintUserTelSelect;
  @BindView(R.id.rl_print_user_tel)
  RelativeLayout mRlPrintUserTel;
  private Unbinder unbinder;
  /**
   * Material id of the uploaded header image; it stays null until a HEADER upload succeeds, the
   * delete icon resets it, and submit refuses to go on while it is empty.
   */
  private String headerMaterialId;
  private CertificatePresenter certificatePresenter;
  /**
   * Backing list of the photo grid; it starts with one empty bean that serves as the add slot, and
   * uploaded photos are inserted in front of it so it stays last.
   */
  private Items items;
  private MultiTypeAdapter adapter;
  /**
   * Optional QR code material id; submit sends an empty string when it is null or empty.
   */
  private String xiaoXinMaterialId;
  private String weiXinMaterialId;
  private UploadPresenter imagePresenter;
  /**
   * Ratings from the three radio groups: 0 means not yet rated and blocks submit, and 1 to 4 match
   * the first to fourth button of the group.
   */
  private int faceScore, figureScore, serviceScore;
  /**
   * Pick type copied from the picker's result Intent; showUploadResult reads it to decide where an
   * upload result goes, so it always reflects the latest pick.
   */
  private String uploadTag;
  private Disposable disposable;
  /**
   * Reused across picks: cleared and refilled with the paths of each new selection.
   */
  private List<String> imagePaths;

  @Override
  public View createView(LayoutInflater inflater) {
    // Inflated with a null parent, so the root view is returned unattached.
    return inflater.inflate(R.layout.activity_seller_add_more_certificate, null);
  }

  @Override
  protected void onDestroy() {
    // The bound views are released after the base teardown; unbinder is only set in
    // applyLowProfile, so that method must have run first.
    super.onDestroy();
    unbinder.unbind();
    if (disposable != null) {
      disposable.dispose();
      disposable = null;
    }
  }

  @Override
  protected void applyLowProfile() {
    initStatusBar();
    initTitleFromActivity();
    // initListener and the callbacks read the @BindView fields, which stay null until this bind
    // runs.
    unbinder = ButterKnife.bind(this);
  }

  @Override
  protected void initListener() {
    // Each delete icon clears only its own slot; the matching image view stays clickable so a new
    // image can be picked.
    RxUtils.setClickThrottle(mIvDeleteHeader, new Consumer<Object>() {
      @Override
      public void accept(Object o) {
        // The preview, the delete icon and the stored material id for this slot are reset here.
        headerMaterialId = null;
        mIvDeleteHeader.setVisibility(View.GONE);
        mIvCertificateHeader.setImageDrawable(
            AppContext.getInstance().getDrawable2(R.mipmap.icon_add_photos_dot_line));
      }
    });
    RxUtils.setClickThrottle(mIvDeleteXiaoxinQrCode, new Consumer<Object>() {
      @Override
      public void accept(Object o) {
        xiaoXinMaterialId = null;
        mIvDeleteXiaoxinQrCode.setVisibility(View.GONE);
        mIvCertificateXiaoXinQrCode.setImageDrawable(
            AppContext.getInstance().getDrawable2(R.mipmap.icon_add_photos_dot_line));
      }
    });
    RxUtils.setClickThrottle(mIvDeleteWeixinQrCode, new Consumer<Object>() {
      @Override
      public void accept(Object o) {
        weiXinMaterialId = null;
        mIvDeleteWeixinQrCode.setVisibility(View.GONE);
        mIvCertificateWeiXinQrCode.setImageDrawable(
            AppContext.getInstance().getDrawable2(R.mipmap.icon_add_photos_dot_line));
      }
    });
    RxUtils.setClickThrottle(findViewCached(R.id.iv_certificate_header), new Consumer<Object>() {
      @Override
      public void accept(Object o) {
        // The helper is prepared for this slot before the dialog opens, and the tag travels in the
        // picker Intent and comes back in the result to select the slot in showUploadResult.
        ImagePickerHelper.prepareHeaderPick();
        showImageSourceDialog("HEADER");
      }
    });
    RxUtils.setClickThrottle(mIvCertificateXiaoXinQrCode, new Consumer<Object>() {
      @Override
      public void accept(Object o) {
        ImagePickerHelper.prepareXiaoXinPick();
        showImageSourceDialog("XIAOXIN");
      }
    });
    RxUtils.setClickThrottle(mIvCertificateWeiXinQrCode, new Consumer<Object>() {
      @Override
      public void accept(Object o) {
        ImagePickerHelper.prepareWeiXinPick();
        showImageSourceDialog("WEIXIN");
      }
    });

    // Each tap flips the selected state; at submit, selected is sent as imgIsWater "1" and
    // unselected as "0".
    RxUtils.setClickThrottle(findViewCached(R.id.rl_print_user_tel), new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        if (mIvPrintUserTelSelect.isSelected()) {
          mIvPrintUserTelSelect.setSelected(false);
        } else {
          mIvPrintUserTelSelect.setSelected(true);
        }
      }
    });

    RecyclerUtils.setGridLayout(this, mRecyclerView, 5, 0, 5);
    items = new Items();
    // The placeholder is the only item at first; later inserts at index 0 push it to the end,
    // where the click rule below expects it.
    items.add(0, new MultiUploadModel.UploadResultListBean());
    adapter = new MultiTypeAdapter(items);
    UploadPhotosAdapter photosAdapter = new UploadPhotosAdapter(this);
    adapter.register(MultiUploadModel.UploadResultListBean.class, photosAdapter);
    mRecyclerView.setAdapter(adapter);
    photosAdapter.setItemClickListener(new UploadPhotosAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // only the trailing "add" slot opens the picker, limited to the remaining free slots
        if (position == adapter.getItemCount() - 1 && position < maxPhotos
            || adapter.getItemCount() == 1) {
          ImagePickerHelper.setSelectLimit(maxPhotos - adapter.getItemCount());
          showImageSourceDialog("PHOTOS");
        }
      }
    });

    // One listener routine serves all three groups; bindRadioGroup tells them apart by group id to
    // fill faceScore, figureScore or serviceScore.
    bindRadioGroup(mRgFace, mRbFaceGood1, mRbFaceGood2, mRbFaceGood3, mRbFaceGood4);
    bindRadioGroup(mRgShoufa, mRbShoufaGood1, mRbShoufaGood2, mRbShoufaGood3, mRbShoufaGood4);
    bindRadioGroup(mRgTaidu, mRbTaiduGood1, mRbTaiduGood2, mRbTaiduGood3, mRbTaiduGood4);

    RxUtils.setClickThrottle(findViewCached(R.id.bt_to_add_certificate), new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        String telephone = mTxtCertificateTel.getText().toString();
        String workNumber = mTxtCertificateNums.getText().toString();
        // The checks run in this order and stop at the first failure with a toast, so each tap
        // shows at most one message.
        if (TextUtils.isEmpty(workNumber)) {
          ToastUtils.showBottomToast("请输入工号!");
          return;
        }
        if (faceScore == 0) {
          ToastUtils.showBottomToast("请先评分!");
          return;
        }
        if (figureScore == 0) {
          ToastUtils.showBottomToast("请先评分!");
          return;
        }
        if (serviceScore == 0) {
          ToastUtils.showBottomToast("请先评分!");
          return;
        }

        if (TextUtils.isEmpty(headerMaterialId)) {
          ToastUtils.showBottomToast("请选择头像!");
          return;
        }

        if (items.size() <= 0) {
          ToastUtils.showBottomToast("请选择相册!");
          return;
        }

        // searchParams is created once and reused, so on a later tap every key below is written
        // again with fresh values.
        if (searchParams == null) {
          searchParams = new SearchSellerParams();
        }

        if (mIvPrintUserTelSelect.isSelected()){
          searchParams.put("imgIsWater", "1");
        }else{
          searchParams.put("imgIsWater", "0");
        }

        // Optional fields are always sent, as empty strings when unset, so every request carries
        // the same keys.
        if (!TextUtils.isEmpty(xiaoXinMaterialId)) {
          searchParams.put("xiaoXinImage", xiaoXinMaterialId);
        } else {
          searchParams.put("xiaoXinImage", "");
        }

        if (!TextUtils.isEmpty(weiXinMaterialId)) {
          searchParams.put("weiXinImage", weiXinMaterialId);
        } else {
          searchParams.put("weiXinImage", "");
        }
        if (!TextUtils.isEmpty(telephone)) {
          searchParams.put("telephone", telephone);
        }else{
          searchParams.put("telephone", "");
        }
        // The shop id comes from the session, not from the form.
        searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));

        searchParams.put("workerHearder", headerMaterialId);
        searchParams.put("wNumber", workNumber);
        searchParams.put("faceScore", String.valueOf(faceScore));
        searchParams.put("serviceScore", String.valueOf(serviceScore));
        searchParams.put("figureScore", String.valueOf(figureScore));
        // Passes the adapter's list of upload beans together with the filled params; the null
        // check skips the call if initData has not created the presenter.
        if (certificatePresenter != null) {
          certificatePresenter.addCertificate((List) adapter.getItems(), searchParams);
        }
      }
    });
  }

  private void bindRadioGroup(RadioGroup radioGroup, final RadioButton first,
      final RadioButton second, final RadioButton third, final RadioButton fourth) {
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // A checked id that matches none of the four buttons leaves score at 0, which the submit
        // check rejects.
        int score = 0;
        if (checkedId == first.getId()) {
          score = 1;
        } else if (checkedId == second.getId()) {
          score = 2;
        } else if (checkedId == third.getId()) {
          score = 3;
        } else if (checkedId == fourth.getId()) {
          score = 4;
        }

        // Only the checked button gets the selected state, and none does when score is 0.
        first.setSelected(score == 1);
        second.setSelected(score == 2);
        third.setSelected(score == 3);
        fourth.setSelected(score == 4);

        // Groups are matched by id; for example, checking the fourth button of rg_taidu stores
        // serviceScore = 4.
        if (radioGroup.getId() == mRgFace.getId()) {
          faceScore = score;
        } else if (radioGroup.getId() == mRgShoufa.getId()) {
          figureScore = score;
        } else if (radioGroup.getId() == mRgTaidu.getId()) {
          serviceScore = score;
        }
      }
    });
  }

  private void showImageSourceDialog(final String type) {
    ItemDialog dialog = new ItemDialog(this).addItem("拍照").addItem("从相册中选择");
    dialog.setOnItemSelectedListener(new ItemBaseDialog.ItemClickListener() {
      @Override
      public void onItemClicked(int index) {
        // The type extra is the value that onActivityResult later reads into uploadTag.
        Intent intent = new Intent(getContext2(), ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRA_PICK_TYPE, type);
        // ItemDialog's indexes are 1-based: item 1, the first entry, is sent with TAKE and request
        // code 1; item 2 uses request code 2. The result handler treats both codes the same.
        if (index == 1) {
          intent.putExtra("TAKE", true);
          startActivityForResult(intent, 1);
        } else {
          startActivityForResult(intent, 2);
        }
      }
    });
    dialog.show();
  }

  @Override
  protected void initData() {
    // Both presenters attach this activity as their view, so their results arrive in the callbacks
    // below.
    certificatePresenter = new CertificatePresenter(new MultiUploadUseCase(new ImageUploadSubmit()));
    certificatePresenter.attachView(this);

    imagePresenter = new UploadPresenter();
    imagePresenter.attachView(this);
  }

  @Override
  public void requestData() {
  }

  @Override
  public void showUploadResult(MultiUploadModel model) {
    // Photo results are inserted at index 0 in the order received, ahead of the add slot.
    if ("PHOTOS".equals(uploadTag)) {
      items.addAll(0, model.uploadResultList);
      adapter.notifyDataSetChanged();
    } else {
      // Single-image slots use only the first result: its url is ApiConfig.photoBaseUrl plus the
      // path derived from its material id, and it is loaded as that slot's preview before the
      // delete icon is shown.
      MultiUploadModel.UploadResultListBean bean = model.uploadResultList.get(0);
      bean.url = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.materialId);
      if ("HEADER".equals(uploadTag)) {
        headerMaterialId = bean.materialId;
        ImageLoader.loadPreview(this, bean.url, mIvCertificateHeader);
        mIvDeleteHeader.setVisibility(View.VISIBLE);
      } else if ("XIAOXIN".equals(uploadTag)) {
        xiaoXinMaterialId = bean.materialId;
        ImageLoader.loadPreview(this, bean.url, mIvCertificateXiaoXinQrCode);
        mIvDeleteXiaoxinQrCode.setVisibility(View.VISIBLE);
      } else if ("WEIXIN".equals(uploadTag)) {
        weiXinMaterialId = bean.materialId;
        ImageLoader.loadPreview(this, bean.url, mIvCertificateWeiXinQrCode);
        mIvDeleteWeixinQrCode.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result code other than 1004, or a missing Intent, is ignored.
    if (resultCode != 1004 || data == null) {
      return;
    }

    // Both request codes from showImageSourceDialog are handled alike; the slot comes from the tag
    // in the returned Intent, not from the request code.
    if (requestCode == 1 || requestCode == 2) {
      uploadTag = data.getStringExtra(ImageGridActivity.EXTRA_PICK_TYPE);
      ArrayList<ImageItem> list =
          (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
      // An empty or null selection uploads nothing, although uploadTag has already taken the new
      // value.
      if (!ListUtils.isListEmptyOrNull(list)) {
        if (ListUtils.isListEmptyOrNull(imagePaths)) {
          // The list is created here when missing or empty, then cleared on each later pick.
          imagePaths = ListUtils.newList();
        }
        imagePaths.clear();
        for (ImageItem item : list) {
          imagePaths.add(item.path);
        }
        // All chosen paths go to one upload call, and the result comes back through
        // showUploadResult.
        imagePresenter.uploadImages(getContext2(), imagePaths);
      }
    }
  }

  @Override
  public Context getContext2() {
    return this;
  }

  @Override
  public void showResult(String result) {
    ToastUtils.showBottomToast(result);
    // The Intent serves only as result data: the caller receives RESULT_OK with success set to
    // true, and the screen closes.
    Intent intent = new Intent(this, SellerCertificateListActivity.class);
    intent.putExtra("success", true);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Upper bound for the photo grid's click rule; the item count it is compared with includes the
   * add slot.
   */
  public final int maxPhotos = 10;

  @Override
  public void hideLoading() {
    // Hiding the loading state is handed to the base class's empty-state display.
    showEmpty();
  }

  @Override
  public void showToast(String toast) {
    ToastUtils.showBottomToast(toast);
  }

  @Override
  public void showFailure(String message) {
    ToastUtils.showBottomToast(message);
  }
}
