/*
 * Connects the header row's ViewHolder to its layout: the holder's ButterKnife.bind call finds
 * this class by the holder's class name plus _ViewBinding and runs the constructor, which looks up
 * each child view by resource id in the inflated root and stores it in the matching holder field.
 * unbind() later drops all of those references. A binding is made once and can be cleared only
 * once; a second unbind throws.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.didi.weight.SellerScoreLayout;

public class ShopDetailHeaderBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder whose fields this binding fills; it is nulled by unbind, which marks the binding as
     * cleared.
     */
    private ShopDetailHeaderBeanViewBinder.ViewHolder holder;
    @UiThread
    public ShopDetailHeaderBeanViewBinder$ViewHolder_ViewBinding(ShopDetailHeaderBeanViewBinder.ViewHolder holder, View source){
        this.holder = holder;

        holder.mIvSellerDetailHeader = Utils.findRequiredViewAsType(source, R.id.iv_seller_detail_header, "field 'mIvSellerDetailHeader'", ImageView.class);
        holder.mTxtSellerPhotoMuns = Utils.findRequiredViewAsType(source, R.id.txt_seller_photo_muns, "field 'mTxtSellerPhotoMuns'", TextView.class);
        holder.mTxtSellerDetailName = Utils.findRequiredViewAsType(source, R.id.txt_seller_detail_name, "field 'mTxtSellerDetailName'", TextView.class);
        //评分
        holder.mBaseRatingBarSeller = Utils.findRequiredViewAsType(source, R.id.BaseRatingBar_seller, "field 'mBaseRatingBarSeller'", BaseRatingBar.class);
        holder.mSellerScore = Utils.findRequiredViewAsType(source, R.id.seller_score, "field 'mSellerScore'", SellerScoreLayout.class);
        holder.mTxtSellerDetailNotice1Jiedai = Utils.findRequiredViewAsType(source, R.id.txt_seller_detail_notice1_jiedai, "field 'mTxtSellerDetailNotice1Jiedai'", TextView.class);
        holder.mTxtSellerDetailNotice2Huanjing = Utils.findRequiredViewAsType(source, R.id.txt_seller_detail_notice2_huanjing, "field 'mTxtSellerDetailNotice2Huanjing'", TextView.class);
        holder.mTxtSellerDetailNotice3Canyin = Utils.findRequiredViewAsType(source, R.id.txt_seller_detail_notice3_canyin, "field 'mTxtSellerDetailNotice3Canyin'", TextView.class);
        holder.mTxtSellerDetailNotice4Jishi = Utils.findRequiredViewAsType(source, R.id.txt_seller_detail_notice4_jishi, "field 'mTxtSellerDetailNotice4Jishi'", TextView.class);
        holder.mTxtSellerDistance = Utils.findRequiredViewAsType(source, R.id.txt_seller_distance, "field 'mTxtSellerDistance'", TextView.class);
        holder.mTxtCollectNums = Utils.findRequiredViewAsType(source, R.id.txt_collect_nums, "field 'mTxtCollectNums'", TextView.class);
        holder.mTxtAvgConsume = Utils.findRequiredViewAsType(source, R.id.txt_avg_consume, "field 'mTxtAvgConsume'", TextView.class);
        holder.mRlSellerInfo = Utils.findRequiredViewAsType(source, R.id.rl_seller_info, "field 'mRlSellerInfo'", RelativeLayout.class);
        // The divider is stored as a plain View, so this lookup does no type cast.
        holder.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        holder.mTxtSellerDetailLocation = Utils.findRequiredViewAsType(source, R.id.txt_seller_detail_location, "field 'mTxtSellerDetailLocation'", TextView.class);
        // This id is cast to ImageView to match the field's declared type, even though the field
        // name begins with Txt.
        holder.mTxtSellerDetailTelephone = Utils.findRequiredViewAsType(source, R.id.txt_seller_detail_telephone, "field 'mTxtSellerDetailTelephone'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local because the field is nulled before the view references
        // are cleared.
        ShopDetailHeaderBeanViewBinder.ViewHolder holder = this.holder;
        // A null holder means unbind already ran, so calling it twice is an error rather than a
        // no-op.
        if(holder == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Nulling every view field stops the holder from keeping the inflated views alive after
        // unbinding.
        holder.mIvSellerDetailHeader = null;
        holder.mTxtSellerPhotoMuns = null;
        holder.mTxtSellerDetailName = null;
        //评分
        holder.mBaseRatingBarSeller = null;
        holder.mSellerScore = null;
        holder.mTxtSellerDetailNotice1Jiedai = null;
        holder.mTxtSellerDetailNotice2Huanjing = null;
        holder.mTxtSellerDetailNotice3Canyin = null;
        holder.mTxtSellerDetailNotice4Jishi = null;
        holder.mTxtSellerDistance = null;
        holder.mTxtCollectNums = null;
        holder.mTxtAvgConsume = null;
        holder.mRlSellerInfo = null;
        holder.mDivider = null;
        holder.mTxtSellerDetailLocation = null;
        holder.mTxtSellerDetailTelephone = null;

    }
}
