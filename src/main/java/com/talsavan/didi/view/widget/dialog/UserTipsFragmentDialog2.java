/*
 * A dialog fragment that shows a title, two notice lines and confirm and cancel actions, and
 * reports taps to a DialogListener taken from the host activity. onAttach casts the activity to
 * that listener. onCreateDialog builds the Dialog on the activity from ActivityStack.top(), fills
 * the texts from the fields and sizes the window. The buttons do not dismiss the dialog
 * themselves; the listener receives this fragment and decides what happens.
 */
package com.talsavan.didi.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.util.SpanUtils;
import com.talsavan.didi.view.ActivityStack;

public class UserTipsFragmentDialog2 extends DialogFragment {

    private String title;
    private String notice1Text;
    private String notice2Text;
    private String confirmText;

    /**
     * Passed straight to setVisibility; left at 0 they equal View.VISIBLE, so both buttons show by
     * default.
     */
    private int cancelVisibility;
    private int confirmVisibility;
    /**
     * When true, notice1 gets a span with two colours and size 15 that starts at the first "前" and
     * runs to the end of the text.
     */
    private boolean highlightNotice;

    DialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog, inflation and screen metrics all use the top activity from ActivityStack
        // rather than the fragment's own context.
        Dialog dialog = new Dialog(ActivityStack.top(), R.style.PaySuccessDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = ActivityStack.top().getLayoutInflater().inflate(R.layout.dialog_user_tips_layout, null);
        dialog.setContentView(view);

        TextView titleView = (TextView) view.findViewById(R.id.txt_title);
        TextView confirmView = (TextView) view.findViewById(R.id.dialog_txt_confirm);
        TextView cancelView = (TextView) view.findViewById(R.id.dialog_txt_cancel);

        TextView notice2View = (TextView) view.findViewById(R.id.dialog_txt_notice2);

        TextView notice1View = (TextView) view.findViewById(R.id.dialog_txt_notice1);

        titleView.setText(title);
        if (highlightNotice) {
            SpannableStringBuilder newText = new SpannableStringBuilder();
            newText.append(SpanUtils.buildColorAndSizeSpan(getContext(),
                    notice1Text,
                    notice1Text.indexOf("前"),
                    notice1Text.length(),
                    Color.parseColor("#696A6B"),
                    Color.parseColor("#ff9000"),
                    15));
            notice1View.setText(newText);
        } else {
            notice1View.setText(notice1Text);
        }


        notice2View.setText(notice2Text);

        // Clicks only notify the listener; neither button closes the dialog here.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(UserTipsFragmentDialog2.this);
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(UserTipsFragmentDialog2.this);
                }
            }
        });

        confirmView.setText(confirmText);

        cancelView.setVisibility(cancelVisibility);
        confirmView.setVisibility(confirmVisibility);

        Window window = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        ActivityStack.top().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 76% of the screen width: a 1080 px screen gives (int)(820.8) = 820 px.
        window.setLayout((int) (dm.widthPixels * 0.76), LinearLayout.LayoutParams.WRAP_CONTENT);

        // Sets an application window type, and unlike the other dialogs, a touch outside cancels
        // this one.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (DialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement NoticeDialogListener");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callbacks receive this fragment, so the host can dismiss it.
     */
    public interface DialogListener {
        void onConfirm(DialogFragment dialog);

        void onCancel(DialogFragment dialog);
    }
}
