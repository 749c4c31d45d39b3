/*
 * Lists photos whose upload failed, with the last entry acting as an add tile that shows a fixed
 * drawable and no delete button. Taps on any row go to one shared click handler, which reports the
 * row's current adapter position to the registered listener. Each delete button removes its own
 * entry from the adapter's list, and the other entries load a preview from the item's url through
 * ImageLoader.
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

public class UploadErrorPhotoViewBinder extends me.drakeet.multitype.ItemViewBinder implements View.OnClickListener {

    private final Context context;

    public UploadErrorPhotoViewBinder(Context context) {
        this.context = context;
    }

    private OnItemClickListener listener = null;

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (listener != null){
            // The tag is the holder set in bindItem, so the listener gets the position
            // as of the tap.
            int position = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();
            // getAdapterPosition gives NO_POSITION while a row is being removed or has no current
            // position, and such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }



    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindItem((UploadErrorViewHolder) holder, (MultiUploadModel.UploadResultListBean) item);
    }


    @NonNull
    protected UploadErrorViewHolder createViewHolder(@NonNull LayoutInflater inflater,
                                      @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_upload_error_photos_bean, parent, false);
        // One listener is shared by every row; rows are told apart only by the holder stored in
        // the view tag.
        root.setOnClickListener(this);
        return new UploadErrorViewHolder(root);
    }


    protected void bindItem(@NonNull UploadErrorViewHolder holder, @NonNull MultiUploadModel.UploadResultListBean item) {

        // The holder is stored so a click reads the row's current position when it happens.
        holder.itemView.setTag(holder);
        // the last item is the "add photo" button
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.deleteButton.setVisibility(View.GONE);
            // The add tile shows a fixed drawable and ignores the item's url.
            holder.photoView.setImageDrawable(context.getResources().getDrawable(R.mipmap.seller_add_image_code));
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);

            ImageLoader.loadPreviewFromContext(context,item.url,holder.photoView);
        }
        // The delete handler is registered on every row, including the add tile, where the button
        // is hidden.
        RxUtils.setClickThrottle(holder.deleteButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // getPosition is read at tap time, so the entry removed is the one at the row's
                // current position, and that same position is then announced as a one-item
                // removal.
                getAdapter().getItems().remove(getPosition(holder));
                getAdapter().notifyItemRangeRemoved(getPosition(holder),1);
            }
        });
    }


    /**
     * Caches the three child views found by id so that binding does not repeat the lookups.
     */
    static class UploadErrorViewHolder extends RecyclerView.ViewHolder {

        private final ImageView deleteButton;
        private final TextView stateText;
        private final ImageView photoView;

        UploadErrorViewHolder(View itemView) {
            super(itemView);
            stateText = itemView.findViewById(R.id.txt_state);
            photoView = itemView.findViewById(R.id.iv_seller_photo);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }


}
