package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.view.base.BaseActivity;

/**
 * A dialog-styled screen reminding the user that bought commodities are valid for a limited time.
 */
public class DialogCommodityTimeValideActivity extends BaseActivity {

    public static void start(Context context) {
        launch(context, DialogCommodityTimeValideActivity.class);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_didi_tips_dialog, null);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewCached(R.id.txt_tips_dialog_title)).setText("温馨提示");
        ((TextView) findViewCached(R.id.txt_tips_dialog_content)).setText("您购买的商品有使用期限,请在有效期内到店使用");
        // The shared tips layout has two buttons. This notice hides cancel, so confirm is the only
        // button left.
        findViewCached(R.id.btn_tips_dialog_cancel).setVisibility(View.GONE);
        TextView confirm = findViewCached(R.id.btn_tips_dialog_confirm);
        confirm.setText("知道了");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the notice and does nothing else.
                finish();
            }
        });
    }
}
