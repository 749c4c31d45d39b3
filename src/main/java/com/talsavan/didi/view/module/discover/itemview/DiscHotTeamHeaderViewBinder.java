/*
 * Draws one team-member avatar in the horizontal avatar row of a hot-team card;
 * DiscHotTeamViewBinder1 fills that row with these models. Each bind loads either the model's
 * image URL, cropped to a circle, or a fixed "more" icon for the last slot of a full row. The
 * context given at construction is the one Glide uses.
 */
package com.talsavan.didi.view.module.discover.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.model.JoinOrShareExistTeamImageModel;
import com.talsavan.didi.weight.glide.GlideApp;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 团头像item
 */
public class DiscHotTeamHeaderViewBinder extends ItemViewBinder<JoinOrShareExistTeamImageModel, DiscHotTeamHeaderViewBinder.ViewHolder> {
    public Context context;

    public DiscHotTeamHeaderViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_disc_hot_team_header, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull JoinOrShareExistTeamImageModel viewModel) {
        //列表已满时最后一项显示更多图标
        if (getAdapter().getItemCount() >= 6 && holder.getLayoutPosition() == getAdapter().getItemCount() - 1) {
            GlideApp.with(context).load(R.mipmap.icon_more_team2).dontAnimate().into(holder.mImageviewAvatar);
        } else {
            // Placeholder and error use the same default picture, so a slow, missing or failed URL
            // still fills the slot.
            GlideApp.with(context).load(viewModel.url).circleCrop().placeholder(R.mipmap.image_preview_def).error(R.mipmap.image_preview_def).dontAnimate().into(holder.mImageviewAvatar);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview_avatar)
        ImageView mImageviewAvatar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
