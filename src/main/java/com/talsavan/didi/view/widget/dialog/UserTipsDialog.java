/*
 * Tips dialog that loads its layout, applies the bottom window setup and keeps the title, button
 * and notice views; nothing here fills in text or adds click handlers.
 */
package com.talsavan.didi.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.talsavan.didi.R;

// 通用对话框
public class UserTipsDialog extends BaseDialog {

    private TextView titleView;
    private TextView cancelView;
    private TextView confirmView;

    private TextView notice1View;
    private TextView notice2View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_tips_layout);
        setupBottomWindow();
        bindViews();
        initListeners();
    }

    private void bindViews() {
        titleView = findViewById(R.id.txt_title);
        confirmView = findViewById(R.id.dialog_txt_confirm);
        cancelView = findViewById(R.id.dialog_txt_cancel);
        notice2View = findViewById(R.id.dialog_txt_notice2);
        notice1View = findViewById(R.id.dialog_txt_notice1);
    }

    /**
     * Empty, so no taps on the bound views are handled.
     */
    private void initListeners() {

    }

    /**
     * Protected, so it can only be created from this package or by a subclass.
     */
    protected UserTipsDialog(Context context) {
        super(context);
    }
}
