/*
 * A loading dialog whose content view is inflated by the nested Builder but attached only when
 * show() runs. create() or Builder.create() constructs the dialog with a fixed style. initView
 * then inflates the layout, fills in the message if one was given and stores the view in
 * contentView. show() calls the base show and then setContentView, so contentView must already be
 * set, and the back key dismisses the dialog.
 */
package com.talsavan.didi.view.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talsavan.didi.R;

public class LoadingDialog extends Dialog {

    public View contentView;

    private TextView messageView;

    public static LoadingDialog create(Context context) {
        LoadingDialog loadingDialog = new Builder(context).create();
        return loadingDialog;
    }

    public static class Builder {
        protected Context context;
        protected View view;
        protected LayoutInflater inflater;
        protected LoadingDialog dialog;

        protected String message;
        protected int style = Integer.MIN_VALUE;

        public Builder(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @SuppressLint("InflateParams")
        protected void initView() {
            // Sets centre gravity on the window's attribute object before the content is inflated.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            view = inflater.inflate(R.layout.loading_dialog_layout, null);

            TextView messageView = (TextView) view.findViewById(R.id.alert_load_message);
            // The message row is shown only when the builder holds a non-empty message and the
            // layout contains that view.
            if (!TextUtils.isEmpty(message) && messageView != null) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }

            // Stored rather than set now; LoadingDialog.show() attaches it.
            dialog.contentView = view;
        }

        public LoadingDialog create() {
            dialog = new LoadingDialog(context, R.style.HKDialogLoading);
            initView();
            return dialog;
        }
    }

    public void setCanceledOnTouch(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public LoadingDialog(Context context, int style) {
        super(context, style);
        // Outside touches never close a newly built loading dialog.
        setCanceledOnTouch(false);
    }

    public void setMessage(String message) {
        // Empty or null messages are ignored, and any earlier text stays.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Looks the view up lazily from contentView, so contentView must be set, as Builder.create
        // does.
        if (messageView == null) {
            messageView = (TextView) contentView.findViewById(R.id.alert_load_message);
        }
        messageView.setText(message);
    }

    @Override
    public void show() {
        super.show();
        // Content is attached after super.show(), and each show sets the stored view again.
        setContentView(contentView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog, and the key is still passed to the base class, whose result
        // is returned.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }
}
