/*
 * Renders one user review, a ShopEvaluateBean2 evaluate-list entry, as a row in a MultiType list.
 * onCreateViewHolder inflates the comment row and ButterKnife fills the holder's views.
 * onBindViewHolder then runs bindComment, which loads the avatar through Glide with the stored
 * context and writes the masked name and the formatted time. It also toggles each optional part
 * (tag texts, VIP icon and level badge) from the entry's fields. Every optional view gets an
 * explicit state on each bind because holders are reused across rows.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.content.Context;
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

import com.talsavan.data.util.DateUtils;
import com.talsavan.didi.R;
import com.talsavan.didi.util.MaskUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.ShopEvaluateBean2;

import me.drakeet.multitype.ItemViewBinder;

public class ArtficerDetailCommentViewBinder extends ItemViewBinder<ShopEvaluateBean2.DataBean.EvaluateListBean,
        ArtficerDetailCommentViewBinder.ViewHolder> {
    /**
     * Supplied by the constructor and used only as the Glide request context for avatars.
     */
    private final Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, ShopEvaluateBean2.DataBean.EvaluateListBean evaluateListBean) {
        bindComment(holder, evaluateListBean);
    }

    public ArtficerDetailCommentViewBinder(Context context) {
        this.context = context;
    }

    protected ViewHolder newViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView, not inflate, adds the row to parent.
        View view = inflater.inflate(R.layout.item_artficer_detail_comment, parent, false);
        return new ViewHolder(view);
    }

    protected void bindComment(ViewHolder holder, ShopEvaluateBean2.DataBean.EvaluateListBean evaluateListBean) {
        // circleCrop crops the avatar to a circle, and the default user icon shows until
        // headImgUrl loads.
        GlideApp.with(context)
                .load(evaluateListBean.headImgUrl)
                .circleCrop()
                .placeholder(R.mipmap.image_user_icon_def)
                .into(holder.mIvArtficerHeader);
        // The shown name comes from MaskUtils.maskPhone, given both the nickname and the phone
        // number.
        holder.mTxtUserCommentName.setText(MaskUtils.maskPhone(evaluateListBean.nickName, evaluateListBean.telephone));
        holder.mArtificerCommentTime.setText(DateUtils.formatTime(evaluateListBean.createTime));
        // Each tag (face, figure, server) is only made visible and filled when its text is
        // non-empty; otherwise it is hidden.
        if (!TextUtils.isEmpty(evaluateListBean.face)) {
            holder.mArtificerFace.setVisibility(View.VISIBLE);
            holder.mArtificerFace.setText(evaluateListBean.face);
        } else {
            holder.mArtificerFace.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(evaluateListBean.figure)) {
            holder.mArtificerBody.setVisibility(View.VISIBLE);
            holder.mArtificerBody.setText(evaluateListBean.figure);
        } else {
            holder.mArtificerBody.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(evaluateListBean.server)) {
            holder.mArtificerService.setVisibility(View.VISIBLE);
            holder.mArtificerService.setText(evaluateListBean.server);
        } else {
            holder.mArtificerService.setVisibility(View.GONE);
        }


        // Any non-zero isVipExpireTime shows the VIP icon. Both branches set visibility so that a
        // recycled row cannot keep the previous entry's icon.
        if (evaluateListBean.isVipExpireTime != 0) {
            holder.mIvVip.setVisibility(View.VISIBLE);
        } else {
            holder.mIvVip.setVisibility(View.GONE);
        }

        // Level 0 hides the badge; level 3, for example, shows Lv3.
        if (evaluateListBean.level == 0) {
            holder.mTxtLevel.setVisibility(View.GONE);
        } else {
            holder.mTxtLevel.setVisibility(View.VISIBLE);
            holder.mTxtLevel.setText("Lv" + evaluateListBean.level);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_artficer_header)
        ImageView mIvArtficerHeader;
        @BindView(R.id.txt_level)
        TextView mTxtLevel;
        @BindView(R.id.txt_user_comment_name)
        TextView mTxtUserCommentName;
        @BindView(R.id.iv_vip)
        ImageView mIvVip;
        @BindView(R.id.artificer_comment_time)
        TextView mArtificerCommentTime;
        @BindView(R.id.artificer_face)
        TextView mArtificerFace;
        @BindView(R.id.artificer_service)
        TextView mArtificerService;
        @BindView(R.id.artificer_body)
        TextView mArtificerBody;
        @BindView(R.id.rl_certificer_comment)
        RelativeLayout mRlCertificerComment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
