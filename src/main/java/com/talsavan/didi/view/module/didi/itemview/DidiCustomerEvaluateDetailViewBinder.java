/*
 * Binds one customer review to a list row for a multitype adapter and reports taps back to the
 * hosting screen. Rows are inflated once in onCreateViewHolder, with the whole row sending taps to
 * onClick. Each onBindViewHolder call then refills the row with avatar, masked name, VIP and level
 * badges, scores, optional technician details, expandable review text and agree/disagree counts.
 * One expand-state map is shared by all rows and keyed by adapter position. The holder keeps four
 * preloaded thumb icons that show which vote the review already carries. The loader and listeners
 * are optional setters, and any left null just skips its work.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.talsavan.data.util.DateUtils;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.util.MaskUtils;
import com.talsavan.didi.view.widget.RoundImageView;
import com.talsavan.domian.bean.ShopEvaluateBean2;

import me.drakeet.multitype.ItemViewBinder;

/**
 * item点评详情展示
 */

public class DidiCustomerEvaluateDetailViewBinder
        extends ItemViewBinder<ShopEvaluateBean2.DataBean.EvaluateListBean, DidiCustomerEvaluateDetailViewBinder.ViewHolder> implements View.OnClickListener {
    /**
     * Receives taps on whole rows; until setClickListener is called it is null and row taps do
     * nothing.
     */
    private ClickListener clickListener;
    /**
     * Fetches the avatar image; when null the header view keeps whatever image it already had.
     */
    private ImageLoader imageLoader;
    /**
     * Told about thumb taps with the row position and the vote code.
     */
    private EvaluateAgreeListener agreeListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Every inflated row root is registered with this method, so the view passed on is a row root.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v);
        }
    }

    public interface ClickListener {
        void onItemClick(View v);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public interface ImageLoader {
        void loadHeadImage(String header, ImageView imageView);
    }

    public void setAgreeListener(EvaluateAgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    /**
     * Empties and drops the shared expand-state map and drops the image loader; the click and
     * agree listeners stay set.
     */
    public void release() {
        if (expandStates != null) {
            expandStates.clear();
            expandStates = null;
        }

        imageLoader = null;
    }

    /**
     * Expanded or collapsed flag per adapter position, handed to each row's expandable text so a
     * row keeps its state when scrolled away and bound again.
     */
    private SparseBooleanArray expandStates = new SparseBooleanArray();

    /**
     * Callback for thumb taps: the second argument receives the row position from getPosition, and
     * the third is "1" for the up thumb or "2" for the down thumb.
     */
    public interface EvaluateAgreeListener {
        void onAgreeClick(View view, int countNum, String agreeTyoe);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // Inflated without attaching, because the RecyclerView attaches the row itself.
        final View root = inflater.inflate(R.layout.didi_customer_evaluate_detail_item, parent, false);
        // The binder is the listener for every row, so one clickListener serves all rows.
        root.setOnClickListener(this);
        return new ViewHolder(root);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onBindViewHolder(@NonNull final ViewHolder holder,
                                    @NonNull final ShopEvaluateBean2.DataBean.EvaluateListBean bean) {

        if (imageLoader != null) {
            imageLoader.loadHeadImage(bean.headImgUrl, holder.mIvNetFriendHeader);
        }

        // The masked result built from nickname and telephone is shown in place of a raw name.
        holder.mTxtNetName.setText(MaskUtils.maskPhone(bean.nickName, bean.telephone));
        // Only the value 2 shows the VIP icon; any other value hides it, which also clears it from
        // a recycled row that showed it before.
        if (bean.isVipExpireTime == 2) {
            holder.mIvVip.setVisibility(View.VISIBLE);
        } else {
            holder.mIvVip.setVisibility(View.GONE);
        }

        // Level 0 hides the badge; otherwise it reads "LV" plus the number, so level 3 shows
        // "LV3".
        if (bean.level != 0) {
            holder.mTxtLevel.setVisibility(View.VISIBLE);
            holder.mTxtLevel.setText("LV" + bean.level);
        } else {
            holder.mTxtLevel.setVisibility(View.GONE);
        }

        holder.mDidiCustomerEvaluateTime.setText(String.valueOf(DateUtils.formatTime(bean.createTime)));

        // A null or empty worker number hides the serial number and all three technician detail
        // views together. A present one shows all four and puts a label and a tab before the
        // number.
        if (!TextUtils.isEmpty(bean.workerNumber)) {
            holder.mTechnicianSerialNum.setVisibility(View.VISIBLE);
            holder.mTechnicianFace.setVisibility(View.VISIBLE);
            holder.mTechnicianBody.setVisibility(View.VISIBLE);
            holder.mTechnicianService.setVisibility(View.VISIBLE);
            holder.mTechnicianSerialNum.setText(String.valueOf("技师编号\t" + bean.workerNumber));
        } else {
            holder.mTechnicianSerialNum.setVisibility(View.GONE);
            holder.mTechnicianFace.setVisibility(View.GONE);
            holder.mTechnicianBody.setVisibility(View.GONE);
            holder.mTechnicianService.setVisibility(View.GONE);
        }

        // Each score is shown as its label followed by the value formatted by PriceFormatter.
        holder.mTxtJiedai.setText(String.valueOf("接待" + PriceFormatter.format(bean.receptionService)));
        holder.mTxtHuanjing.setText(String.valueOf("环境" + PriceFormatter.format(bean.placeEnvironment)));
        holder.mTxtCanyin.setText(String.valueOf("餐饮" + PriceFormatter.format(bean.foodScore)));

        // Empty values clear the text, so a recycled row does not show another review's face,
        // figure or service text.
        if (!TextUtils.isEmpty(bean.face)) {
            holder.mTechnicianFace.setText(bean.face);
        } else {
            holder.mTechnicianFace.setText("");
        }
        if (!TextUtils.isEmpty(bean.figure)) {
            holder.mTechnicianBody.setText(bean.figure);
        } else {
            holder.mTechnicianBody.setText("");
        }
        if (!TextUtils.isEmpty(bean.server)) {
            holder.mTechnicianService.setText(bean.server);
        } else {
            holder.mTechnicianService.setText("");
        }

        // The row's adapter position keys the shared map, so the text opens expanded or collapsed
        // as this position was last left.
        holder.mExpandTextView.setText(bean.content, expandStates, getPosition(holder));

        // Listeners are replaced on each bind so the closures use the bean now in this row, not
        // one left over from before recycling.
        holder.mEvaluateBadTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 means the up thumb is already chosen, so a down tap is ignored; tapping
                // up again still reaches the listener.
                if (bean.evaluateAgreeType == 1) {
                    return;
                }
                if (agreeListener != null) {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // any moves in the adapter since binding.
                    agreeListener.onAgreeClick(view, getPosition(holder), "2");
                }
            }
        });
        holder.mEvaluateGoodTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror rule: with the down thumb chosen (type 2), an up tap is ignored.
                if (bean.evaluateAgreeType == 2) {
                    return;
                }
                if (agreeListener != null) {
                    agreeListener.onAgreeClick(view, getPosition(holder), "1");
                }
            }
        });

        // Every branch sets both thumbs, so no selected icon carries over from a recycled row, and
        // any type other than 1 or 2 shows both as normal. For example, type 2 with 4 agrees and 1
        // disagree shows a pressed down icon beside "1" and a normal up icon beside "4".
        if (bean.evaluateAgreeType == 1) {
            holder.showGoodSelected(bean.agreeNum);
            holder.showBadNormal(bean.disagreeNum);
        } else if (bean.evaluateAgreeType == 2) {
            holder.showBadSelected(bean.disagreeNum);
            holder.showGoodNormal(bean.agreeNum);
        } else {
            holder.showBadNormal(bean.disagreeNum);
            holder.showGoodNormal(bean.agreeNum);
        }
    }

    /**
     * Holds the row's views, bound by Butter Knife, plus the four thumb icons that the show
     * methods swap in.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_net_friend_header)
        RoundImageView mIvNetFriendHeader;
        @BindView(R.id.txt_level)
        TextView mTxtLevel;
        @BindView(R.id.txt_net_name)
        TextView mTxtNetName;
        @BindView(R.id.iv_vip)
        ImageView mIvVip;

        @BindView(R.id.txt_jiedai)
        TextView mTxtJiedai;
        @BindView(R.id.txt_huanjing)
        TextView mTxtHuanjing;
        @BindView(R.id.txt_canyin)
        TextView mTxtCanyin;
        @BindView(R.id.technician_serialNum)
        TextView mTechnicianSerialNum;
        @BindView(R.id.technician_face)
        TextView mTechnicianFace;
        @BindView(R.id.technician_body)
        TextView mTechnicianBody;
        @BindView(R.id.technician_service)
        TextView mTechnicianService;

        @BindView(R.id.expandable_text)
        TextView mExpandableText;
        @BindView(R.id.expand_collapse)
        ImageButton mExpandCollapse;
        @BindView(R.id.expand_text_view)
        ExpandableTextView mExpandTextView;

        @BindView(R.id.didi_customer_evaluate_time)
        TextView mDidiCustomerEvaluateTime;
        @BindView(R.id.didi_customer_evaluate_down_txt)
        TextView mEvaluateBadTxt;
        @BindView(R.id.didi_customer_evaluate_up_txt)
        TextView mEvaluateGoodTxt;

        private final Drawable downNormalIcon;
        private final Drawable downPressIcon;
        private final Drawable upNormalIcon;
        private final Drawable upPressIcon;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class before anything reads
            // them.
            ButterKnife.bind(this, view);

            // Icons are sized to 15dp, converted to pixels for the device density.
            int size = DensityUtils.dpToPx(view.getContext(), 15.0F);

            // The four icons are loaded once per holder and reused on every bind.
            downNormalIcon = view.getContext().getResources().getDrawable(R.mipmap.didi_customer_evaluate_to_down_icon_normal);
            downPressIcon = view.getContext().getResources().getDrawable(R.mipmap.didi_customer_evaluate_to_down_icon_press);
            upNormalIcon = view.getContext().getResources().getDrawable(R.mipmap.didi_customer_evaluate_to_up_icon_normal);
            upPressIcon = view.getContext().getResources().getDrawable(R.mipmap.didi_customer_evaluate_to_up_icon_press);

            // setCompoundDrawables draws with each drawable's own bounds, so without these square
            // bounds the icons would draw at zero size.
            downNormalIcon.setBounds(0, 0, size, size);
            downPressIcon.setBounds(0, 0, size, size);
            upNormalIcon.setBounds(0, 0, size, size);
            upPressIcon.setBounds(0, 0, size, size);
        }

        /**
         * Each show method puts its icon on the left of the text and the count as plain digits;
         * the selected variants use the pressed icon.
         */
        public void showBadSelected(final int num) {
            mEvaluateBadTxt.setCompoundDrawables(downPressIcon, null, null, null);
            mEvaluateBadTxt.setText(String.valueOf(num));
        }

        public void showBadNormal(final int num) {
            mEvaluateBadTxt.setCompoundDrawables(downNormalIcon, null, null, null);
            mEvaluateBadTxt.setText(String.valueOf(num));
        }

        public void showGoodNormal(final int num) {
            mEvaluateGoodTxt.setCompoundDrawables(upNormalIcon, null, null, null);
            mEvaluateGoodTxt.setText(String.valueOf(num));
        }

        public void showGoodSelected(final int num) {
            mEvaluateGoodTxt.setCompoundDrawables(upPressIcon, null, null, null);
            mEvaluateGoodTxt.setText(String.valueOf(num));
        }
    }
}
