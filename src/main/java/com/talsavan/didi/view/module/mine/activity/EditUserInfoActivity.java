/*
 * Lets the user change their nickname. The field starts with the session's current nickname, and
 * the title-bar action sends the trimmed new name through DefaultResultPresenter. The success
 * callback stores the name in the saved user info, posts a change event and closes the page. An
 * unchanged or blank name closes the page without any request. The loading dialog is created on
 * the first send and dismissed by either showResult or showToast.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.SellerInfoQuery;
import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.view.DefaultResultView;
import com.talsavan.didi.view.module.mine.presenter.DefaultResultPresenter;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.domian.usecase.SellerFilterUseCase2;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.UserHomePageDetailBean;

/**
 * 修改个人中心用户名界面
 */

public class EditUserInfoActivity extends BaseActivity implements DefaultResultView {


    @BindView(R.id.eidt_info)
    EditText mEidtInfo;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.txt_notice)
    TextView mTxtNotice;
    private Unbinder unbinder;
    private LoadingDialog progressDialog;
    /**
     * Reused across sends; only the nickName key is put into it.
     */
    SearchSellerParams params;
    private DefaultResultPresenter presenter;

    public static void start(Context context) {
        ActivityNavigator.getInstance().launch(context, EditUserInfoActivity.class, null);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_edit_userinfo, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void initViews() {
        // Binding must come first, since the next lines and the listeners use the bound views;
        // onDestroy undoes it through unbinder.
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initTitleFromActivity();
        mEidtInfo.setText(SessionManager.getInstance().getNickName());

    }

    @Override
    protected void initListener() {
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEidtInfo.setText("");
            }
        });
        setRightTitleClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with "abc" saved, " abc " trims to "abc" and only finishes. "   " trims
                // to empty and also only finishes.
                String nickName = mEidtInfo.getText().toString().trim();
                if (!SessionManager.getInstance().getNickName().equals(nickName) && !TextUtils.isEmpty(nickName)) {
                    if (progressDialog == null) {
                        progressDialog = LoadingDialog.create(EditUserInfoActivity.this);
                    }
                    progressDialog.setMessage("正在修改...");
                    progressDialog.show();
                    if (!TextUtils.isEmpty(mEidtInfo.getText().toString().trim())) {
                        if (params == null) {
                            params = new SearchSellerParams();
                        }
                        params.put("nickName", nickName);
                        // The key and value are passed along with params. showResult later reads
                        // the field again instead of using this value.
                        presenter.sendRequest(params, "nickName", nickName);
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new DefaultResultPresenter(new SellerFilterUseCase2(new SellerInfoQuery()));
        presenter.setView(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showResult(String phone, String promotionType) {
        progressDialog.dismiss();
        // The stored name is taken from the field as it is now, not from the value that was sent.
        String nickName = mEidtInfo.getText().toString().trim();
        UserHomePageDetailBean userInfo = SessionManager.getInstance().getUserInfo();
        userInfo.data.nickName = nickName;
        SessionManager.getInstance().saveUserInfo(userInfo);
        // Listeners on the event bus get the new name under this key string, so they must check
        // the same key.
        EventBusUtil.sendEvent(new Event("user_info_name_change263", nickName));
        finish();
    }
    @Override
    public void showToast(String message) {
        ToastUtils.showBottomToast(message);
        progressDialog.dismiss();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Context getContext2() {
        return this;
    }
}
