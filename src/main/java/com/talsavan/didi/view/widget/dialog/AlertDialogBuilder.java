/*
 * Builds and shows a centred alert dialog with an optional title, an optional message and up to
 * two buttons, through a fluent chain of calls. build() must run first: it inflates the layout,
 * hides every part, creates the Dialog and sizes its background. The setters then fill in text and
 * listeners and record in the has flags which parts were asked for. show() reads those flags in
 * setupButtons to decide what to make visible, then shows the dialog. Each button click runs the
 * caller's listener and then dismisses the dialog.
 */
package com.talsavan.didi.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavan.didi.R;

public class AlertDialogBuilder {
    private Context context;
    private Dialog dialog;
    private LinearLayout bgLayout;
    private TextView titleView;
    private TextView messageView;
    private TextView negativeView;
    private TextView positiveView;
    /**
     * Default display, read once in the constructor and used by build() to size the dialog width.
     */
    private Display display;

    /**
     * Set by the setters and read only by setupButtons when show() runs; nothing resets them, so a
     * second show() keeps every earlier choice.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;


    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Every other method relies on the fields assigned here, so build() must be called once before
     * any setter, show() or dismiss().
     */
    public AlertDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog, null);

        bgLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        // All four parts start hidden; setupButtons later reveals only what was configured.
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);
        negativeView = (TextView) view.findViewById(R.id.btn_neg);
        negativeView.setVisibility(View.GONE);
        positiveView = (TextView) view.findViewById(R.id.btn_pos);
        positiveView.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // Fixes the background to 85% of the display width with wrapped height; a 1080 px wide
        // display gives (int)(918.0) = 918 px.
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), LayoutParams.WRAP_CONTENT));

        // Touches outside the dialog do not close it unless a caller later passes true.
        setCancelable(false);
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        hasTitle = true;
        // An empty title is replaced by fixed default text; null is not equal to the empty string,
        // so it goes to setText unchanged.
        if ("".equals(title)) {
            titleView.setText("标题");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public AlertDialogBuilder setMessage(String msg) {
        hasMessage = true;
        if ("".equals(msg)) {
            messageView.setText("内容");
        } else {
            messageView.setText(msg);
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public AlertDialogBuilder setCancelable(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text,
                                                final View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveView.setText("确定");
        } else {
            positiveView.setText(text);
        }
        // Wraps the caller's listener so the dialog closes after it; the listener runs first,
        // while the dialog is still open.
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text,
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
     * Runs on each show() and only ever makes views visible, never hides them.
     */
    private void setupButtons() {
        // With neither title nor message set, the title shows fixed default text so the dialog is
        // never blank.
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

        // With no button configured, the positive button gets default text and a listener that
        // only dismisses.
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
     * setupButtons must run before dialog.show() so visibility is settled before the dialog first
     * appears.
     */
    public void show() {
        setupButtons();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Left-aligns only the title text; the other views keep their layout gravity.
     */
    public AlertDialogBuilder alignTitleLeft() {
        titleView.setGravity(Gravity.LEFT);
        return this;
    }

    /**
     * setupButtons makes the negative button visible again whenever setNegativeButton was called,
     * so hiding it only lasts if this is called after show().
     */
    public AlertDialogBuilder setNegativeVisible(boolean b) {
        negativeView.setVisibility(b ? View.VISIBLE : View.GONE);
        return this;
    }

    public AlertDialogBuilder setPositiveTextColor(int color) {
        positiveView.setTextColor(color);
        return this;
    }
}
