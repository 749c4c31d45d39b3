/*
 * Binds each hardware entry of a shop detail to a row showing its name and an image loaded through
 * Glide. The image URL is the configured photo base URL followed by the path that
 * ImageUrlTransformer derives from the entry's image field. The same default drawable is shown
 * while the image loads and if loading fails.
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

import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.ShopDetailBean;

import me.drakeet.multitype.ItemViewBinder;

public class HardwareListAdapter extends ItemViewBinder<ShopDetailBean.DataBean.HardListBean, HardwareListAdapter.HardwareViewHolder> {

    /**
     * Each Glide load started in a bind is tied to this context's lifecycle.
     */
    Context context;

    public HardwareListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected HardwareViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_hard_list_bean, parent, false);
        return new HardwareViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HardwareViewHolder holder, @NonNull ShopDetailBean.DataBean.HardListBean hardware) {
        // The two parts are joined by plain concatenation, so the transformed path must fit
        // directly after the base URL; no separator is added here.
        String path = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(hardware.hardwareImage);
        holder.nameText.setText(hardware.hardwareName);

        // Loading into the view replaces any request still pending on a recycled holder. fitCenter
        // scales the whole image to fit inside the view, keeping its aspect ratio, so nothing is
        // cropped.
        GlideApp.with(context)
                .load(path)
                .error(R.mipmap.image_preview_def)
                .placeholder(R.mipmap.image_preview_def)
                .fitCenter()
                .into(holder.imageView);
    }

    static class HardwareViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final ImageView imageView;

        HardwareViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_hard_item);
            imageView = itemView.findViewById(R.id.iv_hard_item_url);
        }
    }

}
