/*
 * Fills worker rows of a multi-type RecyclerView list hosted in a fragment. onCreateViewHolder
 * inflates a row and registers this binder as its click handler. onBindViewHolder tags the row
 * with its position, picks a background image by rank, and loads the portrait through Glide,
 * choosing a blur or a watermark from the session's VIP flag and the entry's imgIsWater. It then
 * fills the counts and the averaged scores. Taps forward the tagged position to the listener from
 * setClickListener. Transforms are created lazily and shared by all rows, and release drops them
 * together with the fragment and listener.
 */
package com.talsavan.didi.view.module.discover.itemview;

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

import com.bumptech.glide.Glide;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.discover.fragment.DiscBeautyServiceFragment;
import com.talsavan.didi.weight.GifIconTransformation;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.DiscoverWokerListBean;

import jp.wasabeef.glide.transformations.BlurTransformation;
import me.drakeet.multitype.ItemViewBinder;

/**
 * 发现页面 女神列表的适配器
 */
@SuppressWarnings("all")
public class DiscoverWokerServiceListBeanViewBinder31 extends ItemViewBinder<DiscoverWokerListBean.DataBean.WokerListBean, DiscoverWokerServiceListBeanViewBinder31.ViewHolder> implements View.OnClickListener {
    /**
     * Receives every row tap from onClick. It is null until setClickListener is called, so it must
     * be set before rows can be tapped.
     */
    private OnItemClickListener clickListener;
    //显示图片的模糊和水印
    private BlurTransformation roundedTransform;
    /**
     * Built on the first watermarked bind from the session phone number and then reused for every
     * row. A later number change only takes effect after release clears it.
     */
    private GifIconTransformation watermarkTransform;//水印图标
    //宿主fragment
    DiscBeautyServiceFragment fragment;
    /**
     * Scratch value for the row being bound, overwritten on every bind.
     */
    private int beautyBgRes;

    /**
     * The fragment is the Glide lifecycle owner for all loads and supplies the Context for the
     * watermark.
     */
    public DiscoverWokerServiceListBeanViewBinder31(DiscBeautyServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 释放资源
     */
    public void release() {
        // After this, binding a row would reach Glide with a null fragment, so call it only once
        // the list stops binding.
        clickListener = null;
        watermarkTransform = null;
        roundedTransform = null;
        fragment = null;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in onBindViewHolder, so it is the row's position at
        // its latest bind.
        clickListener.onItemClick(v, (Integer) v.getTag());
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_discover_woker_list, parent, false);//创建view
        // One listener, this binder, serves every row, and rows are told apart only by their tags.
        root.setOnClickListener(this);

        return new ViewHolder(root);
    }

    @Override
    protected void onViewRecycled(@NonNull DiscoverWokerServiceListBeanViewBinder31.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void onBindViewHolder(@NonNull final DiscoverWokerServiceListBeanViewBinder31.ViewHolder holder, @NonNull final DiscoverWokerListBean.DataBean.WokerListBean bean) {
        //绑定控件的数据
        holder.itemView.setTag(getPosition(holder));

        // Positions 0, 1 and 2 each get their own background, and every later position shares one.
        // For example, position 7 falls to the else branch and gets icon_bg_beauty4.
        int position = getPosition(holder);
        if (position == 0) {
            beautyBgRes = R.mipmap.icon_bg_beauty1;
        } else if (position == 1) {
            beautyBgRes = R.mipmap.icon_bg_beauty2;
        } else if (position == 2) {
            beautyBgRes = R.mipmap.icon_bg_beauty3;
        } else {
            beautyBgRes = R.mipmap.icon_bg_beauty4;
        }
        //背景
        Glide.with(fragment)
                .load(beautyBgRes)
                .into(holder.mTxtHeaderBottomBg);

        // Non-VIP users always get the blurred 100x150 thumbnail and never the watermark; the
        // watermark path exists only for VIP users.
        if (!SessionManager.getInstance().isVip()) {
            if (roundedTransform == null) {
                // The arguments are the blur radius (8) and the sampling factor (3), and the one
                // instance is reused by all non-VIP rows.
                roundedTransform = new BlurTransformation(8, 3);
            }
            //个人图像
            GlideApp.with(fragment)
                    .load(bean.hearder)
                    .dontAnimate()
                    .override(100, 150)
                    .placeholder(R.mipmap.image_user_icon_def)
                    .error(R.mipmap.image_user_icon_def)
                    .transform(roundedTransform)
                    .into(holder.mIvWorkerHeader);
        } else {
            //个人图像
            if (bean.imgIsWater == 1) {//1 是水印 0.没有
                // Created once and shared, so the fragment must still be attached here for
                // getContext to supply a Context.
                if (watermarkTransform == null) {
                    watermarkTransform = new GifIconTransformation(fragment.getContext(),
                            SessionManager.getInstance().getTelephone());
                }
                GlideApp.with(fragment)
                        .load(bean.hearder)
                        .transform(watermarkTransform)
                        .placeholder(R.mipmap.image_user_icon_def)
                        .error(R.mipmap.image_user_icon_def)
                        .dontAnimate()
                        .into(holder.mIvWorkerHeader);
            } else {
                // Any imgIsWater value other than 1 loads the portrait with no transform and at
                // its natural size.
                GlideApp.with(fragment)
                        .load(bean.hearder)
                        .placeholder(R.mipmap.image_user_icon_def)
                        .error(R.mipmap.image_user_icon_def)
                        .dontAnimate()
                        .into(holder.mIvWorkerHeader);
            }
        }

        // Counts are joined directly to their labels, and the fans count is followed by a tab
        // before its label.
        holder.mTxtBrowseCount.setText(bean.browseCount + "人浏览");
        holder.mTxtFansCount.setText(bean.fansCount + "\t粉丝");
        holder.mTxtShopName.setText(bean.shopName);//店铺
        //编号
        holder.mTxtWorkerSerialNum.setText(String.valueOf(bean.wNumber));

        // Skipping the division when there are no evaluations avoids dividing by zero. In that
        // case all three scores read 0.00.
        if (bean.evaluateCount != 0) {
            // Each average is a stored total divided by evaluateCount. The service average goes to
            // 态度, figure to 手法 and face to 形象.
            double serviceScore = bean.totalServiceScore / bean.evaluateCount;
            double figureScore = bean.totalFigureScore / bean.evaluateCount;
            double faceScore = bean.totalFaceScore / bean.evaluateCount;

            holder.mTxtWorkerFace.setText("形象" + PriceFormatter.format(faceScore));
            holder.mTxtWorkerFigure.setText("手法" + PriceFormatter.format(figureScore));
            holder.mTxtWorkerService.setText("态度" + PriceFormatter.format(serviceScore));
        } else {
            // These fallback texts put a space after the label, while the formatted branch above
            // joins label and number directly.
            holder.mTxtWorkerFace.setText("形象 0.00");
            holder.mTxtWorkerFigure.setText("手法 0.00");
            holder.mTxtWorkerService.setText("态度 0.00");
        }
    }

    /**
     * Implemented by the host to react to taps. The position is the one read from the tapped row's
     * tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //===============ViewHolder====================
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each id must exist in item_discover_woker_list with the declared view type, or binding
         * fails when the holder is created.
         */
        @BindView(R.id.rl_worker)
        RelativeLayout mRlWorker;
        @BindView(R.id.iv_worker_header)
        ImageView mIvWorkerHeader;
        @BindView(R.id.txt_header_bottom_bg)
        ImageView mTxtHeaderBottomBg;
        @BindView(R.id.txt_worker_serialNum)
        TextView mTxtWorkerSerialNum; //技师编号
        @BindView(R.id.txt_browseCount)
        TextView mTxtBrowseCount;  //浏览次数
        @BindView(R.id.txt_fansCount)
        TextView mTxtFansCount; //粉丝数量
        @BindView(R.id.txt_shop_name)
        TextView mTxtShopName;  //所在店
        @BindView(R.id.txt_worker_face)
        TextView mTxtWorkerFace;  //形象 9.5
        @BindView(R.id.txt_worker_service)
        TextView mTxtWorkerService;  //技师态度 9.6
        @BindView(R.id.txt_worker_figure)
        TextView mTxtWorkerFigure;  //技师手法 9.6

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from view at construction time, so the fields are usable
            // as soon as onCreateViewHolder returns.
            ButterKnife.bind(this, view);
        }
    }
}
