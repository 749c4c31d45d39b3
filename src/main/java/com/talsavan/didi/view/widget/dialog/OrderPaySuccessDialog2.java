/*
 * Centered confirmation dialog whose single button routes to one of two purchase callbacks, chosen
 * by the order type string given at construction. onCreate sets the layout and sizes the window,
 * and the button handler decides what follows. Only the unknown-type branch closes the dialog
 * itself.
 */
package com.talsavan.didi.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.util.ToastUtils;
import timber.log.Timber;

public class OrderPaySuccessDialog2 extends AlertDialog {
    private BuyChoiceListener listener;
    private String groupOrderType;

    public interface BuyChoiceListener {
        void onSingleBuy(View view);

        void onGroupBuy(View view);
    }

    protected OrderPaySuccessDialog2() {
        super(null);
    }

    public OrderPaySuccessDialog2(Context context, String groupOrderType, BuyChoiceListener listener) {
        super(context);
        this.groupOrderType = groupOrderType;
        this.listener = listener;
    }

    /**
     * The width is 65% of the display width, truncated: 1080 pixels gives 702. The height is left
     * unchanged.
     */
    public void applyCenterWindow() {
        Window window = getWindow();
        WindowManager wm = window.getWindowManager();
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        window.setGravity(Gravity.CENTER_VERTICAL);//垂直居中
        Display display = wm.getDefaultDisplay();  //获取屏幕分辨率
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (display.getWidth() * 0.65); //宽度
        getWindow().setAttributes(p);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dialog_order_pay_success);
        applyCenterWindow();
        TextView textView = findViewById(R.id.txt_user_confirm);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact strings "1" and "2" match. Calling equals on the literal also
                // copes with a null type, which falls to the last branch.
                if ("1".equals(groupOrderType)) {
                    listener.onSingleBuy(v);
                    // Timber.tag applies only to the next log call, so it is repeated before each
                    // log.
                    Timber.tag("pay");
                    Timber.d("onClick 单人速购 isGroupOrder =" +groupOrderType, new Object[0]);
                } else if ("2".equals(groupOrderType)) {
                    listener.onGroupBuy(v);
                    Timber.tag("pay");
                    Timber.d("onClick 组团 isGroupOrder =" +groupOrderType, new Object[0]);
                } else {
                    // Any other value, null included, shows a bottom toast containing the value
                    // and closes the dialog.
                    ToastUtils.showBottomToast("异常!不是单人支付也不是组团! isGroupOrder=" +groupOrderType);
                    dismiss();
                }
            }
        });
    }
}
