/*
 * Rewrites image references inside server response beans into full URLs, in place, by putting
 * ApiConfig.photoBaseUrl in front of the path that toImagePath derives from a material id. Each
 * fix method walks one bean list, or one detail bean, and changes the named field on every
 * element. Most of them return the same list so the call can be chained. The methods share no
 * state beyond the static base URL and the lazily created singleton. Each call prepends the base
 * again, so a bean list should pass through its fix method only once.
 */
package com.talsavan.didi.imageurl;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.domian.bean.ArtficerListBean;
import com.talsavan.domian.bean.ArtificerDetailBean;
import com.talsavan.domian.bean.CommodityListBean;
import com.talsavan.domian.bean.DidiBannerBean;
import com.talsavan.domian.bean.DidiHotSellerBean;
import com.talsavan.domian.bean.DiscoverWokerListBean;
import com.talsavan.domian.bean.MsgAllTypeBean;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.MyCollectShopListBean;
import com.talsavan.domian.bean.MyCommodityOrderBean;
import com.talsavan.domian.bean.MyConllectArtificerBean;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;
import com.talsavan.domian.bean.ShopEvaluateBean2;
import com.talsavan.domian.bean.ShopGetArtificerListBean;
import com.talsavan.domian.bean.ShopGetOtherWorkerListBean;
import com.talsavan.domian.bean.ShopGetWorkerDetailBean;
import com.talsavan.domian.bean.UserGetMinisterBean;
import com.talsavan.domian.bean.UserGetMinisterDetailBean;
import com.talsavan.domian.bean.UserGetShopCommodityDetailBean;

import java.util.List;

import timber.log.Timber;

public class ImageUrlTransformer {

    private ImageUrlTransformer() {}

    /**
     * Returns the one shared instance. The holder class is initialized on the first call, so the
     * JVM's class-initialization rules create the instance lazily and only once.
     */
    public static ImageUrlTransformer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public List<ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean> fixShopCommodityLogos(List<ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean> dataBeans) {
        // Empty input throws here as well as null, so callers must check that the list has items
        // before calling.
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean dataBean : dataBeans) {
            // A null logo passes through toImagePath unchanged, so under Java string concatenation
            // the field becomes the base URL followed by the text "null".
            dataBean.commodityLogo = ApiConfig.photoBaseUrl + toImagePath(dataBean.commodityLogo);
        }

        return dataBeans;
    }

    public List<MsgAllTypeBean.DataBean.ListBean> fixMsgImages(List<MsgAllTypeBean.DataBean.ListBean> dataBeans) {
        // Unlike most of the other fix methods, null or empty input is returned as it is instead
        // of throwing.
        if (ListUtils.isListEmptyOrNull(dataBeans))
            return dataBeans;

        for (MsgAllTypeBean.DataBean.ListBean dataBean : dataBeans) {
            dataBean.imageUrl = ApiConfig.photoBaseUrl + toImagePath(dataBean.imageUrl);
        }

        return dataBeans;
    }

    public void fixTeamBuyCommodityLogos(ShopDetailTeamBuyBean shopDetailTeamBuyBean) {
        // Skips the whole bean when the count is zero or negative or the list is missing.
        // totalCount is read first, so data itself must be non-null.
        if (shopDetailTeamBuyBean.data.totalCount <= 0 ||
                ListUtils.isListEmptyOrNull(shopDetailTeamBuyBean.data.shopCommodityList))
            return;

        List<ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean> shopCommodityListBeans =
                shopDetailTeamBuyBean.data.shopCommodityList;

        for (ShopDetailTeamBuyBean.DataBean.ShopCommodityListBean bean : shopCommodityListBeans) {
            bean.commodityLogo = ApiConfig.photoBaseUrl + toImagePath(bean.commodityLogo);
        }

        shopDetailTeamBuyBean.data.shopCommodityList = shopCommodityListBeans;
    }

    public List<DidiHotSellerBean.DataBean.ShopListBean> fixHotSellerLogos(List<DidiHotSellerBean.DataBean.ShopListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (DidiHotSellerBean.DataBean.ShopListBean bean : dataBeans) {
            bean.shopLogo = ApiConfig.photoBaseUrl + toImagePath(bean.shopLogo);
        }

        return dataBeans;
    }

    public List<DidiBannerBean.DataBean.ListBean> fixBannerCovers(List<DidiBannerBean.DataBean.ListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (DidiBannerBean.DataBean.ListBean bean : dataBeans) {
            bean.adCover = ApiConfig.photoBaseUrl + toImagePath(bean.adCover);
        }

        return dataBeans;
    }

    /**
     * Changes the beans in place and returns nothing, so the caller keeps using its own list
     * reference.
     */
    public void fixCommodityLogos(List<CommodityListBean.DataBean.ShopCommodityListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (CommodityListBean.DataBean.ShopCommodityListBean bean : dataBeans) {
            bean.commodityLogo = ApiConfig.photoBaseUrl + toImagePath(bean.commodityLogo);
        }
    }

    public void fixDiscoverHeaders(List<DiscoverWokerListBean.DataBean.WokerListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (DiscoverWokerListBean.DataBean.WokerListBean bean : dataBeans) {
            bean.hearder = ApiConfig.photoBaseUrl + toImagePath(bean.hearder);
        }
    }

    public List<ArtficerListBean.DataBean.WorkerListBean> fixArtificerListHeaders(List<ArtficerListBean.DataBean.WorkerListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (ArtficerListBean.DataBean.WorkerListBean bean : dataBeans) {
            bean.wHearder = ApiConfig.photoBaseUrl + toImagePath(bean.wHearder);
        }

        return dataBeans;
    }

    /**
     * Same transformation as fixArtificerListHeaders, applied to a different bean type; empty
     * lists throw here too.
     */
    public List<ShopGetArtificerListBean.DataBean.WorkerListBean> fixShopArtificerHeaders(List<ShopGetArtificerListBean.DataBean.WorkerListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (ShopGetArtificerListBean.DataBean.WorkerListBean bean : dataBeans) {
            bean.wHearder = ApiConfig.photoBaseUrl + toImagePath(bean.wHearder);
        }

        return dataBeans;
    }

    public List<ShopGetOtherWorkerListBean.DataBean.WorkerListBean> fixShopOtherWorkerHeaders(List<ShopGetOtherWorkerListBean.DataBean.WorkerListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (ShopGetOtherWorkerListBean.DataBean.WorkerListBean bean : dataBeans) {
            bean.wHearder = ApiConfig.photoBaseUrl + toImagePath(bean.wHearder);
        }

        return dataBeans;
    }

    /**
     * Writes url from materialId and leaves materialId intact. Null or empty lists are ignored
     * silently, whereas fixWorkerDetailImages throws for the same input.
     */
    public void fixArtificerDetailImages(List<ArtificerDetailBean.DataBean.ImageListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            return;

        for (ArtificerDetailBean.DataBean.ImageListBean bean : dataBeans) {
            bean.url = ApiConfig.photoBaseUrl + toImagePath(bean.materialId);
        }
    }

    public List<ShopGetWorkerDetailBean.DataBean.ImageListBean> fixWorkerDetailImages(List<ShopGetWorkerDetailBean.DataBean.ImageListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (ShopGetWorkerDetailBean.DataBean.ImageListBean bean : dataBeans) {
            bean.url = ApiConfig.photoBaseUrl + toImagePath(bean.materialId);
        }

        return dataBeans;
    }

    /**
     * Overwrites materialId itself with the full URL, so the raw id is gone after this call; for
     * example "a_b_png" becomes photoBaseUrl + "a/b.png".
     */
    public List<UserGetShopCommodityDetailBean.DataBean.MaterialListBean> fixCommodityMaterials(List<UserGetShopCommodityDetailBean.DataBean.MaterialListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (UserGetShopCommodityDetailBean.DataBean.MaterialListBean bean : dataBeans) {
            bean.materialId = ApiConfig.photoBaseUrl + toImagePath(bean.materialId);
        }

        return dataBeans;
    }

    public List<MyConllectArtificerBean.DataBean.WorkerFollowListBean> fixFollowedArtificerHeaders(List<MyConllectArtificerBean.DataBean.WorkerFollowListBean> dataBeans) {
        // Only null is rejected here; an empty list loops zero times and is returned unchanged.
        if (dataBeans == null)
            throw new IllegalArgumentException("Cannot transform a null value");

        for (MyConllectArtificerBean.DataBean.WorkerFollowListBean bean : dataBeans) {
            bean.hearder = ApiConfig.photoBaseUrl + toImagePath(bean.hearder);
        }
        return dataBeans;
    }

    public List<MyCollectShopListBean.DataBean.FollowShopListBean> fixFollowedShopLogos(List<MyCollectShopListBean.DataBean.FollowShopListBean> dataBeans) {
        if (dataBeans == null)
            throw new IllegalArgumentException("Cannot transform a null value");

        for (MyCollectShopListBean.DataBean.FollowShopListBean bean : dataBeans) {
            bean.shopLogo = ApiConfig.photoBaseUrl + toImagePath(bean.shopLogo);
        }

        return dataBeans;
    }

    public List<MyCommodityOrderBean.DataBean.OrderListBean> fixOrderAvatars(List<MyCommodityOrderBean.DataBean.OrderListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (MyCommodityOrderBean.DataBean.OrderListBean bean : dataBeans) {
            // The two image fields on each order are rewritten independently, and each gets its
            // own base prefix.
            bean.headimgurl = ApiConfig.photoBaseUrl + toImagePath(bean.headimgurl);
            bean.ministerHeadimg = ApiConfig.photoBaseUrl + toImagePath(bean.ministerHeadimg);
        }

        return dataBeans;
    }

    public List<UserGetMinisterBean.DataBean.WorkerListBean> fixMinisterHeaders(List<UserGetMinisterBean.DataBean.WorkerListBean> dataBeans) {
        if (dataBeans == null)
            throw new IllegalArgumentException("Cannot transform a null value");

        for (UserGetMinisterBean.DataBean.WorkerListBean bean : dataBeans) {
            bean.wHearder = ApiConfig.photoBaseUrl + toImagePath(bean.wHearder);
        }

        return dataBeans;
    }

    public UserGetMinisterDetailBean fixMinisterDetailHeader(UserGetMinisterDetailBean ministerDetailBean) {
        // Returns the bean untouched when there is no data or no header, so an absent header stays
        // as it was instead of becoming a bare base URL. ministerDetailBean itself must be
        // non-null.
        if (ministerDetailBean.data == null || TextUtils.isEmpty(ministerDetailBean.data.wHearder))
            return ministerDetailBean;

        ministerDetailBean.data.wHearder = ApiConfig.photoBaseUrl + toImagePath(ministerDetailBean.data.wHearder);
        return ministerDetailBean;
    }

    public void fixEvaluateHeads(List<ShopEvaluateBean2.DataBean.EvaluateListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans)) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        for (ShopEvaluateBean2.DataBean.EvaluateListBean bean : dataBeans) {
            bean.headImgUrl = ApiConfig.photoBaseUrl + toImagePath(bean.headImgUrl);
        }
    }

    // Turns a material id of the form "dir_name_ext" into the path "dir/name.ext"
    public static String toImagePath(String materialId) {
        // Null or empty input is returned as it is.
        if (TextUtils.isEmpty(materialId))
            return materialId;

        // String.split drops trailing empty strings. "a_b_jpg" gives 3 parts and returns
        // "a/b.jpg". "a_b_c_jpg" gives 4 parts and "a_b_" gives 2, so both come back unchanged.
        // "_b_jpg" has an empty first part and yields "/b.jpg".
        String[] split = materialId.split("_");
        if (split.length == 3)
            return split[0] + "/" + split[1] + "." + split[2];
        else
            return materialId;
    }

    public List<MultiUploadModel.UploadResultListBean> fixUploadUrls(List<MultiUploadModel.UploadResultListBean> dataBeans) {
        if (ListUtils.isListEmptyOrNull(dataBeans))
            throw new IllegalArgumentException("Cannot transform a null value");

        for (MultiUploadModel.UploadResultListBean bean : dataBeans) {
            // url is built from materialId, which stays unchanged, and the debug line logs the raw
            // id for each element.
            bean.url = ApiConfig.photoBaseUrl + toImagePath(bean.materialId);
            Timber.tag("uplaodfile");
            Timber.d("transform2MultiUploadModel" + bean.materialId, new Object[0]);
        }

        return dataBeans;
    }

    /**
     * Uses the same path conversion as toImagePath, then turns every ".jpg" into "_small.jpg", so
     * "a_b_jpg" becomes "a/b.jpg" and then "a/b_small.jpg". Ids that don't split into three parts
     * get the replacement directly, e.g. "x.jpg" becomes "x_small.jpg". Other extensions, such as
     * "a_b_png", come back as "a/b.png" with no small suffix. Unlike the fix methods, no base URL
     * is prepended.
     */
    public static String toSmallImagePath(String materialId) {
        if (TextUtils.isEmpty(materialId))
            return materialId;

        String[] split = materialId.split("_");
        if (split.length == 3)
            return (split[0] + "/" + split[1] + "." + split[2]).replace(".jpg", "_small.jpg");
        else
            return materialId.replace(".jpg", "_small.jpg");
    }

    /**
     * Holds the singleton; the JVM loads this class only when getInstance first reads INSTANCE.
     */
    private static class InstanceHolder {
        private static final ImageUrlTransformer INSTANCE = new ImageUrlTransformer();
    }
}
