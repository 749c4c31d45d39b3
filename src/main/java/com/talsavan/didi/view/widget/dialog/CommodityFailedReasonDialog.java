/*
 * Shows a fixed-width, non-cancelable card with a reason message and a close icon. Callers chain
 * newInstance().setReason(text) before showing. onCreate picks the style, and onCreateView
 * inflates the layout and fills in the text. onActivityCreated then sizes the window against the
 * screen and installs the key handler. The reason is held only in a field, not in the fragment
 * arguments.
 */
package com.talsavan.didi.view.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;

import io.reactivex.functions.Consumer;

public class CommodityFailedReasonDialog extends DialogFragment {

    private String reason;

    public static CommodityFailedReasonDialog newInstance() {
        CommodityFailedReasonDialog fragment = new CommodityFailedReasonDialog();
        return fragment;
    }

    /**
     * Returns this for chaining. It must run before onCreateView, which reads the field once.
     */
    public CommodityFailedReasonDialog setReason(String reason) {
        this.reason = reason;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PaySuccessDialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //设置window属性
        Window window = getDialog().getWindow();
        // The width is 86% of the activity's display width, truncated: a 1080-pixel screen gives
        // 928.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置dialog宽度占屏幕宽度的86%
        window.setLayout((int) (dm.widthPixels * 0.86), WindowManager.LayoutParams.WRAP_CONTENT);
        //设置dialog透明度
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_trans_bg);
        // Neither back nor an outside touch cancels the dialog, so the exits are the close icon
        // and the key listener below.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any key event, down or up, of any key, closes the dialog despite
                // setCancelable(false). Returning false leaves the event to normal handling.
                dialog.dismiss();
                return false;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A colour value of 0 is fully transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_commodity_failed_reason_layout, container, false);
        TextView txtReasonMsg = view.findViewById(R.id.txt_reason_msg);
        ImageView imgCancel = view.findViewById(R.id.imageview_cancel);
        txtReasonMsg.setText(reason);
        RxUtils.setClickThrottle(imgCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
               dismiss();
            }
        });
        return view;
    }
}
