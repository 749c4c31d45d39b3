/*
 * Renders one worker entry of an ArtficerListBean as a row in the worker list shown by
 * ArtificerListActivity. newViewHolder inflates the row and registers this binder as the row's
 * click listener. bindWorker tags the row with its position, loads the header image and fills the
 * score, rating, count and number texts. It also picks and shows the contact icons and wires
 * throttled clicks on them. Row taps reach the OnItemClickListener, when one is set, with the
 * tagged position. Icon taps reach the OnMinisterActionListener with a code from 1 to 3. release
 * drops the activity, the blur and the row listener.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.module.didi.activity.ArtificerListActivity;
import com.talsavan.didi.view.widget.RoundImageView;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.domian.bean.ArtficerListBean;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class ArtficerListViewBinder extends ItemViewBinder<ArtficerListBean.DataBean.WorkerListBean, ArtficerListViewBinder.ViewHolder>
        implements View.OnClickListener {
    /**
     * Passed to ImageLoader as the load context for header images; cleared by release.
     */
    private ArtificerListActivity activity;
    /**
     * A blur with radius 2 and sampling 3, applied to headers only when the session is not VIP.
     */
    private jp.wasabeef.glide.transformations.BlurTransformation imageTransform;
    /**
     * Receives whole-row taps through onClick; set by setActionListener.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Receives taps on the three contact icons with an action code; set by
     * setMinisterActionListener.
     */
    private UserToMinisterViewBinder.OnMinisterActionListener actionListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return newViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ArtficerListBean.DataBean.WorkerListBean workerListBean) {
        bindWorker(holder, workerListBean);
    }

    public ArtficerListViewBinder(ArtificerListActivity activity) {
        this.activity = activity;
        imageTransform = new jp.wasabeef.glide.transformations.BlurTransformation(2, 3);
    }

    /**
     * After this, a later bind would pass a null activity and transform to ImageLoader, so call it
     * only once the list is done.
     */
    public void release() {
        imageTransform = null;
        activity = null;
        itemClickListener = null;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Reads the Integer position that bindWorker stored as the row tag, so a row must be
            // bound before its tap arrives.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setMinisterActionListener(UserToMinisterViewBinder.OnMinisterActionListener listener) {
        this.actionListener = listener;
    }

    public void setActionListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    protected ViewHolder newViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_artficer_list, parent, false);
        // One listener, this binder, serves all rows, and each row is told apart by its tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    protected void bindWorker(@NonNull ViewHolder holder, @NonNull ArtficerListBean.DataBean.WorkerListBean model) {
        // Stored for onClick. getLayoutPosition is read at bind time, so the tag holds the
        // position this row had then.
        holder.itemView.setTag(holder.getLayoutPosition());
        // Non-VIP sessions load the header through the extra image transformation
        if (SessionManager.getInstance().isVip()) {
            ImageLoader.loadUserIcon(activity, model.wHearder, holder.mIvArtficerHeader);
        } else {
            ImageLoader.loadUserIconWithTransform(activity, model.wHearder, imageTransform, 100, 100, holder.mIvArtficerHeader);
        }
        // Scores come as totals; turn them into per-review averages
        holder.mArtificerBody.setText("手法\t" + PriceFormatter.format(model.evaluateCount != 0
                ? model.totalFaceScore / model.evaluateCount : model.totalFaceScore));
        holder.mArtificerService.setText("态度\t" + PriceFormatter.format(model.evaluateCount != 0
                ? model.totalFigureScore / model.evaluateCount : model.totalFigureScore));
        holder.mArtificerFace.setText("形象\t" + PriceFormatter.format(model.evaluateCount != 0
                ? model.totalServiceScore / model.evaluateCount : model.totalServiceScore));
        // starNumber is converted to float for setRating, and touch on the bar is switched off on
        // every bind.
        holder.mArtificerStar.setRating((float) model.starNumber);
        holder.mArtificerStar.setTouchable(false);
        // The concatenation already yields a String; for example, 12 becomes 12 人评论.
        holder.mTxtCommentNums.setText(String.valueOf(model.evaluateCount + " 人评论"));
        holder.mTxtFollowNums.setText(String.valueOf(model.fansCount + " 人收藏"));
        holder.mTxtWNumber.setText(model.wNumber);
        // ifDeblocking 1 selects the seller-market icon set for all three contact icons. Any other
        // value selects the set whose resource names end in pay_money.
        if (model.ifDeblocking == 1) {
            holder.mIvArtificerWeiXin.setImageResource(R.mipmap.seller_market_list_wei_xin_icon);
            holder.mIvArtificerXiaoXin.setImageResource(R.mipmap.seller_market_list_xiao_xin_icon);
            holder.mIvArtificerTel.setImageResource(R.mipmap.seller_market_list_telephone_icon);
        } else {
            holder.mIvArtificerWeiXin.setImageResource(R.mipmap.icon_market_weixin_pay_money);
            holder.mIvArtificerXiaoXin.setImageResource(R.mipmap.icon_market_xiaoxin_pay_money);
            holder.mIvArtificerTel.setImageResource(R.mipmap.icon_market_tel_pay_money);
        }
        // Each flag shows its icon only when it equals 1; any other value hides it. Setting both
        // states keeps recycled rows correct.
        holder.mIvDidiNewCertificate.setVisibility(model.isNowWoker == 1 ? View.VISIBLE : View.GONE);
        holder.mIvArtificerWeiXin.setVisibility(model.IfWeiXinImage == 1 ? View.VISIBLE : View.GONE);
        holder.mIvArtificerXiaoXin.setVisibility(model.IfXiaoXinImage == 1 ? View.VISIBLE : View.GONE);
        holder.mIvArtificerTel.setVisibility(model.IfMobile == 1 ? View.VISIBLE : View.GONE);

        // Each bind registers a new handler through RxUtils.setClickThrottle. The handler asks
        // getPosition(holder) at click time and sends code 1 for the WeiXin icon.
        RxUtils.setClickThrottle(holder.mIvArtificerWeiXin, new Consumer<Object>() {
            @Override
            public void accept(Object object) {
                if (actionListener != null) {
                    actionListener.onAction(holder.mIvArtificerWeiXin, getPosition(holder), 1);
                }
            }
        });

        // Sends code 2 with the holder's current position.
        RxUtils.setClickThrottle(holder.mIvArtificerXiaoXin, new Consumer<Object>() {
            @Override
            public void accept(Object object) {
                if (actionListener != null) {
                    actionListener.onAction(holder.mIvArtificerTel, getPosition(holder), 2);
                }
            }
        });

        // Sends code 3 for the telephone icon.
        RxUtils.setClickThrottle(holder.mIvArtificerTel, new Consumer<Object>() {
            @Override
            public void accept(Object object) {
                if (actionListener != null) {
                    actionListener.onAction(holder.mIvArtificerTel, getPosition(holder), 3);
                }
            }
        });
    }

    /**
     * Implemented by the list's owner; position is the row tag read in onClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_artficer_header)
        RoundImageView mIvArtficerHeader;
        @BindView(R.id.txt_w_number)
        TextView mTxtWNumber;
        @BindView(R.id.artificer_star)
        BaseRatingBar mArtificerStar;
        @BindView(R.id.txt_follow_nums)
        TextView mTxtFollowNums;
        @BindView(R.id.txt_comment_nums)
        TextView mTxtCommentNums;
        @BindView(R.id.artificer_face)
        TextView mArtificerFace;
        @BindView(R.id.artificer_service)
        TextView mArtificerService;
        @BindView(R.id.artificer_body)
        TextView mArtificerBody;
        @BindView(R.id.ic_goto_artificer_home)
        ImageView mIcGotoArtificerHome;
        @BindView(R.id.iv_didi_new_certificate)
        ImageView mIvDidiNewCertificate;
        @BindView(R.id.iv_artificer_tel)
        ImageView mIvArtificerTel;
        @BindView(R.id.iv_artificer_xiao_xin)
        ImageView mIvArtificerXiaoXin;
        @BindView(R.id.iv_artificer_wei_xin)
        ImageView mIvArtificerWeiXin;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
