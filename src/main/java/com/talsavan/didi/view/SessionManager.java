package com.talsavan.didi.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.entity.AuthModel;
import com.talsavan.data.user.UserManager;
import com.talsavan.didi.util.AppContext;
import com.talsavan.domian.bean.GetWorkerRoleBean;
import com.talsavan.domian.bean.ShopAllRatioBean;
import com.talsavan.domian.bean.ShopGetShopDetailsBean;
import com.talsavan.domian.bean.UserHomePageDetailBean;

/**
 * The logged-in user's session. The credentials (token, telephone) are UserManager's; the profile,
 * shop details, shop ratio and worker role the app loads after login are kept here, in
 * SharedPreferences as JSON, so they survive a restart.
 */
public class SessionManager {
    /** Role types hasAccess compares the user's role id with (workerType 1 owner, 2 staff). */
    private static final int OWNER_ROLE_TYPE = 1;
    private static final int STAFF_ROLE_TYPE = 2;

    /**
     * This is created eagerly. The constructor reads SharedPreferences through AppContext, so
     * AppContext must hold a context before the first getInstance.
     */
    private static final SessionManager INSTANCE = new SessionManager();

    private UserHomePageDetailBean userInfo;
    private ShopGetShopDetailsBean shopDetails;
    private ShopAllRatioBean shopRatio;
    private GetWorkerRoleBean workerRole;
    /**
     * A value of -1 means not loaded. It is not persisted, so a restart and clearSession both
     * return it to -1.
     */
    private int roleIndex = -1;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    private SessionManager() {
        SharedPreferences sp = prefs();
        // The saved JSON is parsed once here; afterwards the fields are the source and are written
        // back on every save.
        userInfo = read(sp, "userInfo", UserHomePageDetailBean.class);
        shopDetails = read(sp, "shopDetails", ShopGetShopDetailsBean.class);
        shopRatio = read(sp, "shopRatio", ShopAllRatioBean.class);
        workerRole = read(sp, "workerRole", GetWorkerRoleBean.class);
    }

    public boolean isLoggedIn() {
        // Logged in means the access token is non-empty. clearSession stores an empty token, so it
        // reads as logged out.
        return !TextUtils.isEmpty(UserManager.getInstance().getUser().getAccessToken());
    }

    /** The stored profile, or null before the first one is saved. */
    public UserHomePageDetailBean getUserInfo() {
        return userInfo;
    }

    public void saveUserInfo(UserHomePageDetailBean bean) {
        userInfo = bean;
        write("userInfo", bean);
    }

    public String getTelephone() {
        return UserManager.getInstance().getUser().getTelephone();
    }

    public int getShopId() {
        // 0 stands for "no shop", which is what hasShop tests; it is also returned when no profile
        // is stored.
        return hasUserData() ? userInfo.data.shopId : 0;
    }

    public boolean hasShop() {
        return getShopId() != 0;
    }

    public boolean isMinister() {
        return hasUserData() && userInfo.data.isMinister == 1;
    }

    public boolean isVip() {
        return hasUserData() && userInfo.data.isVip == 1;
    }

    public int getMyGold() {
        return hasUserData() ? userInfo.data.myGold : 0;
    }

    public String getNickName() {
        return hasUserData() ? userInfo.data.nickName : null;
    }

    public String getAvatarUrl() {
        return hasUserData() ? userInfo.data.headimgurl : null;
    }

    /** The first role's id, or 0 with no role. */
    public int getRoleId() {
        if (!hasUserData() || userInfo.data.roleList == null || userInfo.data.roleList.isEmpty()) {
            return 0;
        }
        // Only the first role in the list counts.
        return userInfo.data.roleList.get(0).roleId;
    }

    public int getOwnerRoleType() {
        return OWNER_ROLE_TYPE;
    }

    public int getStaffRoleType() {
        return STAFF_ROLE_TYPE;
    }

    public ShopGetShopDetailsBean getShopDetails() {
        return shopDetails;
    }

    public void saveShopDetails(ShopGetShopDetailsBean bean) {
        shopDetails = bean;
        write("shopDetails", bean);
    }

    public String getShopName() {
        if (shopDetails != null && shopDetails.data != null) {
            return shopDetails.data.shopName;
        }
        // If there are no shop details, the name falls back to the shop ratio, then to an empty
        // string, never null.
        return shopRatio != null && shopRatio.data != null ? shopRatio.data.shopName : "";
    }

    public ShopAllRatioBean getShopRatio() {
        return shopRatio;
    }

    public void saveShopRatio(ShopAllRatioBean bean) {
        shopRatio = bean;
        write("shopRatio", bean);
    }

    public void saveWorkerRole(GetWorkerRoleBean bean) {
        workerRole = bean;
        write("workerRole", bean);
    }

    /** 2 marks the finance account, the rule SellerManageAssetActivity applies to withdrawal. */
    public boolean isFinanceUser() {
        return workerRole != null && workerRole.data != null && workerRole.data.isFinanceUser == 2;
    }

    public int getWorkerId() {
        return workerRole != null && workerRole.data != null ? workerRole.data.workerId : 0;
    }

    /** The shop's service item count; -1 until it is loaded. */
    public int getRoleIndex() {
        return roleIndex;
    }

    public void setRoleIndex(int roleIndex) {
        this.roleIndex = roleIndex;
    }

    public void setPolicyAccepted(boolean accepted) {
        prefs().edit().putBoolean("policyAccepted", accepted).apply();
    }

    public void setPushToken(String token) {
        prefs().edit().putString("pushToken", token).apply();
    }

    /** Logs out: drops the credentials and everything loaded for the user. */
    public void clearSession() {
        // Credentials are overwritten with empty strings rather than nulls.
        AuthModel empty = new AuthModel();
        empty.setAccessToken("");
        empty.setTelephone("");
        UserManager.getInstance().saveUser(empty);
        userInfo = null;
        shopDetails = null;
        shopRatio = null;
        workerRole = null;
        roleIndex = -1;
        // policyAccepted and pushToken stay in the file after logout.
        prefs().edit().remove("userInfo").remove("shopDetails").remove("shopRatio").remove("workerRole").apply();
    }

    private boolean hasUserData() {
        return userInfo != null && userInfo.data != null;
    }

    private static <T> T read(SharedPreferences sp, String key, Class<T> cls) {
        String json = sp.getString(key, null);
        // A key never written gives null.
        return json == null ? null : JSON.parseObject(json, cls);
    }

    private void write(String key, Object bean) {
        // A null bean stores null, which SharedPreferences treats as removing the key.
        prefs().edit().putString(key, bean == null ? null : JSON.toJSONString(bean)).apply();
    }

    private SharedPreferences prefs() {
        // Everything lives in one private preferences file, "session".
        return AppContext.getInstance().getContext().getSharedPreferences("session", Context.MODE_PRIVATE);
    }
}
