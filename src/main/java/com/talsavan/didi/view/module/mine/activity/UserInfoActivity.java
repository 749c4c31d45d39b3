/*
 * Shows and edits the signed-in user's profile (avatar, name, sex, city) from the session's cached
 * user info. Avatar edits run through an image picker, then an upload presenter, then a field
 * update. Sex and city edits go straight to a field update. Each field update sends one key/value
 * pair through DefaultResultPresenter, and showResult writes the confirmed value back into the
 * session bean. Name and city values from other screens arrive as EventBus events. A single lazily
 * created LoadingDialog is shown per request and dismissed on either the result or the error
 * toast.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.SellerInfoQuery;
import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.MaskUtils;
import com.talsavan.didi.util.PageState;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.ActivityStack;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.activity.DialogCommodityTimeValideActivity;
import com.talsavan.didi.view.module.didi.activity.DialogVipTipsActivity;
import com.talsavan.didi.view.module.mine.view.DefaultResultView;
import com.talsavan.didi.view.module.mine.presenter.DefaultResultPresenter;
import com.talsavan.didi.view.module.seller.presenter.UploadPresenter;
import com.talsavan.didi.view.module.seller.view.MultiUploadView;
import com.talsavan.didi.view.widget.dialog.ItemBaseDialog;
import com.talsavan.didi.view.widget.dialog.ItemDialog;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.weight.glide.ImageLoader;
import com.talsavan.didi.weight.imagepicker.ImagePickerHelper;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.usecase.SellerFilterUseCase2;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserHomePageDetailBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity implements DefaultResultView, MultiUploadView {
    @BindView(R.id.iv_user_icon)
    ImageView mImageviewUserIcon;
    @BindView(R.id.rl_select_avatar)
    RelativeLayout mRlSelectAvatar;
    @BindView(R.id.txt_user_name)
    TextView mTxtUserName;
    @BindView(R.id.rl_edit_username)
    RelativeLayout mRlEditUsername;
    @BindView(R.id.txt_user_sex)
    TextView mTxtUserSex;
    @BindView(R.id.rl_select_sex)
    RelativeLayout mRlSelectSex;
    @BindView(R.id.txt_user_city)
    TextView mTxtUserCity;
    @BindView(R.id.rl_select_city)
    RelativeLayout mRlSelectCity;
    private Unbinder unbinder;

    /**
     * A non-zero edit flag makes the page open with a toast asking the user to complete their
     * profile.
     */
    public static void start(Context context, int edit) {
        launch(context, UserInfoActivity.class,
                BundleBuilder.create().putInt("edit", edit).build());
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_edit_userinfo_layout, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views that ButterKnife bound in applyLowProfile. Detaching both presenters
        // created in initData stops their callbacks from reaching this destroyed view.
        unbinder.unbind();
        sellerPresenter.detach();
        userInfoPresenter.detach();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void applyLowProfile() {
        // Binds the annotated view fields here, so these views are only usable from this point on.
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initTitleFromActivity();
        // getInt returns 0 when the key is absent, so launches without the extra skip the toast.
        if (getLaunchBundle() != null && getLaunchBundle().getInt("edit") != 0) {
            ToastUtils.showBottomToast("请先完善您的个人信息!");
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        if ( SessionManager.getInstance().getUserInfo() != null) {
            final UserHomePageDetailBean bean = SessionManager.getInstance().getUserInfo();
            // The displayed name is derived from both the nickname and the telephone by
            // MaskUtils.maskPhone.
            mTxtUserName.setText(MaskUtils.maskPhone(bean.data.nickName, bean.data.telephone));
            // Only codes 1 and 2 set a label; any other value leaves the layout's default text.
            if (bean.data.sex == 1) {
                mTxtUserSex.setText("男");
            } else if (bean.data.sex == 2) {
                mTxtUserSex.setText("女");
            }
            mTxtUserCity.setText(bean.data.city);
            if (!TextUtils.isEmpty(bean.data.headimgurl)) {
                String path = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.data.headimgurl);
                // The avatar is loaded only when a path is stored. Skipping the memory cache keeps
                // an earlier cached bitmap from being shown in place of a newly replaced one.
                ImageLoader.with(this).load(path).centerCrop()
                        .placeholder(R.mipmap.image_user_icon_def)
                        .error(R.mipmap.image_user_icon_def)
                        .skipMemoryCache()
                        .into(mImageviewUserIcon);
            }
        }
    }

    @Override
    protected void initListener() {
        findViewCached(R.id.rl_select_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarDialog();
            }
        });
        // The username, sex and city rows use throttled clicks, which limits repeated taps that
        // would open duplicate screens or dialogs.
        RxUtils.setClickThrottle(findViewCached(R.id.rl_edit_username), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                EditUserInfoActivity.start(UserInfoActivity.this);
            }

        });
        RxUtils.setClickThrottle(findViewCached(R.id.rl_select_sex), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showSexDialog();
            }
        });
        RxUtils.setClickThrottle(findViewCached(R.id.rl_select_city), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectCityActivity.launch(UserInfoActivity.this, SelectCityActivity.class);
            }
        });
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitPage();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // exitPage runs first, and the key event is still passed to the superclass afterwards.
            exitPage();
        }
        return super.onKeyDown(keyCode, event);
    }
    private void exitPage() {
        // With more than two entries on the stack, the entry at index size-2 is finished. For
        // example, with a size of 3, index 1 is closed.
        if (ActivityStack.size() > 2) {
            if (ActivityStack.getActivity(ActivityStack.size() - 2) != null) {
                ActivityStack.getActivity(ActivityStack.size() - 2).finish();
            }
        }
        // The follow-up dialogs are considered only after a password reset has completed. Clearing
        // the flag afterwards means they are launched once for each completion.
        if (PageState.getInstance().getResetPasswordDone()) {
            if (PageState.getInstance().getResetPasswordRequired()) {
                DialogVipTipsActivity.start(getContext2());
            }
            if (PageState.getInstance().getUserInfoRequired()) {
                DialogCommodityTimeValideActivity.start(getContext2());
            }
            PageState.getInstance().setResetPasswordDone(false);
        }
        finish();
    }

    @Override
    protected void initData() {
        // These presenters are detached in onDestroy, and updateUserInfo and onActivityResult need
        // them to exist.
        userInfoPresenter = new DefaultResultPresenter(new SellerFilterUseCase2(new SellerInfoQuery()));
        userInfoPresenter.setView(this);
        sellerPresenter = new UploadPresenter();
        sellerPresenter.setView(this);
    }

    private void showSexDialog() {
        ItemDialog dialog = new ItemDialog(this)
                .addItem("男")
                .addItem("女");
        dialog.setOnItemSelectedListener(new ItemBaseDialog.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                if (position == 1) {
                    updateUserInfo("sex", "1");
                } else {
                    updateUserInfo("sex", "2");
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showUploadResult(MultiUploadModel model) {
        String materialId = model.uploadResultList.get(0).materialId;
        String path = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(materialId);
        ImageLoader.with(this).load(path)
                .placeholder(R.mipmap.image_preview_def)
                .error(R.mipmap.image_preview_def)
                .skipMemoryCache()
                .into(mImageviewUserIcon);
        // The preview is shown before the server confirms; the session is updated only in
        // showResult.
        updateUserInfo("headimgurl", materialId);
    }

    /**
     * One params object is reused and cleared on every call, so each request carries exactly one
     * field. Type and value are also handed to the presenter so that showResult can apply them
     * once the request succeeds.
     */
    public void updateUserInfo(String type, String value) {
        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        // The dialog stays up until showResult or showToast dismisses it.
        loadingDialog.setMessage("正在修改...");
        loadingDialog.show();
        searchParams.clear();
        searchParams.put(type, value);
        userInfoPresenter.sendRequest(searchParams, type, value);
    }

    private DefaultResultPresenter userInfoPresenter;
    private UploadPresenter sellerPresenter;

    private SearchSellerParams searchParams;

    private LoadingDialog loadingDialog;

    /**
     * Runs on the main thread because it changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void infoChage(Event event) {
        switch (event.getCode()) {
            // A name change only updates the label here and sends no request.
            case "user_info_name_change263":
                mTxtUserName.setText((String) event.getData());
                break;
            case "user_info_city_change265":
                // A city change updates the label right away and also sends a city update.
                // showResult then sets the label again and stores the city.
                if (event.getData() != null) {
                    mTxtUserCity.setText((CharSequence) event.getData());
                    updateUserInfo("city", (String) event.getData());
                }
                break;
        }
    }

    @Override
    public void showResult(String key, String value) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        final UserHomePageDetailBean bean = SessionManager.getInstance().getUserInfo();
        Event<String> pendingEvent = null;
        if ("headimgurl".equals(key)) {
            bean.data.headimgurl = value;
            pendingEvent = new Event<>("user_info_header_change272", value);
        } else if ("sex".equals(key)) {
            if ("1".equals(value)) {
                mTxtUserSex.setText("男");
            } else if ("2".equals(value)) {
                mTxtUserSex.setText("女");
            }
            // Integer.valueOf parses the "1" or "2" sent by showSexDialog.
            bean.data.sex = Integer.valueOf(value);
            pendingEvent = new Event<>("user_info_sex_change273", value);
        } else if ("city".equals(key)) {
            mTxtUserCity.setText(value);
            bean.data.city = value;
        }
        // The whole bean is saved for every key, including keys that match none of the branches.
        SessionManager.getInstance().saveUserInfo(bean);
        if (pendingEvent != null) {
            EventBusUtil.sendEvent(pendingEvent);
        }
    }

    @Override
    public void hideLoading() {
        // Delegates to the base class's empty state.
        showEmpty();
    }

    @Override
    public void showToast(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showBottomToast(message);
    }

    private void showAvatarDialog() {
        ItemDialog dialog = new ItemDialog(this)
                .addItem("拍照")
                .addItem("从相册中选择");
        dialog.setOnItemSelectedListener(new ItemBaseDialog.ItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Clears the picker's previous selection before each new pick.
                ImagePickerHelper.clear();
                Intent localIntent = new Intent(UserInfoActivity.this, ImageGridActivity.class);
                if (position == 1) {
                    // Request code 1 adds the TAKE extra and code 2 omits it; onActivityResult
                    // handles both codes the same way.
                    localIntent.putExtra("TAKE", true);
                    startActivityForResult(localIntent, 1);
                } else {
                    startActivityForResult(localIntent, 2);
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1004 with data is treated as a picker result; every other result goes
        // to the superclass.
        if (resultCode == 1004 && data != null) {
            switch (requestCode) {
                case 1:
                case 2:
                    ArrayList<ImageItem> selectedImages = (ArrayList) data.getSerializableExtra("extra_result_items");
                    // 头像,只上传一张
                    if (!ListUtils.isListEmptyOrNull(selectedImages)) {
                        sellerPresenter.uploadImage(getContext2(), selectedImages.get(0).path);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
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
    public void requestData() {

    }
}
