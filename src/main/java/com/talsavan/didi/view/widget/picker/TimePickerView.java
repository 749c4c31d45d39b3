package com.talsavan.didi.view.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavan.didi.view.widget.picker.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bottom panel with one wheel for each of year, month, day, hour, minute and second that the type
 * shows. "确定" reports the picked time, kept within the range, and closes the panel; "取消" only
 * closes it.
 */
public class TimePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    /**
     * LABELS, FIELDS, wheels and the builder's type array all share index i.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final TimePickerBuilder builder;
    private final WheelView[] wheels = new WheelView[6];
    private View root;
    private Dialog dialog;

    private TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        final Context context = builder.context;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", builder.cancelColor);
        TextView confirm = button(context, "确定", Color.parseColor("#FF6821"));
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        int startYear = builder.rangeStart.get(Calendar.YEAR);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(builder.cyclic);
            wheel.setTextColor(builder.textColor);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize, context.getResources().getDisplayMetrics()));
            wheel.setLabel(LABELS[i], builder.centerLabel);
            // The wheels cover the years in the range, months 1 to 12, days 1 to 31, hours 0 to
            // 23, and minutes and seconds 0 to 59.
            int first = i == 0 ? startYear : i == 1 || i == 2 ? 1 : 0;
            int last = i == 0 ? builder.rangeEnd.get(Calendar.YEAR) : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59;
            wheel.setItems(numbers(first, last));
            // Calendar.MONTH counts from 0, but the wheel shows 1 to 12.
            int value = builder.date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            // The item index is the value minus the first value, clamped to the list. For example,
            // startYear + 5 selects item 5.
            wheel.setCurrentItem(Math.max(0, Math.min(last, value) - first));
            // Hidden wheels are still built, because picked() reads every wheel.
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        WheelView.OnItemSelectedListener updateDays = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the year and month are read, with the day fixed at 1, so the maximum is
                // that month's length. For example, month 02 in a leap year gives 29 days.
                wheels[2].setItems(numbers(1, picked(0, 2).getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        };
        wheels[0].setOnItemSelectedListener(updateDays);
        wheels[1].setOnItemSelectedListener(updateDays);
        // Run once so the day wheel fits the starting year and month before any scroll.
        updateDays.onItemSelected(0);
        panel.addView(row);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = picked(0, 6);
                // A time outside the range is replaced by the range bound itself.
                if (picked.before(builder.rangeStart)) picked = builder.rangeStart;
                if (picked.after(builder.rangeEnd)) picked = builder.rangeEnd;
                if (builder.listener != null) builder.listener.onTimeSelect(picked.getTime(), v);
                dismiss();
            }
        });
        // With a decor view the panel is added at the bottom of that view without a dialog, so
        // setCancelable has no effect there.
        if (builder.decorView != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            root = panel;
            builder.decorView.addView(panel, lp);
            return;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCancelable(builder.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        // root is set only on the decor view path, where builder.decorView is not null.
        if (root != null) builder.decorView.removeView(root);
    }

    /** The time on the wheels from field index from (inclusive) to to (exclusive); others are 0 or 1. */
    private Calendar picked(int from, int to) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field. Setting the day to 1 keeps a year-and-month calendar on a
        // valid date when it reads the month's maximum.
        calendar.clear();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = to - 1; i >= from; i--) {
            int value = Integer.parseInt(wheels[i].getItem(wheels[i].getCurrentItem()));
            // The month wheel's 1 to 12 is stored as Calendar's 0 to 11.
            calendar.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        return calendar;
    }

    private static List<String> numbers(int first, int last) {
        List<String> numbers = new ArrayList<>();
        // Values below 10 get a leading zero ("05"), which Integer.parseInt in picked() reads back
        // as 5.
        for (int i = first; i <= last; i++) numbers.add(i < 10 ? "0" + i : String.valueOf(i));
        return numbers;
    }

    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(color);
        return button;
    }

    public static class TimePickerBuilder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * By default only year, month and day are shown.
         */
        private boolean[] type = {true, true, true, false, false, false};
        private boolean cancelable = true;
        private int cancelColor = Color.GRAY;
        private int textColor = Color.DKGRAY;
        private int dividerColor = Color.LTGRAY;
        private int textSize = 17;
        private boolean cyclic;
        private boolean centerLabel = true;
        private Calendar date = Calendar.getInstance();
        private Calendar rangeStart;
        private Calendar rangeEnd;
        private ViewGroup decorView;

        public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            rangeStart = Calendar.getInstance();
            // The default range runs from the start of 1900 to the end of 2100.
            rangeStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            rangeEnd = Calendar.getInstance();
            rangeEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public TimePickerBuilder setType(boolean[] type) {
            // The array needs six entries, since show() reads indexes 0 to 5.
            this.type = type;
            return this;
        }

        public TimePickerBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TimePickerBuilder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public TimePickerBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TimePickerBuilder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Wheel text size in sp. */
        public TimePickerBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public TimePickerBuilder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** true shows the unit labels only beside the selected values. */
        public TimePickerBuilder setCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerBuilder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerBuilder setRangeDate(Calendar rangeStart, Calendar rangeEnd) {
            this.rangeStart = rangeStart;
            this.rangeEnd = rangeEnd;
            return this;
        }

        /** The view the panel is added to; null shows it in a dialog. */
        public TimePickerBuilder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
