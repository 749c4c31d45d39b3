package com.talsavan.didi.view.base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavan.didi.R;

/**
 * The title bar of a screen's layout (res/layout/layout_base_title_bar.xml, included): back,
 * title, a right-hand text and a right-hand image.
 */
public class TitleBar {
    /**
     * Each getter looks the view up again on every call. It returns null when the layout has no
     * such id.
     */
    private final Activity activity;

    public TitleBar(Activity activity) {
        this.activity = activity;
    }

    public View getBack() {
        return activity.findViewById(R.id.title_back);
    }

    public TextView getTitle() {
        return (TextView) activity.findViewById(R.id.title_text);
    }

    public TextView getRightTitle() {
        return (TextView) activity.findViewById(R.id.title_right);
    }

    public ImageView getRightImage() {
        return (ImageView) activity.findViewById(R.id.title_right_image);
    }

    public void setRightTitleVisibility(boolean visible) {
        // Screens whose layout lacks the right-hand text are left untouched.
        if (getRightTitle() != null) {
            getRightTitle().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setRightTitleClickListener(View.OnClickListener listener) {
        if (getRightTitle() != null) {
            getRightTitle().setOnClickListener(listener);
        }
    }
}
