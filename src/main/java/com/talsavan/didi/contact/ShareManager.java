/*
 * Runs a social share: it gets an invite code if none is cached, loads a thumbnail, shows a share
 * dialog, and turns the chosen target into a WeChat request or a QQ bundle. startShare stores the
 * activity, thumbnail URL and params, which all later steps read from fields. If the code is
 * missing, the presenter call returns asynchronously through showInviteCode, which resumes the
 * flow; otherwise the thumbnail load starts at once. The dialog's listener then calls
 * shareToWeChat or shareToQQ, and both pick their text and target URL from the "shareStyle" entry
 * of the params. reset clears the per-share state and release tears down all of it.
 */
package com.talsavan.didi.contact;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.ShopDetailApi;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.module.mine.contract.InviteCodeView;
import com.talsavan.didi.view.module.mine.presenter.MyInviteCodePresenter;
import com.talsavan.didi.view.widget.dialog.UserPageShareDialog;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.usecase.SellerTagUseCase;
import com.talsavan.domian.bean.GetMyInviteCodeBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Drives the share flow. It fetches an invite code when needed, loads a thumbnail, shows the share
 * dialog and builds WeChat or QQ payloads. It implements InviteCodeView so the presenter can call
 * back into showInviteCode.
 */
public class ShareManager implements InviteCodeView {
    /**
     * Kept between startShare and the asynchronous invite-code reply; release nulls it so a late
     * reply stores the code but opens no dialog.
     */
    private Activity activity;
    /**
     * Source for every get* helper below; each returns "" only when this field itself is null.
     */
    private SearchSellerParams shareParams;
    private UserPageShareDialog shareDialog;
    private IWXAPI wxApi;
    private Tencent tencent;
    /**
     * Empty or null means a fetch is needed on the next startShare; reset sets it to "" to force a
     * refetch, while release leaves it cached.
     */
    private String inviteCode;
    private MyInviteCodePresenter inviteCodePresenter;
    /**
     * Holds the thumbnail URL passed to startShare, so showInviteCode can reload the same image
     * after the presenter replies.
     */
    private String shareUrl;
    /**
     * Receives the finished QQ bundle; shareToQQ never sends anything itself, so without a
     * callback a QQ tap has no effect.
     */
    private ShareCallback callback;

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the caller, which is expected to hand the bundle to the QQ SDK, for example
     * together with getTencent and getQqListener.
     */
    public interface ShareCallback {
        void onShare(Bundle bundle);
    }

    public static ShareManager newInstance() {
        return new ShareManager();
    }

    /**
     * The presenter is built and bound to this view only on the first call and is reused
     * afterwards. Its answer arrives later through showInviteCode or showError, not as a return
     * value.
     */
    public void requestInviteCode(String shopId) {
        if (inviteCodePresenter == null) {
            inviteCodePresenter = new MyInviteCodePresenter(
                    new SellerTagUseCase(new ShopDetailApi()));
            inviteCodePresenter.setView(this);
        }
        Timber.tag("share");
        Timber.d("getMyInviteCode shopId" + shopId);
        inviteCodePresenter.loadInviteCode(shopId);
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtils.showBottomToast(errorMessage);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Stores the code first, then continues the flow that startShare paused. It uses the stored
     * URL because only the shop id was passed to the presenter.
     */
    @Override
    public void showInviteCode(GetMyInviteCodeBean data) {
        Timber.tag("share");
        Timber.d("renderGetMyInviteCode");
        setInviteCode(data.data.inviteCode);
        if (activity == null) {
            return;
        }
        loadThumbAndShowDialog(activity, getShareUrl());
    }

    private void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    private String getInviteCode() {
        return inviteCode;
    }

    /**
     * Dismisses the dialog and clears the cached code, so the next startShare fetches a new code;
     * SDK instances, params and activity are kept.
     */
    public void reset() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        setInviteCode("");
    }

    /**
     * The activity, URL and params must be stored before getShareStyle is read, because every
     * getter reads shareParams. params must be non-null, since its urlParamsMap is read directly.
     * Example: on the first call the code is empty, so a request is made; later calls with a
     * cached code go straight to the thumbnail.
     */
    public void startShare(Activity activity, String thumbUrl,
                           SearchSellerParams params) {
        Timber.tag("share");
        Timber.d("initShare url" + thumbUrl);
        this.activity = activity;
        setShareUrl(thumbUrl);
        setParams(params);
        String shopId = params.urlParamsMap.get("shopId");
        // Always true: the invite code is fetched whenever it is still missing
        boolean needGetInviteCode =
                "share_shop_homepage".equals(getShareStyle()) ||
                        "share_shop_commodity".equals(
                                getShareStyle()) ||
                        "share_shop_market".equals(getShareStyle())
                        || !"share_shop_commodity".equals(
                        getShareStyle());
        // Because needGetInviteCode is always true, the branch depends only on whether a code is
        // cached.
        if (TextUtils.isEmpty(getInviteCode()) && needGetInviteCode) {
            requestInviteCode(shopId);
        } else {
            loadThumbAndShowDialog(activity, thumbUrl);
        }
    }

    /**
     * Glide loads a smaller variant by URL rewriting, for example ".../p.jpg" becomes
     * ".../p_small.jpg"; a URL without ".jpg" is loaded unchanged. Both callbacks open the dialog,
     * so a failed load still shows it with the launcher icon.
     */
    private void loadThumbAndShowDialog(final Activity activity,
                                        final String thumbUrl) {
        GlideApp.with(activity)
                .asBitmap()
                .load(thumbUrl.replace(".jpg","_small.jpg"))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        showShareDialog(activity, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        Bitmap resource = BitmapFactory.decodeResource(
                                activity.getResources(), R.mipmap.ic_launcher);
                        showShareDialog(activity, resource);
                    }
                });
        // Runs right after the load is queued, usually before either callback, so shareDialog is
        // often still null in this log.
        Timber.tag("share");
        Timber.d("url=" + thumbUrl + ",mUserPageShareDialog=" + shareDialog);
    }

    private void setShareUrl(String thumbUrl) {
        this.shareUrl = thumbUrl;
    }

    private String getShareUrl() {
        return shareUrl;
    }

    /**
     * The dialog is created once and reused, but the listener is replaced on every call so the
     * handlers capture the current activity and thumbnail.
     */
    private void showShareDialog(final Activity activity,
                                 final Bitmap thumb) {
        Timber.tag("share");
        Timber.d("thumb=" + thumb + ",mUserPageShareDialog=" + shareDialog);
        if (shareDialog == null) {
            shareDialog = new UserPageShareDialog(activity);
        }
        shareDialog.setListener(new UserPageShareDialog.ShareListener() {
            @Override
            public void onWxShare(View view) {
                // true selects the WeChat chat scene; false selects the timeline.
                shareToWeChat(activity, true, thumb);
            }

            @Override
            public void onMomentsShare(View view) {
                shareToWeChat(activity, false, thumb);
            }

            @Override
            public void onQqShare(View view) {
                shareToQQ(activity, thumb);
            }

            @Override
            public void onXiaoXinShare(View view) {
                // This target only shows a toast; no payload is built.
                ToastUtils.showBottomToast("尽请期待!");
            }
        });
        shareDialog.show();
    }

    /**
     * The WeChat API is created and registered once, then reused until release. If WeChat is not
     * installed, a toast is shown and nothing is sent. Four share styles fill the message; any
     * other style still sends a request, but with the URL, title and description left unset.
     */
    private void shareToWeChat(Activity activity, boolean isWx,
                               Bitmap thumb) {
        Timber.tag("share");
        Timber.d("shareWxAndPyq thumb" + thumb);
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity,
                    "YOUR_WX_APP_ID", true);
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showBottomToast("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        if ("share_shop_homepage".equals(getShareStyle())) {
            webpage.webpageUrl = ApiConfig.shopUrl + getShopId();
            msg.title = getShopName();
            msg.description = getShopCity() + getShopArea() +
                    "\n" + getCommodityName() + "\n" +
                    "邀请码:" + getInviteCode();
            msg.setThumbImage(thumb);
        } else if ("share_shop_commodity".equals(getShareStyle())) {
            webpage.webpageUrl =
                    ApiConfig.goodsUrl + getShopId() + "&commodityId=" +
                            getCommodityId();
            msg.title = "组队蒲，靠谱！";
            msg.description =
                    getShopName() + "\n" + getTeamPrice() + "元" + getCommodityName() + "优惠组团" +
                            "\n" + getJoinCount() + "人正在组队";
            msg.setThumbImage(thumb);
        } else if ("share_shop_market".equals(getShareStyle())) {
            webpage.webpageUrl =
                    ApiConfig.bossUrl + getShopId() + "&bossId" + "=" +
                            getWorkerId();
            msg.title = getWorkerName() + "营销部长";
            msg.description = getShopName() +
                    "\n" + "邀请码:" + getInviteCode();
            msg.setThumbImage(thumb);
        } else if ("share_shop_team_commodity".equals(getShareStyle())) {
            webpage.webpageUrl =
                    ApiConfig.ranksUrl + getShopId() + "&commodityId=" +
                            getCommodityId() +
                            "&teamId=" + getTeamId();
            msg.title = "组队蒲，靠谱！";
            msg.description =
                    getAmount() + "元" + getCommodityName() + "优惠组团";
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction value.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isWx ? SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;
        Timber.tag("share");
        Timber.d("isWx=" + isWx);
        wxApi.sendReq(req);
    }

    /**
     * Stays null until the first QQ share creates it, and returns to null after release.
     */
    public Tencent getTencent() {
        return tencent;
    }

    /**
     * Builds the same four style branches as shareToWeChat, but into a Bundle. The thumbnail goes
     * in as a local file path, not as a Bitmap. The finished bundle is only handed to the
     * callback.
     */
    private void shareToQQ(Activity activity, Bitmap thumb) {
        Timber.tag("share");
        Timber.d("invitationQQ thumb" + thumb);
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                    activity);
        }
        final Bundle params = new Bundle();
        if ("share_shop_homepage".equals(getShareStyle())) {
            params.putString(QQShare.SHARE_TO_QQ_TITLE, getShopName());
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY,
                    getShopCity() + getShopArea() +
                            "\n" + getCommodityName() + "\n" +
                            "邀请码:" + getInviteCode()
            );
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,
                    ApiConfig.shopUrl + getShopId());
        } else if ("share_shop_commodity".equals(getShareStyle())) {
            params.putString(QQShare.SHARE_TO_QQ_TITLE, "组队蒲，靠谱！");
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY,
                    getShopName() + "\n" + getTeamPrice() + "元" + getCommodityName() + "优惠组团" +
                            "\n" + getJoinCount() + "人正在组队");
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,
                    ApiConfig.goodsUrl + getShopId() + "&commodityId=" +
                            getCommodityId()
            );
        } else if ("share_shop_market".equals(getShareStyle())) {
            params.putString(QQShare.SHARE_TO_QQ_TITLE,
                    getWorkerName() + "营销部长");
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY,
                    getShopName() +
                            "\n" + "邀请码:" + getInviteCode());
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,
                    ApiConfig.bossUrl + getShopId() + "&bossId" + "=" +
                            getWorkerId());
        } else if ("share_shop_team_commodity".equals(getShareStyle())) {
            params.putString(QQShare.SHARE_TO_QQ_TITLE, "组队蒲，靠谱！");
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY,
                    getAmount() + "元" + getCommodityName() + "优惠组团");
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,
                    ApiConfig.ranksUrl + getShopId() + "&commodityId=" +
                            getCommodityId() + "&teamId=" + getTeamId());
        }
        // The thumbnail is written to disk on each QQ share, before the bundle reaches the
        // callback.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL,
                saveIconToFile(thumb));
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "夜游团App");
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
                QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        if (callback != null) {
            callback.onShare(params);
        }
    }

    /**
     * Exposed so the caller can pass it into the QQ SDK call; only onError reacts, by showing the
     * SDK's message.
     */
    public IUiListener getQqListener() {
        return qqListener;
    }

    IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {

        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showBottomToast(uiError.errorMessage);
        }

        @Override
        public void onCancel() {

        }
    };

    // Writes the thumbnail to external storage so QQ can pick it up by path
    private String saveIconToFile(Bitmap thumb) {
        Timber.tag("share");
        Timber.d("saveIcon thumb" + thumb);
        // A fixed file name, so each QQ share overwrites the previous image; opening a
        // FileOutputStream truncates an existing file.
        String fileName =
                Environment.getExternalStorageDirectory() + File.separator + "share_qq_icon.jpeg";
        File file = new File(fileName);
        if (file.exists()) {
            file.deleteOnExit();
        }
        OutputStream out;
        // Any failure is only logged, and the path is returned either way.
        try {
            out = new FileOutputStream(fileName);
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("TAG", "", e);
        }
        return fileName;
    }

    /**
     * This and the similar getters below read one key from shareParams, returning "" when no
     * params are set.
     */
    private String getWorkerName() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("workerName");
        }
        return "";
    }

    private String getAmount() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("amount");
        }
        return "";
    }

    /**
     * Chooses the branch in startShare, shareToWeChat and shareToQQ; each compares it with equals
     * on a literal, so a null style matches no branch.
     */
    private String getShareStyle() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("shareStyle");
        }
        return "";
    }

    private String getShopId() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("shopId");
        }
        return "";
    }

    private String getShopName() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("shopName");
        }
        return "";
    }

    private String getTeamPrice() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("teamPrice");
        }
        return "";
    }

    private String getCommodityId() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("commodityId");
        }
        return "";
    }

    private String getWorkerId() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("workerId");
        }
        return "";
    }

    private String getTeamId() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("teamId");
        }
        return "";
    }

    private String getCommodityName() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("commodityName");
        }
        return "";
    }

    private String getJoinCount() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("joinCount");
        }
        return "";
    }

    private String getShopCity() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("shopCity");
        }
        return "";
    }

    private String getShopArea() {
        if (shareParams != null) {
            return shareParams.urlParamsMap.get("shopArea");
        }
        return "";
    }

    /**
     * Detaches WeChat, releases the QQ instance, dismisses the dialog and drops the activity, so
     * SDK objects are made again on the next share. clear is called on the same params object the
     * caller passed in, because setParams stores the reference.
     */
    public void release() {
        if (wxApi != null) {
            wxApi.detach();
            wxApi = null;
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (tencent != null) {
            tencent.releaseResource();
            tencent = null;
        }
        if (shareParams != null) {
            shareParams.clear();
            shareParams = null;
        }
        activity = null;
    }

    /**
     * Stores the caller's object itself, not a copy, so later changes by the caller show up in the
     * share text.
     */
    private void setParams(SearchSellerParams params) {
        shareParams = params;
    }
}
