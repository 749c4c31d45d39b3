/*
 * Centered reward dialog showing points, VIP days and a gold count, with a button that reports to
 * an optional listener. The three counts and the listener are plain fields set before showing.
 * onCreate copies the counts into the text views once, so setter calls after creation do not
 * update the dialog. Unset counts show as 0.
 */
package com.talsavan.didi.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talsavan.didi.R;

public class OrderPaySuccessDialog3 extends AlertDialog {
    private int goldCount;
    private int vipDays;
    private int points;

    private EvaluateListener listener;


    public interface EvaluateListener {
        void onEvaluateClick(View view);
    }

    public void setListener(EvaluateListener listener) {
        this.listener = listener;
    }

    public void setVipDays(int vipDays) {
        this.vipDays = vipDays;
    }

    public int getVipDays() {
        return vipDays;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getPoints() {
        return points;
    }

    /**
     * The no-title request is made here because window features must be requested before onCreate
     * sets the content.
     */
    public OrderPaySuccessDialog3(@NonNull Context context) {
        super(context, R.style.dialog_style);
        //去除app默认的窗口标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }


    public void applyCenterWindowSized() {
        Window window = getWindow();
        WindowManager wm = window.getWindowManager();
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        window.setGravity(Gravity.CENTER_VERTICAL);//垂直居中
        Display display = wm.getDefaultDisplay();  //获取屏幕分辨率
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is 90% and height 80% of the display, truncated: a 1080 by 1920 screen gives 972
        // by 1536.
        p.width = (int) (display.getWidth() * 0.9); //宽度
        p.height = (int) (display.getHeight() * 0.8); //高度
        getWindow().setAttributes(p);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_evaluate_reward_layout);
        applyCenterWindowSized();

        TextView evaluateButton = findViewById(R.id.order_evaluate_bt);
        TextView pointTv = findViewById(R.id.txt_order_evaluate_point_value);
        TextView vipTV = findViewById(R.id.txt_order_evaluate_vip_value);
        TextView goldTV = findViewById(R.id.txt_order_evaluate_gold_value);

        pointTv.setText(String.valueOf(getPoints()));
        // The unit suffixes are appended literally, e.g. 7 days becomes 7天.
        vipTV.setText(getVipDays() + "天");
        goldTV.setText(getGoldCount() + "个");

        evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, and the dialog stays open either way.
                if (listener != null) {
                    listener.onEvaluateClick(evaluateButton);
                }
            }
        });
    }
}
