/*
 * Shows one row with a grid of team-buy photos and an upload button, and lets outside code add to
 * or read that grid. Each holder owns its own item list, adapter and nested photo binder. The
 * binder remembers the last bound holder in photosHolder and routes addImage, addImages,
 * getPhotoCount and getImages through it. Before any bind, those methods fall back to a toast, 0
 * or null. Upload taps go to the listener set with setUploadListener.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import timber.log.Timber;

import com.talsavan.didi.R;
import com.talsavan.didi.model.ShopInfoPhotosModel;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.ShopGetCommodityDetailBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TeamBuySellerPhotosBeanViewBinder extends ItemViewBinder<ShopInfoPhotosModel, TeamBuySellerPhotosBeanViewBinder.ViewHolder> {

    /**
     * The last bound holder; every public helper below works on its list and adapter.
     */
    private ViewHolder photosHolder;
    private OnUploadClickListener uploadListener;

    public interface OnUploadClickListener {
        void onUploadClick(View view);
    }

    public void setUploadListener(OnUploadClickListener listener) {
        this.uploadListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_buy_seller_photos_bean, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull ShopInfoPhotosModel item) {
        this.photosHolder = holder;
        holder.bindImages(item.imagesList);
        RxUtils.setClickThrottle(holder.uploadButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // uploadListener is read only when the button is tapped, so it must be set before
                // the first tap; binding itself does not use it.
                uploadListener.onUploadClick(holder.uploadButton);
            }
        });


    }

    /**
     * Each image is inserted at the front in turn, so a batch ends up reversed ahead of the older
     * photos. Adding [a, b] to [x] yields [b, a, x].
     */
    public void addImages(List<ShopGetCommodityDetailBean.ImagesListBean> newImages) {
        if (this.photosHolder != null) {
            for (ShopGetCommodityDetailBean.ImagesListBean image : newImages) {
                this.photosHolder.items.add(0, image);
            }
            this.photosHolder.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showBottomToast("photosHolder  is null !!");
        }
    }

    public int getPhotoCount() {
        if (this.photosHolder != null) {
            // Counts through the adapter, which after bindImages is set to the holder's own items
            // list.
            return this.photosHolder.adapter.getItemCount();
        } else {
            return 0;
        }
    }

    public void addImage(ShopGetCommodityDetailBean.ImagesListBean newImage) {
        if (this.photosHolder != null) {
            this.photosHolder.items.add(0, newImage);
            this.photosHolder.adapter.notifyDataSetChanged();
            // Timber applies this tag only to the next log call, the one on the following line.
            Timber.tag("photo");
            Timber.d("photo size=" + this.photosHolder.items.size());
        } else {
            ToastUtils.showBottomToast("photosHolder  is null !!");
        }
    }

    @SuppressWarnings("unchecked")
    public List<ShopGetCommodityDetailBean.ImagesListBean> getImages() {
        if (this.photosHolder != null) {
            // An unchecked cast: the adapter holds a general list, and ImagesListBean is the only
            // type this holder registers.
            return (List<ShopGetCommodityDetailBean.ImagesListBean>) this.photosHolder.adapter.getItems();
        }
        return null;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final MultiTypeAdapter adapter;
        private final Items items;
        private final TeamBuyPhotosViewBinder photoBinder;
        private final RecyclerView recyclerView;
        private final Button uploadButton;


        ViewHolder(View itemView) {
            super(itemView);
            uploadButton = (Button) itemView.findViewById(R.id.bt_upload_teambuy);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_photos);
            RecyclerUtils.setGridLayout(itemView.getContext(), recyclerView, 4, 5, 5);

            items = new Items();
            adapter = new MultiTypeAdapter(this.items);
            photoBinder = new TeamBuyPhotosViewBinder(itemView.getContext());
            // ImagesListBean is the only registered type, so the items list is expected to hold
            // only that type.
            adapter.register(ShopGetCommodityDetailBean.ImagesListBean.class, photoBinder);
            recyclerView.setAdapter(adapter);
        }

        public void bindImages(List<ShopGetCommodityDetailBean.ImagesListBean> images) {
            // Fills the grid only when it is empty. Once the list has content, later binds just
            // log, so photos added through addImage are not replaced on a rebind. An empty
            // incoming list also leaves the grid unchanged.
            if (images.size() > 0) {
                if (items.size() > 0) {
                    Timber.tag("price");
                    Timber.d("bindData  is block");
                } else {
                    items.clear();
                    items.addAll(images);
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();

                }
            }

        }

    }
}
