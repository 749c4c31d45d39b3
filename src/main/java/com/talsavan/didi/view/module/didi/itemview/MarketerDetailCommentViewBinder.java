/*
 * Turns each ShopEvaluateBean2 evaluation item into a list row for a MultiType adapter.
 * onCreateViewHolder inflates item_marketer_detail_comment through inflateItemView, and
 * onBindViewHolder fills the row through bindView. Both hooks are protected, so a subclass can
 * change either step. ViewHolder gets its views from ButterKnife when it is built, so bindView can
 * use them right away. The context given to the constructor is used only to start the avatar image
 * loads.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.DateUtils;
import com.talsavan.didi.R;
import com.talsavan.didi.util.MaskUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.ShopEvaluateBean2;

import me.drakeet.multitype.ItemViewBinder;

public class MarketerDetailCommentViewBinder extends ItemViewBinder<ShopEvaluateBean2.DataBean.EvaluateListBean, MarketerDetailCommentViewBinder.ViewHolder> {

    /**
     * Context passed to GlideApp.with for every avatar load made by bindView.
     */
    private final Context context;

    public MarketerDetailCommentViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected MarketerDetailCommentViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateItemView(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull MarketerDetailCommentViewBinder.ViewHolder holder, @NonNull ShopEvaluateBean2.DataBean.EvaluateListBean item) {
        bindView(holder, item);
    }

    protected MarketerDetailCommentViewBinder.ViewHolder inflateItemView(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {

        // attachToRoot is false because the RecyclerView adds the row to the parent itself; the
        // parent is passed only so its layout params apply.
        View view = inflater.inflate(R.layout.item_marketer_detail_comment, viewGroup, false);
        return new ViewHolder(view);
    }

    protected void bindView(@NonNull MarketerDetailCommentViewBinder.ViewHolder holder, @NonNull ShopEvaluateBean2.DataBean.EvaluateListBean item) {
        // The avatar is cropped to a circle, and the default user icon shows until the image at
        // headImgUrl loads.
        GlideApp.with(context).load(item.headImgUrl).circleCrop().placeholder(R.mipmap.image_user_icon_def).into(holder.mIvMarketerHeader);
        // The shown name is whatever MaskUtils.maskPhone returns for the item's nickname and
        // telephone.
        holder.mTxtUserCommentName.setText(MaskUtils.maskPhone(item.nickName, item.telephone));
        // createTime is shown as the string DateUtils.formatTime gives for it.
        holder.mMarketerCommentTime.setText(DateUtils.formatTime(item.createTime));

        // Only the ratings 10, 7, 4 and 1 set a label. Any other value, including zero or
        // negative, leaves the label empty.
        holder.mMarketerFace.setText("");
        if (item.miniseterEvalua > 0) {
            if (item.miniseterEvalua == 10) {
                holder.mMarketerFace.setText("真诚负责");
            }
            if (item.miniseterEvalua == 7) {
                holder.mMarketerFace.setText("平易近人");
            }
            if (item.miniseterEvalua == 4) {
                holder.mMarketerFace.setText("敷衍了事");
            }
            if (item.miniseterEvalua == 1) {
                holder.mMarketerFace.setText("态度恶劣");
            }
        }
        // The VIP icon is hidden only when isVipExpireTime is exactly 0; any other value, negative
        // included, shows it. Both branches set visibility, so a recycled row never keeps the last
        // item's state.
        if (item.isVipExpireTime == 0) {
            holder.mIvVip.setVisibility(View.GONE);
        } else {
            holder.mIvVip.setVisibility(View.VISIBLE);
        }
        // A level of 0 hides the badge; otherwise it is shown as the number after "Lv", so level 3
        // gives "Lv3".
        if (item.level == 0) {
            holder.mTxtLevel.setVisibility(View.GONE);
        } else {
            holder.mTxtLevel.setVisibility(View.VISIBLE);
            holder.mTxtLevel.setText("Lv" + item.level);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_marketer_header)
        ImageView mIvMarketerHeader;

        @BindView(R.id.txt_level)
        TextView mTxtLevel;

        @BindView(R.id.txt_user_comment_name)
        TextView mTxtUserCommentName;

        @BindView(R.id.iv_vip)
        ImageView mIvVip;

        @BindView(R.id.marketer_comment_time)
        TextView mMarketerCommentTime;
        //销售人员评价小脸
        @BindView(R.id.marketer_face)
        TextView mMarketerFace;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
