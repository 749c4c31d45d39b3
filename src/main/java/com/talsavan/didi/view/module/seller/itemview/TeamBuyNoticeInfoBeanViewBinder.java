/*
 * Renders the editable team-buy notice row in a MultiType list and also serves as the controller
 * that reads its values back. onBindViewHolder fills in the prices, given in hundredths, plus the
 * description and the start and end times. It also locks fields according to the status, flag and
 * mode given to the constructor. Clicks are throttled and wired to the add-more listener and to a
 * date-time picker. The last bound holder is kept in a field, so the public setters and getters
 * act on that row; before any bind they do nothing or return an empty string.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.util.DateUtils;
import com.talsavan.data.util.PriceFormatter;
import com.talsavan.didi.R;
import com.talsavan.didi.model.TeamBuyNoticeInfoBean;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.widget.picker.TimePickerView;

import timber.log.Timber;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;

public class TeamBuyNoticeInfoBeanViewBinder extends me.drakeet.multitype.ItemViewBinder<TeamBuyNoticeInfoBean, TeamBuyNoticeInfoBeanViewBinder.ViewHolder> {

    /**
     * Used to look up colors and to build the time picker.
     */
    Context context;
    /**
     * Must be set through setAddMoreListener before the add-more button is clicked, because the
     * click handler calls it without a check.
     */
    private AddMoreListener addMoreListener = null;
    /**
     * Mode 1 shows editable prices with the total and the add-more button, and mode 2 shows
     * read-only prices with those views hidden. Any other value leaves those views as they were.
     */
    private final int  mode;


    /**
     * Together with flag, decides whether the start time and both prices are locked in
     * onBindViewHolder. An empty status skips that decision entirely.
     */
    private final String  status;
    /**
     * The most recently bound holder. With several rows bound, the accessors reach only the last
     * one.
     */
    private ViewHolder viewHolder;
    /**
     * Holds either the raw item string from binding or the formatTime form of a picked date. It
     * stays null until one of those happens.
     */
    private String startTime;
    private String endTime;
    private final String flag;

    public TeamBuyNoticeInfoBeanViewBinder(Context context,int mode,String status,String flag) {
        this.context = context;
        this.mode = mode;
        this.status = status;
        this.flag = flag;
    }

    public void setAddMoreListener(AddMoreListener addMoreListener) {
        this.addMoreListener = addMoreListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_team_buy_notice_info_bean, parent, false);
        return new ViewHolder(view);
    }
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull TeamBuyNoticeInfoBean item) {
        // Stored so the public setters and getters can reach this row after binding.
        viewHolder = holder;
        RxUtils.setClickThrottle(holder.mBtAddMoreItems, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                addMoreListener.onAddMoreClick(holder.mBtAddMoreItems);
            }
        });
        // A zero total is treated as unset and leaves the view's text untouched. Otherwise the
        // value is in hundredths, so 1999 becomes 19.99 before formatting.
        if (item.originalPrice != 0) {
            Double originalPrice = item.originalPrice / 100;
            holder.mTxtTotalMoney.setText(PriceFormatter.format(originalPrice));
        }

        // Type 1 tells formatPickedTime to update startTime; the end-time handler below passes 2
        // so endTime is updated instead.
        RxUtils.setClickThrottle(holder.mTxtItemsStartTime, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showTimePicker(holder.mTxtItemsStartTime,1);
            }
        });

        RxUtils.setClickThrottle(holder.mTxtItemsEndTime, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showTimePicker(holder.mTxtItemsEndTime,2);
            }
        });

        // Both time colors are reset first, so a recycled holder does not keep the grey from a
        // locked row.
        holder.mTxtItemsStartTime.setTextColor(context.getResources().getColor(R.color.didi_def_txt));
        holder.mTxtItemsEndTime.setTextColor(context.getResources().getColor(R.color.didi_def_txt));

        // With status "3" and flag "1", or with status "4", the prices are disabled and the start
        // time is greyed out and made unclickable. Any other non-empty status enables them again.
        if (!TextUtils.isEmpty(status)) {
            if ("3".equals(status)) {//flag为1时，开始时间和价格不可修改
                if ("1".equals(flag)) {
                    holder.mTxtItemsStartTime.setTextColor(context.getResources().getColor(R.color.def_gray_txt));
                    holder.mEditItemSinglePrice.setEnabled(false);
                    holder.mEditItemTeamPrice.setEnabled(false);
                    holder.mTxtItemsStartTime.setClickable(false);
                } else {
                    holder.mEditItemSinglePrice.setEnabled(true);
                    holder.mEditItemTeamPrice.setEnabled(true);
                    holder.mTxtItemsStartTime.setClickable(true);
                }
            } else if ("4".equals(status)) {//开始时间和价格不可修改
                holder.mTxtItemsStartTime.setTextColor(context.getResources().getColor(R.color.def_gray_txt));
                holder.mEditItemSinglePrice.setEnabled(false);
                holder.mEditItemTeamPrice.setEnabled(false);
                holder.mTxtItemsStartTime.setClickable(false);
            } else {
                holder.mEditItemSinglePrice.setEnabled(true);
                holder.mEditItemTeamPrice.setEnabled(true);
                holder.mTxtItemsStartTime.setClickable(true);
            }
        }
        // Runs after the status block, so mode 2 disables the prices and mode 1 enables them,
        // whatever the status decided. The start-time lock is not touched here.
        if (2 == mode){
            holder.mEditItemSinglePrice.setHint("");
            holder.mEditItemTeamPrice.setHint("");
            holder.mEditItemSinglePrice.setTextColor(context.getResources().getColor(R.color.def_gray_txt));
            holder.mEditItemTeamPrice.setTextColor(context.getResources().getColor(R.color.def_gray_txt));
            holder.mEditItemSinglePrice.setEnabled(false);
            holder.mEditItemTeamPrice.setEnabled(false);

            holder.mTxtTotalMoneyTitle.setVisibility(View.GONE);
            holder.mTxtTotalMoney.setVisibility(View.GONE);
            holder.mBtAddMoreItems.setVisibility(View.GONE);
            holder.viewDivicer.setBackgroundColor(Color.WHITE);
        }else if (1 == mode){
            holder.mEditItemSinglePrice.setTextColor(context.getResources().getColor(R.color.didi_def_txt));
            holder.mEditItemTeamPrice.setTextColor(context.getResources().getColor(R.color.didi_def_txt));
            holder.mEditItemSinglePrice.setEnabled(true);
            holder.mEditItemTeamPrice.setEnabled(true);


            holder.mTxtTotalMoney.setVisibility(View.VISIBLE);
            holder.mTxtTotalMoneyTitle.setVisibility(View.VISIBLE);
            holder.mBtAddMoreItems.setVisibility(View.VISIBLE);
        }

        // As with the total, zero leaves the field's current text in place, and a nonzero value is
        // shown in units, for example 500 as 5.00.
        if (item.singlePrice != 0) {
            Double singlePrice = item.singlePrice / 100;
            holder.mEditItemSinglePrice.setText(PriceFormatter.format(singlePrice));
        }
        if (item.teamPrice != 0) {
            Double teamPrice = item.teamPrice / 100;
            holder.mEditItemTeamPrice.setText(PriceFormatter.format(teamPrice));
        }

        if (!TextUtils.isEmpty(item.commodityDetails)) {
            holder.mEditCommodityDetails.setText(item.commodityDetails);
        }
        // The raw item string is kept in startTime. Only the displayed text is reformatted, with
        // every hyphen replaced by 月 and every space replaced by 日 plus a space.
        if (!TextUtils.isEmpty(item.startTime)) {
            startTime = item.startTime;

            //开团时间
            long aLong = DateUtils.parseTime(item.startTime);
            String time = DateUtils.formatShortTime(aLong);
            holder.mTxtItemsStartTime.setText(time.replace("-", "月").replace(" ", "日 "));
        }

        if (!TextUtils.isEmpty(item.endTime)) {
            endTime = item.endTime;
            //结束时间
            long aLong = DateUtils.parseTime(item.endTime);
            String time = DateUtils.formatShortTime(aLong);
            holder.mTxtItemsEndTime.setText(time.replace("-", "月").replace(" ", "日 "));
        }
    }

    /**
     * Applies only to the last bound row and does nothing before the first bind.
     */
    public void setTotalMoney(String totalMoney) {
        if (viewHolder != null) {
            viewHolder.mTxtTotalMoney.setText(PriceFormatter.format(totalMoney));
        }
    }

    /**
     * Opens a picker that starts at the current time and is limited to the range from now up to
     * the bound computed below.
     */
    private void showTimePicker(final TextView textView, final int type) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Sets the upper bound of the range about ten years and ten months ahead. A lenient
        // Calendar rolls a month past December into the following year.
        endDate.set(startDate.get(Calendar.YEAR) + 10, startDate.get(Calendar.MONTH) + 10, startDate.get(Calendar.DAY_OF_WEEK));
        //时间选择器
        TimePickerView pvTime = new TimePickerView.TimePickerBuilder(context, new TimePickerView.OnTimeSelectListener() {


            // The chosen date replaces the tapped view's text and updates the stored time that
            // matches the type.
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(formatPickedTime(date, type));
            }
        }).setDate(selectedDate).setRangeDate(startDate, endDate).setType(new boolean[]{true, true, true, true, true, false})
                .setCenterLabel(false).setDividerColor(Color.DKGRAY).setTextSize(21).setDecorView((ViewGroup) null).build();
        pvTime.show();
    }

    /**
     * Stores the full formatTime string for type 1 or 2 and returns the short display form. This
     * path puts two spaces after 日, while binding puts one.
     */
    private String formatPickedTime(Date date, int type) {
        if (type == 1) {
            startTime = DateUtils.formatTime(date.getTime());
        }
        if (type == 2) {
            endTime = DateUtils.formatTime(date.getTime());
        }
        return DateUtils.formatShortTime(date.getTime()).replace("-", "月").replace(" ", "日  ");
    }

    /**
     * Writes the text as given, without price formatting, into the last bound row, then logs it
     * under the "price" tag.
     */
    public void setSinglePrice(String price) {
        if (viewHolder != null) {
            viewHolder.mEditItemSinglePrice.setText(price);
        }
        Timber.tag("price");
        Timber.d("setSingleRatio Price =" + price);
    }

    public void setTeamPrice(String price) {
        if (viewHolder != null) {
            viewHolder.mEditItemTeamPrice.setText(price);
        }
        Timber.tag("price");
        Timber.d("setTeamRatio Price =" + price);
    }

    /**
     * Removes every space from the entered text. Returns an empty string before any bind.
     */
    public String getSinglePrice() {
        if (viewHolder != null) {
            return viewHolder.mEditItemSinglePrice.getText().toString().replace(" ","");
        }
        return "";
    }

    public String getTeamPrice() {
        if (viewHolder != null) {
            return viewHolder.mEditItemTeamPrice.getText().toString().replace(" ","");
        }
        return "";
    }

    /**
     * Returns the description text unchanged, or an empty string before any bind.
     */
    public String getCommodityDetails() {
        if (viewHolder != null) {
            return viewHolder.mEditCommodityDetails.getText().toString();
        }
        return "";
    }

    /**
     * Returns the bound raw string or the formatted picked date, or null if neither has happened
     * yet.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.edit_item_single_price)
        EditText mEditItemSinglePrice;

        @BindView(R.id.edit_item_team_price)
        EditText mEditItemTeamPrice;

        @BindView(R.id.edit_commodityDetails)
        EditText mEditCommodityDetails;

        @BindView(R.id.txt_items_start_time)
        TextView mTxtItemsStartTime;

        @BindView(R.id.txt_items_end_time)
        TextView mTxtItemsEndTime;

        @BindView(R.id.bt_add_more_items)
        Button mBtAddMoreItems;

        @BindView(R.id.txt_total_money)
        TextView mTxtTotalMoney;

        @BindView(R.id.view_divider)
        View viewDivicer;

        @BindView(R.id.txt_total_money_title)
        TextView mTxtTotalMoneyTitle;

        /**
         * Binding must run first, because the input types below are set on the bound fields. Both
         * price fields accept digits with a decimal point.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mEditItemSinglePrice.setInputType(InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mEditItemTeamPrice.setInputType(InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

    }

    /**
     * Called with the add-more button when it is clicked, after throttling.
     */
    public interface AddMoreListener {
        void onAddMoreClick(View view);
    }
}
