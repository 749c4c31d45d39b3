package com.talsavan.didi.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavan.didi.R;

/**
 * Clickable function row: optional icon, title on the left, a text on the right and an arrow.
 * XML: app:functionIcon, app:functionTitle, app:functionRightTxt.
 */
public class ButtonFunctionExtendLayout extends LinearLayout {

    private final TextView titleView;
    private final TextView rightView;

    /**
     * Built in code the row has no icon, and the title and right text stay empty until the setters
     * fill them.
     */
    public ButtonFunctionExtendLayout(Context context) {
        this(context, null);
    }

    public ButtonFunctionExtendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The default 15dp side padding applies only when XML sets neither left nor right padding,
        // so a layout's own padding wins.
        int padding = dp(15);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, 0, padding, 0);
        }
        setMinimumHeight(dp(48));
        // Falls back to the theme's touch-feedback background only when XML gives none.
        if (getBackground() == null) {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            setBackgroundResource(value.resourceId);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonFunctionExtendLayout);
        int icon = a.getResourceId(R.styleable.ButtonFunctionExtendLayout_functionIcon, 0);
        if (icon != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            LayoutParams iconParams = new LayoutParams(dp(20), dp(20));
            iconParams.rightMargin = dp(10);
            addView(iconView, iconParams);
        }
        // Width 0 with weight 1 lets the title take all spare width, which pushes the right text
        // and arrow to the end edge. Views appear in the order they are added.
        titleView = addText(a.getString(R.styleable.ButtonFunctionExtendLayout_functionTitle), 15, Color.rgb(51, 51, 51),
                new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightView = addText(a.getString(R.styleable.ButtonFunctionExtendLayout_functionRightTxt), 13, Color.rgb(153, 153, 153),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Recycled after the last attribute read, since the arrow needs none.
        a.recycle();
        TextView arrow = addText("›", 20, Color.rgb(187, 187, 187), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        arrow.setPadding(dp(6), 0, 0, 0);
    }

    public void setFunctionTitle(String title) {
        titleView.setText(title);
    }

    public void setRightTxt(String text) {
        rightView.setText(text);
    }

    private TextView addText(String text, int sp, int color, LayoutParams params) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setSingleLine();
        addView(view, params);
        return view;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 15dp at density 1.5 is 22.5 + 0.5, giving 23.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
