/*
 * Binds the shop-detail header item of a MultiType list. It inflates the header layout and fills
 * in the cover image, name, star rating, four sub-scores with trend icons, distance, favourites
 * count, average price, address and phone button from a ShopDetailBean. It also wires clicks to
 * the image gallery, the map screen and an optional TelephoneListener. The last bound holder is
 * kept so updateFansCount can change the count text and write the value back into the bean.
 * Because the name suffix changes the bean in place, namedData records which data has already
 * received it.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.map.DiDiMapActivity;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.didi.activity.ShopImageActivity;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.didi.weight.SellerScoreLayout;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopDetailBean;

import java.text.NumberFormat;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class ShopDetailHeaderBeanViewBinder extends ItemViewBinder<ShopDetailBean, ShopDetailHeaderBeanViewBinder.ViewHolder> {

    /**
     * Used as the Glide context and as the launcher for the gallery and map screens; release()
     * nulls it.
     */
    private DidiSellerHomePageActivity activity;
    /**
     * One params object is created per binder and reused by every address click, which overwrites
     * the same four keys each time.
     */
    private SearchSellerParams searchParams;
    /**
     * Optional; when it is null, a tap on the phone icon does nothing.
     */
    private TelephoneListener telephoneListener;

    public interface TelephoneListener{
        void onTelephoneClick(String telephone);
    }

    public ShopDetailHeaderBeanViewBinder(DidiSellerHomePageActivity activity){
        this.activity = activity;
        searchParams = new SearchSellerParams();
        numberFormat = NumberFormat.getNumberInstance();
    }

    /**
     * Call this only once the list has stopped binding, because onBindViewHolder and the click
     * handlers use the activity, searchParams and numberFormat, all of which it nulls.
     */
    public void release(){
        if(searchParams != null){
            searchParams.clear();
            searchParams = null;
        }
        activity = null;
        numberFormat = null;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_seller_detail_header_bean, parent, false);
        return new ViewHolder(root);
    }

    public void setTelephoneListener(TelephoneListener telephoneListener) {
        this.telephoneListener = telephoneListener;
    }

    /**
     * The holder from the most recent bind, so updateFansCount can reach the on-screen views
     * without being given a position.
     */
    private ViewHolder currentHolder;
    /** The shop data whose shopName already carries the suffix (and the mask). */
    private ShopDetailBean.DataBean namedData;
    /**
     * Updates the visible text right away, writes the count into the first adapter item's data so
     * later binds show the same value, and then asks the adapter to rebind that holder's position.
     * The cast assumes the header bean is item 0 of the adapter.
     */
    public void updateFansCount(int fansCount){
        if(currentHolder != null){
            // Only a positive count is shown as a number, so zero and negative values both give
            // "暂无收藏".
            if(fansCount > 0) {
                currentHolder.mTxtCollectNums.setText(String.valueOf(fansCount) + " 人收藏");
            }else{
                currentHolder.mTxtCollectNums.setText("暂无收藏");
            }
        }

        ((ShopDetailBean) getAdapter().getItems().get(0)).data.fansCount = fansCount;

        getAdapter().notifyItemChanged(getPosition(currentHolder));
    }

    /**
     * One formatter is shared by every bind; its fraction limit is set again on each bind before
     * use.
     */
    NumberFormat numberFormat;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopDetailBean detailBean) {

        // Recorded before any other work so that updateFansCount always targets the holder bound
        // last.
        currentHolder = holder;

        // The cover URL is photoBaseUrl followed by the converted shopCover path; Glide
        // center-crops the image and shows the default icon until it loads.
        String imagePath = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(detailBean.data.shopCover);
        GlideApp.with(activity).load(imagePath).centerCrop().placeholder(R.mipmap.image_user_icon_def).into(holder.mIvSellerDetailHeader);
        holder.mIvSellerDetailHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A shop with no images (imageCount of 0 or less) ignores taps on the cover
                // instead of opening an empty gallery.
                if(detailBean.data.imageCount <= 0){
                    return;
                }
                ShopImageActivity.start(activity, String.valueOf(detailBean.data.shopId));
            }
        });



        holder.mTxtSellerPhotoMuns.setText(String.valueOf(detailBean.data.imageCount+"张"));
        // The name is set only while the name view is still empty, and the suffix and masking run
        // once per shop data, because they change shopName in place; rebinding the same holder, or
        // binding the same data to a new holder, would otherwise append "-" plus oilNo again.
        if(TextUtils.isEmpty(holder.mTxtSellerDetailName.getText())) {
            if (namedData != detailBean.data) {
                namedData = detailBean.data;
                // Example: with shopName "Foo" and oilNo 7 this gives "Foo-7", and for a non-VIP
                // user the next step turns it into "Foo-?". The suffix guarantees the string is
                // never empty, so the substring below cannot go out of range.
                detailBean.data.shopName += "-"+detailBean.data.oilNo;
                if(!SessionManager.getInstance().isVip()){
                    // mask the last character of the name
                    detailBean.data.shopName = detailBean.data.shopName.substring(0, detailBean.data.shopName.length() - 1) + "?";
                }
            }
            holder.mTxtSellerDetailName.setText(detailBean.data.shopName);
        }

        // Without score data the rating bar keeps whatever rating it already had, but
        // setTouchable(false) below still runs on every bind.
        if(detailBean.data.score!=null){
            holder.mBaseRatingBarSeller.setRating((float) detailBean.data.score.starNumber);
        }
        holder.mBaseRatingBarSeller.setTouchable(false);

        holder.mTxtSellerDistance.setText(detailBean.data.distance);

        // On bind, any non-zero count is shown as a number, including a negative one.
        if(detailBean.data.fansCount != 0) {
            holder.mTxtCollectNums.setText(String.valueOf(detailBean.data.fansCount) + " 人收藏");
        }else{
            holder.mTxtCollectNums.setText("暂无收藏");
        }
        holder.mTxtAvgConsume.setText(String.valueOf("人均 ¥" + PriceFormatter.format(detailBean.data.avgPrice)));

        holder.mTxtSellerDetailLocation.setText(detailBean.data.dress);
        // The map click reads shopName from the bean, so it passes the name with the suffix and
        // mask already applied.
        holder.mTxtSellerDetailLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchParams.put("shopName", detailBean.data.shopName);
                searchParams.put("latitude", String.valueOf(detailBean.data.latitude));
                searchParams.put("longitude", String.valueOf(detailBean.data.longitude));
                // The address sent to the map is area, shoparea and dress joined with no
                // separator.
                searchParams.put("dress", detailBean.data.area+detailBean.data.shoparea+detailBean.data.dress);
                DiDiMapActivity.open(activity, searchParams);
            }
        });
        // The phone icon is shown only when ifMobile is exactly 1; any other value hides it.
        holder.mTxtSellerDetailTelephone.setVisibility( detailBean.data.ifMobile !=1?View.GONE:View.VISIBLE);
        // The throttled click reads telephoneListener when it fires, not when it is bound, so a
        // listener set after binding still receives the call.
        RxUtils.setClickThrottle(holder.mTxtSellerDetailTelephone, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(telephoneListener != null){
                    telephoneListener.onTelephoneClick(detailBean.data.shopTelephone);
                }
            }
        });

        // Example: a score of 4.666 is shown as "4.67", and 4.0 is shown as "4".
        numberFormat.setMaximumFractionDigits(2);
        ShopDetailBean.DataBean.ScoreBean scoreBean = detailBean.data.score;
        // With no score data, the four sub-score texts and their trend icons are left unchanged
        // from the previous bind.
        if(scoreBean != null) {
            String receptionScore = numberFormat.format(scoreBean.receptionScore);
            String environScore = numberFormat.format(scoreBean.environScore);
            String foodScore = numberFormat.format(scoreBean.foodScore);
            String workerScore = numberFormat.format(scoreBean.workerScore);

            holder.mTxtSellerDetailNotice1Jiedai.setText("接待"+receptionScore);
            holder.mTxtSellerDetailNotice2Huanjing.setText("环境"+environScore);
            holder.mTxtSellerDetailNotice3Canyin.setText("餐饮"+foodScore);
            holder.mTxtSellerDetailNotice4Jishi.setText("技师"+workerScore);

            // Each sub-score is compared with its value from a month ago; for example, 4.5 then
            // and 4.8 now shows the up icon.
            holder.showScoreTrend(scoreBean.monthAgoReceptionScore, scoreBean.receptionScore, holder.mTxtSellerDetailNotice1Jiedai);
            holder.showScoreTrend(scoreBean.monthAgoEnvironScore, scoreBean.environScore, holder.mTxtSellerDetailNotice2Huanjing);
            holder.showScoreTrend(scoreBean.monthAgoFoodScoreScore, scoreBean.foodScore, holder.mTxtSellerDetailNotice3Canyin);
            holder.showScoreTrend(scoreBean.monthAgoWorkerScore, scoreBean.workerScore, holder.mTxtSellerDetailNotice4Jishi);

        }
    }

    /**
     * Holds the header's views along with three trend icons that are created once per holder and
     * reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_seller_detail_header)
        ImageView mIvSellerDetailHeader;
        @BindView(R.id.txt_seller_photo_muns)
        TextView mTxtSellerPhotoMuns;
        @BindView(R.id.txt_seller_detail_name)
        TextView mTxtSellerDetailName;
        //评分
        @BindView(R.id.BaseRatingBar_seller)
        BaseRatingBar mBaseRatingBarSeller;
        @BindView(R.id.seller_score)
        SellerScoreLayout mSellerScore;
        @BindView(R.id.txt_seller_detail_notice1_jiedai)
        TextView mTxtSellerDetailNotice1Jiedai;
        @BindView(R.id.txt_seller_detail_notice2_huanjing)
        TextView mTxtSellerDetailNotice2Huanjing;
        @BindView(R.id.txt_seller_detail_notice3_canyin)
        TextView mTxtSellerDetailNotice3Canyin;
        @BindView(R.id.txt_seller_detail_notice4_jishi)
        TextView mTxtSellerDetailNotice4Jishi;
        @BindView(R.id.txt_seller_distance)
        TextView mTxtSellerDistance;
        @BindView(R.id.txt_collect_nums)
        TextView mTxtCollectNums;
        @BindView(R.id.txt_avg_consume)
        TextView mTxtAvgConsume;
        @BindView(R.id.rl_seller_info)
        RelativeLayout mRlSellerInfo;
        @BindView(R.id.divider)
        View mDivider;
        @BindView(R.id.txt_seller_detail_location)
        TextView mTxtSellerDetailLocation;
        @BindView(R.id.txt_seller_detail_telephone)
        ImageView mTxtSellerDetailTelephone;

        private final Drawable downDrawable;
        private final Drawable upDrawable;
        private final Drawable equalDrawable;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The arrow icons are 8dp by 10dp, while the equal icon is 8dp by 1dp, which makes it
            // a thin bar.
            final int width = DensityUtils.dpToPx(itemView.getContext(), 8.0F);
            final int height = DensityUtils.dpToPx(itemView.getContext(), 10.0F);
            final int equalHeight = DensityUtils.dpToPx(itemView.getContext(), 1.0F);

            // Bounds must be set here because setCompoundDrawables draws a drawable using its
            // existing bounds and does not size it.
            downDrawable = itemView.getResources().getDrawable(R.mipmap.icon_service_down);
            downDrawable.setBounds(0, 0, width, height);
            upDrawable = itemView.getResources().getDrawable(R.mipmap.icon_service_up);
            upDrawable.setBounds(0, 0, width, height);
            equalDrawable = itemView.getResources().getDrawable(R.mipmap.icon_service_equal);
            equalDrawable.setBounds(0, 0, width, equalHeight);
        }


        /**
         * A rise shows the up icon, an exact match shows the equal icon, and every other case,
         * including a fall, shows the down icon at the end of the text.
         */
        private void showScoreTrend(double monthAgo, double score, TextView textView){
            if(monthAgo < score){
                textView.setCompoundDrawables(null, null, upDrawable, null);
            }else if(monthAgo == score){
                textView.setCompoundDrawables(null, null, equalDrawable, null);
            }else{
                textView.setCompoundDrawables(null, null, downDrawable, null);
            }
        }

    }
}
