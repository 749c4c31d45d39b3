/*
 * Lists a worker's store photos with the last entry acting as an add tile, and marks each uploaded
 * photo with an audit label chosen from its auditState. The row's root view carries its position
 * as a tag, which the shared onClick handler reads to tell the listener which row was tapped. Each
 * delete button removes its entry from the adapter's list and redraws every row, which also
 * refreshes the position tags.
 */
package com.talsavan.didi.view.module.seller.itemview;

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
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.ShopGetWorkerDetailBean;

import io.reactivex.functions.Consumer;

public class UploadStorePhotoViewBinder extends me.drakeet.multitype.ItemViewBinder implements View.OnClickListener {

    Context context;

    public UploadStorePhotoViewBinder(Context context) {
        this.context = context;
    }

    private StorePhotoClickListener listener = null;

    @Override
    public void onClick(View v) {
        if (listener != null){
            // The tag is the Integer written in bindItem, so the reported position is the one from
            // the row's last bind.
            listener.onItemClick(v,(int) v.getTag());
        }
    }

    public void setOnItemClickListener(StorePhotoClickListener listener){
        this.listener = listener;
    }
    public interface StorePhotoClickListener{
        void onItemClick(View view,int position);
    }



    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((StorePhotoViewHolder) holder, (ShopGetWorkerDetailBean.DataBean.ImageListBean) item);
    }


    @NonNull
    protected StorePhotoViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                      @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_upload_store_photos_bean, parent, false);
        root.setOnClickListener(this);
        return new StorePhotoViewHolder(root);
    }


    protected void bindItem(@NonNull StorePhotoViewHolder holder, @NonNull ShopGetWorkerDetailBean.DataBean.ImageListBean item) {
        // Written on every bind; because deletions call notifyDataSetChanged, rows are rebound and
        // the tag follows the new positions.
        holder.itemView.setTag(getPosition(holder));
        // the last item is the "add photo" button
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            // The add tile loads a fixed drawable with the same placeholder as the photos, and its
            // delete button and state label are hidden.
            GlideApp.with(context).load(R.mipmap.icon_add_seller_photo).placeholder(R.mipmap.image_user_icon_def)
                    .into(holder.photoView);
            holder.deleteButton.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.GONE);
        } else {
            GlideApp.with(context).load(item.url).placeholder(R.mipmap.image_user_icon_def)
                    .into(holder.photoView);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        // Registered on every row, including the add tile where the delete button is hidden;
        // getPosition is read at tap time, so the current entry is the one removed.
        RxUtils.setClickThrottle(holder.deleteButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getAdapter().getItems().remove(getPosition(holder));
                getAdapter().notifyDataSetChanged();
            }
        });
        // The audit label is shown only for photos that have a materialId; photos without one
        // have the label hidden.
        if (getPosition(holder) != getAdapter().getItemCount() - 1) {//非最后一位
            // Hidden first so that a recycled view never keeps a label from its previous photo; a
            // photo with auditState 2 ends hidden, while states 1 and 3 each show their own label
            // text.
            holder.stateText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.materialId)) {
                // An auditState other than 1, 2 or 3 keeps the label hidden.
                if (item.auditState == 1) {
                    holder.stateText.setVisibility(View.VISIBLE);
                    holder.stateText.setText("审核中");
                } else if (item.auditState == 2) {
                    holder.stateText.setVisibility(View.GONE);
                } else if (item.auditState == 3) {
                    holder.stateText.setVisibility(View.VISIBLE);
                    holder.stateText.setText("已拒绝");
                }
            }
        }
    }


    static class StorePhotoViewHolder extends RecyclerView.ViewHolder {

        private final ImageView deleteButton;
        private final TextView stateText;
        private final ImageView photoView;

        StorePhotoViewHolder(View itemView) {
            super(itemView);
            stateText = itemView.findViewById(R.id.txt_state);
            photoView = itemView.findViewById(R.id.iv_seller_photo);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }


}
