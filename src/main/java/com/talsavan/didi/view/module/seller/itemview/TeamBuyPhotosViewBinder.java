/*
 * Shows commodity photos in which the last entry acts as an add tile: it loads the item's res
 * image, hides the delete control and, when tapped, posts an event asking for more photos, subject
 * to count limits. Every other entry loads its image with Glide from a url, building that url from
 * the base address and materialId when the item has no file. These entries also offer a throttled
 * delete that removes them from the adapter's list.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.ShopGetCommodityDetailBean;

import io.reactivex.functions.Consumer;

public class TeamBuyPhotosViewBinder extends me.drakeet.multitype.ItemViewBinder {

    Context context;

    public TeamBuyPhotosViewBinder(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((TeamBuyPhotosViewHolder) holder, (ShopGetCommodityDetailBean.ImagesListBean) item);
    }


    @NonNull
    protected TeamBuyPhotosViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_buy_photos_bean, parent, false);
        return new TeamBuyPhotosViewHolder(root);
    }

    protected void bindItem(@NonNull TeamBuyPhotosViewHolder holder, @NonNull ShopGetCommodityDetailBean.ImagesListBean item) {
        // The position is captured once at bind; the delete handler removes whatever entry sits at
        // this index when tapped, and the full notifyDataSetChanged rebinds every row, which
        // refreshes each captured index.
        final int position = getPosition(holder);
        RxUtils.setClickThrottle(holder.deleteImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The range check skips removal when the captured index is negative or past the
                // end of the current list.
                if (position >= 0 && position <= getAdapter().getItemCount() - 1) {
                    getAdapter().getItems().remove(position);
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
        // the last item is the "add photo" button
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            Glide.with(context)
                    .load(item.res)
                    .into(holder.photoView);
            holder.deleteImage.setVisibility(View.GONE);
            RxUtils.setClickThrottleWithInterval(holder.photoView, 1000, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Together with the check below, the event is sent only while the list holds
                    // at most 4 entries including the add tile; with 5 entries the add tile sits
                    // at position 4 and the tap is ignored.
                    if (getAdapter().getItemCount() > 5) {
                        return;
                    }
                    if (getPosition(holder) == 4) {
                        return;
                    }
                    EventBusUtil.sendEvent(new Event("add_more_commodity_photos292"));
                }
            });
        } else {
            if (item.file != null) {
                GlideApp.with(context)
                        .load(item.url)
                        .into(holder.photoView);
            } else {
                // The built address is written back into the item, so any code that later reads
                // item.url sees the address that was loaded.
                item.url = ApiConfig.photoBaseUrl+ImageUrlTransformer.toImagePath(item.materialId);
                GlideApp.with(context)
                        .load(item.url)
                        .into(holder.photoView);
            }
            holder.deleteImage.setVisibility(View.VISIBLE);
            // Clears any click handler left on a recycled view that was previously the add tile.
            holder.photoView.setOnClickListener(null);
        }
    }


    static class TeamBuyPhotosViewHolder extends RecyclerView.ViewHolder {

        private final ImageView deleteImage;
        private final ImageView photoView;

        TeamBuyPhotosViewHolder(View itemView) {
            super(itemView);
            deleteImage = itemView.findViewById(R.id.iv_seller_photo_delete);
            photoView = itemView.findViewById(R.id.iv_seller_photo);
        }
    }


}
