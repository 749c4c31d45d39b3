/*
 * Shows messages in a custom toast layout through two cached CustomToast objects built on the
 * AppContext context. The short one sits near the bottom and the long one is centered. Each reuses
 * its single Toast and only swaps its text, so AppContext.init must have run before the first
 * message.
 */
package com.talsavan.didi.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavan.didi.R;

public class ToastUtils {
    private static CustomToast shortToast;
    private static CustomToast longToast;


    public static void showBottomToast(String msg) {
        // Null or empty messages are dropped here; showBottomToastAlt shows them.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (shortToast == null) {
            shortToast = new CustomToast(AppContext.getInstance().getContext(), true);
        }
        shortToast.showMessage(msg);
    }
    public static CustomToast showLongToast(String msg) {
        if (longToast == null) {
            longToast = new CustomToast(AppContext.getInstance().getContext(), false);
        }
        longToast.showMessage(msg);
        return longToast;
    }

    public static class CustomToast {

        private Toast toast;
        private final TextView messageView;

        public CustomToast(Context context, boolean isShort) {
            View toastView = LayoutInflater.from(context).inflate(R.layout.view_toast_custom_layout, null);
            messageView = (TextView)toastView.findViewById(R.id.text_msg);
            toast = new Toast(context);

            //设置位置
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            // The bottom offset is a tenth of the display height, for example 240 px on a 2400 px
            // display.
            int h = wm.getDefaultDisplay().getHeight();
            if(isShort) {//底部
                toast.setGravity(Gravity.BOTTOM, 0,h / 10);
            } else {//中间
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            // Both variants use LENGTH_SHORT; they differ only in position.
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
        }

        public void showMessage(String msg) {
            if(toast != null ) {
                messageView.setText(msg);
                toast.show();
            }
        }
    }

    /**
     * Shares shortToast with showBottomToast but skips the empty-message check.
     */
    public static void showBottomToastAlt(String msg) {
        if (shortToast == null) {
            shortToast = new CustomToast(AppContext.getInstance().getContext(), true);
        }
        shortToast.showMessage(msg);
    }
}
