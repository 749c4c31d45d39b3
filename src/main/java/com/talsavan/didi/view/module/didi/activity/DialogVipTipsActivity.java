package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.activity.UserVipCenterActivity;

/**
 * A dialog-styled screen telling the user about VIP; its confirm button opens the VIP centre.
 */
public class DialogVipTipsActivity extends BaseActivity {

    public static void start(Context context) {
        launch(context, DialogVipTipsActivity.class);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Same layout as the commodity notice, but here both buttons stay visible, with their own
        // labels.
        return inflater.inflate(R.layout.activity_didi_tips_dialog, null);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewCached(R.id.txt_tips_dialog_title)).setText("VIP会员");
        ((TextView) findViewCached(R.id.txt_tips_dialog_content)).setText("您还不是VIP会员\n开通VIP,查看海量技师相册和联系方式");
        TextView cancel = findViewCached(R.id.btn_tips_dialog_cancel);
        TextView confirm = findViewCached(R.id.btn_tips_dialog_confirm);
        cancel.setText("暂不开通");
        confirm.setText("开通VIP");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VIP centre is started first, then the dialog finishes. Because the dialog
                // leaves the back stack, pressing back from the VIP centre does not return to it.
                UserVipCenterActivity.start(DialogVipTipsActivity.this);
                finish();
            }
        });
    }
}
