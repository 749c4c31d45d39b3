/*
 * Renders the seller detail card in a multitype RecyclerView list from a ShopSellDetailModel,
 * which pairs shop data with technician photo data. onBindViewHolder first has the holder fill its
 * two nested grids, hardware entries and technician photos. It then shows or hides sections by
 * their counts and flags and attaches click handlers that open other screens with the shop id. The
 * host can set two callbacks, ShopDataListener and ImageClickListener, which receive hardware-grid
 * taps and group-image clicks. Technician-list launches go through one SearchSellerParams instance
 * that the binder holds for its lifetime and clears in release.
 */
package com.talsavan.didi.view.module.didi.itemview;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.model.ShopSellDetailModel;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.ArtificerListActivity;
import com.talsavan.didi.view.module.didi.activity.DidiUserReportSellerErrorActivity;
import com.talsavan.didi.view.module.didi.activity.OfficialShopReportActivity;
import com.talsavan.didi.view.module.didi.activity.SellerServiceItemsListActivity;
import com.talsavan.didi.view.module.mine.activity.DidiUserGetMarketerListActivity;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopDetailBean;
import com.talsavan.domian.bean.UserGetArtificerHeadImagsBean;

import java.util.List;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.ItemViewBinder;

public class DidiSellerHomePageDetailViewBinder extends ItemViewBinder<ShopSellDetailModel,DidiSellerHomePageDetailViewBinder.ViewHolder> {

    /**
     * Used to start every activity launched from this card; release sets it to null.
     */
    private Context context;
    /**
     * One parameter map reused for every technician-list launch, so each launch overwrites the
     * keys written by the previous one.
     */
    private SearchSellerParams searchParams;
    /**
     * Optional; when null, clicks on the group image do nothing.
     */
    private ImageClickListener imageListener;
    /**
     * Optional; when null, taps on the hardware grid do nothing.
     */
    private ShopDataListener shopListener;
    public DidiSellerHomePageDetailViewBinder(Context context) {
        this.context = context;
        searchParams = new SearchSellerParams();
    }

    /**
     * Empties and drops the shared search parameters and the context. The null check means a
     * second call does nothing to searchParams.
     */
    public void release() {
        if (searchParams != null) {
            searchParams.clear();
            searchParams = null;
        }
        this.context = null;
    }

    public void setShopListener(ShopDataListener listener) {
        this.shopListener = listener;
    }

    public void  setImageListener(ImageClickListener listener) {
        this.imageListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        final View root1 = inflater.inflate(R.layout.didi_seller_home_page_detail_item, root, false);
        return new ViewHolder(root1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopSellDetailModel shopSellDetailModel) {
         // The shop data is read once and captured by every click handler created below, so each
         // handler acts on the shop bound at this call.
         final ShopDetailBean.DataBean dataBean = shopSellDetailModel.shopDetailBean.data;
         // The grids are filled before any visibility checks, so the hardware grid check below
         // sees this item's state rather than a recycled one.
         holder.bindHardware(dataBean);
         holder.bindCertificates(shopSellDetailModel.userGetArtificerHeadImagsBean);
         // The touch listener is added only when the grid is visible, that is, when bindHardware
         // found at least one highlighted entry.
         if (holder.mDidiSellerHomePageDetailHardwareListRecycler.getVisibility() == View.VISIBLE) {
             holder.mDidiSellerHomePageDetailHardwareListRecycler.setOnTouchListener(new View.OnTouchListener() {
                 @Override
                 public boolean onTouch(View v, MotionEvent event) {
                     // Acting only on ACTION_UP means one callback per tap instead of one per
                     // touch event.
                     if (event.getAction() == MotionEvent.ACTION_UP) {
                         if (shopListener != null) {
                             shopListener.onShopDataClick(dataBean);
                         }
                     }
                     // Returning false leaves the event unconsumed, so the grid still scrolls and
                     // its children still get the touch.
                     return false;
                 }
             });
         }
         // A positive count shows the section with the count in its title; for example,
         // ministerNum 3 puts "(3)" after the label. Zero or a negative count hides it.
         if (dataBean.ministerNum > 0) {
             holder.mDidiSellerHomePageDetailMarketInfoExtendLayout.setVisibility(View.VISIBLE);
             holder.mDidiSellerHomePageDetailMarketInfoExtendLayout.setFunctionTitle("营销信息(" + dataBean.ministerNum +")");
             holder.mDidiSellerHomePageDetailMarketInfoExtendLayout.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     DidiUserGetMarketerListActivity.start(context, dataBean.shopId, 1);
                 }
             });
         }else {
             holder.mDidiSellerHomePageDetailMarketInfoExtendLayout.setVisibility(View.GONE);
         }
         // This reads userGetArtificerHeadImagsBean.data without a null check, and
         // bindCertificates above does the same.
         if (shopSellDetailModel.userGetArtificerHeadImagsBean.data.totalCount > 0) {
             holder.mDidiSellerHomePageDetailCertificateInfoExtendLayout.setVisibility(View.VISIBLE);
             holder.mDidiSellerHomePageDetailCertificateInfoExtendLayout.setFunctionTitle("技师详情(" + shopSellDetailModel.userGetArtificerHeadImagsBean.data.totalCount +")");
             holder.mDidiSellerHomePageDetailCertificateInfoExtendLayout.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     openArtificerList(String.valueOf(dataBean.shopId), dataBean.shopName);
                 }
             });
             // An ACTION_UP anywhere on the photo grid opens the same technician list as the
             // section header. Returning false lets the grid keep handling the touch.
             holder.mDidiSellerHomePageDetailCertificatePhotoRecycler.setOnTouchListener(new View.OnTouchListener() {
                 @Override
                 public boolean onTouch(View v, MotionEvent event) {
                     if (event.getAction() == MotionEvent.ACTION_UP) {
                         openArtificerList(String.valueOf(dataBean.shopId), dataBean.shopName);
                     }
                     return false;
                 }
             });
         }else {
             holder.mDidiSellerHomePageDetailCertificateInfoExtendLayout.setVisibility(View.GONE);
         }
         // Click handlers attached through RxUtils.setClickThrottle are throttled and report
         // through an RxJava Consumer.
         RxUtils.setClickThrottle(holder.mDidiSellerHomePageDetailTitleRl, new Consumer<Object>() {
             @Override
             public void accept(Object o) throws Exception {
                 DidiUserReportSellerErrorActivity.start(context, String.valueOf(dataBean.shopId));
             }
         });
         RxUtils.setClickThrottle(holder.mDidiSellerHomePageDetailServicePriceExtendLayout, new Consumer<Object>() {
             @Override
             public void accept(@NonNull Object o) throws Exception {
                 SellerServiceItemsListActivity.start(context, String.valueOf(dataBean.shopId));
             }
         });
         // The work time text is set directly with no empty check.
         holder.mDidiSellerHomePageDetailWorkerTimeTxt.setText(dataBean.workTime);
         RxUtils.setClickThrottle(holder.mDidiSellerHomePageDetailSellerReportsExtendLayout, new Consumer<Object>() {
             @Override
             public void accept(Object o) throws Exception {
                 OfficialShopReportActivity.start(context, String.valueOf(dataBean.shopId));
             }
         });
         // Only the value 1 attaches a click handler. Any other value leaves the view hidden by
         // the line below.
         if (dataBean.ifXiaoxinGroupImage == 1) {
             RxUtils.setClickThrottle(holder.mDidiSellerHomePageDetailJoinXiaoXinGroupImage,new Consumer<Object>() {
                 @Override
                 public void accept(Object o) throws Exception {
                     if (imageListener != null) {
                         // The adapter position is read when the click happens, not when the item
                         // is bound. The last argument, 2, is the type value passed to the
                         // listener.
                         imageListener.onImageClick(holder.mDidiSellerHomePageDetailJoinXiaoXinGroupImage, getPosition(holder),2);
                     }
                 }
             });
         }
         holder.mDidiSellerHomePageDetailJoinXiaoXinGroupImage.setVisibility(dataBean.ifXiaoxinGroupImage == 1?View.VISIBLE:View.GONE);
    }

    /**
     * Writes shopId, a fixed sortType of "1", and shopName into the shared params, then passes the
     * whole map to the next screen. Any other keys from earlier use are still in the map.
     */
    private void openArtificerList(String id, String shopName) {
        searchParams.put("shopId", id);
        searchParams.put("sortType", "1");
        searchParams.put("shopName", shopName);
        ArtificerListActivity.start(context, searchParams);
    }

    /**
     * Holds the card's views plus two nested grids, each with its own adapter and item list. These
     * are built once per holder and refilled on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * This list is given to hardAdapter at construction and handed to it again in
         * bindHardware.
         */
        private final Items hardItems;
        private final MultiTypeAdapter photoAdapter;
        private final MultiTypeAdapter hardAdapter;
        /**
         * The photo adapter is built without a list; urlItems is handed to it through setItems in
         * bindCertificates.
         */
        private final Items urlItems;
        @BindView(R.id.didi_seller_home_page_detail_report_error_iv)
        ImageView mDidiSellerHomePageDetailReportErrorIv;
        @BindView(R.id.didi_seller_home_page_detail_title_rl)
        RelativeLayout mDidiSellerHomePageDetailTitleRl;
        @BindView(R.id.didi_seller_home_page_detail_market_info_extend_layout)
        ButtonFunctionExtendLayout mDidiSellerHomePageDetailMarketInfoExtendLayout;
        @BindView(R.id.didi_seller_home_page_detail_certificate_info_extend_layout)
        ButtonFunctionExtendLayout mDidiSellerHomePageDetailCertificateInfoExtendLayout;
        @BindView(R.id.didi_seller_home_page_detail_certificate_photo_recycler)
        RecyclerView mDidiSellerHomePageDetailCertificatePhotoRecycler;
        @BindView(R.id.didi_seller_home_page_detail_service_price_extend_layout)
        ButtonFunctionExtendLayout mDidiSellerHomePageDetailServicePriceExtendLayout;
        @BindView(R.id.didi_seller_home_page_detail_worker_time_txt)
        TextView mDidiSellerHomePageDetailWorkerTimeTxt;
        @BindView(R.id.didi_seller_home_page_detail_hardware_list_recycler)
        RecyclerView mDidiSellerHomePageDetailHardwareListRecycler;
        @BindView(R.id.didi_seller_home_page_detail_hardware_list_rl)
        RelativeLayout mDidiSellerHomePageDetailHardwareListRl;
        @BindView(R.id.didi_seller_home_page_detail_seller_reports_extend_layout)
        ButtonFunctionExtendLayout mDidiSellerHomePageDetailSellerReportsExtendLayout;
        @BindView(R.id.didi_seller_home_page_detail_join_xiaoxinGroupImage)
        ButtonFunctionExtendLayout mDidiSellerHomePageDetailJoinXiaoXinGroupImage;
        ViewHolder(View itemView) {
            super(itemView);
            // The views must be bound before the grid setup below, which uses the bound fields.
            ButterKnife.bind(this, itemView);
            RecyclerUtils.setGridLayout(itemView.getContext(), mDidiSellerHomePageDetailCertificatePhotoRecycler, 6, 0, 0);
            urlItems = new Items();
            photoAdapter = new MultiTypeAdapter();
            // The VIP flag is read from SessionManager once, when the holder is created, and not
            // on each bind.
            photoAdapter.register(String.class, new UserAvatarAdapter(itemView.getContext(), SessionManager.getInstance().isVip()));
            mDidiSellerHomePageDetailCertificatePhotoRecycler.setAdapter(photoAdapter);

            RecyclerUtils.setGridLayout(itemView.getContext(), mDidiSellerHomePageDetailHardwareListRecycler, 5, 5, 5);
            hardItems = new Items();
            hardAdapter = new MultiTypeAdapter(hardItems);
            hardAdapter.register(ShopDetailBean.DataBean.HardListBean.class, new HardwareListAdapter(itemView.getContext()));
            mDidiSellerHomePageDetailHardwareListRecycler.setAdapter(hardAdapter);

            //设置技师工作时间icon
            Drawable leftDraw = itemView.getResources().getDrawable(R.mipmap.didi_seller_home_page_detail_worker_time_icon);
            // The icon is scaled to 17dp in pixels. setCompoundDrawables draws with the drawable's
            // own bounds, so these bounds must be set first.
            int wh = DensityUtils.dpToPx(itemView.getContext(), 17.0F);
            leftDraw.setBounds(0, 0, wh, wh);
            mDidiSellerHomePageDetailWorkerTimeTxt.setCompoundDrawables(leftDraw, null, null, null);
        }

        /**
         * Fills the technician photo grid from a comma-separated string of image paths. An empty
         * or null string hides the grid and leaves its previous items in place.
         */
        public void bindCertificates(UserGetArtificerHeadImagsBean userGetArtificerHeadImagsBean) {
            String photoUrl = userGetArtificerHeadImagsBean.data.artificerHeadImags;
            if (TextUtils.isEmpty(photoUrl) ) {
                mDidiSellerHomePageDetailCertificatePhotoRecycler.setVisibility(View.GONE);
                return;

            }
            // For example, "a.jpg,b.jpg" becomes "a.jpg ,b.jpg", which splits into "a.jpg " and
            // "b.jpg". The added spaces are stripped after each URL is built.
            String replace = photoUrl.replace(",", " ,");
            String[] split = replace.split(",");
            if (split.length <= 0) {
                mDidiSellerHomePageDetailCertificatePhotoRecycler.setVisibility(View.GONE);
                return;
            }
            // Clearing the list and notifying before the refill means no stale photos remain from
            // an earlier item bound to this holder.
            urlItems.clear();
            photoAdapter.notifyDataSetChanged();
            // When more than six technicians exist, at most five photos are shown. For example,
            // totalCount 8 with enough URLs gives 5 photos, and totalCount 4 with four URLs gives 4.
            int length = userGetArtificerHeadImagsBean.data.totalCount > 6 ? Math.min(5, split.length) : split.length;
            for (int i = 0; i < length; i++) {
                // Each URL is the configured photo base URL followed by the path that
                // ImageUrlTransformer derives from one entry.
                String itemPhtoUrl = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(split[i]);
                itemPhtoUrl = itemPhtoUrl.replace(" ", "");
                Timber.tag("header");
                Timber.d("header" + itemPhtoUrl, new Object[0]);
                urlItems.add(itemPhtoUrl);
            }
            photoAdapter.setItems(urlItems);
            photoAdapter.notifyDataSetChanged();
            // The grid is made visible only after it has new items, because the early returns
            // above may have hidden it on an earlier bind.
            mDidiSellerHomePageDetailCertificatePhotoRecycler.setVisibility(View.VISIBLE);

        }

        /**
         * Fills the hardware grid with entries whose highLight is 2, keeping at most the first
         * five in list order. For example, eight entries with six marked 2 show the first five of
         * those six.
         */
        public void bindHardware(ShopDetailBean.DataBean dataBean) {
            List<ShopDetailBean.DataBean.HardListBean> hardList = dataBean.hardList;
            // On this early return hardItems is not cleared; only the container is hidden.
            if (hardList ==null || hardList.isEmpty() || hardList.get(0) == null ) {
                mDidiSellerHomePageDetailHardwareListRl.setVisibility(View.GONE);
                return;
            }
            hardItems.clear();
            hardAdapter.notifyDataSetChanged();
            for (ShopDetailBean.DataBean.HardListBean listBean : hardList) {
                if(listBean.highLight == 2){
                    // The size check comes before the add, so the loop stops once five entries are
                    // taken and never adds a sixth.
                    if (hardItems.size() >= 5) {
                        break;
                    }
                    hardItems.add(listBean);
                }
            }
            // If no entry is highlighted, the container is hidden even though the list was
            // non-empty.
            if (hardItems.size() > 0) {
                hardAdapter.setItems(hardItems);
                hardAdapter.notifyDataSetChanged();
                mDidiSellerHomePageDetailHardwareListRl.setVisibility(View.VISIBLE);
            }else {
                mDidiSellerHomePageDetailHardwareListRl.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Receives the shop data when a tap on the hardware grid ends.
     */
    public interface ShopDataListener {
        void onShopDataClick(ShopDetailBean.DataBean dataBean);
    }
    /**
     * Receives the clicked view, its adapter position and a type code; this binder sends the code
     * 2.
     */
    public interface ImageClickListener {
        void onImageClick(View view, int position, int type);
    }
}
