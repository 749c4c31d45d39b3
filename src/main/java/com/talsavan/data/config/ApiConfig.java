/*
 * Holds the app's server settings as static fields: many relative request paths, a group of
 * absolute base and page URLs, and named CacheMode values. The static initializer runs after the
 * path fields are set. It uses the ServerType constant to pick one switch branch, which fills the
 * environment-specific URLs, and then builds five page URLs from the private host URL. Nothing
 * here makes requests; other code reads these fields. Most of them are non-final public statics,
 * so a reassignment anywhere is seen by every later reader.
 */
package com.talsavan.data.config;

import com.zhouyou.http.cache.model.CacheMode;

/**
 * Used only through static members; it declares no constructor or instance fields, so instances
 * carry no state.
 */
public class ApiConfig{

    //环境选择修改这里.0为开发,1为正式
    private static final int ServerType = 1;

    /**
     * Each path is relative, with no leading slash, and its first segment names a server area;
     * this is the same form as the part after the proxy prefix in multiUploadUrl and
     * imageValidateCodeUrl. None of these fields is final, so reassigning one changes it for every
     * later reader.
     */
    public static String sendLoginSmsPath="login/sendLoginSMS";

    public static String smsLoginPath="login/smsLogin";

    public static String shopCommodityDetailPath="commodity/userGetShopCommodityDetail";

    public static String commodityTeamOrderListPath="commodity/getCommodityTeamOrderList";

    public static String fastStartJoinTeamPath="commodity/fastAndStartJoinTeam";

    public static String artificerDetailPath="browseShop/userGetArtificerDetail";

    public static String joinExistTeamPath="commodity/joinExistTeam";

    public static String rechargePath="pay/userRecharge";

    public static String userVoucherOrderListPath="userDetail/getUserVoucherOrderList";

    public static String hostTeamOrderListPath="discoverTeamCommodity/findHostCommodityTeamOrderList";

    public static String discoverWorkerListPath="discoverWoker/getDiscoverWokerList";

    public static String signFastBuyPath="commodity/signFastBuyCommodity";

    public static String myCommodityOrderListPath="userDetail/getMyCommodityOrderList";

    public static String followShopPath="browseShop/userFollowShop";

    public static String followArtificerPath="browseShop/userFollowArtificer";

    public static String teamDetailAfterCreatePath="commodity/successCreateTeamGetTeamDetail";

    public static String teamOrderListPath="userDetail/getTeamOrderList";

    public static String commodityOrderDetailPath="userDetail/getCommodityOrderDetail";

    public static String evaluateCommodityOrderPath="userDetail/userEvaluateCommodityOrder";

    public static String waitPayReturnDetailPath="userDetail/commodityWaitPayReturnDetail";

    public static String userHomePageDetailPath="userDetail/getUserHomePageDetail";

    public static String updateUserDetailPath="userDetail/updateUserDetail";

    public static String myCollectShopPath="userDetail/getMyCollectShop";

    public static String myCollectArtificerPath="userDetail/getMyConllectArtificer";

    public static String cancelCommodityOrderPath="userDetail/cancelCOmmodityOrder";

    public static String applyRefundPath="pay/ApplyRefund";

    public static String shopEnterPath="userDetail/shopEnter";

    public static String myEnterShopOrderPath="userDetail/getMyEnterShopOrder";

    public static String myInviteCodePath="userDetail/getMyInviteCode";

    public static String baseHardwareListPath="baseSet/getBaseHardwareList";

    public static String userOpinionPath="userDetail/userOpinion";

    public static String msgDetailPath="userOther/getMsgDetail";

    public static String myMsgListPath="userOther/getMyMsgList";

    public static String hasUnreadMsgPath="userOther/judgeIsHasUnReadMsg";

    public static String shopReportPath="browseShop/getShopReport";

    public static String shopAllRatioPath="shopDetail/getShopAllRatio";

    public static String markMsgReadPath="userOther/hasReadMsg";

    public static String contactInfoPath="userOther/getContactInformation";

    public static String appArticlePath="userOther/getAppArticle";

    public static String shopWorkerDetailPath="shopManageWoker/shopGetWorkerDetail";

    public static String editWorkerPath="shopManageWoker/editWorder";

    public static String editArtificerImagePath="shopManageWoker/editGetArtificerImage";

    public static String workerRolePath="shopManageWoker/getWorkerRole";

    public static String shopOpenSwitchPath="shopDetail/getShopOpenSwitch";

    public static String versionUpdatePath="versionUpdate/getVersionUpdate";

    public static String answerListPath="baseSet/getAnswerList";

    public static String appMaterialListPath="userOther/getAppMaterialList";

    public static String currentVersionPath="userDetail/getUserCurrentVersion";

    public static String updateUserVersionPath="userDetail/updateUserVersion";

    public static String shopDeleteCommodityPath="shopManageCommodity/shopDelCommodity";

    public static String commodityStatusPath="shopManageCommodity/getCommodityStatue";

    public static String authPath="login/auth";

    public static String commodityOrderEffectivePath="userDetail/judgeCommodityOrderEffective";

    public static String vipListPath="baseSet/getBaseVipList";

    public static String payPlatformProductPath="payPlatform/payPlatformProduct";

    public static String shopAddManagerPath="shopManageWoker/shopAddMinisterOrManageWoker";

    public static String shopAddArtificerPath="shopManageWoker/shopAddArtificer";

    public static String shopOperateImagePath="shopDetail/shopOperateShopImage";

    public static String shopReleaseCommodityPath="shopManageCommodity/shopReleaseCommodity";

    public static String updateShopDetailPath="shopDetail/updateShopDetail";

    public static String shopCommodityListPath="shopManageCommodity/getCommodityList";

    public static String shopHomePageDetailPath="orderAndAccount/shopBackHomePageDetail";

    public static String updateCommodityStatusPath="shopManageCommodity/updateCommodityStatue";

    public static String shopCommodityDetailManagePath="shopManageCommodity/getCommodityDetail";

    public static String updateCommodityDetailsPath="shopManageCommodity/updateCommodityDetails";

    public static String manageOrderListPath="orderAndAccount/getManageOrderList";

    public static String shopAllImagePath="shopDetail/getShopAllImage";

    public static String shopDetailPath="shopDetail/shopGetShopDetail";

    public static String manageAssetPath="orderAndAccount/getManageAsset";

    public static String shopSignTelephonePath="orderAndAccount/shopSignTelephone";

    public static String shopArtificerListPath="shopManageWoker/shopGetArtificerList";

    public static String shopOtherWorkerListPath="shopManageWoker/shopGetOtherWorkerList";

    public static String updateWorkerHideDelPath="shopManageWoker/updateWorkerIsHideOrIsDel";

    public static String shopAccountWaterPath="orderAndAccount/shopGetShopAccountWater";

    public static String shopWithdrawRecordListPath="orderAndAccount/shopGetWithdrawRecordList";

    public static String shopApplyWithdrawalPath="orderAndAccount/shopApplyWithdrawal";

    public static String evaluateOrderDetailPath="userDetail/getEvaluateOrderDetail";

    public static String consumeValidatePath="validate/consumeValidate";

    public static String myPromotionPath="userDetail/getMyPromotion";

    public static String promotionTelPath="pay/getPromotionTel";

    public static String myGoldPath="userDetail/userGetMyGold";

    public static String ministerDataPath="userDetail/getMinisterData";

    public static String ministerTeamOrderListPath="commodity/getCommodityTeamOrderByMinisterIdList";

    public static String shopErrorFeedbackPath="browseShop/shopErrorFeedback";

    public static String evaluateAgreePath="browseShop/evaluateAgreeOrDisagree";

    public static String goldConvertVipPath="pay/goldConvertVip";

    public static String artificerTelPath="pay/getArtificerTel";

    public static String shopXiaoxinImagePath="shopDetail/shopGetShopXiaoxinImage";

    public static String deblockingGoldPath="pay/getDeblockingGold";

    public static String rewardDataPath="userDetail/userGetRewardData";

    public static String ministerRefundPromotionPath="userDetail/ministerRefundPromotion";

    public static String validateRegisterSmsPath="login/validateRegisterSMS";

    public static String createUserPath="login/createUser";

    public static String telephoneRegisteredPath="login/judeTelephoneHasRegister";

    public static String updatePasswordPath="login/updatePassword";

    public static String artificerHeadImagesPath="browseShop/userGetArtificerHeadImags";

    public static String userVoucherOrderCountPath="userDetail/getUserVoucherOrderCount";

    public static String willCommodityCountPath="shopDetail/getWillCommodityCount";

    public static String roleListPath="baseSet/getRoleList";

    public static String shopManageWorkerRolePath="shopManageWoker/shopManageWorkerRole";

    public static String userConfigureDetailPath="userConfigure/getUserConfigureDetail";

    public static String editUserVipFramePath="userConfigure/editUserVipFrame";

    public static String deleteSItemsPath="manageSItems/delSItems";

    public static String userSItemsListPath="manageSItems/userGetSItemsList";

    public static String sItemsListPath="manageSItems/getSItemsList";

    public static String sItemsDetailPath="manageSItems/getSItemsDetail";

    public static String dragSItemsPath="manageSItems/dragSItems";

    public static String shopManageSItemsPath="manageSItems/shopManageSItems";

    public static String allCityListPath="homePage/getAllCityList";

    public static String personnelGroupNumPath="shopManageWoker/getPersonnelGroupNum";

    /**
     * Holds the same string as browseWorkerToMinisterPath below, but the two are separate fields,
     * so reassigning one leaves the other unchanged.
     */
    public static String workerToMinisterPath="browseShop/userGetWorkerToMinister";

    public static String marketingTelPath="browseShop/ifGetMarketingTel";

    public static String ministerDetailPath="browseShop/userGetMinisterDetail";

    public static String ministerTelPath="browseShop/userGetMinisterTel";

    public static String myMinisterCardPath="userDetail/getMyMinisterCard";

    public static String editMyMinisterCardPath="userDetail/editMyMinisterCard";

    public static String promotionNumPath="userDetail/getPromotionNum";

    public static String openedCityListPath="homePage/getOpendCityList";

    public static String homePageAdListPath="homePage/getHomePageAdList";

    public static String homePageShopListPath="homePage/getHomePageShopList";

    public static String openedCityRegionPath="homePage/getOpendCityRegionDetail";

    public static String searchHardwareListPath="homePage/getSearchHardwareList";

    public static String shopDetailBrowsePath="browseShop/userGetShopDetail";

    public static String browseCommodityListPath="browseShop/getshopCommodityList";

    public static String browseEvaluateListPath="browseShop/getshopEvaluateList";

    public static String browseArtificerListPath="browseShop/userGetArtificerList";

    public static String browseShopImagePath="browseShop/getShopImage";

    public static String browseWorkerToMinisterPath="browseShop/userGetWorkerToMinister";



    /**
     * Left unset at declaration and assigned in the static block below; Java runs static
     * initializers in textual order, so these fields read as null until the switch fills them.
     */
    public static String baseUrl;
    /**
     * Prefix for photo locations, kept on a separate photo host rather than the API host.
     */
    public static String photoBaseUrl;
    /**
     * Stored as a full address under the proxy prefix rather than as a relative path like the
     * fields above.
     */
    public static String multiUploadUrl;
    /**
     * Private and read only inside the static block, as the common prefix of the five
     * fragment-style page URLs; nothing uses it after initialization.
     */
    private static String hostUrl;
    public static String inviteUrl;
    /**
     * Ends with a shopId key that has no value, so a caller appends the shop id, e.g. id 42
     * completes the fragment as shopId=42.
     */
    public static String reportUrl;
    public static String questionUrl;
    public static String imageValidateCodeUrl;
    public static String ranksUrl;
    public static String shopUrl;
    public static String bossUrl;
    public static String goodsUrl;

    static {
        // ServerType is a compile-time constant; with the current value 1, only the second case
        // runs and sets all seven environment fields. A value other than 0 or 1 would match no
        // case and leave these fields null. The derived URLs would then start with the text
        // "null", because string concatenation turns a null reference into that word.
        switch (ServerType){
            // Each case must set the same seven fields, since the derived URLs after the switch
            // read hostUrl whichever case ran.
            case 0:
                //开发测试
                baseUrl="http://dev.app.example/proxy/";
                // Photo and upload URLs sit beside the API base, so the single environment switch
                // moves all of them together.
                photoBaseUrl="http://devphoto.app.example/didi_static/";
                multiUploadUrl="http://dev.app.example/proxy/upload/multiUpload";
                hostUrl="http://dev.app.example/";
                reportUrl="http://dev.app.example/#report&shopId=";
                questionUrl="http://dev.app.example/#question";
                imageValidateCodeUrl="http://dev.app.example/proxy/login/imageValidateCode";
                // Without this break, control would fall into the production case and overwrite
                // every development value.
                break;
            case 1:
                //正式环境
                baseUrl="http://app.example/proxy/";
                photoBaseUrl="http://photo.app.example/didi_static/";
                multiUploadUrl="http://app.example/proxy/upload/multiUpload";
                hostUrl="http://app.example/";
                reportUrl="http://app.example/#report&shopId=";
                questionUrl="http://app.example/#question";
                imageValidateCodeUrl="http://app.example/proxy/login/imageValidateCode";
                break;
        }
        // These five are built after the switch so they pick up the hostUrl set by the chosen
        // branch; moving them above the switch would build them from null. Each ends in a key with
        // an empty value, e.g. appending invite code AB12 to inviteUrl completes the inviteCode
        // parameter.
        inviteUrl=hostUrl+"#invite&inviteCode=";
        ranksUrl=hostUrl+"#ranks&shopId=";
        // The four shop-page URLs share one form and differ only in the fragment name before
        // shopId.
        shopUrl=hostUrl+"#shop&shopId=";
        bossUrl=hostUrl+"#boss&shopId=";
        goodsUrl=hostUrl+"#goods&shopId=";
    }


    //缓存模式选择
    public final static CacheMode cacheAndRemoteDistinctMode = CacheMode.CACHEANDREMOTEDISTINCT;
    /**
     * Unlike its three neighbours, this one is not final, so code anywhere can swap the mode it
     * names, and every later reader of the field gets the new mode.
     */
    public static CacheMode firstCacheMode = CacheMode.FIRSTCACHE;
    /**
     * Each constant is a name for one of the HTTP library's CacheMode values, so callers can
     * choose a caching strategy through this class.
     */
    public final static CacheMode onlyRemoteMode = CacheMode.ONLYREMOTE;
    public final static CacheMode firstRemoteMode = CacheMode.FIRSTREMOTE;

}
