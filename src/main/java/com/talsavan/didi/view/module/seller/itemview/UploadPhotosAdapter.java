/*
 * Binds uploaded photos into grid rows, where the last row is always an add-photo tile instead of
 * an image. This binder itself is the one click listener attached to every row root. Each bind
 * stores the holder as the row's tag, so onClick can turn the tapped view back into a position for
 * the listener set with setItemClickListener. Every row except the last shows the photo from its
 * url and a delete icon that removes that item from the adapter's list.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.domian.bean.MultiUploadModel;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.ItemViewBinder;

public class UploadPhotosAdapter extends ItemViewBinder<MultiUploadModel.UploadResultListBean, UploadPhotosAdapter
        .UploadPhotoViewHolder> implements View.OnClickListener {
    private final Context context;
    private OnItemClickListener itemClickListener = null;


    public UploadPhotosAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag set in onBindViewHolder is the holder, so the row position is read at tap time.
            itemClickListener.onItemClick(v, getPosition((UploadPhotoViewHolder) v.getTag()));
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @NonNull
    @Override
    protected UploadPhotoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_upload_store_photos_bean, parent, false);
        // One listener serves all rows. The position is worked out at tap time from the tag rather
        // than captured here, since holders are reused for different rows.
        root.setOnClickListener(this);
        return new UploadPhotoViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final UploadPhotoViewHolder holder, @NonNull MultiUploadModel.UploadResultListBean item) {
        // The holder is stored on the view so the shared onClick can tell which row was tapped.
        holder.itemView.setTag(holder);
        // The tile test uses the live item count. With three items, only position 2 shows the add
        // icon and hides the delete button.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {//最后一张图片 是添加图片
            holder.deleteButton.setVisibility(View.GONE);
            holder.photoView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_add_photos_dot_line));
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            ImageLoader.loadPreviewFromContext(context, item.url, holder.photoView);
        }
        RxUtils.setClickThrottle(holder.deleteButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The position is read again for each call. The removal is then reported as one
                // row removed at that position, so only that row is taken out of the view.
                getAdapter().getItems().remove(getPosition(holder));
                getAdapter().notifyItemRangeRemoved(getPosition(holder), 1);
            }
        });
    }


    static class UploadPhotoViewHolder extends RecyclerView.ViewHolder {

        private final ImageView deleteButton;
        private final TextView stateText;
        private final ImageView photoView;

        UploadPhotoViewHolder(View itemView) {
            super(itemView);
            stateText = (TextView) itemView.findViewById(R.id.txt_state);
            photoView = (ImageView) itemView.findViewById(R.id.iv_seller_photo);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}
