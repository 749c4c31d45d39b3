/*
 * Loads the signed-in user's data after login and stores it in the session. attach builds seven
 * presenters, each over a use case and a remote API, and registers this object as their view.
 * refresh starts the home page load, and its result arrives in showUserInfo. That method saves the
 * user, binds the push alias and posts an IM login event. It then starts the version and gold
 * loads and, for users with a shop, the shop loads. The version result triggers the caller's
 * onSuccess, while three error views report onFailure. release detaches and nulls every presenter.
 */
package com.talsavan.didi.contact;

import android.content.Context;

import com.talsavan.data.remote.AuthenticatedRequest;
import com.talsavan.data.remote.SellerInfoApi;
import com.talsavan.data.remote.ShopInfoApi;
import com.talsavan.data.remote.ShopOwnerApi;
import com.talsavan.data.remote.ShopStatusFetch;
import com.talsavan.data.remote.UserInfoRequest;
import com.talsavan.data.remote.UserWalletApi;
import com.talsavan.data.event.IMLoginEvent;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.presenter.ShopFavoritePresenter;
import com.talsavan.didi.view.module.didi.presenter.UserVersionPresenter;
import com.talsavan.didi.view.module.didi.view.ErrorMessageView;
import com.talsavan.didi.view.module.didi.view.VersionView;
import com.talsavan.didi.view.module.mine.contract.MineView2;
import com.talsavan.didi.view.module.mine.presenter.UserHomePagePresenter;
import com.talsavan.didi.view.module.seller.presenter.MyGoldPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopDetailsPresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopRatioPresenter;
import com.talsavan.didi.view.module.seller.presenter.WorkerRolePresenter;
import com.talsavan.didi.view.module.seller.view.ShopDetailsView;
import com.talsavan.didi.view.module.seller.view.ShopRatioView;
import com.talsavan.didi.view.module.seller.view.UserGoldView;
import com.talsavan.didi.view.module.seller.view.WorkerRoleView;
import com.talsavan.didi.weight.push.PushManager;
import com.talsavan.domian.bean.GetUserCurrentVersionBean;
import com.talsavan.domian.bean.GetWorkerRoleBean;
import com.talsavan.domian.bean.ShopAllRatioBean;
import com.talsavan.domian.bean.ShopGetShopDetailsBean;
import com.talsavan.domian.bean.UserGetMyGoldBean;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.talsavan.domian.usecase.AccountTask;
import com.talsavan.domian.usecase.BannerListUseCase;
import com.talsavan.domian.usecase.BrandListUseCase;
import com.talsavan.domian.usecase.NoteDetailUseCase;
import com.talsavan.domian.usecase.SellerLikeUseCase;
import com.talsavan.domian.usecase.StringKeyTask;
import com.talsavan.domian.usecase.TagDetailUseCase;

public class UserDataPresenter implements ErrorMessageView, VersionView,
        MineView2, ShopDetailsView, UserGoldView, ShopRatioView, WorkerRoleView {
    private ShopFavoritePresenter homePresenter;
    /**
     * Optional. Every use checks it for null, so the loads still run and save to the session when
     * no caller is set.
     */
    private DataCallback callback;

    private UserVersionPresenter didiPresenter;
    private ShopDetailsPresenter sellerPresenter;
    private WorkerRolePresenter teamBuyPresenter;
    private ShopRatioPresenter sellerShopPresenter;

    private MyGoldPresenter sellerInfoPresenter;
    private UserHomePagePresenter minePresenter;

    /**
     * Returned by getContext2 to the presenters; it is null before attach and after release.
     */
    private Context context;

    public static UserDataPresenter create() {
        return new UserDataPresenter();
    }

    public void setCallback(DataCallback callback) {
        this.callback = callback;
    }

    /**
     * Must run before refresh. The view methods skip any presenter that is still null, so without
     * attach nothing loads. Each presenter wraps a use case over one remote API and gets this
     * object as its view.
     */
    public void attach(Context context) {
        this.context = context;

        homePresenter = new ShopFavoritePresenter(new StringKeyTask(new AuthenticatedRequest()));
        homePresenter.attachView(this);

        didiPresenter = new UserVersionPresenter(new BrandListUseCase(new UserWalletApi()));
        didiPresenter.setView(this);

        // 获取用户的我的金币
        sellerInfoPresenter = new MyGoldPresenter(new AccountTask(new SellerInfoApi()));
        sellerInfoPresenter.setView(this);

        // 获取用户首页数据
        minePresenter = new UserHomePagePresenter(new BannerListUseCase(new UserInfoRequest()));
        minePresenter.setView(this);

        /***** 商家 *****/

        // 商家详情
        sellerPresenter = new ShopDetailsPresenter(new TagDetailUseCase(new ShopStatusFetch()));
        sellerPresenter.setView(this);

        // 权限
        teamBuyPresenter = new WorkerRolePresenter(new NoteDetailUseCase(new ShopOwnerApi()));
        teamBuyPresenter.setView(this);

        // Shop ratio: unlike the two loads above it, showUserInfo also requests this one for
        // ministers.
        sellerShopPresenter = new ShopRatioPresenter(new SellerLikeUseCase(new ShopInfoApi()));
        sellerShopPresenter.setView(this);
    }

    /**
     * Starts the chain: the home page result triggers the version, gold and shop loads. It does
     * nothing before attach or after release.
     */
    public void refresh() {
        if (minePresenter != null) {
            minePresenter.loadHomePageDetail();
        }
    }

    /**
     * Each presenter is torn down with its own method (detachView, detach or release) and then
     * nulled. A repeated release, or any late view callback, then skips it.
     */
    public void release() {
        if (homePresenter != null) {
            homePresenter.detachView();
            homePresenter = null;
        }

        if (didiPresenter != null) {
            didiPresenter.detach();
            didiPresenter = null;
        }

        if (sellerInfoPresenter != null) {
            sellerInfoPresenter.release();
            sellerInfoPresenter = null;
        }

        if (minePresenter != null) {
            minePresenter.detach();
            minePresenter = null;
        }

        if (sellerPresenter != null) {
            sellerPresenter.release();
            sellerPresenter = null;
        }

        if (teamBuyPresenter != null) {
            teamBuyPresenter.release();
            teamBuyPresenter = null;
        }

        if (sellerShopPresenter != null) {
            sellerShopPresenter.release();
            sellerShopPresenter = null;
        }

        context = null;
    }


    @Override
    public void showUserInfo(UserHomePageDetailBean bean) {
        // Saved before the follow-up loads start, because showMyGold later reads this record back
        // from the session and writes the gold into it.
        SessionManager.getInstance().saveUserInfo(bean);
        // The numeric user id, converted to a string, becomes the push alias.
        PushManager.getInstance().bindAlias(String.valueOf(bean.data.userId));
        org.greenrobot.eventbus.EventBus.getDefault().post(IMLoginEvent.LOGIN_OK);

        if (didiPresenter != null) {
            didiPresenter.fetchUserVersion();
        }

        if (sellerInfoPresenter != null) {
            sellerInfoPresenter.loadMyGold();
        }

        // A shopId of 0 means no shop loads run. With shopId 15, the ratio loads for every user,
        // while details and worker role for shop 15 load only when isMinister is false.
        if (bean.data.shopId != 0) {

            if (sellerShopPresenter != null) {
                sellerShopPresenter.loadShopRatio(String.valueOf(bean.data.shopId));
            }
            if (!SessionManager.getInstance().isMinister()) {
                if (sellerPresenter != null) {
                    sellerPresenter.loadShopDetails(String.valueOf(bean.data.shopId), true);
                }

                if (teamBuyPresenter != null) {
                    teamBuyPresenter.loadWorkerRole(String.valueOf(bean.data.shopId));
                }
            }
        }
    }

    @Override
    public void showCurrentVersion(GetUserCurrentVersionBean bean) {
        // When the server's current version differs from the app's built-in version string,
        // favorite is called with that string. onSuccess fires in both cases, so the caller's
        // success marks the end of the version step, not of the gold or shop loads.
        if (!"a2.0.6.0".equals(bean.data.currentVersion) && homePresenter != null) {
            homePresenter.favorite("a2.0.6.0");
        }
        if (null != callback) {
            callback.onSuccess();
        }
    }

    @Override
    public void showShopDetails(ShopGetShopDetailsBean bean) {
        SessionManager.getInstance().saveShopDetails(bean);
    }

    @Override
    public void showMyGold(UserGetMyGoldBean bean) {
        // Assumes the user info saved by showUserInfo is present; only a null data part is
        // guarded.
        UserHomePageDetailBean userInfo = SessionManager.getInstance().getUserInfo();
        if (userInfo.data != null) {
            // The server's gold value replaces myGold, and the whole user record is saved back.
            userInfo.data.myGold = bean.data.gold;
            SessionManager.getInstance().saveUserInfo(userInfo);
        }
    }

    @Override
    public void showWorkerRole(GetWorkerRoleBean bean) {
        SessionManager.getInstance().saveWorkerRole(bean);
    }

    @Override
    public void showShopRatio(ShopAllRatioBean bean) {
        SessionManager.getInstance().saveShopRatio(bean);
    }


    /**
     * The error text is dropped here, as it is in showToast and showError4; the caller only learns
     * that a load failed. If more than one load reports an error, onFailure can arrive several
     * times or after onSuccess.
     */
    @Override
    public void showError(String error) {
        if (null != callback) {
            callback.onFailure();
        }
    }

    @Override
    public void showToast(String message) {
        if (null != callback) {
            callback.onFailure();
        }
    }

    @Override
    public void showError4(String message) {
        if (null != callback) {
            callback.onFailure();
        }
    }

    @Override
    public void showErrorMessage(String error) {
        // This is the only error view that shows text to the user, and it does not notify the
        // callback.
        ToastUtils.showBottomToast(error);
    }

    @Override
    public Context getContext2() {
        return context;
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Implemented by the caller of refresh. onSuccess follows the version result, and onFailure
     * follows any of the three error views.
     */
    public interface DataCallback {
        void onSuccess();

        void onFailure();
    }
}
