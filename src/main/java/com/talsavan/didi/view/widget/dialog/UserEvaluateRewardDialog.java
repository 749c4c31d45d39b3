/*
 * Fragment-based reward dialog that reads its point and VIP-day counts from the fragment
 * arguments. Back and outside taps cannot close it; only its button does. onCreate sets the style,
 * and onCreateView inflates the layout and binds the values. onActivityCreated then sizes the
 * window and blocks keys. Callers must supply the arguments before showing.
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
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;

import io.reactivex.functions.Consumer;

public class UserEvaluateRewardDialog extends DialogFragment {

    private RewardConfirmListener listener;

    public interface RewardConfirmListener {
        void onRewardConfirmed();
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
        DisplayMetrics dm = new DisplayMetrics();
        // The width is 86% of the activity's display width, truncated: 1080 pixels gives 928.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置dialog宽度占屏幕宽度的86%
        window.setLayout((int) (dm.widthPixels * 0.86), WindowManager.LayoutParams.WRAP_CONTENT);
        //设置dialog透明度
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_trans_bg);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key event, back included, so together with
                // setCancelable(false) the button is the only exit.
                return true;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colour 0 is fully transparent, leaving only the layout's own background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_order_evaluate_reward_layout, container, false);
        bindRewardData(view);
        return view;
    }

    private void bindRewardData(final View view) {
        TextView txt_order_evaluate_point_value = view.findViewById(R.id.txt_order_evaluate_point_value);
        TextView txt_order_evaluate_vip_value = view.findViewById(R.id.txt_order_evaluate_vip_value);
        TextView txt_order_evaluate_gold_value = view.findViewById(R.id.txt_order_evaluate_gold_value);

        TextView order_evaluate_bt = view.findViewById(R.id.order_evaluate_bt);
        // Both keys are read with getInt, which yields 0 for a key absent from the bundle. Missing
        // values therefore show as 0 and 0天.
        assert (getArguments() != null);
        int point = getArguments().getInt("point");
        int vip = getArguments().getInt("vip");
        txt_order_evaluate_point_value.setText(String.valueOf(point));
        txt_order_evaluate_vip_value.setText(vip + "天");

        RxUtils.setClickThrottle(order_evaluate_bt, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // The listener is optional. dismiss runs after the callback, whether or not a
                // listener is set.
                if (listener != null) {
                    listener.onRewardConfirmed();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
