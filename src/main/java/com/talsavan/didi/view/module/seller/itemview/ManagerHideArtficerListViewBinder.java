/*
 * Renders artificer rows from item_artficer_manager_hide with the MultiType library and routes row
 * clicks to one listener. Header pictures are not loaded here. They go to whatever
 * HideArtficerImageLoader was set, so this binder needs no fragment or context. onCreateViewHolder
 * makes this binder each row's click handler. onBindViewHolder stores the row position as the tag
 * that onClick forwards. The shared selectMode controls the selection icons and can be changed
 * with or without rebinding rows.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.domian.bean.ShopGetArtificerListBean;

import me.drakeet.multitype.ItemViewBinder;

public class ManagerHideArtficerListViewBinder extends ItemViewBinder<ShopGetArtificerListBean.DataBean.WorkerListBean, ManagerHideArtficerListViewBinder.ViewHolder> implements View.OnClickListener {

    /**
     * 0 hides every row's selection icon, and any other value shows it with the item's isSelect as
     * its selected state.
     */
    int selectMode = 0;
    private HideArtficerItemClickListener itemClickListener = null;
    /**
     * Optional. While it is null, onBindViewHolder does not touch the header ImageView at all.
     */
    private HideArtficerImageLoader imageLoader;

    public void setImageLoader(HideArtficerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set. The tag is the Integer position from the
        // row's last bind.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setItemClickListener(HideArtficerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public boolean hasAdapter() {
        return getAdapter() != null;
    }

    /**
     * Returns false and keeps the old mode when no adapter is attached. Otherwise it rebinds all
     * rows, applying the mode and renewing their position tags.
     */
    public boolean setSelectModeAndRefresh(int selectMode) {
        if (getAdapter() != null) {
            this.selectMode = selectMode;
            getAdapter().notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only stores the mode. Rows already bound keep their current icon until they are bound again,
     * and this works even before an adapter exists.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_artficer_manager_hide, parent, false);
        // All rows share this one handler and differ only by the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopGetArtificerListBean.DataBean.WorkerListBean item) {
        // This is rewritten on every bind so a recycled row reports its current position to
        // onClick.
        holder.itemView.setTag(getPosition(holder));
        holder.mTxtCertificerName.setText(item.wNumber);
        // The loader receives item.wHearder as the URL and decides itself how to handle an empty
        // or failing address.
        if (imageLoader != null) {
            imageLoader.load(item.wHearder, holder.mIvArtficerHeader);
        }

        // Both branches set the icon state fully, so a reused row does not inherit the last item's
        // visibility or selection.
        if (selectMode == 0) {
            holder.mIvSelectCertificate.setVisibility(View.GONE);
        } else {
            holder.mIvSelectCertificate.setVisibility(View.VISIBLE);
            if (item.isSelect) {
                holder.mIvSelectCertificate.setSelected(true);
            } else {
                holder.mIvSelectCertificate.setSelected(false);
            }
        }

        // These tags are shown when their value is present and hidden when it is empty.
        if (!TextUtils.isEmpty(item.figure)) {
            holder.mArtificerBody.setVisibility(View.VISIBLE);
            holder.mArtificerBody.setText(item.figure);
        } else {
            holder.mArtificerBody.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.servic)) {
            holder.mArtificerService.setVisibility(View.VISIBLE);
            holder.mArtificerService.setText(item.servic);
        } else {
            holder.mArtificerService.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.face)) {
            holder.mArtificerFace.setVisibility(View.VISIBLE);
            holder.mArtificerFace.setText(item.face);
        } else {
            holder.mArtificerFace.setVisibility(View.GONE);
        }

        // starNumber is cast to float, for example 3 becomes 3.0f on the bar.
        holder.mArtificerStar.setRating((float) item.starNumber);
        holder.mArtificerStar.setTouchable(false);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_select_certificate)
        ImageView mIvSelectCertificate;
        @BindView(R.id.iv_artficer_header)
        ImageView mIvArtficerHeader;
        @BindView(R.id.artificer_star)
        BaseRatingBar mArtificerStar;
        @BindView(R.id.artificer_face)
        TextView mArtificerFace;
        @BindView(R.id.artificer_service)
        TextView mArtificerService;
        @BindView(R.id.artificer_body)
        TextView mArtificerBody;
        @BindView(R.id.rl_certificer_comment)
        RelativeLayout mRlCertificerComment;
        @BindView(R.id.txt_certificate_name)
        TextView mTxtCertificerName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface HideArtficerItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Called once per bind with the item's header URL and the row's header view. The implementer
     * owns the fetching and any placeholder.
     */
    public interface HideArtficerImageLoader {
        void load(String url, ImageView imageView);
    }
}
