/*
 * Builds and shows a dialog with a message and up to two buttons through a fluent chain, in the
 * same flow as the alert builder but with a RelativeLayout background. build() must run first to
 * inflate the layout, hide every part, create the Dialog and size its background. The setters fill
 * in text and listeners and set the has flags. show() passes those flags through setupButtons to
 * choose what becomes visible, then shows the dialog, and every button click runs the caller's
 * listener before dismissing.
 */
package com.talsavan.didi.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavan.didi.R;

public class IosStyleDialog {
    private Context context;
    private Dialog dialog;
    private RelativeLayout bgLayout;
    private TextView titleView;
    private TextView messageView;
    private TextView negativeView;
    private TextView positiveView;
    private Display display;

    /**
     * No method here sets hasTitle, so it stays false and the title appears only through the
     * default for a dialog with no message.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public IosStyleDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Assigns every view and the dialog; any setter, show() or dismiss() called before this would
     * act on null fields.
     */
    public IosStyleDialog build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_ios_style, null);

        bgLayout = (RelativeLayout) view.findViewById(R.id.rLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);
        negativeView = (TextView) view.findViewById(R.id.btn_neg);
        negativeView.setVisibility(View.GONE);
        positiveView = (TextView) view.findViewById(R.id.btn_pos);
        positiveView.setVisibility(View.GONE);

        dialog = new Dialog(context,R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 85% of the display width with wrapped height: a 720 px display gives (int)(612.0) = 612
        // px.
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), LayoutParams.WRAP_CONTENT));

        // Outside touches do not close the dialog unless a caller passes true later.
        setCancelable(false);
        return this;
    }

    public IosStyleDialog setMessage(String msg) {
        hasMessage = true;
        // Empty text falls back to fixed default text; any other value, null included, goes to
        // setText as it is.
        if ("".equals(msg)) {
            messageView.setText("内容");
        } else {
            messageView.setText(msg);
        }
        return this;
    }

    public IosStyleDialog setCancelable(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public IosStyleDialog setPositiveButton(String text,
                                            final View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveView.setText("确定");
        } else {
            positiveView.setText(text);
        }
        // The caller's listener runs first, and the dialog closes after it returns.
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public IosStyleDialog setNegativeButton(String text,
                                            final View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeView.setText("取消");
        } else {
            negativeView.setText(text);
        }
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Only ever sets views visible; since hasTitle stays false, setting a message leaves the title
     * hidden.
     */
    private void setupButtons() {
        if (!hasTitle && !hasMessage) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }

        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }

        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }

        // With no button configured, a positive button with default text is shown that only
        // dismisses.
        if (!hasPositive && !hasNegative) {
            positiveView.setText("确定");
            positiveView.setVisibility(View.VISIBLE);
            positiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

        if (hasPositive && hasNegative) {
            positiveView.setVisibility(View.VISIBLE);
            negativeView.setVisibility(View.VISIBLE);
        }

        if (hasPositive && !hasNegative) {
            positiveView.setVisibility(View.VISIBLE);
        }

        if (!hasPositive && hasNegative) {
            negativeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visibility is worked out from the flags before the dialog appears.
     */
    public void show() {
        setupButtons();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
