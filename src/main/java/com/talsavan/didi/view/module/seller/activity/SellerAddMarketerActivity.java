/*
 * Lets a seller create or edit a staff card holding a name, phone, work time, description, a
 * required header image and two optional images. The launching Intent picks the mode. A nonzero
 * "shopId" extra, together with "workerId", means edit: the existing record is loaded through the
 * detail presenter and fills the form. Otherwise a new record is added, using the shop id from the
 * session. A picked image comes back from ImageGridActivity and is uploaded, and the returned
 * material id lands in the slot named by uploadType. Text watchers and the upload callback keep
 * the filled flags and the header id in step with the commit button's look, while the commit
 * handler validates again and sends one shared param map to the add or edit presenter; both
 * success callbacks return RESULT_OK and finish.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.EditWorkerQuery;
import com.talsavan.data.remote.SellerDetailFetch;
import com.talsavan.data.remote.ShopWorkerFetch;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.PhoneUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.seller.presenter.ShopAddMinisterPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopWorkerDetailPresenter;
import com.talsavan.didi.view.module.seller.presenter.SellerStatisticsPresenter;
import com.talsavan.didi.view.module.seller.presenter.UploadPresenter;
import com.talsavan.didi.view.module.seller.view.MultiUploadView;
import com.talsavan.didi.view.module.seller.view.SellerToastView;
import com.talsavan.didi.view.module.seller.view.ShopMinisterView;
import com.talsavan.didi.view.module.seller.view.WorkerDetailView;
import com.talsavan.didi.view.widget.dialog.ItemBaseDialog;
import com.talsavan.didi.view.widget.dialog.ItemDialog;
import com.talsavan.didi.view.widget.text.GroupingTextWatcher;
import com.talsavan.didi.view.widget.text.SimpleTextWatcher;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.didi.weight.imagepicker.ImagePickerHelper;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopAddMinisterOrManageWokerBean;
import com.talsavan.domian.bean.ShopGetWorkerDetailBean;
import com.talsavan.domian.usecase.SellerStatUseCase;
import com.talsavan.domian.usecase.SellerStatusAltTask;
import com.talsavan.domian.usecase.StringPairTask;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 卖家 - 部长名片的添加与修改
 */
public class SellerAddMarketerActivity extends BaseActivity implements ShopMinisterView, WorkerDetailView, SellerToastView, MultiUploadView {


    @BindView(R.id.seller_business_card_market_header_iv)
    ImageView mSellerBusinessCardMarketHeaderIv;
    @BindView(R.id.seller_business_card_market_header_delete_iv)
    ImageView mSellerBusinessCardMarketHeaderDeleteIv;
    @BindView(R.id.seller_business_card_xiao_xin_iv)
    ImageView mSellerBusinessCardXiaoXinIv;
    @BindView(R.id.seller_business_card_xiao_xin_delete_iv)
    ImageView mSellerBusinessCardXiaoXinDeleteIv;
    /**
     * Review label for the XiaoXin image; only showWorkerDetail makes it visible, and deleting or
     * re-uploading that image hides it again.
     */
    @BindView(R.id.seller_business_card_xiao_xin_examineState)
    TextView mSellerBusinessCardXiaoXinState;
    @BindView(R.id.seller_business_card_wei_xin_iv)
    ImageView mSellerBusinessCardWeiXinIv;
    @BindView(R.id.seller_business_card_wei_xin_delete_iv)
    ImageView mSellerBusinessCardWeiXinDeleteIv;
    @BindView(R.id.seller_business_card_wei_xin_examineState)
    TextView mSellerBusinessCardWeiXinState;
    @BindView(R.id.seller_business_card_name_title_name_edit)
    EditText mSellerBusinessCardNameTitleNameEdit;
    @BindView(R.id.seller_business_card_name_title_tel_edit)
    EditText mSellerBusinessCardNameTitleTelEdit;
    @BindView(R.id.seller_business_card_work_time_txt)
    EditText mSellerBusinessCardWorkTimeTxt;
    @BindView(R.id.seller_business_card_work_des_txt)
    EditText mSellerBusinessCardWorkDesTxt;
    @BindView(R.id.seller_business_card_commit_bt)
    Button mSellerBusinessCardCommitBt;
    /**
     * Visible only when a loaded record has examineState 0; states 1 and 2 hide it.
     */
    @BindView(R.id.seller_business_card_examine_state_iv)
    ImageView mSellerBusinessCardExamineStateIv;
    /**
     * Created in initData in both modes, but the commit handler calls it only when shopId and
     * workerId are not both nonzero.
     */
    private ShopAddMinisterPresenter addWorkerPresenter;
    /**
     * This and editWorkerPresenter are created only in edit mode and stay null otherwise, which is
     * why requestData, the commit handler and onDestroy null-check them.
     */
    private ShopWorkerDetailPresenter workerDetailPresenter;
    private UploadPresenter uploadPresenter;

    private SellerStatisticsPresenter editWorkerPresenter;
    /**
     * Both stay 0 unless Intent extras set them; every mode check requires both to be nonzero for
     * the edit path.
     */
    private int workerId;
    private int shopId;

    /**
     * True while the matching required field has text; the watchers recompute them on each change
     * and showWorkerDetail sets them after filling the form.
     */
    private boolean nameFilled;
    private boolean workTimeFilled;
    private boolean phoneFilled;
    /**
     * Values as loaded by showWorkerDetail; the edit commit sends a field only when it differs
     * from these, so before the detail arrives any non-empty input counts as changed.
     */
    private String originalWorkTime = "";
    private String originalName = "";
    private String originalTelephone = "";

    /**
     * Material ids from uploads or the loaded record; delete handlers set them to null, and
     * TextUtils.isEmpty treats null and "" alike as no image. A header id is required to commit.
     */
    private String headerImageId = "";
    private String xiaoXinImageId = "";
    private String weiXinImageId = "";
    /**
     * One of "HEADER", "XIAOXIN" or "WEIXIN", taken from the picker result in onActivityResult and
     * read by showUploadResult to choose which slot the upload fills; null before the first pick.
     */
    private String uploadType;
    private Unbinder unbinder;

    @Override
    public View createView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.seller_manage_business_card_activity, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (uploadPresenter != null) {
            uploadPresenter.release();
        }

        if (addWorkerPresenter != null) {
            addWorkerPresenter.release();
        }

        if (editWorkerPresenter != null) {
            editWorkerPresenter.release();
        }

        if (workerDetailPresenter != null) {
            workerDetailPresenter.release();
        }
        if (searchParams != null) {
            searchParams.clear();
            searchParams = null;
        }

    }

    @Override
    protected void applyLowProfile() {
        unbinder = ButterKnife.bind(this);

        initStatusBar();
        if (getIntent().getIntExtra("shopId", 0) != 0) {
            shopId = getIntent().getIntExtra("shopId", 0);
            workerId = getIntent().getIntExtra("workerId", 0);
            setTitleText("修改部长");
        } else {
            initTitleFromActivity();
        }

    }

    @Override
    protected void initListener() {
        // Each image tap configures the picker for its slot, then opens the chooser tagged with a
        // slot string that later returns as uploadType; RxUtils throttles repeated taps.
        RxUtils.setClickThrottle(mSellerBusinessCardMarketHeaderIv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ImagePickerHelper.setupForHeader();
                showImagePicker("HEADER");
            }
        });
        RxUtils.setClickThrottle(mSellerBusinessCardXiaoXinIv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ImagePickerHelper.setupForXiaoXin();
                showImagePicker("XIAOXIN");
            }
        });
        RxUtils.setClickThrottle(mSellerBusinessCardWeiXinIv, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ImagePickerHelper.setupForWeiXin();

                showImagePicker("WEIXIN");
            }
        });

        // Resets the header to the placeholder and clears its id, so commit is refused until a new
        // header is uploaded. updateCommitButton is not called here, so the button keeps its look
        // until another field changes.
        mSellerBusinessCardMarketHeaderDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable = getResources().getDrawable(R.mipmap.seller_add_image_code);
                mSellerBusinessCardMarketHeaderIv.setImageDrawable(drawable);
                mSellerBusinessCardMarketHeaderDeleteIv.setVisibility(View.GONE);
                headerImageId = null;
            }
        });

        // Also hides the review label; the cleared id is sent as "" on the next commit.
        mSellerBusinessCardXiaoXinDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable = getResources().getDrawable(R.mipmap.seller_add_image_code);
                mSellerBusinessCardXiaoXinIv.setImageDrawable(drawable);
                mSellerBusinessCardXiaoXinDeleteIv.setVisibility(View.GONE);
                mSellerBusinessCardXiaoXinState.setVisibility(View.GONE);
                xiaoXinImageId = null;
            }
        });


        mSellerBusinessCardWeiXinDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable = getResources().getDrawable(R.mipmap.seller_add_image_code);
                mSellerBusinessCardWeiXinIv.setImageDrawable(drawable);
                mSellerBusinessCardWeiXinDeleteIv.setVisibility(View.GONE);
                mSellerBusinessCardWeiXinState.setVisibility(View.GONE);
                weiXinImageId = null;
            }
        });

        // super runs first so GroupingTextWatcher's own handling still applies. isEmpty keeps the
        // flag's previous value, and the button is redrawn only when the flag flips: typing a
        // first digit redraws, a second digit does not.
        mSellerBusinessCardNameTitleTelEdit.addTextChangedListener(new GroupingTextWatcher(mSellerBusinessCardNameTitleTelEdit) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                boolean isEmpty = phoneFilled;

                if (s.length() > 0) {
                    phoneFilled = true;
                } else {
                    phoneFilled = false;
                }

                if (isEmpty != phoneFilled) {
                    updateCommitButton();
                }
            }
        });


        // Same flip-only logic as the phone watcher, without a super call.
        mSellerBusinessCardNameTitleNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = nameFilled;

                if (s.length() > 0) {
                    nameFilled = true;
                } else {
                    nameFilled = false;
                }

                if (isEmpty != nameFilled) {
                    updateCommitButton();
                }

            }
        });

        // Same flip-only logic for the work time field.
        mSellerBusinessCardWorkTimeTxt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEmpty = workTimeFilled;

                if (s.length() > 0) {
                    workTimeFilled = true;
                } else {
                    workTimeFilled = false;
                }

                if (isEmpty != workTimeFilled) {
                    updateCommitButton();
                }

            }
        });


        // The button look is not consulted here; these checks alone decide whether a request is
        // sent.
        RxUtils.setClickThrottle(mSellerBusinessCardCommitBt, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {


                final String name = mSellerBusinessCardNameTitleNameEdit.getText().toString();
                // Spaces are stripped before checking, so "138 0000 0000" is validated and sent as
                // "13800000000".
                final String tel = mSellerBusinessCardNameTitleTelEdit.getText().toString().replace(" ", "");
                final String workTime = mSellerBusinessCardWorkTimeTxt.getText().toString();
                final String info = mSellerBusinessCardWorkDesTxt.getText().toString();


                // Checks run in order: name, phone present, phone format, work time, header. The
                // first failure shows a toast and returns with nothing sent. The description and
                // both extra images are optional.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showBottomToast("请输入部长姓名");
                    return;
                }

                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showBottomToast("请输入手机号码");
                    return;
                }

                if (!PhoneUtils.isPhoneNumber(tel)) {
                    ToastUtils.showBottomToast("电话号码格式错误");
                    return;
                }


                if (TextUtils.isEmpty(workTime)) {
                    ToastUtils.showBottomToast("请输入工作时间");
                    return;
                }

                if (TextUtils.isEmpty(headerImageId)) {
                    ToastUtils.showBottomToast("请选择部长头像!");
                    return;
                }


                // The same map is reused on every click and cleared only in onDestroy, so keys put
                // on an earlier click remain in later requests.
                if (searchParams == null) {
                    searchParams = new SearchSellerParams();
                }

                // Optional values are always put, as "" when empty or null, so a deleted image is
                // sent as "".
                if (!TextUtils.isEmpty(info)) {
                    searchParams.put("content", info);
                } else {
                    searchParams.put("content", "");
                }

                if (!TextUtils.isEmpty(weiXinImageId)) {
                    searchParams.put("weiXinImage", weiXinImageId);
                } else {
                    searchParams.put("weiXinImage", "");
                }

                if (!TextUtils.isEmpty(xiaoXinImageId)) {
                    searchParams.put("xiaoXinImage", xiaoXinImageId);
                } else {
                    searchParams.put("xiaoXinImage", "");
                }


                // The request is refused when both extra images carry the same id. This runs after
                // the puts above, so those values stay in the map even though nothing is sent.
                if (!TextUtils.isEmpty(xiaoXinImageId) && !TextUtils.isEmpty(weiXinImageId)) {
                    if (xiaoXinImageId.equals(weiXinImageId)) {
                        ToastUtils.showBottomToast("上传错误,请重新上传微信或小信图片!");
                        return;
                    }
                }

                // Edit path: name, phone and work time are put only when changed from the loaded
                // originals, while the header id (under key "hearder"), shopId and workerId are
                // always put. The phone field is disabled in this mode, so telephone normally
                // matches its original.
                if (shopId != 0 && workerId != 0) {
                    if (!TextUtils.equals(originalName, name)) {
                        searchParams.put("workerName", name);
                    }
                    if (!TextUtils.equals(originalTelephone, tel)) {
                        searchParams.put("telephone", tel);
                    }
                    if (!TextUtils.equals(originalWorkTime, workTime)) {
                        searchParams.put("workerTime", workTime);
                    }
                    searchParams.put("hearder", headerImageId);
                    searchParams.put("shopId", String.valueOf(shopId));
                    searchParams.put("workerId", String.valueOf(workerId));
                    if (editWorkerPresenter != null) {
                        editWorkerPresenter.loadStatistics(searchParams);
                    }
                } else {
                    // Add path: the local shopId shadows the field and comes from the session
                    // user, the header goes under "headImage", workerType is always "2", and every
                    // field is sent.
                    int shopId = SessionManager.getInstance().getUserInfo().data.shopId;
                    searchParams.put("workerName", name);
                    searchParams.put("telephone", tel);
                    searchParams.put("workerTime", workTime);
                    searchParams.put("headImage", headerImageId);
                    searchParams.put("shopId", String.valueOf(shopId));
                    searchParams.put("workerType", "2");
                    if (addWorkerPresenter != null) {
                        addWorkerPresenter.addMinister(searchParams);
                    }
                }


            }
        });


        // Sets the initial button look; in add mode all flags are false and no header exists, so
        // the default look applies.
        updateCommitButton();
        //若工号有值则禁止修改电话
        if (shopId != 0 && workerId != 0) {
            mSellerBusinessCardNameTitleTelEdit.setEnabled(false);
        }

    }

    /**
     * Changes only the background and selected state, never clickability. All three flags and a
     * non-empty header id are needed for the active look.
     */
    private void updateCommitButton() {
        if (nameFilled && workTimeFilled && phoneFilled && !TextUtils.isEmpty(headerImageId)) {
            mSellerBusinessCardCommitBt.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_certificer_good1_bg));
            mSellerBusinessCardCommitBt.setSelected(true);
        } else {
            mSellerBusinessCardCommitBt.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_button_def_bg));
            mSellerBusinessCardCommitBt.setSelected(false);
        }
    }


    private void setSubmitEnabled(boolean flag) {
    }

    @Override
    protected void initData() {

        addWorkerPresenter = new ShopAddMinisterPresenter(new SellerStatUseCase(new SellerDetailFetch()));
        addWorkerPresenter.setView(this);
        uploadPresenter = new UploadPresenter();
        uploadPresenter.setView(this);

        if (shopId != 0 && workerId != 0) {
            editWorkerPresenter = new SellerStatisticsPresenter(new SellerStatusAltTask(new EditWorkerQuery()));
            editWorkerPresenter.setView(this);
            workerDetailPresenter = new ShopWorkerDetailPresenter(new StringPairTask(new ShopWorkerFetch()));
            workerDetailPresenter.setView(this);
            mSellerBusinessCardCommitBt.setClickable(true);
            mSellerBusinessCardCommitBt.setSelected(true);
            loadEditData();
            requestData();
        }
    }

    //加载具体的部长信息
    @Override
    public void requestData() {
        // Does nothing in add mode because the presenter is null there; ids go to the presenter as
        // strings.
        if (workerId != 0 && shopId != 0 && workerDetailPresenter != null) {
            workerDetailPresenter.loadWorkerDetail(String.valueOf(shopId), String.valueOf(workerId));
        }
    }

    @Override
    public void showWorkerDetail(ShopGetWorkerDetailBean workerBean) {

        // examineState 0 shows the review icon and 1 or 2 hide it; any other value leaves the icon
        // as it was.
        if (workerBean.data.examineState == 0) {// 审核中
            mSellerBusinessCardExamineStateIv.setVisibility(View.VISIBLE);
            mSellerBusinessCardExamineStateIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_market_check_state_examine));
            setSubmitEnabled(true);
        } else if (workerBean.data.examineState == 1) {
            mSellerBusinessCardExamineStateIv.setVisibility(View.GONE);
            setSubmitEnabled(true);
        } else if (workerBean.data.examineState == 2) {
            mSellerBusinessCardExamineStateIv.setVisibility(View.GONE);
            setSubmitEnabled(true);
        }

        // Each field is filled only when the server value is non-empty. setText already fires the
        // watcher, and the flag is then set explicitly; the value is also kept as the original for
        // the edit diff.
        if (!TextUtils.isEmpty(workerBean.data.workerName)) {
            mSellerBusinessCardNameTitleNameEdit.setText(workerBean.data.workerName);
            originalName = workerBean.data.workerName;
            nameFilled = true;
        }


        if (!TextUtils.isEmpty(workerBean.data.telephone)) {
            mSellerBusinessCardNameTitleTelEdit.setText(workerBean.data.telephone);
            originalTelephone = workerBean.data.telephone;
            phoneFilled = true;
        }

        if (!TextUtils.isEmpty(workerBean.data.workTime)) {
            mSellerBusinessCardWorkTimeTxt.setText(workerBean.data.workTime);
            originalWorkTime = workerBean.data.workTime;
            workTimeFilled = true;
        }

        // Loaded ids are kept, so an untouched image is resent unchanged; previews load from
        // photoBaseUrl plus the transformed id path.
        if (!TextUtils.isEmpty(workerBean.data.hearder)) {
            mSellerBusinessCardMarketHeaderDeleteIv.setVisibility(View.VISIBLE);
            headerImageId = workerBean.data.hearder;
            String image = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(workerBean.data.hearder);
            GlideApp.with(this).load(image).into(mSellerBusinessCardMarketHeaderIv);
        }

        if (!TextUtils.isEmpty(workerBean.data.xiaoXinImage)) {
            mSellerBusinessCardXiaoXinDeleteIv.setVisibility(View.VISIBLE);
            xiaoXinImageId = workerBean.data.xiaoXinImage;
            String image = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(workerBean.data.xiaoXinImage);

            GlideApp.with(this).load(image).into(mSellerBusinessCardXiaoXinIv);

            // State 1 shows "审核中", 2 hides the label, and any other value, including 0, shows
            // "已拒绝".
            if (workerBean.data.xiaoXinImageState == 1) {
                mSellerBusinessCardXiaoXinState.setVisibility(View.VISIBLE);
                mSellerBusinessCardXiaoXinState.setText("审核中");
            } else if (workerBean.data.xiaoXinImageState == 2) {
                mSellerBusinessCardXiaoXinState.setVisibility(View.GONE);
            } else {
                //已拒绝
                mSellerBusinessCardXiaoXinState.setVisibility(View.VISIBLE);
                mSellerBusinessCardXiaoXinState.setText("已拒绝");
            }
        }


        if (!TextUtils.isEmpty(workerBean.data.weiXinImage)) {
            mSellerBusinessCardWeiXinDeleteIv.setVisibility(View.VISIBLE);
            weiXinImageId = workerBean.data.weiXinImage;
            String image = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(workerBean.data.weiXinImage);
            GlideApp.with(this).load(image).into(mSellerBusinessCardWeiXinIv);

            if (workerBean.data.weiXinImageState == 1) {
                mSellerBusinessCardWeiXinState.setVisibility(View.VISIBLE);
                mSellerBusinessCardWeiXinState.setText("审核中");
            } else if (workerBean.data.weiXinImageState == 2) {
                mSellerBusinessCardWeiXinState.setVisibility(View.GONE);
            } else {
                //已拒绝
                mSellerBusinessCardWeiXinState.setVisibility(View.VISIBLE);
                mSellerBusinessCardWeiXinState.setText("已拒绝");
            }
        }

        if (!TextUtils.isEmpty(workerBean.data.content)) {
            mSellerBusinessCardWorkDesTxt.setText(workerBean.data.content);
        }

        // Loading ends only here, and the button is redrawn from the flags and header id set
        // above.
        hideLoading();

        updateCommitButton();

    }


    @Override
    public void showSellerToast(String message) {
        ToastUtils.showBottomToast(message);
        Intent intent = new Intent(this, SellerMarketerListActivity.class);
        intent.putExtra("success", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showUploadResult(MultiUploadModel data) {
        // Only the first upload result is used; its preview URL is rebuilt from materialId the
        // same way as in showWorkerDetail.
        MultiUploadModel.UploadResultListBean bean = data.uploadResultList.get(0);
        bean.url = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.materialId);
        if ("HEADER".equals(uploadType)) {
            headerImageId = bean.materialId;
            ImageLoader.loadPreview(this, bean.url, mSellerBusinessCardMarketHeaderIv);
            mSellerBusinessCardMarketHeaderDeleteIv.setVisibility(View.VISIBLE);

        }

        // A fresh XiaoXin image hides the old review label, since it has no review state yet;
        // WeiXin below does the same.
        if ("XIAOXIN".equals(uploadType)) {
            xiaoXinImageId = bean.materialId;
            ImageLoader.loadPreview(this, bean.url, mSellerBusinessCardXiaoXinIv);
            mSellerBusinessCardXiaoXinDeleteIv.setVisibility(View.VISIBLE);
            mSellerBusinessCardXiaoXinState.setVisibility(View.GONE);
        }


        if ("WEIXIN".equals(uploadType)) {
            weiXinImageId = bean.materialId;
            ImageLoader.loadPreview(this, bean.url, mSellerBusinessCardWeiXinIv);
            mSellerBusinessCardWeiXinDeleteIv.setVisibility(View.VISIBLE);
            mSellerBusinessCardWeiXinState.setVisibility(View.GONE);
        }


        // Runs even when uploadType matches no slot, in which case nothing else changes.
        updateCommitButton();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is handled. Request codes 1 and 2 come from showImagePicker, and
        // uploadType is read back from the result, so the picker must return the EXTRA_UPLOAD_TYPE
        // it was given.
        if (resultCode == 1004) {
            // 1 拍照, 2 相册
            if (data != null && (requestCode == 1 || requestCode == 2)) {

                uploadType = data.getStringExtra(ImageGridActivity.EXTRA_UPLOAD_TYPE);
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) (data.getSerializableExtra("extra_result_items"));
                // A null or empty selection is ignored; otherwise only the first image's path is
                // uploaded.
                if (!ListUtils.isListEmptyOrNull(images)) {
                    uploadPresenter.uploadImage(getContext2(), images.get(0).path);
                }
            }
        }
    }

    @Override
    public Context getContext2() {
        return this;
    }


    public void loadEditData() {
        // Only shows the loading state; showWorkerDetail calls hideLoading once data arrives.
        showLoading();
    }


    @Override
    public void hideLoading() {
        // Ending the load is delegated to BaseActivity's showEmpty.
        showEmpty();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showBottomToast(message);
    }

    @Override
    public void showError(String message) {
        showError2(message);
    }


    private void showImagePicker(final String type) {
        // Dialog index 1 opens the picker with "TAKE" and request code 1; any other index uses
        // request code 2. The slot type travels as EXTRA_UPLOAD_TYPE so the result can route the
        // upload.
        ItemDialog dialog = new ItemDialog(this).addItem("拍照").addItem("从相册中选择");
        dialog.setOnItemSelectedListener(new ItemBaseDialog.ItemClickListener() {
            @Override
            public void onItemClicked(int index) {
                Intent intent2 = new Intent(getContext2(), ImageGridActivity.class);
                intent2.putExtra(ImageGridActivity.EXTRA_UPLOAD_TYPE, type);
                if (index == 1) {
                    intent2.putExtra("TAKE", true);  // 是否是直接打开相机
                    startActivityForResult(intent2, 1);
                } else {
                    startActivityForResult(intent2, 2);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showAddMinisterResult(ShopAddMinisterOrManageWokerBean bean) {
        // Shows the server's msg, then ends the same way as showSellerToast: RESULT_OK with
        // "success" set to true, then finish.
        ToastUtils.showBottomToast(bean.msg);
        Intent intent = new Intent(this, SellerMarketerListActivity.class);
        intent.putExtra("success", true);
        setResult(RESULT_OK, intent);
        finish();
    }
}
