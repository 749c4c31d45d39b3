/*
 * Binds each banner entry to a tile with a cover image and a title, and makes the whole tile open
 * a target when tapped. The tap goes through RxUtils.setClickThrottle rather than a plain
 * listener. The target is chosen from the entry's jump type together with its link or shop id, and
 * the context given to the constructor is used both for Glide and for starting the target
 * activity. An entry whose type and target fit neither case does nothing when tapped.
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
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.didi.activity.WebActivity;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.DidiBannerBean;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class SubTopicAdapter extends ItemViewBinder<DidiBannerBean.DataBean.ListBean, SubTopicAdapter.SubTopicViewHolder> {

    private Context context;

    public SubTopicAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected SubTopicViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_didi_sub_topics, parent, false);
        return new SubTopicViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubTopicViewHolder holder, @NonNull DidiBannerBean.DataBean.ListBean banner) {
        // The cover is loaded only when a URL is present, and the default preview image is shown
        // if loading fails.
        if (!TextUtils.isEmpty(banner.adCover)) {
            GlideApp.with(context)
                    .load(banner.adCover)
                    .error(R.mipmap.image_preview_def)
                    .into(holder.coverView);
        }

        // An empty title leaves the text view unchanged.
        if (!TextUtils.isEmpty(banner.title)) {
            holder.titleText.setText(banner.title);
        }


        // jumpType 1 opens a web link, jumpType 2 opens a shop page
        RxUtils.setClickThrottle(holder.itemView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Both conditions in a branch must hold. For example, jumpType 1 with an empty
                // link, or jumpType 2 with shopId 0, falls through and the tap is ignored.
                if (banner.jumpType == 1 && !TextUtils.isEmpty(banner.urlLink)) {
                    WebActivity.start(context, banner.urlLink);
                } else if (banner.jumpType == 2 && banner.shopId != 0) {
                    DidiSellerHomePageActivity.start(context, banner.shopId);
                }
            }
        });
    }

    static class SubTopicViewHolder extends RecyclerView.ViewHolder {

        private final ImageView coverView;
        private final TextView titleText;

        SubTopicViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_didi_subtopics);
            titleText = itemView.findViewById(R.id.txt_sub_topic_title);
        }
    }

}
