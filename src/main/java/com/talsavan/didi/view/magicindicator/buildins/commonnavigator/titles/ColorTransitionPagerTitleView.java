package com.talsavan.didi.view.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.talsavan.didi.view.magicindicator.buildins.UIUtil;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Title whose text colour moves from the normal to the selected colour as its page scrolls in.
 */
public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    /**
     * Both colours default to black, so the fraction shows no change until they differ.
     */
    private int normalColor = Color.BLACK;
    private int selectedColor = Color.BLACK;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        // The 10 dp padding on each side adds to the title's width in scrolling mode.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setTextColor(normalColor);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The new colour applies at once, so the title shows it before any fraction arrives.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        // The colour is only stored here; it shows on the next onSelectedFraction.
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelectedFraction(float f) {
        // Each channel is blended in a straight line and truncated. A red channel going from 0 to
        // 255 at f = 0.5 gives 127.
        setTextColor(Color.argb(
                (int) (Color.alpha(normalColor) + (Color.alpha(selectedColor) - Color.alpha(normalColor)) * f),
                (int) (Color.red(normalColor) + (Color.red(selectedColor) - Color.red(normalColor)) * f),
                (int) (Color.green(normalColor) + (Color.green(selectedColor) - Color.green(normalColor)) * f),
                (int) (Color.blue(normalColor) + (Color.blue(selectedColor) - Color.blue(normalColor)) * f)));
    }
}
