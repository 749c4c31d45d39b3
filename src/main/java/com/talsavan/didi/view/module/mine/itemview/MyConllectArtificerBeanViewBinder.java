/*
 * Renders each followed worker entry as a row, showing a clear avatar only while the session is
 * VIP. Rows get this binder as click listener when created. onBindViewHolder stores the position
 * in the row tag and picks the avatar loading path from SessionManager. onClick passes the view
 * and the tagged position to the ArtificerItemListener set through setItemClickListener.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.mine.fragment.MineCollectCertificateListFragment;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.MyConllectArtificerBean;

import jp.wasabeef.glide.transformations.BlurTransformation;
import me.drakeet.multitype.ItemViewBinder;

public class MyConllectArtificerBeanViewBinder extends ItemViewBinder<MyConllectArtificerBean.DataBean
        .WorkerFollowListBean, MyConllectArtificerBeanViewBinder.ViewHolder> implements View
        .OnClickListener {

    /**
     * Package-private. It gives Glide its lifecycle for avatar loads.
     */
    MineCollectCertificateListFragment fragment;
    private         ArtificerItemListener    itemClickListener;
    /**
     * Despite the field's name, this is a blur; one instance is shared by all non-VIP loads.
     */
    private final BlurTransformation roundedTransform;

    public MyConllectArtificerBeanViewBinder(MineCollectCertificateListFragment fragment) {
        this.fragment = fragment;
        // Creates the blur with radius 14 and sampling 3, the two constructor arguments of
        // glide-transformations' BlurTransformation.
        roundedTransform = new BlurTransformation(14, 3);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_my_conllect_artificer_bean, parent, false);
        // One listener serves all rows; the row is identified by the tag written on each bind.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyConllectArtificerBean.DataBean
            .WorkerFollowListBean item) {
        // The position is rewritten on every bind so that a recycled row reports where it is now.
        holder.itemView.setTag(getPosition(holder));
        // VIP state is read from the session on each bind. Rows already on screen keep their old
        // avatar until they are rebound after the state changes.
        if (!SessionManager.getInstance().isVip()) {
            // Non-VIP avatars are loaded at 100x100 with the default user icon set and blurred.
            GlideApp.with(fragment).load(item.hearder) //加载地址
                    .dontAnimate()
                    .override(100, 100)
                    .placeholder(R.mipmap.image_user_icon_def)
                    .error(R.mipmap.image_user_icon_def)
                    .transform(roundedTransform) //工匠图变换效果
                    .into(holder.mIvArtficerHeader);   //加载控件
        } else {
            // The VIP path loads the image with no size override, placeholder or transform.
            GlideApp.with(fragment).load(item.hearder).
                    into(holder.mIvArtficerHeader);
        }
        holder.mTxtCertificateName.setText(item.wNumber);
        holder.mTxtFansNums.setText("粉丝: " + item.fansCount);
        holder.mTxtShopName.setText(item.shopName);
        holder.mTxtWorkTime.setText(item.workTime);
    }

    @Override
    public void onClick(View v) {
        // Calls the listener without a null check, so setItemClickListener must be called before
        // the rows are tappable.
        itemClickListener.onItemClick(v, (int) v.getTag());
    }

    public void setItemClickListener(ArtificerItemListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    public interface ArtificerItemListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_artficer_header)
        ImageView mIvArtficerHeader;
        @BindView(R.id.txt_certificate_name)
        TextView mTxtCertificateName;
        @BindView(R.id.txt_work_time)
        TextView mTxtWorkTime;
        @BindView(R.id.txt_shop_name)
        TextView mTxtShopName;
        @BindView(R.id.txt_fans_nums)
        TextView mTxtFansNums;
        @BindView(R.id.rl_certificer_comment)
        RelativeLayout mRlCertificerComment;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
