/*
 * Renders a worker card in the beauty-face discover list: position-based background art, browse
 * and fan counts, shop name, serial number, three averaged rating texts and a header photo. How
 * the photo is treated depends on the session: non-VIP users get a blurred crop, VIP users the
 * plain or watermarked image. Glide requests are tied to the owning fragment. The transformations
 * are built on first need and reused until release drops them, along with the fragment and
 * listener. Card clicks go to one listener through the position tag.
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
import com.talsavan.didi.view.module.discover.fragment.DiscBeautyFaceFragment;
import com.talsavan.didi.weight.GifIconTransformation;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.domian.bean.DiscoverWokerListBean;

import jp.wasabeef.glide.transformations.BlurTransformation;
import me.drakeet.multitype.ItemViewBinder;
import timber.log.Timber;

public class DiscoverWokerFaceListBeanViewBinder31 extends ItemViewBinder<DiscoverWokerListBean.DataBean.WokerListBean, DiscoverWokerFaceListBeanViewBinder31.ViewHolder> implements View.OnClickListener {

    /**
     * Working value that is rewritten on every bind before use, so no background choice carries
     * over between cards.
     */
    private int bgResId;
    private DiscBeautyFaceFragment fragment;
    private OnWorkerClickListener clickListener;
    private BlurTransformation roundTransform;
    private GifIconTransformation waterMarkTransform;

    public DiscoverWokerFaceListBeanViewBinder31(DiscBeautyFaceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Drops the fragment, the listener and the cached transformations held by this binder.
     */
    public void release() {
        clickListener = null;
        this.fragment = null;
        roundTransform = null;
        waterMarkTransform = null;
    }

    @Override
    public void onClick(View v) {
        // Reads the Integer position set as the tag in onBindViewHolder, and expects
        // setClickListener to have been called before any card is clicked.
        clickListener.onItemClick(v, (Integer) v.getTag());
    }

    public void setClickListener(OnWorkerClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_discover_woker_list, parent, false);
        root.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(root);

        return viewHolder;
    }

    @Override
    protected void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final DiscoverWokerListBean.DataBean.WokerListBean viewModel) {
        holder.itemView.setTag(getPosition(holder));
        final int position = getPosition(holder);
        // Positions 0, 1 and 2 each get their own background picture; position 3 and beyond all
        // share the fourth.
        if (position == 0) {
            bgResId = R.mipmap.icon_bg_beauty1;
        } else if (position==1) {
            bgResId = R.mipmap.icon_bg_beauty2;
        } else if (position==2) {
            bgResId = R.mipmap.icon_bg_beauty3;
        }else{
            bgResId = R.mipmap.icon_bg_beauty4;
        }

        Glide.with(fragment).load(bgResId).into(holder.mTxtHeaderBottomBg);
        holder.mTxtBrowseCount.setText(viewModel.browseCount + "人浏览");
        holder.mTxtFansCount.setText(viewModel.fansCount + "\t粉丝");
        holder.mTxtShopName.setText(viewModel.shopName);
        holder.mTxtWorkerSerialNum.setText(String.valueOf(viewModel.wNumber));

        // Each rating is its total divided by evaluateCount: totals of 12 over 3 evaluations give
        // 4 before PriceFormatter formats it. With no evaluations, the three texts are written as
        // 0.00 directly, avoiding a division by zero.
        if (viewModel.evaluateCount != 0) {
            double mTxtWorkerService = viewModel.totalServiceScore / viewModel.evaluateCount;
            double mTxtWorkerFigure = viewModel.totalFigureScore / viewModel.evaluateCount;
            double mTxtWorkerFace = viewModel.totalFaceScore / viewModel.evaluateCount;

            holder.mTxtWorkerFace.setText("形象" + PriceFormatter.format(mTxtWorkerFace));
            holder.mTxtWorkerFigure.setText("手法" + PriceFormatter.format(mTxtWorkerFigure));
            holder.mTxtWorkerService.setText("态度" + PriceFormatter.format(mTxtWorkerService));
        } else {
            holder.mTxtWorkerFace.setText("形象 0.00");
            holder.mTxtWorkerFigure.setText("手法 0.00");
            holder.mTxtWorkerService.setText("态度 0.00");
        }

        // Non-VIP users see a blurred, cropped 100x150 image, while VIP users get the full image,
        // watermarked when imgIsWater is 1.
        if (!SessionManager.getInstance().isVip()) {
            // The blur is created once and reused for every non-VIP card.
            if (roundTransform == null) {
                roundTransform = new BlurTransformation(8, 3);
            }
            GlideApp.with(fragment).load(viewModel.hearder).centerCrop().override(100, 150).placeholder(R.mipmap.image_user_icon_def).error(R.mipmap.image_user_icon_def).transform(roundTransform).into(holder.mIvWorkerHeader);
        }else {
            if (viewModel.imgIsWater == 1) {
                // The watermark is built once from the telephone number in the session at that
                // moment and reused afterward, until release clears it.
                if (waterMarkTransform == null) {
                    waterMarkTransform = new GifIconTransformation(fragment.getContext(), SessionManager.getInstance().getTelephone());
                }
                GlideApp.with(fragment).load(viewModel.hearder).transform(waterMarkTransform).placeholder(R.mipmap.image_user_icon_def).error(R.mipmap.image_user_icon_def).into(holder.mIvWorkerHeader);
            } else {
                GlideApp.with(fragment).load(viewModel.hearder).placeholder(R.mipmap.image_user_icon_def).error(R.mipmap.image_user_icon_def).into(holder.mIvWorkerHeader);
            }
        }
        // Timber.tag covers only the next log call, which records the position and the entry's
        // width and height.
        Timber.tag("water");
        Timber.d("position" + position + "<>" + viewModel.width + "-----" + viewModel.height);
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_worker_header)
        ImageView mIvWorkerHeader;
        @BindView(R.id.txt_header_bottom_bg)
        ImageView mTxtHeaderBottomBg;
        @BindView(R.id.txt_worker_serialNum)
        TextView mTxtWorkerSerialNum;
        @BindView(R.id.txt_browseCount)
        TextView mTxtBrowseCount;
        @BindView(R.id.txt_fansCount)
        TextView mTxtFansCount;
        @BindView(R.id.rl_worker)
        RelativeLayout mRlWorker;
        @BindView(R.id.txt_shop_name)
        TextView mTxtShopName;
        @BindView(R.id.txt_worker_face)
        TextView mTxtWorkerFace;
        @BindView(R.id.txt_worker_service)
        TextView mTxtWorkerService;
        @BindView(R.id.txt_worker_figure)
        TextView mTxtWorkerFigure;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked card view and its tagged position from onClick.
     */
    public interface OnWorkerClickListener {
        void onItemClick(View view, int position);
    }

}
