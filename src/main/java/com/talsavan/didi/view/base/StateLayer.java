package com.talsavan.didi.view.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading / empty / error layer the base screens lay over their content. Touches pass through
 * to the content (the title bar stays usable); only the error text takes a tap, to retry.
 */
public class StateLayer {
    private final LinearLayout panel;
    private final ProgressBar progress;
    private final TextView text;
    private boolean loading;

    /** Puts content and the layer into one FrameLayout, which becomes the screen's root. */
    public static FrameLayout wrap(View content, StateLayer layer) {
        FrameLayout root = new FrameLayout(content.getContext());
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layer wraps its content and is centred, so it covers only its own small area and
        // touches elsewhere reach the content.
        root.addView(layer.panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    public StateLayer(android.content.Context context) {
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        // The layer stays hidden until one of the show calls.
        panel.setVisibility(View.GONE);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setTextColor(Color.parseColor("#999999"));
        text.setGravity(Gravity.CENTER);
        // Padding here is in raw pixels, not dp.
        text.setPadding(24, 16, 24, 16);
        panel.addView(progress);
        panel.addView(text);
    }

    public boolean isLoading() {
        return loading;
    }

    public void showLoading() {
        show(true, "加载中...", null);
    }

    public void showContent() {
        loading = false;
        panel.setVisibility(View.GONE);
    }

    public void showEmpty() {
        show(false, "暂无数据", null);
    }

    /** Shows the message; a tap on it runs retry (when given). */
    public void showError(String message, final Runnable retry) {
        // The retry hint and the tap listener are added only when retry is not null.
        show(false, retry == null ? message : message + "\n点击重试", retry == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry.run();
            }
        });
    }

    /**
     * isLoading reports true only while the spinner state set by showLoading is up.
     */
    private void show(boolean isLoading, String message, View.OnClickListener click) {
        loading = isLoading;
        progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        text.setText(message);
        text.setOnClickListener(click);
        // This must come after setOnClickListener. A non-null listener makes the text clickable,
        // but a null one leaves it as it was. Without this line, an earlier error text would keep
        // swallowing taps.
        text.setClickable(click != null);
        panel.setVisibility(View.VISIBLE);
    }
}
