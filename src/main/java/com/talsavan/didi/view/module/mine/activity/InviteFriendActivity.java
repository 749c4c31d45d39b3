/*
 * Shows the signed-in user's invite code and invite counts, and lets the user share an invite link
 * to a WeChat chat, the WeChat timeline or QQ. initData builds MyInviteCodePresenter, and
 * requestData asks it for the code by shop id. The presenter answers through showInviteCode, which
 * stores the code in inviteCode, saves it into the session's user info and fills the bound text
 * views. The share handlers set up in initListener read inviteCode and build their link from
 * ApiConfig.inviteUrl plus the code. Views are bound in applyLowProfile and unbound in onDestroy,
 * where the presenter is also detached.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.ShopDetailApi;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.mine.contract.InviteCodeView;
import com.talsavan.didi.view.module.mine.presenter.MyInviteCodePresenter;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.GetMyInviteCodeBean;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.talsavan.domian.usecase.SellerTagUseCase;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class InviteFriendActivity extends BaseActivity implements InviteCodeView {
    private Unbinder mUnbinder;

    /**
     * Created in initData; while it is null, requestData does nothing.
     */
    private MyInviteCodePresenter presenter;
    /**
     * Kept as a field so onActivityResult can pass the QQ result to the listener the last share
     * used. It is null until the first shareToQQ, and each share replaces it.
     */
    private IUiListener qqListener;
    /**
     * Only showInviteCode sets this; until then it is null, and both share methods stop with a
     * toast.
     */
    private String inviteCode;

    @BindView(R.id.txt_title8)
    TextView mAlreadyGetRewards;
    @BindView(R.id.invite_friend_share_qr_code_title_txt)
    TextView mInviteFriendShareQrCodeTitle;
    @BindView(R.id.txt_invite_code)
    TextView mTxtInviteCode;
    @BindView(R.id.invite_friend_qr_code_iv)
    ImageView mInviteFriendQrCodeIv;
    @BindView(R.id.txt_invite_xiao_xin_friend)
    TextView mTxtInviteXiaoXinFriend;
    @BindView(R.id.txt_invite_wx_friend)
    TextView mTxtInviteWxFriend;
    @BindView(R.id.txt_invite_wx_friend_circle)
    TextView mTxtInviteWxFriendCircle;
    @BindView(R.id.txt_invite_QQ_friend)
    TextView mTxtInviteQQFriend;
    @BindView(R.id.txt_invited_friend_nums_txt)
    TextView mTxtInvitedFriendNumsTxt;
    @BindView(R.id.txt_invited_friend_rewards_txt)
    TextView mTxtInvitedFriendRewardsTxt;
    /*微信AppId*/
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created and registered on the first WeChat share, then reused for later shares.
     */
    private IWXAPI wxApi;

    /**
     * When toFriend is true, sends to the chat scene with a title and a description holding the
     * code. When false, sends to the timeline with only a title. For example, with code "AB12" the
     * link is ApiConfig.inviteUrl + "AB12" in both cases.
     */
    private void shareToWeChat(boolean toFriend) {
        // The link and text need the code, so sharing is refused until showInviteCode has run.
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.showBottomToast("未获取到邀请码，请重试");
            return;
        }
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
            wxApi.registerApp(WECHAT_APP_ID);
        }
        // Checked before any message is built, so nothing is sent when WeChat is not installed.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showBottomToast("您还未安装微信客户端");
            return;

        }
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = ApiConfig.inviteUrl + inviteCode;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        if (toFriend) {
            wxMediaMessage.title = "夜游团 - 超级夜蒲神器";
            wxMediaMessage.description = "精选桑拿水疗/养生浴足/推拿按摩\t组队团购特价优惠.\t邀请码:" + inviteCode;
        } else {
            wxMediaMessage.title = "夜游团 - 超级夜蒲神器";
        }
        // The thumbnail is the launcher icon, decoded again on every share.
        wxMediaMessage.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用于唯一标识一个请求
        req.message = wxMediaMessage;
        // The same toFriend flag picks the scene, so the text and the destination always match.
        req.scene = toFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * Builds a QQ share Bundle whose title, summary and target link match the WeChat chat share.
     * The image is a local file path from getContext2.
     */
    private void shareToQQ() {
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.showBottomToast("未获取到邀请码，请重试");
            return;
        }
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "夜游团 - 超级夜蒲神器");
        params.putString("summary", "精选桑拿水疗/养生浴足/推拿按摩\t组队团购特价优惠.\t邀请码:" + inviteCode);
        params.putString("targetUrl", ApiConfig.inviteUrl + inviteCode);
        // getContext2 writes the icon file on each share before the path is passed on.
        params.putString("imageUrl", getContext2());
        params.putString("appName", "夜游团APP");
        qqListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        };
        // The result comes back through onActivityResult, which forwards it to qqListener.
        mTencent.shareToQQ(this, params, qqListener);
    }

    String bannerUrl = "http://images.example/didi_static/static/invite_banner.jpg";

    @Override
    public View createView(LayoutInflater mInflater) {
        return mInflater.inflate(R.layout.activity_invite_friend_new1, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to the QQ SDK with the current listener, which is null if
        // no QQ share has started.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife fields. Presenter callbacks that arrive after this see null
        // views, hence the checks in showInviteCode.
        mUnbinder.unbind();
        // presenter is null if initData never ran.
        if (presenter != null) {
            presenter.detach();
        }
    }


    /**
     * Logged-in users open this screen with no extras; anyone else goes to the login screen
     * instead.
     */
    public static void launch(Context context) {
        if (SessionManager.getInstance().isLoggedIn()) {
            ActivityNavigator.getInstance().launch(context, InviteFriendActivity.class, null);
        } else {
            LoginActivity2.start(context);
        }
    }

    @Override
    protected void applyLowProfile() {
        // Binding happens here, before initListener touches the views. showLoading stays up until
        // showInviteCode calls hideLoading.
        mUnbinder = ButterKnife.bind(this);
        initTitleFromActivity();
        initStatusBar();
        showLoading();
    }

    @Override
    protected void initListener() {
        // The QR image is a bundled resource; it does not depend on the invite code.
        GlideApp.with(this).load(R.mipmap.icon_yeyoutuan_app_download_url).into(mInviteFriendQrCodeIv);
        // Each share button's clicks go through RxUtils.setClickThrottle, not a plain click
        // listener.
        RxUtils.setClickThrottle(findViewCached(R.id.txt_invite_wx_friend), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                shareToWeChat(true);
            }
        });

        RxUtils.setClickThrottle(findViewCached(R.id.txt_invite_wx_friend_circle), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                shareToWeChat(false);
            }
        });

        RxUtils.setClickThrottle(findViewCached(R.id.txt_invite_QQ_friend), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                shareToQQ();
            }
        });
        mTxtInviteCode.setTypeface(Typeface.DEFAULT_BOLD);
        mInviteFriendShareQrCodeTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mAlreadyGetRewards.setTypeface(Typeface.DEFAULT_BOLD);
        mTxtInvitedFriendNumsTxt.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void initData() {
        // The presenter reaches the network through SellerTagUseCase backed by ShopDetailApi.
        presenter = new MyInviteCodePresenter(new SellerTagUseCase(new ShopDetailApi()));
        presenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {
        if (presenter != null) {
            // The request is keyed by the session's shop id, turned into a string.
            presenter.loadInviteCode(String.valueOf(SessionManager.getInstance().getShopId()));
        }
    }

    @Override
    public void showInviteCode(GetMyInviteCodeBean bean) {
        // Expects bean and bean.data to be non-null.
        inviteCode = bean.data.inviteCode;
        UserHomePageDetailBean userInfo = SessionManager.getInstance().getUserInfo();
        // Writes the code back into the saved session user info, so later readers of
        // SessionManager see it.
        userInfo.data.inviteCode = bean.data.inviteCode;
        SessionManager.getInstance().saveUserInfo(userInfo);
        if (mTxtInviteCode != null) {
            mTxtInviteCode.setText(bean.data.inviteCode);
        }
        if (mTxtInvitedFriendRewardsTxt != null) {
            // With counts 3, 30 and 100, this shows three lines: "抵用券3张", "VIP会员30天" and "金币100个".
            mTxtInvitedFriendRewardsTxt.setText("抵用券" + bean.data.inviteVoucherCount + "张\nVIP会员" + bean.data.inviteVipCount + "天\n金币" + bean.data.inviteGoldCount + "个");
        }
        if (mTxtInvitedFriendNumsTxt != null) {
            mTxtInvitedFriendNumsTxt.setText("已成功邀请好友" + bean.data.inviteCount + "人");
        }
        // Ends the loading state that applyLowProfile started.
        hideLoading();
    }

    @Override
    public void hideLoading() {
        // Hiding the loader is done by switching BaseActivity to its empty state.
        showEmpty();
    }

    @Override
    public void showError(String msg) {
        showError2(msg);
    }

    /**
     * Saves the launcher icon as a JPEG at quality 100 in share_qq_icon.jpeg at the external
     * storage root, and returns that path. The icon drawable must be a BitmapDrawable, or the cast
     * throws.
     */
    public String getContext2() {
        //1.获取icon
        Bitmap iconBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        //2.将bitmap存储到本地
        OutputStream os = null;
        String path = Environment.getExternalStorageDirectory() + File.separator + "share_qq_icon.jpeg";
        File file = new File(path);
        if (file.exists()) {
            // This only marks the file for deletion when the VM exits. The FileOutputStream below
            // truncates any existing file anyway.
            file.deleteOnExit();
        }
        Bitmap bitmap = iconBitmap;
        try {
            os = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (Exception e1) {
            // A failed write is only logged. The path is still returned, so QQ may get a missing
            // or partial file.
            Log.e("TAG", "", e1);
        }
        return path;
    }
}
