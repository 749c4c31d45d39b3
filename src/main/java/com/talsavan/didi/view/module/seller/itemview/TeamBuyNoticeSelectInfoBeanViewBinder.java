/*
 * Shows and edits one team-buy notice row: who may use the deal, whether it combines with other
 * offers and, in one mode, where it applies. onBindViewHolder turns the bean's three text fields
 * into the selected state of the row's icons and radio buttons and fills the number boxes. It also
 * wires click handlers that keep each pair or group of choices exclusive. The bound holder is kept
 * in currentHolder, and the three get methods rebuild text from its selected flags and edit boxes,
 * in the same wording the bind step parses. Until a bind has happened, each getter returns empty
 * text.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.model.TeamBuyNoticeSelectInfoBean;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.widget.text.SimpleTextWatcher;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.drakeet.multitype.ItemViewBinder;

public class TeamBuyNoticeSelectInfoBeanViewBinder extends ItemViewBinder<TeamBuyNoticeSelectInfoBean, TeamBuyNoticeSelectInfoBeanViewBinder.ViewHolder> {

    /**
     * A value of 1 hides the use-range section and 2 shows it. Any other value leaves those views
     * as the layout inflated them.
     */
    private final int rangeType;

    /**
     * The last holder bound. The get methods read the user's choices only from this one row.
     */
    private ViewHolder currentHolder;
    /////////////////////////////////////////////////////////////////////////
// 集合
/////////////////////////////////////////////////////////////////////////
    List<String> stringList;


    /**
     * @param rangeType 1：不显示使用范围 2：显示使用范围
     */
    public TeamBuyNoticeSelectInfoBeanViewBinder(int rangeType) {
        this.rangeType = rangeType;
        stringList = new ArrayList<>();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_team_buy_notice_select_info_bean, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull TeamBuyNoticeSelectInfoBean item) {
        // Saved first, so the getters see this row even when none of the text matches below.
        currentHolder = holder;

        // The selected flag, not the RadioGroup's check, is what getPeopleApply reads back, so it
        // is the state restored here. Text matching none of the three literals leaves all three
        // buttons unselected.
        if (!TextUtils.isEmpty(item.peopleApply))
            if ("仅限男宾".equals(item.peopleApply)) {
                holder.mRbForMan.setSelected(true);

            } else if ("仅限女宾".equals(item.peopleApply)) {
                holder.mRbForWoman.setSelected(true);

            } else if ("男女通用".equals(item.peopleApply)) {
                holder.mRbForAll.setSelected(true);

            }
        if (!TextUtils.isEmpty(item.shareRange)) {
            // The negative forms are tested first because "不可与" itself contains "可与" and would
            // otherwise fall into the sharing branch.
            if (item.shareRange.contains("不与") || item.shareRange.contains("不可与")) {
                holder.mIvCannotShare.setSelected(true);

            } else if (item.shareRange.contains("可与")) {
                holder.mIvCanShare.setSelected(true);
                // Strips the fixed text so only the extra text is put back in the edit box.
                holder.mEditCanShare.setText(item.shareRange.replace("可与商家其他优惠共享", "").replace("可与其他优惠共享", ""));
            }
        }
        /////////////////////////团购类型不同//////////////////////////////
        if (2 == rangeType) {
            // Mode 2 shows the use-range section and restores its choice; mode 1 below only hides
            // the same views.
            holder.mRlRange.setVisibility(View.VISIBLE);
            holder.mTextUseRangeTitle.setVisibility(View.VISIBLE);
            holder.mRLItemAllRange.setVisibility(View.VISIBLE);
            holder.mTxtNotice3.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.rangeApply)) {
                if ("全场通用".equals(item.rangeApply)) {
                    holder.mIvItemAllRange.setSelected(true);
                } else if (item.rangeApply.contains("最低消费")) {
                    // Take the text getRangeApply builds, for example "最低消费满100元可用,不足100元可抵20元".
                    // Splitting on "元" gives "最低消费满100", "可用,不足100" and "可抵20", because split
                    // drops the trailing empty piece. Index 0 therefore holds the minimum spend
                    // and index 2 the deductible amount.
                    String[] split = item.rangeApply.split("元");
                    // Removes everything but digits and the decimal point: "最低消费满12.5元"
                    // gives "12.5".
                    Pattern pattern = Pattern.compile("[^0-9.]");
                    Matcher matcher = pattern.matcher(split[0]);
                    Matcher matcher1 = pattern.matcher(split[2]);
                    String minFee = matcher.replaceAll("");
                    String couponAmount = matcher1.replaceAll("");

                    // The boxes are filled only when both numbers come through, but the
                    // minimum-spend icon is selected either way.
                    if (!TextUtils.isEmpty(minFee) && !TextUtils.isEmpty(couponAmount)) {
                        holder.mEditItemLowestConsumeValue.setText(minFee);
                        // Uses the same label wording that the text watcher below keeps in step
                        // with the minimum-spend box.
                        holder.mTxtItemLowestConsumeDown.setText("不足" + minFee + "元可抵");
                        holder.mEditItemDeductionValue.setText(couponAmount);
                    }
                    holder.mIvItemLowestConsume.setSelected(true);
                }
            }
        } else if (1 == rangeType) {
            holder.mTextUseRangeTitle.setVisibility(View.GONE);
            holder.mTxtNotice3.setVisibility(View.GONE);
            holder.mRlRange.setVisibility(View.GONE);
            holder.mRLItemAllRange.setVisibility(View.GONE);
        }
        // Tapping either sharing row selects its own icon and clears the other, so after a tap
        // exactly one of the two is selected. Taps go through the RxUtils throttle helper.
        RxUtils.setClickThrottle(holder.mRlCannotShare, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                holder.mIvCanShare.setSelected(false);
                holder.mIvCannotShare.setSelected(true);
            }
        });
        RxUtils.setClickThrottle(holder.mRlCanShare, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                holder.mIvCanShare.setSelected(true);
                holder.mIvCannotShare.setSelected(false);

            }
        });
        // Copies the group's checked button into the selected flags that getPeopleApply reads,
        // leaving exactly one of the three buttons selected.
        holder.mRgPersonType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_for_man) {
                    holder.mRbForMan.setSelected(true);
                    holder.mRbForWoman.setSelected(false);
                    holder.mRbForAll.setSelected(false);

                } else if (checkedId == R.id.rb_for_woman) {
                    holder.mRbForWoman.setSelected(true);
                    holder.mRbForMan.setSelected(false);
                    holder.mRbForAll.setSelected(false);

                } else if (checkedId == R.id.rb_for_all) {
                    holder.mRbForMan.setSelected(false);
                    holder.mRbForWoman.setSelected(false);
                    holder.mRbForAll.setSelected(true);
                }
            }
        });
        // The same exclusive pair for the use range: this row picks minimum spend and the
        // all-range row below picks store-wide.
        RxUtils.setClickThrottle(holder.mRlRange, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                holder.mIvItemLowestConsume.setSelected(true);
                holder.mIvItemAllRange.setSelected(false);
            }
        });
        RxUtils.setClickThrottle(holder.mRLItemAllRange, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                holder.mIvItemLowestConsume.setSelected(false);
                holder.mIvItemAllRange.setSelected(true);
            }
        });
        // Keeps the hint label in step with the typed minimum spend, and falls back to the
        // placeholder text with X when the box is emptied.
        holder.mEditItemLowestConsumeValue.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    holder.mTxtItemLowestConsumeDown.setText("不足" + s.toString() + "元可抵");
                } else {
                    holder.mTxtItemLowestConsumeDown.setText("不足X元可抵");
                }

            }
        });
    }

    /**
     * Rebuilds the sharing text that bind parses: either the fixed negative phrase, or the
     * positive phrase followed by the extra box's text with every space removed. Typing " a b"
     * gives the phrase plus "ab". Returns empty text when no row is bound or neither icon is
     * selected.
     */
    public String getShareRange() {
        String result = "";
        if (null != currentHolder) {
            if (currentHolder.mIvCannotShare.isSelected()) {
                result = "不与商家其他优惠共享";
            } else if (currentHolder.mIvCanShare.isSelected()) {
                result = "可与商家其他优惠共享" + currentHolder.mEditCanShare.getText().toString().replace(" ", "");
            }
        }
        return result;
    }

    /**
     * Maps the selected button back to the same literals bind recognises. The buttons are checked
     * in the order man, woman, all, and the result is empty when none is selected or no row is
     * bound.
     */
    public String getPeopleApply() {
        String result = "";
        if (null != currentHolder) {
            if (currentHolder.mRbForMan.isSelected()) {
                result = "仅限男宾";
            } else if (currentHolder.mRbForWoman.isSelected()) {
                result = "仅限女宾";
            } else if (currentHolder.mRbForAll.isSelected()) {
                result = "男女通用";
            }
        }
        return result;
    }

    /**
     * Minimum spend wins over store-wide if both icons are selected. With 100 and 20 in the boxes
     * the result is "最低消费满100元可用,不足100元可抵20元", the form bind splits on "元". If either box is
     * empty, the result stays empty even though the option is selected.
     */
    public String getRangeApply() {
        String result = "";
        if (null != currentHolder) {
            if (currentHolder.mIvItemLowestConsume.isSelected()) {
                String s = currentHolder.mEditItemLowestConsumeValue.getText().toString();
                String s1 = currentHolder.mEditItemDeductionValue.getText().toString();
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s1)) {
                    result = "最低消费满" + s +
                            "元可用,不足" + s + "元可抵" + s1 + "元";
                }
            } else if (currentHolder.mIvItemAllRange.isSelected()) {
                result = "全场通用";
            }
        }
        return result;
    }

    /**
     * The fields are package-visible so the binding class can assign them directly; its
     * constructor fills all of them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cannot_share)
        ImageView mIvCannotShare;
        @BindView(R.id.txt_cannot_share)
        TextView mTxtCannotShare;
        @BindView(R.id.rl_cannot_share)
        RelativeLayout mRlCannotShare;
        @BindView(R.id.iv_can_share)
        ImageView mIvCanShare;
        @BindView(R.id.txt_can_share)
        TextView mTxtCanShare;
        @BindView(R.id.edit_can_share)
        EditText mEditCanShare;
        @BindView(R.id.rl_can_share)
        RelativeLayout mRlCanShare;
        @BindView(R.id.rb_for_man)
        RadioButton mRbForMan;
        @BindView(R.id.rb_for_woman)
        RadioButton mRbForWoman;
        @BindView(R.id.rb_for_all)
        RadioButton mRbForAll;
        @BindView(R.id.rg_person_type)
        RadioGroup mRgPersonType;
        @BindView(R.id.iv_item_lowest_consume)
        ImageView mIvItemLowestConsume;
        @BindView(R.id.txt_item_lowest_consume_fore)
        TextView mTxtItemLowestConsumeFore;
        @BindView(R.id.edit_item_lowest_consume_value)
        EditText mEditItemLowestConsumeValue;
        @BindView(R.id.txt_item_lowest_consume_after)
        TextView mTxtItemLowestConsumeAfter;
        @BindView(R.id.txt_item_lowest_consume_down)
        TextView mTxtItemLowestConsumeDown;
        @BindView(R.id.edit_item_deduction_value)
        EditText mEditItemDeductionValue;
        @BindView(R.id.txt_item_lowest_consume_down_after)
        TextView mTxtItemLowestConsumeDownAfter;
        @BindView(R.id.iv_item_all_range)
        ImageView mIvItemAllRange;
        @BindView(R.id.rl_item_all_range)
        RelativeLayout mRLItemAllRange;
        @BindView(R.id.rl_range)
        RelativeLayout mRlRange;
        @BindView(R.id.txt_notice3)
        TextView mTxtNotice3;
        @BindView(R.id.txt_item_use_range_title)
        TextView mTextUseRangeTitle;


        ViewHolder(View itemView) {
            super(itemView);
            // This call must come before the input types are set, because the edit fields stay
            // null until binding fills them.
            ButterKnife.bind(this, itemView);
            // Decimal input is allowed here, and the bind parser keeps the point when reading
            // values back.
            mEditItemLowestConsumeValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mEditItemDeductionValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

    }


}
