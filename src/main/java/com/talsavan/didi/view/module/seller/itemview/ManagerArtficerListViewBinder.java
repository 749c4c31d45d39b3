/*
 * Renders artificer rows with the MultiType library, loading each header picture with Glide in the
 * given CertificateShowFragment. onCreateViewHolder inflates item_artficer_manager and makes this
 * binder the row's click handler. onBindViewHolder stores the adapter position in the row tag,
 * which onClick forwards to the listener. It also sets the number, header, selection icon, three
 * optional tags and the star rating. The shared selectMode decides whether selection icons appear.
 * setSelectMode changes it silently, while setSelectModeAndRefresh also rebinds all rows.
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
import com.talsavan.didi.view.module.seller.fragment.CertificateShowFragment;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.ShopGetArtificerListBean;

import me.drakeet.multitype.ItemViewBinder;

public class ManagerArtficerListViewBinder extends ItemViewBinder<ShopGetArtificerListBean.DataBean.WorkerListBean, ManagerArtficerListViewBinder.ViewHolder> implements View.OnClickListener {

    /**
     * 0 hides the selection icon on all rows, and any other value shows it, with its selected
     * state taken from each item's isSelect.
     */
    int selectMode = 0;
    private ArtficerItemClickListener itemClickListener = null;

    /**
     * Used as Glide's lifecycle owner, so header loads are tied to this fragment rather than to an
     * activity.
     */
    private final CertificateShowFragment certificateFragment;

    public ManagerArtficerListViewBinder(CertificateShowFragment fragment) {
        this.certificateFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are dropped. The Integer tag is the position written by the
        // last bind of this row.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setItemClickListener(ArtficerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Changes the mode without any rebind. Rows already on screen keep their icon state until they
     * are bound again. Unlike setSelectModeAndRefresh, this works before the binder has an
     * adapter.
     */
    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public boolean hasAdapter() {
        return getAdapter() != null;
    }

    /**
     * Returns false and ignores the new mode when no adapter is attached. Otherwise it rebinds
     * every row so the icon state and position tags all follow the new mode.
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

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_artficer_manager, parent, false);
        // One handler serves every row, and the row's tag is the only thing telling rows apart in
        // onClick.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShopGetArtificerListBean.DataBean.WorkerListBean item) {
        // This is refreshed on each bind, because a recycled row would otherwise report the
        // position of the item it showed before.
        holder.itemView.setTag(getPosition(holder));
        holder.mTxtName.setText(item.wNumber);
        // The default user icon is used both while loading and on failure, so a recycled row shows
        // that icon instead of the previous worker's picture.
        GlideApp.with(certificateFragment)
                .load(item.wHearder)
                .placeholder(R.mipmap.image_user_icon_def)
                .error(R.mipmap.image_user_icon_def)
                .into(holder.mIvArtficerHeader);

        // Both branches set visibility and selection explicitly, so reuse cannot carry over the
        // last item's icon state.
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

        // Each tag is shown when its value is present and hidden otherwise, so a recycled row
        // never keeps the previous item's visibility and text.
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

        // starNumber is cast to float for the bar, for example a value of 4 becomes 4.0f.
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
        TextView mTxtName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ArtficerItemClickListener {
        void onItemClick(View view, int position);
    }
}
