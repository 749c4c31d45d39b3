/*
 * Binds avatar URL strings to small image rows loaded by Glide at a fixed size, with a default
 * user icon used as both placeholder and error image. The circle flag given at construction
 * chooses the path for every row. When it is true, the image loads unchanged; when it is false,
 * the image goes through a combined blur and circle-crop transformation. That transformation is
 * built once in the constructor and shared by every bind.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.talsavan.didi.R;
import com.talsavan.didi.weight.glide.GlideApp;

import me.drakeet.multitype.ItemViewBinder;

public class UserAvatarAdapter extends ItemViewBinder<String, UserAvatarAdapter.AvatarViewHolder> {

    Context context;
    private final boolean circle;
    private jp.wasabeef.glide.transformations.BlurTransformation blurTransform;
    private final jp.wasabeef.glide.transformations.CropCircleTransformation circleTransform;
    private final MultiTransformation<Bitmap> transformations;

    public UserAvatarAdapter(Context context,boolean circle) {
        this.context = context;
        this.circle = circle;
        // The blur uses radius 10 and sampling 3. These objects are created once per adapter
        // rather than on each bind.
        blurTransform = new jp.wasabeef.glide.transformations.BlurTransformation(10, 3);
        circleTransform = new jp.wasabeef.glide.transformations.CropCircleTransformation();
        // MultiTransformation applies its parts in the order given, so the avatar is blurred first
        // and then cropped to a circle.
        transformations = new MultiTransformation<>(blurTransform, circleTransform);
    }

    @NonNull
    @Override
    protected AvatarViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_user_icon_count6, parent, false);
        return new AvatarViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull AvatarViewHolder holder, @NonNull String avatar) {
        // When the flag is set the avatar is shown as is; otherwise both transformations are applied
        if (circle) {
            // override fixes the decoded size at 100 by 100 pixels, whatever the size of the view.
            GlideApp.with(context)
                    .load(avatar)
                    .override(100, 100)
                    .error(R.mipmap.image_user_icon_def)
                    .placeholder(R.mipmap.image_user_icon_def)
                    .error(R.mipmap.image_user_icon_def)
                    .into(holder.avatarView);
        }else {
            GlideApp.with(context)
                    .load(avatar)
                    .transform(transformations)
                    .override(100, 100)
                    .error(R.mipmap.image_user_icon_def)
                    .placeholder(R.mipmap.image_user_icon_def)
                    .into(holder.avatarView);
        }

    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {

        private final ImageView avatarView;

        AvatarViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_user_icon);
        }
    }

}
